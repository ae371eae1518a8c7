/*
 * Receives the result of a topic draft's video upload. Both failure paths log the message and
 * clear the draft state on the activity. A successful response is decoded as a CommonResult, and
 * the returned path is stored as the video link. The publish step is then posted to the UI thread
 * through a VideoUploadRunnable.
 */
package com.privoro.seaeyes.activity;

import android.util.Log;

import account.FileUploader.UploadCallback;
import app.util.JsonUtil;

import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.TopicPublishBean;

public class VideoUploadCallback implements UploadCallback {
    public final MainActivity activity;
    public final TopicPublishBean bean;

    public VideoUploadCallback(MainActivity activity, TopicPublishBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFailure2(Exception e) {
        Log.i("draft_log", "upVideo_onError--" + e.getMessage());

        MainActivity.forwardClearDraftState(activity);
    }

    @Override
    public void onError(String string) {
        Log.i("draft_log", "upVideo_onError--" + string);
        MainActivity.forwardClearDraftState(activity);
    }

    @Override
    public void onSuccess(String response) {
        CommonResult result = JsonUtil.decode(response, CommonResult.class);
        if (result.isSuccess()) {
            // The video link is taken from the same getPicPath field that the picture upload uses
            // for its cover path.
            MainActivity.setVideoLinkPath(activity, result.getData().getPicPath());
            Runnable mUploadResultRunnable = new VideoUploadRunnable(this);
            activity.runOnUiThread(mUploadResultRunnable);
        } else {
            MainActivity.forwardClearDraftState(activity);
        }
        Log.i("draft_log", "上传视频成功");
    }
}
