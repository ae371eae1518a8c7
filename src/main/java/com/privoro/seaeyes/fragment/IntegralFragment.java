/*
 * Shows a paged score list for the given type in a RecyclerView, fetching pages through
 * UserApiClient.getScoreList and handling replies in onProtoResponse. The shared page field is set
 * to 1 before the first request. A reply for page 1 replaces the adapter data and picks between
 * the content and empty views, while later pages are appended. Load more increments page, and an
 * error's retry button waits one second and reloads page 1. The pull-refresh callback has an empty
 * body, so after the first load only load more and retry send requests.
 */
package com.privoro.seaeyes.fragment;

import app.account.UserApiClient;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.IntegralAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.ScoreBean;
import com.privoro.seaeyes.bean.ScoreResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.UrlConstants;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IntegralFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private static final String TAG = "IntegralFragment";
    /**
     * Number of the page last requested; the value 1 tells onProtoResponse to replace rather than
     * append.
     */
    public int page=0;
    /**
     * Stays 0 unless newInstance sets it; passed unchanged to every getScoreList call.
     */
    private int type=0;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;
    private IntegralAdapter adapter;
    private UserApiClient presenter;
    /**
     * Used only to delay the retry request after an error.
     */
    private Handler retryHandler=new Handler();

    public static IntegralFragment newInstance(int type) {
        IntegralFragment integralFragment = new IntegralFragment();
        integralFragment.type=type;
        return integralFragment;

    }

    @Override
    public Object getContentLayout() {
        return R.layout.commom_recyleview_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        presenter = new UserApiClient(this, getActivity());
        LinearLayoutManager llManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(llManager);
        adapter = new IntegralAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        // Set to 1 before the first request so its reply takes the first-page path.
        page=1;
        presenter.getScoreList(type,page);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        if (url.equals(UrlConstants.scoreUrl)) {
            ScoreResult coinPages = JsonUtil.fromJson(JsonUtil.toJson(message), ScoreResult.class);
            if (coinPages.isSuccess()) {
                List<ScoreBean> orderListBeans = coinPages.getData().getResList();
                // First page: content shows if any records came back, otherwise the empty view
                // appears and setEnableLoadMore gets false; the adapter data is replaced in both cases, even with
                // an empty list.
                if (page == 1) {
                    if(orderListBeans.size()>0) {
                        progressLayout.showContent();
                    }
                    else {
                        progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.label_no_record));
                        refreshLayout.setEnableLoadMore(false);
                    }
                    adapter.setList(orderListBeans);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(orderListBeans);
                    refreshLayout.finishLoadMore();
                    // The argument is true only when exactly 10 records arrived; for example, a
                    // page of 7 passes false and a page of 10 passes true.
                    refreshLayout.setEnableLoadMore(orderListBeans.size()==10);
                }
            } else {
                onError2(url, null);
            }
        }

    }

    @Override
    public void onError2(String url, Exception error) {
        // Called for any failed request, whatever its URL.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Resetting to page 1 inside the delayed runnable makes the retry
                                // reply replace the list.
                                page = 1;
                                presenter.getScoreList(type,page);
                                retryHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so after the first page the first load more asks for
        // page 2 and its reply is appended.
        page++;
        presenter.getScoreList(type,page);
    }
}
