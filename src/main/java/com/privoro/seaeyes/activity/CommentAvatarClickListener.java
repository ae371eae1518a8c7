/*
 * Opens the personal home screen of a top-level comment's author when its avatar is tapped. The
 * comment's user id goes into the Intent under "followUserId", and the adapter's context is used
 * both as the Intent's source and to start the activity.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.StringUtils2;

import com.privoro.seaeyes.model.CommentModel;

public class CommentAvatarClickListener implements View.OnClickListener {
    private final CommentAdapter commentAdapter;
    private final CommentModel model;

    public CommentAvatarClickListener(CommentAdapter commentAdapter, CommentModel model) {
        this.commentAdapter = commentAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // An empty user id means there is no profile to open, so the tap does nothing.
        if (!StringUtils2.isEmpty(model.getUserId())) {
            Bundle mBundle= new Bundle();
            mBundle.putString("followUserId",model.getUserId());
            Intent mIntent= new Intent();
            mIntent.setClass(CommentAdapter.contextForIntent(commentAdapter), PersonalHomeActivity.class);
            mIntent.putExtras(mBundle);
            CommentAdapter.contextForStart(commentAdapter).startActivity(mIntent);
        }
    }
}
