/*
 * Binds each followed-user entry to a row. It loads the avatar against the CDN base URL, shows the
 * nickname and hides the follow button. The auth badge shows only when an auth icon is set. Each
 * row gets two listeners that share this adapter and the bean: one on the whole row opens the
 * user's details, and a separate one goes on the avatar view.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import app.config.ApiUrls;
import m.datetime.ObjectUtils;

public class FriendListAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {
    /**
     * Public so the row listeners can reach the owning activity for navigation.
     */
    public final FriendListActivity activity;

    public FriendListAdapter(FriendListActivity activity, Context context, List<MyFollowListModel.DataBean.ResultListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    public static Context getAdapterContext(FriendListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void convert(QuickRecyclerViewHolder helper, MyFollowListModel.DataBean.ResultListBean bean, int position) {
        ImageView userImg = (ImageView) helper.getView(R.id.iv_user);
        ImageView tagImg = (ImageView) helper.getView(R.id.iv_coach_tag);
        // A null avatar is passed to the loader as an empty string rather than null.
        String author = bean.getAvatar() == null ? "" : bean.getAvatar();
        AppUtil.loadImage(userImg, ApiUrls.cdnBaseUrl, author, true, R.drawable.image_ava);
        helper.setText(R.id.tv_user, bean.getNickName());
        helper.setVisibility(R.id.tv_follow, View.GONE);
        if (!ObjectUtils.isEmpty((Object) bean.getAuthIcon())) {
            tagImg.setVisibility(View.VISIBLE);
            tagImg.setImageResource(AppUtil.getAuthIconRes(bean.getAuthIcon(), 2));
        } else {
            tagImg.setVisibility(View.GONE);
        }
        // New listeners are made on every bind, so a recycled row always acts on the bean bound to
        // it now.
        helper.setOnClickListener(new FollowItemClickListener(this, bean));
        helper.setOnClickListenerById(R.id.iv_user, new AvatarClickListener(this, bean));
    }
}
