/*
 * Lets the user switch the app between two server environments with one switch, saves the choice,
 * and restarts the process so the choice takes effect. onResume loads the stored flag into
 * mIsChanged and onto the switch, without firing onCheckedChanged. onCheckedChanged compares the
 * new state with mIsChanged, and only when they differ does it write the flag, reset the splash
 * state and kill the process. A logged-in user is logged out on every switch callback, before
 * that comparison.
 */
package com.privoro.seaeyes.environment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.AboutUsActivity;
import com.privoro.seaeyes.activity.SettingActivity;
import com.privoro.seaeyes.service.KillSelfService;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import com.kyleduo.switchbutton.SwitchButton;

import app.util.LogUtil;
import app.activity.ActivityStack;
import app.titlebar.TitleBar;
import com.privoro.seaeyes.utils.FileUtils;

/**
 * 环境测试
 */
public class EnvironmentActivity extends AppActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * Bound in initViewListeners; onInitData and onResume both dereference it, so both must run
     * after that binding or they throw a NullPointerException.
     */
    public SwitchButton  receiveAllSwitch;

    /**
     * Stored flag value as of the last onResume, used to tell a real change from a callback that
     * matches the saved state.
     */
    public boolean mIsChanged;

    public final String tag = this.getClass().getSimpleName();

    /**
     * 已登录时退出登录并清除用户数据
     */
    public final void clearLoginState() {
        if (UserPrefs.getInstance(this).isLogin()) {
            LogUtil.writeLog(EnvironmentActivity.this,"case R.id.rl_logout: logoutAndClearUserData()执行了");
            UserPrefs.getInstance(EnvironmentActivity.this).logoutAndClearUserData();
            SdkInitUtils.getInstance(getApplication()).logoutIm();

        }
    }

    /**
     * Finishes the three activities on the path to this screen, then kills this process; KillSelfService
     * (in a process of its own) launches the app again, which starts fresh and reads the flag stored
     * in onCheckedChanged.
     */
    public final void restartApp(){
        ActivityStack.getInstance().finishActivity(AboutUsActivity.class);
        ActivityStack.getInstance().finishActivity(SettingActivity.class);
        ActivityStack.getInstance().finishActivity(EnvironmentActivity.class);
        startService(new Intent(this, KillSelfService.class).putExtra("PackageName", getPackageName()).putExtra("Delayed", 2000L));


        int pid= android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_environment;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        receiveAllSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        receiveAllSwitch = findViewById(R.id.sb_receive_all_notifications);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs before the comparison below, so logout happens even when the state matches
        // mIsChanged and no restart follows.
        clearLoginState();

        Log.i(tag, "环境测试日志 ---> onCheckedChanged() 11 ---> isChecked=" + isChecked
                + " mIsChanged=" + mIsChanged
                + " 是否正式环境：MyApplication.mIsProduction=" + SdkInitUtils.baseUrlEnabled);

        if (isChecked != mIsChanged) {
            // Both the in-memory static and the persisted flag are set; only the persisted one
            // outlives the process kill in restartApp.
            SdkInitUtils.baseUrlEnabled = isChecked;
            UserPrefs.getInstance(EnvironmentActivity.this).setFlagEnabled(isChecked);

            // Splash ids are zeroed and the private splash directory is deleted, so no splash data
            // from before the switch is left for the next start.
            UserPrefs.getInstance(EnvironmentActivity.this).appendSplashId(0);
            UserPrefs.getInstance(EnvironmentActivity.this).setSplashId(0);
            FileUtils.deleteDir(MyApplication.getContext().getDir("splash", 0).getAbsolutePath());

            boolean isFormalEnvironment = UserPrefs.getInstance(EnvironmentActivity.this).isFlagEnabled();

            Log.i(tag, "环境测试日志 ---> onCheckedChanged() 22 ---> isChecked=" + isChecked
                    + " 是否正式环境：MyApplication.mIsProduction=" + SdkInitUtils.baseUrlEnabled
                    + " isFormalEnvironment=" + isFormalEnvironment);
            restartApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsChanged=UserPrefs.getInstance(this).isFlagEnabled();


        receiveAllSwitch.setCheckedNoEvent(mIsChanged);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_switch_net_envoronment));
    }
}
