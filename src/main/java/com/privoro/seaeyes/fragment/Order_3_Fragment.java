/*
 * Shows a paged list of shop orders fetched with list type 2, using the same
 * initView-then-initData order, adapter actions and request-tag dispatch as the type 1 list, but
 * without any countdown. After a successful operation 2 it takes the row out of this list and
 * posts events so other subscribers can react. It also listens for OrderEvent messages and drops
 * the matching order when the event type is 6. clickPosition and operationType carry the state
 * between an adapter action and its change-order response.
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

public class Order_3_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public Context context;
    public ProgressLinearLayout progressLayout;
    public CommerceApi presenter;
    public Handler handler = new Handler();
    /**
     * 0 selects replace in the list response; load-more adds 10 per page.
     */
    public int pageOffset = 0;
    public MallMyShopOrderAdapter adapter;
    /**
     * Set by the order-action listener and read when the change-order response arrives; a newer
     * action overwrites them.
     */
    public int operationType = 1;
    public int clickPosition;
    public boolean hasMore=true;

    public int screenHeight;
    /**
     * Accumulated dy; the top button is visible only while this exceeds screenHeight.
     */
    public int scrollDistance;
    public RelativeLayout topButtonLayout;

    public static Order_3_Fragment newInstance() {
        return new Order_3_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_3;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CommerceApi(this,context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Same adapter type as the other order list, built here with 3 as its last argument.
        adapter = new MallMyShopOrderAdapter(getHostActivity(),new ArrayList<>(),presenter,3);
        recyclerView.setAdapter(adapter);
        adapter.setOrderActionListener(new MallMyShopOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(int operationType, int position,String orderUUID) {
                // The order id is read from the adapter's current data at the clicked position
                // before the request is sent.
                int orderId = adapter.getData().get(position).getOrderId();
                Order_3_Fragment.this.operationType = operationType;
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
        // First page of list type 2, requested once all listeners are in place.
        presenter.getMyShopOrder(2,pageOffset);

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
        // screenHeight is captured once here and used as the scroll threshold for the top button.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyOrderEvent(String message) {
        if (message == null) return;
        // Only the pay-success message reloads this list, resetting to offset 0 so the response
        // replaces the rows.
        if (message.equals("refresh_my_order_pay_success")) {
            pageOffset = 0;
            presenter.getMyShopOrder(2,pageOffset);
        }
    }


    /**
     * Only events of type 6 act here. The loop finds the first row with the event's order id and
     * calls removeAt on it; the break right after stops the loop from reading past the size cached in j.
     * It shows the empty state when no rows remain, and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent reportEvent) {
        Log.i("OrderEvent","222222");
        Log.i(tag, " Event() 收到消息 ---> ReportEvent");
        if (reportEvent == null) return;
        int type = reportEvent.getType();
        int orderId = reportEvent.getOrderId();
        if(type == 6){
            if (adapter != null) {
                for (int i = 0, j = adapter.getData().size(); i < j; i++) {
                    if (adapter.getData().get(i).getOrderId() == orderId) {
                        adapter.removeAt(i);
                        break;
                    }
                }
                if (adapter.getData().size() == 0) {
                    progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.mall_sb_189));
                }
            }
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
        // On failure the retry handler shows loading, then reloads the first page of list type 2
        // after one second.
        progressLayout.showError(R.mipmap.icon_no_network
                , getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressLayout.showLoading();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageOffset = 0;
                                presenter.getMyShopOrder(2,pageOffset);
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
                List<MallMyShopOrderV1Result.ShopOrderArray> shopOrderArray = mallMyShopOrderV1Result.getData().getShopOrderArray();
                Log.i("Order_3_Fragment","shopOrderArrayV1="+shopOrderArray);
                // An offset of 0 means refresh, retry or first load, so data replaces the list and
                // an empty page shows the empty state; other offsets append.
                if (pageOffset == 0) {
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

                // Passes true only when this page returned at least one order.
                refreshLayout.setEnableLoadMore(mallMyShopOrderV1Result.getData().getShopOrderArray().size() > 0 ? true :false);
            } else {
                onError2(requestTag, null);
            }


        }


        if (requestTag.equals(UrlConstants.changeOrderUrl)) {
            String json = JsonUtil.toJson(proto);
            NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class);
            if(result.isSuccess()){
                // Operation 3 sets status 4 and redraws the row in place, keeping it in this list.
                if(operationType == 3){
                    adapter.getData().get(clickPosition).setStatus(4);
                    ToastUtils2.showWarningDialog(getString(R.string.mall_sb_055));
                    adapter.notifyItemChanged(clickPosition);
                }

                if(operationType == 1){
                    adapter.removeAt(clickPosition);
                }

                // Operation 2 captures the order id before removeAt, then marks status 3 and shows the
                // empty state if nothing is left. It posts "refresh_my_order_completed" and an
                // OrderEvent of type 3 carrying that id.
                if(operationType == 2){
                    int orderId = adapter.getData().get(clickPosition).getOrderId();
                    adapter.getData().get(clickPosition).setStatus(3);
                    adapter.removeAt(clickPosition);
                    if (adapter.getData().size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.mall_sb_189));
                    }
                    EventBus.getDefault().post("refresh_my_order_completed");
                    EventBus.getDefault().post(new OrderEvent(3,orderId));
                }
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Order_3_Fragment","onResume");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at offset 0 so the response replaces the list.
        pageOffset = 0;
        presenter.getMyShopOrder(2,pageOffset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more moves the offset forward by 10 and requests the next page of list type 2.
        pageOffset += 10;
        presenter.getMyShopOrder(2,pageOffset);
    }
}
