/*
 * Binds each fan entry to one list row: the avatar is loaded through the owning fragment, then the
 * nickname, the follow button's text and background, the description line and the divider are set.
 * Click listeners for the avatar and the follow button are attached on every bind. The row layout
 * also shifts the nickname's vertical alignment depending on whether an auth icon or an
 * introduction is present. The adapter relies on the fragment's resultList for the last-row check,
 * so that list must match the adapter's data.
 */
package com.privoro.seaeyes.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.MyFansListModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import app.config.ApiUrls;
import app.analytics.AppPreferences;
import m.datetime.ObjectUtils;

public class FansListAdapter extends QuickRecyclerAdapter<MyFansListModel.DataBean.ResultListBean> {

    /**
     * Used for avatar loading, string resources, auth text and the list size, so the adapter
     * cannot bind rows without it.
     */
    public final MyFansFragment fragment;

    public FansListAdapter(MyFansFragment fragment, Context context, List data, int layoutResId) {
        super(context, data, layoutResId);
        this.fragment = fragment;
    }

    // 供点击监听器获取适配器的上下文
    public Context getHostContext() {
        return context;
    }

    @Override
    public void convert(QuickRecyclerViewHolder viewHolder, MyFansListModel.DataBean.ResultListBean model, int position) {
        ImageView ivUser=viewHolder.getView(R.id.iv_user);
        ImageView ivCoachTag=viewHolder.getView(R.id.iv_coach_tag);
        TextView tvUser=viewHolder.getView(R.id.tv_user);


        // A null avatar becomes an empty path, so the loader always gets a non-null string and can
        // fall back to the placeholder drawable.
        String avatar = model.getAvatar() == null ? "" : model.getAvatar();
        fragment.loadAvatar(ivUser, ApiUrls.imageBaseUrl, avatar, true, R.drawable.image_ava);
        tvUser.setText(model.getNickName());

        // Checked before the comparison below, because comparing a null value with 1 would fail on
        // unboxing; an empty value gets the same text and background as any value other than 1.
        if (ObjectUtils.isEmpty(model.getIsFollow())) {
            viewHolder.setText(R.id.tv_follow, fragment.getResources().getString(R.string.S0534));
            viewHolder.setBackgroundResource2(R.id.tv_follow, R.drawable.shape_rectangle_round_button_bg_blue);
        } else {//已关注
            if (model.getIsFollow() == 1) {
                if(model.getIsItFollow()==1){//互相关注
                    viewHolder.setText(R.id.tv_follow, fragment.getResources().getString(R.string.S0553));
                }else{
                    viewHolder.setText(R.id.tv_follow, fragment.getResources().getString(R.string.S0229));
                }

                viewHolder.setBackgroundResource2(R.id.tv_follow, R.drawable.shape_rectangle_round_button_bg_gray_border_gray);
            } else {
                viewHolder.setText(R.id.tv_follow, fragment.getResources().getString(R.string.S0534));
                viewHolder.setBackgroundResource2(R.id.tv_follow, R.drawable.shape_rectangle_round_button_bg_blue);

            }
        }
        // When no user id is stored, the follow button's visibility is left as it was; otherwise
        // it is hidden only on the user's own row.
        String userId= AppPreferences.getInstance(context).getUserId();
        if(!TextUtils.isEmpty(userId)){
            viewHolder.setVisibility(R.id.tv_follow,userId.equals(model.getUserId())?View.GONE:View.VISIBLE);
        }

        if (!ObjectUtils.isEmpty((Object) model.getAuthIcon())) {
            ((RelativeLayout.LayoutParams) tvUser.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            tvUser.requestLayout();
            ivCoachTag.setVisibility(View.VISIBLE);
            ivCoachTag.setImageResource(AppUtil.getAuthIconResId(model.getAuthIcon(), 2));
            // The "official" icon gets a fixed label; any other icon has its text built by the
            // fragment from the auth value.
            if(model.getAuthIcon().equals("official")) {
                viewHolder.setText(R.id.tv_desc, fragment.getContext().getResources().getString(R.string.label_official_account));
            }else{
                viewHolder.setText(R.id.tv_desc, fragment.buildAuthText(model.getAuth()));
            }
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvUser.getLayoutParams();
            // Without an auth icon, the nickname is centered only when there is no introduction
            // below it.
            if (TextUtils.isEmpty(model.getIntroduction())) {
                params.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            }

            tvUser.setLayoutParams(params);
            viewHolder.setText(R.id.tv_desc, model.getIntroduction());
            ivCoachTag.setVisibility(View.GONE);

        }

        // The divider is hidden only on the last row: with 5 entries, position 4 hides it and
        // positions 0 to 3 show it.
        viewHolder.setVisibility(R.id.v_line, fragment.resultList.size() - 1 == position ? View.GONE : View.VISIBLE);

        // New listeners are created on every bind, so a recycled row acts on the model it
        // currently shows.
        viewHolder.setOnClickListenerById(R.id.iv_user, new AvatarClickListener(this,model));
        // 关注/取消关注按钮
        viewHolder.setOnClickListenerById(R.id.tv_follow, new FollowClickListener(this,model));

    }
}
