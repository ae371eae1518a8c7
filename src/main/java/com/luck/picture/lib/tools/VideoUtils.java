/*
 * Decides whether this device can play a given video: from Android N up it always answers yes, and
 * below N it reads the clip's metadata with FFmpegMediaMetadataRetriever and refuses clips of 50
 * frames per second or more. Callers reach the check through the lazily created shared instance.
 */
package com.luck.picture.lib.tools;

import android.os.Build;
import android.util.Log;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 检测视频，包括检测视频 是否 可以解码 等
 */
public class VideoUtils {
    public static VideoUtils instance;
    public String TAG = VideoUtils.class.getSimpleName();


    /**
     * Creates the shared instance on the first call; the second null check inside the lock keeps
     * two racing threads from both constructing one.
     */
    public static VideoUtils getInstance() {
        if (instance == null) {
            synchronized (VideoUtils.class) {
                if (instance == null) {
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }


    /**
     * 检测 手机 是否 可以播放 帧率大于50的 视频，
     * 低于 Android N 时 读取 视频帧率 判断
     */
    public boolean checkPhoneIsSupportVideoDecode(String pathOrUrl) {
        Log.i(TAG, "test116 checkPhoneIsSupportVideoDecode() 33-5 SdkVersionUtils.checkedAndroid_N()=" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        } else {
            // Below N the retriever opens the path or URL and is released once the three metadata
            // strings are read; duration and bitrate are only logged.
            FFmpegMediaMetadataRetriever fmmr = new FFmpegMediaMetadataRetriever();
            fmmr.setDataSource(pathOrUrl);
            String duration = fmmr.extractMetadata("duration");
            String frameRate = fmmr.extractMetadata("framerate");
            String bitRate = fmmr.extractMetadata("bitrate");
            fmmr.release();
            Log.i(TAG, "test116 checkPhoneIsSupportVideoDecode() 33-5 " +
                    "\n pathOrUrl=" + pathOrUrl +
                    "\n 视频 时长："+"duration_s=" + duration +
                    "\n 视频 帧率："+"frameRate=" + frameRate +
                    "\n 视频 比特率："+"bitRate=" + bitRate +
                    "");
            // A missing or empty framerate counts as playable; for example "59.94" parses to
            // 59.94, which is at least 50, so false is returned, while "30" falls through to true.
            // A non-numeric string makes parseFloat throw NumberFormatException.
            if (frameRate != null && !frameRate.equals("")  && Float.parseFloat(frameRate) >= 50) {
                // 帧率不低于50的视频在此手机上不支持
                Log.i(TAG, "test116 checkPhoneIsSupportVideoDecode() 33-5 " + "您的手机版本过低，暂不支持播放帧率大于50fps的视频！");
                return false;
            }
        }
        return true;
    }

}
