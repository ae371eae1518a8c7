/*
 * Sets up the app's third-party services (push, analytics, crash reporting, instant messaging,
 * social sharing, HTTP, image loading, local database and file download) through one shared
 * singleton, and drives the chat client's login, logout and message sending. getInstance stores
 * the caller's context in a static field that every method reads, so it must be called before
 * anything else. initAllSdk returns at once without privacy consent; otherwise push and IM start
 * in every process, and the remaining services start only in the main process. Umeng is
 * pre-initialised first, then fully initialised synchronously in child processes or on a
 * background thread in the main process. initLoginHelper must run before loginIm: loginIm starts a
 * 6-second timeout that re-calls loginIm until the login observer or a send failure cancels it.
 */
package com.privoro.seaeyes.utils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.share.widget.ShareDialog;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.support.common.ActivityMgr;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.fragment.CommunityFollowFragment;
import com.privoro.seaeyes.thirdpush.UmengNotificationService;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.privoro.seaeyes.activity.YunxinCustomChatP2PActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xuexiang.xui.XUI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import net.x52im.mobileimsdk.android.conf.ConfigEntity;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.android.agoo.control.NotifManager;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoMsgParseImpl;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.litepal.LitePal;

import appcontext.AppContext;
import org.greenrobot.eventbus.EventBus;
import app.config.UrlConstants;
import app.cookie.AppCookieJar;
import download.Downloader;

import app.http.HttpClientHolder;
import imclient.ChatApi;
import imclient.ChatConfig;
import app.chat.ChatSdk;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.HeytapPushManager;
import util.ScreenUtil;

/**
 * SDK 初始化工具类
 */
public class SdkInitUtils {
    /**
     * Lazily created by getInstance and shared by all callers; the other static fields here are
     * also process-wide.
     */
    public static SdkInitUtils instance;
    /**
     * Filled by registerWxApi, which initAllSdk runs on a background thread, so it can still be
     * null just after initAllSdk returns.
     */
    public static IWXAPI wxApi;
    public static IWBAPI weiboApi;
    /**
     * Set by initWeiboSdk; handleWeiboResult does nothing while this is null.
     */
    public IWBAPI weiboInstance;
    /**
     * Passed as the IM SDK's app key in initImSdk.
     */
    public String appKey = "";
    public String tag = getClass().getSimpleName();

    /**
     * Read once in the constructor and later passed to both UMConfigure.preInit and
     * UMConfigure.init.
     */
    public String channel;
    /**
     * Replaced on every getInstance call, so all methods work with the context from the most
     * recent call, not the one from construction.
     */
    public static Context context;
    /**
     * Both stay null until initLoginHelper runs; loginIm and onLoginStateChanged dereference
     * loginHelper without a check.
     */
    public LoginTimeoutHelper loginHelper = null;
    public Observer loginObserver = null;


    /**
     * Set by initScreenSize from the display metrics; either becomes a default when the metrics
     * report zero.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Copied from the stored preference flag in initSdks; this class only logs it.
     */
    public static boolean baseUrlEnabled;
    /**
     * Created by initFacebookShare; null until that has run for an activity.
     */
    public CallbackManager callbackManager;
    public ShareDialog shareDialog;


    public SdkInitUtils() {
        // The static context is already assigned here because getInstance sets it before calling
        // this constructor.
        channel = ChannelReaderUtil.getChannel(context);
        // ChannelReaderUtil yields null when the installed package carries no channel, so "HOME"
        // becomes the channel.
        if (channel == null) {
            channel = "HOME";
        }
        Log.i(tag, "SdkInitUtils() 渠道名 channelName=" + channel);
    }

