/*
 * Extends the JzvdStd player view with completion, error and progress callbacks, a custom image
 * for l, a delayed loading icon and a tips layout that can hold back playback. Playback requests
 * from Z(), B(), D0() and the tips button all go through e0(), which either calls the superclass
 * e0() and schedules showLoadingRunnable on the shared handler, or shows wifiTipsLayout and
 * returns. C() sets stateError, and z() clears it once a positive duration arrives; O0() reads it
 * to decide whether v1 is shown. M() saves the current position to preferences before it releases
 * g, and F() seeks to a stored position when k is 0.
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

import v.t_2;

public class MyJzvdStd extends JzvdStd {
    /**
     * When true, C0() returns early while a is 0, so the superclass C0() runs only for other
     * values of a.
     */
    private boolean enablePostClick = false;
    /**
     * -1 means no custom image, and T0() then leaves everything to the superclass; any other value
     * is used as a drawable resource for l.
     */
    private int playerRes = -1;
    /**
     * When true, e0() and Z() skip the tips layout and play whatever the auto-play preference
     * says.
     */
    private boolean localVideo = false;
    /**
     * Set in C() and cleared in z() when the duration is positive; O0() reads it to decide whether
     * to show v1, and e0() reads it to decide whether to schedule the loading icon.
     */
    private boolean stateError = false;
    /**
     * When false, onTouch() returns false without calling the superclass, and O0() also hides l.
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
    public void u(Context context) {
        super.u(context);
        // These lookups must follow super.u(context); hideControls(), Z() and e0() dereference
        // loadingIcon and wifiTipsLayout without null checks.
        loadingIcon = findViewById(R.id.iv_diving);
        wifiTipsLayout = findViewById(R.id.ll_wifi_tips);
        wifiStartLayout = findViewById(R.id.ll_wifi_start);
        wifiStartLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jzvd.k1 is accessed through the class, so once it is set, e0() takes its play
                // branch in every instance.
                Jzvd.k1 = true;
                wifiTipsLayout.setVisibility(View.GONE);
                e0();
            }
        });
    }

    public void setEnablePostClick(boolean enablePostClick) {
        this.enablePostClick = enablePostClick;
    }

    @Override
    public void B() {
        super.B();
        // With no completion listener, e0() is called again; with one, only the listener runs.
        if (playCompleteListener == null) {
            e0();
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
    public void C() {
        // With AppConstants.shareDisabledFlag set, the superclass error handling runs and t1 and
        // loadingIcon are hidden; otherwise the superclass is skipped and loadingIcon is made
        // visible.
        if (AppConstants.shareDisabledFlag) {
            super.C();
            hideControls();
        } else {
            loadingIcon.setVisibility(View.VISIBLE);
        }
        // Set on both branches, so afterwards O0() shows v1 and e0() stops scheduling the loading
        // icon until z() sees a positive duration.
        stateError = true;

        Log.i("player_state", "onStateError—state--"+a);
        // The error listener fires only when a is 8 at this point; any other value is only logged.
        if (playErrorListener != null && a == 8) {
            playErrorListener.onPlayError();
        }
    }

    @Override
    public void o0(int height) {
        // The height argument is ignored; the superclass always receives DensityUtil.dp2px of 67
        // for the current context.
        super.o0(DensityUtil.dp2px(getContext(), 67.0F));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzstd_notitle;
    }

    @Override
    public void C0() {
        Log.i("player_state", "clickPoster");
        // Returns before the superclass only when both enablePostClick is true and a is 0.
        if (enablePostClick && a == 0) {
            return;
        }
        super.C0();
    }

    public void setEnableClickSurface(boolean enableClickSurface) {
        this.enableClickSurface = enableClickSurface;
    }

    @Override
    public void T0() {
        if (playerRes == -1) {
            super.T0();
            return;
        }
        // The value of a chooses the image: 5 shows playerRes, 8 makes l invisible, 7 shows the
        // replay selector and A1, and any other value sets playerRes without changing l's
        // visibility.
        if (a == 5) {
            l.setVisibility(VISIBLE);
            l.setImageResource(playerRes);
            A1.setVisibility(GONE);
        } else if (a == 8) {
            l.setVisibility(View.INVISIBLE);
            A1.setVisibility(GONE);
        } else if (a == 7) {
            l.setVisibility(VISIBLE);
            l.setImageResource(R.drawable.jz_click_replay_selector);
            A1.setVisibility(VISIBLE);
        } else {
            l.setImageResource(playerRes);
            A1.setVisibility(GONE);
        }
    }

    @Override
    public void z(int progress, long position, long duration) {
        super.z(progress, position, duration);
        // Any positive progress hides v1. A positive duration clears stateError and hides t1 and
        // loadingIcon, so the next O0() call follows its non-error branch.
        if (progress > 0) {
            v1.setVisibility(View.GONE);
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
    public void D0() {
        // Unlike e0()'s 500 ms delay, post() checks the loading state on the next handler turn;
        // e0() may then queue a delayed check in its place.
        handler.removeCallbacks(showLoadingRunnable);
        handler.post(showLoadingRunnable);
        e0();
    }

    /**
     * Shows loadingIcon only if a is 1 when it runs; otherwise the icon keeps its current
     * visibility.
     */
    private Runnable showLoadingRunnable=new Runnable() {
        @Override
        public void run() {
            if(a==1) {
                loadingIcon.setVisibility(View.VISIBLE);
                Log.i("player_state", "显示转圈--"+a);
            }
        }
    };

    @Override
    public void F() {
        super.F();
        playingStarted=true;
        Log.i("player_progress", "onStatePlaying() 11 [" + this.hashCode() + "] " + "state="+a);
        // The seek runs only if a is 5 after super.F(); after that, a is set to 5 in every case.
        if (a == 5) {
            Log.d("player_progress", "onStatePlaying() 22 STATE_PREPARED ---url="+c.d()+" seekToInAdvance="+k);
            // Audio focus is requested as a transient gain on the music stream with Jzvd.q1 as the
            // listener; M() gives it up with the same listener.
            A = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            A.requestAudioFocus(Jzvd.q1, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // A non-zero k wins. Only when k is 0 is the value from t_2.d for c.d() used, and a
            // result of 0 means no seek.
            if (k != 0) {
                Log.d("player_progress", "onStatePlaying() 33 seekToInAdvance != 0 ---url="+c.d()+" seekToInAdvance="+k);
                g.seekTo(k);
            } else {
                long pos=t_2.d(getContext(), c.d());
                Log.i("player_progress", "onStatePlaying() 44 seekToInAdvance == 0进度  读取成功---url="+c.d()+" 进度：position="+pos);
                if (pos != 0) {
                    g.seekTo(pos);
                }
            }
        }
        a = 5;
        d0();
    }

    @Override
    public void M() {
        Log.i("JZVD", "reset  [" + this.hashCode() + "] ");
        // Saves the position only when a is 5 or 6, under "newVersion:" followed by c.d(); apply()
        // writes asynchronously.
        if (a == 5 || a == 6) {
            long position = getCurrentPositionWhenPlaying();
            getContext().getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit()
                .putLong("newVersion:" + c.d(), position).apply();
            Log.i("player_progress", "reset() 11 进度  保存成功---url="+c.d()+" 进度：position="+position);
            // The value read back here is only logged.
            long pos=t_2.d(getContext(), c.d());
            Log.i("player_progress", "reset() 22 进度  读取成功---url="+c.d()+" 进度：time="+pos);
        }
        // Teardown runs f() through D(), empties q, gives up audio focus, clears the
        // keep-screen-on flag on the window of t_2.m(getContext()), releases g if it is set, then
        // calls n0() and S0().
        f();
        m();
        n();
        o();
        D();
        q.removeAllViews();

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(Jzvd.q1);
        t_2.m(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (g != null) {
            g.release();
        }
        n0();
        S0(getApplicationContext());
    }

    @Override
    public void O0(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight) {
        super.O0(left, top, right, bottom, oldLeft, oldTop, oldRight);
        // t1 is hidden on every call, overriding whatever the superclass set.
        t1.setVisibility(View.GONE);
        if (stateError) {
            v1.setVisibility(View.VISIBLE);
        } else {
            hideControls();
            if (!enableClickSurface) {
                l.setVisibility(View.GONE);
            }
            // With a CustomMediaPlayer and a at 0 or 1, this returns before v1 is made visible.
            if (g instanceof CustomMediaPlayer) {
                if (a == 1 || a == 0) {
                    return;
                }
            }
            v1.setVisibility(VISIBLE);
            Log.i("jzvd_test", "显示了--setAllControlsVisiblity");
            Log.i("jzvd_test", "state----"+a);
        }
    }

    /**
     * Called from C(), z() and O0(); loadingIcon must already have been found by u().
     */
    private void hideControls() {
        t1.setVisibility(View.GONE);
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
    public void Z() {
        // 自动播放设置不为2且不是本地视频时显示提示，否则直接播放
        int autoPlayFlag = UserPrefs.getInstance(getContext()).getAutoPlayVideoFlag();
        // An auto-play flag of 2 or a local video plays at once; any other flag shows
        // wifiTipsLayout and hides l instead of playing.
        if (autoPlayFlag == 2 || localVideo) {
            e0();
        } else {
            wifiTipsLayout.setVisibility(VISIBLE);
            l.setVisibility(GONE);
            Log.i("jzvd_test", localVideo + "---isLocalVideo");
        }
    }

    @Override
    public void e0() {
        Log.i("player_state", "startVideo--");
        int autoPlayFlag = UserPrefs.getInstance(getContext()).getAutoPlayVideoFlag();
        // Plays when t_2.k(M) is true, k1 was set by the tips button, localVideo is true, or the
        // flag is 2; otherwise it shows the tips and returns before the loading icon is scheduled.
        if (t_2.k(M) || k1 == true || localVideo) {
            super.e0();
            wifiTipsLayout.setVisibility(GONE);
        } else if (autoPlayFlag == 2) {
            super.e0();
            wifiTipsLayout.setVisibility(GONE);
        } else {
            wifiTipsLayout.setVisibility(VISIBLE);
            l.setVisibility(GONE);
            Log.i("jzvd_test", localVideo + "---isLocalVideo");
            return;
        }
        Log.i("player_state", "当前状态--"+a);
        // After an error no loading icon is scheduled; otherwise the icon appears 500 ms later,
        // but only if a is 1 at that time.
        if(!stateError) {
            handler.removeCallbacks(showLoadingRunnable);
            handler.postDelayed(showLoadingRunnable, 500);
        }
    }

    @Override
    public void s0() {
        super.s0();
        // The message is replaced only when E1 is visible, c.d() is a non-empty string, and
        // VideoUtils reports that the phone cannot decode it.
        TextView tv = E1.findViewById(R.id.tv_video_load_failed);
        if (E1.getVisibility() == View.VISIBLE) {
            String dataSourceStr = (String) c.d();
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
