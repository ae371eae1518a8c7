/*
 * Shows after-sale list type 1 as a paged RecyclerView with pull-to-refresh and load-more. Every
 * request goes through the CommerceApi presenter, and replies come back to onProtoResponse, which
 * uses the shared offset field to decide whether a reply is a first page or a later one. onResume,
 * onRefresh and onLoadMore all issue the same request with different offsets. A scroll listener
 * shows a back-to-top button once the list has moved more than one screen height, and the
 * adapter's contact-service callback opens a customer-service chat about the chosen product.
 */
package com.privoro.seaeyes.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallAfterSaleAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallAfterSalesListResult;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The type After sale 1 fragment.
 */
public class AfterSale_1_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;
    public RelativeLayout topButton;
    public CommerceApi presenter;
    public MallAfterSaleAdapter adapter;
    public Activity activity;
    //屏幕高度
    public int screenHeight;

    /**
     * Offset of the last page requested; it is changed before each request and read again when the
     * reply arrives.
     */
    public int offset = 0;
    /**
     * True while a first-page request has been sent and its reply has not yet arrived.
     */
    private boolean firstPagePending = false;
    /**
     * Running sum of vertical scroll deltas in pixels since the listener was added.
     */
    public int scrollY;

    /**
     * New instance after sale 1 fragment.
     *
     * @return the after sale 1 fragment
     */
    public static AfterSale_1_Fragment newInstance() {
        return new AfterSale_1_Fragment();
    }


    @Override
    public Object getContentLayout() {
        return R.layout.fragment_after_sale_1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        activity = getHostActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        topButton = view.findViewById(R.id.rl_top_button);
        //获取屏幕的高度
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        firstPagePending = true;
        // Offset 0 marks a fresh first page; onProtoResponse takes its first-page branch on that
        // value.
        presenter.getAfterSalesListV2(1, offset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (firstPagePending) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Offset grows by 10 before each load-more request: 0 after a refresh, then 10, then 20.
        offset = offset + 10;
        presenter.getAfterSalesListV2(1, offset);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // presenter is created here, so onResume, onRefresh and onLoadMore need initData to have
        // run first or presenter is null.
        presenter = new CommerceApi(this, activity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MallAfterSaleAdapter(getHostActivity(), new ArrayList<>(), 1);
        recyclerView.setAdapter(adapter);
        adapter.setAfterSaleListener(new MallAfterSaleAdapter.ServiceListener() {
            @Override
            public void onContactService(int productId, String productName, String productImage, int productCount, String productPrice, String productSpec, String orderSn, int orderId) {
                // 点击连接客服按钮
                ChatCustomMessageBean bean = new ChatCustomMessageBean();
                // Wraps the single product from the tapped row into the chat message bean,
                // together with a fixed title, type 5, and the order id and number.
                List<ChatCustomMessageBean.Pros> list = new ArrayList<>();
                list.add(new ChatCustomMessageBean.Pros(productId, productName, productImage, productCount, productPrice, productSpec));
                bean.setPros(list);
                bean.setRightTitle("该商品已超售后期限");
                bean.setType(5);
                bean.setOrderId(orderId);
                bean.setOrderSn(orderSn);
                PageNavigator.openMallService(activity, bean);
            }
        });

        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with screenHeight 1920, scrolling down 2000 pixels makes the button
                // visible; scrolling back up 100 leaves 1900, which hides it.
                scrollY += dy;
                if (scrollY > screenHeight) {
                    topButton.setVisibility(View.VISIBLE);
                } else {
                    topButton.setVisibility(View.GONE);
                }
            }
        });

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回到顶部
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("AfterSale_1_Fragment", "onResume");
        // Every resume requests the first page again.
        offset = 0;
        firstPagePending = true;
        presenter.getAfterSalesListV2(1, offset);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.afterSalesListV2Url)) {
            // The proto message is serialized to JSON and parsed into the result class.
            MallAfterSalesListResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    MallAfterSalesListResult.class);
            if (result.isSuccess()) {
                List<MallAfterSalesListResult.AfterSalesV2Array> afterSalesV2Array=result.getData()
                        .getAfterSalesV2Array();
                // Reads the current offset; onLoadMore sends nothing while a first page is pending.
                if (offset == 0) {
                    firstPagePending = false;
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(afterSalesV2Array);
                    //适配占位布局
                    if (afterSalesV2Array.size() == 0) {
                        // An empty first page shows the no-data placeholder in place of the
                        // content shown just above.
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_189));
                    }
                } else {
                    adapter.addData(afterSalesV2Array);
                    refreshLayout.finishLoadMore();
                }
                // Passes whether this reply held any rows; an empty later page gives false.
                refreshLayout.setEnableLoadMore(result.getData()
                        .getAfterSalesV2Array().size() > 0);
            } else if (offset == 0) {
                firstPagePending = false;
                refreshLayout.finishRefresh();
            } else {
                offset = offset - 10;
                refreshLayout.finishLoadMore();
            }
        }
        if (url.equals(UrlConstants.findCustomerPhoneUrl)) {
            // Shows a call dialog with the phone number from a successful reply.
            MallFindCustomerPhoneResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), MallFindCustomerPhoneResult.class);
            if (result.isSuccess()) {
                String phone = result.getData().getPhone();
                AppUtil.showCallPhoneDialog(activity, phone);
            }
        }

    }

    @Override
    public void onError2(String url, Exception error) {
        super.onError2(url, error);
        if (url.equals(UrlConstants.afterSalesListV2Url)) {
            firstPagePending = false;
            if (offset == 0) {
                refreshLayout.finishRefresh();
            } else {
                offset = offset - 10;
                refreshLayout.finishLoadMore();
            }
        }
    }
}