    /**
     * Double-checked locking creates the instance at most once, but every call still overwrites
     * the static context, even after the instance exists.
     */
    public static SdkInitUtils getInstance(Context context) {
        SdkInitUtils.context = context;
        if (instance == null) {
            synchronized (SdkInitUtils.class) {
                if (instance == null) {
                    instance = new SdkInitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The helper builds a ProgressDialog and a Handler, so this must run on a thread with a
     * Looper. The observer only forwards to onLoginStateChanged; loginIm later registers it with
     * the chat event handler.
     */
    public void initLoginHelper(Activity activity, String account, String pwd) {
        loginHelper = new LoginTimeoutHelper(activity, account, pwd);
        loginObserver = (o, arg) -> onLoginStateChanged(o, arg);
    }

    /**
     * Entry point for the consent-gated startup. Push and IM start in every process, and the
     * main-process branch adds crash reporting, app context, screen data and the file cache.
     */
    public void initAllSdk() {

        // Returns before any SDK is touched when consent is missing, so this method has to be
        // called again once the user agrees.
        boolean agreePrivacy = UserPrefs.getInstance(context).isAgreePrivacy();
        Log.i(tag, "initAllSDK()------>SDK---【正式●初始化】 00--->是否初始化（同意才初始化，不同意就返回。）：isAgreePrivacy=" + agreePrivacy);
        if (!agreePrivacy) {
            return;
        }

        // Runs before the main-process check because initUmengPush performs the full Umeng init
        // itself in non-main processes.
        initUmengPush();
        initImSdk(context);

        Log.i(tag, "initAllSDK()------>SDK---【正式●初始化】 11--->是否是主进程：isMainProcess(context)=" + isMainProcess());
        if (isMainProcess()) {
            Log.i(tag, "");
            initBugly();

            Log.i(tag, "");
            AppContext.init(context);

            Log.i(tag, "");
            initDataSdk();

            Log.i(tag, "");
            initFileCache();

            // Full Umeng init and WeChat registration run off the calling thread here. Callers
            // must not assume either is done when initAllSdk returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initUmengSdk();
                    registerWxApi();
                }
            }).start();
        }
    }

    /**
     * Each override calls super first, so the SDK's default display and click behaviour stays in
     * place and the raw payload is only logged afterwards.
     */
    public final void setupUmengPushHandlers() {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage message) {
                super.dealWithCustomMessage(context, message);
                Log.i(tag, "custom receiver:" + message.getRaw().toString());
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage message) {
                super.dealWithNotificationMessage(context, message);
                Log.i(tag, "notification receiver:" + message.getRaw().toString());
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage message) {
                super.dismissNotification(context, message);
                Log.i(tag, "click dismissNotification: " + message.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage message) {
                super.launchApp(context, message);
                Log.i(tag, "click launchApp: " + message.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage message) {
                super.openActivity(context, message);
                Log.i(tag, "click openActivity: " + message.getRaw().toString());
            }
        });
    }

    /**
     * Registers the phone-vendor push channels with the Umeng/agoo layer. It is called from
     * initUmengPushSdk only in the main process.
     */
    public final void registerVendorPush() {

        /*小米推送*/
        String miAppId = "";
        String miAppKey = "";

        MiPushRegistar.register(context, miAppId, miAppKey, false);

        /*华为推送*/
        HuaWeiRegister.register(MyApplication.instance);

        /*魅族推送*/
        MeizuRegister.register(context, "", "");

        /*OPPO 推送*/
        OppoRegister.register(context, "", "");

        /*VIVO 推送*/
        VivoRegister.register(context);
    }

    /**
     * Only preInit happens here in the main process; the full init comes later from initAllSdk's
     * background thread. In other processes the full init runs synchronously right away.
     */
    public void initUmengPush() {

        UMConfigure.setLogEnabled(true);

        // Umeng push 6.0.1 has no PushAgent.setup: it takes the app key and message secret in
        // UMConfigure.init (initUmengSdk).

        UMConfigure.preInit(context, "", channel);
        if (!isMainProcess()) {
            Log.i("", "");
            initUmengSdk();
        }
    }

    /**
     * UMConfigure.init must come before the statistics and push setup that follow, because both
     * rely on the configured SDK.
     */
    public final void initUmengSdk() {

        String umAppKey = "";
        String miLogKey = "";

        Log.i("", "");
        Log.i(tag, "initAllSDK()------>SDK---【正式●初始化】 55--->initUMSDK(Application context)--->初始化  友盟所有的 SDK 00");
        UMConfigure.init(context, umAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, miLogKey);

        Log.i(tag, "");
        initUmengStatistics();

        initUmengPushSdk();
    }

