/*
 * Serves as the shared base for the app's fragments. It builds the content view from a layout id
 * or a ready view, runs a setup chain on the first onViewCreated, and calls loadData once, when
 * the view exists and the fragment is marked visible. It also implements the network callbacks:
 * the start of a matched request shows a loading dialog, and success, proto, error and
 * server-error responses schedule that dialog's dismissal. loadingType picks the dialog style:
 * style 0 keeps its own dialog in loadingDialog with a timeout posted on the weak handler, and
 * style 1 hands off to TimedDialogManager. The handler exists only between startPageTracking and
 * endPageTracking, so timeouts and delayed dismissals are skipped outside that span.
 */
package com.privoro.seaeyes.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.HandlerUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.TimedDialogManager;
import com.privoro.seaeyes.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import app.config.AppConstants;
import app.config.UrlConstants;
import app.image.ImageLoaderHelper;
import app.network.ResponseCallback;
import app.util.LogUtil;

public abstract class BaseFragment extends Fragment implements ResponseCallback, HandlerUtils.MessageCallback {

    /**
     * Simple class name of the concrete subclass, used both as the log tag and as the page name
     * sent to MobclickAgent.
     */
    public String tag = this.getClass().getSimpleName();
    public View contentView;
    /**
     * Created in startPageTracking and set to null in endPageTracking; every delayed post checks
     * it first, so no timeout or delayed dismissal is scheduled while it is null.
     */
    public HandlerUtils.WeakHandler handler;
    /**
     * Set from the context in onAttach and cleared in onDestroy; dialog builders, navigation,
     * resources and logout all read it.
     */
    public Activity activity;
    /**
     * Dialog for style 0; every show call dismisses and rebuilds it, and onDetach dismisses and
     * releases it.
     */
    public com.mumu.dialog.LoadingDialog loadingDialog;
    /**
     *弹框加载类型，默认0
     *0=普通弹框，1=另一种弹框样式
     */
    public int loadingType =0;
    /**
     * Set after the first onViewCreated and never reset, so the setup chain in onViewCreated runs
     * once per fragment instance.
     */
    public boolean isViewCreated;
    /**
     * Mirrors the last value given to setUserVisibleHint and is one of the three conditions in
     * loadDataIfReady.
     */
    public boolean isUserVisibleHint;
    /**
     * Turns true just before loadData runs and is never reset, which limits loadData to one call
     * per instance.
     */
    public boolean isLoadData;

    /**
     * Single reusable task instances, so removeCallbacks can cancel a pending post of the same
     * task before it is posted again.
     */
    public DismissTask dismissTask=new DismissTask();
    public TimeoutTask timeoutTask=new TimeoutTask();

    /**
     * Fires when the show timeout runs out and only schedules the dismissal, so the dialog closes
     * 500 ms later; with the 180000 ms default that is 180.5 s after showing.
     */
    public class TimeoutTask implements Runnable {
        @Override
        public void run() {
            Log.i(tag, "test0712---超时隐藏");
            scheduleDismissDialog();
        }
    }


    /**
     * 创建ContentView
     */
    public final View createContentView(ViewGroup container) {

        View contentView = null;
        // getContentLayout may return an Integer layout id, inflated against container with
        // attachToRoot false because the fragment manager adds the view itself, or a ready View
        // used as is; any other type leaves the result null.
        Object layout = getContentLayout();

        if (layout instanceof Integer) {
            contentView = getLayoutInflater().inflate((int) layout, container, false);
        } else if (layout instanceof View) {
            contentView = (View) layout;
        }
        if (contentView == null) {
            new IllegalArgumentException("getContentLayout must View or LayoutId");
        }
        return contentView;
    }

    /**
     * Closes whichever dialog style loadingType names when the task runs, not when the dialog was
     * shown; style 0 is dismissed only if it exists and is showing.
     */
    public class DismissTask implements Runnable {
        @Override
        public void run() {
            if (getLoadingType(BaseFragment.this)==0) {
                if (getLoadingDialog(BaseFragment.this) != null && getLoadingDialog(BaseFragment.this).isShowing()) {
                    getLoadingDialog(BaseFragment.this).dismiss();
                }
            }else if (getLoadingType(BaseFragment.this)==1){
                TimedDialogManager.getInstanceForFragment(BaseFragment.this).hideDialog();
            }
        }
    }

    /**
     * Static accessors that let the inner tasks read the given fragment's dialog and style fields.
     */
    public static com.mumu.dialog.LoadingDialog getLoadingDialog(BaseFragment fragment) {
        return fragment.loadingDialog;
    }

    public static int getLoadingType(BaseFragment fragment) {
        return fragment.loadingType;
    }

    /**
     * fragment加载View生命周期，子类必须实现
     */
    public abstract Object getContentLayout();

    public void preInitView() {
    }

