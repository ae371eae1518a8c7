/*
 * Saves a topic's media to the device for sharing. Pictures go straight to DownloadManager. Videos
 * are fetched from an HLS playlist, remuxed to MP4 by FFmpeg, given an overlaid watermark image
 * and copied to a public media directory. For video, download starts a thread that sums every .ts
 * segment's size into fileSize, while progressRunnable polls on the handler until that size is
 * known and then calls downloadVideo. Its success calls addWaterMask, whose success closes the
 * shared dialog and notifies completeListener. topicModel, the dialog and the progress counters
 * live on the single instance, not per download.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.WaterMaskView;
import com.privoro.seaeyes.model.TopicListModel;

import app.config.UrlConstants;
import app.dialog.DownloadSuccessDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    public TopicListModel topicModel;
    /**
     * Static and overwritten by every getInstance call, so dialogs and toasts always use the
     * context of the most recent caller.
     */
    public static Context appContext;
    public DownloadSuccessDialog progressDialog;
    /**
     * Startup share of the bar: it rises by one per 500 ms wait tick up to 6, then is set to 5
     * when the remux begins.
     */
    public int progress = 0;
    /**
     * Total bytes of all segments; 0 means not yet known, and progressRunnable keeps waiting while
     * it stays 0.
     */
    public long fileSize = 0;
    /**
     * Percentage reached by the last remux progress callback; the watermark stage adds its own
     * share on top of it.
     */
    public int videoProgress = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that first builds the instance,
     * and progressRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * Selects which entry of the topic's picture list getPicUrl returns.
     */
    public int picIndex = 0;
    public OnCompleteListener2 completeListener;

    public Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {

            // Created lazily on the first tick, so progress is visible while the segment sizes are
            // still being fetched.
            if (progressDialog == null) {
                progressDialog = new DownloadSuccessDialog(appContext);
                progressDialog.show();
            }

            // Wait until the total ts size is known, then start the download
            if (fileSize > 0) {
                // Resets the creeping value to a fixed base, so the later stages add to 5 whether
                // the wait took one tick or ten.
                progress = 5;
                downloadVideo();
                // This branch does not repost, so removing any pending copy ends the polling.
                handler.removeCallbacks(this);
            } else {
                // Polls again in 500 ms. The bar creeps one step per tick and stops at 6: from 5
                // it goes to 6, then holds there.
                handler.postDelayed(this, 500);
                if (progress < 6) {
                    progress += 1;
                }
                progressDialog.setProgress(progress);
            }
        }
    };

    public static ShareHelper instance;

    public static ShareHelper getInstance(Context context) {
        // Runs even when the instance already exists, so each caller replaces the shared context.
        appContext = context;
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 视频添加水印，使用FFmpeg的overlay命令叠加水印图片
     *
     * @param videoPath 下载后的视频路径
     */
    public final void addWaterMask(String videoPath) {
        log("addWaterMask(String videoPath)---视频加水印---11 刚进入方法--\nvideoPath=" + videoPath);
        // The watermark view is never attached to a window; it gets layout params and is then
        // rendered straight into a bitmap.
        View view = new WaterMaskView(appContext);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        Bitmap bitmap = BitmapUtils.viewToBitmap(view);

        float width = topicModel.getWidth();
        // The bitmap is divided by the quotient of com.blankj.utilcode.util.ScreenUtils.getScreenWidth() and the topic width. If that quotient
        // is 1.5, a 300x90 bitmap becomes 200x60.
        float density = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / width;
        int mWidth = (int) (bitmap.getWidth() / density);
        int mHeight = (int) (bitmap.getHeight() / density);

        Bitmap newBitmap = BitmapUtils.resizeBitmap(bitmap, mWidth, mHeight);
        BitmapUtils.saveToCacheImage(newBitmap);

        // A millisecond timestamp name keeps successive outputs from overwriting one another.
        String saveVideoName = System.currentTimeMillis() + ".mp4"; // 保存的视频名字
        // FFmpeg reads the watermark from this path, so it must match where saveToCacheImage
        // writes the image.
        String waterPath = MyApplication.getContext().getExternalCacheDir().getAbsolutePath() + "/Image/temp.png";
        String dirVideo = MyApplication.getContext().getExternalCacheDir().getAbsolutePath() + "/Video";
        if (!FileUtils.isFileExists(dirVideo)) new File(dirVideo).mkdirs();
        String outFilePath = FileUtils.childFilePath(dirVideo, saveVideoName);

        FfmpegTask logVideoTask = new FfmpegTask();
        logVideoTask.setListener(new FfmpegTask.FfmpegTaskListener() {

            // stopped blocks further progress updates once the drop-to-zero case has already run
            // success; lastProgress holds the previous raw value.
            private boolean stopped = false;
            private int lastProgress = 0;

            @Override
            public void onStarted() {
                log("addWaterMask(String videoPath)---视频加水印---33 onFFmpegStart--\n 刚下载时视频的保存路径：videoPath=" + videoPath + "\n 视频的水印文件保存路径：waterPath=" + waterPath + "\n 加水印后的视频输出路径：outFilePath=" + outFilePath);
            }

            @Override
            public void onProgress(Integer progress) {
                if (progress != null) {

                    // Progress dropping back to 0 after a large value means the task has finished
                    if (lastProgress > 10000 && progress == 0) {
                        onSuccess("");
                        stopped = true;
                        return;
                    }

                    if (stopped) return;

                    int totalProgress = progress;
                    int percent = 0;
                    if (fileSize != 0) {
                        // Raw progress is scaled against fileSize in KiB. With fileSize 2,048,000
                        // bytes (2000 KiB), a raw value of 1000 gives 50.
                        percent = (int) ((double) totalProgress / (fileSize / 1024 * 1.0) * 100);
                    }

                    // Half the watermark share is added to the remux share and the startup base.
                    // For example, 50/2 + 35 + 5 gives 65.
                    int overallProgress = (percent / 2) + videoProgress + ShareHelper.this.progress;
                    log("addWaterMask(String videoPath)---视频加水印---44 onFFmpegProgress(Integer progress) 当前水印进度：progress--" + totalProgress + " 视频下载完成时的进度：videoDownProgress---" +
                            videoProgress + " 总体的进度:totalProgress--" + overallProgress);

                    // Capped at 99, so the bar reaches 100 only in onSuccess.
                    overallProgress = overallProgress > 99 ? 99 : overallProgress;
                    lastProgress = totalProgress;
                    progressDialog.setProgress(overallProgress);
                }
            }

            @Override
            public void onSuccess(String message) {
                if (stopped) return;
                stopped = true;
                progressDialog.setProgress(100);

                // The duration is read from the watermarked file and passed along with it to the
                // public media copy.
                long duration = AppUtil.getVideoDuration(outFilePath);
                log("addWaterMask(String videoPath)---视频加水印---55 准备保存到公共目录--\n加水印后的私有目录 outFilePath=" + outFilePath + " duration " + duration + "\nexecuteOutput=" + message);

                MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(), outFilePath, "video", saveVideoName, duration, true);

                // Nulling the dialog makes the next download build a fresh one. The listener is
                // notified only when a dialog was showing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    if (completeListener != null) {
                        completeListener.onComplete();
                    }
                    progressDialog = null;
                }

                ToastUtils2.showWarningDialog(appContext.getString(R.string.label_download_success));

                // Removes the watermark image and the intermediate remuxed MP4. The watermarked
                // file in the cache Video directory stays.
                File fileWater = new File(waterPath);
                if (fileWater.exists()) fileWater.delete(); // 删除水印图

                File videoFile = new File(videoPath);
                if (videoFile.exists()) videoFile.delete();

                log("addWaterMask(String videoPath)---视频加水印---77 onFFmpegSucceed--" + message);
            }

            @Override
            public void onFailed(String errorMessage) {
                log("addWaterMask(String videoPath)---视频加水印---88 onFFmpegFailed--" + errorMessage);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    if (completeListener != null) {
                        completeListener.onComplete();
                    }
                    progressDialog = null;
                }
                ToastUtils2.showDialogMessage(appContext.getString(R.string.label_download_failed));
            }

            @Override
            public void onCancelled() {
                log("addWaterMask(String videoPath)---视频加水印---onFFmpegCancel--");
            }
        });

        String ffmpegStr = "-y -i " + videoPath + " -i " + waterPath + " -filter_complex [0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=main_w-overlay_w:main_h-overlay_h -preset superfast " + outFilePath; // 右下角
        // This array is what runs; ffmpegStr above is only logged. -y overwrites outFilePath
        // without asking.
        String[] ffmpegArgs = {"-y", "-i", videoPath, "-i", waterPath, "-filter_complex", "[0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=main_w-overlay_w:main_h-overlay_h", "-preset", "superfast", outFilePath};
        logVideoTask.execute(ffmpegArgs);
        log("addWaterMask(String videoPath)---视频加水印---22 开始执行加水印的FFmpeg命令：\ncmd=" + ffmpegStr);
    }

    /**
     * All watermark-stage logging shares one tag, so the whole pipeline can be filtered in logcat.
     */
    private void log(String message) {
        Log.i("topic_log---topic_water_log", message);
    }

    /**
     * The listener fires when the dialog closes after a watermark success or a remux or watermark
     * failure.
     */
    public void setCompleteListener(OnCompleteListener2 completeListener) {
        this.completeListener = completeListener;
    }

    public interface OnCompleteListener2 {

        void onComplete();
    }

    public void download(TopicListModel topicModel, DownloadManager.DownloadCallback callback) {
        // Must be set first: getPicUrl, downloadVideo and addWaterMask all read topicModel from
        // the instance.
        this.topicModel = topicModel;

        String downPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UnionDive/";
        int type = topicModel.getType();
        String nickName = topicModel.getNickName();
        // The nickname is stored before any download starts, ahead of the watermark view being
        // built later.
        UserPrefs.getInstance(appContext).setWaterUsername(nickName);

        // Type 1 is a picture; every other type takes the video path.
        if (type == 1) {

            downPath = downPath + "picture/";
            // The picture path uses no dialog or progress fields; the outcome goes only to the
            // caller's callback.
            DownloadManager.getInstance().downloadFile(getPicUrl(), downPath, true, callback);

        } else {
            fileSize = 0;
            calculateTsLength(topicModel);
            // The size thread and the first poll start together; the poll first runs after 500 ms.
            handler.postDelayed(progressRunnable, 500);
        }
    }

    /**
     * ffmpeg 将 .ts 文件转换成 .mp4 视频文件
     */
    public final void downloadVideo() {
        String videoLink = topicModel.getVideoLink();

        String[] videoLinkArr = videoLink.split("/");
        // The video link must contain at least one "/", or indexing element 1 throws. For example,
        // "vod/abc.m3u8" gives "abc.mp4".
        String fileName = videoLinkArr[1].replace("m3u8", "mp4");

        String outFilePath = FileUtils.childFilePath(FileUtils.getCacheSubDir(MyApplication.getContext(), "video"), fileName);

        FfmpegTask logVideoTask = new FfmpegTask();
        logVideoTask.setListener(new FfmpegTask.FfmpegTaskListener() {

            @Override
            public void onStarted() {
                Log.i("topic_log", "downloadVideo()---onFFmpegStart()");
            }

            @Override
            public void onProgress(@Nullable Integer progress) {
                Log.i("topic_log", "downloadVideo()---onFFmpegProgress() 下载成功的长度--" + progress);
                // If no dialog exists, for example after a previous success nulled it, this call
                // creates one and drops its progress value.
                if (progressDialog == null) {
                    progressDialog = new DownloadSuccessDialog(appContext);
                    progressDialog.show();
                } else {
                    if (progress != null) {
                        Log.i("topic_water_log", "downloadVideo()---onFFmpegProgress() progress--" + progress);
                        int percent = 0;
                        if (fileSize != 0) {
                            // Scaled like the watermark stage, then halved. With 2000 KiB and a
                            // raw value of 1000: 50/2 = 25, plus base 5 gives videoProgress 30.
                            percent = (int) ((double) progress / (fileSize / 1024 * 1.0) * 100);
                        }
                        percent = percent / 2;
                        Log.i("topic_water_log", "downloadVideo()---onFFmpegProgress() 当前进度--" + percent);
                        Log.i("topic_water_log", "downloadVideo()---onFFmpegProgress() fileSize--" + fileSize);
                        videoProgress = percent + ShareHelper.this.progress;
                        Log.i("topic_water_log", "downloadVideo()---onFFmpegProgress() 下载时的进度--" + videoProgress);
                        // The displayed value is held at 60 or below during the remux, leaving
                        // room for the watermark stage.
                        progressDialog.setProgress(Math.min(videoProgress, 60));
                    }
                }
            }

            @Override
            public void onSuccess(@Nullable String executeOutput) {
                Log.i("topic_log", "downloadVideo()---onFFmpegSucceed()---下载视频成功，已经转成MP4文件，接下来准备打水印。\n下载的视频保存路径：outFilePath=" + outFilePath);
                // The remuxed MP4 becomes the input of the watermark pass, which deletes it when
                // it succeeds.
                addWaterMask(outFilePath);
            }

            @Override
            public void onFailed(@Nullable String executeOutput) {
                Log.i("topic_log", "downloadVideo()---onFFmpegFailed() executeOutput=" + executeOutput);
                // The dialog is dismissed and nulled here.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    if (completeListener != null) {
                        completeListener.onComplete();
                    }
                    progressDialog = null;
                }
                ToastUtils2.showDialogMessage(appContext.getString(R.string.label_download_failed));
            }

            @Override
            public void onCancelled() {
                Log.i("topic_log", "downloadVideo()---onFFmpegCancel()");
            }
        });

        File file = new File(outFilePath);
        if (file.exists()) file.delete(); //将ts文件合并成mp4文件前，先检查本地是否有同名视频，有就先删除旧的视频！
        Log.i("topic_log", "downloadVideo()---outFile.delete() 将ts文件合并成mp4文件前，先检查本地是否有同名视频，有就先删除旧的视频！");

        String cmd = "-i " + AppUtil.toFullUrl(videoLink) + " -acodec copy -vcodec copy -absf aac_adtstoasc " + outFilePath;
        Log.i("topic_log", "downloadVideo()--- 开始执行ffmpeg命令将下载下来的ts文件转换成mp4文件 cmd --->=" + cmd);
        // FFmpeg reads the playlist URL itself. Streams are copied without re-encoding, and
        // aac_adtstoasc rewrites the ADTS AAC from the TS segments into the form MP4 stores.
        String[] cmdArgs = {"-i", AppUtil.toFullUrl(videoLink), "-acodec", "copy", "-vcodec", "copy", "-absf", "aac_adtstoasc", outFilePath};
        logVideoTask.execute(cmdArgs); // 最后一个参数是保存的路径
    }

    public final String getPicUrl() {
        List<String> picList = topicModel.getPicList();
        // picIndex must lie inside the picture list, or get throws IndexOutOfBoundsException.
        return UrlConstants.ossBaseUrl + picList.get(picIndex);
    }

    public final long getContentLength(String downloadUrl) {
        // Stays -1 on any exception or on a status other than 200 or 206. getContentLength itself
        // also returns -1 when the length header is missing.
        int length = -1;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();

            // Each timeout is 20 s and the call blocks, so it must run off the main thread, as
            // calculateTsLength does.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("GET");
            // Asking for identity encoding keeps a gzip response from reporting its compressed
            // length instead of the segment's real size.
            connection.setRequestProperty("Accept-Encoding", "identity");

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                length = connection.getContentLength();
                Log.i("topic_log", "length--" + length);
            }
        } catch (Exception e) {
            Log.i("topic_log", "Exception--" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
        }
        return length;
    }

    public final void calculateTsLength(TopicListModel topic) {
        String tsUrl = AppUtil.toFullUrl(topic.getVideoLink());
        Thread mThread = new Thread() {

            @Override
            public void run() {
                List<String> tsList = getTsList(tsUrl);
                Log.i("topic_log", tsList.size() + "--ts列表的个数");
                long totalLength = 0;

                // Segments are measured one after another, so the wait grows with the segment
                // count.
                for (String url : tsList) {
                    long length = getContentLength(url);
                    // A zero-length segment while a dialog is showing ends the whole download:
                    // dialog closed, failure shown, polling stopped.
                    if (length == 0 && progressDialog != null) {
                        progressDialog.dismiss();
                        ToastUtils2.showDialogMessage(appContext.getString(R.string.label_download_failed));
                        handler.removeCallbacks(progressRunnable);
                        return;
                    }
                    Log.i("topic_log", length + "--ts单个长度");
                    // Segments reporting -1 are left out of the total. If every segment does, or
                    // the list is empty, the download is reported as failed and polling stops.
                    if (length != -1) totalLength += length;
                }
                Log.i("topic_water_log", totalLength + "--所有ts长度");
                if (totalLength == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeCallbacks(progressRunnable);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                            ToastUtils2.showDialogMessage(appContext.getString(R.string.label_download_failed));
                        }
                    });
                    return;
                }
                // Written from this background thread; progressRunnable reads it on the handler
                // thread.
                fileSize = totalLength;
            }
        };
        mThread.start();
    }

    public final List<String> getTsList(String url) {
        List<String> tsList = new ArrayList<String>();
        try {
            URL urlHttp = new URL(url);
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlHttp.openStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Any line containing ".ts" is taken as a segment name relative to the base URL
                // plus "vod/". Other playlist lines are ignored.
                if (line.contains(".ts")) {
                    tsList.add(UrlConstants.ossBaseUrl + "vod/" + line);
                }
            }
            reader.close();
        } catch (Exception ex) {
            Log.i("topic_log", "getTsList--" + ex.getMessage());
            ex.printStackTrace();
        }

        // On any failure the list gathered so far is returned, which may be empty.
        return tsList;
    }

    public final void scanMediaFile(File file) {
        // Nothing is broadcast for a missing file. Otherwise a media-scanner request for the
        // file's URI is sent through appContext.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            appContext.sendBroadcast(intent);
        }
    }
}
