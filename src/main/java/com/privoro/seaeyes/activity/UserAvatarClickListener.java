/*
 * Opens the tapped user's personal home page, using the followed user's id when searchType is "1"
 * and the user id otherwise. Nothing happens for an empty id. The adapter's context is used to
 * start the page.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.bean.FollowBean;
import com.privoro.seaeyes.utils.PageNavigator;

public class UserAvatarClickListener implements View.OnClickListener {
    private final SearchUserAdapter adapter;
    private final FollowBean.ResultListBean bean;

    public UserAvatarClickListener(SearchUserAdapter adapter, FollowBean.ResultListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        String userId;
        if (adapter.activity.searchType.equals("1")) {
            userId = bean.getFollowUserId();
        } else {
            userId = bean.getUserId();
        }
        if (!StringUtils2.isEmpty(userId)) {
            PageNavigator.openPersonalHome(SearchUserAdapter.getAdapterContext(adapter), userId);
        }
    }
}
