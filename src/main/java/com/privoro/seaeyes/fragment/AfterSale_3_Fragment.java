/*
 * Shows the current user's after-sale records of list type 3 in a paged vertical list, with a
 * button that appears after scrolling more than one screen. Every request goes through
 * CommerceApi.getAfterSalesListV2 with type 3 and an offset, and the reply comes back in
 * onProtoResponse. There, pageOffset decides whether the page replaces the list or is appended to
 * it. onResume and onRefresh reset pageOffset to 0 and onLoadMore advances it by 10, so it must always match the
 * request in flight. initData relies on the views found in initView, and onResume relies on the
 * presenter created in initData.
 */
package com.privoro.seaeyes.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.JsonUtil;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallAfterSaleAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallAfterSalesListResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AfterSale_3_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {


    /**
     * Offset of the most recent request, in steps of 10. A value of 0 marks a first-page request,
     * and the response handler uses that to choose replace over append.
     */
    public int pageOffset = 0;
    /**
     * True while a first-page request has been sent and its reply has not yet arrived.
     */
    private boolean firstPagePending = false;

    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;

    public Activity hostActivity;
    public CommerceApi presenter;
    public RecyclerView recyclerView;
    public MallAfterSaleAdapter adapter;
    /**
     * screenHeight is the display height in pixels. scrollOffset adds up every vertical scroll
     * delta, so it holds the net distance scrolled from the top.
     */
    public int screenHeight, scrollOffset;
    public RelativeLayout topButton;

    public AfterSale_3_Fragment() {
    }

    public static AfterSale_3_Fragment newInstance() {
        return new AfterSale_3_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_after_sale_3;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        hostActivity = getHostActivity();
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
        topButton = rootView.findViewById(R.id.rl_top_button);


        // The full display height is the threshold, so the top button shows only after more than
        // one screen has been scrolled.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The offset is reset before the request so that the reply is treated as a first page and
        // replaces the current items.
        pageOffset = 0;
        firstPagePending = true;
        presenter.getAfterSalesListV2(3, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (firstPagePending) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Pages are assumed to hold 10 items: the first call here requests offset 10, the second
        // requests 20, and so on.
        pageOffset += 10;
        presenter.getAfterSalesListV2(3, pageOffset);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CommerceApi(this, hostActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is given the same list type 3 that every request uses.
        adapter = new MallAfterSaleAdapter(getHostActivity(), new ArrayList<>(), 3);
        recyclerView.setAdapter(adapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up. For example,
                // with screenHeight 1920, scrolling down 2000 shows the button, and scrolling back
                // up 200 hides it again.
                scrollOffset += dy;
                if (scrollOffset > screenHeight) {
                    // 展示置顶按钮
                    topButton.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏置顶按钮
                    topButton.setVisibility(View.GONE);
                }
            }
        });

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animated scroll sends its own onScrolled deltas, which bring scrollOffset
                // back down and hide the button on the way.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("AfterSale_3_Fragment", "onResume");
        // Each resume reloads from offset 0, so the items already shown are replaced rather than
        // appended to.
        pageOffset = 0;
        firstPagePending = true;
        presenter.getAfterSalesListV2(3, 0);
    }

    @Override
    public void onProtoResponse(String method, ResponseProto.responseMessage resp) {
        super.onProtoResponse(method, resp);
        if (method.equals(UrlConstants.afterSalesListV2Url)) {
            // The protobuf reply is converted to JSON and then read back into the list bean.
            MallAfterSalesListResult result = JsonUtil.fromJson(JsonUtil.toJson(resp),
                    MallAfterSalesListResult.class);
            if (result.isSuccess()) {
                List<MallAfterSalesListResult.AfterSalesV2Array> afterSalesV2Array = result.getData().getAfterSalesV2Array();
                // A first page also clears the loading state. If it comes back empty, the empty
                // placeholder replaces the content that was just shown.
                if (pageOffset == 0) {
                    firstPagePending = false;
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(afterSalesV2Array);
                    if (afterSalesV2Array.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_189));
                    }
                } else {
                    adapter.addData(afterSalesV2Array);
                    refreshLayout.finishLoadMore();
                }

                // Any page with zero items passes false here, whatever offset it came from.
                refreshLayout.setEnableLoadMore(result.getData().getAfterSalesV2Array().size() > 0);
            } else if (pageOffset == 0) {
                firstPagePending = false;
                refreshLayout.finishRefresh();
            } else {
                pageOffset -= 10;
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onError2(String url, Exception error) {
        super.onError2(url, error);
        if (url.equals(UrlConstants.afterSalesListV2Url)) {
            firstPagePending = false;
            if (pageOffset == 0) {
                refreshLayout.finishRefresh();
            } else {
                pageOffset -= 10;
                refreshLayout.finishLoadMore();
            }
        }
    }
}
