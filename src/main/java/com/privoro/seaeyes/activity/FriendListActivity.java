/*
 * Shows the current user's followed users as a paged list and lets a tap on a row open a
 * one-to-one chat with that user. onInitData builds the two request clients and the adapter, then
 * asks for the first page at offset 0. Pull-to-refresh resets the offset, and load-more advances
 * it by pageSize. Results come back through onProtoResponse, which either replaces or appends rows
 * depending on isRefresh. A row tap stores chatId and asks for IM accounts, and the create-account
 * response then routes to the chat page for that id.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatRequest;
import app.account.UserApiClient;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import app.config.UrlConstants;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.util.JsonUtil;
import app.util.StringUtils2;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Anonymous and nested static listeners reach private state through the static accessors at the
 * end of the class rather than directly.
 */
public class FriendListActivity extends AppActivity implements View.OnClickListener {

    private TitleBar titleBar;

    private TextView iv_search;
    private RecyclerView rv_followed;
    /**
     * Rows handed to the adapter; a pull-to-refresh or first page clears it, while a load-more
     * keeps earlier rows and appends the new page.
     */
    private ArrayList<MyFollowListModel.DataBean.ResultListBean> list = new ArrayList<>();
    private Activity context;
    private SmartRefreshLayout refreshLayout;
    private QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> adapter;
    /**
     * Paging offset sent with every follow-list request: reset to 0 by pull-to-refresh and raised
     * by pageSize on each load-more.
     */
    private int offset = 0;
    /**
     * Size of the last non-empty page received; it starts equal to pageSize so the first load-more
     * is allowed before any reply arrives.
     */
    private int count = 20;
    private int pageSize = 20;
    private int fansCount;
    private String searchKey;
    private ProgressLinearLayout progressLinearLayout;
    /**
     * True after onLoadMore and false after onRefresh; onProtoResponse uses it to choose between
     * replacing and appending rows.
     */
    private boolean isRefresh = false;
    /**
     * Follow-list replies are parsed only while this equals "1".
     */
    private String type = "1";
    private String userId;
    /**
     * When true, the next non-empty page clears list before appending and then resets this to
     * false.
     */
    private boolean isRemove;
    private UserApiClient followPresenter;
    private String logTag = getClass().getSimpleName();
    private ChatRequest imPresenter;
    /**
     * Empty until a row is tapped; the create-account reply opens a chat only when this is
     * non-empty.
     */
    private String chatId = "";

