/*
 * Click handler for one follow row: when the row's followUserId is not empty it opens that user's
 * personal home page, using the context held by the MyFollowAdapter that created it; an empty id
 * makes the click do nothing.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;

/**
 * 搜索-我的关注项点击事件监听
 */
public class FollowClickListener implements View.OnClickListener {
    MyFollowAdapter myFollowAdapter;
    MyFollowListModel.DataBean.ResultListBean resultListBean;

    public FollowClickListener(MyFollowAdapter myFollowAdapter, MyFollowListModel.DataBean.ResultListBean resultListBean) {
        this.myFollowAdapter = myFollowAdapter;
        this.resultListBean = resultListBean;
    }

    @Override
    public void onClick(View view) {
        if (!StringUtils2.isEmpty(resultListBean.getFollowUserId())) {
            PageNavigator.openPersonalHome(MyFollowAdapter.contextOf(myFollowAdapter), resultListBean.getFollowUserId());
        }
    }
}
