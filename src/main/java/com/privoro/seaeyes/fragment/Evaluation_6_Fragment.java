/*
 * Loads a user's comment list for the given type into a vertical RecyclerView, requesting batches
 * through CommerceApi and handling each reply in onProtoResponse. The shared offset field decides
 * how a reply is used: at 0 (first load, pull refresh or retry) it replaces the adapter data,
 * otherwise it is appended. A failed request swaps the progress layout to an error view whose
 * retry button waits one second and then asks again from offset 0. A scroll listener sums vertical
 * movement to toggle a back-to-top button. initData relies on the context and views that initView
 * stores.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Evaluation_6_Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Offset sent with every request; 0 means the next reply replaces the list, and any other
     * value means it is appended.
     */
    public int offset = 0;
    /**
     * Set by newInstance, which also keeps it in the arguments, from which a recreated fragment
     * reads it back; passed unchanged to every getUserComment call.
     */
    private int type;
    private Context context;
    private RecyclerView recyclerView;
    private MallUserEvaluationAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ProgressLinearLayout progressLayout;
    /**
     * Running sum of every dy seen by onScrolled and never reset, so it follows the list's
     * distance from the top.
     */
    private int scrollOffset;
    private int screenHeight;
    private RelativeLayout topButton;
    /**
     * Writes type into the field and into an arguments Bundle.
     */
    public static Evaluation_6_Fragment newInstance(int type) {
        Evaluation_6_Fragment evaluation5Fragment = new Evaluation_6_Fragment();
        evaluation5Fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        evaluation5Fragment.setArguments(args);
        return evaluation5Fragment;
    }

    /**
     * Used only to delay the retry request after an error.
     */
    private Handler retryHandler=new Handler();

    private CommerceApi presenter;
    @Override
    public Object getContentLayout() {
        return R.layout.fragment_evaluation_6;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        context = getHostActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        topButton=view.findViewById(R.id.rl_top_button);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        WindowManager wm = getActivity().getWindowManager();
        // The display height in pixels becomes the scroll threshold for the back-to-top button.
        screenHeight = wm.getDefaultDisplay().getHeight();//屏幕高度
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        presenter = new CommerceApi(this, context);
        LinearLayoutManager llManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llManager);
        adapter = new MallUserEvaluationAdapter(getHostActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // First request at offset 0; the reply arrives later through onProtoResponse.
        presenter.getUserComment(type, 5, offset);
        // Show the back-to-top button once the list has scrolled past one screen height
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with screenHeight 1920, scrolls of 800, 700 and 600 give 2100, so the
                // button shows; scrolling back up by 300 gives 1800, so it hides.
                scrollOffset += dy;
                if (scrollOffset > screenHeight) {
                    topButton.setVisibility(View.VISIBLE);
                }else {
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
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // Replies for other URLs get only the base-class handling.
        if (url.equals(UrlConstants.userCommentUrl)) {
            // The protobuf message is turned into JSON and then parsed into MallUserCommentResult.
            MallUserCommentResult userComment = JsonUtil.fromJson(JsonUtil.toJson(message), MallUserCommentResult.class);
            if (userComment.isSuccess()) {
                List<MallUserCommentResult.UserCommentArray> userCommentArrays = userComment.getData().getUserCommentArray();
                // Offset 0 marks a first batch: the list is replaced, content is shown, and an
                // empty result switches to the no-data view.
                if (offset == 0) {
                    refreshLayout.finishRefresh();
                    progressLayout.showContent();
                    adapter.setList(userCommentArrays);
                    if (userCommentArrays.size() == 0) {
                        progressLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.mall_sb_128));
                    }
                } else {
                    adapter.addData(userCommentArrays);
                    refreshLayout.finishLoadMore();
                }
                // The argument is true only when the batch just received had at least one comment.
                refreshLayout.setEnableLoadMore(userComment.getData().getUserCommentArray().size() > 0);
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
    public void onError2(String url, Exception error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        // Loading shows at once and the request fires 1000 ms later; offset is
                        // reset inside the runnable, so the reply always replaces the list.
                        retryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                offset = 0;
                                presenter.getUserComment(type, 5,offset);
                                retryHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
        // Restarting at offset 0 sends the reply down the replace path in onProtoResponse.
        offset = 0;
        presenter.getUserComment(type, 5,offset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载更多
        // Offset grows by 10 before each request, so successive calls send 10, 20, 30; any nonzero
        // offset makes the reply append.
        offset += 10;
        presenter.getUserComment(type, 5, offset);
    }
}