    @Override
    public Object getContentLayout() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        followPresenter = new UserApiClient(this,this);
        imPresenter = new ChatRequest(this,this);
        // The adapter keeps this activity so its click listeners can set chatId and reach
        // imPresenter.
        adapter = new FriendListAdapter(this,getActivity(),list,R.layout.activity_my_follow_recycler_item);
        // Needs rv_followed already found in initViewListeners, or this call would throw a
        // NullPointerException.
        rv_followed.setAdapter(adapter);
        Log.i(logTag,"===> a 222");
        offset = 0;
        iniLister();
        // First page request, sent with offset 0 and the current keyword, type and user id.
        followPresenter.getMyFollow(offset,searchKey,type,userId);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        context = this;
        iv_search = view.findViewById(R.id.tv_search);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLinearLayout = view.findViewById(R.id.progressLinearLayout);
        rv_followed = view.findViewById(R.id.rv_bottom_follow);
        rv_followed.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        // Nested scrolling is turned off so the surrounding refresh layout handles the drag
        // gestures.
        rv_followed.setNestedScrollingEnabled(false);
        iniLister();
        setAutoRegisterNetwork(false);

    }

    private void iniLister() {
        iv_search.setOnClickListener(this);
        // One listener handles both pull-to-refresh and load-more; both paths send the same
        // request and differ only in the offset and in the isRefresh flag they set.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新回调
                setLoadingMore(FriendListActivity.this, false);
                setPageOffset(FriendListActivity.this, 0);
                // Offset 0 together with isRefresh false makes the reply replace the whole list.
                getFollowPresenter(FriendListActivity.this).getMyFollow(getPageOffset(FriendListActivity.this),getKeyword(FriendListActivity.this),getFollowType(FriendListActivity.this),getUserId(FriendListActivity.this));
                // The animation is closed after a fixed 2000 ms, whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                setLoadingMore(FriendListActivity.this, true);
                // A short last page means nothing is left: if the last reply held 12 rows, 12 <
                // 20, so no request is sent and no-more-data is shown.
                if (getLoadedCount(FriendListActivity.this) < getPageSize(FriendListActivity.this)) {
                    ToastUtils2.showInfoDialog(getResources().getString(R.string.S0109));
                    refreshLayout.finishLoadMoreWithNoMoreData();//结束加载，关闭加载动画
                } else {
                    // With a full page, for example offset 20 and pageSize 20, the next request
                    // asks from offset 40.
                    setPageOffset(FriendListActivity.this, getPageOffset(FriendListActivity.this)+ getPageSize(FriendListActivity.this));
                    getFollowPresenter(FriendListActivity.this).getMyFollow(getPageOffset(FriendListActivity.this),getKeyword(FriendListActivity.this),getFollowType(FriendListActivity.this),getUserId(FriendListActivity.this));
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });
    }

    private void showEmptyView() {
        progressLinearLayout.showEmpty(R.mipmap.icon_no_login, getString(R.string.S0306));
        //判断是否切换了夜间模式
        boolean isChangeSkin = UserPrefs.getInstance(context).isChangeSkin();
        // A true isChangeSkin picks the white background, and a false one picks the night
        // background.
        progressLinearLayout.setEmptyBackground(getResources().getColor(isChangeSkin ? R.color.color_white : R.color.color_night_deep_bg));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 99){
            // A successful return for request 99 reloads the list at the current offset, without
            // resetting it.
            followPresenter.getMyFollow(offset,searchKey,type,userId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) { // 搜索我的关注用户
            PageNavigator.openSearchUser(this, "1");
        }
    }

    @Override
    public void onProtoResponse(String response, ResponseProto.responseMessage message) {
        super.onProtoResponse(response, message);
        // Only the follow-list and create-account replies are handled here; other responses go
        // only to the superclass.
        if (response.equals(UrlConstants.myFollowUrl)) {
            Log.i(logTag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！");

            if (type.equals("1")) {
                // The proto message is turned into JSON and then read as MyFollowListModel.
                MyFollowListModel bean = JsonUtil.fromJson(JsonUtil.toJson(message), MyFollowListModel.class);
                if (bean.isSuccess()) {
                    if(bean.getData().getResultList() != null){
                        if (bean.getData().getResultList().size() > 0){
                            // Records the page size so that onLoadMore can tell whether a further
                            // page may exist.
                            count = bean.getData().getResultList().size();
                            progressLinearLayout.showContent();
                            // setEnableLoadMore gets true when the page is full, for example
                            // 20 >= 20.
                            refreshLayout.setEnableLoadMore(bean.getData().getResultList().size() >= pageSize);
                            refreshLayout.setEnableRefresh(true);
                            // For a first page or a pull-to-refresh, old rows are dropped and
                            // setEnableLoadMore is set again from the page length before
                            // finishRefresh is called.
                            if (!isRefresh){
                                if (list != null){list.clear();}
                                if (bean.getData().getResultList().size() < pageSize){
                                    refreshLayout.setEnableLoadMore(false);
                                }else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                refreshLayout.finishRefresh();
                            }else {

                                refreshLayout.finishLoadMore();
                            }
                            if (isRemove) {
                                if (list != null){list.clear();}
                                isRemove = false;
                            }
                            // The adapter is emptied and refilled from the full list, so on
                            // load-more it shows the earlier rows followed by the new page.
                            if(adapter != null){adapter.clear();}
                            list.addAll(bean.getData().getResultList());
                            adapter.addItems(list);
                        }else {
                            // An empty page turns setEnableLoadMore off, and setEnableRefresh too
                            // unless it follows a load-more. After a load-more it also calls
                            // finishLoadMore, and otherwise it shows the empty view.
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableRefresh(isRefresh);

                            if (isRefresh){
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableLoadMore(false);
                            }else {
                                showEmptyView();
                            }
                        }

                    }else {
                        // A null result list and a failed reply both end in the empty view.
                        showEmptyView();
                    }
                    StringUtils2.isEmpty(bean.getData().getFansTips());

                }else{
                    showEmptyView();
                }
            }
        }
        else if (response.equals(UrlConstants.createImAccountUrl)) {
            Log.i("999999999","创建网易云信账户成功");
            NetworkResult customResult = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            if (customResult.isSuccess()) {
                // Navigation happens only after a row tap has set chatId, and chat_account_id
                // carries that followed user's id.
                if(!chatId.isEmpty()){
                    //启动原生跳转
                    XKitRouter.withKey("imkit://chat/p2pChat.page").withParam("chat_account_id", chatId).withContext(this).navigate();
                }
            }else {
                // The "" prefix turns a null message into the text "null" rather than a
                // NullPointerException.
                ToastUtils2.showDialogMessage("" + customResult.getMsg());
            }
        }
    }

    /**
     * Binds each followed user to a row. A row tap starts a chat, and an avatar tap opens that
     * user's profile.
     */
    public static class FriendListAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {

        private final FriendListActivity activity;
        public FriendListAdapter(FriendListActivity activity,Context context, List<MyFollowListModel.DataBean.ResultListBean> dataList, int layoutResId) {
            super(context, dataList, layoutResId);
            this.activity = activity;
        }

        /**
         * Lets the static listeners reach the adapter's context field.
         */
        private static Context getContext(FriendListAdapter adapter){
            return adapter.context;
        }

        @Override
        public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean bean,
                            int position) {
            ImageView iv_user = holder.getView(R.id.iv_user);
            ImageView iv_coach_tag = holder.getView(R.id.iv_coach_tag);
            // A null avatar becomes "" before loading, with image_ava as the placeholder.
            String nickIcon = bean.getAvatar() == null ? "" : bean.getAvatar();

            AppUtil.loadImageWithRadius(iv_user, UrlConstants.ossBaseUrl, nickIcon, true,R.mipmap.image_ava);

            holder.setText(R.id.tv_user, bean.getNickName());
            // The follow button in the shared row layout is always hidden in this list.
            holder.setVisibility(R.id.tv_follow, View.GONE);
            // The badge is shown only when authIcon is non-empty, and its icon comes from
            // AppUtil.getVipBadgeIcon with argument 2.
            if (!StringUtils2.isEmpty(bean.getAuthIcon())) {
                iv_coach_tag.setVisibility(View.VISIBLE);
                iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(bean.getAuthIcon(),2));
            } else {
                iv_coach_tag.setVisibility(View.GONE);
            }
            // Each holder gets new listeners bound to the row's bean, so a recycled view acts on
            // the row it currently shows.
            holder.setItemClickListener(new ChatClickListener(this,bean));
            holder.setChildClickListener(R.id.iv_user, new ProfileClickListener(this, bean));

        }

        private static class ProfileClickListener implements View.OnClickListener {
            private MyFollowListModel.DataBean.ResultListBean bean;
            private FriendListAdapter adapter;
            public ProfileClickListener(FriendListAdapter adapter,MyFollowListModel.DataBean.ResultListBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }
            @Override
            public void onClick (View v){
                // Does nothing when followUserId is empty.
                if (!StringUtils2.isEmpty(bean.getFollowUserId())){PageNavigator.openPersonalHome(getContext(adapter), bean.getFollowUserId());}
            }
        }

        private static class ChatClickListener implements View.OnClickListener {
            private MyFollowListModel.DataBean.ResultListBean bean;
            private FriendListAdapter adapter;
            public ChatClickListener(FriendListAdapter adapter,MyFollowListModel.DataBean.ResultListBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }
            @Override
            public void onClick (View v){
                // Without a follow user id there is nothing to chat with, so the tap is ignored.
                if (StringUtils2.isEmpty(bean.getFollowUserId())){return;}
                // The chat user is looked up in the local LitePal table by userid, and is saved
                // from the row's data only if no record exists yet.
                User user = LitePal.where("userid = ?",bean.getFollowUserId()).findFirst(User.class);
                if (user == null){
                    user = new User(bean.getAvatar(),bean.getNickName(),bean.getFollowUserId(),bean.getAuthIcon());
                    user.save();
                }
                // chatId must be set before the request so that the create-account reply knows
                // which chat to open.
                setChatAccountId(adapter.activity,bean.getFollowUserId());
                ArrayList<String> getImAccountList = new ArrayList<>();
                getImAccountList.add(bean.getFollowUserId());
                // Sends a one-element list holding this user's id; the reply arrives at
                // onProtoResponse as createImAccountUrl.
                getImPresenter(adapter.activity).createImAccounts(getImAccountList);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        this.titleBar = titleBar;
        // Sets the title bar text from string S0557.
        titleBar.setTitle(getResources().getString(R.string.S0557));
    }

    private static ChatRequest getImPresenter(FriendListActivity activity){
        return activity.imPresenter;
    }
    private static String getUserId(FriendListActivity activity){
        return activity.userId;
    }
    private static int getPageSize(FriendListActivity activity){
        return activity.pageSize;
    }
    private static int getPageOffset(FriendListActivity activity){
        return activity.offset;
    }
    private static int getLoadedCount(FriendListActivity activity){
        return activity.count;
    }
    private static String getKeyword(FriendListActivity activity){
        return activity.searchKey;
    }
    private static String getFollowType(FriendListActivity activity){
        return activity.type;
    }
    private static UserApiClient getFollowPresenter(FriendListActivity activity){
        return activity.followPresenter;
    }
    private static void setChatAccountId(FriendListActivity activity,String chatId) {
        activity.chatId = chatId;
    }
    /**
     * True marks a load-more in progress, and false marks a pull-to-refresh.
     */
    private static void setLoadingMore(FriendListActivity activity, boolean moreCount) {
        activity.isRefresh = moreCount;
    }
    private static void setPageOffset(FriendListActivity activity, int loadedCount) {
        activity.offset = loadedCount;
    }
}
