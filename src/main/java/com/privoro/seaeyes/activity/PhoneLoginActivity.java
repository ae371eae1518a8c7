/*
 * Drives a login screen that offers phone sign-in by SMS code, WeChat and Weibo authorization, and
 * a hand-off to the email/password screen. Clicks set loginType and call doLogin, which checks the
 * agreement tick and starts the chosen flow. Every server reply then arrives in onProtoResponse,
 * dispatched by request URL. A third-party login is chained there as thirdLogin, then saveDevice,
 * then getUserInfo, each started only when the previous reply succeeds, and ends in an IM login.
 * The WeChat code arrives through onNewIntent; the Weibo result and the country choice (request
 * code 5) arrive through onActivityResult.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.account.CreateAccountActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MobileModel;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.model.LoginModel;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.account.UserApiClient;
import org.greenrobot.eventbus.EventBus;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.util.DateHelper;
import app.util.PrefsStore;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

/**
 * Acts as its own click listener: onClick switches on view id, so a new button needs both its
 * listener wiring in onInitData and a case in that switch.
 */
public class PhoneLoginActivity extends AppActivity implements View.OnClickListener {

    public RelativeLayout parentLayout;
    public RelativeLayout inputLayout;
    public Button loginButton;
    public ImageView weChatButton;
    public ImageView facebookButton;
    public ImageView sinaButton;
    public TextView numberCodeText;
    public EditText phoneInput;
    public ImageView clearInputButton;
    public TextView userAgreementsText;
    public TextView privacyPoliciesText;
    public TextView loginText;
    public ImageView closeButton;
    public ImageView userCheckButton;

    public UserApiClient presenter;
    /**
     * Country selection state, defaulted in initViewListeners to CN and 86 and replaced by the
     * country picker result; sendSms and the MobileModel handed to the code screen both read
     * areaCode and countryCode.
     */
    public String countryCode;
    public String areaCode;
    public String countryName;
    public String countryEnglish;

    /**
     * Chosen flow, compared by doLogin against fixed strings, so an empty or unknown value makes
     * doLogin do nothing. It keeps its value after a flow starts, which lets a successful
     * cancelLogoff reply call doLogin again for the same flow, tells onActivityResult whether to
     * forward to the Weibo SDK, and is passed on as type to the account creation screen.
     */
    public String loginType = "";

    /**
     * Whether the agreement box is ticked; starts false on each new instance and is changed only
     * by the check button, while the stored preference is written separately.
     */
    public boolean agreed = false;


    // 新浪微博接入
    public AuthInfo authInfo;
    /**
     * Built in initWeibo during initViewListeners; loginWithWeibo and onActivityResult both call
     * through it and assume that setup has already run.
     */
    public IWBAPI wbApi;

