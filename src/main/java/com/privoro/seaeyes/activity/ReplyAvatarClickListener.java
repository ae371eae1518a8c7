/*
 * Opens the personal home screen of a nested reply's author, passing the reply's user id as
 * "followUserId". Unlike the top-level avatar listener, this one makes no empty-id check, so the
 * id is passed on as it is.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privoro.seaeyes.model.CommentDetailsModel;

public class ReplyAvatarClickListener implements View.OnClickListener {
    private final ReplyAdapter replyAdapter;
    private final CommentDetailsModel.NextNodesBean bean;

    public ReplyAvatarClickListener(ReplyAdapter replyAdapter, CommentDetailsModel.NextNodesBean bean) {
        this.replyAdapter = replyAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Bundle mBundle= new Bundle();
        mBundle.putString("followUserId",bean.getUserId());
        Intent mIntent= new Intent();
        mIntent.setClass(ReplyAdapter.contextForAvatar(replyAdapter), PersonalHomeActivity.class);
        mIntent.putExtras(mBundle);
        ReplyAdapter.contextForStart(replyAdapter).startActivity(mIntent);
    }
}
