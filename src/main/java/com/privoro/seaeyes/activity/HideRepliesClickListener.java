/*
 * Collapses a comment's reply list. It clears the row's expanded flag and resets showCount to 0,
 * then rebinds the list. On rebind, CommentAdapter treats 0 as unset and goes back to showing two
 * replies with showCount 2.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.CommentModel;

public class HideRepliesClickListener implements View.OnClickListener {
    private final CommentAdapter commentAdapter;
    private final int position;
    private final CommentModel model;

    public HideRepliesClickListener(CommentAdapter commentAdapter, int position, CommentModel model) {
        this.commentAdapter = commentAdapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        commentAdapter.activity.expandedFlags.set(position, false);
        model.setShowCount(0);

        commentAdapter.activity.commentAdapter.notifyDataSetChanged();
    }


}
