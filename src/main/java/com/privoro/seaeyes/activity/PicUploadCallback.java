/*
 * Receives the result of a topic draft's picture upload. Both failure paths log the reason and
 * clear the draft state on the activity. A success response is decoded as a CommonResult, and its
 * picture path is stored as the video cover path. Publishing then continues on the UI thread
 * through a PicUploadRunnable, which reads this callback's activity and bean.
 */
package com.privoro.seaeyes.activity;

import android.util.Log;

import account.FileUploader.UploadCallback;
import app.util.JsonUtil;

import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.TopicPublishBean;

public class PicUploadCallback implements UploadCallback {
    public final MainActivity activity;
    public final TopicPublishBean bean;

    public PicUploadCallback(MainActivity activity, TopicPublishBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFailure2(Exception e) {
        Log.i("draft_log", "upPic_onError--" + e.getMessage());
        MainActivity.forwardClearDraftState(activity);
    }


    @Override
    public void onError(String string) {
        Log.i("draft_log", "upPic_onFail--" + string);
        MainActivity.forwardClearDraftState(activity);
    }

    @Override
    public void onSuccess(String response) {
        CommonResult result = JsonUtil.decode(response, CommonResult.class);
        // When the decoded result does not report success, nothing further happens here: no cover
        // path is stored and no publish is posted.
        if (result.isSuccess()) {
            Log.i("draft_log", "上传图片成功");
            // The cover path must be stored before the runnable is posted, because publishing
            // reads it from the activity.
            MainActivity.setVideoCoverPath(activity, result.getData().getPicPath());
            Runnable mUploadResultRunnable = new PicUploadRunnable(this);
            activity.runOnUiThread(mUploadResultRunnable);
        }
    }
}
