/*
 * Binds the flattened nested replies under one top-level comment into rows showing avatar,
 * nickname, relative time, text and a badge. Each bind attaches fresh avatar, body and reply
 * listeners that capture the row's item. Strings, visibility checks and the night-mode preference
 * all come from the activity reached through the owning CommentAdapter.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.UrlConstants;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.CommentDetailsModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

public class ReplyAdapter extends QuickRecyclerAdapter<CommentDetailsModel.NextNodesBean> {

    /**
     * The owning adapter, through which the listeners and bindItem reach the
     * ArticleDetailActivity.
     */
    final CommentAdapter commentAdapter;

    public ReplyAdapter(CommentAdapter commentAdapter, Context context, List<CommentDetailsModel.NextNodesBean> data, int layoutId) {
        super(context, data, layoutId);
        this.commentAdapter = commentAdapter;
    }

    /**
     * Both accessors return the same adapter context. ReplyAvatarClickListener uses this one as
     * the Intent's source and the other to start the activity.
     */
    public static Context contextForAvatar(ReplyAdapter replyAdapter) {
        return replyAdapter.context;
    }

    public static Context contextForStart(ReplyAdapter replyAdapter) {
        return replyAdapter.context;
    }

    /**
     * Rows are bound in the order of the list CommentAdapter flattened. How many of them appear is
     * capped separately by setItemCountOverride in CommentAdapter.
     */
    @Override
    public void bindItem(QuickRecyclerViewHolder holder, CommentDetailsModel.NextNodesBean item, int position) {
        ImageView ivUser = holder.getView(R.id.iv_user);
        ImageView ivCoachTag=holder.getView(R.id.iv_coach_tag);
        AppUtil.loadImageWithRadius(ivUser, UrlConstants.ossBaseUrl, item.getReplyAvatar(), true, R.mipmap.image_ava);
        // An empty nickname falls back to string S0355. getNickName() must not return null,
        // because equals is called on it.
        holder.setText(R.id.tv_nickname, item.getNickName().equals("") ? commentAdapter.activity.getString(R.string.S0355) : item.getNickName());
        // A null creation time leaves the time field blank rather than formatting it.
        holder.setText(R.id.tv_commentTime, item.getCreatedTime() != null ? AppUtil.formatRelativeDate(item.getCreatedTime().getTime()) : "");
        // The text is chosen in three ways: S0077 when isNodeVisibleFor is true, the plain comment
        // when the item is not a reply, and otherwise the activity's buildCommentLabel built from
        // the target's nickname and the comment.
        holder.setText(R.id.tv_commentContent, commentAdapter.activity.isReplyShown(item) ? commentAdapter.activity.getString(R.string.S0077) :(!item.isReply() ? item.getComment() :commentAdapter.activity.buildCommentLabel(item.getToNickName(),item.getComment())));

        // isChangeSkin picks the dimmed colour: black_alpha_30 when it is true, white_alpha_30
        // when it is false. The colour is applied only to rows whose text was replaced above.
        boolean isNight = UserPrefs.getInstance(commentAdapter.activity).isChangeSkin();
        TextView tvContent = holder.getView(R.id.tv_commentContent);
        if (tvContent.getTag(R.id.tv_commentContent) == null) {
            tvContent.setTag(R.id.tv_commentContent, tvContent.getTextColors());
        }
        if (commentAdapter.activity.isReplyShown(item)) {
            holder.setTextColor(R.id.tv_commentContent, isNight ? context.getResources().getColor(R.color.black_alpha_30) : context.getResources().getColor(R.color.white_alpha_30));
        } else {
            tvContent.setTextColor((ColorStateList) tvContent.getTag(R.id.tv_commentContent));
        }
        // A non-empty auth icon shows a badge through getVipBadgeIcon with argument 3, where
        // top-level comments pass 2. An empty icon hides the view.
        if (!StringUtils2.isEmpty(item.getAuthIcon())){
            ivCoachTag.setVisibility(View.VISIBLE);
            ivCoachTag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(),3));
        }else {
            ivCoachTag.setVisibility(View.GONE);
        }
        // The listeners are recreated on every bind, so a recycled holder always acts on the item
        // it currently shows.
        holder.setChildClickListener(R.id.iv_user, new ReplyAvatarClickListener(this, item));
        holder.setItemClickListener(new ReplyContentClickListener(this, item));
        holder.setChildClickListener(R.id.tv_reply, new ReplyReplyClickListener(this, item));
    }
}
