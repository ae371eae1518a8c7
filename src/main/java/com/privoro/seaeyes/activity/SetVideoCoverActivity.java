/*
 * Lets the user pick a cover image for a video, either as a frame taken at the preview's current
 * position or as a cropped picture from the album, and returns its path to the caller as the
 * "videoCoverPath" result. A path containing "vod/" is treated as remote: a local copy recorded in
 * UserPrefs is reused, or else the stream is remuxed to MP4 with FFmpeg first. Once a local file
 * is known, callLoadDuration sets up the preview, reads the duration and builds an eight-thumbnail
 * strip. Dragging the thumb seeks the preview. The title bar's right button starts a FrameThread
 * that writes coverPath, and progressRunnable polls that field on the main thread until it is set.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.VideoFrameExtractor;

import com.blankj.utilcode.util.ColorUtils;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.VideoThumbAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;
import com.privoro.seaeyes.color_rendition.fixvideos.widget.VideoPreviewView;
import com.privoro.seaeyes.custom.ThumbSelectProgress;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.FfmpegTask;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.ImageUtils;
import com.privoro.seaeyes.utils.MediaFileUtils;
import com.privoro.seaeyes.utils.PictureChooser;
import com.privoro.seaeyes.utils.ScaleUtils;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.tools.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.titlebar.TitleBar;
import player.VideoPlayerCallbacks;
import app.util.DensityUtil;
import threads.UiThreadRunner;

public class SetVideoCoverActivity extends AppActivity implements View.OnClickListener{

    private ThumbSelectProgress thumbProgress;
    private Context context;
    private RecyclerView frameRecyclerView;
    private VideoThumbAdapter thumbAdapter;
    private VideoFrameExtractor frameExtractor;
    /**
     * Number of strip thumbnails. It also sets itemWidth, and the 8 - 1 in the seek formula in
     * setupVideoPlayer must match it.
     */
    private int thumbnailCount = 8;
    private int screenW;
    private int itemWidth;
    private int horizontalMargin;
    /**
     * Video length in milliseconds, read in callLoadDuration.
     */
    private int duration;
    private String videoTotalTime;
    private int frameIndex;
    RelativeLayout videoLayout;
    ConstraintLayout coverLayout;
    TitleBar titleBar;
    private String videoPath;
    TextView importFromVideoFrameText;
    TextView importFromAlbumText;
    RelativeLayout importFromVideoFrameLayout;
    RelativeLayout importFromAlbumLayout;
    View importFromVideoFrameView;
    View importFromAlbumView;
    VideoPreviewView videoPreview;
    /**
     * Set by FrameThread or by the album callback. progressRunnable treats a non-empty value as
     * meaning the cover is ready.
     */
    private String coverPath ;
    /**
     * Local MP4 target of downloadVideo. It is also read by that method's success callback.
     */
    private String outputPath ;
    private Handler handler = new Handler();
    // 创建一个Runnable对象来处理进度显示的逻辑
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(coverPath)) {
                // 封面已生成，返回结果
                returnCoverResult();
            } else {
                // 封面尚未生成，继续等待
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Turns milliseconds into "mm:ss" for logging. For example, 125000 ms gives 125 s, then 2 min
     * and 5 s, so "02:05". The minutes are taken modulo 60, so 3725000 ms (62 min 5 s) prints as
     * "02:05".
     */
    private String formatDuration(int duration) {
        int totalSeconds = duration / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes % 60, seconds);
    }

    /**
     * Runs on a background thread so that frame decoding and file writing stay off the UI thread.
     * It grabs the frame at the preview's current progress position, then publishes the saved
     * file's path through coverPath, where progressRunnable picks it up.
     */
    private class FrameThread  extends Thread{
        public static final String LOG_PREFIX = "My Thread ===> ";


        @Override
        public void run() {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            Bitmap bitmap = frameExtractor.getFrameAt(mediaMetadataRetriever,videoPreview.getProgress());
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Log.w(LOG_PREFIX, e);
            }
            // 将 Bitmap 保存为文件并记录路径
            coverPath = ImageUtils.saveBitmapToFile(SetVideoCoverActivity.this, bitmap);
            if (TextUtils.isEmpty(coverPath)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(progressRunnable);
                        dismissProgressDialog();
                    }
                });
            }
        }
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_set_video_cover;
    }


    private int pendingCount = 0;

    /**
     * Remuxes a remote stream into a local MP4 with FFmpeg, hiding the video and cover areas until
     * it finishes. The file name is the second "/" segment with "m3u8" replaced by "mp4", so
     * "vod/abc.m3u8" becomes "abc.mp4" in the app's "video" cache directory.
     */
    private void downloadVideo(String remotePath) {
        String[] split = remotePath.split("/");
        final String fileName=split[1].replace("m3u8", "mp4");
        // 获取视频保存路径
        String saveDirectory = FileUtils.getCacheSubDir(MyApplication.getContext(), "video");
        File mediaStorageDir = new File(saveDirectory);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        mediaStorageDir.setWritable(true);
        Log.i(tag, "onClick() ---> saveDirectory="+saveDirectory+" fileName="+fileName);
        File outputDestFile = new File(mediaStorageDir, fileName);
        outputPath=outputDestFile.getAbsolutePath();
        FfmpegTask ffmpegTask = new FfmpegTask();
        ffmpegTask.setListener(new FfmpegTask.FfmpegTaskListener() {
            @Override
            public void onCancelled() {
                dismissProgressDialog();
                Log.i("topic_log", "onFFmpegCancel --->=");

            }

            @Override
            public void onStarted() {
                showAutoCloseProgressDialog(getString(R.string.S0110), false,300 * 1000);
            }

            @Override
            public void onFailed(@Nullable String result) {
                dismissProgressDialog();
                finish();

                Log.i("topic_log", "onFFmpegFailed msg="+result);

            }

            @Override
            public void onProgress(@Nullable Integer progress) {
                Log.i("topic_log", "onFFmpegProgress --->=" + progress);

            }

            @Override
            public void onSuccess(@Nullable String result) {
                Log.i("topic_log", "下载视频成功--"+outputPath);
                dismissProgressDialog();
                long duration = AppUtil.getVideoDuration(outputPath);
                // 成功，可以将文件保存到 MediaStore
                MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(), outputPath, "video", fileName, duration, false);
                File file = new File(outputPath);
                if (file.exists()) {
                    UserPrefs.getInstance(SetVideoCoverActivity.this).appendUpLoadVideo(videoPath, outputPath);
                    videoPath=outputPath;
                    callLoadDuration();
                    videoLayout.setVisibility(View.VISIBLE);
                    coverLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Any earlier output is deleted first, because FFmpeg without -y does not quietly
        // overwrite an existing output file.
        File file = new File(outputPath);
        if(file.exists()){
            file.delete();
        }
        Log.i("topic_log", "outFilePath --->=" + outputPath);
        String input = "-i " + AppUtil.toFullUrl(remotePath);
        // Both streams are copied without re-encoding. The aac_adtstoasc bitstream filter converts
        // ADTS AAC audio from the stream into the form MP4 needs.
        String option = " -acodec copy -vcodec copy -absf aac_adtstoasc";
        String output = " " + outputPath;
        String cmd = input + option + output;
        Log.i("topic_log", cmd);
        // The command is tokenised on single spaces, so each option and path must be free of
        // embedded spaces to reach FFmpeg as one argument.
        ffmpegTask.execute(cmd.split(" "));
    }




    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("path");
        if (videoPath.contains("vod/")) {
            String localVideoPath = getLocalVideoPath(videoPath);
            Log.i("topic_log", "本地已存储的地址--"+localVideoPath);
            // Downloads again when nothing is recorded or the recorded file has been deleted.
            // Otherwise the cached local copy replaces the remote path.
            if (TextUtils.isEmpty(localVideoPath) || !new File(localVideoPath).exists()) {
                videoLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.GONE);
                // 开始下载
                downloadVideo(videoPath);
            }else {
                videoPath = localVideoPath;
                callLoadDuration();
                videoLayout.setVisibility(View.VISIBLE);
                coverLayout.setVisibility(View.VISIBLE);
            }
        } else {
            callLoadDuration();
            videoLayout.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the UserPrefs record of downloads: entries are joined by "@" and each is
     * "remote&local". For example, "vod/a.m3u8&/x/a.mp4@vod/b.m3u8&/x/b.mp4" with "vod/b.m3u8"
     * gives "/x/b.mp4". It returns "" when nothing matches or the matching entry lacks exactly two
     * parts.
     */
    private String getLocalVideoPath(String videoPath) {
        String upLoadVideo = UserPrefs.getInstance(this).getUpLoadVideo();
        if (TextUtils.isEmpty(upLoadVideo)) {
            return "";
        }
        String localVideoPath="";
        if (upLoadVideo.contains("@")) {
           String [] videoInfo=upLoadVideo.split("@");
            for (String info : videoInfo) {
                // The first entry whose remote part is videoPath wins and the search stops there.
                if (info.startsWith(videoPath + "&")) {
                    String [] split=info.split("&");
                    if (split.length==2) {
                        localVideoPath=split[1];
                    }
                    break;
                }
            }
        } else {
            String [] split=upLoadVideo.split("&");
            if (upLoadVideo.startsWith(videoPath + "&")) {
                if (split.length==2) {
                    localVideoPath=split[1];
                }
            }
        }
        return localVideoPath;
    }


    private void initVideoFrameList() {
        screenW = SdkInitUtils.screenWidth;
        horizontalMargin =  DensityUtil.dp2px(this, 16f);
        // Divides the width inside the two side margins evenly among the thumbnails. For example,
        // a 1080 px screen at density 3 has 48 px margins, so (1080 - 96) / 8 = 123 px per item.
        itemWidth = (screenW - horizontalMargin * 2) / (thumbnailCount);
        videoTotalTime = formatDuration(duration);
        updateThumbProgressLayout();
        loadVideoFrames();

        Log.i(tag, "test0813 initVideoFrameList() 参数打印：\n"+
                " 总时长（毫秒值）：mDuration="+duration+"\n"+
                " 总时长（格式化）：videoTotalTime="+videoTotalTime+"\n"+
                " 缩略图总数：thumbnailCount="+thumbnailCount+"\n"+
                " 屏幕宽度：screenW="+screenW+"\n"+
                " item宽度：itemWidth="+itemWidth);
        // The adapter receives bitmaps as loadVideoFrames reports them and lays each one out at
        // itemWidth.
        thumbAdapter = new VideoThumbAdapter(context, itemWidth);
        frameRecyclerView.setAdapter(thumbAdapter);
        frameRecyclerView.setClipChildren(true);
    }

    /**
     * The preview is configured straight away. Reading the duration and building the strip is
     * posted to the current thread's looper, so it runs after the current message finishes.
     */
    private void callLoadDuration() {
        setupVideoPlayer();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(SetVideoCoverActivity.this, videoPath);
                // The strip layout and the thumb's seek formula both depend on this duration.
                duration = (int) mediaExtraInfo.getDuration();
                initVideoFrameList();

            }
        });
    }


    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        context=this;
        applyStatusBarTo (this);
        thumbProgress = view.findViewById(R.id.thumbProgress);
        importFromVideoFrameLayout = view.findViewById(R.id.rl_import_from_video_frame);
        importFromAlbumLayout = view.findViewById(R.id.rl_import_from_album);

        importFromVideoFrameText = view.findViewById(R.id.tv_import_from_video_frame);
        importFromAlbumText = view.findViewById(R.id.tv_import_from_album);
        importFromVideoFrameView=  view.findViewById(R.id.v_import_from_video_frame);
        importFromAlbumView = view.findViewById(R.id.v_import_from_album);


        frameRecyclerView = findViewById(R.id.video_frames_recyclerView);
        videoLayout = findViewById(R.id.rl_video);
        coverLayout = findViewById(R.id.rl_cover);

        videoPreview=findViewById(R.id.videoView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        frameRecyclerView.setLayoutManager(layoutManager);

        importFromVideoFrameLayout.setOnClickListener(this);
        importFromAlbumLayout.setOnClickListener(this);

    }

    /**
     * Gives the preview a one-item playlist and scales it to fit the screen width and the screen
     * height minus 184 dp. It then wires the thumb's drag distance to seeking.
     */
    private void setupVideoPlayer() {

        List<String> videoList = new ArrayList<>();
        videoList.add(videoPath);
        videoPreview.setVideoPath(videoList);
        if (videoPreview.getVideoInfo().size() > 0) {
            ViewGroup.LayoutParams layoutParams = videoPreview.getLayoutParams();
            ScaleUtils.scaleToFit(videoPreview.getVideoInfo().get(0).width, videoPreview.getVideoInfo().get(0).height, SdkInitUtils.screenWidth, SdkInitUtils.screenHeight -(DensityUtil.dp2px(this, 184.0f)));
            int measuredWidth = (int) ScaleUtils.getScaledWidth();
            int measuredHeight = (int) ScaleUtils.getScaledHeight();

            layoutParams.width = measuredWidth;
            layoutParams.height = measuredHeight;
            videoPreview.setLayoutParams(layoutParams);
        }
        thumbProgress.setScrollListener(new ThumbSelectProgress.OnScrollListener() {
            @Override
            public void onScrolled(int distance) {
                Log.i(tag, "distance--"+distance);
                // The thumb travels across seven item widths for the whole duration. For example,
                // 14000 ms with 100 px items gives 14000 / 700 = 20 ms per px, so a 350 px drag
                // seeks to 7000 ms.
                int i = (int) (videoPreview.getVideoDuration() * 1.0 / (itemWidth * (8 -1)) * distance);
                videoPreview.seekTo(i);
                Log.i(tag, "progress--"+i);

            }
        });
        videoPreview.setIMediaCallback(new VideoPlayerCallbacks.PlayerListener() {
            @Override
            public void onVideoPrepared() {
                // 视频播放回调
                videoPreview.pause();

            }

            @Override
            public void onVideoStart(VideoInfo videoInfo) {

            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {


            }

            @Override
            public void onVideoMatrixIsComplete(String s, Bitmap bitmap, float[] floats) {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoChanged(VideoInfo videoInfo) {

            }
        });
    }

    /**
     * Sets the result before finishing, so the caller receives coverPath as "videoCoverPath" with
     * RESULT_OK.
     */
    private void returnCoverResult() {
        Intent intent = new Intent();
        intent.putExtra("videoCoverPath", coverPath);
        setResult(RESULT_OK, intent);
        finish();
        dismissProgressDialog();
    }


    /**
     * The crop ratio is the preview's size reduced by its greatest common divisor. For example,
     * 1080x608 has gcd 8, giving a 135:76 crop, so the cover keeps the video's on-screen shape.
     */
    private void pickCoverFromAlbum() {
        // Logic to import cover from album
        int w = 0;
        int h = 0;
        w = videoPreview.getWidth();
        h = videoPreview.getHeight();
        int commonDivisor = AppUtil.getGreatestCommonDivisor( w,  h);
        w = w / commonDivisor;
        h = h / commonDivisor;
        PictureChooser pictureChooser = PictureChooser.create(this, PictureSelector.create(this));
        pictureChooser.setCropEnabled(true);
        pictureChooser.setAspectRatio(w, h);
        pictureChooser.setCircleCrop(false);
        pictureChooser.setCompressEnabled(true);
        pictureChooser.setMediaType(PictureMimeType.ofImage());

        pictureChooser.setCallback(new PictureChooser.PictureSelectCallback(){
            @Override
            public void onSuccess(ArrayList<String> imageList, List<LocalMedia> selectList) {
                String imagePath = imageList.get(0);
                File file=new File(imagePath);
                // A path containing spaces is replaced by the path FileUtils.stripSpacesFromPath
                // returns. A media-scanner broadcast is then sent so the media store learns about
                // that file.
                if (imagePath.contains(" ")) {
                    coverPath=FileUtils.stripSpacesFromPath(file);
                    Log.i(tag, "需要通知的文件---videoCoverPath="+coverPath);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(coverPath));
                    intent.setData(contentUri);
                    sendBroadcast(intent);
                }else{
                    coverPath = imagePath;
                }
                returnCoverResult();
            }

        });

    }
    /**
     * Sizes the selection thumb to one thumbnail plus 2 dp, so it frames a single strip item.
     */
    private void updateThumbProgressLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) thumbProgress.getLayoutParams();
        layoutParams.width = itemWidth + DensityUtil.dp2px(this, 2);
        layoutParams.height = itemWidth +  DensityUtil.dp2px(this, 2);
        layoutParams.leftMargin = DensityUtil.dp2px(this, 15);// 左边距
        thumbProgress.setLayoutParams(layoutParams);
    }

    /**
     * Runs only once per activity, because the extractor is kept and an existing one returns at
     * once. Frames arrive through the callback, and each non-null bitmap is posted to the UI
     * thread before it touches the adapter.
     */
    private void loadVideoFrames() {
        if (frameExtractor != null) {
            return;
        }
        Uri mVideoUri = Uri.parse(videoPath);
        frameExtractor = new VideoFrameExtractor(context, mVideoUri);
        frameExtractor.extractFrames(thumbnailCount, new VideoFrameExtractor.FrameCallback() {

            @Override
            public void onFrameExtracted(Bitmap bitmap, int index) {
                if (bitmap != null) {
                    UiThreadRunner.postDelayed("", new Runnable() {
                        @Override
                        public void run() {
                            thumbAdapter.addBitmap(bitmap);
                        }
                    }, 0);

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
       if (id == R.id.rl_import_from_video_frame) {
            importFromVideoFrameView.setVisibility(View.VISIBLE);
            importFromAlbumView.setVisibility(View.INVISIBLE);
            importFromVideoFrameText.setEnabled(true);
            importFromAlbumText.setEnabled(false);
            frameRecyclerView.setVisibility(View.VISIBLE);
            videoPreview.pause();
        } else if (id == R.id.rl_import_from_album) {
            pickCoverFromAlbum();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置导航栏颜色
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_1F2A39));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止更新进度
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        this.titleBar=titleBar;
        // 设置右侧文本
        titleBar.setRightText(getString(R.string.S0102)).setRightTextColor(ColorUtils.int2RgbString(getResources().getColor(R.color.color_app_blue)));

        // Confirms the current frame as the cover. A progress dialog that closes itself after 10 s
        // is shown, the frame is grabbed on a FrameThread, and polling for coverPath begins after
        // 500 ms.
        this.titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 创建进度对话框
                showAutoCloseProgressDialog(getString(R.string.S0110), false,10000);
                // 开始创建图片的线程
                new FrameThread().start();
                // 开始更新进度
                handler.postDelayed(progressRunnable, 500);
            }
        });
    }


}
