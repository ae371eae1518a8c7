/*
 * Fills each row of a second-level comment list with avatar, nickname, relative time, comment text
 * and an optional coach badge, and opens the replier's personal home when the avatar is tapped.
 * The activity kept from construction supplies strings, colors and drawables and also starts the
 * next screen. Replies get their text from buildReplyText.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.config.UrlConstants;
import app.util.StringUtils2;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.model.CommentDetailsModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

/**
 * @Description: 二级评论
 */
public class ChildCommentAdapter extends QuickRecyclerAdapter<CommentDetailsModel.NextNodesBean> {

    public Activity activity;

    public ChildCommentAdapter(Activity activity, List<CommentDetailsModel.NextNodesBean> values) {
        super(activity, values, R.layout.item_topic_details_rv_comment2);
        this.activity = activity;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, CommentDetailsModel.NextNodesBean bean, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_user);
        ImageView label = (ImageView) holder.getView(R.id.iv_coach_tag);
        AppUtil.loadImageWithRadius(imageView, UrlConstants.ossBaseUrl, bean.getReplyAvatar(), true, R.mipmap.image_ava);

        // An empty nickname falls back to the S0355 string, and a null createdTime leaves the time
        // blank instead of being formatted.
        holder.setText(R.id.tv_nickname, bean.getNickName().equals("") ? activity.getString(R.string.S0355) : bean.getNickName());
        holder.setText(R.id.tv_commentTime, bean.getCreatedTime() != null ? AppUtil.formatRelativeDate(bean.getCreatedTime().getTime()) : "");
        // Status "0" wins over everything: S0077 replaces the text and the next step dims it to
        // white_alpha_20. Otherwise replies get the styled prefix and plain comments show as they
        // are.
        CharSequence commentContent = bean.getStatus().equals("0") ? activity.getString(R.string.S0077) : !bean.isReply() ? bean.getComment()
                : buildReplyText(activity, bean.getToNickName(), bean.getComment());
        holder.setText(R.id.tv_commentContent, commentContent);
        holder.setTextColor(R.id.tv_commentContent, activity.getResources().getColor(bean.getStatus().equals("0") ?
                R.color.white_alpha_20 : R.color.white_alpha_80));

        // Both branches set visibility because rows are recycled; without the GONE branch, a row
        // reused from a coach's reply would keep the badge.
        if (!StringUtils2.isEmpty(bean.getAuthIcon()) && bean.getAuthIcon().equals("coach")) {
            label.setVisibility(View.VISIBLE);
            label.setImageDrawable(activity.getDrawable(R.mipmap.icon_coach_tag_6));
        } else {
            label.setVisibility(View.GONE);
        }

        holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // PersonalHomeActivity receives the user id under the "followUserId" key.
                bundle.putString("followUserId", bean.getUserId());
                Intent intent = new Intent();
                intent.setClass(activity, PersonalHomeActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Appends S0091, then the nickname with the white_alpha_40 color chained right after it, then
     * a full-width colon and the comment. A nickname "Ann" with the comment "hi" ends up as S0091
     * + "Ann：hi".
     */
    public CharSequence buildReplyText(Activity activity, String nickName, String comment) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils = spanUtils.append(activity.getString(R.string.S0091))
                .append(nickName).setForegroundColor(activity.getResources().getColor(R.color.white_alpha_40))
                .append("：" + comment);
        return spanUtils.create();
    }
}
