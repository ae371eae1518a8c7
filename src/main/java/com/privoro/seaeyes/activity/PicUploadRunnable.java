/*
 * Runs on the UI thread after a cover upload succeeds, passing the callback's activity and topic
 * bean on to MainActivity.forwardPublishTopicWithCover.
 */
package com.privoro.seaeyes.activity;

public class PicUploadRunnable implements Runnable{

    public final PicUploadCallback callback;

    public PicUploadRunnable(PicUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MainActivity.forwardPublishTopicWithCover(callback.activity, callback.bean);
    }
}
