/*
 * Builds the settings screen and routes its actions. initViewListeners finds the rows and text
 * views. onInitData then wires their clicks, loads the auto-play and version labels, and refreshes
 * the cache size and version text. onResume re-reads login state, the labels, the auto-play mode
 * and the version dot each time the screen comes back. Cache clearing runs as a chain: permission
 * check, then a storage dialog or request, then a confirm dialog, then ClearCacheThread, which
 * wipes four app directories off the UI thread and posts the reset text back. computeCacheSize
 * fills the directory paths the thread later reads, so a size refresh has to come first.
 */
package com.privoro.seaeyes.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.UserApiClient;
import appinfo.AppInstallChecker;
import skin.SkinManager;
import app.titlebar.TitleBar;
import app.util.LogUtil;
import app.util.StringUtils2;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.permission.Permission;
import com.privoro.seaeyes.permission.PermissionListener;
import com.privoro.seaeyes.permission.XPermission;
import com.privoro.seaeyes.service.MyMqttService;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.StatusBarUtils;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.FileUtils;

/**
 * 设置功能
 */
public class SettingActivity extends AppActivity implements View.OnClickListener {

    /**
     * Loaded from string resources in onInitData. updateNetTypeText shows one of the three
     * auto-play labels, and versionLabel prefixes the version text.
     */
    public String wifiOrCellularLabel;
    public String onlyWifiLabel;
    public String neverLabel;
    public String versionLabel;

    public String tag = getClass().getSimpleName();

    //账户与安全
    public RelativeLayout accountSecurityLayout;
    public RelativeLayout privacySettingLayout;
    public RelativeLayout notificationSettingLayout;
    public RelativeLayout languageSettingLayout;
    public RelativeLayout autoPlayLayout;
    public RelativeLayout clearCacheLayout;
    public RelativeLayout changeSkinLayout;
    public RelativeLayout aboutUsLayout;

    public TextView logoutText;
    public TextView cacheSizeText;
    public TextView versionText;
    public TextView netTypeText;
    /**
     * Created in initViewListeners with this activity passed as both arguments; logoutUser calls
     * getAccountSettings on it.
     */
    public UserApiClient presenter;
    /**
     * Re-read from UserPrefs in every onResume and cleared by logoutUser. It gates the account,
     * privacy and notification rows.
     */
    public boolean isLoggedIn;
    /**
     * Set only after an OK result in onActivityResult. onBackPressed then reports RESULT_OK
     * instead of the default back behaviour.
     */
    public boolean resultOk = false;

    /**
     * The four paths below are assigned by computeCacheSize. ClearCacheThread reads
     * externalFilesDirPath, so it stays null until a size refresh has run.
     */
    public String filesDirPath;       //内部的  .../files
    public String cacheDirPath;       //内部的  .../cache
    public String externalFilesDirPath;  //外部的  .../Android/data/<包名>/files
    public String externalCacheDirPath;  //外部的  .../Android/data/<包名>/cache
    public View pointView;
    public boolean hasPendingChange;

     @Override
    public Object getContentLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        accountSecurityLayout.setOnClickListener(this);
        privacySettingLayout.setOnClickListener(this);
        notificationSettingLayout.setOnClickListener(this);
        languageSettingLayout.setOnClickListener(this);
        autoPlayLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        changeSkinLayout.setOnClickListener(this);

        // The labels must be read before refreshSettingsLabels runs. It builds the version text
        // from versionLabel, which would otherwise print as null.
        versionLabel = getResources().getString(R.string.S0183);
        onlyWifiLabel = getResources().getString(R.string.S0186);
        wifiOrCellularLabel = getResources().getString(R.string.S0187);
        neverLabel = getResources().getString(R.string.S0185);

        Log.i(tag, "test0715---initData() version=" + versionLabel + " onlyOnWifi=" + onlyWifiLabel + " onCellularOrWiFi=" + wifiOrCellularLabel +  " never=" + neverLabel);

        refreshSettingsLabels();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        //账户与安全
        accountSecurityLayout = (RelativeLayout) findViewById(R.id.rl_account_security);
        privacySettingLayout = (RelativeLayout) findViewById(R.id.rl_privacy_setting);
        notificationSettingLayout = (RelativeLayout) findViewById(R.id.rl_notification_setting);
        languageSettingLayout = (RelativeLayout) findViewById(R.id.rl_language_setting);
        autoPlayLayout = (RelativeLayout) findViewById(R.id.rl_auto_play);

        clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);
        versionText = (TextView) findViewById(R.id.tv_version);
        netTypeText = (TextView) findViewById(R.id.tv_select_net_type);
        changeSkinLayout = (RelativeLayout) findViewById(R.id.rl_change_skin);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.rl_about_us);
        pointView = findViewById(R.id.view_point);

        logoutText = (TextView) findViewById(R.id.tv_logout);
        cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);
        presenter = new UserApiClient(this, this);


        // These buttons only trigger sample loading dialogs and toasts in onClick.
        findViewById(R.id.bt_loading).setOnClickListener(this);
        findViewById(R.id.bt_success).setOnClickListener(this);
        findViewById(R.id.bt_failure).setOnClickListener(this);
        findViewById(R.id.bt_warming).setOnClickListener(this);
        findViewById(R.id.bt_default).setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;

        if (UserPrefs.getInstance(this).isChangeSkin()) {
            SkinManager.getInstance().restoreDefaultTheme();
        } else {
            SkinManager.getInstance().loadSkin("app_dark.skin",0);
        }

        getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.color_deep_bg));
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(this, true ,  UserPrefs.getInstance(this).isChangeSkin());
        // resultOk is set on the instance being finished, just before the fresh settings screen is
        // opened on the next lines.
        resultOk = true;
        setResult(RESULT_OK);
        finish();

        PageNavigator.openSettingForResult(getActivity());
    }

    @Override
    public void onBackPressed() {
        if (resultOk) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_loading:
                showAutoCloseProgressDialog("努力加载中。。。",false,3000);
                break;
            case R.id.bt_success:
                ToastUtils.showSuccess("成功提示");
                break;
            case R.id.bt_failure:
                ToastUtils.showError("失败提示");
                break;
            case R.id.bt_warming:
                ToastUtils.showWarning("警告提示");
                break;
            case R.id.bt_default:
                ToastUtils.showDefault("默认提示");
                break;
        //账户与安全
        case R.id.rl_account_security:
            if (!isLoggedIn){
                // The string passed is an entrance label handed to the login screen.
                PageNavigator.openLoginForResult(this,"埋点-账号与安全");
                return;
            }
            openActivity(AccountSecurityActivity.class);
            break;
        case R.id.rl_privacy_setting:
            if (!isLoggedIn){
                PageNavigator.openLoginForResult(this);
                return;
            }
            openActivity(PrivacySettingActivity.class);
            break;
        case R.id.rl_notification_setting:
            if (!isLoggedIn) {
                PageNavigator.openLoginForResult(this,"埋点-通知设置");
                return;
            }
            openActivity(NotificationSettingsActivity.class);
            break;
        case R.id.rl_language_setting:
            // The language screen is opened with a "language" extra set to "0".
            Bundle bundle = new Bundle();
            bundle.putString("language","0");
            openActivityWithBundle(LanguageSettingActivity.class,bundle);
            break;
        case R.id.rl_auto_play:
          openActivity(AutoPlayVideoActivity.class);
            break;
        case R.id.rl_clear_cache:
          // Goes through the permission check rather than clearing directly.
          checkPermissionThenClearCache();
            break;
        case R.id.rl_about_us:
          openActivity(AboutUsActivity.class);
            break;
        case R.id.rl_change_skin:
          PageNavigator.openChangeSkin(this);
            break;
        case R.id.tv_logout:
          // finish runs even when logoutUser did nothing because no user was logged in.
          logoutUser();
          finish();
            break;
    }
    }

    /**
     * Does nothing unless isLoggedIn is set, so a repeated tap cannot run the logout steps twice.
     * The unsubscribe has to come before logoutAndClearUserData, because it reads the user id
     * from UserPrefs and that call clears the stored user data.
     */
    public final void logoutUser() {
        if (isLoggedIn) {
            LogUtil.writeLog(this,"case R.id.rl_logout: logoutAndClearUserData()执行了");
            logoutText.setVisibility(View.GONE);
            isLoggedIn = false;
            // 在登出或清除用户数据的时候
            MyMqttService.unsubscribeFollowTips(UserPrefs.getInstance(this).getUserId());
            presenter.getAccountSettings();
            UserPrefs.getInstance(this).logoutAndClearUserData();
            SdkInitUtils.getInstance(getApplication()).logoutIm();
            logoutIm();
        }
    }

    /**
     * Without the write-storage permission the explanation dialog is shown first; with it, the
     * confirm dialog appears straight away.
     */
    public final void checkPermissionThenClearCache() {
        boolean hasPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            showStoragePermissionDialog(this);
        } else {
            showClearCacheConfirm();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isLoggedIn = UserPrefs.getInstance(this).isLogin();
        logoutText.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        refreshSettingsLabels(); // 核心刷新

        //更新网络类型
        updateNetTypeText();

        // 更新点的显示
        updatePointVisibility(pointView);

        Log.i(tag, "test0715---onResume() version=" + versionLabel + " onlyOnWifi=" + onlyWifiLabel + " onCellularOrWiFi=" + wifiOrCellularLabel + " never=" + neverLabel);

    }

    /**
     * Shows the dot when UserPrefs reports the version point flag, and hides it otherwise.
     */
    public final void updatePointVisibility(View pointView) {
        boolean toShow = UserPrefs.getInstance(this).isShowVersionPoint();
        pointView.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新网络类型文本显示
     *
     * 1 只在WiFi时自动播放
     * 2 在蜂窝网络或WiFi时自动播放
     * 其他 从不自动播放
     */
    public final void updateNetTypeText() {
        // For example, flag 1 shows onlyWifiLabel and flag 2 shows wifiOrCellularLabel. Any other
        // value, such as 0, falls through to neverLabel.
        int type = UserPrefs.getInstance(this).getAutoPlayVideoFlag();
        if(type == 1){
            netTypeText.setText(onlyWifiLabel);
        }else if (type == 2){
            netTypeText .setText(wifiOrCellularLabel);
        }else{
            netTypeText .setText(neverLabel);
        }
    }

    /** 请求存储权限 */
    public final void requestStoragePermission() {
        Log.i(tag,"requestPermissions()方法调用了，请求 “存储”权限！");
        // 去申请权限
        XPermission.with(this)
                .permissions(Permission.STORAGE)
                .request(new PermissionListener() {
                    @Override
                    public void onSucceed() {
                        onStoragePermissionGranted(SettingActivity.this);
                    }
                    @Override
                    public void onFailed(String[] permissions) {
                    }
                });
    }

    /** 刷新缓存大小与版本号显示 */
    public final void refreshSettingsLabels() {
        String cacheSize = computeCacheSize();
        // 修改缓存大小
        if (!StringUtils2.isEmpty(cacheSize)) {
            cacheSizeText.setText(cacheSize);
        }

        //版本号
        String version = versionLabel + " " + AppInstallChecker.getVersionName();
        versionText.setText(version);
    }


    /**
     * Because the dialog is not cancelable, the user can only leave it through the no or yes
     * button. The icon resource is chosen by the isChangeSkin flag.
     */
    public void showStoragePermissionDialog(Activity context) {
        boolean ischangeSkin = UserPrefs.getInstance(context).isChangeSkin();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context, R.layout.dialog_permission_accessing, null);
        builder.setView(view);
        builder.setCancelable(false);

        ImageView accessIcon = (ImageView) view.findViewById(R.id.access_icon);
        TextView accessTitle = (TextView) view.findViewById(R.id.access_title);
        TextView accessDescribe = (TextView) view.findViewById(R.id.access_describe);
        TextView accessNo = (TextView) view.findViewById(R.id.access_no);
        TextView accessYes = (TextView) view.findViewById(R.id.access_yes);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // The transparent background is set after show, so the inflated layout's own shape is what
        // appears around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        accessIcon.setImageResource(ischangeSkin?R.mipmap.icon_permission_accessing_pic:R.mipmap.icon_permission_accessing_pic_skin);
        accessTitle.setText(context.getString(R.string.mall_sb_2142));
        accessDescribe.setText(context.getString(R.string.mall_sb_2152));

        accessNo.setOnClickListener(v -> dismissDialog(dialog,v));

        // The dialog is dismissed before the system permission request is made. On success the
        // flow continues to the clear-cache confirm dialog.
        accessYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                XPermission.with(SettingActivity.this)
                        .permissions(Permission.STORAGE)
                        .request(new PermissionListener() {
                            @Override
                            public void onFailed(String[] permissions) {
                            }
                            @Override
                            public void onSucceed() {
                                onStoragePermissionGranted(SettingActivity.this);
                            }
                        });
            }
        });
    }

    /**
     * Only dismisses the dialog; the view argument is not read.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 计算缓存大小
     */
    public final String computeCacheSize() {
            /*
            getCacheDir()方法用于获取/data/data/应用包名/cache/目录 (内部存储)
            getFilesDir()方法用于获取/data/data/应用包名/files/目录 (内部存储)
            getExternalCacheDir()方法用于获取/sdcard/Android/data/应用包名/cache/目录 (外部存储)
            getExternalFilesDir()方法用于获取/sdcard/Android/data/应用包名/files/目录 (外部存储)
        */
        cacheDirPath = getCacheDir().getAbsolutePath();     // 内
        filesDirPath = getFilesDir().getAbsolutePath();     // 内

        externalCacheDirPath = getExternalCacheDir().getAbsolutePath(); // 外
        externalFilesDirPath = getExternalFilesDir("").getAbsolutePath(); // 外

        // 统计总缓存大小
        long totalCacheSize = FileUtils.getFolderSize(new File(externalFilesDirPath)) +   // 外部file
                FileUtils.getFolderSize(new File(externalCacheDirPath)) +              // 外部cache
                FileUtils.getFolderSize(new File(filesDirPath)) +                       // 内部file
                FileUtils.getFolderSize(new File(cacheDirPath));     // 内部cache

        return FileUtils.formatSize(totalCacheSize);
    }


    /**
     * 在字符串中查找指定格式的占位符
     *
     * @return placeholders list
     */
    public final List<String> findPlaceholders(String inputStr) {
        // 定义占位符正则表达式
        String regex = "\\$\\{((?!\\{).)*\\}";
        // 创建模式匹配解析器
        Pattern parsePattern = Pattern.compile(regex);

        // 定义一个存储占位符的列表
        List<String> placeholders = new ArrayList<>();

        // 执行匹配操作
        Matcher matcher = parsePattern.matcher(inputStr);

        // 遍历找到的匹配结果
        while (matcher.find()) {
            // 获取匹配的占位符，并添加到列表中
            String placeholder = matcher.group();
            placeholders.add(placeholder);
        }

        // 返回存储所有占位符的列表
        return placeholders;
    }

    /**
     * Only a confirmed dialog starts clearing. The progress dialog is opened first, and the thread
     * dismisses it once it finishes.
     */
    public final void showClearCacheConfirm() {
        AppUtil.showCustomDialog(this,
                new DialogBean()
                        .setTitleText(getString(R.string.S0175))
                        .setContentText(getString(R.string.S0181))
                        .setPositiveText(getString(R.string.S0175)),
                (dialog, confirm) -> {
                    if (confirm) {
                        showAutoCloseProgressDialog(getString(R.string.S0176), true, 1000);
                        startClearCache(this);
                    }
                }
        );
    }

    /**
     * Static bridge used by the permission callbacks to reach the confirm dialog.
     */
    public static void onStoragePermissionGranted(SettingActivity activity) {
        activity.showClearCacheConfirm();
    }

    /**
     * 打开清除缓存线程，执行清除缓存操作
     * 1、内部缓存清除
     * 2、外部缓存清除
     */
    public static void startClearCache(SettingActivity activity) {
        activity.startClearCacheThread();
    }

    /**
     * 开启清理缓存的线程
     */
    public final void startClearCacheThread() {
        new ClearCacheThread(this).start();
    }


    /**
     * 清除缓存文件的子线程
     */
    public class ClearCacheThread extends Thread {
        //上下文对象
        public Context context;

        public ClearCacheThread(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            boolean cleanExternalCacheIsSucceed, cleanExternalFilesIsSucceed, cleanInternalCacheIsSucceed, cleanInternalFilesIsSucceed;

            // Deletion runs on this worker thread, keeping file I/O off the main thread. Each call
            // reports its own success, so one failure does not stop the others.
            cleanExternalCacheIsSucceed = FileUtils.cleanExternalCache();  //清理外部 Android/data/应用包名/cache 目录，成功=true
            cleanExternalFilesIsSucceed = FileUtils.cleanExternalFiles(externalFilesDirPath);  //清理外部 Android/data/应用包名/files 目录，成功=true
            cleanInternalCacheIsSucceed = FileUtils.cleanInternalCache();  // 清理内部 data/data/应用包名/cache/ 目录，成功=true
            cleanInternalFilesIsSucceed = FileUtils.cleanInternalFiles();  //清理内部 data/data/应用包名/files 目录，成功=true

            Log.i(tag,"clearCache()  "+
                    "\n内部 缓存Cache目录：cleanInternalCacheIsSucceed="+cleanInternalCacheIsSucceed+" "+
                    "\n内部 缓存File目录：cleanInternalFilesIsSucceed="+cleanInternalFilesIsSucceed+
                    " \n外部 缓存Cache目录：cleanExternalCacheIsSucceed="+cleanExternalCacheIsSucceed+
                    " \n外部 缓存File目录：cleanExternalFileIsSucceed="+cleanExternalFilesIsSucceed);
            // View and toast updates are posted to the main thread. The size text is set to
            // "0.000B" instead of being recomputed. The success toast appears whatever the four
            // results were.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cacheSizeText.setText("0.000B");
                    ToastUtils.showSuccess(getString(R.string.label_clear_done));
                    dismissProgressDialog();
                }
            });
            // Failures are only logged.
            if (!cleanInternalCacheIsSucceed || !cleanInternalFilesIsSucceed || !cleanExternalCacheIsSucceed || !cleanExternalFilesIsSucceed) {
                Log.i(tag,"clearCache() ");
            }
        }
    }

    /**
     * The IM logout result is only logged; neither callback touches the UI.
     */
    public void logoutIm() {
        IMKitClient.logoutIM(new LoginCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {
                Log.i("LOGIN_STATA", "logout=_退出登录成功");
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                Log.i("LOGIN_STATA", "logout=_退出登录失败");
            }
        });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_setting));
    }
}
