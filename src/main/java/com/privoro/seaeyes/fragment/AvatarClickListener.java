/*
 * Opens the personal home page of the user on a follow-list row when its avatar is tapped, using
 * the adapter's context; a row with an empty followUserId does nothing.
 */
package com.privoro.seaeyes.fragment;

import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;

public class AvatarClickListener implements View.OnClickListener {
    private final MyFollowListModel.DataBean.ResultListBean bean;
    private final MyFollowAdapter adapter;

    public AvatarClickListener(MyFollowAdapter adapter, MyFollowListModel.DataBean.ResultListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (!StringUtils2.isEmpty(bean.getFollowUserId())) {
            PageNavigator.openPersonalHome(MyFollowAdapter.getAdapterContext(adapter), bean.getFollowUserId());
        }
    }
}
