/*
 * Lets the user trim a video whose path arrives in the launching intent, then shrinks the trimmed
 * file so its shorter side is at most 720 pixels before passing it on. VideoTrimmerView drives the
 * flow through PlayCallback: tapping the title bar's right button calls onSaveClicked, after which
 * onTrimStart, onProgress and onTitle (with the cropped path) arrive, and onTitle leads to
 * compressVideo. Both the trimming and compression stages share one DownloadSuccessDialog in
 * clipProgressDialog, which the first progress callback creates and closeProgressDialog clears. The
 * fileSize estimate from trimming scales the percentages of both stages. finishWithOutput ends the
 * activity, either returning the path as a result or opening PublishVideoTopicActivity.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.dialog.DownloadSuccessDialog;
import app.config.AppConstants;
import media.compress.VideoCompressor;
import com.privoro.seaeyes.utils.FfmpegTask;
import com.privoro.seaeyes.utils.FileUtils;
import app.titlebar.TitleBar;
import app.trim.PlayCallback;
import trimmer.VideoTrimUtil;
import app.util.DateHelper;
import app.util.StringUtils2;

import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PublishVideoTopicActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.video_clip.widget.VideoTrimmerView;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.tools.MediaUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频裁剪
 */
public class VideoClipActivity extends AppActivity implements PlayCallback {
    private static final String TAG = VideoClipActivity.class.getSimpleName();

    /**
     * Read from the AppConstants.pageFromValue extra, with -1 as the default; only the value 17
     * makes finishWithOutput return the path through setResult instead of opening the publish
     * screen.
     */
    private int callerRequestCode;
    private DownloadSuccessDialog clipProgressDialog;   //视频裁剪中。。。
    private Context context;

    private VideoTrimmerView trimmerView;

    private long trimmedDuration;  //裁剪后的视频的时长
    private boolean waitingForDuration; //正在等待剪辑后 视频的时长
    /**
     * Set in onProgress as twice trimmedDuration times the first positive progress value; while it
     * is still zero, every computed percentage stays 0.
     */
    private long fileSize = 0; //输出视频的mp4文件的大小，单位B

    private TitleBar actionSheet;

    /**
     * Target size chosen by compressVideo; when it equals the source size, compression is
     * skipped.
     */
    private int newWidth = 0;
    private int newHeight = 0;
    /**
     * Assigned only when a side exceeds 720, so for a video that needs no scaling it keeps its
     * earlier value (0.0 at first); it is read to derive the scaled side and for logging.
     */
    private float scaleRatio = 0.0f;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_video_clip;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        context = VideoClipActivity.this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        trimmerView = view.findViewById(R.id.trimmer_view);
        // Registers this activity as the PlayCallback, so every trim event handled below comes
        // from trimmerView.
        trimmerView.setOnTrimVideoListener(this);
        if (getIntent() != null) {
            String path = getIntent().getStringExtra("path");
            // A missing or empty path leaves the trimmer without a video; the rest of the method
            // still runs.
            if (!StringUtils2.isEmpty(path)) {
                trimmerView.initVideoByPath(path);
            }
        }

