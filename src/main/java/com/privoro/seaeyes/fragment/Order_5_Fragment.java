/*
 * Shows a paged shop-order list requested with 4 as the first argument, in the same way as
 * Order_4_Fragment. Results arrive in onProtoResponse by URL tag, and offset decides whether a
 * page replaces or extends the adapter data. One difference is that a successful action 1 does not
 * touch the list directly. Instead it builds an OrderEvent of type 0 with the order id.
 * onOrderEvent handles events of type 0 by removing every row with a matching order id, then shows
 * the empty view if no rows remain.
 */
package com.privoro.seaeyes.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallMyShopOrderAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallMyShopOrderV1Result;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.event.OrderEvent;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Order_5_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private Context context;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MallMyShopOrderAdapter adapter;
    /**
     * Start index of the latest list request: 0 means a full reload, and each further page adds
     * 10.
     */
    private int offset = 0;
    private ProgressLinearLayout progressLayout;
    private CommerceApi presenter;

    /**
     * Display height in pixels and the net scroll distance; once the distance exceeds the height,
     * the back-to-top button is shown.
     */
    private int screenHeight;
    private int scrollY;
    private RelativeLayout topButtonLayout;

    /**
     * Record the last order action and its row, so the changeOrderUrl response knows what to
     * update.
     */
    private int action = 1;
    private int position;
    private Handler handler = new Handler();


    public static Order_5_Fragment newInstance() {
        return new Order_5_Fragment();
    }

    /**
     * Resets offset so the result replaces the list, then requests from index 0.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        offset = 0;
        presenter.getMyShopOrder(4,0);
    }

    /**
     * Requests the next page of 10; for example, after three calls offset is 30, and the result is
     * appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        offset += 10;
        presenter.getMyShopOrder(4,offset);
    }

    private boolean ready = true;

    public void setReady(boolean ready) {
        this.ready = ready;
    }


    /**
     * Runs on the main thread. Only the tag refresh_my_order_canceled reloads from index 0; null
     * and any other tag return without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompleted(String tag){
        if (tag == null){
            return;
        }

        if (tag.equals("refresh_my_order_canceled")) {
            offset = 0;
            presenter.getMyShopOrder(4,0);
        }
    }

    /**
     * Runs on the main thread. Only type 0 is handled, and only once the adapter exists, so an
     * event that arrives before initData changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event){
        Log.i("OrderEvent","222222");
        Log.i(tag, " Event() 收到消息 ---> ReportEvent");
        if (event == null) {
            return;
        }

        int type = event.getType();
        int orderId = event.getOrderId();

        // Compares each row's order id with the event's order id and removes every match. The
        // loop runs from the last row, so a removal shifts only rows already checked.
        if (type==0){
            if (adapter != null) {
                int count = adapter.getData().size();
                for (int i = count - 1; i >= 0; i--) {
                    MallMyShopOrderV1Result.ShopOrderArray shopOrderArray = adapter.getData().get(i);
                    int id = shopOrderArray.getOrderId();
                    if (id == orderId) {
                        adapter.removeAt(i);
                    }
                }

                // Checked after the loop, so the empty view appears only when the event leaves no
                // rows.
                if (adapter.getData().size()==0){
                    progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.mall_sb_189));
                }

            }
        }

    }


    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_5;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        context = getHostActivity();
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        progressLayout = root.findViewById(R.id.progressLinearLayout);
        topButtonLayout = (RelativeLayout) root.findViewById(R.id.rl_top_button);

        // Read once; it is the threshold for the back-to-top button.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Log.i("Order_5_Fragment","initData");
        // Every request in this class goes through the presenter, so it is created before the
        // adapter and before the first load.
        presenter = new CommerceApi(this,context);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter starts empty; the final argument 5 is passed through as is.
        adapter = new MallMyShopOrderAdapter(getHostActivity(), new ArrayList<MallMyShopOrderV1Result.ShopOrderArray>(),presenter,5);
        recyclerView.setAdapter(adapter);

        adapter.setOrderActionListener(new MallMyShopOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(int action, int position, String shopId) {
                // Reads the order id at the tapped row, then saves the action and position for the
                // response branch before sending the change.
                int orderId = adapter.getData().get(position).getOrderId();
                //记录状态，方便更新UI
                Order_5_Fragment.this.action = action;
                Order_5_Fragment.this.position = position;
                //发起订单操作请求
                presenter.changeOrder(orderId,action,shopId);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy adds and negative dy subtracts; for example, on a 1920 px screen,
                // scrolling 2000 down and then 200 up leaves 1800, so the button hides again.
                scrollY += dy;
                //滚动距离超过一屏时显示回到顶部按钮
                if (scrollY>screenHeight){
                    topButtonLayout.setVisibility(View.VISIBLE);
                }else {
                    topButtonLayout.setVisibility(View.GONE);
                }
            }
        });

        topButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });


        // First load with offset still 0, so the response fills the list instead of appending to
        // it.
        presenter.getMyShopOrder(4,offset);
    }

    @Override
    public void onError2(String tag, Exception e) {
        refreshLayout.finishRefresh();
        if (UrlConstants.myShopOrderUrl.equals(tag) && offset != 0) {
            // A failed load-more keeps the loaded rows and steps the offset back.
            offset -= 10;
            refreshLayout.finishLoadMore(false);
            return;
        }
        // Shows the no-network view; its retry shows loading, waits 1000 ms, then reloads from
        // index 0.
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313),
                getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reset because the failed request may have been a later page, and
                                // the retry rebuilds the list from its start.
                                offset = 0;
                                presenter.getMyShopOrder(4,offset);
                                handler.removeCallbacks(this);
                            }
                        },1000);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("Order_5_Fragment","onHiddenChanged");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Order_5_Fragment","onResume");
    }

    @Override
    public void onProtoResponse(String tag, ResponseProto.responseMessage res) {
        super.onProtoResponse(tag, res);

        // Parses the response through JSON into the result bean. When offset is 0 the list is
        // replaced, and an empty page shows the empty view; otherwise the page is appended.
        if (tag.equals(UrlConstants.myShopOrderUrl)) {
            MallMyShopOrderV1Result shopOrderV1Result = JsonUtil.fromJson(JsonUtil.toJson(res), MallMyShopOrderV1Result.class);
            if (shopOrderV1Result.isSuccess()) {
                List<MallMyShopOrderV1Result.ShopOrderArray> shopOrderArray = shopOrderV1Result.getData().getShopOrderArray();
                if (offset == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(shopOrderArray);
                    if (shopOrderArray.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty,getString(R.string.mall_sb_189));
                    }
                } else {
                    adapter.addData(shopOrderArray);
                    refreshLayout.finishLoadMore();
                }
                // True when this page held at least one order.
                refreshLayout.setEnableLoadMore(shopOrderV1Result.getData().getShopOrderArray().size() > 0);

            } else {
                onError2(tag, null);
            }
        }



        // Each branch below checks its own tag, so a response updates only the part of the screen
        // tied to its request.
        if (tag.equals(UrlConstants.changeOrderUrl)){
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(res), NetworkResult.class);
            if (result.isSuccess()){
                // Action 3 sets the saved row's status to 4 and shows a toast; action 2 sets it to
                // 3. Both redraw only that row.
                if (action == 3){
                    adapter.getData().get(position).setStatus(4);
                    ToastUtils2.showToastMessageShort(getString(R.string.mall_sb_055));
                    adapter.notifyItemChanged(position);
                }
                else if (action == 1){

                    // For action 1 the row is removed through the OrderEvent handled by
                    // onOrderEvent rather than here. The order id is read before the event is
                    // built.
                    int orderId = adapter.getData().get(position).getOrderId();
                    // 删除
                    EventBus.getDefault().post(new OrderEvent(0,orderId));


                }
                else if (action == 2){
                    adapter.getData().get(position).setStatus(3);
                    adapter.notifyItemChanged(position);
                }
            }
        }

    }


}
