/*
 * Shows a paged list of shop orders fetched with list type 1 and keeps a per-second countdown of
 * remaining seconds on every loaded order. initView must run before initData, because initData
 * uses the context, recycler view and top button that initView binds, and then requests the first
 * page. Responses come back through onProtoResponse keyed by request tag: list results replace or
 * append adapter data depending on pageOffset, and change-order results act on the row saved in
 * clickPosition using the saved operationType. Refresh, load-more, retry and event-bus messages
 * all re-enter through getMyShopOrder.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.privoro.seaeyes.bean.MallMyShopOrderV1Result;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.event.OrderEvent;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Order_2_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public Context context;
    public Handler handler = new Handler();
    public ProgressLinearLayout progressLayout;
    public CommerceApi presenter;
    /**
     * Offset sent with each list request; 0 means the next list response replaces the adapter
     * data, any other value means it is appended.
     */
    public int pageOffset = 0;
    public MallMyShopOrderAdapter adapter;
    /**
     * operationType and clickPosition are written by the order-action listener and read when the
     * change-order response arrives, so only the most recent action is tracked.
     */
    public int operationType = 1;
    public int clickPosition;
    public boolean hasMore=true;
    /**
     * Ticker pair rebuilt on every successful list response and cancelled before a new one is made
     * and in onDestroy.
     */
    public Handler countDownHandler;
    public Runnable countDownTask;
    public int screenHeight;
    /**
     * Sum of all dy values since creation, so it follows the list's vertical offset from the top
     * and is compared with screenHeight.
     */
    public int scrollDistance;
    public RelativeLayout topButtonLayout;

    public static Order_2_Fragment newInstance() {
        return new Order_2_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // context was set in initView, which is why that method has to run first.
        presenter = new CommerceApi(this,context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list; rows arrive only through the list response.
        adapter = new MallMyShopOrderAdapter(getHostActivity(),new ArrayList<>(),presenter,2);
        recyclerView.setAdapter(adapter);
        adapter.setOrderActionListener(new MallMyShopOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(int operationType, int position,String orderUUID) {
                // position indexes the adapter's current data, so the order id comes from the row
                // that raised the action.
                int orderId = adapter.getData().get(position).getOrderId();
                Order_2_Fragment.this.operationType = operationType;
                clickPosition = position;
                presenter.changeOrder(orderId,operationType,orderUUID);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 向下滚动 < 0 向上滚动
                scrollDistance += dy;
                if (scrollDistance > screenHeight){
                    topButtonLayout.setVisibility(View.VISIBLE);
                }else {
                    topButtonLayout.setVisibility(View.GONE);
                }

            }
        });

        topButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // First page of list type 1, with pageOffset still 0.
        presenter.getMyShopOrder(1,pageOffset);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        context = getHostActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        topButtonLayout = view.findViewById(R.id.rl_top_button);
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyOrderEvent(String message) {
        if (message == null) return;
        // Both messages do the same thing: reset to offset 0 and reload, so the next response
        // replaces the list.
        if (message.equals("refresh_my_order_payment")) {
            pageOffset = 0;
            presenter.getMyShopOrder(1,pageOffset);
        }
        if (message.equals("refresh_my_order_pay_success")) {
            pageOffset = 0;
            presenter.getMyShopOrder(1,pageOffset);
        }
    }

    @Override
    public void onError2(String requestTag,Exception e) {
        refreshLayout.finishRefresh();
        if (UrlConstants.myShopOrderUrl.equals(requestTag) && pageOffset != 0) {
            // A failed load-more keeps the loaded rows and steps the offset back.
            pageOffset -= 10;
            refreshLayout.finishLoadMore(false);
            return;
        }
        // The retry handler shows the loading state, then waits one second before reloading the
        // first page.
        progressLayout.showError(R.mipmap.icon_no_network
                , getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressLayout.showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageOffset = 0;
                                presenter.getMyShopOrder(1,pageOffset);
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onProtoResponse(String requestTag,  ResponseProto.responseMessage proto) {
        super.onProtoResponse(requestTag,proto);

        if (requestTag.equals(UrlConstants.myShopOrderUrl)) {
            String json = JsonUtil.toJson(proto);
            MallMyShopOrderV1Result mallMyShopOrderV1Result = JsonUtil.fromJson(json, MallMyShopOrderV1Result.class);
            if (mallMyShopOrderV1Result.isSuccess()) {
                // Stops the previous ticker before counts are recomputed, so two tickers never
                // decrement the same rows in one second.
                if(countDownHandler!=null&&countDownTask!=null){
                    countDownHandler.removeCallbacks(countDownTask);
                }
                List<MallMyShopOrderV1Result.ShopOrderArray> shopOrderArray = mallMyShopOrderV1Result.getData().getShopOrderArray();
                for (int i = 0; i < shopOrderArray.size(); i++) {
                    MallMyShopOrderV1Result.ShopOrderArray item = shopOrderArray.get(i);
                    String createTime = item.getCreateTime();
                    int payExpirationTimeMin = item.getPayExpirationTime();
                    // createTime is parsed as epoch milliseconds; a non-numeric string throws
                    // NumberFormatException here.
                    long createTimeMillis = Long.valueOf(createTime);

                    // Remaining seconds equal the expiration value minus the seconds elapsed since
                    // creation. Example: 900 with an order created 300,000 ms ago gives 900 − 300
                    // = 600; anything at or below 0 is stored as 0.
                    int countSeconds = payExpirationTimeMin - (int) ((System.currentTimeMillis()-createTimeMillis)/1000);
                    Log.i("countDownTimer","剩余多少秒="+countSeconds);
                    if (countSeconds > 0) {
                        item.setCountTime(countSeconds);
                    } else {
                        item.setCountTime(0);
                    }

                }


                // An offset of 0 comes from initial load, refresh, retry or an event-bus reload,
                // so the page replaces existing rows; otherwise it is appended.
                if (pageOffset == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(shopOrderArray);

                    // An empty first page switches from content to the empty state right after
                    // showContent.
                    if (shopOrderArray.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.mall_sb_189));
                    }

                } else {
                    adapter.addData(shopOrderArray);
                    refreshLayout.finishLoadMore();
                }
                // The flag depends only on whether this page returned any orders, so an empty page
                // passes false.
                if(mallMyShopOrderV1Result.getData().getShopOrderArray().size() > 0){
                    refreshLayout.setEnableLoadMore(true);
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }


                //每隔一秒部分订单的界面倒计时
                countDownHandler = new Handler();
                // Each tick walks the adapter's full data, decrements every countTime above 1 and
                // sets the rest to 0, then reposts itself. Because the repost sits inside the try,
                // a thrown exception ends the chain.
                countDownTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<MallMyShopOrderV1Result.ShopOrderArray> data = adapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                MallMyShopOrderV1Result.ShopOrderArray item = data.get(i);
                                int countTime = item.getCountTime();
                                if (countTime > 1) {
                                    int countSeconds = countTime - 1;
                                    item.setCountTime(countSeconds);
                                    Log.i("countDownTimer","剩余多少秒0="+item.getCountTime());
                                } else {
                                    item.setCountTime(0);
                                }

                            }
                            countDownHandler.postDelayed(this,1000);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
             // The first tick runs one second after the response, matching the countdown values
             // computed above.
             countDownHandler.postDelayed(countDownTask, 1000);

            } else {
                onError2(requestTag, null);
            }


        }

        if (requestTag.equals(UrlConstants.changeOrderUrl)) {
            String json = JsonUtil.toJson(proto);
            NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class);
            if(result.isSuccess()){
                // Operation 3 reads the order id before calling removeAt, so the id comes from the
                // clicked row. It marks status 4, shows the empty state if no rows remain, and
                // posts "refresh_my_order_canceled" plus an OrderEvent of type 4 for other
                // subscribers.
                if(operationType == 3){
                    int orderId = adapter.getData().get(clickPosition).getOrderId();
                    adapter.getData().get(clickPosition).setStatus(4);
                    ToastUtils2.showWarningDialog(getString(R.string.mall_sb_055));
                    adapter.removeAt(clickPosition);
                    if (adapter.getData().size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.mall_sb_189));
                    }
                    Log.i("OrderEvent", "111111");
                    EventBus.getDefault().post("refresh_my_order_canceled");
                    EventBus.getDefault().post(new OrderEvent(4,orderId));
                }

                if(operationType == 1){
                    adapter.removeAt(clickPosition);
                }

                // Operation 2 keeps the row, sets status 3 and redraws only that position.
                if(operationType == 2){
                    adapter.getData().get(clickPosition).setStatus(3);
                    adapter.notifyItemChanged(clickPosition);
                }
            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();


        Log.i("Order_2_Fragment","onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this the ticker would keep reposting itself after the fragment is destroyed.
        if(countDownHandler!=null&&countDownTask!=null){
            countDownHandler.removeCallbacks(countDownTask);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageOffset = 0;
        presenter.getMyShopOrder(1,pageOffset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offsets advance in steps of 10: 0, 10, 20…; a refresh resets to 0.
        pageOffset += 10;
        presenter.getMyShopOrder(1,pageOffset);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("Order_2_Fragment","onHiddenChanged");
    }
}