    /**
     * 可见且View已创建时只加载一次数据
     */
    private void loadDataIfReady() {
        // setUserVisibleHint and onViewCreated can arrive in either order, and whichever comes
        // second triggers the load. Example: hint true before the view exists sets only
        // isUserVisibleHint, and onViewCreated then sees all three conditions and loads.
        if (isUserVisibleHint && isViewCreated && !isLoadData) {
            isLoadData = true;
            loadData();
        }
    }

    /**
     * 在onViewCreated中执行，用于初始化View
     */
    public void initView(View contentView) {
    }

    /**
     * 在initView之后执行，用于初始化数据
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 在initData之后执行
     */
    public void afterViewInit() {
    }

    /**
     * 页面可见且View已创建后执行一次
     */
    public void loadData() {
    }

    /**
     * Starts the MobclickAgent page under tag and creates the weak handler that every dialog
     * timeout and delayed dismissal needs; onViewCreated calls it on every view creation.
     */
    public void startPageTracking(View rootView) {
        // EventBus refuses a subscriber without @Subscribe methods, or one registered already by the screen itself.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
        }
        MobclickAgent.onPageStart(tag);
        if (handler == null) {
            handler = new HandlerUtils.WeakHandler(this);
        }
    }

    /**
     * Ends the MobclickAgent page and drops the handler; from then on show and dismiss calls skip
     * their delayed posts.
     */
    public void endPageTracking(View rootView) {
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd(tag);
        if (handler != null) {
            handler = null;
        }
    }
    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public final Activity getHostActivity() {
        return this.activity;
    }

    public final void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Builds an explicit intent from the host activity to cls, copies the bundle's extras only
     * when one is given, and starts it through the fragment.
     */
    public final void openActivity(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(getHostActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示进度加载弹框
     *
     */
    public void showLoadingDialog() {
        // Style 0: any existing dialog is dismissed and rebuilt with the S0110 text and the same
        // false builder flags, then shown; an earlier pending timeout is removed so only the
        // latest show arms one.
        if (loadingType ==0){
            if (this.loadingDialog != null ) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
            if ( this.loadingDialog ==null) {
                this.loadingDialog = new com.mumu.dialog.LoadingDialog.Builder(activity)
                        .setMessage(getString(R.string.S0110))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            }
            this.loadingDialog.show();
            if (handler == null) {
                // Without a handler the dialog is shown with no timeout, and scheduleDismissDialog
                // also returns early, so it stays until onDetach dismisses it.
                return;
            }
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
            }
            handler.postDelayed(timeoutTask, 180000);//设置3分钟后自动关闭弹框
        }else if(loadingType ==1){
            //另一种弹框样式
            TimedDialogManager.getInstanceForFragment(this).showDialogWithTimeout(null, false, 180000);
        }
    }


    /**
     * 显示进度加载弹框
     * message 提示内容
     */
    public void showProgressDialog(String message, boolean isCancelable, int timeout) {

        // Same flow as showLoadingDialog but with the caller's message and a timeout in
        // milliseconds; isCancelable reaches only style 1, because style 0 always builds its
        // dialog with the same false flags.
        if (loadingType ==0){
            if (this.loadingDialog != null ) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
            if ( this.loadingDialog ==null) {
                this.loadingDialog = new com.mumu.dialog.LoadingDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create();
            }
            this.loadingDialog.show();
            if (handler == null) {
                return;
            }
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
            }
            handler.postDelayed(timeoutTask, timeout);//超时后自动关闭弹框
        }else if(loadingType ==1){
            //另一种弹框样式
            TimedDialogManager.getInstanceForFragment(this).showDialogWithTimeout(message, isCancelable, timeout);
        }
    }
    /**
     * 显示进度加载弹框
     * message 提示内容
     */
    public void showAutoCloseProgressDialog(String message, boolean isCancelable, int timeout) {

        Log.i(tag,"test0712---showOutTimeAutoCloseProgressDialog()执行了");
        // Logs and forwards all three arguments unchanged to showProgressDialog.
        showProgressDialog(message, isCancelable, timeout);
    }



    /**
     * 延时关闭弹框--时间短
     */
    public void scheduleDismissDialog() {
        // Debounces closing: each call cancels a pending dismissTask and posts it again for 500
        // ms, so responses arriving 100 ms apart close the dialog once, 500 ms after the last one.
        if (handler == null) {
            return;
        }
        if (dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
        handler.postDelayed(dismissTask, 500);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility and then tries the load, since the view may already exist.
        this.isUserVisibleHint = isVisibleToUser;
        loadDataIfReady();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is kept in contentView so onDestroyView can pass it to endPageTracking.
        contentView = createContentView(container);
        return contentView;
    }

    public void setTextSafely(TextView tv, CharSequence charSequence) {
        // A null view or text is ignored; null text leaves the existing text rather than clearing
        // it.
        if (tv != null && charSequence != null) {
            tv.setText(charSequence);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a context that is not an Activity
        // throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first view creation only, the order is preInitView, page tracking, initView with
        // the new view, initData with the saved state, then afterViewInit; loadDataIfReady runs
        // after the flag is set so it sees the view as created.
        if (!this.isViewCreated) {
            preInitView();
            // event
            startPageTracking(view);
            // init view
            initView(view);
            // init data
            initData(savedInstanceState);
            afterViewInit();
        } else {
            startPageTracking(view);
        }
        this.isViewCreated = true;
        loadDataIfReady();
    }

    @Override
    public void onDestroyView() {
        // The flags are left as they are, so isLoadData stays true and a recreated view does not
        // load data again.
        endPageTracking(contentView);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Only the style 0 dialog is closed here; a style 1 dialog is left to TimedDialogManager.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView; from here getHostActivity returns null, and onDetach, which
        // comes next, touches only loadingDialog.
        activity = null;
        contentView = null;
        super.onDestroy();
    }

    public void loadImage(ImageView imageView, String picUrl,String url,boolean isRoundAvatar,int placeholder) {

        // A url containing "http" anywhere is used as is; otherwise picUrl is put in front, e.g.
        // picUrl "base/" and url "a.jpg" give "base/a.jpg". An empty or null url passes an empty
        // address to the loader.
        String fullUrl="";
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                fullUrl = picUrl + url;
            } else {
                fullUrl = url;
            }
        }
        if (isRoundAvatar) {
            ImageLoaderHelper.loadCircleImage(imageView, fullUrl, placeholder);
        }else {
            ImageLoaderHelper.loadImageWithOptions(imageView, fullUrl, placeholder);
        }
        Log.i(tag, "显示图片的地址：picUrl1=" + fullUrl);
    }


    @Override
    public void onSuccess2(String url, String success) {

        // Success, proto and server-error responses close the dialog through the same 500 ms
        // scheduled dismissal instead of closing it at once.
        dismissProgressDialog();//关闭弹框

    }

    @Override
    public void onError2(String url, Exception error) {

        // After scheduling the dismissal, shows the S0150 message using the host activity's
        // resources, so activity must still be set.
        dismissProgressDialog();//关闭弹框
        Log.e(tag,"showErrorView(String url, Exception e) url="+url+" e.getMessage()="+error.getMessage());
        ToastUtils2.showDialogMessage(getHostActivity().getResources().getString(R.string.S0150));
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {

        dismissProgressDialog();//关闭弹框

    }

    @Override
    public void onStart2(String mUrl) {

        Log.i(tag,"test0713---showLoadView(String url) url="+mUrl);

        // With the 10000 ms timeout plus the 500 ms dismiss delay, a request that never answers
        // keeps the dialog up for about 10.5 s.
        if (AppUtil.isKnownSetting(mUrl)) {//需要弹框加载的才显示弹框并自动关闭
            showAutoCloseProgressDialog(getString(R.string.S0110), true, 10000);//显示进度弹框，自动关闭时长为10秒
        }

    }

    @Override
    public void onProgress2(String mUrl, int percentage) {

    }

    @Override
    public void onMessageReceived(Message msg) {

    }

    @Override
    public void onServerError( String url,NetworkResult result) {

        dismissProgressDialog();//关闭弹框

        LogUtil.log(tag,"showExceptionResultView() url="+url+" result.getCode()="+result.getCode()+" result.getMsg()="+result.getMsg());

        // Responses from followInformationUrl and saveCommentUrl skip the code switch and always
        // get a simple dialog with the server message, a single positive button and blue text.
        if (!url.equals(UrlConstants.followInformationUrl) && !url.equals(UrlConstants.saveCommentUrl)) {

            switch (result.getCode()) {

                // Codes 1002 and 1003 open the login screen for a result; the remaining steps run
                // only when AppUtil.shouldAcceptClick600 allows, in which case cropSwitchTrueFlag
                // is cleared and the stored user data is logged out and cleared.
                case 1003:
                case 1002:
                    PageNavigator.openLoginForResult(BaseFragment.this);


                    if (!AppUtil.shouldAcceptClick600()) {
                        return;
                    }
                    if (AppConstants.cropSwitchTrueFlag) {
                        AppConstants.cropSwitchTrueFlag = false;
                    }
                    UserPrefs.getInstance(activity).logoutAndClearUserData();

                    break;
                default:
                    // Any other code shows the server's message as it came.
                    ToastUtils2.showDialogMessage(result.getMsg());
            }
            return;
        }

        AppUtil.showSimpleDialog(activity,
                new DialogBean()
                        .setContentText(result.getMsg())
                        .setPositiveText(getString(R.string.S0009))
                        .setContentTextColor(getResources().getColor(R.color.color_app_blue)),
                null);

    }

    /**
     * Entry point the response callbacks use to close the dialog; it only schedules the 500 ms
     * dismissal.
     */
    public void dismissProgressDialog() {
        Log.i(tag,"test0712---dismissProgressDialog()执行了");
        scheduleDismissDialog();
    }
}
