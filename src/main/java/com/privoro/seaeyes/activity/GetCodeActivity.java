/*
 * Takes the verification code for a phone number passed in the launching intent, logs the user in
 * with it, and then steps through the follow-up server calls one at a time. Each request goes
 * through the UserApiClient, and its answer comes back in onProtoResponse keyed by URL. A
 * successful mobile login saves the session, registers the device and starts the IM login. The
 * device reply triggers a user-info fetch, which decides between CreateAccountActivity and
 * reopening PhoneLoginActivity with CLEAR_TOP. A pending account-closure time shows a dialog instead, and
 * confirming it cancels the closure and repeats the login. The countdown fields lock the resend
 * control for 60 seconds after each send.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.CreateAccountActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MobileModel;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.PhoneResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.VerificationCodeView;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.DateHelper;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.activity.ActivityStack;
import org.greenrobot.eventbus.EventBus;
import app.titlebar.TitleBar;

public class GetCodeActivity extends AppActivity implements View.OnClickListener {

    private ImageView closeView;
    private VerificationCodeView codeView;
    private TextView phoneText, reloadView;

    /**
     * Read from the "item" extra in onInitData. When that extra is missing, completing the code
     * and tapping resend do nothing, because both check for null first.
     */
    private MobileModel mobileModel;
    /**
     * Only passed on to trackLoginSucceed, so that the login event records which entrance the user
     * came from.
     */
    private String loginEntrance;
    /**
     * Created in initViewListeners. Each request it sends is answered through onProtoResponse,
     * matched by URL.
     */
    private UserApiClient presenter;

    /**
     * Created with the activity, so countdownTask runs on the thread that built it, which is the
     * UI thread that owns reloadView.
     */
    private Handler countdownHandler = new Handler();
    /**
     * Holds the seconds still shown next to the S0400 label. startCountdown resets it to 60, and
     * countdownTask counts it down.
     */
    private int countdown = 60;  // 倒计时时间（秒）

    /**
     * 设置未读消息监听
     */
    private Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            Log.i("unreadCount", "onEvent-unreadCount=" + unreadCount);
            EventBus.getDefault().post("yunxin_verify_msg_unreadCount");
        }
    };
    /**
     * 定义倒计时Runnable
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 1) {
                countdown--;
                String text = getString(R.string.S0400) + " " + countdown;
                reloadView.setText(text);
                reloadView.setEnabled(false);
                countdownHandler.postDelayed(this, 1000);
            } else {
                reloadView.setText(getString(R.string.S0400));
                reloadView.setEnabled(true);
                // The task is not re-posted in this branch, so the chain stops here.
                // removeCallbacks also drops any other queued run of this same task.
                countdownHandler.removeCallbacks(this);
            }
        }
    };

    @Override
    public Object getContentLayout() {
        return R.layout.activity_get_code;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        countdownHandler.removeCallbacks(countdownTask);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, false);
        super.onDestroy();
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);

        loginEntrance = getIntent().getStringExtra("login_signup_entrance");

        // closeView and the other views are assigned in initViewListeners, so this method relies
        // on that hook having run first.
        closeView.setOnClickListener(this);
        reloadView.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            mobileModel = (MobileModel) getIntent().getExtras().getSerializable("item");
        }
        if (mobileModel != null) {
            String areaCode = mobileModel.getAreaCode();
            String mobile = mobileModel.getMobile();
            // The number is shown with its area code, e.g. area code "1" and mobile "5550100"
            // display as "+1 5550100".
            phoneText.setText("+" + areaCode + " " + mobile);
        }

        // onComplete fires once every box is filled. The code is stored on the shared model, so
        // the later logoff retry resends the same code. The answer arrives under mobileLoginUrl.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                if (mobileModel != null) {
                    mobileModel.setCode(content);
                    presenter.mobileLogin(mobileModel);
                }
            }

            @Override
            public void onTextChange(View view, String content) {
            }
        });

        //启动倒计时
        codeView.post(new Runnable() {
            @Override
            public void run() {
               startCountdown();
            }
        });
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        closeView = (ImageView) findViewById(R.id.iv_close);
        codeView = findViewById(R.id.verification_code);
        phoneText = findViewById(R.id.tv_phone);
        reloadView = findViewById(R.id.tv_reload);

        applyStatusBarTo(this);
        // Must exist before onInitData, whose code listener calls it.
        presenter = new UserApiClient(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_reload:
                if (presenter != null && mobileModel != null) {
                    // The countdown is not restarted here; it restarts only when the sendSmsUrl
                    // reply reports success.
                    presenter.sendSms(mobileModel.getMobile(), mobileModel.getAreaCode(), mobileModel.getAreaCountry());
                }
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);

        if (url.equals(UrlConstants.mobileLoginUrl)) {
            // The proto response is turned back into JSON and then parsed as PhoneResult, so its
            // field names must match that bean.
            PhoneResult result = JsonUtil.fromJson(JsonUtil.toJson(response), PhoneResult.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(this).setInviteUserId("");
                UmengStatistics.getInstance(this).trackLoginSucceed(loginEntrance);   // 友盟统计登录

                // 判断用户是否申请注销
                String logoffTime = result.getData().getLogoffTime();
                // A non-empty logoffTime means the account has a closure pending. In that case
                // nothing is saved and no further calls are made until the dialog is confirmed.
                if (!TextUtils.isEmpty(logoffTime)) {
                    showLogoffDialog(result.getData(), logoffTime);
                } else {
                    String avatar = result.getData().getAvatar();
                    String lastLoginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                    // The empty strings are passed as-is. The login time is formatted with the
                    // pattern yyyy-MM-dd HH:mm.
                    UserPrefs.getInstance(this).saveLoginInfo("", avatar, "", result.getData().getUserId(), result.getData().getToken(), lastLoginTime, true);
                    saveAccountInfo();  // 保存绑定的手机号信息
                    // Starts the chain saveDeviceUrl, then getUserInfo, then userInfoUrl, which
                    // decides where the user goes next.
                    presenter.saveDevice();
                    ToastUtils2.showWarningDialog(getString(R.string.S0504));

                    // The IM login runs alongside the device and user-info chain, not after it.
                    loginIM(result.getData().getUserId(), result.getData().getToken()); // 登录云信
                }
            } else {
                // A failed login is only logged; nothing is shown to the user from this branch.
                LogUtil.log(GetCodeActivity.this, "showResultView() 手机登录失败！code=" + result.getCode());
            }

        } else if (url.equals(UrlConstants.saveDeviceUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                presenter.getUserInfo();
            }
        } else if (url.equals(UrlConstants.cancelLogoffUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                // Repeats the login with the same model and code, so the mobileLoginUrl branch
                // runs again with the server's new answer.
                presenter.mobileLogin(mobileModel);
            }
        } else if (url.equals(UrlConstants.userInfoUrl)) {
            UserInfoModel result = JsonUtil.fromJson(JsonUtil.toJson(response), UserInfoModel.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(this).saveUserInfo(result);
                String isFirstLogin = result.getData().getIsFirstLogin();
                // A value of "0" leads to account creation, and any other non-empty value goes to
                // the phone login screen, which then closes. When the value is empty, nothing happens after saveUserInfo,
                // and the email status is not stored.
                if (!StringUtils2.isEmpty(isFirstLogin)) {
                    if (isFirstLogin.equals("0")) {
                        String userId = UserPrefs.getInstance(this).getUserId();

                        UserPrefs.getInstance(getApplicationContext()).setForceInitialization(true);
                        Bundle createAccountbundle = new Bundle();
                        createAccountbundle.putString("userId", userId);
                        openActivityWithBundle(CreateAccountActivity.class, createAccountbundle);
                        // PhoneLoginActivity is closed as well as this screen, so going back from
                        // account creation cannot return to the login flow.
                        ActivityStack.getInstance().finishActivity(PhoneLoginActivity.class);
                        finish();
                    } else {
                        UserPrefs.getInstance(getApplicationContext()).setForceInitialization(false);
                        // the phone login screen that opened this one closes itself when reopened with CLEAR_TOP
                        startActivity(new Intent(this, PhoneLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    UserPrefs.getInstance(this).setEmailStatus(result.getData().getEmailStatus());
                }
            }
        } else if (url.equals(UrlConstants.sendSmsUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (result.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0224));
                // A confirmed resend restarts the lock at a full 60 seconds.
                startCountdown();
            }
        }
    }

    /**
     * 登录云信IM系统
     */
    public void loginIM(String userId, String token) {
        Log.i("LOGIN_STATA", "userId=" + userId);
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(userId, token).build(), new LoginCallback<LoginInfo>() {
            @Override
            public void onSuccess(@Nullable LoginInfo data) {
                Log.i("LOGIN_STATA", "login=_登录成功");
                EventBus.getDefault().post("yunxin_login_success");
                // 设置未读消息监听
                NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, true);
                // 首次查询系统消息未读数
                NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                // Failure is only logged. The app login above has already been saved, so the user
                // stays logged in without IM.
                Log.i("LOGIN_STATA", "login=_登录失败");
            }
        });

    }

    /**
     * 保存绑定的手机号信息
     */
    private void saveAccountInfo() {
        // Reached only from the successful-login branch, which requires the non-null model that
        // sent the login. The country name is stored as empty.
        UserPrefs.getInstance(this).setPhoneBelongCountryCode(mobileModel.getAreaCountry());
        UserPrefs.getInstance(this).setPhoneBelongCountryName("");
        UserPrefs.getInstance(this).setAreaCode(mobileModel.getAreaCode());
        UserPrefs.getInstance(this).setPhone(mobileModel.getMobile());
        UserPrefs.getInstance(this).setBindPhoneNum(true);

        UserPrefs.getInstance(this).printAllData();
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // Resetting to 60 makes every call start a full lock, whatever value the previous
        // countdown had reached.
        countdown = 60;
        reloadView.setEnabled(false);
        String text = getString(R.string.S0400) + " " + countdown;
        reloadView.setText(text);
        // The first tick is delayed by 1 s, so the label shows 60 for one full second.
        countdownHandler.postDelayed(countdownTask, 1000);
    }

    /**
     * 显示注销提示框
     */
    private void showLogoffDialog(PhoneResult.PhoneData data, String logoffTime) {
        // logoffTime is formatted into the S0547 title. Only the confirm button does anything: it
        // sends cancelLogoff with the token from this login answer, and that reply is handled
        // under cancelLogoffUrl.
        AppUtil.showCustomDialog(GetCodeActivity.this, new DialogBean().setTitleText(getResources().getString(R.string.S0547, logoffTime))
                        .setContentText(getResources().getString(R.string.S0548))
                        .setNegativeText(getResources().getString(R.string.S0550))
                        .setPositiveText(getResources().getString(R.string.S0549))
                        .setPositiveTextColor(getResources().getColor(R.color.color_app_blue)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            presenter.cancelLogoff(data.getUserId(), data.getToken());
                        }
                    }
                });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // This screen shows no title bar; it has its own close icon instead.
        titleBar.setVisible(false);
    }

}
