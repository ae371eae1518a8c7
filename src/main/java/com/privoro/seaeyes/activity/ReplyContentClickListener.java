/*
 * Handles a tap on a nested reply's body by opening the same action menu that top-level comments
 * use. It fills the menu from the reply's author id, nickname, text and id, and reaches the
 * activity through the parent CommentAdapter.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.CommentDetailsModel;

public class ReplyContentClickListener implements View.OnClickListener {
    private final ReplyAdapter replyAdapter;
    private final CommentDetailsModel.NextNodesBean bean;

    public ReplyContentClickListener(ReplyAdapter replyAdapter, CommentDetailsModel.NextNodesBean bean) {
        this.replyAdapter = replyAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // isNodeVisibleFor is the same check that makes ReplyAdapter show a replacement string;
        // when it is true the tap is ignored.
        if (replyAdapter.commentAdapter.activity.isReplyShown(bean)) {
            return;
        }
        replyAdapter.commentAdapter.activity.showCommentActionMenu(bean.getUserId(),
                bean.getNickName(),
                bean.getComment(),
                bean.getId()
        );

    }
}
