/*
 * Shows a paged list of user comments for the stored type, requested with second argument 4 and an
 * offset that steps by 10. initData sends the first request at offset 0. onRefresh resets offset
 * to 0, and onLoadMore adds 10 before requesting. onProtoResponse reads that shared offset to
 * replace the list at offset 0 or append to it otherwise. onError2 shows an error view whose retry
 * reloads from offset 0, and a running scroll total decides when the back-to-top button appears.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallUserEvaluationAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.MallUserCommentResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.CommerceApi;
import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 类作用：用户评价列表，下拉刷新从头加载，上拉加载时偏移量每次加 10
 */
public class Evaluation_5_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public Context context;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressLinearLayout progressLayout;
    public RelativeLayout topButton;
    public MallUserEvaluationAdapter adapter;
    /**
     * Passed as the first argument of every getUserComment call; newInstance also keeps it in the
     * arguments, from which a recreated fragment reads it back.
     */
    public int type;
    /**
     * Zero means the next response replaces the list; any other value means it is appended. Grows
     * by 10 per load-more, e.g. 0, 10, 20.
     */
    public int offset = 0;
    public CommerceApi presenter;
    public int screenHeight;
    public Handler retryHandler = new Handler();
    public int scrollY;

    public static Evaluation_5_Fragment newInstance(int type) {
        Evaluation_5_Fragment evaluation_fragment = new Evaluation_5_Fragment();
        evaluation_fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        evaluation_fragment.setArguments(args);
        return evaluation_fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_evaluation_5;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        context = getHostActivity();
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.recycler_view);
        progressLayout = (ProgressLinearLayout) v.findViewById(R.id.progressLinearLayout);
        topButton = (RelativeLayout) v.findViewById(R.id.rl_top_button);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The screen height in pixels is the scroll distance past which the back-to-top button
        // shows.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on initView having already set context, recyclerView and topButton, since every
        // use below dereferences them.
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        presenter = new CommerceApi(this, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MallUserEvaluationAdapter(getHostActivity(), new ArrayList<MallUserCommentResult.UserCommentArray>());
        recyclerView.setAdapter(adapter);

        // offset is still 0 here, so this first response takes the replace branch in
        // onProtoResponse.
        presenter.getUserComment(type, 4, offset);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks distance from the top. With screenHeight 1920, scrolling 2000 px shows
                // the button, and scrolling back 100 px (sum 1900) hides it.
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
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });


    }

    @Override
    public void onError2(String url, Exception error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314),
                getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        // Keeps the loading view up for 1000 ms, then restarts from offset 0 so
                        // the result replaces the list and calls showContent.
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                offset = 0;
                                presenter.getUserComment(type, 4, offset);
                                retryHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Only comment responses are handled here; the superclass call above still receives every
        // URL.
        if (url.equals(UrlConstants.userCommentUrl)) {
            String json = JsonUtil.toJson(response);
            MallUserCommentResult userCommentResult = JsonUtil.fromJson(json,MallUserCommentResult.class);
            if (userCommentResult.isSuccess()) {
                List<MallUserCommentResult.UserCommentArray> dataList = userCommentResult.getData().getUserCommentArray();
                // offset still holds the value of the latest request, so it selects replace or
                // append for this page.
                if (offset == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setNewData(dataList);
                    // showEmpty runs after showContent, so an empty first page ends on the empty
                    // view.
                    if (dataList.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_128));
                    }
                } else {
                    adapter.addData(dataList);
                    refreshLayout.finishLoadMore();
                }
                // setEnableLoadMore gets true only if this page had at least one item; e.g. a load-more at offset
                // 30 that returns nothing passes false.
                refreshLayout.setEnableLoadMore(userCommentResult.getData().getUserCommentArray().size() > 0);
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                progressLayout.showContent();
                if (offset > 0) {
                    offset -= 10;
                }
            }


        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        presenter.getUserComment(type, 4, offset);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the response takes the append branch; after two load-mores
        // it is 20.
        offset = offset + 10;
        presenter.getUserComment(type, 4, offset);
    }
}
