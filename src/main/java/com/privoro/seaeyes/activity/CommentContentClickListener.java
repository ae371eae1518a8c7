/*
 * Handles a tap on the body of a top-level comment by opening the activity's action menu with the
 * comment's author id, nickname, text and comment id.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.CommentModel;

public class CommentContentClickListener implements View.OnClickListener {
    private final CommentAdapter commentAdapter;
    private final CommentModel model;

    public CommentContentClickListener(CommentAdapter commentAdapter, CommentModel model) {
        this.commentAdapter = commentAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // When isCommentShown is true, the tap is ignored. CommentAdapter shows a replacement
        // string instead of the text under the same condition.
        if (commentAdapter.activity.isCommentShown(model)) {
            return;
        }

        commentAdapter.activity.showCommentActionMenu(model.getUserId(),
                model.getNickName(),
                model.getComment(),
                model.getId()
        );

    }
}
