/*
 * Shows the signed-in user's followed users as a paged list, with entry points to user search and
 * to the user's team chats. onInitData creates the adapter over the shared resultList, reads the
 * user ID, requests the first page and then calls refresh() to install the pull callbacks. Those
 * callbacks set pageIndex and the isLoadingMore flag before each new request. onProtoResponse
 * reads the flag when the answer arrives to decide whether the list is replaced or extended, and
 * switches between the list and the empty-state layout. onInitData uses views that
 * initViewListeners looks up, so those lookups must already have happened.
 */
package com.privoro.seaeyes.activity;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.util.ArrayList;

public class YunxinChatAddressBookActivity extends AppActivity implements View.OnClickListener {
    public RelativeLayout rlMyTeamChat;
    public RecyclerView followRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout noUserLayout;
    /**
     * Rows received so far. FollowAdapter also reads this list's size to hide the divider on the
     * last row, so it has to stay in step with the adapter's rows.
     */
    public ArrayList<MyFollowListModel.DataBean.ResultListBean> resultList = new ArrayList<>();
    public QuickRecyclerAdapter adapter;
    public UserApiClient followPresenter;
    public String userId;//用户ID
    /**
     * Offset sent as the first argument of getMyFollow. It is 0 for a fresh load; otherwise it is
     * the number of rows the adapter already holds.
     */
    public int pageIndex = 0;// 请求数据序号
    /**
     * Records whether the outstanding request should append to the list (true) or replace it
     * (false). It is set by the callback that sent the request and read in onProtoResponse.
     */
    public boolean isLoadingMore = false;

    /**
     * Installs the pull callbacks on refreshLayout. onRefresh resets the flag and offset, then asks for
     * the first page; onLoadMore sets the append flag and asks for the rows after those already shown.
     */
    public final void refresh(){
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared before the request so that the answer replaces the list instead of being
                // added to it.
                isLoadingMore = false;
                pageIndex = 0;
                //刷新请求
                followPresenter.getMyFollow(pageIndex, userId, "1",null);
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader footer, boolean success, float percentage, int width, int maxDragHeight, int headerHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadingMore = true;
                // The offset is the number of rows already displayed. For example, after two full
                // pages of 20 it is 40, so the next request starts at row 40.
                pageIndex = adapter.getData().size();
                //加载更多请求
                followPresenter.getMyFollow(pageIndex, userId, "1",null);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_chat_address_book;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The adapter gets this activity and resultList, so its divider rule can use the list
        // size.
        adapter = new FollowAdapter(this, this, resultList, R.layout.item_chat_address_book_myfollow);
        followRecyclerView.setAdapter(adapter);
        userId = UserPrefs.getInstance(MyApplication.getContext()).getUserId();
        followPresenter = new UserApiClient(this, this);
        // The first page is requested before the pull callbacks exist; pageIndex is still 0 here
        // and isLoadingMore is false, so the answer replaces the list.
        followPresenter.getMyFollow(pageIndex, userId, "1",null);
        refresh();
    }

    @Override
    public void initViewListeners(View contentView) {
        super.initViewListeners(contentView);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        noUserLayout = contentView.findViewById(R.id.ll_no_user);
        findViewById(R.id.ll_search).setOnClickListener(this);
        rlMyTeamChat = findViewById(R.id.rl_my_teamchat);
        rlMyTeamChat.setOnClickListener(this);
        followRecyclerView = findViewById(R.id.recyclerView_follow);
        followRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The RecyclerView stops dispatching nested scroll events to its parents.
        followRecyclerView.setNestedScrollingEnabled(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                PageNavigator.openYunxinAddressBookSearch(getActivity());
                break;
            case R.id.rl_my_teamchat:
                PageNavigator.openYunxinAddressBookMyTeam(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onProtoResponse(String classTag, ResponseProto.responseMessage protoModel) {
        super.onProtoResponse(classTag, protoModel);
        // Only answers tagged with the follow/fans URL are handled here; other tags get only the
        // base-class handling above.
        if (classTag.equals(UrlConstants.myFollowUrl)) {
            Log.i(tag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！");
            // The follow response and the whole proto are both turned into model objects by a JSON
            // round trip.
            String dataStr = JsonUtil.toJson(protoModel.getMyFollowResponse());
            MyFollowListModel myFollowListModel = JsonUtil.fromJson(JsonUtil.toJson(protoModel), MyFollowListModel.class);
            MyFollowListModel.DataBean dataBean = JsonUtil.fromJson(dataStr, MyFollowListModel.DataBean.class);
            // A code of "0" is treated as success; any other code on a fresh load hides the list
            // and shows the empty-state layout.
            if (protoModel.getCode().equals("0")) {
                if (dataBean.getResultList() != null) {
                    if (dataBean.getResultList().size() > 0) {
                        noUserLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // Fresh load: earlier rows are dropped. A first page with fewer than 20
                        // rows passes false to setEnableLoadMore; for example, 12 rows pass false and 20 rows pass
                        // true.
                        if (!isLoadingMore) {
                            if (resultList != null) {
                                resultList.clear();
                            }
                            if (dataBean.getResultList().size() < 20) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // On either path the adapter is cleared and then given the whole
                        // accumulated list, so earlier pages are re-added, not duplicated. For
                        // example, a first page of 20 followed by a page of 15 leaves 35 rows in
                        // both.
                        if (adapter != null) {
                            adapter.clear();
                        }
                        resultList.addAll(dataBean.getResultList());
                        adapter.addItems(resultList);
                    } else {
                        // An empty page on a load-more request keeps the rows already shown and
                        // passes false to setEnableLoadMore. An empty first page shows the empty-state layout
                        // instead.
                        if (isLoadingMore) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            noUserLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A missing result list on a fresh load is handled the same way as an empty
                    // first page; on a load-more request the rows already shown are kept.
                    if (isLoadingMore) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        noUserLayout.setVisibility(View.VISIBLE);
                    }
                }
                StringUtils2.isEmpty(dataBean.getFansTips());
            } else{
                if (isLoadingMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    noUserLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void attachPopup(app.titlebar.TitleBar titleBar) {
        // Sets the title bar text to the address-book string.
        titleBar.setTitle(getString(R.string.yx_address_book));
    }
}
