/*
 * Shows a splash advertisement, either a local image or a looping local video, chosen by the
 * "type" extra, with a skip label that counts down once per second and closes the screen at zero.
 * initViewListeners binds the views and reads the path and countdown length. onInitData relies on
 * those fields: an image starts the countdown at once, and a video starts it only when the player
 * first reports progress. A stored jump type and target can reveal a tappable area that opens a
 * destination, while the skip label just finishes; countdownHandler carries every countdown tick and is
 * cleared on skip and destroy.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppConstants;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZDataSource;
import app.titlebar.TitleBar;

import cn.jzvd.Jzvd;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.MyJzvdStd;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

/**
 * 启动页
 */
public class SplashActivity extends AppActivity implements View.OnClickListener {

    public MyJzvdStd videoPlayer;
    public LinearLayout detailLayout;
    public ImageView splashImage, fingerView;
    public TextView jumpText;
    public String url, clickTarget;
    /**
     * One handler carries every post of countdownTask, so a single removeCallbacks on it cancels
     * whatever tick is pending.
     */
    public Handler countdownHandler = new Handler();
    /**
     * Guards the video path so the countdown is started only once, on the first progress callback
     * above zero; it is cleared right after.
     */
    public boolean jumpEnabled = true;
    /**
     * countdown holds seconds read from UserPrefs in initViewListeners and is decremented by each
     * tick; clickType comes from UserPrefs in onInitData.
     */
    public int countdown = 0, clickType;//广告界面显示时间(秒）、点击类型
    /**
     * Taken from the "type" extra with default 0, so a missing extra falls to the video branch.
     */
    public int splashType = 0; //置顶广告类型 0：视频，1：图片
    public RelativeLayout launcherLayout;
    public View backgroundView;

