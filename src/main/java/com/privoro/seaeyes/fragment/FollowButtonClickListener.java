/*
 * Handles a tap on the follow button of one followed-user row. It first copies the row's follow
 * state, target user id and a tracking label onto the adapter's fragment. The fragment's copies
 * then pick one of three paths: confirm an unfollow, run a blacklist check, or open login.
 */
package com.privoro.seaeyes.fragment;

import android.view.View;

import com.privoro.seaeyes.model.MyFollowListModel;

import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.PageNavigator;
import app.util.StringUtils2;

public class FollowButtonClickListener implements View.OnClickListener {
    private final MyFollowAdapter adapter;
    private final MyFollowListModel.DataBean.ResultListBean item;

    public FollowButtonClickListener(MyFollowAdapter adapter,
                                     MyFollowListModel.DataBean.ResultListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.setResetList(true);
        String loginId = UserPrefs.getInstance(MyFollowAdapter.getAdapterContext(adapter)).getUserId();
        //已登录则处理关注，否则跳转登录
        adapter.fragment.setFollowState(item.getIsFollow());
        adapter.fragment.setFollowUserId(item.getFollowUserId());
        adapter.fragment.setTrackLabel("埋点-TA的关注-关注按钮");
        // The target id is read back from the fragment rather than the row, so the value just
        // stored is the one tested.
        if (!StringUtils2.isEmpty((Object) loginId) && !StringUtils2.isEmpty((Object) adapter.fragment.getFollowUserId())){
            if (adapter.fragment.getFollowState() == 1){
                //对于已关注按钮的点击处理
                adapter.fragment.getFollowPresenter().showFollowConfirmDialog(adapter.fragment.getHostActivity(), adapter.fragment
                        .getFollowUserId(),adapter.fragment.getTrackLabel());
            }else {
                // Not yet followed: the blacklist check runs first, passing the fragment's own
                // user id and the code 2.
                adapter.fragment.getUserActionPresenter().isBlacklisted(adapter.fragment
                        .getUserId(),2);
            }
        }else {
            // Reached when the stored login id or the target id is empty, so a row without a
            // target id also leads to login.
            PageNavigator.openLoginForResult(adapter.fragment.getHostActivity(),adapter.fragment.getTrackLabel());
        }

    }
}
