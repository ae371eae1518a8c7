/*
 * Plays a product video full-screen by moving the static Jzvd.CURRENT_JZVD view into this screen's
 * container, and hands the playback position back to the caller on exit. initViewListeners looks
 * up the views and reads the "url" and "currentTime" extras. onInitData then waits for the
 * container's first pre-draw before reparenting the player view and wiring its listeners, so jzvd
 * stays null until that frame. Player progress callbacks drive both the thin progress bar and the
 * seek bar, and one shared Runnable posted on handler hides the seek controls three seconds after
 * they appear.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.MyJzvdStd;

import cn.jzvd.JZUtils;
import app.titlebar.TitleBar;

/**
 * 商品详情视频播放页面
 */
public class ProductVideoPreviewActivity extends AppActivity implements View.OnClickListener {
    public TextView tvStartTime;
    public TextView tvEndTime;
    public Handler handler = new Handler();
    /**
     * Set when a drag starts, from whether jzvd.state equals 5 at that moment. When it is false, the
     * end of the drag clicks jzvd.startButton, and each user seek step calls jzvd.onStatePlaying().
     */
    public boolean seeking = false;
    public String url = "";
    public long currentTime = 0;
    /**
     * Last progress value reported by the player callback. onBackPressed returns it to the caller
     * as the "seekProgress" result extra.
     */
    public int seekProgress = 0;
    /**
     * Set only in onBackPressed, just before finish(), so the onPause that follows skips Jzvd.goOnPlayOnPause()
     * while the screen is leaving.
     */
    public boolean isExit = false;

    public ProgressBar progressBar;
    public ImageView ivBack;
    public ImageView ivControl;
    public SeekBar seekBar;
    /**
     * Assigned only inside the pre-draw listener, so every method that reads it relies on the
     * container having been drawn once.
     */
    public MyJzvdStd jzvd;
    public FrameLayout videoContainer;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_product_video_preview;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        applyStatusBarTo(this);

        ivBack.setOnClickListener(this);
        ivControl.setOnClickListener(this);

        // The listener removes itself first because adding the player view triggers another draw
        // pass, and without the removal it would reparent the view and register listeners again.
        // Returning true lets the frame draw.
        videoContainer.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        videoContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                        // move the shared player view into this container
                        ViewParent vp = Jzvd.CURRENT_JZVD.getParent();
                        // A view can have only one parent, and addView throws
                        // IllegalStateException if Jzvd.CURRENT_JZVD is still attached to another layout.
                        if (vp != null) {
                            ((ViewGroup) vp).removeView(Jzvd.CURRENT_JZVD);
                        }
                        videoContainer.addView(Jzvd.CURRENT_JZVD, new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                        jzvd = (MyJzvdStd) Jzvd.CURRENT_JZVD;
                        initPlayerListeners();
                        return true;
                    }
                });
    }

    /**
     * onInitData calls setOnClickListener on ivBack and ivControl, so these lookups must already
     * have run when onInitData starts.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        progressBar = findViewById(R.id.progress_bar);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        ivBack = findViewById(R.id.iv_back);
        ivControl = findViewById(R.id.iv_control);
        videoContainer = findViewById(R.id.video_container);

        // Both values come from the launching Intent; getLongExtra falls back to 0 when
        // "currentTime" is absent.
        url = getIntent().getStringExtra("url");
        currentTime = getIntent().getLongExtra("currentTime", 0);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    /**
     * When Jzvd.backPress() returns true, the back press is consumed and no result is set. Otherwise the
     * caller receives seekProgress and the current player position, and
     * overridePendingTransition(0, 0) removes the exit animation.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        isExit = true;
        Intent intent = new Intent();
        intent.putExtra("seekProgress", seekProgress);
        intent.putExtra("videoProgress", jzvd.getCurrentPositionWhenPlaying());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_control) {
            // Cancels any pending hide first so it cannot fire in the middle of the toggle. The
            // hide is re-posted only when the second branch runs.
            handler.removeCallbacks(mHideControlsRunnable);
            if (jzvd.state == 5) {
                jzvd.mediaInterface.pause();
                jzvd.onStatePause();
                // The selected state of ivControl records which branch ran last, so its drawable
                // can show the matching icon.
                ivControl.setSelected(true);
            } else if (jzvd.state == 6) {
                jzvd.mediaInterface.start();
                jzvd.onStatePlaying();
                ivControl.setSelected(false);
                handler.postDelayed(mHideControlsRunnable, 3000);
            }
            jzvd.startButton.setVisibility(View.GONE);// 完全隐藏
        }
    }

    /**
     * Removing the callbacks stops a pending hide from touching views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(mHideControlsRunnable);
        }
    }

    /**
     * Jzvd.goOnPlayOnPause() is called on every pause except the one caused by onBackPressed. onResume always
     * calls Jzvd.goOnPlayOnResume().
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isExit) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    public final void initPlayerListeners() {
        // Returning false leaves the touch unconsumed, so the click listener below still receives
        // taps.
        jzvd.textureViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        jzvd.textureViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the controls: they are shown if ivControl is currently not visible,
                // and hidden otherwise. The hide is posted either way, which makes it a repeat
                // when the controls are already hidden.
                boolean visible = ivControl.getVisibility() != View.VISIBLE;
                setControlsVisible(visible);
                handler.removeCallbacks(mHideControlsRunnable);
                // 3秒后自动隐藏
                handler.postDelayed(mHideControlsRunnable, 3000);
            }
        });

        // The player reports progress. Calling seekBar.setProgress here re-enters the seek bar
        // listener with fromUser false, and that call only refreshes the two time labels.
        jzvd.setProgressChangeCallBack(new MyJzvdStd.ProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress, long currentPosition, long duration) {
                Log.i("topic_detail", "jzvdStd.getDuration()---->" + jzvd.getDuration());
                Log.i("topic_detail", "progress---->" + progress);
                seekProgress = progress;
                progressBar.setProgress(progress);
                seekBar.setProgress(progress);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // 已知视频总时长 跳转到指定位置
                    long seekToPosition = (jzvd.getDuration() / 100) * (progress == 0 ? 1 : progress);
                    jzvd.mediaInterface.seekTo(seekToPosition);
                    if (!seeking) {
                        jzvd.onStatePlaying();
                    }
                    jzvd.startButton.setVisibility(View.GONE);
                }
                // Runs for both user drags and player updates, so the labels follow whichever
                // moved the bar.
                tvStartTime.setText(
                        JZUtils.stringForTime(jzvd.getCurrentPositionWhenPlaying()));
                tvEndTime.setText(JZUtils.stringForTime(jzvd.getDuration()));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls on screen while the user is dragging.
                handler.removeCallbacks(mHideControlsRunnable);
                seeking = jzvd.state == 5;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!seeking) {
                    jzvd.startButton.performClick();
                }
                // The auto-hide is re-armed only when jzvd.state is 5 or 3. In any other state the
                // controls stay visible after the drag.
                if (jzvd.state == 5 ||
                        jzvd.state == 3) {
                    // 3秒后自动隐藏
                    handler.postDelayed(mHideControlsRunnable, 3000);
                }
                jzvd.startButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A single instance is used everywhere, so one removeCallbacks call cancels every pending post
     * of it.
     */
    public Runnable mHideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            setControlsVisible(false);
        }
    };

    public final void setControlsVisible(boolean visible) {
        ivControl.setVisibility(visible ? View.VISIBLE : View.GONE);
        seekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvStartTime.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvEndTime.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The thin progress bar is the inverse of the controls: it is shown exactly when the seek
        // controls are hidden.
        progressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