    //显示广告倒计时
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrements before testing: starting from 3, the label shows 3, then 2 and 1 a second
            // apart, and the third tick finishes. A start of 0 or less finishes on the first tick.
            countdown--;
            if (countdown > 0) {
                String jumpLabel = String.format(getResources().getString(R.string.label_jump), countdown);
                jumpText.setText(jumpLabel);
                // Reposts itself, chaining one tick per second on the shared handler until the
                // count runs out.
                countdownHandler.postDelayed(countdownTask, 1000);
            } else {
                // Drops any other queued copy of this runnable before the screen closes.
                countdownHandler.removeCallbacks(this);
                finish();
            }
        }
    };


    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // Formatted once with the starting count; the video progress callback reuses this same
        // string, so the video also begins its countdown showing the full number.
        String jumpLabel = String.format(getResources().getString(R.string.label_jump), countdown);
        jumpText.setText(jumpLabel);
        if (splashType == 1) { //加载图片
            splashImage.setVisibility(View.VISIBLE);
            // url is treated as a local file path here, decoded with BitmapFactory.
            loadSplashImage(url, splashImage);
            jumpText.setText(jumpLabel);
            // For an image the countdown starts straight away, one second after display.
            countdownHandler.postDelayed(countdownTask, 1000);
        } else {//加载视频
            // This layout stays visible until the first progress callback hides it.
            launcherLayout.setVisibility(View.VISIBLE);
            JZDataSource source = new JZDataSource(url, "");
            // Looping means the end of the clip never closes the screen; only the countdown, skip,
            // tap or an error does.
            source.looping = true;
            // Sets an app-wide static flag; nothing in this class sets it back.
            AppConstants.shareEnabledFlag = false;
            videoPlayer.setUp(source, 0, JZMediaSystem.class);
            videoPlayer.setLocalVideo(true);
            videoPlayer.setEnableClickSurface(false);
            videoPlayer.startVideo();
            videoPlayer.textureViewContainer.setBackgroundColor(getResources().getColor(R.color.color_app_main_theme));
            videoPlayer.progressBar.setVisibility(View.GONE);
            videoPlayer.fullscreenButton.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // Any playback error closes the splash immediately, with no countdown.
            videoPlayer.setPlayErrorListener(new MyJzvdStd.PlayErrorListener() {
                @Override
                public void onPlayError() {
                    finish();
                }
            });
            videoPlayer.setProgressChangeCallBack(new MyJzvdStd.ProgressChangeListener() {
                @Override
                public void onProgressChanged(int progress, long position, long duration) {
                    // Playback can report progress many times; jumpEnabled limits starting the
                    // countdown and hiding the launcher layout to the first report above zero.
                    if (progress > 0 && jumpEnabled) {
                        jumpText.setText(jumpLabel);
                        countdownHandler.postDelayed(countdownTask, 1000);
                        launcherLayout.setVisibility(View.GONE);
                        jumpEnabled = false;
                    }
                }
            });
            // A static Jzvd setting, so onDestroy puts it back to 0.
            Jzvd.setVideoImageDisplayType(2);
        }

        // A jump type of 0 or an empty target leaves the detail area hidden, so its click branch
        // in onClick cannot be reached.
        clickType = UserPrefs.getInstance(this).getSplashJumpType();
        clickTarget = UserPrefs.getInstance(this).getSplashJumpAddress();
        if (clickType != 0 && !TextUtils.isEmpty(clickTarget)) {
            detailLayout.setVisibility(View.VISIBLE);
            fingerView.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
        }
        // Both animations start even when their views stay hidden; onDestroy clears them.
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_up_down);
        fingerView.startAnimation(translateAnimation);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_big_small);
        backgroundView.startAnimation(scaleAnimation);
    }


    @Override
    public void initViewListeners(View root) {
        super.initViewListeners(root);
        applyStatusBarTo(this);
        // onInitData dereferences these fields, so it depends on this method having run first.
        detailLayout = findViewById(R.id.ll_click_detail);
        splashImage = findViewById(R.id.iv_splash_pic);
        jumpText = findViewById(R.id.tv_break);
        videoPlayer = findViewById(R.id.jz_video);
        fingerView = findViewById(R.id.iv_finger);
        launcherLayout = findViewById(R.id.rl_launcher);
        backgroundView = findViewById(R.id.v_bg);
        detailLayout.setOnClickListener(this);
        jumpText.setOnClickListener(this);

        splashType = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        // Countdown length in seconds, also used for the first label.
        countdown = UserPrefs.getInstance(this).getSplashDuration(); //倒计时时间

        ImageView logoImageView = findViewById(R.id.iv_logo);
        if (AppUtil.isEnglishLocale()) {
            logoImageView.setImageResource(R.mipmap.en_logo);
        } else {
            logoImageView.setImageResource(R.mipmap.cn_logo);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_click_detail) {
            // Finishing before launching keeps the splash out of the back stack; the destination
            // still opens because finish only schedules the close.
            finish();
            // Types 1 to 11 select a destination, each given clickTarget as its id or address; any
            // other value just closes the splash.
            switch (clickType) {
                case 1:
                    PageNavigator.openPersonalHome(this, clickTarget);
                    break;
                case 2:
                    PageNavigator.openDiveShopDetails(this, clickTarget);
                    break;
                case 3:
                    // 链接
                    String title = UserPrefs.getInstance(this).getSplashName();
                    PageNavigator.openWebView(this, clickTarget, title);
                    break;
                case 4:
                    PageNavigator.openTopicDetail(this, clickTarget);
                    break;
                case 5:
                    PageNavigator.openSubject(this, clickTarget);
                    break;
                case 6:
                    PageNavigator.openBrandDetailById(this, clickTarget);
                    break;
                case 7:
                    PageNavigator.openDeviceDetail(this, clickTarget);
                    break;
                case 8:
                    PageNavigator.openPointsProductDetails(this, clickTarget);
                    break;
                case 9:
                    //文章
                    PageNavigator.openArticleDetailWithEntrance(this, clickTarget, -1, "");
                    break;
                case 10:
                    PageNavigator.openBookingDetail(this, clickTarget);
                    break;
                case 11:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Type 11 hands clickTarget as a URI to whatever app handles ACTION_VIEW.
                    intent.setData(Uri.parse(clickTarget));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } else if (id == R.id.tv_break) {
            // Removing the pending tick first keeps it from calling finish a second time.
            countdownHandler.removeCallbacks(countdownTask);
            finish();
        }
    }


    /**
     * 加载启动图
     */
    public final void loadSplashImage(String path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // BitmapFactory.decodeFile returns null for a path it cannot read, which leaves the image
        // view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fingerView.clearAnimation();
        backgroundView.clearAnimation();
        Jzvd.releaseAllVideos();
        // Restores the static display type set to 2 in onInitData so other players are not
        // affected.
        Jzvd.setVideoImageDisplayType(0);

        if (countdownHandler != null) {
            // Cancels any pending tick so it cannot run after the activity is destroyed.
            countdownHandler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
