/*
 * Adds a loading dialog with two display modes, a title bar and an optional connectivity receiver
 * on top of BaseActivity. Network callbacks drive the dialog. onStart2 shows it for some URLs with
 * a 30-second timeout, and every success, error, server-error or proto response schedules a
 * dismissal 500 ms later through dialogHandler. dialogHandler exists only between initViews and
 * releaseViews. A dialog shown outside that window gets no timeout, and dismissals asked for
 * outside it are dropped. The receiver is registered in initViews when autoRegisterNetwork is
 * true, and releaseViews always calls unregisterConnectionReceiver.
 */
package com.privoro.seaeyes.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.TimedDialogManager;
import app.titlebar.TitleBar;
import app.titlebar.TitleBarBuilder;

/**
 * Subclasses must implement attachPopup. initViews, initPopup and releaseViews are final here, so
 * subclasses hook in through initViewListeners, onInitData and the setters, which must run before
 * BaseActivity.onCreate reaches initPopup and initViews.
 */
public abstract class AppActivity extends BaseActivity implements HandlerUtils.MessageCallback {

    public String tag = getClass().getSimpleName();
    public Unbinder unbinder;
    public TitleBar popup;
    // 网络变化监听器
    public ConnectionChangeReceiver connectionReceiver;
    /**
     * Tracks whether connectionReceiver is currently registered, so unregisterConnectionReceiver
     * never unregisters twice.
     */
    public boolean receiverRegistered;
    /**
     * Mode-0 dialog. It is replaced on every show and set to null in onDestroy.
     */
    public com.mumu.dialog.LoadingDialog progressDialog;
    /**
     * Each runnable is created once per activity, so removeCallbacks can find and cancel earlier
     * posts of the same instance.
     */
    public DismissRunnable dismissRunnable = new DismissRunnable();
    public TimeoutHideRunnable timeoutHideRunnable = new TimeoutHideRunnable();
    public int leftBackIconRes = R.mipmap.icon_back_page;
    /**
     * 0 uses progressDialog, 1 delegates to TimedDialogManager. Any other value makes the show and
     * dismiss methods do nothing.
     */
    public int progressMode = 0;
    public int titleBgColor = R.color.color_deep_bg;
    /**
     * Read only in initViews, so it has to be set before super.onCreate runs.
     */
    public boolean autoRegisterNetwork = false; // 控制是否注册网络监听

    public static com.mumu.dialog.LoadingDialog getProgressDialog(AppActivity activity) {
        return activity.progressDialog;
    }

    public static int getProgressMode(AppActivity activity) {
        return activity.progressMode;
    }

    public void setAutoRegisterNetwork(boolean autoRegisterNetwork) {// 控制是否自动注册网络监听
        this.autoRegisterNetwork = autoRegisterNetwork;
    }

    //oddNOTE 自定义返回按钮图标
    public void setLeftBackIconRes(int leftBackIconRes) {
        // Read by initPopup when the title bar is built, so a change after onCreate does not
        // affect the bar already attached.
        this.leftBackIconRes = leftBackIconRes;
    }

    //oddNOTE 自定义标题栏背景色
    public void setTitleBgColor(int titleBgColor) {
        // Like the back icon, this is only read when initPopup builds the title bar.
        this.titleBgColor = titleBgColor;
    }

    /**
     * 显示超时自动关闭的 loading 对话框
     *
     * @param message       加载描述
     * @param cancelable    能否手动取消
     * @param timeoutMillis 超时自动隐藏时间
     */
    public void showAutoCloseProgressDialog(String message, boolean cancelable, int timeoutMillis) {
        Log.i(tag, "test0712---showOutTimeAutoCloseProgressDialog()执行了");
        showProgressDialog(message, cancelable, timeoutMillis);
    }

