/*
 * Opens a one-to-one chat with the tapped user. The id is the followed user's id when the
 * activity's searchType is "1" and the user id otherwise. An empty id does nothing.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.bean.FollowBean;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.utils.PageNavigator;

import org.litepal.LitePal;

public
class UserItemClickListener implements View.OnClickListener{
    private final SearchUserAdapter adapter;

    private final FollowBean.ResultListBean bean;

    public UserItemClickListener(SearchUserAdapter adapter, FollowBean.ResultListBean bean) {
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
        if (StringUtils2.isEmpty(userId)) return;
        // Before navigating, a local User row must exist for this id. If the LitePal query finds
        // none, one is saved from the bean's avatar, nickname, id and auth icon.
        User user2 = LitePal.where("userid = ?", userId)
                .findFirst(User.class);
        // A row is only ever created here, never updated, so an existing entry keeps its stored
        // nickname and avatar.
        if (user2 == null) {
            User user1 = new User(bean.getAvatar(),
                    bean.getNickName(),
                    userId,
                    bean.getAuthIcon());
            user1.save();

        }

        PageNavigator.openP2PChat(adapter.activity, userId);
    }
}
