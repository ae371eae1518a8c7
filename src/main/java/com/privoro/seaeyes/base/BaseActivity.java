/*
 * Base activity that builds the content view, runs a fixed setup sequence in onCreate, and turns
 * network results into dialogs, toasts or a forced logout. onCreate calls initPopup,
 * applyStatusBar, initViewListeners, initViews, onInitData and onNetworkConnected in that order,
 * and subclasses override these hooks. While a user is logged in, a Handler-driven task started in
 * onResume polls the IM status every 5 seconds. It is removed in onPause, and a flag in UserPrefs
 * keeps onResume from starting a second loop. onDestroy calls releaseViews before unregistering
 * from ActivityStack.
 */
package com.privoro.seaeyes.base;

import app.account.UserApiClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.activity.InputMethodUtils;
import app.activity.ActivityStack;

import cn.dalvevel.base.swipeback.app.SwipeBackActivity;

import com.blankj.utilcode.util.LanguageUtils;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import app.network.ResponseCallback;

import java.lang.ref.WeakReference;

import app.util.LogUtil;

/**
 * Implements ResponseCallback, so network clients report onStart2, onSuccess2, onError2,
 * onServerError and onProtoResponse back to the activity.
 */
public abstract class BaseActivity extends SwipeBackActivity implements ResponseCallback {

    public String className = this.getClass().getSimpleName();
    public boolean enabledFlag;
    /**
     * Set in onCreate and passed to the view hooks. It is set to null in onDestroy only after
     * releaseViews has used it.
     */
    public View contentView;//NOTE 保存实际代表内容的根视图
    /**
     * Holds the polling runnable from startLoginCheck; onPause needs the same instance to remove
     * it.
     */
    public Runnable statusCheckTask;
    public boolean animated = true;
    /**
     * Created with the activity and used to schedule the login-status polling.
     */
    public Handler handler = new Handler();
    public int resultCode;


    @Override
    public void onProgress2(String url, int progress) {

    }

    @Override
    public void onStart2(String url) {

    }

    public static Handler getHandler(BaseActivity baseActivity) {
        return baseActivity.handler;
    }

    public static Runnable getStatusCheckTask(BaseActivity baseActivity) {
        return baseActivity.statusCheckTask;
    }

    /**
     * Overwritten with each activity in onCreate, so it refers to the most recently created
     * activity, not the Application.
     */
    public static Context appContext;

