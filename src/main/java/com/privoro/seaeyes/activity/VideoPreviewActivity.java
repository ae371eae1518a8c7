/*
 * A full-screen video player with a custom seek bar, a back button and one action button.
 * initViewListeners registers the Weibo API, creates the share client and looks up the views.
 * onInitData then reads the "path" and "type" extras, starts looping playback and wires
 * tap-to-pause plus two-way seek-bar sync; it uses those views, so it must run after
 * initViewListeners. Sharing is rewarded with growth value 37 in two ways: through an EventBus
 * "share" string, or through a Weibo result passed to onActivityResult. While the screen is alive
 * AppConstants.shareEnabledFlag is false, and onDestroy sets it back to true.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.UserApiClient;
import app.config.AppConstants;
import org.greenrobot.eventbus.Subscribe;
import player.CustomMediaPlayer;
import app.titlebar.TitleBar;

import cn.jzvd.Jzvd;
import org.greenrobot.eventbus.ThreadMode;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

public class VideoPreviewActivity extends AppActivity {
    public String videoPath;
    public TextView controlView;
    public String videoType;
    public MyJzvdStd videoPlayer;
    public ImageView backView;
    public IWBAPI weiboApi;
    public SeekBar seekBar;
    public TextView startTimeView;
    public TextView endTimeView;
    public UserApiClient sharePresenter;
    /**
     * The simple class name is used as the log tag.
     */
    public String activityTag = this.getClass().getSimpleName();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        videoPath = getIntent().getStringExtra("path");
        // With no path the method stops before playback, click handling and seek handling are set
        // up, so the screen shows only the views from initViewListeners.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Relative "vod/" paths are turned into a full URL; any other path is played as given.
        if (videoPath.startsWith("vod/")){
            videoPath = AppUtil.toFullUrl(videoPath);
        }
        sharePresenter = new UserApiClient(this,this);
        JZDataSource videoSource = new JZDataSource(videoPath, "");
        // Looping means playback restarts at the end instead of stopping.
        videoSource.looping = true;
        videoType = getIntent().getStringExtra("type");
        // Type "1" and any other type get different button labels; type "0" also hides the button.
        // The type must be present here, or equals is called on null.
        if (videoType.equals("1")) {
            controlView.setText(getString(R.string.S0236));
        } else {
            controlView.setText(getString(R.string.S0088));
        }
        if (videoType.equals("0")) {
            controlView.setVisibility(View.GONE);
        }
        AppConstants.shareEnabledFlag = false;
        videoPlayer.setUp(videoSource, 0, CustomMediaPlayer.class);
        videoPlayer.startVideo();
        videoPlayer.setPlayerRes(R.mipmap.icon_detail_play);
        videoPlayer.textureViewContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Returning false consumes nothing, so the click listener below still receives taps.
        videoPlayer.textureViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 5: playing, 6: paused
        videoPlayer.textureViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap in any other state, such as preparing or complete, does nothing.
                if (videoPlayer.state==5){
                    Log.d(activityTag, "pauseVideo [" + this.hashCode() + "] ");
                    videoPlayer.mediaInterface.pause();
                    videoPlayer.onStatePause();
                }else if (videoPlayer.state==6){
                    videoPlayer.mediaInterface.start();
                    videoPlayer.onStatePlaying();
                }
            }
        });
        videoPlayer.progressBar.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        // The player reports progress as a percentage, which is mirrored into the seek bar.
        videoPlayer.setProgressChangeCallBack(new MyJzvdStd.ProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress, long progressInMillis, long durationInMillis) {
                seekBar.setProgress(progress);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so the progress updates pushed from the player do
                // not loop back into seeks.
                if (fromUser) {
                    // Each step is one hundredth of the duration, found by integer division. A
                    // 200000 ms video at progress 30 seeks to 60000 ms, and progress 0 is treated
                    // as 1, which gives 2000 ms.
                    long seekTo = (videoPlayer.getDuration()/100)*(progress == 0 ? 1 : progress);
                    videoPlayer.mediaInterface.seekTo(seekTo);
                    // Seeking may resume playback, so a video that was paused when the drag began
                    // is put back into the paused state.
                    if (!wasPlayingBeforeSeek) {
                        videoPlayer.onStatePause();
                    }
                }

                Log.i("seek_bar_video", "onProgressChanged progress--" + progress);
                Log.i("seek_bar_video", "onProgressChanged fromUser--" + fromUser);
                // The time labels are refreshed on every progress change, whether it comes from
                // the user or from the player.
                startTimeView.setText(JZUtils.stringForTime(videoPlayer.getCurrentPositionWhenPlaying()));
                endTimeView.setText(JZUtils.stringForTime(videoPlayer.getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Recorded when the drag starts, before any seek can change the state.
                wasPlayingBeforeSeek = videoPlayer.state == 5;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Set in onStartTrackingTouch and read during the drag.
     */
    public boolean wasPlayingBeforeSeek=false;

    /**
     * Gets String events from EventBus on the main thread; only the exact tag "share" is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(String tag) {
        if (tag == null) {
            return;
        }
        if (tag.equals("share")) {
            sharePresenter.addGrowthValue(37);
        }
    }

    public final void doNothing() {}


    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is hidden; the layout's own back view takes its place.
        titleBar.setVisible(false);
    }

    @Override
    public void initViewListeners(View v) {
        super.initViewListeners(v);
        registerWeiboApp();
        // The share client is created here and again in onInitData, so it exists even when
        // onInitData returns early for an empty path.
        sharePresenter = new UserApiClient(this,this);
        applyStatusBarTo(this);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
        videoPlayer = v.findViewById(R.id.jz_video);
        backView = v.findViewById(R.id.iv_back);
        // These views are looked up on the activity, while the player and back view above are
        // looked up in v.
        seekBar = findViewById(R.id.seek_bar_video);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        controlView = findViewById(R.id.tv_control);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        controlView.setOnClickListener(view -> {
            // Constant-first equals tolerates a null type. Type "1" returns RESULT_OK to the
            // caller and closes; any other type opens the share flow for the current video path.
            if ("1".equals(videoType)) {
                setResult(RESULT_OK);
                finish();
            } else {
                PageNavigator.shareVideo(this, videoPath);
            }
        });

    }

    public final void registerWeiboApp() {
        // Weibo must be registered before handleShareResult can turn a returned Intent into a
        // share callback.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://callback.example/wbcallback.html", "");
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the Weibo handler, whatever the request or result
        // code.
        handleShareResult(data);
    }

    public final void handleShareResult(Intent data) {
        // weiboApi is null only if registerWeiboApp has not run.
        if (weiboApi != null) {
            weiboApi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    ToastUtils2.showWarningDialog(getString(R.string.shared_successful));
                    // A completed Weibo share adds the same growth value as the "share" event.
                    sharePresenter.addGrowthValue(37);
                }

                @Override
                public void onError(UiError error) {
                    ToastUtils2.showDialogMessage(getString(R.string.shared_failure));
                    Log.i(activityTag, "WeiboException---" + error.errorMessage);
                }

                @Override
                public void onCancel() {
                    ToastUtils2.showDialogMessage(getString(R.string.user_cancel_share));
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConstants.shareEnabledFlag = true;
        // Releases every Jzvd player, not only this screen's, so no video keeps playing after the
        // screen closes.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Jzvd helpers pause playback when the screen is hidden and resume it when it returns.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
