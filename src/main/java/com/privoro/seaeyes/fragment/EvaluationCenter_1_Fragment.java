/*
 * Shows order comments in a vertical list, loaded in offset-based pages through CommerceApi with a
 * first argument of 1. onResume and onRefresh reset offset to 0 and reload, and onLoadMore moves it forward by 10.
 * onProtoResponse replaces the list when offset is 0 and appends otherwise, showing an empty view
 * when the first page has no items. A scroll listener adds up the vertical scroll and shows a
 * back-to-top button once more than one screen height has been scrolled.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallEvaluationCenterAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallEvaluationCenterResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EvaluationCenter_1_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public Context context;
    public CommerceApi presenter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Item offset sent with each request: 0 for the first page, raised by 10 per further page;
     * onProtoResponse reads it to choose between replacing and appending.
     */
    public int offset = 0;
    /**
     * True while a first-page request has been sent and its reply has not yet arrived.
     */
    private boolean firstPagePending = false;
    public MallEvaluationCenterAdapter adapter;
    public ProgressLinearLayout progressLayout;
    public RecyclerView recyclerView;
    public RelativeLayout backToTopButton;
    /**
     * Screen height in pixels from the default display, used as the threshold for the back-to-top
     * button.
     */
    public int screenHeight;
    /**
     * Running sum of every dy the list reports, positive when scrolling down.
     */
    public int scrollY;

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_evaluation_center_1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        context = getHostActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        backToTopButton = view.findViewById(R.id.rl_top_button);
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Creates the fragment without an arguments bundle.
     */
    public static EvaluationCenter_1_Fragment newInstance() {
        EvaluationCenter_1_Fragment fragment = new EvaluationCenter_1_Fragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CommerceApi(this, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MallEvaluationCenterAdapter(getHostActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with a 1920 px screen the button appears once the running sum
                // passes 1920 and hides again after scrolling back below it.
                scrollY += dy;
                if (scrollY > screenHeight) {
                    //滚动大于一屏现实回到顶部按钮
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.GONE);
                }
            }
        });
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the list scrolls up, negative dy values shrink scrollY, and the listener
                // above hides the button again.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("EvaluationCenter_1_Fragment", "onResume");
        offset = 0;
        firstPagePending = true;
        presenter.getOrderCommentV2(1, offset);
    }

    @Override
    public void onProtoResponse(String requestTag, ResponseProto.responseMessage response) {
        super.onProtoResponse(requestTag, response);
        if (requestTag.equals(UrlConstants.orderCommentV2Url)) {
            MallEvaluationCenterResult data = JsonUtil.fromJson(JsonUtil.toJson(response), MallEvaluationCenterResult.class);
            if (data.isSuccess()) {
                List<MallEvaluationCenterResult.OrderCommentArrayV2> items = data.getData().getOrderCommentArrayV2();
                // An offset of 0 replaces the list; an empty first page then swaps the content for
                // the empty-state view.
                if (offset == 0) {
                    firstPagePending = false;
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(items);
                    if (items.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_128));
                    }
                } else {
                    adapter.addData(items);
                    refreshLayout.finishLoadMore();
                }
                // Passes whether this response returned any comments.
                refreshLayout.setEnableLoadMore(data.getData().getOrderCommentArrayV2().size() > 0);
            } else if (offset == 0) {
                firstPagePending = false;
                refreshLayout.finishRefresh();
            } else {
                offset -= 10;
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        firstPagePending = true;
        presenter.getOrderCommentV2(1, offset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (firstPagePending) {
            refreshLayout.finishLoadMore();
            return;
        }
        // 每页偏移10条
        offset += 10;
        presenter.getOrderCommentV2(1, offset);
    }

    @Override
    public void onError2(String url, Exception error) {
        super.onError2(url, error);
        if (url.equals(UrlConstants.orderCommentV2Url)) {
            firstPagePending = false;
            if (offset == 0) {
                refreshLayout.finishRefresh();
            } else {
                offset -= 10;
                refreshLayout.finishLoadMore();
            }
        }
    }
}