    static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LanguageUtils.attachBaseContext(newBase);
    }

    /**
     * 获得实例
     */
    public final Activity getActivity() {
        // Returns this activity as Activity for code that expects that type.
        return this;
    }

    /**
     * 获取布局：可能是布局的资源id，也可能是 {@link android.view.View}
     */
    public abstract Object getContentLayout();


    /**
     * 初始化数据
     */
    public void onInitData(Bundle savedInstanceState) {
    }

    /**
     * 初始化视图监听器
     */
    public void initViewListeners(View rootView) {


    }

    /**
     * 初始化控件
     *
     * @param rootView 由 {@link #getContentLayout} 创建的根视图
     */
    public void initViews(View rootView) {

    }

    /**
     * 初始化标题栏
     */
    public void initPopup() {

    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 释放控件
     * 传入创建的根视图
     */
    public void releaseViews(View rootView) {

    }

    /**
     * Empty hook, called once at the end of onCreate and again by AppActivity's receiver on each
     * reconnect.
     */
    public void onNetworkConnected() {
    }

    /**
     * Skips the update when either argument is null, leaving the previous text in place.
     */
    public void setTextSafely(TextView textView, CharSequence text) {
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    @Override
    public void onServerError(String url, NetworkResult result) {
        LogUtil.log(className, "showExceptionResultView() url=" + url + " result.getCode()=" + result.getCode() + " result.getMsg()=" + result.getMsg());
        // Chooses the reaction by result code. 3004 is silent, and 2001 only logs the URL.
        switch (result.getCode()) {
            case 1002:
            case 1003:
                //NOTE 清空数据
                UserPrefs.getInstance(BaseActivity.this).logoutAndClearUserData();
                //注销IM
                SdkInitUtils.getInstance(getApplication()).logoutIm();

                // CLEAR_TOP removes any activities above an existing MainActivity; the login
                // screen is then opened on top of it.
                Intent intent = new Intent(BaseActivity.this, MainActivity.class).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                PageNavigator.openLoginForResult(this);
                break;
            case 2016:
            case 2017:
                // Codes 2016 and 2017 show the server message in a simple dialog with 17-size text
                // and an S0009 button.
                AppUtil.showSimpleDialog(BaseActivity.this, new DialogBean().setContentText(result.getMsg())
                        .setContentTextSize(17)
                        .setPositiveText(getString(R.string.S0009)), null);
                break;
            case 2001:
                Log.e(className, "参数异常----" + url);
                break;
            case 2007:
            case 3003:
                AppUtil.showMessageDialog(this, null, result.getMsg(), getString(R.string.S0009));
                break;
            case 2013:
                ToastUtils2.showDialogMessage(result.getMsg());
                break;
            case 3004:
                break;
            default:
                // Unlisted codes show the server message unless it equals the literal shown. A
                // null message would throw here.
                if (!result.getMsg().equals("成功")) {
                    ToastUtils2.showSuccessDialog(result.getMsg());
                }

                break;
        }
    }

    @Override
    public void onSuccess2(String url, String result) {
        Log.i(className, result);
    }

    @Override
    public void onError2(String url, Exception e) {
        // The exception detail is only logged; the user sees the generic S0150 text.
        Log.e(className, "showErrorView(String url, Exception e) " + getResources().getString(R.string.S0150) + " url=" + url + " e=" + e.getMessage());
        ToastUtils2.showDialogMessage(getResources().getString(R.string.S0150));
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Updated for every created activity, which is what getAppContext later returns.
        appContext = this;
        ActivityStack.getInstance().addActivity(this);
        //NOTE 创建根视图，添加到Activity中
        setContentView(contentView = createContentView());
        setSwipeBackEnable(false);
        // 初始化标题栏
        initPopup();
        // Runs after initPopup, so the status bar is set once the title bar is attached.
        applyStatusBar();
        //NOTE 初始化视图监听器
        initViewListeners(contentView);
        //NOTE 初始化控件
        initViews(contentView);
        // Runs after initViews, so data setup can use views already bound there.
        onInitData(savedInstanceState);
        onNetworkConnected();
        // 改变导航栏颜色
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_theme_bg));
    }


    /**
     * 初始化根布局
     */
    public final View createContentView() {
        // A View is used as given, and an Integer is inflated as a layout resource without a
        // parent.
        Object layoutResId = getContentLayout();
        View layoutView = null;
        if (layoutResId instanceof View) {
            layoutView = (View) layoutResId;
        } else if (layoutResId instanceof Integer) {
            layoutView = getLayoutInflater().inflate((Integer) layoutResId, null, false);
        }

        if (layoutView == null) {
            new IllegalArgumentException("getContentLayout must View or LayoutId");
        }
        return layoutView;
    }


    /**
     * 为指定 activity 设置透明状态栏
     */
    public void applyStatusBarTo(Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activity = weakReference.get();
        // Makes the status bar transparent for the given activity and sets its dark mode with the
        // skin flag from UserPrefs.
        boolean isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setStatusBarDarkMode(activity, true, isChangeSkin);
    }

    /**
     * 根据主题设置状态栏颜色
     */
    public final void applyStatusBar() {
        boolean isChangeSkin = UserPrefs.getInstance(this).isChangeSkin();
        // Passes a color resource id: color_deep_bg when isChangeSkin is true, color_night_deep_bg
        // otherwise.
        int color = isChangeSkin ? R.color.color_deep_bg : R.color.color_night_deep_bg;
        StatusBarUtils.setStatusBarColor(this, color);
        StatusBarUtils.setStatusBarDarkMode(this, false, isChangeSkin);
    }


    @Override
    public void onDestroy() {
        // Runs before the stack removal and before contentView is set to null, so subclasses still
        // receive the root view.
        releaseViews(contentView);
        ActivityStack.getInstance().removeActivity(this);
        InputMethodUtils.fixInputMethodLeak(this);
        contentView = null;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.i("BaseActivity", "onPause");
        // 停止轮询
        if (handler != null && statusCheckTask != null) {
            // Clearing the flag lets the next onResume start polling again. It runs only when a
            // task exists, that is after startLoginCheck.
            UserPrefs.getInstance(appContext).setMallOne(false);
            handler.removeCallbacks(statusCheckTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("LOGIN_STATA", "BaseActivity-onResume");
        // Marked current before polling starts, on every resume.
        ActivityStack.getInstance().setCurrentActivity(this);
        if (UserPrefs.getInstance(getActivity()).isLogin() && !UserPrefs.getInstance(getActivity()).isMallOne()) {
            // The flag is set before polling starts, so later resumes skip startLoginCheck until
            // onPause or a kickout clears it.
            UserPrefs.getInstance(getActivity()).setMallOne(true);
            //NOTE 开启轮询状态检测逻辑
            startLoginCheck();
        }
    }

    //NOTE 轮询检测是否被迫下线
    public final void startLoginCheck() {
        // Each call makes a new runnable and replaces statusCheckTask, so onPause removes only the
        // newest loop.
        statusCheckTask = new Runnable() {
            @Override
            public void run() {
                // The repost at the end runs whether or not the user is logged in. The loop keeps
                // firing every 5000 ms until onPause removes it or a kickout ends it, and skips the
                // check while logged out.
                if (UserPrefs.getInstance(getActivity()).isLogin()) {
                    StatusCode status = NIMClient.getStatus();
                    Log.i("StatusCode", "status= " + status);
                    if (status == StatusCode.KICKOUT) {
                        // 被迫下线
                        new UserApiClient(BaseActivity.this, MyApplication.getContext()).getUserInfo();
                        UserPrefs.getInstance(getActivity()).setLogin(false);
                        UserPrefs.getInstance(getAppContext()).setMallOne(false);
                        //NOTE 移除轮询事件
                        getHandler(BaseActivity.this).removeCallbacks(getStatusCheckTask(BaseActivity.this));
                        return;
                    }
                }
                // 5秒后再次执行检测
                getHandler(BaseActivity.this).postDelayed(this, 5000);
            }
        };
        // The first check runs as soon as the handler processes it, not after 5 seconds.
        handler.post(statusCheckTask);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // AppCompat calls that go through getDelegate use the delegate returned by
        // SkinAppCompatDelegateImpl.get.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
