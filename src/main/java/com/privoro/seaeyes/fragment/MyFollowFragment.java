/*
 * Shows a paged list of the accounts a user follows and lets each row's follow button change that
 * relationship. newInstance picks whose list to load, initView finds the views and builds the two
 * request clients, and initData then wires MyFollowAdapter and the refresh callbacks, so initView
 * must run first. Server replies arrive in onProtoResponse, which branches on the request URL:
 * list pages refill followList, a follow reply builds a FollowStatusEvent, and a blacklist check
 * decides whether to follow at once or only after a confirm dialog. FollowClickListener stores
 * followState, followUserId and trackLabel here before it fires a request, and the reply handlers
 * read them back.
 */
package com.privoro.seaeyes.fragment;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.account.ChatRequest;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyFollowFragment extends BaseFragment {

    private final String tag = this.getClass().getSimpleName();

    private Activity activity;
    // 列表
    private RecyclerView recyclerView;
    /**
     * Whose follow list is requested; set only by newInstance, which falls back to the signed-in
     * user when no uid is given.
     */
    private String userId;

    /**
     * Set by FollowClickListener after a follow tap so the next successful list reply empties
     * followList before adding rows, instead of adding them to rows from before the change.
     */
    private boolean resetList;

    private MyFollowAdapter adapter;
    /**
     * This same list object is handed to MyFollowAdapter and read by it for the divider rule, so
     * it is cleared and refilled in place and never replaced.
     */
    private ArrayList<MyFollowListModel.DataBean.ResultListBean> followList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;

    /**
     * Offset sent with each list request: 0 on pull-to-refresh and, on load-more, the number of
     * rows the adapter already holds, e.g. 20 after one full page.
     */
    private int pageIndex = 0;
    /**
     * True while a load-more request is outstanding; onProtoResponse uses it to keep earlier rows
     * and to keep the list visible when a page comes back empty.
     */
    private boolean loadingMore = false;
    /**
     * 类型:1-我关注的
     */
    private String listType = "1";
    private UserApiClient followPresenter;
    private ChatRequest userActionPresenter;

    /**
     * followState, followUserId and trackLabel describe the row whose follow button was last
     * pressed; FollowClickListener writes them before its request and the follow or blacklist
     * reply reads them, so a second tap before the reply overwrites them.
     */
    private int followState = 0;
    private String followUserId;
    private String trackLabel;


    /**
     * Example: newInstance(null) loads the signed-in user's own follow list, while
     * newInstance("42") loads the list of user 42.
     */
    public static MyFollowFragment newInstance(String uid) {

        MyFollowFragment fragment = new MyFollowFragment();

        String userId = UserPrefs.getInstance(MyApplication.getContext()).getUserId();

        fragment.userId = uid == null ? userId : uid;

        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_my_follow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Relies on recyclerView and refreshLayout set in initView; the adapter is given
        // followList itself, so that list's contents are what it shows.
        adapter = new MyFollowAdapter(this, getHostActivity(), followList, R.layout.item_rv_follow_fans);

        recyclerView.setAdapter(adapter);

        setupRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        activity = getActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.ll_no_user);

        recyclerView = view.findViewById(R.id.rv_bottom_follow);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        // Both clients are created here, so requestFollowList has to guard against being called
        // before initView has run.
        followPresenter = new UserApiClient(this, activity);
        userActionPresenter = new ChatRequest(this, activity);
    }

    // 构建认证身份文案
    public final String buildAuthText(List<MyFollowListModel.AuthListBean> authList) {
        // Joins each entry as "orgName levelName" with " | " between entries and nothing after the
        // last; e.g. entries (A, L1) and (B, L2) give "A L1 | B L2", an empty list gives "", and
        // authList must not be null because size() is called on it.
        StringBuilder authStringBuilder = new StringBuilder();
        for (int i = 0; i < authList.size(); i++) {
            MyFollowListModel.AuthListBean auth = authList.get(i);
            authStringBuilder.append(auth.getOrgName()).append(" ").append(auth.getLevelName());
            if (i + 1 != authList.size()) {
                authStringBuilder.append(" ");
                authStringBuilder.append("|");
                authStringBuilder.append(" ");
            }
        }

        return authStringBuilder.toString();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 99 reloads the current page; other codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    followPresenter.getMyFollow(pageIndex, userId, listType,null);

                    if (getFragmentManager().getFragments() != null) {
                        if (getFragmentManager().getFragments().size() > 0) {
                            MyFansFragment fansFragment = (MyFansFragment) getFragmentManager().getFragments().get(1);
                            followPresenter.getMyFollow(pageIndex, userId, listType,null);
                        }
                    }
                    break;
            }
        }
    }
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);

        // Replies are told apart only by request URL; a URL matching none of the three branches
        // gets only the superclass handling above.
        if (url.equals(UrlConstants.myFollowUrl)) {
            Log.i(tag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 "
                    + "已收到应答！");

            if (listType.equals("1")) {
                // Both the whole response and its follow payload are turned into JSON and parsed
                // back; only dataBean, built from the payload, drives the list.
                String resultResponse = JsonUtil.toJson(response.getMyFollowResponse());

                String result = JsonUtil.toJson(response);

                MyFollowListModel followListModel = JsonUtil.fromJson(result, MyFollowListModel.class);
                MyFollowListModel.DataBean dataBean = JsonUtil.fromJson(resultResponse,
                        MyFollowListModel.DataBean.class);

                // Code "0" means success; any other code, like a null result list, hides the list
                // and shows the empty view, while an empty page does so only on a first page.
                if (response.getCode().equals("0")) {
                    if (dataBean.getResultList() != null) {
                        if (dataBean.getResultList().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            // A first page replaces the rows; a page of fewer than 20 rows, e.g.
                            // 7, passes false to setEnableLoadMore and one of 20 or more passes true.
                            if (!loadingMore) {
                                if (followList != null) followList.clear();

                                if (dataBean.getResultList().size() < 20) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }

                            // 取消关注或关注后, 需要更新关注列表
                            if (resetList) {
                                if (followList != null) {
                                    followList.clear();
                                }
                                resetList = false;
                            }

                            if (adapter != null) {
                                adapter.clear();
                            }
                            // On load-more without resetList, followList still holds the earlier
                            // rows, so the new ones are added after them before the list is passed
                            // to the adapter's replaceItems.
                            followList.addAll(dataBean.getResultList());
                            adapter.replaceItems(followList);
                        } else {
                            // An empty load-more page keeps the rows already shown and passes
                            // false to setEnableLoadMore; only an empty first page switches to the empty view.
                            if (loadingMore) {
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableLoadMore(false);
                            } else {

                                refreshLayout.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    StringUtils2.isEmpty(dataBean.getFansTips());
                } else {

                    refreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if (url.equals(UrlConstants.followInformationUrl)) {
            // The event carries followState as it was before the request, i.e. the row's isFollow
            // read when its button was pressed, together with that row's user id.
            if (response.getCode().equals("0")) {
                EventBus.getDefault().post(new FollowStatusEvent(followState, followUserId));
            }
        } else if (url.equals(UrlConstants.isBlacklistUrl)) {
            String isBlack = JsonUtil.toJson(response);
            ProtoDataResult protoDataResult = JsonUtil.fromJson(isBlack, ProtoDataResult.class);

            // Any isBlack other than 1, including 0, follows straight away; exactly 1 first asks
            // for confirmation.
            double isBlackOther = protoDataResult.getData().getIsBlack();
            Log.i(tag, "onClick() isBlackOther=" + isBlackOther);
            if (isBlackOther != 1) {
                followPresenter.follow(followUserId);

            } else {
                DialogBean bean = new DialogBean();
                bean.setContentText(getString(R.string.S0572))
                        .setPositiveText(getString(R.string.S0097));

                AppUtil.showCustomDialog(activity, bean, new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {
                        // Declining the dialog sends nothing, so the row keeps its current follow
                        // state; confirming records a follow-click statistic with trackLabel
                        // before following.
                        if (confirm) {
                            // 友盟
                            UmengStatistics.getInstance(activity).trackUserFollowClick(trackLabel);

                            followPresenter.follow(followUserId);
                        }
                    }
                });

            }
        }
    }

    /**
     * 重新请求关注列表
     */
    public void requestFollowList() {
        // The client is created on demand so this can be called before initView has built it; the
        // request reuses the current pageIndex and listType.
        if (followPresenter == null) {
            followPresenter = new UserApiClient(this, activity);
        }
        followPresenter.getMyFollow(pageIndex, userId, listType, null);
    }
    // update FollowState
    public void updateFollowState(int followState, String followUserId) {
        // Only the first row whose followUserId matches is updated and the whole list redrawn; an
        // empty list or no match changes nothing, and each row's followUserId must be non-null for
        // the comparison.
        if (followList.size() == 0) return;
        Log.i("FollowAndFansActivity", followList.size() + "<---followList.size()");
        for (MyFollowListModel.DataBean.ResultListBean bean : followList) {
            if (bean.getFollowUserId().equals(followUserId)) {
                bean.setIsFollow(followState);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * showAvatar and the package-private getters and setters below let MyFollowAdapter and its
     * click listeners, which are separate classes in this package, reach the fragment's avatar
     * loader and shared follow state.
     */
    void showAvatar(ImageView imageView, String baseUrl, String path, boolean circle, int placeholderRes) {
        loadImage(imageView, baseUrl, path, circle, placeholderRes);
    }

    ArrayList<MyFollowListModel.DataBean.ResultListBean> getFollowList() {
        return followList;
    }

    String getUserId() {
        return userId;
    }

    UserApiClient getFollowPresenter() {
        return followPresenter;
    }

    ChatRequest getUserActionPresenter() {
        return userActionPresenter;
    }

    int getFollowState() {
        return followState;
    }

    String getFollowUserId() {
        return followUserId;
    }

    String getTrackLabel() {
        return trackLabel;
    }

    void setResetList(boolean resetList) {
        this.resetList = resetList;
    }

    void setFollowState(int followState) {
        this.followState = followState;
    }

    void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    void setTrackLabel(String trackLabel) {
        this.trackLabel = trackLabel;
    }

    /**
     * Must run after initView because it uses refreshLayout; onRefresh handles pull-to-refresh by
     * restarting at offset 0, and onLoadMore handles load-more by using the current row count as offset.
     */
    public final void setupRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // loadingMore is cleared before the request so the reply replaces the rows instead
                // of keeping them.
                loadingMore = false;
                pageIndex = 0;
                followPresenter.getMyFollow(pageIndex, userId, listType,null);

                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadingMore = true;
                // The offset is the number of rows already held, e.g. 40 after two full pages, so
                // the next request starts right after them.
                pageIndex = adapter.getData().size();
                followPresenter.getMyFollow(pageIndex, userId, listType,null);

                refreshLayout.finishLoadMore(2000);
            }
        });
    }
}
