/*
 * Runs on the UI thread after a video upload succeeds, passing the callback's activity and topic
 * bean on to MainActivity.forwardPublishTopicWithCover.
 */
package com.privoro.seaeyes.activity;

public class VideoUploadRunnable implements Runnable{

    public final VideoUploadCallback callback;

    public VideoUploadRunnable(VideoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MainActivity.forwardPublishTopicWithCover(callback.activity, callback.bean);
    }
}