    public final void initUmengStatistics() {

        Log.i(tag, "initAllSDK()------>SDK---【正式●初始化】 55--->initUMSDK(Application context)--->初始化  友盟所有的 SDK 22--->initUMStatistics()--->2.初始化  友盟统计 SDK");
        //统计子进程中的自定义事件
        UMConfigure.setProcessEvent(true);
        // AUTO mode lets the analytics SDK record page views itself, without manual page start and
        // end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Configures the push agent's notification behaviour and intent service, then registers the
     * device asynchronously. Vendor channels are added only in the main process.
     */
    public final void initUmengPushSdk() {

        Log.i(tag, "initAllSDK()------>SDK---【正式●初始化】 55--->initUMSDK(Application context)--->初始化  友盟所有的 SDK 33--->initUmPushSDK(context)--->3.初始化  友盟统计 SDK");

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.privoro.seaeyes");

        // Incoming push payloads are delivered to UmengNotificationService.
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);

        mPushAgent.setNotificationPlaySound(1); //声音
        mPushAgent.setNotificationPlayLights(1); //呼吸灯
        mPushAgent.setNotificationPlayVibrate(1); //振动


        // The callback arrives asynchronously. On success the token is saved in UserPrefs and
        // posted on EventBus as a bare String. EventBus subscribers therefore see it alongside the
        // "loginChatSuccess" and "share" strings posted elsewhere in this class, and must tell
        // them apart by value.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(tag, "initUmPushSDK() 33 注册成功：deviceToken：-------->  " + deviceToken + " Thread.currentThread().getName()=" + Thread.currentThread().getName());
                UserPrefs.getInstance(getContext()).setDeviceToken(deviceToken);
                EventBus.getDefault().post(deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure is only logged; nothing here retries the registration.
                Log.d("MainActivity", "code:" + code + " msg:" + msg);
                Log.i(tag, "initUmPushSDK() 44 注册失败：-------->  " + "code=" + code + ",msg=" + msg);
            }
        });

        //厂商通道只在主进程注册
        if (isMainProcess()) {
            registerVendorPush();
        }
    }

    /**
     * Separate from initAllSdk and not gated by consent. It sets up the UI framework, the shared
     * OkHttp client, Fresco and LitePal in this order, and reads the preference flag into
     * baseUrlEnabled first.
     */
    public void initSdks() {
        Log.i(tag, "");
        baseUrlEnabled = UserPrefs.getInstance(context).isFlagEnabled();
        Log.i(tag, "" + baseUrlEnabled + " 基础地址：UrlConstant.BASE_URL=" + UrlConstants.appBaseUrl);
        initScreenSize();
        Log.i(tag, "");
        XUI.init(MyApplication.instance); //初始化UI框架
        Log.i(tag, "");
        initOkHttp();
        Log.i(tag, "");
        Fresco.initialize(context);
        Log.i(tag, "");
        LitePal.initialize(context);/*本地数据库帮助类*/
        Log.i(tag, "");
    }

    public final void initBugly() {

        // The later call adds a strategy that limits uploads to the main process.
        CrashReport.initCrashReport(context);
        String packageName = context.getPackageName();
        // The pid's cmdline gives the current process name, which is compared with the package
        // name below.
        String processName = readProcessCmdline(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        //只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "", false, strategy);

        Log.i(tag, "initTencentBugly(Application context)------>SDK---【正式】初始化 11 BuildConfig.DEBUG=false 腾讯Bugly SDK 已启动");
    }

    /**
     * /proc/<pid>/cmdline holds NUL-separated arguments without a newline, so readLine returns the
     * name plus any trailing NULs. trim() strips characters up to and including ' ', which covers
     * '\0'. For example, "com.app\0" becomes "com.app". Any Throwable yields null, and the reader
     * is closed in the finally block either way.
     */
    public final String readProcessCmdline(int pid) {

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns "" when the package lookup fails, or whatever versionName holds, which can be null
     * if the manifest sets none.
     */
    public final String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(tag, "读程序版本信息时出错," + e.getMessage(), e);
        }
        return versionName;
    }

    /*Facebook 分享：回调管理器与分享对话框*/
    public void initFacebookShare(Activity activity) {
        // The callback manager and dialog are kept on the instance so the hosting activity can
        // route results to them later.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
    }

    /**
     * weiboInstance is assigned before registerApp's asynchronous result arrives, so
     * handleWeiboResult can already use it. The init listener only logs.
     */
    public void initWeiboSdk(Context context) {

        Log.i(tag, "");
        // 创建微博 SDK 接口实例
        String redirectUrl = "http://callback.example/wbcallback.html";
        String wbAppKey = "";
        String SCOPE = "";
        AuthInfo authInfo = new AuthInfo(context, wbAppKey, redirectUrl, SCOPE);
        weiboInstance = WBAPIFactory.createWBAPI(context);
        weiboInstance.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                Log.i(tag, "");
            }

            @Override
            public void onInitFailure(Exception e) {
                Log.i(tag, "" + e.getMessage());
            }
        });
    }

    /*IM 即时通讯初始化*/
    public final void initImSdk(Context context) {

        // Builds the IM SDK options (app key, status-bar notification settings, vendor push
        // parameters), initialises the IM kit with them, overrides the kit's one-to-one chat
        // route, then starts vendor push. It runs in every process, because initAllSdk calls it
        // before its main-process check.
        Log.i(tag, "");

        // SDK配置项
        SDKOptions options = new SDKOptions();
        // 配置 APP_KEY
        options.appKey = appKey;

        // Tapping an IM notification opens MainActivity. The LED blinks green, 1000 ms on and 1500
        // ms off.
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        statusBarNotificationConfig.notificationEntrance = MainActivity.class; // 点击通知栏跳转到该Activity

        statusBarNotificationConfig.notificationFolded = true; // 通知是否可以折叠
        statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.ALL; // 折叠样式
        statusBarNotificationConfig.downTimeEnableNotification = true; // 勿扰模式开启后，该配置表示是否依然启用通知
        statusBarNotificationConfig.ledARGB = Color.GREEN; // 呼吸灯的颜色设定
        statusBarNotificationConfig.ledOnMs = 1000; // 指示灯亮起的时间
        statusBarNotificationConfig.ledOffMs = 1500; // 指示灯暗去的时间
        statusBarNotificationConfig.showBadge = false;

        // Returns DEFAULT for every message, so no message is treated differently from the SDK's
        // normal rule.
        statusBarNotificationConfig.notificationFilter = new StatusBarNotificationFilter() {
            @Override
            public FilterPolicy apply(IMMessage message) {
                return StatusBarNotificationFilter.FilterPolicy.DEFAULT;
            }
        };
        options.statusBarNotificationConfig = statusBarNotificationConfig;

        // 各厂商推送通道参数
        MixPushConfig mixPushConfig = new MixPushConfig();
        mixPushConfig.xmAppId = "";
        mixPushConfig.xmAppKey = "";
        mixPushConfig.xmCertificateName = "uniondive_mi";
        mixPushConfig.hwAppId = "";
        mixPushConfig.hwCertificateName = "uniondive_hw";
        mixPushConfig.oppoAppId = "";
        mixPushConfig.oppoAppKey = "";
        mixPushConfig.oppoAppSercet = "";
        mixPushConfig.oppoCertificateName = "uniondive_oppo";
        mixPushConfig.vivoCertificateName = "uniondive_vivo";
        mixPushConfig.mzAppId = "";
        mixPushConfig.mzAppKey = "";
        mixPushConfig.mzCertificateName = "uniondive_meizu";
        options.mixPushConfig = mixPushConfig;
        // Passed to the SDK together with the push settings before IMKitClient.init reads the
        // options.
        options.disableAwake = true;

        // The route registered next must come after init so the kit opens the app's own chat
        // activity for that page.
        IMKitClient.init(context, null, options);
        // The one-to-one chat page of the kit is the app's own.
        XKitRouter.registerRouter("imkit://chat/p2pChat.page", YunxinCustomChatP2PActivity.class);


        // Runs only after IMKitClient.init, so manufacturer push starts with the IM SDK already
        // configured.
        initPushByManufacturer(context);
    }

    public final void initPushByManufacturer(Context context) {

        String manufacturer = Build.MANUFACTURER;
        Log.i("OppoPush", "isMainProcess=" + manufacturer);
        // Uses the IM SDK's own main-process check; in other processes nothing is registered.
        if (NIMUtil.isMainProcess(context)) {
            Log.i("OppoPush", "===isMainProcess===");
            if ("".equals(manufacturer)) {
                // 注册小米推送
                MiPushClient.registerPush(context, "", "");
            } else if ("".equals(manufacturer)) {
                // The cast requires the context to be an Application; passing an Activity here
                // would throw ClassCastException.
                ActivityMgr.INST.init((Application) context);
                // The HMS task result is only logged; registration below proceeds without waiting
                // for it.
                HmsMessaging.getInstance(context).turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.i("HUAWEIPushMessageReceiver", "successfully");
                        } else {
                            Log.i("HUAWEIPushMessageReceiver", "failed");
                        }
                    }
                });
                HuaWeiRegister.register(MyApplication.instance);
            }
        }

    }


    /*注册 OPPO 推送*/
    public static String oppoRegId = "";

    /**
     * The main-process check, init and register use the static context, while only isSupportPush
     * uses mContext. The whole body is wrapped in a catch of Throwable, so any failure is logged
     * and never reaches the caller.
     */
    public void registerOppoPush(Context mContext, String OPPO_APPKEY, String OPPO_APPSECRET) {

        try {
            // 只在主进程中初始化
            if (!UtilityImpl.isMainProcess(context.getApplicationContext())) {
                ALog.i("OppoPush", "not in main process, return");
                return;
            }

            // Debug mode follows the app's own flag: if flags has the FLAG_DEBUGGABLE bit set, the
            // AND is nonzero and true is passed.
            HeytapPushManager.init(context.getApplicationContext(), (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            if (HeytapPushManager.isSupportPush(mContext)) {
                // The parser is added before register so that OPPO notification clicks can be
                // decoded by the click activity.
                BaseNotifyClickActivity.addNotifyListener(new OppoMsgParseImpl());
                ALog.i("OppoPush", "register oppo begin ");
                HeytapPushManager.register(context.getApplicationContext(), OPPO_APPKEY, OPPO_APPSECRET, new ICallBackResultService() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onGetNotificationStatus(int code, int status) {
                        ALog.i("OppoPush", "onGetNotificationStatus");
                    }

                    @Override
                    public void onGetPushStatus(int code, int status) {
                        ALog.i("OppoPush", "onGetPushStatus");
                    }

                    /*注册成功时调用*/
                    @Override
                    public void onRegister(int code, String regId) {
                        // The id is kept in the static field for other readers, then forwarded
                        // through the static context, which must still be set when this callback
                        // fires.
                        oppoRegId = regId;
                        Log.i("OppoPush", "" + regId);
                        Log.i("OppoPush", "" + oppoRegId);
                        ALog.i("OppoPush", "onRegister regid=" + regId);
                        forwardOppoToken(SdkInitUtils.getContext().getApplicationContext(), regId);
                    }

                    @Override
                    public void onSetPushTime(int i, String s) {
                        ALog.i("OppoPush", "onSetPushTime");
                    }

                    @Override
                    public void onUnRegister(int code) {
                        ALog.e("OppoPush", "onUnRegister code=" + code);
                    }
                });
            } else {
                ALog.i("OppoPush", "not support oppo push");
            }
        } catch (Throwable e) {
            ALog.e("OppoPush", "register error", e, new Object[0]);
        }
    }


    /**
     * Forwards to saveOppoToken unchanged.
     */
    public static void forwardOppoToken(Context context, String oppoToken) {
        saveOppoToken(context, oppoToken);
    }

    public static void saveOppoToken(Context context, String oppoToken) {
        // TextUtils.isEmpty is true for both null and "", so neither is reported.
        if (TextUtils.isEmpty(oppoToken)) {
            return;
        }
        if (context != null) {
            /*
             * 上报 OPPO token
             */
            NotifManager notifManager = new NotifManager();
            notifManager.init(context.getApplicationContext());
            // Reports the token to the agoo notification manager under the type "OPPO_TOKEN".
            notifManager.reportThirdPushToken(oppoToken, "OPPO_TOKEN", true);
        }
    }


    /**
     * False when there is no active network. Otherwise it returns that network's isAvailable(),
     * read through a second getActiveNetworkInfo call.
     */
    public final boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isAvailable() : false;
    }

    /**
     * Sends on the calling thread and logs the result code, where 0 means sent. For types 100 and
     * 110 the second argument carries the group id. It becomes the content and the recipient is
     * cleared, so ("hi", "g42", 100) sends content "g42" to "".
     */
    public void sendCommonData(String dataContentWidthStr, String to_user_id, int typeu) {
        /*100 一对多、110 多对多的消息：内容取 to_user_id，to_user_id 传空字符串*/
        if (typeu == 100 || typeu == 110) {
            String groupId = to_user_id;
            to_user_id = "";
            dataContentWidthStr = groupId;
        }
        Log.i(tag, "sendCommonData(String dataContentWidthStr, String to_user_id, int typeu)\n"
                + " 消息的类型：typeu=" + typeu
                + "\n" + " 接收方的用户编号：friendId=" + to_user_id
                + "\n" + " 消息的内容：msg=" + dataContentWidthStr);

        int code = ChatApi.getInstance().sendMessage(dataContentWidthStr, to_user_id, typeu);
        if (code == 0) {
            Log.d(tag, "2数据已成功发出！");
        } else {
            Log.d(tag, "数据发送失败。错误码是：" + code);
        }
    }

    /**
     * Applies the same 100/110 remapping as sendCommonData, but sends through an AsyncTask-style
     * task. The result code is logged in onPostExecute rather than returned.
     */
    public void sendCommonDataAsync(String dataContentWidthStr, String to_user_id, int typeu) {
        /*100 一对多、110 多对多的消息：内容取 to_user_id，to_user_id 传空字符串*/
        if (typeu == 100 || typeu == 110) {
            String groupId = to_user_id;
            to_user_id = "";
            dataContentWidthStr = groupId;
        }
        Log.i(tag, "sendCommonData(String dataContentWidthStr, String to_user_id, int typeu)\n"
                + " 消息的类型：typeu=" + typeu
                + "\n" + " 接收方的用户编号：friendId=" + to_user_id
                + "\n" + " 消息的内容：msg=" + dataContentWidthStr);

        ChatApi.SendMessageTask sendMessageTask = new ChatApi.SendMessageTask(dataContentWidthStr, to_user_id, typeu) {
            @Override
            public void onPostExecute(Integer code) {
                if (code == 0) {
                    Log.d(tag, "2数据已成功发出！");
                } else {
                    Log.d(tag, "数据发送失败。错误码是：" + code);
                }
            }
        };
        // execute must be called from the UI thread under AsyncTask's rules, so this method should
        // be too.
        sendMessageTask.execute();
    }

    /**
     * Host comes from UrlConstants and port is fixed at 8901, the same pair loginIm and logoutIm
     * pass to ChatSdk.getInstance.
     */
    public void initChatSdk() {
        Log.d("chat_log", "initChatSdk()");
        ChatSdk.getInstance(context, UrlConstants.hostName, 8901).initialize();
    }

    /**
     * Precondition: initLoginHelper has run, and txt and pwd are non-null. Checks network, server
     * address and credentials in turn, returning silently at the first failure. It then starts the
     * timeout, registers the observer and sends the login asynchronously.
     */
    public void loginIm(Activity activity, String txt, String pwd) {

        if (!isNetworkAvailable(activity)) {
            return;
        }

        String hn = UrlConstants.hostName;
        String portStr = String.valueOf(8901);
        // The port is the literal 8901, so the string check and the parse below pass; only an
        // empty or blank host name stops the login here.
        if (hn.trim().length() < 1 || portStr.trim().length() < 1) {
            Log.d(tag, "请确保服务端地址和端口号都不为空");
            return;
        }

        // ChatConfig is applied first, and only then are the server address and port written into
        // ConfigEntity.
        ChatConfig.getInstance().apply();
        ConfigEntity.serverIP = hn.trim();
        try {
            ConfigEntity.serverPort = Integer.parseInt(portStr.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String uid = txt;
        if (!(uid.length() > 0 && pwd.length() > 0)) {
            Log.e(tag, "txt.len=" + txt.length());
            return;
        }

        // The 6-second timeout starts before the send, so slow sending counts against it. It is
        // cancelled on a failed send or when the observer reports a state.
        loginHelper.setTimeoutEnabled(true);

        // The same observer is set again on each login attempt, including timeout retries.
        ChatSdk.getInstance(context, UrlConstants.hostName, 8901)
                .getEventHandler()
                .setLoginObserver(loginObserver);

        PLoginInfo loginInfo = new PLoginInfo(txt, pwd);
        ChatApi.LoginTask loginTask = new ChatApi.LoginTask(loginInfo) {
            @Override
            public void onResult(int code) {
                if (code == 0) {
                    Log.d(tag, "登陆/连接信息已成功发出！");
                    // Success here means the login request went out, not that the server accepted
                    // it; acceptance arrives later through loginObserver.
                    EventBus.getDefault().post("loginChatSuccess");
                } else {
                    Log.d(tag, "数据发送失败。错误码是：" + code);
                    loginHelper.setTimeoutEnabled(false);
                }
            }
        };
        loginTask.execute();
    }

    public void logoutIm() {

        // ChatSdk is logged out first, then ChatApi's logout runs in the background; any exception
        // there becomes -1 and is logged as a failure.
        ChatSdk.getInstance(context, UrlConstants.hostName, 8901).logout();

        AsyncTask<Object, Void, Integer> task = new AsyncTask<Object, Void, Integer>() {
            @Override
            public Integer doInBackground(Object... params) {
                try {
                    return ChatApi.getInstance().logout();
                } catch (Exception e) {
                    Log.w(tag, e);
                    return -1;
                }
            }

            @Override
            public void onPostExecute(Integer code) {
                if (code == 0) {
                    Log.d(tag, "注销登陆请求已完成！");
                } else {
                    Log.d(tag, "注销登陆请求发送失败。错误码是：" + code);
                }
            }
        };
        task.execute();
    }

    /**
     * Any reported state cancels the pending timeout retry. arg must be a non-null Integer or the
     * unboxing throws. State 0 starts the ImManager connection; other states are only logged.
     */
    private void onLoginStateChanged(Observable o, Object arg) {
        loginHelper.setTimeoutEnabled(false);
        int state = (Integer) arg;
        if (state == 0) {
            ImManager.getInstance(context).connect();


        } else {
            Log.d(tag, "");
        }
    }

    public void onActivityAttached(Activity activity) {
    }

    public final void initOkHttp() {

        // 20000 ms read, connect and write timeouts. The interceptor passes each request through
        // unchanged, and cookies persist through AppCookieJar. The built client is published
        // through HttpClientHolder for the rest of the app.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)/*配置超时时间*/
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request());
                    }
                })
                .cookieJar(new AppCookieJar(context))
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .build();
        HttpClientHolder.setClient(client);
    }

    public final void initScreenSize() {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // If either dimension reads 0, both fall back to 720 x 1080, so the pair is never half
        // real and half default.
        if (screenWidth == 0 || screenHeight == 0) {
            //默认分辨率
            screenWidth = 720;
            screenHeight = 1080;
        }
    }

    /**
     * Creates the cache directory if absent, then configures the shared Downloader. Connect and
     * read timeouts are 60000 ms, entries expire after 1000*60*60*24*2 = 172,800,000 ms (2 days),
     * and the cache size is 512*1024*1024 = 536,870,912 bytes.
     */
    public void initFileCache() {
        // 初始化缓存地址
        File cachePath = new File(FileUtils.getCacheDir(context));
        if (!cachePath.exists()) {
            cachePath.mkdir();
        }
        // 文件下载的库
        Downloader.Builder builder = new Downloader.Builder()
                .setCacheDir(cachePath.getAbsolutePath())
                .setConnectTimeout(1000 * 60)
                .setReadTimeout(1000 * 60)
                /*失效时间，单位毫秒*/
                .setExpireTime(1000L * 60 * 60 * 24 * 2)
                /*缓存大小512m*/
                .setCacheSize(512L * 1024 * 1024);
        Downloader.getInstance().init(builder.build());
    }

    public final void initDataSdk() {
        // 设备屏幕尺寸
        ScreenUtil.initScreenSize(context);
    }

    /**
     * Delegates to the Umeng utility on every call; nothing is cached.
     */
    public final boolean isMainProcess() {
        return UMUtils.isMainProgress(context);
    }

    public final void registerWxApi() {
        Log.i(tag, "");
        // The third argument asks the WeChat SDK to check the app signature; the handle is stored
        // in the static wxApi.
        wxApi = WXAPIFactory.createWXAPI(context, "", true);
        wxApi.registerApp("");
    }

    public static Context getContext() {
        return context;
    }

    /**
     * No-op until initWeiboSdk has run. Success shows a dialog and posts "share" on EventBus;
     * error and cancel only show dialogs, and error also logs.
     */
    public final void handleWeiboResult(Intent data) {
        /*处理微博分享结果*/
        IWBAPI api = weiboInstance;
        if (api != null) {
            api.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    ToastUtils2.showWarningDialog(getContext().getString(R.string.shared_successful));
                    EventBus.getDefault().post("share");
                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtils2.showDialogMessage(getContext().getString(R.string.shared_failure));
                    Log.i(tag, "WeiboException---" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    ToastUtils2.showDialogMessage(getContext().getString(R.string.user_cancel_share));
                }
            });
        }
    }

    /**
     * The Weibo result is handled first, for every request and result code. After that, only
     * RESULT_OK with request code 99 refreshes the fragment at index 2. Any exception from that
     * lookup or cast is printed and the refresh is skipped.
     */
    public void onActivityResult(FragmentManager supportFragmentManager, int requestCode, int resultCode, Intent data) {
        handleWeiboResult(data);
        if (resultCode != Activity.RESULT_OK) return;
        try {
            if (requestCode == 99 && supportFragmentManager.getFragments().size() > 0) {
                CommunityFollowFragment fragment = (CommunityFollowFragment) supportFragmentManager.getFragments().get(2);
                if (fragment != null) {
                    fragment.refreshData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it uses the outer tag and loginIm. It owns the retry timer and progress
     * dialog for one set of credentials, bound to one activity.
     */
    public class LoginTimeoutHelper {

        //超时毫秒
        public final int timeoutMillis = 1000 * 6;

        //用于延时执行超时任务
        public Handler handler = null;

        //超时 Runnable
        public Runnable timeoutTask = null;

        //观察者
        public Observer observer = null;

        //对话框
        public ProgressDialog progressDialog = null;

        //弹出 progressDialog 的上下文
        public Activity activity = null;

        //超时执行 runnable
        private void onLoginTimeout(Activity activity, String uid, String pwd) {
            // Retrying calls loginIm, which re-arms the timeout. Retries therefore repeat every 6
            // seconds until a state change or a failed send cancels them.
            retryLogin(activity, uid, pwd);
        }

        //初始化对话框
        public final void initDialog(Activity activity, String uid, String pwd) {
            // Uses this.activity, which the constructor assigns before calling initDialog;
            // reversing those two steps would build the dialog with a null activity.
            progressDialog = new ProgressDialog(this.activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("");
            progressDialog.setMessage("正在登陆中，请稍候。。。");
            progressDialog.setCanceledOnTouchOutside(false);

            // The no-argument Handler binds to the current thread's Looper, so the helper must be
            // created on a Looper thread, normally the main one.
            handler = new Handler();
            // The lambda captures uid and pwd, so every retry reuses the credentials given at
            // construction.
            timeoutTask = () -> onLoginTimeout(activity, uid, pwd);
        }

        //初始化构造方法
        public LoginTimeoutHelper(Activity activity, String uid, String pwd) {
            // Must come before initDialog, which reads this field.
            this.activity = activity;
            initDialog(activity, uid, pwd);
        }

        //重试登陆
        public final void retryLogin(Activity activity, String uid, String pwd) {
            Log.i(tag, "登陆超时，可能是网络故障或服务器无法连接，是否重试？...正在重新登录！");
            loginIm(activity, uid, pwd);
        }

        //显示/关闭进度对话框
        public final void setProgressVisible(boolean visible) {
            // The dialog is shown or dismissed only while the activity exists and is not
            // finishing. BadTokenException is caught only on show, for a window token that is no
            // longer valid.
            if (visible) {
                try {
                    if (activity != null && !activity.isFinishing()) {
                        progressDialog.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    Log.e(tag, e.getMessage(), e);
                }
            } else {
                if (activity != null && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        }

        //启用/停止超时
        public void setTimeoutEnabled(boolean enabled) {
            if (enabled) {
                // Removing first means re-enabling restarts a single 6000 ms window instead of
                // leaving two timeouts pending.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, timeoutMillis);
            } else {
                handler.removeCallbacks(timeoutTask);
            }
        }

    }
}
