/*
 * Shows a paged list of shop orders requested through CommerceApi with 3 as the first argument,
 * and lets the user act on an order or look up a customer phone. Every server result comes back
 * through onProtoResponse, which branches on the request URL tag. The shared offset decides
 * whether a list result replaces the adapter data (offset 0) or is appended to it. An order action
 * stores action and position before its request, so the response branch knows which row to update.
 * initView must run before initData, because initData uses the context and views that initView
 * looks up.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallMyShopOrderAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.MallMyShopOrderV1Result;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Order_4_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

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
     * Height in pixels of the default display, read once in initView; it is the threshold for the
     * back-to-top button.
     */
    private int screenHeight;
    /**
     * Running total of vertical scroll deltas, used as the distance scrolled from the top of the
     * list.
     */
    private int scrollY;
    private RelativeLayout topButtonLayout;
    /**
     * Hold the most recent order action and its row; the changeOrderUrl branch of onProtoResponse
     * reads them to choose which update to apply.
     */
    private int action = 1;
    private int position;
    /**
     * Used only to delay the retry after an error.
     */
    private Handler handler = new Handler();

    public static Order_4_Fragment newInstance() {
        return new Order_4_Fragment();
    }

    /**
     * Resets offset first, so the response branch treats the result as a first page and replaces
     * the list, then requests from index 0.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        offset = 0;
        presenter.getMyShopOrder(3,0);
    }

    /**
     * Moves forward one page of 10 and requests it; for example, after two calls offset is 20. A
     * non-zero offset makes the response append instead of replace.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        offset += 10;
        presenter.getMyShopOrder(3,offset);
    }

    private boolean ready = true;

    public void setReady(boolean ready) {
        this.ready = ready;
    }


    /**
     * Runs on the main thread for string events. Only the tag refresh_my_order_completed reloads
     * from index 0; null and any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompleted(String tag){
        if (tag == null){
            return;
        }

        if (tag.equals("refresh_my_order_completed")) {
            offset = 0;
            presenter.getMyShopOrder(3,0);
        }
    }



    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_4;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        context = getHostActivity();
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        progressLayout = root.findViewById(R.id.progressLinearLayout);
        topButtonLayout = (RelativeLayout) root.findViewById(R.id.rl_top_button);

        // Taken once here, so the threshold does not follow later changes to the display size.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter gets this fragment and the host context. Every request in this class goes
        // through it, so it has to exist before the first load at the end of this method.
        presenter = new CommerceApi(this,context);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list; the final argument 4 is passed through as is.
        adapter = new MallMyShopOrderAdapter(getHostActivity(), new ArrayList<MallMyShopOrderV1Result.ShopOrderArray>(),presenter,4);
        recyclerView.setAdapter(adapter);

        adapter.setOrderActionListener(new MallMyShopOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(int action, int position, String shopId) {
                // The order id comes from the current adapter data at the tapped position. The
                // action and position are saved before the request so the later response can find
                // the row.
                int orderId = adapter.getData().get(position).getOrderId();
                //记录状态，方便更新UI
                Order_4_Fragment.this.action = action;
                Order_4_Fragment.this.position = position;
                //发起订单操作请求
                presenter.changeOrder(orderId,action,shopId);
            }
        });

        adapter.setDetailClickListener(new MallMyShopOrderAdapter.DetailClickListener() {
            @Override
            public void onClick() {
                // A detail click only sends the phone lookup; the call is placed when the
                // findCustomerPhoneUrl response arrives.
                presenter.findCustomerPhone();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so scrollY
                // tracks net distance. For example, on a 1920 px screen the button appears once
                // the total passes 1920 and hides again when it falls back to 1920 or below.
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

        // First load. offset is still 0 here, so the response fills the list instead of appending
        // to it.
        presenter.getMyShopOrder(3,offset);
    }

    @Override
    public void onError2(String tag,Exception e) {
        refreshLayout.finishRefresh();
        if (UrlConstants.myShopOrderUrl.equals(tag) && offset != 0) {
            // A failed load-more keeps the loaded rows and steps the offset back.
            offset -= 10;
            refreshLayout.finishLoadMore(false);
            return;
        }
        // Replaces the content with the no-network view. Its retry button shows loading, waits
        // 1000 ms, then reloads from index 0.
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313),
                getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Offset is reset because the failed request may have been a later
                                // page, and the retry has to rebuild the whole list.
                                offset = 0;
                                presenter.getMyShopOrder(3,offset);
                                handler.removeCallbacks(this);
                            }
                        },1000);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Order_4_Fragment","onResume");
    }

    @Override
    public void onProtoResponse(String tag, ResponseProto.responseMessage res) {
        super.onProtoResponse(tag, res);

        // The three tag checks below are independent; a tag that matches none of them is ignored.
        if (tag.equals(UrlConstants.myShopOrderUrl)) {
            // The protobuf response is turned into JSON and parsed back into the result bean.
            MallMyShopOrderV1Result shopOrderV1Result = JsonUtil.fromJson(JsonUtil.toJson(res), MallMyShopOrderV1Result.class);
            if (shopOrderV1Result.isSuccess()) {
                List<MallMyShopOrderV1Result.ShopOrderArray> shopOrderArray = shopOrderV1Result.getData().getShopOrderArray();
                // When offset is 0 this is a first page or a reload: the adapter data is replaced,
                // and an empty result switches to the empty view. Any other offset appends the
                // page with adapter.addData.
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
                // Passes true when this page held at least one order and false when it came back
                // empty.
                refreshLayout.setEnableLoadMore(shopOrderV1Result.getData().getShopOrderArray().size() > 0);

            } else {
                onError2(tag, null);
            }
        }



        if (tag.equals(UrlConstants.changeOrderUrl)){
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(res), NetworkResult.class);
            if (result.isSuccess()){
                // Uses the action and position saved when the request was sent. Action 3 sets the
                // row status to 4 and shows a toast, action 1 passes the position to adapter.removeAt,
                // and action 2 sets the status to 3. Any other action changes nothing.
                if (action == 3){
                    adapter.getData().get(position).setStatus(4);
                    ToastUtils2.showToastMessageShort(getString(R.string.mall_sb_055));
                    adapter.notifyItemChanged(position);
                }
                else if (action == 1){
                    adapter.removeAt(position);
                }
                else if (action == 2){
                    adapter.getData().get(position).setStatus(3);
                    adapter.notifyItemChanged(position);
                }
            }
        }


        if (tag.equals(UrlConstants.findCustomerPhoneUrl)){
            MallFindCustomerPhoneResult findCustomerPhoneResult = JsonUtil.fromJson(JsonUtil.toJson(res), MallFindCustomerPhoneResult.class);
            if (findCustomerPhoneResult.isSuccess()){
                // On success, the returned number is handed to AppUtil.callPhone with the host
                // activity.
                String phone = findCustomerPhoneResult.getData().getPhone();
                AppUtil.showCallPhoneDialog(getActivity(),phone);
            }
        }

    }



}
