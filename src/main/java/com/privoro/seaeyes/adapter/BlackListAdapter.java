/*
 * Binds users for either a blacklist or a shield list, chosen by isBlackMode, with avatar,
 * nickname, a coach tag and an action label. The mode picks both the flag read from each item and
 * the pair of strings shown.
 */
package com.privoro.seaeyes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.BlackListModel;
import com.privoro.seaeyes.utils.AppUtil;

import app.config.UrlConstants;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.StringUtils2;

public class BlackListAdapter extends BaseQuickAdapter<BlackListModel.DataBean, BaseViewHolder> {

    public boolean isBlackMode;

    public BlackListAdapter(List<BlackListModel.DataBean> data, boolean isBlackMode) {
        super(R.layout.activity_my_follow_recycler_item, data);
        this.isBlackMode = isBlackMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull BlackListModel.DataBean item) {
        ImageView ivUser = holder.getView(R.id.iv_user);
        ImageView ivCoach = holder.getView(R.id.iv_coach_tag);
        TextView tvFollow = holder.getView(R.id.tv_follow);

        // A null avatar becomes an empty path, so loadImageWithRadius gets a string together with
        // the image_ava resource.
        String logo = item.getAvatar() == null ? "" : item.getAvatar();

        AppUtil.loadImageWithRadius(ivUser,UrlConstants.ossBaseUrl,logo,true,R.mipmap.image_ava);

        holder.setText(R.id.tv_user, item.getNickName());

        // The coach tag shows only for authIcon "coach"; every other case hides it explicitly, so
        // recycled rows do not keep it.
        if (!StringUtils2.isEmpty(item.getAuthIcon())) {
            if (item.getAuthIcon().equals("coach")) {
                ivCoach.setVisibility(View.VISIBLE);
                ivCoach.setImageDrawable(
                        this.getContext().getDrawable(R.mipmap.icon_coach_tag_12));
            } else {
                ivCoach.setVisibility(View.GONE);
            }
        } else {
            ivCoach.setVisibility(View.GONE);
        }

        // If the item is already blacklisted or shielded, the label offers the undo action and the
        // view is selected; otherwise it offers the action. Both branches remove compound
        // drawables.
        boolean isOperate = isBlackMode ? item.isBlack() : item.isScreened();

        if (isOperate) {
            tvFollow.setText(
                    getContext().getString(
                            isBlackMode ? R.string.S0573 : R.string.label_unshield));
            tvFollow.setCompoundDrawables(null, null, null, null);
            tvFollow.setSelected(true);
        } else {
            tvFollow.setText(
                    getContext().getString(isBlackMode ? R.string.S0562 : R.string.label_shield));
            tvFollow.setCompoundDrawables(null, null, null, null);
            tvFollow.setSelected(false);
        }
    }
}
