/*
 * Splash screen that shows a locale-specific logo and reports the launch for returning users.
 * After a fixed 2000 ms delay it opens either the main screen or the guide, then finishes. Screen
 * data parsed in onSuccess2 for sqlCodeBackupUrl is stored in screens, which the delayed task
 * passes to openMainWithSplash. The task uses whatever list is present when the delay ends, which
 * is the initial empty list if no successful response has arrived.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ScreenResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.AppRequestService;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class LauncherActivity extends AppActivity {
    public AppRequestService presenter;

    public List<ScreenResult.ScreenBean> screens = new ArrayList<>();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onStart2(String sn) {

    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        applyStatusBarTo(this);
        ImageView ivLogo = findViewById(R.id.iv_logo);
        if (AppUtil.isEnglishLocale()){
            ivLogo.setImageResource(R.mipmap.en_logo);
        }else {
            ivLogo.setImageResource(R.mipmap.cn_logo);
        }

        presenter = new AppRequestService(this, this);
        final UserPrefs prefs = UserPrefs.getInstance(LauncherActivity.this);
        boolean isFirstRun = prefs.isFirstRun();
        Log.i("启动应用监听", "isFirstRun=" + isFirstRun);
        // The launch is reported only when isFirstRun is false.
        if (!isFirstRun) {
            presenter.reportAppLaunch();
        }
        // Runs on the current thread's looper after 2000 ms. The splash finishes right after
        // starting the next screen, so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The main screen opens only when isGuide is true; otherwise GuideActivity opens.
                if (UserPrefs.getInstance(LauncherActivity.this).isGuide()) {
                    PageNavigator.openMainWithSplash(LauncherActivity.this,screens);
                } else {
                    startActivity(new Intent(LauncherActivity.this, GuideActivity.class));
                }
                finish();
            }
        }, 2000);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    @Override
    public void onSuccess2(String url, String result) {
        super.onSuccess2(url, result);
        if(url.equals(UrlConstants.sqlCodeBackupUrl)){
            ScreenResult  screenResult = JsonUtil.fromJson(result, ScreenResult.class);
            // On an unsuccessful response, screens keeps its previous value.
            if(screenResult.isSuccess()){
             screens   =  screenResult.getData();
            }
        }
    }
}
