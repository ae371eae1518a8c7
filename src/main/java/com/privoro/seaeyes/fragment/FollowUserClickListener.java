/*
 * Opens the followed user's personal home page when a row of the follow list is tapped, using the
 * adapter's context.
 */
package com.privoro.seaeyes.fragment;

import android.view.View;

import com.privoro.seaeyes.model.MyFollowListModel;

import com.privoro.seaeyes.utils.PageNavigator;
import app.util.StringUtils2;

public class FollowUserClickListener implements View.OnClickListener {
    private final MyFollowAdapter adapter;
    private final MyFollowListModel.DataBean.ResultListBean item;

    public FollowUserClickListener(MyFollowAdapter adapter,
                                   MyFollowListModel.DataBean.ResultListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Rows with an empty follow-user id ignore the tap, and nothing is opened.
        if (!StringUtils2.isEmpty((Object) item.getFollowUserId())){
            PageNavigator.openPersonalHome(MyFollowAdapter.getAdapterContext(adapter),item.getFollowUserId());
        }
    }
}
