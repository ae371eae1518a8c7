/*
 * Starts a reply to a nested reply. It applies the same two guards as CommentReplyClickListener,
 * then opens the activity's comment dialog aimed at the reply's author and reply id.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.CommentDetailsModel;

public class ReplyReplyClickListener implements View.OnClickListener {
    private final ReplyAdapter replyAdapter;
    private final CommentDetailsModel.NextNodesBean bean;

    public ReplyReplyClickListener(ReplyAdapter replyAdapter, CommentDetailsModel.NextNodesBean bean) {
        this.replyAdapter = replyAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Ignored when isNodeVisibleFor is true, the same condition under which ReplyAdapter
        // replaces the reply's text.
        if (replyAdapter.commentAdapter.activity.isReplyShown(bean)) {
            return;
        }
        if (!replyAdapter.commentAdapter.activity.ensureLoggedIn()) {
            return;
        }

        // The arguments match the top-level reply path, so one dialog handles both levels; only
        // the ids differ.
        replyAdapter.commentAdapter.activity.showCommentDialog(true,
                bean.getUserId(),
                bean.getId()
        );
    }
}
