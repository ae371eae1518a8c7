/*
 * Extends the JzvdStd player view with completion, error and progress callbacks, a custom image
 * for startButton, a delayed loading icon and a tips layout that can hold back playback. Playback requests
 * from onStateAutoComplete(), onStatePreparingChangeUrl(), showWifiDialog() and the tips button all go through startVideo(), which either calls the superclass
 * startVideo() and schedules showLoadingRunnable on the shared handler, or shows wifiTipsLayout and
 * returns. onStateError() sets stateError, and onProgress() clears it once a positive duration arrives; setAllControlsVisiblity() reads it
 * to decide whether posterImageView is shown. reset() saves the current position to preferences before it releases
 * mediaInterface, and onStatePlaying() seeks to a stored position when seekToInAdvance is 0.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppConstants;
import player.CustomMediaPlayer;
import app.util.DensityUtil;
import app.util.StringUtils2;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.tools.VideoUtils;

import cn.jzvd.JZUtils;

public class MyJzvdStd extends JzvdStd {
    /**
     * When true, clickPoster() returns early while state is STATE_NORMAL, so the superclass clickPoster() runs only for other
     * values of state.
     */
    private boolean enablePostClick = false;
    /**
     * -1 means no custom image, and updateStartImage() then leaves everything to the superclass; any other value
     * is used as a drawable resource for startButton.
     */
    private int playerRes = -1;
    /**
     * When true, startVideo() and showWifiDialog() skip the tips layout and play whatever the auto-play preference
     * says.
     */
    private boolean localVideo = false;
    /**
     * Set in onStateError() and cleared in onProgress() when the duration is positive; setAllControlsVisiblity() reads it to decide whether
     * to show posterImageView, and startVideo() reads it to decide whether to schedule the loading icon.
     */
    private boolean stateError = false;
    /**
     * When false, onTouch() returns false without calling the superclass, and setAllControlsVisiblity() also hides startButton.
     */
    private boolean enableClickSurface = true;
    private boolean playingStarted = false;

    private PlayCompleteListener playCompleteListener;
    private PlayErrorListener playErrorListener;
    private ProgressChangeListener progressChangeListener;

    private ImageView loadingIcon;
    /**
     * Only used to post and cancel showLoadingRunnable; every post is preceded by removeCallbacks,
     * so at most one run is queued.
     */
    private Handler handler=new Handler();
    private LinearLayout wifiTipsLayout, wifiStartLayout;

    public interface PlayCompleteListener {
        void onComplete();
    }

    public interface PlayErrorListener {
        void onPlayError();
    }

    public interface ProgressChangeListener {
        void onProgressChanged(int progress, long position, long duration);
    }

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups must follow super.init(context); hideControls(), showWifiDialog() and startVideo() dereference
        // loadingIcon and wifiTipsLayout without null checks.
        loadingIcon = findViewById(R.id.iv_diving);
        wifiTipsLayout = findViewById(R.id.ll_wifi_tips);
        wifiStartLayout = findViewById(R.id.ll_wifi_start);
        wifiStartLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jzvd.WIFI_TIP_DIALOG_SHOWED is accessed through the class, so once it is set, startVideo() takes its play
                // branch in every instance.
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                wifiTipsLayout.setVisibility(View.GONE);
                startVideo();
            }
        });
    }

    public void setEnablePostClick(boolean enablePostClick) {
        this.enablePostClick = enablePostClick;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // With no completion listener, startVideo() is called again; with one, only the listener runs.
        if (playCompleteListener == null) {
            startVideo();
        } else {
            playCompleteListener.onComplete();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false without calling super leaves the touch unconsumed.
        if (enableClickSurface) {
            return super.onTouch(v, event);
        }
        return false;
    }

    @Override
    public void onStateError() {
        // With AppConstants.shareDisabledFlag set, the superclass error handling runs and loadingProgressBar and
        // loadingIcon are hidden; otherwise the superclass is skipped and loadingIcon is made
        // visible.
        if (AppConstants.shareDisabledFlag) {
            super.onStateError();
            hideControls();
        } else {
            loadingIcon.setVisibility(View.VISIBLE);
        }
        // Set on both branches, so afterwards setAllControlsVisiblity() shows posterImageView and startVideo() stops scheduling the loading
        // icon until onProgress() sees a positive duration.
        stateError = true;

        Log.i("player_state", "onStateError—state--"+state);
        // The error listener fires only when state is STATE_ERROR at this point; any other value is only logged.
        if (playErrorListener != null && state == STATE_ERROR) {
            playErrorListener.onPlayError();
        }
    }

    @Override
    public void changeStartButtonSize(int height) {
        // The height argument is ignored; the superclass always receives DensityUtil.dp2px of 67
        // for the current context.
        super.changeStartButtonSize(DensityUtil.dp2px(getContext(), 67.0F));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzstd_notitle;
    }

    @Override
    public void clickPoster() {
        Log.i("player_state", "clickPoster");
        // Returns before the superclass only when both enablePostClick is true and state is STATE_NORMAL.
        if (enablePostClick && state == STATE_NORMAL) {
            return;
        }
        super.clickPoster();
    }

    public void setEnableClickSurface(boolean enableClickSurface) {
        this.enableClickSurface = enableClickSurface;
    }

    @Override
    public void updateStartImage() {
        if (playerRes == -1) {
            super.updateStartImage();
            return;
        }
        // The value of state chooses the image: STATE_PLAYING shows playerRes, STATE_ERROR makes startButton invisible, STATE_AUTO_COMPLETE shows the
        // replay selector and replayTextView, and any other value sets playerRes without changing startButton's
        // visibility.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(playerRes);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(playerRes);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Any positive progress hides posterImageView. A positive duration clears stateError and hides loadingProgressBar and
        // loadingIcon, so the next setAllControlsVisiblity() call follows its non-error branch.
        if (progress > 0) {
            posterImageView.setVisibility(View.GONE);
        }
        if (duration > 0) {
            hideControls();
            stateError = false;
        }
        // Forwarded only after the superclass has handled the update and the views above have been
        // adjusted.
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChanged(progress, position, duration);
        }
    }

    @Override
    public void onStatePreparingChangeUrl() {
        // Unlike startVideo()'s 500 ms delay, post() checks the loading state on the next handler turn;
        // startVideo() may then queue a delayed check in its place.
        handler.removeCallbacks(showLoadingRunnable);
        handler.post(showLoadingRunnable);
        startVideo();
    }

    /**
     * Shows loadingIcon only if state is STATE_PREPARING when it runs; otherwise the icon keeps its current
     * visibility.
     */
    private Runnable showLoadingRunnable=new Runnable() {
        @Override
        public void run() {
            if(state==STATE_PREPARING) {
                loadingIcon.setVisibility(View.VISIBLE);
                Log.i("player_state", "显示转圈--"+state);
            }
        }
    };

    @Override
    public void onStatePlaying() {
        int stateBefore = state;
        super.onStatePlaying();
        playingStarted=true;
        Log.i("player_progress", "onStatePlaying() 11 [" + this.hashCode() + "] " + "state="+state);
        // The seek runs only if state was STATE_PREPARED before super.onStatePlaying(), so not on a
        // resume; after that, state is set to STATE_PLAYING in every case.
        if (stateBefore == STATE_PREPARED) {
            Log.d("player_progress", "onStatePlaying() 22 STATE_PREPARED ---url="+jzDataSource.getCurrentUrl()+" seekToInAdvance="+seekToInAdvance);
            // Audio focus is requested as a transient gain on the music stream with Jzvd.onAudioFocusChangeListener as the
            // listener; reset() gives it up with the same listener.
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // A non-zero seekToInAdvance wins. Only when it is 0 is the value from JZUtils.getSavedProgress for jzDataSource.getCurrentUrl() used, and a
            // result of 0 means no seek.
            if (seekToInAdvance != 0) {
                Log.d("player_progress", "onStatePlaying() 33 seekToInAdvance != 0 ---url="+jzDataSource.getCurrentUrl()+" seekToInAdvance="+seekToInAdvance);
                mediaInterface.seekTo(seekToInAdvance);
            } else {
                long pos=JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
                Log.i("player_progress", "onStatePlaying() 44 seekToInAdvance == 0进度  读取成功---url="+jzDataSource.getCurrentUrl()+" 进度：position="+pos);
                if (pos != 0) {
                    mediaInterface.seekTo(pos);
                }
            }
        }
        state = STATE_PLAYING;
        startProgressTimer();
    }

    @Override
    public void reset() {
        Log.i("JZVD", "reset  [" + this.hashCode() + "] ");
        // Saves the position only when state is STATE_PLAYING or STATE_PAUSE, under "newVersion:" followed by jzDataSource.getCurrentUrl(); apply()
        // writes asynchronously.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            getContext().getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit()
                .putLong("newVersion:" + jzDataSource.getCurrentUrl(), position).apply();
            Log.i("player_progress", "reset() 11 进度  保存成功---url="+jzDataSource.getCurrentUrl()+" 进度：position="+position);
            // The value read back here is only logged.
            long pos=JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
            Log.i("player_progress", "reset() 22 进度  读取成功---url="+jzDataSource.getCurrentUrl()+" 进度：time="+pos);
        }
        // Teardown runs cancelProgressTimer() through onStateNormal(), empties textureViewContainer, gives up audio focus, clears the
        // keep-screen-on flag on the window of JZUtils.scanForActivity(getContext()), releases mediaInterface if it is set, then
        // calls cancelDismissControlViewTimer() and unregisterWifiListener().
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(Jzvd.onAudioFocusChangeListener);
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mediaInterface != null) {
            mediaInterface.release();
        }
        cancelDismissControlViewTimer();
        unregisterWifiListener(getApplicationContext());
    }

    @Override
    public void setAllControlsVisiblity(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight) {
        super.setAllControlsVisiblity(left, top, right, bottom, oldLeft, oldTop, oldRight);
        // loadingProgressBar is hidden on every call, overriding whatever the superclass set.
        loadingProgressBar.setVisibility(View.GONE);
        if (stateError) {
            posterImageView.setVisibility(View.VISIBLE);
        } else {
            hideControls();
            if (!enableClickSurface) {
                startButton.setVisibility(View.GONE);
            }
            // With a CustomMediaPlayer and state at STATE_NORMAL or STATE_PREPARING, this returns before posterImageView is made visible.
            if (mediaInterface instanceof CustomMediaPlayer) {
                if (state == STATE_PREPARING || state == STATE_NORMAL) {
                    return;
                }
            }
            posterImageView.setVisibility(VISIBLE);
            Log.i("jzvd_test", "显示了--setAllControlsVisiblity");
            Log.i("jzvd_test", "state----"+state);
        }
    }

    /**
     * Called from onStateError(), onProgress() and setAllControlsVisiblity(); loadingIcon must already have been found by init().
     */
    private void hideControls() {
        loadingProgressBar.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.GONE);
    }

    public void setPlayerRes(int playerRes) {
        this.playerRes = playerRes;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }

    public void setPlayCompleteListener(PlayCompleteListener playCompleteListener) {
        this.playCompleteListener = playCompleteListener;
    }

    public void setPlayErrorListener(PlayErrorListener playErrorListener) {
        this.playErrorListener = playErrorListener;
    }

    public void setProgressChangeCallBack(ProgressChangeListener changeListener) {
        this.progressChangeListener = changeListener;
    }

    @Override
    public void showWifiDialog() {
        // 自动播放设置不为2且不是本地视频时显示提示，否则直接播放
        int autoPlayFlag = UserPrefs.getInstance(getContext()).getAutoPlayVideoFlag();
        // An auto-play flag of 2 or a local video plays at once; any other flag shows
        // wifiTipsLayout and hides startButton instead of playing.
        if (autoPlayFlag == 2 || localVideo) {
            startVideo();
        } else {
            wifiTipsLayout.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
            Log.i("jzvd_test", localVideo + "---isLocalVideo");
        }
    }

    @Override
    public void startVideo() {
        Log.i("player_state", "startVideo--");
        int autoPlayFlag = UserPrefs.getInstance(getContext()).getAutoPlayVideoFlag();
        // Plays when JZUtils.isWifiConnected(jzvdContext) is true, WIFI_TIP_DIALOG_SHOWED was set by the tips button, localVideo is true, or the
        // flag is 2; otherwise it shows the tips and returns before the loading icon is scheduled.
        if (JZUtils.isWifiConnected(jzvdContext) || WIFI_TIP_DIALOG_SHOWED == true || localVideo) {
            super.startVideo();
            wifiTipsLayout.setVisibility(GONE);
        } else if (autoPlayFlag == 2) {
            super.startVideo();
            wifiTipsLayout.setVisibility(GONE);
        } else {
            wifiTipsLayout.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
            Log.i("jzvd_test", localVideo + "---isLocalVideo");
            return;
        }
        Log.i("player_state", "当前状态--"+state);
        // After an error no loading icon is scheduled; otherwise the icon appears 500 ms later,
        // but only if state is STATE_PREPARING at that time.
        if(!stateError) {
            handler.removeCallbacks(showLoadingRunnable);
            handler.postDelayed(showLoadingRunnable, 500);
        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        // The message is replaced only when mRetryLayout is visible, jzDataSource.getCurrentUrl() is a non-empty string, and
        // VideoUtils reports that the phone cannot decode it.
        TextView tv = mRetryLayout.findViewById(R.id.tv_video_load_failed);
        if (mRetryLayout.getVisibility() == View.VISIBLE) {
            String dataSourceStr = (String) jzDataSource.getCurrentUrl();
            if (!StringUtils2.isEmpty(dataSourceStr)) {
                boolean isSupportVideoDecode = VideoUtils.getInstance().checkPhoneIsSupportVideoDecode(dataSourceStr);
                Log.i("JZVD", "test116 33-1 isSupportVideoDecode=" + isSupportVideoDecode);
                if (!isSupportVideoDecode) {
                    tv.setText(R.string.label_phone_version_not_support);
                }
            }
        }
    }
}
