/*
 * Handles a tap on a followed-user row. If the row has no follow user id, nothing happens.
 * Otherwise the user is cached in the LitePal database when no row with that userid exists yet.
 * The details screen for that id then opens from the adapter's activity.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.model.MyFollowListModel;

import app.analytics.Navigator;
import m.datetime.ObjectUtils;

import org.litepal.LitePal;

public class FollowItemClickListener implements View.OnClickListener {

    private final MyFollowListModel.DataBean.ResultListBean bean;

    private final FriendListAdapter adapter;

    public FollowItemClickListener(FriendListAdapter adapter, MyFollowListModel.DataBean.ResultListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // An empty id stops here, so nothing is saved and nothing is opened.
        if (ObjectUtils.isEmpty((Object) bean.getFollowUserId())) {
            return;
        }
        // 本地数据库中没有该用户时保存一份
        User user = LitePal.where("userid = ?",bean.getFollowUserId()).findFirst(User.class);
        // A second tap on the same row finds the saved user and skips the insert.
        if(user==null){
            user = new User(bean.getAvatar(),bean.getNickName(),bean.getFollowUserId(),bean.getAuthIcon());
            user.save();
        }
        Navigator.openDiveShopDetails(adapter.activity, bean.getFollowUserId());
    }
}
