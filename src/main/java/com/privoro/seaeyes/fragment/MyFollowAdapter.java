/*
 * Binds each followed user into a row: avatar, nickname, follow button, optional badge and
 * description line, and a divider. The adapter keeps its fragment so binding can reuse the
 * fragment's avatar loader, resources, buildAuthText and followList, and so the click listeners
 * can write the fragment's shared follow state. Each bind makes new AvatarClickListener and
 * FollowClickListener objects that capture that row's bean.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.config.UrlConstants;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

public class MyFollowAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {
    final MyFollowFragment fragment;

    public MyFollowAdapter(MyFollowFragment fragment, Context context, List<MyFollowListModel.DataBean.ResultListBean> itemList, int layoutId) {
        super(context, itemList, layoutId);
        this.fragment = fragment;
    }

    /**
     * getAdapterContext and getHolderContext both return the same inherited field b_3, exposed
     * statically so the listener classes can get a Context.
     */
    public static Context getAdapterContext(MyFollowAdapter adapter) {
        return adapter.context;
    }

    public static Context getHolderContext(MyFollowAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean bean, int position) {

        ImageView ivUser = holder.getView(R.id.iv_user);
        ImageView ivCoachTag = holder.getView(R.id.iv_coach_tag);
        TextView tvUser = holder.getView(R.id.tv_user);
        TextView tvFollow = holder.getView(R.id.tv_follow);

        // A null avatar path is passed on as an empty string, and the loader gets the circle flag
        // and the image_ava placeholder.
        String avatar = bean.getAvatar() == null ? "" : bean.getAvatar();
        fragment.showAvatar(ivUser, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);

        tvUser.setText(bean.getNickName());

        // Button state: if isFollow is reported empty or is anything but 1, the button shows
        // S0534, unselected, with the add icon; if isFollow is 1, it shows S0553 when isItFollow
        // is also 1 and S0229 otherwise, selected and with no icon.
        if (StringUtils2.isEmpty(bean.getIsFollow())) {
            tvFollow.setText(fragment.getResources().getString(R.string.S0534));
            tvFollow.setSelected(false);

            Drawable icon = ContextCompat.getDrawable(fragment.getContext(), R.mipmap.icon_follow_add);
            // Bounds must be set before setCompoundDrawables, which draws with them; here they are
            // the icon's own minimum size.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvFollow.setCompoundDrawables(icon, null, null, null); //   加载图标
        } else {
            if (bean.getIsFollow() == 1) {
                if (bean.getIsItFollow() == 1) {
                    tvFollow.setText(fragment.getResources().getString(R.string.S0553));
                } else {
                    tvFollow.setText(fragment.getResources().getString(R.string.S0229));
                }
                tvFollow.setSelected(true);
                tvFollow.setCompoundDrawables(null, null, null, null);
            } else {
                tvFollow.setText(fragment.getResources().getString(R.string.S0534));
                tvFollow.setSelected(false);

                Drawable icon = ContextCompat.getDrawable(fragment.getContext(), R.mipmap.icon_follow_add);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                tvFollow.setCompoundDrawables(icon, null, null, null); //   加载图标
            }
        }

        // GONE is passed for tv_follow only on the row whose followUserId equals the signed-in
        // user's id; with no one signed in every row gets VISIBLE, and FollowClickListener then
        // sends a tap to login.
        String userId = UserPrefs.getInstance(context).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            holder.setVisibility(R.id.tv_follow, userId.equals(bean.getFollowUserId()) ? View.GONE : View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_follow, View.VISIBLE);
        }
        // With an auth icon, the nickname loses vertical centring because a description line
        // always follows; "official" shows the official label, and any other icon shows
        // buildAuthText of the row's auth list, which must then be non-null.
        if (!StringUtils2.isEmpty(bean.getAuthIcon())) {
            //  去除昵称垂直居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUser.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            tvUser.setLayoutParams(layoutParams);

            ivCoachTag.setVisibility(View.VISIBLE);
            int level = AppUtil.getVipBadgeIcon(bean.getAuthIcon(), 2);
            ivCoachTag.setImageResource(level);

            if (bean.getAuthIcon().equals("official")) {
                holder.setText(R.id.tv_desc, fragment.getContext().getResources().getString(R.string.label_official_account));
            } else {
                holder.setText(R.id.tv_desc, fragment.buildAuthText(bean.getAuth()));
            }
        } else {
            //  无简介时昵称垂直居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUser.getLayoutParams();
            // Without an icon, the nickname is centred only when there is no introduction, so an
            // empty introduction leaves a single centred line.
            if (TextUtils.isEmpty(bean.getIntroduction())) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
            tvUser.setLayoutParams(layoutParams);

            holder.setText(R.id.tv_desc, bean.getIntroduction());
            ivCoachTag.setVisibility(View.GONE);
        }

        // The divider gets GONE only on the last index of the fragment's followList, e.g. position
        // 4 when there are 5 rows.
        holder.setVisibility(R.id.v_line, fragment.getFollowList().size() - 1 == position ? View.GONE : View.VISIBLE);

        // 加载头像点击
        holder.setChildClickListener(R.id.iv_user, new AvatarClickListener(this, bean));
        // 加载关注状态点击
        holder.setChildClickListener(R.id.tv_follow, new FollowClickListener(this, bean));
    }
}
