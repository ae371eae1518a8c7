/*
 * Shows a paged, vertical list of user comments for a caller-chosen type, fetched with
 * CommerceApi.getUserComment(type, 1, offset), together with a retry screen for failed requests
 * and a back-to-top button. It follows the same flow as its sibling with second argument 0: type
 * is fixed by newInstance, and dataOffset is shared by every request path. initData, onRefresh and the
 * error retry request with offset 0, and onLoadMore adds 10 first. onProtoResponse reads dataOffset to
 * decide between replacing the list and passing the page to the adapter's addData. initData
 * relies on the context and views that initView stores.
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
public class Evaluation_2_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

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
     * type is assigned onto the instance and kept in its arguments, so a recreated fragment reads
     * it back. A fragment created any other way keeps type at the int default of 0.
     */
    public static Evaluation_2_Fragment newInstance(int type) {
        Evaluation_2_Fragment fragment = new Evaluation_2_Fragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_evaluation_2;
    }

    /**
     * 初始化基础控件
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // Stored for initData, which uses it for the presenter and layout manager.
        context = getHostActivity();

        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        progressLayout = contentView.findViewById(R.id.progressLinearLayout);
        topButton = contentView.findViewById(R.id.rl_top_button);

        // 下拉刷新和上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Screen height in pixels, compared with scrollOffset to decide whether the back-to-top
        // button is visible.
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * 请求服务后执行的方法
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);

        // Only userCommentUrl replies are processed; other URLs reach only the superclass.
        if (url.equals(UrlConstants.userCommentUrl)) {
            // The protobuf result is serialized to JSON and read back as MallUserCommentResult. A
            // result with isSuccess false only ends refresh and load-more, and on a first page
            // shows the empty view; a failed later page is asked for again by the next onLoadMore.
            MallUserCommentResult mallUserCommentResult = JsonUtil.fromJson(JsonUtil.toJson(result), MallUserCommentResult.class);
            if (mallUserCommentResult.isSuccess()) {
                List<MallUserCommentResult.UserCommentArray> userCommentArray = mallUserCommentResult.getData().getUserCommentArray();
                // Offset 0 marks a first page, as set by initData, onRefresh or the retry. After one onLoadMore it
                // is 10, and the reply takes the else branch.
                if (dataOffset == 0) {
                    refreshLayout.finishRefresh();// 关闭刷新

                    progressLayout.showContent();// 显示内容布局

                    // The content view is shown before the list is set, so the empty view can take
                    // over when the first page is empty.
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
        // Every failed URL is handled the same way. The retry listener shows loading, then
        // re-requests after a pause.
        refreshLayout.finishRefresh();// 关闭刷新
        refreshLayout.finishLoadMore();// 关闭上拉加载更多
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();// 显示加载中
                // Delay of 1 * 1000 ms, one second, before the retried request is sent.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to 0 so the retried reply replaces the list through the first-page
                        // branch.
                        dataOffset = 0;
                        presenter.getUserComment(type, 1, dataOffset);
                        // Clears any other pending posts of this Runnable from retryHandler.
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

        // Built here, before the initial request below and before onRefresh, onLoadMore or the retry use it.
        presenter = new CommerceApi(this, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; onProtoResponse supplies the entries.
        adapter = new MallUserEvaluationAdapter(getHostActivity(), new ArrayList<MallUserCommentResult.UserCommentArray>());
        recyclerView.setAdapter(adapter);

        // 首次加载数据
        presenter.getUserComment(type, 1, dataOffset);

        // 滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Signed dy is summed, so scrolling back up lowers the total. For example, with
                // screenHeight 1920, going down 2100 shows the button. Going up 300 gives 1800 and
                // hides it.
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
                // Scrolling to position 0 feeds negative dy to onScrolled, which lowers
                // scrollOffset until the button hides.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 刷新的回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at 0 makes the reply replace the list.
        dataOffset = 0;
        presenter.getUserComment(type, 1, dataOffset);
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances in blocks of 10, giving offsets 0, 10, 20 on successive calls, with the second
        // argument kept at 1.
        dataOffset += 10;
        presenter.getUserComment(type, 1, dataOffset);
    }
}