    // 用于获取用户未读验证消息数量, 网易云信SDK
    public Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            //收到消息更新未读验证消息数量
            Log.i("unreadCount", "onEvent-unreadCount=" + unreadCount);
            EventBus.getDefault().post("yunxin_verify_msg_unreadCount");

        }
    };
    /**
     * Read from the launching intent and passed to both tracking calls and to the code screen
     * bundle; null when the extra is absent.
     */
    public String signupEntrance;

    /**
     * Returns false so the touch is not consumed and the view still gets its normal handling after
     * the keyboard is hidden.
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }

    /**
     * Example: an empty string disables the login button and makes the clear icon INVISIBLE, which
     * keeps its layout space; "138" enables both.
     */
    public final void updateButtonsState(String phone) {
        loginButton.setEnabled(phone.length() > 0);
        clearInputButton.setVisibility(phone.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Repaints the check icon from the in-memory agreed field, not from the stored preference.
     */
    public final void refreshCheckBox() {
        userCheckButton.setSelected(agreed);
    }


    /**
     * 根据所选登录方式执行登录
     */
    public final void doLogin() {

        // The email path finishes this screen before opening LoginActivity and passes the current
        // tick state so that screen can show the same choice.
        if (loginType.equals("email")) {
            //前往用户名密码登录界面
            finish();
            Intent intent = new Intent(PhoneLoginActivity.this, LoginActivity.class);
            //带入已选条件，同步修改邮箱登录页面的已选条件
            intent.putExtra("login_in", userCheckButton.isSelected());
            startActivity(intent);
        } else if (loginType.equals("phone")) {
            //手机号登录获取验证码

            if (!agreed) {
                // Without agreement the phone path shows a notice, hides the keyboard and stops
                // before any request is sent.
                ToastUtils2.showInfoDialog(getString(R.string.please_select_user_and_privacy));
                KeyboardUtils.hideKeyboard(this);
                return;
            }

            String phoneNumber = phoneInput.getText().toString().trim();

            // The reply is handled in the sendSmsUrl branch of onProtoResponse, which opens the
            // code entry screen.
            presenter.sendSms(phoneNumber, areaCode, countryCode);
        } else if (loginType.equals("weChat")) {
            //微信授权登录
            loginWithWeChat();
        } else if (loginType.equals("facebook")) {
            //facebook授权登录
            loginWithFacebook();
        } else if (loginType.equals("sina")) {
            //新浪微博授权登录
            loginWithWeibo();
        }
    }

    /**
     * FaceBook 登录
     */
    public final void loginWithFacebook() {
    }

    /**
     * 微信登录
     */
    public final void loginWithWeChat() {
        // Agreement is checked before the installation check, so an unticked box never reaches the
        // install prompt.
        if (!agreed) {
            ToastUtils2.showInfoDialog(getString(R.string.please_select_user_and_privacy));
            return;
        }
        if (!AppUtil.isWeChatInstalled(this)) {
            AppUtil.showMessageDialog(PhoneLoginActivity.this,
                    null, getString(R.string.install_wechat),
                    null);
            return;
        }

        PrefsStore.putString(this, AppConstants.authorizesOperationTypeKey, "weChatLogin");

        // No result is handled here; onNewIntent later reads a "code" extra and passes it to
        // thirdLogin with 2.
        UserPrefs.getInstance(getApplicationContext()).requestWeChatAuthorization();
        AppConstants.weChatLoginSource = 1;
    }

    public final void initPlaceholder() {
    }

    public final void initWeibo() {
        // Builds the auth info, then the API instance, then registers it; this order is required
        // because registerApp takes the AuthInfo.
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
        /**
         * 创建微博 SDK 接口实例
         */
        wbApi = WBAPIFactory.createWBAPI(this);
        /**
         * 注册应用
         */
        wbApi.registerApp(this, authInfo);
    }

    /**
     * Shown when thirdLogin reports a logoff time; confirming calls cancelLogoff with the returned
     * user id and token, and its successful reply re-runs doLogin, while dismissing ends the flow
     * with nothing saved.
     */
    public final void showLogoffDialog(LoginModel.DataBean data, String logoffTime) {
        AppUtil.showCustomDialog(this,
                new DialogBean()
                        .setTitleText(getResources().getString(R.string.S0547,logoffTime))
                        .setContentText(getResources().getString(R.string.S0548))
                        .setNegativeText(getResources().getString(R.string.S0550))
                        .setPositiveText(getResources().getString(R.string.S0549))
                        .setPositiveTextColor(getResources().getColor(R.color.color_app_blue)),
                new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // 点击确定
                            presenter.cancelLogoff(data.getUserId(), data.getToken());
                        }
                    }
                });
    }

    //*******************************新浪微博授权登陆******************************************

    public final void loginWithWeibo() {
        if (!agreed) {
            ToastUtils2.showInfoDialog(getString(R.string.please_select_user_and_privacy));
            return;
        }

        // A successful authorization sends its access token to thirdLogin with 5; errors and
        // cancellation only show a message.
        wbApi.authorize(this, new WbAuthListener() {

            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                Log.i("startAuth", "onComplete");
                //第三方登录
                presenter.thirdLogin(oauth2AccessToken.getAccessToken(), 5);
            }

            @Override
            public void onError(UiError uiError) {
                Log.i("startAuth", "error");
               ToastUtils2.showDialogMessage(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils2.showDialogMessage(getString(R.string.S0505));
            }
        });

    }

    /**
     * 网易云信登录IM数据库
     */
    public void loginIM(String acc, String token) {
        // Builds a default LoginInfo from the account and token; success posts a bus event,
        // registers the unread observer and queries the unread count, while failure is only logged
        // and the rest of the app carries on without IM.
        Log.i("LOGIN_STATA", "userId=" + acc);
        LoginInfo loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(acc, token).build();
        IMKitClient.loginIM(loginInfo, new LoginCallback<LoginInfo>() {
            @Override
            public void onSuccess(@Nullable LoginInfo loginInfo) {
                Log.i("LOGIN_STATA", "login=_登录成功");
                EventBus.getDefault().post("yunxin_login_success");
                NIMClient.getService(SystemMessageObserver.class)
                        .observeUnreadCountChange(unreadCountObserver, true);
                NIMClient.getService(SystemMessageService.class)
                        .querySystemMessageUnreadCountBlock();
            }

            @Override
            public void onError(int i, @NonNull String s) {
                Log.i("LOGIN_STATA", "login=_登录失败");
            }
        });
    }

    //****************************************************************************************

    @Override
    public Object getContentLayout() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        // Read before any listeners are attached so the entry tracking call sees the value.
        signupEntrance = getIntent().getStringExtra("login_signup_entrance");
        UmengStatistics.getInstance(this).trackLoginEnter(signupEntrance);
        // Uses the views bound in initViewListeners, so those fields must already be set when this
        // runs.
        loginButton.setOnClickListener(this);
        weChatButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        facebookButton.setVisibility(View.GONE);
        sinaButton.setOnClickListener(this);
        userAgreementsText.setOnClickListener(this);
        privacyPoliciesText.setOnClickListener(this);
        numberCodeText.setOnClickListener(this);
        clearInputButton.setOnClickListener(this);
        loginText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        userCheckButton.setOnClickListener(this);
        // Both layouts hide the keyboard on touch, covering taps outside and inside the input
        // area.
        parentLayout.setOnTouchListener(createHideKeyboardListener());
        inputLayout.setOnTouchListener(createHideKeyboardListener());
        // Runs updateButtonsState on every edit, including programmatic clearing.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonsState(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        // Binds all view fields, creates the presenter and sets the default country, then sets up
        // Weibo; onInitData and the click handlers rely on these being non-null.
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
        loginButton = (Button) findViewById(R.id.btn_login);
        weChatButton = (ImageView) findViewById(R.id.iv_we_chat);
        numberCodeText = (TextView) findViewById(R.id.tv_number_code);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        clearInputButton = (ImageView) findViewById(R.id.iv_clear_input);
        facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        sinaButton = (ImageView) findViewById(R.id.iv_sina);
        userAgreementsText = (TextView) findViewById(R.id.tv_user_agreements);
        privacyPoliciesText = (TextView) findViewById(R.id.tv_privacy_policies);
        loginText = (TextView) findViewById(R.id.tv_login);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        userCheckButton = (ImageView) findViewById(R.id.iv_user_check);
        presenter = new UserApiClient(this, this);
        // Defaults match the first label shown before any country is picked.
        countryCode = "CN";
        areaCode = "86";
        countryName = getString(R.string.activity_location_text_0);
        countryEnglish = "China";
        initPlaceholder();

        initWeibo();

        applyStatusBarTo(this);
    }

    // resultCode为回传的标记
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded before the resultCode check so the Weibo SDK also sees non-OK results.
        if (loginType.equals("sina")) {
            wbApi.authorizeCallback(this, requestCode, resultCode, data);
        }
        //判断是否成功返回
        if (resultCode != RESULT_OK) {
            return;
        }

        //根据请求码区分数据的来源（5 为选择国家/地区）
        if (requestCode == 5) {
            //获取返回的参数
            areaCode = data.getStringExtra("areaCode");
            countryCode = data.getStringExtra("countryCode");
            countryEnglish = data.getStringExtra("countryEnglish");
            countryName = data.getStringExtra("countryName");

            //修改界面展示
            numberCodeText.setText(countryCode + " +" + areaCode);
            String phone = phoneInput.getText().toString().trim();
            // Button state is recomputed from the trimmed input after the country changes.
            updateButtonsState(phone);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                loginType = "phone";
                doLogin();
                break;
            case R.id.iv_we_chat:
                //微信登录操作
                loginType = "weChat";
                doLogin();
                break;
            case R.id.iv_facebook:
                //facebook登录操作
                loginType = "facebook";
                doLogin();
                break;
            case R.id.iv_sina:
                //新浪微博登录操作
                loginType = "sina";
                doLogin();
                break;
            case R.id.iv_close:
                // Posts the bus event before closing; onKeyDown posts the same event.
                EventBus.getDefault().post("user_isCheck_agreement");
                finish();
                break;
            case R.id.tv_number_code:
                PageNavigator.openSelectCountryFilter(PhoneLoginActivity.this, this.countryCode, countryName, countryEnglish, 5);
                break;
            case R.id.iv_user_check:
                // Flips the flag, repaints the icon and stores the new value, so a second tap
                // undoes the first.
                agreed = !agreed;
                userCheckButton.setSelected(agreed);
                //记录是否同意用戶協議
                UserPrefs.getInstance(this).setReadUserProtocol(agreed);
                break;
            case R.id.tv_login:

                loginType = "email";
                doLogin();

                break;
            case R.id.iv_clear_input:
                // Clearing the text also fires the watcher, which hides the clear icon.
                phoneInput.setText("");
                loginButton.setEnabled(false);
                break;
            case R.id.tv_user_agreements:
                PageNavigator.openUserAgreement(this);
                break;
            case R.id.tv_privacy_policies:
                PageNavigator.openPrivacyPolicy(this);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets a global flag that other code reads after this screen is gone.
        AppConstants.isLoginPageShowing = false;
        NIMClient.getService(SystemMessageObserver.class)
                .observeUnreadCountChange(unreadCountObserver, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posted for every key press, not only Back, before the default key handling.
        EventBus.getDefault().post("user_isCheck_agreement");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Exact equality, so this branch runs only when CLEAR_TOP is the sole flag; any combined
        // flags fall to the code handling below.
        if (intent.getFlags() == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            //以 CLEAR_TOP 方式重新打开时，返回结果并关闭
            setResult(RESULT_OK);
            finish();
        } else {
            // setIntent is needed so getIntent reads the new extras rather than the launching
            // intent.
            setIntent(intent);
            //获取code参数，取出code
            String code = getIntent().getStringExtra("code");
            Log.i(tag, "---123 onNewIntent() 获取微信授权返回的code：code=" + code);

            // An empty code is only logged and no request is sent.
            if (!StringUtils2.isEmpty(code)) {
                presenter.thirdLogin(code, 2);
            } else {
                Log.i(tag, "---123 onNewIntent() 获取微信授权返回的code：code==null");
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckBox();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        NetworkResult result;
        // The proto reply is turned into JSON once, then parsed into the generic result and, per
        // URL, into the specific model.
        String dataJson = JsonUtil.toJson(response);
        result = JsonUtil.fromJson(dataJson, NetworkResult.class);
        if (url.equals(UrlConstants.sendSmsUrl)) {
            if (result.isSuccess()) {
                //记录是否同意用戶協議
                UserPrefs.getInstance(this).setReadUserProtocol(true);

                String phoneNumber = phoneInput.getText().toString().trim();

                MobileModel item = new MobileModel(phoneNumber, areaCode, countryCode, "");

                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                bundle.putString("login_signup_entrance", signupEntrance);
                openActivityWithBundle(GetCodeActivity.class, bundle);
            }
        } else if (url.equals(UrlConstants.cancelLogoffUrl)) {
            // loginType still holds the earlier flow, so for "weChat" this starts authorization
            // again.
            if (result.isSuccess()) doLogin();
        } else if (url.equals(UrlConstants.thirdLoginUrl)) {
            Log.i("startAuth", "URL_THIRD_LOGIN");
            LoginModel model = JsonUtil.fromJson(dataJson, LoginModel.class);
            if (model.isSuccess()) {
                Log.i("startAuth", "Success");
                // Clears any stored invite user id on a successful third-party login.
                UserPrefs.getInstance(this).setInviteUserId("");
                //记录是否同意用戶協議
                UserPrefs.getInstance(this).setReadUserProtocol(true);
                String logoffTime = model.getData().getLogoffTime();
                // A non-empty logoff time returns before tracking, saving or IM login, leaving the
                // decision to the dialog.
                if (!TextUtils.isEmpty(logoffTime)) {
                    showLogoffDialog(model.getData(), logoffTime);
                    return;
                }
                // 埋点
                UmengStatistics.getInstance(this).trackLoginSucceed(signupEntrance);
                String userId = model.getData().getUserId();
                String token = model.getData().getToken();
                String picUrl = model.getData().getAvatar();
                String loginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                Log.i(tag, "showResultView() url=" + url
                        + "登录 成功！ loginTime=" + loginTime);

                //第三方登录
                UserPrefs.getInstance(getApplicationContext())
                        .saveThirdPartyNicknames(model);
                // Login info is saved before saveDevice, whose successful reply in the
                // saveDeviceUrl branch requests user info.
                UserPrefs.getInstance(this).saveLoginInfo("", picUrl, "",
                        userId, token, loginTime, true);
                //存設備
                presenter.saveDevice();
                // IM login here uses the token returned by thirdLogin.
                loginIM(userId, token);
            }
        } else if (url.equals(UrlConstants.saveDeviceUrl)) {
            NetworkResult result2 = JsonUtil.fromJson(dataJson, NetworkResult.class);
            // A failed device save ends the chain silently; user info is never fetched.
            if (result2.isSuccess())
                // 初次登录在获取用户信息
                presenter.getUserInfo();
        } else if (url.equals(UrlConstants.userInfoUrl)) {
            // 初次登录在获取用户信息
            UserInfoModel model = JsonUtil.fromJson(dataJson, UserInfoModel.class);
            if (model.isSuccess()) {
                //保存登录用户信息
                UserPrefs.getInstance(this).saveUserInfo(model);
                // "0" opens account creation with the user id and loginType; any other non-empty
                // value just finishes; an empty value opens MainActivity with CLEAR_TOP.
                String isFirstLogin = model.getData().getIsFirstLogin();
                if (!StringUtils2.isEmpty(isFirstLogin)) {
                    // 0-是第一次登陆
                    if (isFirstLogin.equals("0")) {
                        UserPrefs.getInstance(getApplicationContext())
                                .setForceInitialization(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", model.getData().getUserId());
                        bundle.putString("type", loginType);
                        openActivityWithBundle(CreateAccountActivity.class,
                                bundle);
                        finish();
                    } else {
                        UserPrefs.getInstance(getApplicationContext())
                                .setForceInitialization(false);
                        finish();
                    }
                    // 无法判断是否第一次登录
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                // Runs even after finish() above, since finish does not leave the method; it logs
                // in to IM again with the user info token.
                loginIM(model.getData().getUserId(), model.getData().getToken());
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Hides the base title bar; the screen closes through the close button instead.
        titleBar.setVisible(false);
    }
}
