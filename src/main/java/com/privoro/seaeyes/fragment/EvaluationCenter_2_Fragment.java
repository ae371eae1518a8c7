/*
 * Shows a paged, vertical list of order comment entries loaded through CommerceApi.changeOrder
 * with a fixed first argument of 2, plus a back-to-top button. The page position is kept in
 * dataOffset: onResume and onRefresh reset it to 0 before requesting, and onLoadMore advances it before requesting.
 * onProtoResponse then reads dataOffset to choose its branch, so a response at offset 0 replaces
 * the adapter contents and a later one goes through the adapter's addData. initData relies on
 * the context and views that initView stores.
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

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */
public class EvaluationCenter_2_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 刷新和加载更多的布局
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 分页3个状态布局
     */
    private ProgressLinearLayout progressLayout;

    /**
     * 列表
     */
    private RecyclerView recyclerView;

    /**
     * 展示适配器
     */
    private MallEvaluationCenterAdapter adapter;

    /**
     * 页码
     */
    private int dataOffset = 0; // 首次默认为0

    /**
     * True while a first-page request has been sent and its reply has not yet arrived.
     */
    private boolean firstPagePending = false;

    /**
     * 请求网络
     */
    private CommerceApi presenter;

    /**
     * 回到顶部
     */
    private RelativeLayout topButton;

    /**
     * 当前滚动Y
     */
    private int scrollOffset;

    /**
     * 屏幕高度
     */
    private int screenHeight;

    /**
     * Takes no arguments, so every instance requests the same list.
     */
    public static EvaluationCenter_2_Fragment newInstance() {
        return new EvaluationCenter_2_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_evaluation_center_2;
    }

    /**
     * 初始化基础控件
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // Kept in a field because initData builds the presenter, layout manager and adapter from
        // it.
        context = getHostActivity();

        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        progressLayout = contentView.findViewById(R.id.progressLinearLayout);
        topButton = contentView.findViewById(R.id.rl_top_button);

        // Screen height in pixels; it is the scroll distance past which the back-to-top button is
        // shown.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // 下拉刷新和上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 请求服务后执行的方法
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);

        // Responses for any other URL go only to the superclass and leave this list unchanged.
        if (url.equals(UrlConstants.orderCommentV2Url)) {
            // The protobuf message is turned into JSON and parsed back as
            // MallEvaluationCenterResult. When isSuccess is false, only refresh or load-more ends,
            // and a failed later page is asked for again by the next load-more.
            MallEvaluationCenterResult mallEvaluationCenterResult = JsonUtil.fromJson(JsonUtil.toJson(result), MallEvaluationCenterResult.class);
            if (mallEvaluationCenterResult.isSuccess()) {
                List<MallEvaluationCenterResult.OrderCommentArrayV2> orderListArray = mallEvaluationCenterResult.getData().getOrderCommentArrayV2();
                // dataOffset is 0 after onResume or onRefresh, so this is the first-page branch. After two
                // onLoadMore calls it is 20, and the response goes to the else branch instead.
                if (dataOffset == 0) {
                    firstPagePending = false;
                    refreshLayout.finishRefresh();// 关闭刷新

                    progressLayout.showContent();// 显示内容布局

                    // The content view is shown first, so that the empty view below can replace it
                    // when the first page has no entries.
                    adapter.setList(orderListArray);
                    if (orderListArray.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_128));// 显示无数据界面
                    }
                } else {
                    // Later pages are passed to the adapter's addData, unchanged.
                    adapter.addData(orderListArray);
                    refreshLayout.finishLoadMore();// 关闭上拉加载更多
                }

                // 可否继续加载更多
                refreshLayout.setEnableLoadMore(mallEvaluationCenterResult.getData().getOrderCommentArrayV2().size() > 0);
            } else if (dataOffset == 0) {
                firstPagePending = false;
                refreshLayout.finishRefresh();
            } else {
                dataOffset -= 10;
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The presenter is created here; onResume, onRefresh and onLoadMore all call it.
        presenter = new CommerceApi(this, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and onProtoResponse fills it.
        adapter = new MallEvaluationCenterAdapter(getHostActivity(), new ArrayList<MallEvaluationCenterResult.OrderCommentArrayV2>());
        recyclerView.setAdapter(adapter);

        // 滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks distance from the top. For example, with screenHeight 1920, scrolling
                // down 2000 shows the button. Scrolling back up 200 leaves 1800, which hides it.
                scrollOffset += dy;

                // 滑动距离超过一屏高时显示回到顶部
                if (scrollOffset > screenHeight) {
                    topButton.setVisibility(View.VISIBLE);
                } else {
                    topButton.setVisibility(View.GONE);
                }
            }
        });

        // 回到顶部
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smooth scroll reports negative dy to onScrolled, which lowers scrollOffset
                // and hides the button once it reaches screenHeight or below.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 刷新的回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes onProtoResponse treat the reply as a first page and replace the
        // list.
        dataOffset = 0;
        firstPagePending = true;
        presenter.getOrderCommentV2(2, dataOffset);
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (firstPagePending) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The offset moves in steps of 10: 0, 10, 20.
        dataOffset += 10;
        presenter.getOrderCommentV2(2, dataOffset);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("EvaluationCenter_2_Fragment","onResume");

        // Each time the fragment resumes, the list is reloaded from offset 0 and the adapter
        // contents are replaced.
        dataOffset = 0;
        firstPagePending = true;
        presenter.getOrderCommentV2(2, dataOffset);
    }

    @Override
    public void onError2(String url, Exception error) {
        super.onError2(url, error);
        if (url.equals(UrlConstants.orderCommentV2Url)) {
            firstPagePending = false;
            if (dataOffset == 0) {
                refreshLayout.finishRefresh();
            } else {
                dataOffset -= 10;
                refreshLayout.finishLoadMore();
            }
        }
    }
}