    /**
     * 显示加载对话框，超时后自动隐藏
     *
     * @param message       加载描述
     * @param cancelable    能否手动取消
     * @param timeoutMillis 超时自动隐藏时间
     */
    public void showProgressDialog(String message, boolean cancelable, int timeoutMillis) {
        if (progressMode == 0) {
            // 模式一
            if (progressDialog == null) {
                // The builder result is kept in progressDialog so that DismissRunnable and
                // dismissDialogIfShowing can reach it later.
                progressDialog = new com.mumu.dialog.LoadingDialog.Builder(this)
                        .setMessage(message)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            } else {
                // The previous dialog is dismissed before its reference is overwritten; otherwise
                // it would stay on screen with nothing left to close it.
                progressDialog.dismiss();
                progressDialog = new com.mumu.dialog.LoadingDialog.Builder(this)
                        .setMessage(message)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            }
            progressDialog.show();
            if (dialogHandler != null) {
                if (timeoutHideRunnable != null) {
                    // Cancels the previous timeout so only the newest dialog's timer counts.
                    // Example: show with 30000 at t=0 and again at t=10000, so the timeout fires
                    // at t=40000 and the dialog closes at t=40500.
                    dialogHandler.removeCallbacks(timeoutHideRunnable);
                }
                // The timeout does not close the dialog directly. It goes through scheduleDismiss,
                // which adds another 500 ms.
                dialogHandler.postDelayed(timeoutHideRunnable, timeoutMillis);
            }
        } else if (progressMode == 1) {
            // 模式二
            TimedDialogManager.getInstanceForActivity(this).showDialogWithTimeout(message, cancelable, timeoutMillis);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the window of a
        // finishing activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Created in initViews and set to null in releaseViews. Every post and removeCallbacks first
     * checks it for null.
     */
    public HandlerUtils.WeakHandler dialogHandler;

    @Override
    public void onProgress2(String url, int progress) {

    }

    @Override
    public void onStart2(String url) {
        super.onStart2(url);
        Log.i(tag, "test0713---showLoadView(String url) url=" + url);
        // Only URLs accepted by AppUtil.isKnownSetting get the dialog. Without a response it hides
        // after 30000 ms plus the 500 ms dismiss delay.
        if (AppUtil.isKnownSetting(url)) {
            String message = getResources().getString(R.string.S0110);
            showAutoCloseProgressDialog(message, true, 30000);
        }
    }

    @Override
    public void onServerError(String url, NetworkResult result) {
        super.onServerError(url, result);
        // Each response callback runs the base handling first, then asks for a delayed dismissal.
        // Several responses within 500 ms collapse into one dismiss.
        dismissProgressDialog();
    }

    @Override
    public void onSuccess2(String url, String result) {
        super.onSuccess2(url, result);
        dismissProgressDialog();
    }

    @Override
    public void onError2(String url, Exception e) {
        super.onError2(url, e);
        dismissProgressDialog();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        dismissProgressDialog();
    }

    @Override
    public void onMessageReceived(Message msg) {

    }

    /**
     * Delayed dismissal that works in both modes, unlike hideProgressDialog.
     */
    public void dismissProgressDialog() {
        Log.i(tag, "test0712---dismissProgressDialog()执行了");
        scheduleDismiss();
    }

    /**
     * Immediate, but only touches the mode-0 dialog; a TimedDialogManager dialog is left alone.
     */
    public void hideProgressDialog() {// 强制隐藏
        Log.i(tag, "test0712---dismissProgressDialog22()执行了");
        dismissDialogIfShowing();
    }

    public final void openActivity(Class<?> cls) {
        openActivityWithBundle(cls, null);
    }

    /**
     * Extras are copied only when args is non-null; otherwise the intent carries none.
     */
    public final void openActivityWithBundle(Class<?> cls, @Nullable Bundle args) {
        Intent intent = new Intent(this, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    @Override
    public final void initViews(View rootView) {
        // The Unbinder is kept so releaseViews can undo the binding.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister(this) call on the same object in releaseViews.
        // EventBus refuses a subscriber without @Subscribe methods, or one registered already by the screen itself.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
        }
        if (autoRegisterNetwork) {
            registerConnectionReceiver();
        }
        //NOTE 初始化消息接收的Handler
        if (dialogHandler == null) {
            // Created here, after BaseActivity.onCreate has already run initPopup. Dialog timeouts
            // and dismissals therefore only work from this point on.
            dialogHandler = new HandlerUtils.WeakHandler(this);
        }

    }

    /**
     * Subclasses return false to skip building and attaching a title bar.
     */
    public boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public final void initPopup() {
        if (isLoadingEnabled()) {
            // 标题栏背景颜色、返回按钮图标
            popup = new TitleBarBuilder(this, getDialogContainer()).setBackgroundColor(titleBgColor).setLeftIconResId(leftBackIconRes).build();
            // attachPopup is called only when a bar was built, so popup stays null when loading is
            // disabled.
            attachPopup(popup);
        }
    }

    /**
     * Same flow as showProgressDialog in mode 0, but with the fixed S0110 text and a 180000 ms
     * timeout. Mode 1 passes null text and is not cancelable.
     */
    public void showLoading() {//NOTE 自定义进度条
        if (progressMode == 0) {
            // 模式一
            if (progressDialog == null) {
                progressDialog = new com.mumu.dialog.LoadingDialog.Builder(this)
                        .setMessage(getString(R.string.S0110))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            } else {
                progressDialog.dismiss();
                progressDialog = new com.mumu.dialog.LoadingDialog.Builder(this)
                        .setMessage(getString(R.string.S0110))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            }

            progressDialog.show();
            if (dialogHandler != null) {
                if (timeoutHideRunnable != null) {
                    dialogHandler.removeCallbacks(timeoutHideRunnable);
                }
                dialogHandler.postDelayed(timeoutHideRunnable, 180000);// 3分钟后隐藏
            }
        } else if (progressMode == 1) {
            // 模式二
            TimedDialogManager.getInstanceForActivity(this).showDialogWithTimeout(null, false, 180000);
        }
    }

    /**
     * 标题栏所在的容器，默认为 null
     */
    @Nullable
    public ViewGroup getDialogContainer() {
        // Subclasses return a container to host the title bar built in initPopup.
        return null;
    }

    @Override
    public final void releaseViews(View rootView) {
        // Teardown mirrors initViews: this call, the ButterKnife unbind, the receiver and
        // dialogHandler.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        unregisterConnectionReceiver();
        if (dialogHandler != null) {
            // Once this is null, scheduleDismiss returns early, so later network callbacks leave
            // any dialog to onDestroy.
            dialogHandler.removeCallbacks(timeoutHideRunnable);
            dialogHandler.removeCallbacks(dismissRunnable);
            dialogHandler = null;
        }

    }

    /**
     * 绑定标题栏
     */
    public abstract void attachPopup(TitleBar popup);

    /**
     * A positive titleBgColor is resolved as a color resource. Otherwise the resolved color value
     * of color_deep_bg is returned. Example: titleBgColor 0 gives
     * getResources().getColor(R.color.color_deep_bg).
     */
    public int getTitleBgColor() {
        int color = R.color.color_deep_bg;
        if (titleBgColor > 0) {
            color = getResources().getColor(titleBgColor);
        } else {
            color = getResources().getColor(R.color.color_deep_bg);
        }
        Log.i(tag, "geTitleBgColor() this.titleBgColor=" + titleBgColor + " color=" + color + " getResources().getColor(R.color.colorPrimary)=" + getResources().getColor(R.color.color_deep_bg));
        return color;
    }

    public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public int getLeftBackIconRes() {
        int backIconRes = R.mipmap.icon_back_page;
        // Falls back to icon_back_page for zero or negative values. Example: -1 returns
        // R.mipmap.icon_back_page.
        if (leftBackIconRes > 0) {
            backIconRes = leftBackIconRes;
        }
        Log.i(tag, "getLeftBackIconResources() this.leftBackIconResources=" + leftBackIconRes + " backIconRes=" + backIconRes);
        return backIconRes;
    }

    /**
     * Maps a key to a string resource. Unknown keys come back unchanged, so "abc" returns "abc". A
     * null key throws NullPointerException from the string switch.
     */
    public String getAgreementText(String key) {
        String agreementText = key;
        switch (key) {
            case "userAgreement":
                agreementText = getResources().getString(R.string.S0004);
                break;
            // The keys "ss", "dd", "d", "levelExplain" and "fdf" all yield the same
            // label_level_explain text.
            case "ss":
                agreementText = getResources().getString(R.string.label_level_explain);
                break;
            case "dd":
                agreementText = getResources().getString(R.string.label_level_explain);
                break;
            case "d":
                agreementText = getResources().getString(R.string.label_level_explain);
                break;
            case "levelExplain":
                agreementText = getResources().getString(R.string.label_level_explain);
                break;
            case "fdf":
                agreementText = getResources().getString(R.string.label_level_explain);
                break;
            case "instructions":
                agreementText = getResources().getString(R.string.label_integral_describe);
                break;
            case "merchantRegistration":
                agreementText = getResources().getString(R.string.label_me_read_agreement_text);
                break;
            case "privacyPolicy":
                agreementText = getResources().getString(R.string.S0006);
                break;
        }

        return agreementText;
    }

    // 注册广播接收器的方法
    public final void registerConnectionReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is created and registered only once; repeated calls only set the flag
        // again.
        if (connectionReceiver == null) {
            connectionReceiver = new ConnectionChangeReceiver();
            // From TIRAMISU on, the overload that takes an export flag is used for
            // runtime-registered receivers.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(connectionReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                this.registerReceiver(connectionReceiver, intentFilter);
            }
        }
        receiverRegistered = true;
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public boolean isNetworkConnected() {
        // Returns false when the manager is missing, when there is no active network, when it is
        // not connected, or when the lookup throws.
        try {
            ConnectivityManager connectivityManager = getConnectivityManager();
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 内部类，广播接收器
    public class ConnectionChangeReceiver extends BroadcastReceiver {
        /**
         * Runs for every connectivity broadcast. Only the connected case acts; a disconnect is
         * only logged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断网络是否连接
            if (isNetworkConnected()) {
                Log.i("ConnectionChangeReceiver", "网络连上");
                // 网络连接成功的处理逻辑
                EventBus.getDefault().post("net_connection_success");
                // The same onNetworkConnected hook that BaseActivity.onCreate calls once at
                // startup, so subclasses see both calls.
                onNetworkConnected();
            } else {
                Log.i("ConnectionChangeReceiver", "网络断开");
            }
        }
    }

    // 注销广播接收器
    public final void unregisterConnectionReceiver() {
        // Needs both the reference and the flag. Setting connectionReceiver to null afterwards
        // makes the next registerConnectionReceiver build a fresh receiver.
        if (connectionReceiver != null && receiverRegistered) {
            unregisterReceiver(connectionReceiver);
            receiverRegistered = false;
            connectionReceiver = null; // 置空引用帮助GC
        }
    }

    /**
     * Reads progressMode when it runs, not when it was posted. Switching modes in between closes
     * the dialog of the new mode.
     */
    public class DismissRunnable implements Runnable {
        @Override
        public void run() {
            if (progressMode == 0) {
                // 模式一
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else if (progressMode == 1) {
                TimedDialogManager.getInstanceForActivity(AppActivity.this).hideDialog();
            }
        }
    }

    /**
     * Each call cancels the pending dismiss and posts a new one 500 ms out. Example: calls at t=0
     * and t=300 give a single dismiss at t=800.
     */
    public void scheduleDismiss() {
        if (dialogHandler == null) {
            return;  // 如果handler为空，则提前退出，避免空指针异常
        }
        if (dismissRunnable != null) {
            dialogHandler.removeCallbacks(dismissRunnable);
        }
        dialogHandler.postDelayed(dismissRunnable, 500);
    }

    /**
     * A timeout goes through the same 500 ms path as a network response.
     */
    public class TimeoutHideRunnable implements Runnable {
        @Override
        public void run() {
            Log.i(tag, "test0712---超时隐藏");
            scheduleDismiss();
        }
    }

    /**
     * Unlike DismissRunnable, this ignores progressMode and acts at once.
     */
    public void dismissDialogIfShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