        String uploadEntrance = getIntent().getStringExtra("upload_entrance");
        UmengStatistics.getInstance(VideoClipActivity.this).trackUploadCutVideoEnter(uploadEntrance);
        // Called with getIntent() directly, outside the null check above.
        callerRequestCode = getIntent().getIntExtra(AppConstants.pageFromValue, -1);

    }

    //开始剪辑视频
    @Override
    public void onTrimStart() {
        // Arms onProgress so that only the next positive progress value feeds the fileSize
        // estimate, once per trim.
        waitingForDuration = true;
        trimmedDuration = VideoTrimUtil.getTrimmedDuration();
        Log.i(TAG, "\ntest0104-VideoTrim---onTrimStart() 【视频裁剪】 开始！\n" +
                "视频裁剪---开始时间：" + DateHelper.formatNow("HH:mm:ss") + "裁剪后的时长：" + trimmedDuration);

    }


    //剪辑完成
    @Override
    public void onTitle(final String videoCroppedPath) {
        Log.i(TAG, "\ntest0104-VideoTrim---onTrimFinished() 【视频裁剪】 成功！ \n" +
                "视频裁剪---结束时间：" + DateHelper.formatNow("HH:mm:ss"));

        // The cropped file is never handed on directly; compressVideo decides whether it needs
        // downscaling and then finishes the activity.
        compressVideo(videoCroppedPath);
    }

    private void compressVideo(final String videoCroppedPath) {
        // The timestamp has one-second resolution, so two runs within the same second produce the
        // same output name.
        String videoName = "ud_video_cropped_compressed_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()))) + ".mp4";

        final String videoCompressedPath = context.getCacheDir() + "/" + videoName;  //视频压缩后的输出路径


        // When the size lookup returns null, nothing further happens: no compression, no finish,
        // and any open dialog stays on screen.
        MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(context, videoCroppedPath);
        if (null != mediaExtraInfo) {

            int videoWidth = mediaExtraInfo.getWidth();
            int videoHeight = mediaExtraInfo.getHeight();
            // Only logged on success; the branches below decide scaling on their own.
            final boolean isCovertSolution = (videoWidth > 720 || videoHeight > 720);  //视频的分辨率 是否大于720P

            Log.i(TAG, "test0504-VideoClip---compressVideo(String videoCroppedPath) 00" +
                    " videoWidth=" + videoWidth +
                    " videoHeight=" + videoHeight);

            // Portrait case: the width is the shorter side. Example: 1080x1920 gives scaleRatio =
            // 720/1080 ≈ 0.6667 and newHeight = round(1920 × 0.6667) = 1280, so the output is
            // 720x1280.
            if (videoWidth < videoHeight) {
                if (videoWidth > 720) {
                    newWidth = 720;
                    scaleRatio = 1.0000f * 720 / videoWidth;
                    Log.i(TAG, "test0504-VideoClip---compressVideo(String inPath) 11" +
                            " videoWidth=" + videoWidth +
                            " videoHeight=" + videoHeight +
                            " videoRadio = 720 / videoWidth=" + (720 / videoWidth * 1.0f));
                    newHeight = Math.round(videoHeight * scaleRatio);
                    Log.i(TAG, "test0504-VideoClip---compressVideo(String inPath) 22" +
                            " videoWidth=" + videoWidth +
                            " videoRadio=" + scaleRatio +
                            " newVideoHeight=" + newHeight);
                }else {
                    newWidth = videoWidth;
                    newHeight = videoHeight;
                }

            } else {

                // Landscape and square case: the height is the shorter side. Example: 1920x1080
                // becomes 1280x720, and 1000x1000 becomes 720x720.
                if (videoHeight > 720) {
                    newHeight = 720;
                    scaleRatio = 1.0000f * 720 / videoHeight;
                    Log.i(TAG, "test0504-VideoClip---compressVideo(String inPath) 33" +
                            " videoWidth=" + videoWidth +
                            " videoHeight=" + videoHeight +
                            " videoRadio = 720 / videoHeight* 1.0000f=" + scaleRatio);
                    newWidth = Math.round(videoWidth * scaleRatio);
                    Log.i(TAG, "test0504-VideoClip---compressVideo(String inPath) 44" +
                            " videoHeight=" + videoHeight +
                            " videoRadio=" + scaleRatio +
                            " newVideoWidth=" + newWidth);
                }else {
                    newHeight = videoHeight;
                    newWidth = videoWidth;
                }
            }
            Log.i(TAG, "test0504-VideoClip---compressVideo(String videoCroppedPath) 55" +
                    " videoWidth=" + videoWidth +
                    " videoHeight=" + videoHeight +
                    " newVideoWidth=" + newWidth +
                    " newVideoHeight=" + newHeight);

            // Example: 640x480 takes the else branches above unchanged, so the cropped file is
            // used as is without running FFmpeg.
            if (newWidth == videoWidth && newHeight == videoHeight) {  //宽高没变就不需要压缩了

                if (!isDestroyed()) {
                    // The dialog close is delayed by 200 ms, while finishWithOutput runs at once.
                    // The isDestroyed check keeps the close from being posted for an activity that
                    // is already gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog(1);
                        }
                    }, 200);
                }

                Log.i("cxzczcxzcxz:", "compress=false");
                finishWithOutput(videoCroppedPath);
            } else {

                // All outcomes arrive through the listener below. Only success finishes the
                // activity; failure and cancel leave the user on this screen.
                VideoCompressor.compressVideo(this, videoCroppedPath, videoCompressedPath, newWidth, newHeight, new FfmpegTask.FfmpegTaskListener() {

                    @Override
                    public void onStarted() {
                        if (clipProgressDialog != null) {
                            clipProgressDialog.setProgress(0);
                        }
                        Log.i(TAG, "\ntest0104-VideoCompress---onFFmpegStart() 【视频压缩】 开始！\n" +
                                "视频压缩---开始时间：" + DateHelper.formatNow("HH:mm:ss"));
                    }


                    @Override
                    public void onProgress(@Nullable Integer progress) {
                        if (clipProgressDialog == null) {
                            clipProgressDialog = new DownloadSuccessDialog(context);
                            clipProgressDialog.show();
                        } else {
                            int currentProgress;
                            // Same formula as in onProgress. It reuses the fileSize estimated
                            // during trimming, so the compression percentages share the trim
                            // stage's scale.
                            if (progress > 0) {
                                currentProgress = 0;
                                if (fileSize != 0) {
                                    currentProgress = (int) ((progress / (fileSize / 1024 * 1.0)) * 100);
                                }
                                Log.i(TAG, "test0106-VideoClip---onTrimProgress(int progress) 【视频压缩】 进度：" +
                                        "progress=" + progress +
                                        " fileSize=" + fileSize +
                                        " currentProgress=" + currentProgress);

                                // Clamps negative results so the dialog never receives a value
                                // below 0.
                                if (currentProgress < 0) {
                                    currentProgress = 0;
                                }
                                clipProgressDialog.setProgress(currentProgress);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable String outputPath) {
                        Log.i(TAG, "\ntest0104-VideoCompress---onFFmpegSucceed() 【视频压缩】 完成！\n" +
                                "视频压缩---结束时间：" + DateHelper.formatNow("HH:mm:ss"));

                        // Mirrors the no-compression path: the close is delayed, and the finish
                        // happens immediately with the compressed file's path.
                        if (!isDestroyed()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeProgressDialog(1);
                                }
                            }, 200);
                        }
                        Log.i(TAG, "test0504-VideoClip---compress Video(String inPath)\n\n" +
                                "裁剪后 的路径：videoCroppedPath=" + videoCroppedPath +
                                "\n压缩后 的路径：videoCompressedPath=" + videoCompressedPath +
                                "\n\n裁剪后 分辨率：width * height=" + videoWidth + " * " + videoHeight +
                                "\n压缩后 分辨率：newVideoWidth*newVideoHeight=" + newWidth + "*" + newHeight +
                                "\n\n是否>720P：isCovertSolution=" + isCovertSolution +
                                " 视频缩放比：videoRadio=" + scaleRatio
                        );
                        Log.i("cxzczcxzcxz:", "compress=true");
                        finishWithOutput(videoCompressedPath);

                    }

                    @Override
                    public void onFailed(@Nullable String executeOutput) {
                        Log.i(TAG, "test0504-VideoClip---onFFmpegFailed() 【视频压缩】 失败！错误信息：executeOutput=" + executeOutput);
                        // Mode 2 dismisses outright rather than showing success, and the toast
                        // reports the compression failure.
                        closeProgressDialog(2);
                        dismissProgressDialog();
                        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_video_compress_failure));
                    }

                    @Override
                    public void onCancelled() {
                        Log.i(TAG, "test0504-VideoClip---onFFmpegCancel() 【视频压缩】 取消了");
                        closeProgressDialog(2);
                        dismissProgressDialog();
                    }
                });
            }
        }

    }

    /**
     * @param closeMode 1 --结束慢慢取消dialog，2--直接取消dialog
     */
    private void closeProgressDialog(int closeMode) {
        // This null guard makes repeated calls harmless, such as the one from onDestroy after a
        // dialog was already closed.
        if (clipProgressDialog == null) {
            return;
        }

        // Mode 1 sets the dialog to its success state, then dismisses it and drops the reference;
        // mode 2 dismisses it.
        if (1 == closeMode) {
            clipProgressDialog.setProgress(100);
            clipProgressDialog.showSuccess();
            clipProgressDialog.dismiss();
            // Clearing the field means the next progress callback builds and shows a fresh dialog
            // instead of updating this one.
            clipProgressDialog = null;
        } else {
            clipProgressDialog.dismiss();
            clipProgressDialog = null;
        }

    }

    /**
     * Set by an accepted save click and read in finishWithOutput only to log the elapsed time.
     */
    private long startTime = 0;

    /**
     * 取消了视频的剪辑
     */
    @Override
    public void onEnd() {
        Log.i(TAG, "test0504-VideoClip---onTrimCancel() 【视频裁剪】 取消");
        closeProgressDialog(2);
        dismissProgressDialog();

        // The trimmer is released here, and onDestroy, triggered by finish, calls
        // trimmerView.onDestroy again.
        trimmerView.onDestroy();
        finish();
    }

    @Override
    public void onError(String message) {
        Log.i(TAG, "test0504-VideoClip---onTrimProgress(int progress) 【视频裁剪】 失败！errorMsg=" + message);
        closeProgressDialog(2);
        dismissProgressDialog();
        // Unlike onEnd, the activity stays open, so the user can try saving again.
        ToastUtils2.showDialogMessage(getResources().getString(R.string.label_video_clip_failure));
    }

    @Override
    public void onProgress(int progress) {
        // Example: trimmedDuration 10000 gives durationMS 20000; a first progress of 5 then sets
        // fileSize = 100000, and the flag stops later calls from changing it.
        if (progress > 0 && waitingForDuration) {
            //视频的时长 毫秒
            long durationMS = trimmedDuration * 2;
            fileSize = durationMS * progress;
            waitingForDuration = false;
        }
        // The first call only creates and shows the dialog; its progress value is not applied.
        if (clipProgressDialog == null) {
            clipProgressDialog = new DownloadSuccessDialog(context);
            clipProgressDialog.show();
        } else {
            int currentProgress;
            if (progress > 0) {
                currentProgress = 0;
                if (fileSize != 0) {
                    // fileSize / 1024 is long division before the conversion to double. With
                    // fileSize 100000 that gives 97, so progress 5 shows (int)(5 / 97.0 × 100) = 5
                    // and progress 50 shows 51.
                    currentProgress = (int) ((progress / (fileSize / 1024 * 1.0)) * 100);
                }
                Log.i(TAG, "test0106-VideoClip---onTrimProgress(int progress) 【视频裁剪】 进度：" +
                        "progress=" + progress +
                        " fileSize=" + fileSize +
                        " currentProgress=" + currentProgress);
                if (currentProgress < 0) {
                    currentProgress = 0;
                }
                clipProgressDialog.setProgress(currentProgress);
            }
        }
    }

    private void finishWithOutput(String outPath) {
        dismissProgressDialog();
        //输出路径
        if (callerRequestCode == 17) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("add_product_video_url", outPath);
            setResult(RESULT_OK, intent.putExtras(bundle));
        } else {

            long endTime = System.currentTimeMillis();
            long diffTime = endTime - startTime;
            Log.i(TAG, "onClick() 22 --->  diffTime=" + diffTime);

            Log.i(TAG, "test0504-VideoClip---startActivity(String outputCompressedPath) outputCompressedPath=" + outPath);

            // subjectId and subjectName are passed through unchanged from the launching intent,
            // and upload_entrance is set to a fixed label.
            String lastSubjectId = getIntent().getStringExtra("subjectId");
            String lastSubjectName = getIntent().getStringExtra("subjectName");
            Bundle bundle = new Bundle();
            bundle.putString("path", outPath);
            bundle.putString("subjectId", lastSubjectId);
            bundle.putString("subjectName", lastSubjectName);
            bundle.putString("upload_entrance", "埋点-视频还原");
            openActivityWithBundle(PublishVideoTopicActivity.class, bundle);
        }
        // Runs in both branches, so this screen always closes once an output path exists.
        finish();
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "test0504-VideoClip---onBackPressed()");
        // The cache is cleared on a background thread, and finish does not wait for it to
        // complete.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isClearSuccess = FileUtils.cleanInternalCache();
                Log.i(TAG, "test113 onDestroy() 清除缓存是否成功：isClearSuccess=" + isClearSuccess);
            }
        }).start();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        trimmerView.onDestroy();
        // Dismisses any dialog still showing, so it does not outlive the activity's window.
        closeProgressDialog(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
        // Pauses playback and marks the trimmer to restore its state when the activity comes back.
        trimmerView.setRestoreState(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        actionSheet = titleBar;
        titleBar.setTitle(getString(R.string.S0382));
        titleBar.setRightText(getString(R.string.S0102));
        titleBar.setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("DIANJI000", "0000000000");
                // The statistic is recorded before the click check, so taps that are then ignored
                // are still counted.
                UmengStatistics.getInstance(VideoClipActivity.this).trackUploadCutVideoNext();
                // When AppUtil.shouldAcceptClick600 returns false, the tap is dropped and trimming
                // is not started again.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }

                startTime = System.currentTimeMillis();
                Log.i(TAG, "onClick() 11 --->  startTime2=" + startTime);

                Log.i(TAG, "test0504-VideoClip---onClick(View v)");
                // Starts the trim, which comes back through onTrimStart, onProgress and onTitle,
                // or through onError or onEnd.
                trimmerView.onSaveClicked();

            }
        });


        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button behaves like the system back key, including the cache clearing.
                onBackPressed();
            }
        });
    }

}
