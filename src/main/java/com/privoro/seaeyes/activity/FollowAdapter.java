/*
 * Binds one followed user per row: the avatar, the nickname, an optional badge, a divider, and a
 * tap that opens that user's home page. It keeps the owning activity so it can read the activity's
 * resultList when deciding which row is last.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.UrlConstants;
import app.util.StringUtils2;

import java.util.List;

public class FollowAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {

    /**
     * Used only to read resultList. The divider rule is correct only while that list holds the
     * same rows as this adapter.
     */
    private final YunxinChatAddressBookActivity activity;

    public FollowAdapter(YunxinChatAddressBookActivity activity, Context context, List<MyFollowListModel.DataBean.ResultListBean> items, int itemLayout) {
        super(context, items, itemLayout);
        this.activity = activity;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder viewHolder, final MyFollowListModel.DataBean.ResultListBean bean, int position) {
        ImageView ivUser = (ImageView) viewHolder.getView(R.id.iv_user);
        ImageView ivCoachTag = (ImageView) viewHolder.getView(R.id.iv_coach_tag);
        TextView ivTvUser = (TextView) viewHolder.getView(R.id.tv_user);
        // A null avatar is replaced by an empty string before it is passed to the loader together
        // with the OSS base URL and the default avatar resource.
        String avatar = bean.getAvatar() == null ? "" : bean.getAvatar();
        AppUtil.loadImageWithRadius(ivUser, UrlConstants.ossBaseUrl, avatar,true,R.mipmap.image_ava);
        ivTvUser.setText(bean.getNickName());
        UserPrefs userPrefs = UserPrefs.getInstance(context);
        String userId = userPrefs.getUserId();
        // The badge is shown only when authIcon is non-empty. AppUtil.getVipBadgeIcon picks its
        // image resource from authIcon and the argument 2; otherwise the badge view is hidden.
        if (!StringUtils2.isEmpty(bean.getAuthIcon())) {
            ivCoachTag.setVisibility(View.VISIBLE);
            ivCoachTag.setImageResource(AppUtil.getVipBadgeIcon(bean.getAuthIcon(), 2));
        } else {
            ivCoachTag.setVisibility(View.GONE);
        }
        // The divider is hidden on the last row only. For example, with 5 users, position 4 gets
        // GONE and positions 0 to 3 get VISIBLE.
        viewHolder.setVisibility(R.id.v_line, activity.resultList.size() - 1 == position ? View.GONE : View.VISIBLE);
        viewHolder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when the row has no followUserId.
                if (!StringUtils2.isEmpty(bean.getFollowUserId())) {
                    PageNavigator.openPersonalHome(context, bean.getFollowUserId());
                }
            }
        });
    }

}
