/*
 * Handles a tap on a row's follow button by storing that row's state in the fragment and then
 * choosing a request. A user who is not signed in, or a row with no followUserId, is sent to
 * login; a row already followed (isFollow 1) goes through showFollowConfirmDialog; any other state first
 * runs a blacklist check, whose reply the fragment handles.
 */
package com.privoro.seaeyes.fragment;

import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

public class FollowClickListener implements View.OnClickListener {
    private final MyFollowListModel.DataBean.ResultListBean bean;
    private final MyFollowAdapter adapter;

    public FollowClickListener(MyFollowAdapter adapter, MyFollowListModel.DataBean.ResultListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Set first so that the next list reply rebuilds followList from scratch and does not add
        // to the old rows.
        adapter.fragment.setResetList(true);

        String userId = UserPrefs.getInstance(MyFollowAdapter.getHolderContext(adapter)).getUserId();

        // These values must be stored before any request below, because the fragment's reply
        // handler reads them back and does not receive them with the reply.
        adapter.fragment.setFollowState(bean.getIsFollow());
        adapter.fragment.setFollowUserId(bean.getFollowUserId());
        adapter.fragment.setTrackLabel("埋点-TA的关注-关注按钮");

        if (StringUtils2.isEmpty(userId) || StringUtils2.isEmpty(adapter.fragment.getFollowUserId())) {
            PageNavigator.openLoginForResult(adapter.fragment.getHostActivity(), adapter.fragment.getTrackLabel());
        } else {
            // 已关注
            if (adapter.fragment.getFollowState() == 1) {
                adapter.fragment.getFollowPresenter().showFollowConfirmDialog(adapter.fragment.getActivity(), adapter.fragment.getFollowUserId(), adapter.fragment.getTrackLabel());
            } else {
                // 查看是否拉黑
                adapter.fragment.getUserActionPresenter().isBlacklisted(adapter.fragment.getUserId(), 2);
            }
        }
    }
}
