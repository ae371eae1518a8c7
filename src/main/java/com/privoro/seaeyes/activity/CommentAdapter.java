/*
 * Binds top-level comments and, for each one with replies, a nested RecyclerView whose
 * ReplyAdapter shows a capped number of flattened replies. The cap comes from the comment's
 * showCount and the activity's per-row expanded flags. ShowMoreClickListener and
 * HideRepliesClickListener change those two values and call notifyDataSetChanged, so each rebind
 * works out the cap again from them.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConstants;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.CommentDetailsModel;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

public class CommentAdapter extends QuickRecyclerAdapter<CommentModel> {

    /**
     * The hosting activity, which the nested adapter and every listener reach through this field.
     */
    final ArticleDetailActivity activity;
    /**
     * Overwritten on each bind of a row that has replies, so it holds the replies of whichever row
     * was bound last; ShowMoreClickListener reads it through getReplies.
     */
    public List<CommentDetailsModel.NextNodesBean> replies;

    public CommentAdapter(ArticleDetailActivity activity, Context context, List<CommentModel> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    public static List<CommentDetailsModel.NextNodesBean> getReplies(CommentAdapter commentAdapter) {
        return commentAdapter.replies;
    }

    public static Context contextForIntent(CommentAdapter commentAdapter) {
        return commentAdapter.context;
    }

    public static Context contextForStart(CommentAdapter commentAdapter) {
        return commentAdapter.context;
    }

    /**
     * Binds one comment row; the nested list and its controls are set up only when the comment has
     * replies.
     */
    @Override
    public void bindItem(QuickRecyclerViewHolder holder, CommentModel item, int position) {
        ImageView ivUser = holder.getView(R.id.iv_user);
        ImageView ivCoachTag=holder.getView(R.id.iv_coach_tag);
        TextView tvContent=holder.getView(R.id.tv_commentContent);

        // The v_space view is shown only under the last row.
        if (position + 1 == getItemCount()) {
            holder.setVisibility(R.id.v_space, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.v_space, View.GONE);
        }
        // The rl_no_more footer appears only on the last row, and only when there are more than 10
        // comments. With 11 comments it shows at position 10; with 10 it never shows.
        if (getItemCount() > 10 && position + 1 == getItemCount()) {
            holder.setVisibility(R.id.rl_no_more, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.rl_no_more, View.GONE);
        }

        AppUtil.loadImageWithRadius(ivUser, UrlConstants.ossBaseUrl, item.getAvatar(), true, R.mipmap.image_ava);
        // getNextNodes() must not be null here, because size() is called before the null check
        // further down.
        holder.setVisibility(R.id.rl_child_comment, item.getNextNodes().size() > 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_nickname, item.getNickName());
        // When isCommentShown is true, the text becomes S0076 and the view is marked selected
        // on the next lines.
        holder.setText(R.id.tv_commentContent, activity.isCommentShown(item) ? context.getResources().getString(R.string.S0076) : item.getComment());
        holder.setText(R.id.tv_commentTime, item.getCreatedTime() != null ? AppUtil.formatRelativeDate(item.getCreatedTime().getTime()) : "");
        tvContent.setSelected(activity.isCommentShown(item));
        if (!StringUtils2.isEmpty(item.getAuthIcon())){
            ivCoachTag.setVisibility(View.VISIBLE);
            ivCoachTag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(),2));
        }else {
            ivCoachTag.setVisibility(View.GONE);
        }
        // The listeners are recreated on every bind so that they capture this row's item.
        holder.setChildClickListener(R.id.iv_user, new CommentAvatarClickListener(this, item));
        holder.setItemClickListener(new CommentContentClickListener(this, item));
        holder.setChildClickListener(R.id.tv_reply, new CommentReplyClickListener(this, item));
        TextView tvMore = (TextView) holder.getView(R.id.tv_more);
        TextView tvHide = (TextView) holder.getView(R.id.tv_hide);
        if (item.getNextNodes() != null && item.getNextNodes().size() > 0) {
            RecyclerView rvComment2 = (RecyclerView) holder.getView(R.id.rv_comment2);
            rvComment2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The replies are flattened with a false flag and stored in the shared field before
            // the nested adapter is built on them.
            replies = activity.flatRecursion(item.getNextNodes(), false);
            // Runs with the current row count before expandedFlags.get(position) is read
            // below.
            activity.addExpandedFlags(getData().size());
            ReplyAdapter replyAdapter = new ReplyAdapter(this, context, replies, R.layout.item_topic_details_rv_comment2);
            rvComment2.setAdapter(replyAdapter);
            int commentListSize = replies.size();
            int commentAllSize;
            // The collapsed path applies when there are more than 2 replies and the row is not
            // expanded. getRemainingCount(total, showCount) supplies the number formatted into
            // S0022 for the "more" link.
            if (replies.size() > 2 && !activity.expandedFlags.get(position)) {
                commentAllSize = activity.getRemainingCount(commentListSize, item.getShowCount());
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(String.format(context.getResources().getString(R.string.S0022),commentAllSize));
                // A nonzero showCount caps the list at that count, and the hide link appears once
                // more than 2 replies are shown. A showCount of 0 is the first bind or a reset
                // after hiding, so it is set to 2.
                if (item.getShowCount()!=0){
                    replyAdapter.setItemCountOverride(item.getShowCount());
                    tvHide.setVisibility(item.getShowCount()>2?View.VISIBLE:View.GONE);
                }else {
                    // For example, 5 replies with showCount 0 show 2 here. A "more" tap then sets
                    // showCount 5, which equals the total, so the row becomes expanded and the
                    // next bind takes the else branch.
                    replyAdapter.setItemCountOverride(2);
                    item.setShowCount(2);
                    tvHide.setVisibility(View.GONE);
                }
            } else {
                tvMore.setVisibility(View.GONE);
                tvHide.setVisibility(replies.size()>2?View.VISIBLE:View.GONE);
                replyAdapter.setItemCountOverride(replies.size());
            }

            // Refreshes the nested list so that the new item-count cap takes effect.
            replyAdapter.notifyDataSetChanged();

            tvMore.setOnClickListener(new ShowMoreClickListener(this, item, position));

            tvHide.setOnClickListener(new HideRepliesClickListener(this, position, item));

        }

    }
}
