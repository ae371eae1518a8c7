/*
 * Shows after-sale list type 2 as a paged RecyclerView with pull-to-refresh, load-more and a
 * per-row cancel action. The adapter's cancel callback sends a change request for that row's id
 * through the CommerceApi presenter; a successful reply shows a notice and reloads the list from
 * offset 0. List replies come to onProtoResponse, which uses the shared offset to tell a first
 * page from a later one. A scroll listener toggles a back-to-top button after one screen height of
 * scrolling.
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
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The type After sale 2 fragment.
 */
public class AfterSale_2_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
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
     * Offset of the last page requested, read again when its reply arrives.
     */
    public int offset = 0;
    /**
     * True while a first-page request has been sent and its reply has not yet arrived.
     */
    private boolean firstPagePending = false;
    /**
     * Running sum of vertical scroll deltas in pixels.
     */
    public int scrollY;

    /**
     * New instance after sale 2 fragment.
     *
     * @return the after sale 2 fragment
     */
    public static AfterSale_2_Fragment newInstance() {
        return new AfterSale_2_Fragment();
    }


    @Override
    public Object getContentLayout() {
        return R.layout.fragment_after_sale_2;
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
        // Offset 0 restarts paging and makes the reply take the first-page branch.
        presenter.getAfterSalesListV2(2, offset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (firstPagePending) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Pages advance 10 at a time: 0, 10, 20 and so on.
        offset = offset + 10;
        presenter.getAfterSalesListV2(2, offset);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // presenter exists only after initData, which onResume, the refresh callbacks and the
        // cancel callback rely on.
        presenter = new CommerceApi(this, activity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MallAfterSaleAdapter(getHostActivity(), new ArrayList<>(), 2);
        recyclerView.setAdapter(adapter);
        adapter.setCancelListener(new MallAfterSaleAdapter.CancelListener() {
            @Override
            public void onCancelApply(int id) {
                // Only the row id is sent; the list is reloaded after the reply, in
                // onProtoResponse.
                presenter.changeAfterSalesV2(id);
            }
        });

        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with screenHeight 1600, scrolling down 1700 pixels shows the button;
                // scrolling back up more than 100 pixels hides it.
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
        Log.i("AfterSale_2_Fragment", "onResume");
        offset = 0;
        firstPagePending = true;
        // Requests the first page on every resume.
        presenter.getAfterSalesListV2(2, offset);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.afterSalesListV2Url)) {
            MallAfterSalesListResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    MallAfterSalesListResult.class);
            if (result.isSuccess()) {
                List<MallAfterSalesListResult.AfterSalesV2Array> afterSalesV2Array=result.getData()
                        .getAfterSalesV2Array();
                // Uses offset as it stands when the reply arrives; no load-more is sent while a
                // first page is pending.
                if (offset == 0) {
                    firstPagePending = false;
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(afterSalesV2Array);
                    //适配占位布局
                    if (afterSalesV2Array.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_189));
                    }
                } else {
                    adapter.addData(afterSalesV2Array);
                    refreshLayout.finishLoadMore();
                }
                // true only if this reply had rows.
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
        if (url.equals(UrlConstants.changeAfterSalesV2Url)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                // On a successful cancel, a notice is shown and paging restarts from the first
                // page so the list shows the change.
                ToastUtils2.showWarningDialog(getString(R.string.mall_sb_138));
                //更新刷新数据
                offset = 0;
                firstPagePending = true;
                presenter.getAfterSalesListV2(2, offset);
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
