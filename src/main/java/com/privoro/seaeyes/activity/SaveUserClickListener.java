/*
 * Starts a peer-to-peer chat with the user in a clicked search-result row, first making sure a
 * local database row exists for that user. It picks the id from the row's bean the same way the
 * profile click does, using the activity's search type.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.bean.FollowBean;
import com.privoro.seaeyes.bean.db.User;

import com.privoro.seaeyes.utils.PageNavigator;
import app.util.StringUtils2;

import org.litepal.LitePal;

public class SaveUserClickListener implements View.OnClickListener {
    private final SearchUserAdapter adapter;
    private final FollowBean.ResultListBean bean;

    public SaveUserClickListener(SearchUserAdapter adapter, FollowBean.ResultListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String userId;
        if (adapter.activity.searchType.equals("1")) {
            userId = bean.getFollowUserId();
        } else {
            userId = bean.getUserId();
        }
        // An empty id stops here, so neither the lookup, the insert nor the chat navigation
        // happens.
        if (StringUtils2.isEmpty(userId)) {
            return;
        }
        // 存储用户信息到数据库
        User user = LitePal.where("userid = ?", userId).findFirst(User.class);
        // A new row is saved only when no row with this userid exists, so repeated clicks add no
        // duplicates and leave an existing row's avatar and nickname as they were.
        if (user == null) {
            // 把该用户存入到数据库
            user = new User(bean.getAvatar(), bean.getNickName(), userId, bean.getAuthIcon());
            user.save();
        }
        // This runs for both found and newly created users.
        PageNavigator.openP2PChat(adapter.activity, userId);
    }
}
