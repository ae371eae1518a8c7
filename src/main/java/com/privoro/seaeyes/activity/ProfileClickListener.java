/*
 * Opens a user's personal home page when a search-result row is clicked, reading that row's bean
 * and the owning adapter's activity search type to choose which user id to use; nothing happens if
 * the chosen id is empty.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.bean.FollowBean;

import com.privoro.seaeyes.utils.PageNavigator;
import app.util.StringUtils2;

public class ProfileClickListener implements View.OnClickListener {
    private final SearchUserAdapter adapter;
    private final FollowBean.ResultListBean bean;

    public ProfileClickListener(SearchUserAdapter adapter, FollowBean.ResultListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String userId;
        // Search type "1" takes the followed user's id, and any other type takes the bean's own
        // user id.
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
