/*
 * Expands more nested replies of one comment by raising the comment's showCount, then rebinds the
 * whole comment list. When every reply is shown, it sets the row's expanded flag so that
 * CommentAdapter switches to showing all replies.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import com.privoro.seaeyes.model.CommentModel;

public class ShowMoreClickListener implements View.OnClickListener {
    private final CommentAdapter commentAdapter;
    private final CommentModel model;
    private final int position;

    public ShowMoreClickListener(CommentAdapter commentAdapter, CommentModel model, int position) {
        this.commentAdapter = commentAdapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The size comes from the adapter's replies field, which the most recent bind that had
        // replies overwrote. With 12 or more replies, showCount grows by whatever getPageNumberFor
        // returns for the total and the current count. With fewer, everything is shown at once;
        // for example, 8 replies with showCount 2 become showCount 8.
        if (CommentAdapter.getReplies(commentAdapter).size()>=12) {
            int count=model.getShowCount();
            count+=commentAdapter.activity.getNextLoadCount(CommentAdapter.getReplies(commentAdapter).size(),model.getShowCount()) ;
            model.setShowCount(count);
        }else {
            model.setShowCount(CommentAdapter.getReplies(commentAdapter).size());
        }

        // Once showCount equals the total (8 == 8 above), the row is marked expanded and the next
        // bind hides the "more" link.
        if (CommentAdapter.getReplies(commentAdapter).size()==model.getShowCount()){
            commentAdapter.activity.expandedFlags.set(position, true);
        }
        commentAdapter.activity.commentAdapter.notifyDataSetChanged();
    }
}
