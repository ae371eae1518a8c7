/*
 * Shows users matching a search keyword in a paged, pull-to-refresh list, and lets the viewer open
 * a profile or change follow state from each row. A search starts from initData, from a
 * SearchCommunityEvent or from a refresh gesture, and every reply comes back through
 * onProtoResponse, which branches on the request URL. Following takes two steps: the row click
 * saves the target in fields and asks about blacklisting, and only the blacklist reply sends the
 * follow. A successful follow reply posts a FollowStatusEvent, which rewrites the matching row's
 * isFollow and redraws the list.
 */
package com.privoro.seaeyes.fragment;

import app.account.ChatRequest;
import app.account.InformationRequester;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.SearchResult;
import com.privoro.seaeyes.bean.UserListBean;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.event.SearchCommunityEvent;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends BaseFragment {
    /**
     * Log tag, taken from the runtime class name.
     */
    public final String logTag = getClass().getSimpleName();
    public SmartRefreshLayout refreshLayout;
    public ProgressLinearLayout progressLayout;
    public RecyclerView recyclerView;
    public ChatRequest followPresenter;
    public UserApiClient userPresenter;
    public QuickRecyclerAdapter adapter;
    public List<UserListBean> userList;
    /**
     * Offset sent with each search. A value of 0 makes the reply replace the list, and any other
     * value makes it append. Load-more sets it to the number of rows already shown, so 20 rows
     * give an offset of 20.
     */
    public int pageIndex = 0;
    public String keyword;
    public Activity hostActivity;
    /**
     * Target of the last follow click. It is read again when the blacklist reply arrives, because
     * the follow request is only sent then.
     */
    public String currentUserId;
    public InformationRequester searchPresenter;
    /**
     * Set by the follow click. It is reused for the login redirect and for the statistics call
     * inside the blacklist dialog.
     */
    public String trackEvent;//埋点使用
    /**
     * isFollow of the clicked row as it was before the click. The follow reply posts it in a
     * FollowStatusEvent.
     */
    public int followStatus = 0;
    public String followUserId;


    /**
     * The keyword is stored on the field and in the arguments. initData sends the first search
     * with it at offset 0.
     */
    public static SearchUserFragment newInstance(String keyword) {
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        hostActivity = getActivity();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        progressLayout = view.findViewById(R.id.progressLinearLayout);
        recyclerView = view.findViewById(R.id.rv_user);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // All three presenters receive this fragment, and their replies arrive in onProtoResponse.
        userPresenter = new UserApiClient(this, hostActivity);
        followPresenter = new ChatRequest(this, hostActivity);
        searchPresenter = new InformationRequester(this, hostActivity);
    }

    /**
     * 接收EventBus传递过来的关注状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(FollowStatusEvent event) {
        if (event == null || TextUtils.isEmpty(event.getFollowId())) {
            return;
        }
        // The event carries the status from before the click, so inverting it gives the new one. A
        // follow on a row with isFollow 0 posts 0, and the row becomes 1.
        updateFollowStatus(event.isFollow() == 1 ? 0 : 1, event.getFollowId());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A fresh list is handed to the adapter below.
        userList = new ArrayList<>();
        adapter = new QuickRecyclerAdapter<UserListBean>(getHostActivity(), userList, R.layout.activity_my_follow_recycler_item) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, final UserListBean item, int position) {
                String ava, isFollow;
                ImageView userIv, vipIv;
                TextView followTV;
                int isItFollow;
                userIv = (ImageView) holder.getView(R.id.iv_user);
                vipIv = (ImageView) holder.getView(R.id.iv_coach_tag);
                followTV = (TextView) holder.getView(R.id.tv_follow);
                //头像
                ava = item.getAvatar() == null ? "" : item.getAvatar();
                SearchUserFragment.this.loadImage(userIv, UrlConstants.ossBaseUrl, ava, true, R.mipmap.image_ava);
                //用户名
                holder.setText(R.id.tv_user, item.getNickName());
                // isFollow 1 shows a selected label with no icon: the mutual text when isItFollow
                // is also 1, otherwise the plain followed text. Every other case shows the
                // unselected follow label with an add icon.
                if (!StringUtils2.isEmpty(item.getIsFollow())) {
                    if (item.getIsFollow() == 1) {
                        //判断是否是关注用户，如果是，显示互相关注
                        isItFollow = item.getIsItFollow();
                        if (isItFollow == 1) {
                            isFollow = getResources().getString(R.string.S0553);
                        } else {
                            isFollow = getResources().getString(R.string.S0229);
                        }
                        followTV.setText(isFollow);
                        followTV.setSelected(true);
                        followTV.setCompoundDrawables(null, null, null, null);
                    } else {
                        followTV.setSelected(false);
                        followTV.setText(getResources().getString(R.string.S0534));
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_follow_add);
                        // setCompoundDrawables draws a drawable only with bounds, so they are set
                        // to its minimum size here.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        followTV.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    followTV.setText(getResources().getString(R.string.S0534));
                    followTV.setSelected(false);
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_follow_add);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    followTV.setCompoundDrawables(drawable, null, null, null);
                }

                // The follow button is hidden on the viewer's own row. With no stored user id, the
                // visibility is left as it is.
                String userId = UserPrefs.getInstance(context).getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    holder.setVisibility(R.id.tv_follow, userId.equals(item.getUserId()) ? View.GONE : View.VISIBLE);
                }

                // The badge is visible only when authIcon is not empty, and its image comes from
                // AppUtil.getVipBadgeIcon.
                if (!StringUtils2.isEmpty(item.getAuthIcon())) {
                    vipIv.setVisibility(View.VISIBLE);
                    vipIv.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(), 2));
                } else {
                    vipIv.setVisibility(View.GONE);
                }

                holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a userId open nothing.
                        if (StringUtils2.isEmpty(item.getUserId())) {
                            return;
                        }
                        PageNavigator.openPersonalHome(getActivity(), item.getUserId());
                    }
                });

                holder.setChildClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is saved in fields before any request, because the replies
                        // come back later through onProtoResponse and need it.
                        followStatus = item.getIsFollow();
                        followUserId = item.getUserId();
                        currentUserId = item.getUserId();
                        String userId = UserPrefs.getInstance(getContext()).getUserId();
                        trackEvent = "\u57cb\u70b9-\u641c\u7d22\u7ed3\u679c-\u5173\u6ce8\u6309\u94ae";
                        // Without a logged-in id, or without a target id, the viewer is sent to
                        // login instead.
                        if (StringUtils2.isEmpty(userId) || StringUtils2.isEmpty(currentUserId)) {
                            PageNavigator.openLoginForResult(SearchUserFragment.this, trackEvent);
                        } else {
                            // An already followed user goes through showFollowConfirmDialog. Any other
                            // user is first checked against the blacklist, and the follow waits
                            // for that reply.
                            if (item.getIsFollow() == 1) {
                                userPresenter.showFollowConfirmDialog(getActivity(), currentUserId, trackEvent);
                            } else {
                                followPresenter.isBlacklisted(currentUserId, 2);
                            }
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // First page, at offset 0.
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        searchPresenter.searchResult(keyword, "user", pageIndex);
        setupRefresh();
    }

    /**
     * 接收搜索内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchCommunityEvent(SearchCommunityEvent event) {
        if (event == null) {
            return;
        }
        Log.i(logTag, String.format("SearchCommunityEvent 11 "));
        // An empty keyword clears the rows and sends no search.
        if (StringUtils2.isEmpty(event.getKeyword())) {
            userList.clear();
            adapter.clear();
            return;
        }
        keyword = event.getKeyword();
        Log.i(logTag, String.format("SearchCommunityEvent 22 keyword=%1$s", keyword));
        // Resetting the offset makes the reply replace the current rows rather than append.
        pageIndex = 0;
        searchPresenter.searchResult(keyword, "user", 0);
    }

    /**
     * Sets isFollow on the first row whose userId equals id, then redraws the whole list. An empty
     * list, or no match, changes nothing.
     */
    public final void updateFollowStatus(int follow, String id) {
        if (userList.size() == 0) {
            return;
        }
        for (UserListBean post : userList) {
            if (post.getUserId().equals(id)) {
                post.setIsFollow(follow);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * onRefresh restarts the search at offset 0. onLoadMore asks for the next rows, using the count already shown
     * as the offset.
     */
    public final void setupRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (searchPresenter != null) {
                    pageIndex = 0;
                    searchPresenter.searchResult(keyword, "user", pageIndex);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (searchPresenter != null) {
                    pageIndex = adapter.getData().size();
                    searchPresenter.searchResult(keyword, "user", pageIndex);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 99 repeats the search, with the current keyword from
        // offset 0.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 99:
                pageIndex = 0;
                searchPresenter.searchResult(keyword, "user", pageIndex);
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseProtoMessage) {
        super.onProtoResponse(url, responseProtoMessage);
        if (url.equals(UrlConstants.searchResultUrl)) {
            String protoJson = JsonUtil.toJson(responseProtoMessage);
            SearchResult result = JsonUtil.fromJson(protoJson, SearchResult.class);
            int count;
            if (result.isSuccess()) {
                List<UserListBean> userList = result.getData().getUserList();
                // An offset of 0 replaces the field and the adapter contents with the reply list.
                // The empty-state view is shown when that list has no rows.
                if (pageIndex == 0) {
                    this.userList = userList;
                    adapter.clear();
                    adapter.addItems(this.userList);
                    refreshLayout.finishRefresh();
                    count = userList.size();
                    if (count > 0) {
                        progressLayout.showContent();
                    } else {
                        progressLayout.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
                    }
                } else {
                    // Later pages are added to both the field and the adapter.
                    this.userList.addAll(userList);
                    adapter.addItems(userList);
                    refreshLayout.finishLoadMore();
                }
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // The keyboard is hidden after every search reply, whether it succeeded or not.
            KeyboardUtils.hideKeyboard(getActivity());
        } else if (url.equals(UrlConstants.followInformationUrl)) {
            String protoJson = JsonUtil.toJson(responseProtoMessage);
            NetworkResult request = JsonUtil.fromJson(protoJson, NetworkResult.class);
            // The status saved at click time is posted, and onFollowStatusEvent inverts it to the
            // new state.
            if (request.isSuccess()) {
                EventBus.getDefault().post(new FollowStatusEvent(followStatus, followUserId));
            }
        } else if (url.equals(UrlConstants.isBlacklistUrl)) {
            ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(responseProtoMessage), ProtoDataResult.class);
            double isBlackOther = result.getData().getIsBlack();
            Log.i(logTag, "onClick() isBlackOther=" + isBlackOther);
            // Any value other than 1.0 follows at once. At 1.0 a confirm dialog appears, and the
            // follow, along with its statistics call, is sent only if confirmed.
            if (isBlackOther != 1.0) {
                userPresenter.follow(currentUserId);
            } else {
                DialogBean dialogBean = new DialogBean();
                dialogBean.setContentText(getString(R.string.S0572)).setPositiveText(getString(R.string.S0097));
                AppUtil.showCustomDialog(hostActivity, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            UmengStatistics.getInstance(hostActivity).trackUserFollowClick(trackEvent);
                            userPresenter.follow(currentUserId);
                        }
                    }
                });
            }
        }
    }
}
