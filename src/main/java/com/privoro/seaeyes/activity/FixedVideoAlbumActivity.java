/*
 * Plays a finished video from the "path" intent extra inside a fixed container and offers preview,
 * share and publish actions. initViewListeners finds the views and onInitData then configures the
 * player and click handlers, so those views must exist first. When the player is prepared, the
 * VideoView is resized to fit the container and given a frame of the video as its background. A
 * touch on the video is turned into a click that opens the preview, the same as the play icon.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.account.UserApiClient;
import app.util.StringUtils2;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ScaleUtils;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import media.VideoFrameLoader;
import app.titlebar.TitleBar;

/**
 * 播放视频
 */
public class FixedVideoAlbumActivity extends AppActivity implements View.OnClickListener {

    private RelativeLayout videoContainer;
    private VideoView videoView;
    private ImageView playIcon;
    /**
     * Raw "path" string from the intent; parsed into a Uri for playback and passed unparsed to
     * preview, share and publish.
     */
    private String videoPath;

    private TextView shareText, publishText;
    Context context;

    String uploadEntrance;
    /**
     * Makes growth value 37 be added at most once per activity instance, whatever the number of
     * share taps.
     */
    private boolean shareTracked = false;
    private UserApiClient tracker;


    @Override
    public Object getContentLayout() {
        return R.layout.activity_fixed_video_album;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The player is set up only when a non-empty path was passed, but the click handlers are
        // attached in every case, so preview, share and publish can still run with a null or empty
        // videoPath.
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("path");
            uploadEntrance = getIntent().getStringExtra("upload_entrance");
            if (!StringUtils2.isEmpty(videoPath))
                setupVideoPlayer();
        }


        videoView.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        shareText.setOnClickListener(this);
        publishText.setOnClickListener(this);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupVideoPlayer() {
        Uri uri = Uri.parse(videoPath);
        Log.d(tag, "path---" + videoPath);

        // 创建并设置MediaController
        MediaController mediaController = new MediaController(this);
        // A controller is attached but kept invisible, so no playback controls appear over the
        // video.
        mediaController.setVisibility(View.INVISIBLE);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        // Sizing waits for onPrepared because the video's width and height are known only then.
        // ScaleUtils.scaleToFit must run before getScaledWidth and getScaledHeight, which read the
        // result it computed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // 获取VideoView的布局参数
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                // 计算视频的缩放比例以适应视频容器的尺寸
                ScaleUtils.scaleToFit(mp.getVideoWidth(), mp.getVideoHeight(), videoContainer.getWidth(), videoContainer.getHeight());
                // 设置VideoView的宽度为缩放后的视频宽度
                layoutParams.width = (int) ScaleUtils.getScaledWidth();
                // 设置VideoView的高度为缩放后的视频高度
                layoutParams.height = (int) ScaleUtils.getScaledHeight();
                // 应用新的布局参数到VideoView上
                videoView.setLayoutParams(layoutParams);

                // 通过视频URI获取视频帧图像
                Bitmap videoFrame = VideoFrameLoader.getVideoFrame(FixedVideoAlbumActivity.this, uri);
                // 如果获取到的视频帧不为空
                if (videoFrame != null) {
                    // 将获取的视频帧设置为VideoView的背景
                    videoView.setBackground(new BitmapDrawable(videoFrame));
                }


            }
        });

        // The touch listener consumes every event, so the VideoView's own touch handling never
        // runs and only the click raised on ACTION_UP has an effect.
        videoView.setOnTouchListener((v, event) -> onVideoTouch(v, event));
    }

    /**
     * Returning true on every action consumes the whole gesture; ACTION_UP calls performClick,
     * which sends the touch to onClick as a preview request.
     */
    private boolean onVideoTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            videoView.performClick();
        }
        return true;
    }

    /**
     * Views are looked up here and onInitData uses them; growth value 36 is added once each time
     * the screen is created.
     */
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        context = this;
        videoContainer = rootView.findViewById(R.id.rl_video);


        videoView = rootView.findViewById(R.id.video);
        playIcon = findViewById(R.id.icon_play);
        shareText = findViewById(R.id.tv_share);
        publishText = findViewById(R.id.tv_publish);

        UserPrefs.getInstance(this).setClosePictureView(true);
        tracker = new UserApiClient(this, this);
        tracker.addGrowthValue(36);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Tapping the video and tapping the play icon both open the same preview. Share adds
        // growth value 37 only on the first tap. Publish forwards uploadEntrance, which is null if
        // the extra was not passed.
        switch (view.getId()) {
            case R.id.video:
            case R.id.icon_play://统一预览
                PageNavigator.openVideoPreview(this, "2", videoPath);
                break;
            case R.id.tv_share:

                if (!shareTracked) {
                    tracker.addGrowthValue(37);
                    shareTracked = true;
                }
                PageNavigator.shareVideo(context, videoPath);
                break;
            case R.id.tv_publish://去发布
                UmengStatistics.getInstance(context).trackRecoveryDoneVideoUpload();
                PageNavigator.openVideoClip(this, videoPath, uploadEntrance);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Routes the title bar back button through onBackPressed, which simply finishes the activity.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
