/*
 * Shows the shop order list as a paged RecyclerView and keeps a per-order payment countdown
 * running in the adapter's data. initData builds the CommerceApi presenter and the adapter and
 * requests the first page. Refresh, load-more, the pay-status event and the error retry all call
 * getMyShopOrder, and every reply returns through onProtoResponse, which branches on the URL tag.
 * A page reply recomputes each order's remaining seconds and restarts a one-second Handler task
 * that counts them down. Row actions store the action type and position in fields so the
 * changeOrder reply can update that row and post EventBus messages.
 */
package com.privoro.seaeyes.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallMyShopOrderAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.MallMyShopOrderV1Result;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.event.OrderEvent;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

//商城订单列表页面
public class Order_1_Fragment extends BaseFragment
        implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;

    public CommerceApi presenter;
    public MallMyShopOrderAdapter adapter;
    /**
     * Row offset of the last page requested: 0 for the first page, raised by 10 per load-more;
     * onProtoResponse reads it to tell a first page from a later one.
     */
    public int offset = 0;
    public Context context;
    /**
     * Kept so a new page reply or onDestroy can remove the running countdown task before another
     * is scheduled.
     */
    public Handler countdownHandler;
    public Runnable countdownTask;
    /**
     * Running sum of vertical scroll deltas, compared against screenHeight to show or hide
     * topButton.
     */
    public int scrollY;
    public int screenHeight;  //屏幕尺寸
    public RelativeLayout topButton;
    /**
     * Set by onOrderAction and read when the changeOrder reply arrives; a second action before
     * that reply overwrites both values.
     */
    public int clickedPosition;
    public int actionType = 1;

    public boolean refreshEnabled = true;

    public static Order_1_Fragment newInstance() {
        Order_1_Fragment fragment = new Order_1_Fragment();
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_1;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initView(View view) {
        super.initView(view);
        context =  getHostActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        topButton = view.findViewById(R.id.rl_top_button);
        // Passes this fragment, which implements OnRefreshLoadMoreListener through onRefresh and onLoadMore, to refreshLayout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Height in pixels, the scroll distance after which topButton appears.
        screenHeight = display.getHeight();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Stops the adapter's countdown state before the list is reloaded from the start.
        if(adapter != null){
            adapter.setCountingDown(false);
            adapter.notifyDataSetChanged();
        }
        // Resetting offset makes onProtoResponse treat the reply as a first page.
        offset = 0;
        presenter.getMyShopOrder(0, 0);
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances by one page of 10 before requesting, so the first load-more asks for offset 10,
        // the next for 20.
        offset += 10;
        presenter.getMyShopOrder(0, offset);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        Log.i("OrderEvent", "222222");
        Log.i(tag, " Event() 收到消息 ---> ReportEvent");
        // EventBus delivers on the main thread, so the adapter can be touched directly here.
        if (null == event) {
            return;
        }
        int type = event.getType();
        int orderId = event.getOrderId();

        // Type 0 removes every row whose order id matches; the loop runs from the last row, so a
        // removal shifts only rows already checked.
        if (type == 0) {
            if (adapter != null) {
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (adapter.getData().get(i).getOrderId() == orderId) {
                        adapter.removeAt(i);
                    }
                }
            }
        } else if (type == 6) {
            //类型为6时不做处理
        } else {
            // Any other type except 6 is written into the matching row as its new status, e.g.
            // event (3, 57) sets status 3 on order 57 and redraws that row.
            if (adapter != null) {
                //类型不为0，说明需要改变订单的状态，将相应索引对应的订单数据修改后刷新
                for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                    if (adapter.getData().get(i).getOrderId() == orderId) {
                        adapter.getData().get(i).setStatus(type);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created here, so onRefresh, onLoadMore and onPayStatusEvent depend on initData having run first.
        presenter = new CommerceApi(this,context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; rows arrive only through onProtoResponse.
        adapter = new MallMyShopOrderAdapter(getHostActivity(), new ArrayList<>(), presenter,1);
        recyclerView.setAdapter(adapter);

        //设置item的点击事件监听者对象
        adapter.setOrderActionListener(new MallMyShopOrderAdapter.OrderActionListener() {
            // 处理订单操作
            @Override
            public void onOrderAction(int actionType, int position, String orderInfo) {
                // Looks up the order id from the row at the clicked position before the request is
                // sent.
                int id = adapter.getData().get(position).getOrderId();

                // The qualified name is needed because the listener parameter shadows the field.
                Order_1_Fragment.this.actionType = actionType;
                clickedPosition = position;
                presenter.changeOrder(id, actionType, orderInfo);
            }
        });

        //设置item中获取客服电话的点击事件监听者
        adapter.setDetailClickListener(new MallMyShopOrderAdapter.DetailClickListener() {
            @Override
            public void onClick() {
                //调用服务端接口获取联系方式的信息
                presenter.findCustomerPhone();
            }
        });

        //为RecyclerView添加一个滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算总滑动距离
                scrollY += dy;
                // 如果滑动超过屏幕高度，显示置顶按钮
                if (scrollY > screenHeight) {
                    topButton.setVisibility(View.VISIBLE);
                } else {
                    topButton.setVisibility(View.GONE);
                }
            }
        });

        //点击置顶按钮后，将RecyclerView回到顶部位置
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // First page request; offset is still 0 here.
        presenter.getMyShopOrder(0, offset);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(String payStatusStr) {
        if (null == payStatusStr) {

        } else {
            // Only this exact message reloads from the first page; null and other strings are
            // ignored.
            if (payStatusStr.equals("refresh_my_order_pay_success")) {
                offset = 0;
                presenter.getMyShopOrder(0, 0);
            }
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void onError2(String urlTag, Exception error) {
        refreshLayout.finishRefresh();
        if (UrlConstants.myShopOrderUrl.equals(urlTag) && offset != 0) {
            // A failed load-more keeps the loaded rows and steps the offset back.
            offset -= 10;
            refreshLayout.finishLoadMore(false);
            return;
        }
        // Clicking retry shows loading and, after one second, reloads from offset 0.
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        offset = 0;
                        presenter.getMyShopOrder(0, offset);
                        mainHandler.removeCallbacks(this);
                    }
                }, 1000);
            }
        });
    }

    /**
     * A no-argument Handler binds to the looper of the thread creating the fragment.
     */
    public Handler mainHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the self-reposting countdown task would keep running after the fragment is
        // gone.
        if(countdownHandler != null && countdownTask != null) {
            //fragment销毁时移除倒计时任务
            countdownHandler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("OrderActivity", "333333");
        Log.i("Order_1_Fragment", "onResume");
        // Stops the adapter's countdown state each time the fragment returns to the foreground.
        if(adapter != null){
            adapter.setCountingDown(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProtoResponse(String urlTag, ResponseProto.responseMessage response) {
        super.onProtoResponse(urlTag, response);
        if (urlTag.equals(UrlConstants.myShopOrderUrl)) {
            MallMyShopOrderV1Result result = JsonUtil.fromJson(JsonUtil.toJson(response), MallMyShopOrderV1Result.class);
            if (result.isSuccess()) {
                //停止上一次的倒计时任务
                if(countdownHandler != null && countdownTask != null) {
                    countdownHandler.removeCallbacks(countdownTask);
                }
                final List<MallMyShopOrderV1Result.ShopOrderArray> shopOrderArray = result.getData().getShopOrderArray();
                Log.i("Order_1_Fragment", "shopOrderArray=" + shopOrderArray);
                for(int i = 0; i < shopOrderArray.size(); i++){
                    MallMyShopOrderV1Result.ShopOrderArray item = shopOrderArray.get(i);
                    String createTime = item.getCreateTime();
                    int expirationTime = item.getPayExpirationTime();
                    // createTime is parsed as epoch milliseconds; a non-numeric string throws
                    // NumberFormatException.
                    long countTimeLong = Long.valueOf(createTime);
                    //剩余多少时间(秒)
                    int countTimeInt = expirationTime -  (int)((System.currentTimeMillis() - countTimeLong) / 1000);
                    Log.i("countDownTimer", "剩余多少秒=" + countTimeInt);
                    if(countTimeInt > 0){
                        item.setCountTime(countTimeInt -1);
                    }else{
                        item.setCountTime(0);
                    }
                }
                Log.i("Order_1_Fragment", "shopOrderArray=" + shopOrderArray);
                // Offset 0 sends the page to setList and shows content, or the empty state for zero
                // orders; a later page goes to addData.
                if (offset == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(shopOrderArray);
                    if (shopOrderArray.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.mall_sb_189));
                    }
                } else {
                    adapter.addData(shopOrderArray);
                    refreshLayout.finishLoadMore();
                }
                // Passes whether the reply held any orders, so an empty later page yields false.
                refreshLayout.setEnableLoadMore(result.getData().getShopOrderArray().size() > 0);

                // A fresh Handler and task per reply; the task walks adapter.getData(), so rows
                // from every page tick down.
                countdownHandler = new Handler();
                countdownTask = new Runnable() {
                    @Override
                    public void run() {
                        try{
                            List<MallMyShopOrderV1Result.ShopOrderArray> dates = adapter.getData();
                            for(int i = 0; i < dates.size(); i++){
                                MallMyShopOrderV1Result.ShopOrderArray itemI = dates.get(i);
                                int yuTime = itemI.getCountTime();
                                // Counts above 1 drop by one; 1 or less becomes 0, so a count
                                // never goes negative.
                                if(yuTime > 1){
                                    itemI.setCountTime(yuTime - 1);
                                    Log.i("countDownTimer", "剩余多少秒0=" + itemI.getCountTime());
                                }else{
                                    itemI.setCountTime(0);
                                }
                            }
                            //将当前任务本身（this）延迟1秒后再次执行
                            countdownHandler.postDelayed(this, 1000);
                        } catch (Exception e) {
                            // An exception skips the repost, so the countdown stops until the next
                            // page reply.
                            e.printStackTrace();
                        }
                    }
                };
                //开始执行1s循环延迟执行
                countdownHandler.postDelayed(countdownTask, 1000);
            } else {
                onError2(urlTag, null);
            }
        }

        if (urlTag.equals(UrlConstants.changeOrderUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Action 3 on success sets the row's status to 4, shows a notice and posts refresh
                // strings for other order lists.
                if (actionType == 3) {
                    adapter.getData().get(clickedPosition).setStatus(4);
                    ToastUtils2.showWarningDialog(getString(R.string.mall_sb_055));
                    adapter.notifyItemChanged(clickedPosition);

                    EventBus.getDefault().post("refresh_my_order_canceled");
                    EventBus.getDefault().post("refresh_my_order_payment");
                }
                // Action 1 posts an OrderEvent of type 0 with the row's order id, the type
                // onOrderEvent handles by matching id.
                if (actionType == 1) {
                    int id = adapter.getData().get(clickedPosition).getOrderId();
                    EventBus.getDefault().post(new OrderEvent(0, id));
                }
                // Action 2 sets the row's status to 3 and posts a refresh string for completed
                // orders.
                if (actionType == 2) {
                    adapter.getData().get(clickedPosition).setStatus(3);
                    adapter.notifyItemChanged(clickedPosition);
                    EventBus.getDefault().post("refresh_my_order_completed");
                }
            }
        }

        if (urlTag.equals(UrlConstants.findCustomerPhoneUrl)) {
            MallFindCustomerPhoneResult result = JsonUtil.fromJson(JsonUtil.toJson(response), MallFindCustomerPhoneResult.class);
            if (result.isSuccess()) {
                // The returned phone is handed straight to AppUtil.callPhone.
                String phone = result.getData().getPhone();
                AppUtil.showCallPhoneDialog(getActivity(), phone);
            }
        }
    }
}
