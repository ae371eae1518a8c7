/*
 * Opens a followed user's personal home page when a search result row is tapped, using the
 * adapter's context and the row's follow user id.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;

    public class ItemClickListener implements View.OnClickListener {
        /*
          搜索结果条目的点击监听
         */
        private final SearchResultAdapter adapter;
        private final MyFollowListModel.DataBean.ResultListBean bean;//数据bean

        public ItemClickListener(SearchResultAdapter adapter, MyFollowListModel.DataBean.ResultListBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        /*
        用户点每条记录，显示用户详细信息
         */
        @Override
        public void onClick(View v) {
            // Rows whose follow user id is empty do nothing when tapped.
            if (!StringUtils2.isEmpty(bean.getFollowUserId())) {
                PageNavigator.openPersonalHome(SearchResultAdapter.getContext(adapter), bean.getFollowUserId());
            }
        }
    }
