/*
 * Shows a paged, vertical list of user comments for a caller-chosen type, fetched with
 * CommerceApi.getUserComment(type, 0, offset), together with a retry screen for failed requests
 * and a back-to-top button. type is set once in newInstance and sent with every request, while the
 * second argument is always 0 here. dataOffset is shared by every request path: initData, onRefresh and
 * the error retry use 0, and onLoadMore adds 10. onProtoResponse reads dataOffset to decide between
 * replacing the list and passing a later page to the adapter's addData. initData relies on
 * the context and views that initView stores.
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

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This instance is passed to refreshLayout.setOnRefreshLoadMoreListener in initView; its onRefresh and onLoadMore overrides below restart and
 * advance paging.
 */
public class Evaluation_1_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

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
    private MallUserEvaluationAdapter adapter;

    /**
     * 页码
     */
    private int dataOffset; // 首次默认为0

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
     * 请求评论列表时传入的类型
     */
    private int type;

    /**
     * 定义Handler对象
     */
    Handler retryHandler = new Handler();

    /**
     * type is written onto the new instance and kept in its arguments, so a recreated fragment
     * reads it back. A fragment built any other way keeps the int default of 0.
     */
    public static Evaluation_1_Fragment newInstance(int type) {
        Evaluation_1_Fragment fragment = new Evaluation_1_Fragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_evaluation_1;
    }

    /**
     * 初始化基础控件
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // Kept for initData, which builds the presenter and layout manager from it.
        context = getHostActivity();

        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        progressLayout = contentView.findViewById(R.id.progressLinearLayout);
        topButton = contentView.findViewById(R.id.rl_top_button);

        // 下拉刷新和上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Pixel height used as the scroll distance at which the back-to-top button appears.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * 请求服务后执行的方法
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);

        // Only userCommentUrl responses are handled; all others reach just the superclass.
        if (url.equals(UrlConstants.userCommentUrl)) {
            // The protobuf message is converted to JSON and parsed back into
            // MallUserCommentResult. An unsuccessful result only ends refresh and load-more, and
            // on a first page shows the empty view.
            MallUserCommentResult mallUserCommentResult = JsonUtil.fromJson(JsonUtil.toJson(result), MallUserCommentResult.class);
            if (mallUserCommentResult.isSuccess()) {
                List<MallUserCommentResult.UserCommentArray> userCommentArray = mallUserCommentResult.getData().getUserCommentArray();
                // An offset of 0, set by initData, onRefresh or the retry, marks a first page. At 10 or
                // more the reply is handled by the else branch.
                if (dataOffset == 0) {
                    refreshLayout.finishRefresh();// 关闭刷新

                    progressLayout.showContent();// 显示内容布局

                    // The content view is shown before the list is set, so the empty view can
                    // override it when nothing comes back.
                    adapter.setList(userCommentArray);
                    if (userCommentArray.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_128));// 显示无数据界面
                    }
                } else {
                    adapter.addData(userCommentArray);
                    refreshLayout.finishLoadMore();// 关闭上拉加载更多
                }

                // 可否继续加载更多
                refreshLayout.setEnableLoadMore(mallUserCommentResult.getData().getUserCommentArray().size() > 0);
            } else {
                refreshLayout.finishRefresh();// 关闭刷新
                refreshLayout.finishLoadMore();// 关闭上拉加载更多
                if (dataOffset == 0) {
                    progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_128));// 显示无数据界面
                } else {
                    dataOffset -= 10;
                }
            }
        }
    }

    /**
     * 请求服务异常后执行的方法
     */
    @Override
    public void onError2(String url, Exception error) {
        // The same handling applies to a failure on any URL. The retry listener shows the loading
        // view, then requests again after a delay.
        refreshLayout.finishRefresh();// 关闭刷新
        refreshLayout.finishLoadMore();// 关闭上拉加载更多
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();// 显示加载中
                // The retry is posted 1 * 1000 ms, one second, after the tap.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 0 sends the retried reply through the first-page branch, so
                        // it replaces whatever the list held.
                        dataOffset = 0;
                        presenter.getUserComment(type, 0, dataOffset);
                        // Removes any still-pending posts of this same Runnable from retryHandler.
                        retryHandler.removeCallbacks(this);
                    }
                }, 1 *1000);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }

        // Created here, before the first request below and before onRefresh, onLoadMore or the retry can use it.
        presenter = new CommerceApi(this, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only by onProtoResponse.
        adapter = new MallUserEvaluationAdapter(getHostActivity(), new ArrayList<MallUserCommentResult.UserCommentArray>());
        recyclerView.setAdapter(adapter);

        // 首次加载数据
        presenter.getUserComment(type, 0, dataOffset);

        // 滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates signed dy, so scrolling up reduces the total. For example, with
                // screenHeight 1920, scrolling down 2500 and up 700 gives 1800, and the button is
                // hidden.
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
                // The smooth scroll produces negative dy, which brings scrollOffset back down and
                // hides the button.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 刷新的回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at 0 makes the reply replace the list instead of extending it.
        dataOffset = 0;
        presenter.getUserComment(type, 0, dataOffset);
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each call asks for the next block, advancing 0, 10, 20; the second argument stays 0.
        dataOffset += 10;
        presenter.getUserComment(type, 0, dataOffset);
    }
}
