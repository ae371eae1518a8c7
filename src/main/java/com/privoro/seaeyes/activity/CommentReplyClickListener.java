/*
 * Starts a reply to a top-level comment. After two guard checks it opens the activity's comment
 * dialog aimed at the comment's author id and comment id.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.CommentModel;

public class CommentReplyClickListener implements View.OnClickListener {
    private final CommentAdapter commentAdapter;
    private final CommentModel model;

    public CommentReplyClickListener(CommentAdapter commentAdapter, CommentModel model) {
        this.commentAdapter = commentAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored under the same condition that makes CommentAdapter show a replacement
        // string for the text.
        if (commentAdapter.activity.isCommentShown(model)) {
            return;
        }
        // A false result from the login check stops the reply; what the user sees in that case is
        // decided inside the activity.
        if (!commentAdapter.activity.ensureLoggedIn()) {
            return;
        }

        commentAdapter.activity.showCommentDialog(true,
                model.getUserId(),
                model.getId()
        );
    }
}
