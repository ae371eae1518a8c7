/*
 * Dialog that announces a new app version and starts the APK download. setAppVersionModel must run
 * before the view is created, because onCreateView fills the version and description from the
 * fields it sets, and initData hides the close button for a forced update. Tapping update starts
 * the download without closing the dialog, and dismissing a forced-update dialog finishes every
 * activity in ActivityStack. onStart makes the window background transparent, centres it and sizes
 * it to 85% of the screen width.
 */
package com.privoro.seaeyes.custom;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.AppVersionModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.SdkInitUtils;

import app.activity.ActivityStack;

import app.util.LogUtil;
import app.util.StringUtils2;

public class DialogAppUpdate extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {


    public AppVersionModel.DataBean dataBean;
    public ImageView closeView; // 更新弹窗关闭按钮
    public TextView agreeView; // 更新弹窗立即更新
    public TextView versionView; // 版本号
    public TextView describeView; // 版本描述
    public String downloadUrl;
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    public String tag = getClass().getSimpleName();
    public String version; //版本号
    public String explain; //版本描述
    public String forceUpdate; // 是否强制升级，"1" 为强制更新

    /**
     * dataBean must not be null, since its getters are called right away.
     */
    public void setAppVersionModel(AppVersionModel.DataBean dataBean) {
        this.dataBean = dataBean;
        downloadUrl = dataBean.getLink();
        version = dataBean.getVersion();
        explain = dataBean.getExplain();
        forceUpdate = dataBean.getForceUpdate(); // 是否强制升级，"1" 为强制更新
        LogUtil.log(tag, "setAppVersionModel() 555 下载地址：url=" + downloadUrl + " 描述："+explain);
    }


    /*初始化点击事件监听器*/
    public final void bindClickListeners() {
        closeView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
    }

    /*初始化数据*/
    public final void initData() {
        if (!TextUtils.isEmpty(version)) {
            versionView.setText("V" + version);
        }
        if (!TextUtils.isEmpty(explain)) {
            describeView.setText(explain);
        }
        // Only the exact string "1" counts as a forced update; any other value, empty or not,
        // leaves the close button visible.
        if (!StringUtils2.isEmpty(forceUpdate)) {
            if (forceUpdate.equals("1")) {
                closeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: // 更新界面关闭按钮
                dismiss();
                break;
            // The dialog stays open after the download starts.
            case R.id.tv_agree: // 立即更新界面同意按钮
                // 开始下载apk
                AppUtil.downloadApk(downloadUrl);
                Log.i(tag, "onClick() ---> 立即更新 ---> apk版本文件下载路径：appDownloadUrl=" + downloadUrl);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title has to happen before the content is attached, which is why it runs
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        closeView = view.findViewById(R.id.iv_close);
        agreeView = view.findViewById(R.id.tv_agree);
        versionView = view.findViewById(R.id.tv_version);
        describeView = view.findViewById(R.id.tv_version_describe);

        initData(); // 初始化数据
        bindClickListeners(); // 初始化点击事件监听器
        getDialog().setCancelable(false); // 设置对话框不可取消
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing a forced-update dialog ends the app by finishing all tracked activities.
        if (!StringUtils2.isEmpty(forceUpdate)) {
            if (forceUpdate.equals("1")) {
                ActivityStack.getInstance().finishAll();
            }
        }

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true only for the back key, which consumes it; other keys are reported as
        // unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK; //按下手机返回键，没有反应
    }


    @Override
    public void onStart() {
        super.onStart();
        // Read after super.onStart, by which point the dialog exists and has been shown.
        Window window = getDialog().getWindow();
        if (window != null) {
            //取消设置dialog背景，去除边框
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.CENTER;
                    // The width comes from SdkInitUtils.screenWidth, so 1080 gives 918 px; the
                    // height keeps whatever the window already had.
                    params.width = (int) (SdkInitUtils.screenWidth * 0.85);
                    window.setAttributes(params);
                }
            }
        }
    }
}
