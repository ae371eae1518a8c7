/*
 * Runs the login screen: email and password sign-in, plus WeChat, Facebook and Weibo
 * authorization. A click sets loginType and then calls performLogin, which picks the flow from
 * that string. Email logins call presenter.login, and third-party flows pass the provider's code
 * or token to presenter.thirdLogin. Results come back in onProtoResponse, keyed by URL. A
 * successful login stores the session in UserPrefs and calls saveDevice; its success calls
 * getUserInfo, whose success stores profile fields and chooses where to go next. A logoff time on
 * the login result stops that chain and shows a dialog, whose confirm sends cancelLogoff and, on
 * success, reruns performLogin.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.CreateAccountActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.model.LoginModel;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.util.Arrays;
import java.util.Locale;

import app.titlebar.TitleBar;

import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UmengStatistics;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import app.config.AppConstants;
import app.config.ApiUrls;
import app.api.UserRequests;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import app.util.PrefsStore;
import app.util.DateHelper;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.StringUtils2;

/**
 * 邮箱登录
 */
public class LoginActivity extends AppActivity implements View.OnClickListener {

    public ImageView ivClose;
    public ImageView ivClearInput;
    public ImageView ivPasswordVisible;
    public ImageView ivWeChat;
    public ImageView ivFacebook;
    public EditText etEmail, etPassword;
    public TextView tvCodeLogin, tvRegister, tvForgetPassword, tvUserAgreements, tvPrivacyPolicies;
    public Button btnLogin;
    /**
     * Null until onInitData creates it, so every request path here assumes onInitData has already
     * run.
     */
    public UserRequests presenter;
    /**
     * Starts empty, which matches no branch in performLogin. onClick sets it before each login
     * attempt. It is read again later: onActivityResult uses it to choose which SDK gets the
     * result, and the first-login branch passes it to account creation as "type".
     */
    public String loginType = "";
    public final String TAG = LoginActivity.class.getSimpleName();
    public RelativeLayout rlParent;
    /**
     * Copied from the login result so that, after getUserInfo returns, the first-login branch can
     * pass the user id on to account creation.
     */
    public String userId;
    public String token;
    /**
     * Read back from UserPrefs after a successful login, and here only written to the log.
     */
    public String deviceToken;
    /**
     * Changed only by togglePasswordVisibility, which uses it to choose which way to switch the
     * field.
     */
    public boolean passwordVisible;
    public ImageView ivUserCheck;
    /**
     * Gates every login path except phone: while it is false, email, WeChat, Facebook and Weibo
     * each show an error toast and stop. It is loaded from UserPrefs in onInitData and flipped by
     * the check icon. It is written back to UserPrefs, as true, only after a successful login.
     */
    public boolean agreedToTerms = false;
    /**
     * Taken from the intent extra and sent with the enter, sign-up and success statistics, and to
     * the register page. It is null when the extra is absent.
     */
    public String loginEntrance;

    /**
     * Static accessors that let the inner text watcher and the dialog callbacks reach this
     * activity's presenter and views.
     */
    public static UserRequests getPresenter(LoginActivity activity) {
        return activity.presenter;
    }

    public static EditText getEmailInput(LoginActivity activity) {
        return activity.etEmail;
    }

    public static EditText getPasswordInput(LoginActivity activity) {
        return activity.etPassword;
    }

    public static Button getLoginButton(LoginActivity activity) {
        return activity.btnLogin;
    }

    public static ImageView getClearInputIcon(LoginActivity activity) {
        return activity.ivClearInput;
    }

    public static ImageView getPasswordVisibleIcon(LoginActivity activity) {
        return activity.ivPasswordVisible;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void attachPopup(TitleBar toolbar) {
        // Hides the shared title bar; the screen uses its own close icon instead.
        toolbar.setVisible(false);
    }

    @Override
    public void initViewListeners(View savedInstanceState) {
        // Binds every view and sets up the Facebook callback and the Weibo API. onInitData
        // attaches listeners to these views, and the login methods and onActivityResult use both
        // SDK objects, so those paths depend on this having run first.
        super.initViewListeners(savedInstanceState);
        setTitleBgColor(getResources().getColor(R.color.color_app_main_theme));
        ivClose = findViewById(R.id.iv_close);
        tvCodeLogin = findViewById(R.id.tv_code_login);
        tvRegister = findViewById(R.id.tv_register);
        rlParent = findViewById(R.id.rl_parent);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        ivSina = findViewById(R.id.iv_sina);
        ivClearInput = findViewById(R.id.iv_clear_input);
        ivPasswordVisible = findViewById(R.id.iv_password_visible);
        tvForgetPassword = findViewById(R.id.tv_forget_password);
        btnLogin = findViewById(R.id.bt_login);
        ivWeChat = findViewById(R.id.iv_we_chat);
        ivFacebook = findViewById(R.id.iv_facebook);
        tvUserAgreements = findViewById(R.id.tv_user_agreements);
        tvPrivacyPolicies = findViewById(R.id.tv_privacy_policies);
        ivUserCheck = findViewById(R.id.iv_user_check);
        setAutoRegisterNetwork(false);
        initFacebookSdk();
        initWeiboSdk();
        applyStatusBarTo(this);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // getStringExtra gives null when the extra is missing, and that null is passed on as it
        // is.
        loginEntrance = getIntent().getStringExtra("login_signup_entrance");
        //统计
        UmengStatistics.getInstance(this).trackLoginEnter(loginEntrance);

        // The results of its requests are handled in onProtoResponse, one branch per URL.
        presenter = new UserRequests(this, this);
        // One watcher serves both fields, because on every change it rereads both fields.
        LoginTextWatcher loginTextWatcher = new LoginTextWatcher();
        etEmail.addTextChangedListener(loginTextWatcher);
        etPassword.addTextChangedListener(loginTextWatcher);
        ivClose.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivClearInput.setOnClickListener(this);
        ivPasswordVisible.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivWeChat.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        tvUserAgreements.setOnClickListener(this);
        tvPrivacyPolicies.setOnClickListener(this);
        tvCodeLogin.setOnClickListener(this);
        ivUserCheck.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        // Touching the background or the login button hides the soft keyboard. The listener
        // returns false, so the touch is not consumed and the button's click still fires.
        rlParent.setOnTouchListener(getHideKeyboardListener());
        btnLogin.setOnTouchListener(getHideKeyboardListener());
        // Restores the agreement state, then the email saved after the last successful email
        // login. setText fires the watcher, so the clear icon and the login button update at once.
        loadUserProtocolState();
        String inputEmail = UserPrefs.getInstance(this).getInputEmail();
        etEmail.setText(inputEmail);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared isLoginPageShowing flag held in AppConstants when this screen is
        // destroyed.
        AppConstants.isLoginPageShowing = false;
    }

    private void loadUserProtocolState() {
        boolean userProtocol = UserPrefs.getInstance(this).isReadUserProtocol();
        ivUserCheck.setSelected(userProtocol);
        agreedToTerms = userProtocol;
    }

    /**
     * Returns silently when there is no network, before any agreement check. After a successful
     * cancelLogoff it runs again with loginType unchanged: an email login resubmits the current
     * field contents, and a third-party login starts authorization again.
     */
    private void performLogin() {
        if (!AppUtil.isNetworkConnected(this)) {
            return;
        }
        if (loginType.equals("email")) {
            if (!agreedToTerms) {
                ToastUtils.showError(getString(R.string.please_select_user_and_privacy));
                return;
            }
            String accountName = etEmail.getText().toString().trim();
            // Both values are trimmed, so spaces around the text never count toward the 8 to 16
            // length check in validateInput.
            String password = etPassword.getText().toString().trim();
            // 判断账号密码是否有效
            if (validateInput(accountName, password)) {
                // 登录
                presenter.login(accountName, password);
            }
        } else if (loginType.equals("phone")) {
            // Phone login skips the agreement check. Finishing before opening the phone screen
            // means this screen is not left behind it.
            finish();
            openActivity(PhoneLoginActivity.class);
        } else if (loginType.equals("weChat")) {
            loginWithWeChat();
        } else if (loginType.equals("facebook")) {
            loginWithFacebook();
        } else if (loginType.equals("sina")) {
            loginWithSina();
        }
    }

    /**
     * 是否可见密码
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordVisible = true;
            // HideReturnsTransformationMethod shows the password as plain text;
            // PasswordTransformationMethod masks it again. The eye icon is swapped to match the
            // new state.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPasswordVisible.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_eye_open_2x));

        } else {
            passwordVisible = false;
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordVisible.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_eye_close_2x));
        }
        etPassword.setFocusable(true);//设置输入框可聚集
        etPassword.setSelection(etPassword.getText().length());//将光标移至文字末尾
    }


    @Override
    public void onClick(View view) {
        // Each login entry point sets loginType before calling performLogin, because performLogin
        // and onActivityResult both branch on it.
        switch (view.getId()) {
            case R.id.tv_register:
                // Register closes this screen before it opens sign-up, and passes on the same
                // entrance value.
                finish();
                //统计
                UmengStatistics.getInstance(this).trackSignupClick();
                PageNavigator.openRegister(this, loginEntrance);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_clear_input:
                // Clears only the email field. The watcher then hides this icon and disables the
                // login button.
                if (!StringUtils2.isEmpty(etEmail.getText())) {
                    etEmail.setText("");
                }
                break;
            case R.id.iv_password_visible:
                togglePasswordVisibility();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.bt_login:
                loginType = "email";
                //统计
                UmengStatistics.getInstance(this).trackLoginClick();
                performLogin();
                break;
            case R.id.iv_we_chat:
                loginType = "weChat";
                performLogin();
                break;
            case R.id.iv_facebook:
                loginType = "facebook";
                performLogin();
                break;
            case R.id.tv_user_agreements:
                //用户协议
                PageNavigator.openUserAgreement(this);
                break;
            case R.id.tv_privacy_policies:
                //隐私协议
                PageNavigator.openPrivacyPolicy(this);
                break;
            case R.id.tv_code_login:
                loginType = "phone";
                performLogin();
                break;
            case R.id.iv_user_check:
                agreedToTerms();
                break;
            case R.id.iv_sina:
                loginType = "sina";
                performLogin();
                break;
        }
    }

    /**
     * 是否同意用户协议书和隐私协议书
     */
    private void agreedToTerms() {
        // Flips only the in-memory flag and the icon's selected state. The choice is not saved to
        // UserPrefs here.
        agreedToTerms = !agreedToTerms;
        ivUserCheck.setSelected(agreedToTerms);
    }

    /**
     * 校验输入
     */
    private boolean validateInput(String email, String password) {
        // The email format is checked first, so a bad email is reported even when the password is
        // also wrong. The password length must be 8 to 16 inclusive: 7 or 17 characters fail,
        // while 8 or 16 pass. The field that fails gets the focus.
        if (!EmailValidator.isEmail(email)) {
            ToastUtils.showDefault(getString(R.string.S0015));
            etEmail.setFocusable(true);//设置输入框可聚集
            etEmail.requestFocus();//无焦点时得到焦点
            return false;
        } else if (password.length() < 8 || password.length() > 16) {
            ToastUtils.showDefault(getString(R.string.S0200));
            etPassword.setFocusable(true);//设置输入框可聚集
            etPassword.requestFocus();//无焦点时得到焦点
            return false;
        }
        return true;
    }

    /**
     * Builds a new listener on each call. Each touch hides the soft keyboard using the decor
     * view's window token, whichever field has focus.
     */
    private View.OnTouchListener getHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏键盘
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only writes the current language to the log; no layout or text is reloaded here.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        Log.i(TAG, "third_login " + language);
    }

    /**
     * Shared by both input fields. Each change strips characters in the range U+4E00 to U+9FFF
     * from the edited text. It then recomputes the login button and the two icons from both
     * fields.
     */
    public class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //不输入中文
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    char temp = s.charAt(i);
                    if (temp >= '\u4E00' && temp <= '\u9FFF') {
                        // Deleting from the Editable changes its length while the loop is still
                        // running and fires the watcher again with the shorter text.
                        s.delete(i, i + 1);
                    }
                }
            }
            String email = getEmailInput(LoginActivity.this).getText().toString().trim();
            String password = getPasswordInput(LoginActivity.this).getText().toString().trim();
            // Login is enabled once both trimmed fields are non-empty, so an email made only of
            // spaces keeps it disabled. Email format and password length are checked only later,
            // in validateInput.
            getLoginButton(LoginActivity.this).setEnabled(email.length() > 0 && password.length() > 0);
            getClearInputIcon(LoginActivity.this).setVisibility(email.length() > 0 ? View.VISIBLE : View.GONE);
            getPasswordVisibleIcon(LoginActivity.this).setVisibility(password.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    //========================= 微博 ===========start==========================================================================
    public IWBAPI mWeiboApi;
    /**
     * Both are built in initWeiboSdk during view setup. loginWithSina and onActivityResult use
     * mWeiboApi after that.
     */
    public AuthInfo mWeiboAuthInfo;
    public ImageView ivSina;

    private void initWeiboSdk() {
        mWeiboAuthInfo = new AuthInfo(LoginActivity.this, "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
        // The app is registered with the Weibo SDK before any authorize call can be made.
        mWeiboApi = WBAPIFactory.createWBAPI(LoginActivity.this);
        // 显式注册
        mWeiboApi.registerApp(this, mWeiboAuthInfo);
    }

    //===============================微信========================================
    public String weChatCode;

    /**
     * 授权
     */
    private void loginWithWeChat() {
        // The checks run in order: agreement first, then whether WeChat is installed. Only then
        // are the operation type and login source stored and the authorization request sent.
        if (!agreedToTerms) {
            ToastUtils.showError(getString(R.string.please_select_user_and_privacy));
            return;
        }
        //判断微信是否安装
        if (!AppUtil.isWeChatInstalled(LoginActivity.this)) {
            AppUtil.showMessageDialog(LoginActivity.this, null, getString(R.string.install_wechat), null);
            return;
        }
        //统计
        PrefsStore.putString(LoginActivity.this, AppConstants.authorizesOperationTypeKey, "weChatLogin");
        // The result does not come back here; the authorization code arrives later through
        // onNewIntent.
        UserPrefs.getInstance(getApplicationContext()).requestWeChatAuthorization();
        AppConstants.weChatLoginSource = 2;
    }

    /**
     * 用于微信授权后返回
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent whose flags equal exactly FLAG_ACTIVITY_CLEAR_TOP closes the screen with
        // RESULT_OK. Because the flags are compared with ==, CLEAR_TOP combined with any other
        // flag takes the code path instead.
        if (intent.getFlags() == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Stored with setIntent so that getIntent returns this intent. A non-empty "code"
            // extra is sent to thirdLogin with type 2, and an empty one is only logged.
            setIntent(intent);
            String code = getIntent().getStringExtra("code");
            Log.i(TAG, "---123 onNewIntent() 获取微信授权返回的code：code=" + code);
            if (!StringUtils2.isEmpty(code)) {
                weChatCode = code;
                presenter.thirdLogin(weChatCode, 2);
            } else {
                Log.i(TAG, "---123 onNewIntent() 获取微信授权返回的code：code==null");
            }

        }
    }
    //===============================微信==================end======================

    //===============================facebook==============================
    public CallbackManager callbackManager;

    private void initFacebookSdk() {
        // Registers one callback on the shared LoginManager. It receives results only when
        // onActivityResult forwards them to callbackManager, which happens while loginType is
        // "facebook". A success with an empty token sends nothing, a cancel shows a toast, and an
        // error shows its message only if it has one.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                String accessToken = loginResult.getAccessToken().getToken();
                //   将accessToken传递到服务器上
                if (!TextUtils.isEmpty(accessToken)) {
                    // The Facebook token goes to thirdLogin with type 3.
                    presenter.thirdLogin(accessToken, 3);
                }

            }

            @Override
            public void onCancel() {
                ToastUtils.showDefault(getString(R.string.S0505));
            }

            @Override
            public void onError(FacebookException e) {
                if (e.getMessage() != null) {
                    ToastUtils.showDefault(e.getMessage());
                }
            }
        });
    }

    private void loginWithFacebook() {
        if (!agreedToTerms) {
            ToastUtils.showError(getString(R.string.please_select_user_and_privacy));
            return;
        }
        // Asks only for the public_profile read permission. The outcome arrives through
        // onActivityResult and the callback registered in initFacebookSdk.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    //===============================facebook================================
    private void loginWithSina() {
        if (!agreedToTerms) {
            ToastUtils.showError(getString(R.string.please_select_user_and_privacy));
            return;
        }
        // A new listener is built for each attempt. On completion the Weibo access token goes to
        // thirdLogin with type 5, as it is. Cancel shows a toast, and an error shows its message.
        WbAuthListener sinaAuthListener = new WbAuthListener() {
            @Override
            public void onCancel() {
                ToastUtils.showDefault(getString(R.string.S0505));
            }

            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                String accessToken = oauth2AccessToken.getAccessToken();
                //将accessToken传递到服务器上
                presenter.thirdLogin(accessToken, 5);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showDefault(uiError.errorMessage);
            }
        };

        mWeiboApi.authorize(LoginActivity.this, sinaAuthListener);
    }
    //===============================微博==================end======================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the SDK that matches the last chosen loginType. For any other
        // type the result is not forwarded.
        if (loginType.equals("facebook")) {
            callbackManager.onActivityResult(requestCode, resultCode, data); //facebook授权
        }
        if (loginType.equals("sina")) {
            mWeiboApi.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage msg) {
        super.onProtoResponse(url, msg);
        // The fields are read on every response, so saveLoginInfo stores whatever the email and
        // password fields hold, also after a third-party login.
        String accountName = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (url.equals(ApiUrls.loginUrl)) {
            LoginModel result = JsonUtil.fromJson(JsonUtil.toJson(msg), LoginModel.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(LoginActivity.this).setLoginTime("");
                String logoffTime = result.getData().getLogoffTime();
                // A non-empty logoff time stops the chain before anything is saved. The dialog
                // then decides whether to send cancelLogoff.
                if (!TextUtils.isEmpty(logoffTime)) {
                    showLogoffDialog(result.getData(), logoffTime);
                    return;
                }
                //统计
                UmengStatistics.getInstance(this).trackLoginSucceed(loginEntrance);
                userId = result.getData().getUserId();
                token = result.getData().getToken();
                String avatar = result.getData().getAvatar();
                String loginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                UserPrefs.getInstance(LoginActivity.this).setReadUserProtocol(true);
                Log.i(TAG, "showResultView() url=" + url + "登录 成功！" + " loginTime=" + loginTime);
                UserPrefs.getInstance(LoginActivity.this).saveLoginInfo(
                        accountName,
                        avatar,
                        password,
                        userId,
                        token,
                        loginTime,
                        true
                );
                //保存成功记录输入的邮箱
                UserPrefs.getInstance(LoginActivity.this).setInputEmail(accountName);
                deviceToken = UserPrefs.getInstance(getApplicationContext()).getDeviceToken();
                Log.i(TAG, "requestPermissions() " + "11 deviceToken=" + deviceToken);
                // The success of saveDevice is what triggers getUserInfo, which completes the
                // login.
                presenter.saveDevice();
            }
        } else if (url.equals(ApiUrls.saveDeviceUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(msg), NetworkResult.class);
            if (result.isSuccess()) {
                presenter.getUserInfo();
            }
        } else if (url.equals(ApiUrls.cancelLogoffUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(msg), NetworkResult.class);
            if (result.isSuccess()) {
                // Reruns the original login with loginType still set, now that the logoff has been
                // cancelled.
                performLogin();
            }
        } else if (url.equals(ApiUrls.getUserInfoUrl)) {
            UserInfoModel result = JsonUtil.fromJson(JsonUtil.toJson(msg), UserInfoModel.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(LoginActivity.this).setPhone(result.getData().getMobile());
                //存储用户信息
                saveUserInfo(result);
                String isFirstLogin = result.getData().getIsFirstLogin();
                // isFirstLogin decides the exit. "0" forces initialization and opens
                // CreateAccountActivity with the userId and loginType. Any other non-empty value
                // clears that flag and just finishes. An empty value opens MainActivity with
                // CLEAR_TOP.
                if (!StringUtils2.isEmpty(isFirstLogin)) {
                    if (isFirstLogin.equals("0")) {
                        UserPrefs.getInstance(getApplicationContext()).setForceInitialization(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", userId);
                        bundle.putString("type", loginType);
                        openActivityWithBundle(CreateAccountActivity.class, bundle);
                        finish();
                    } else {
                        UserPrefs.getInstance(getApplicationContext()).setForceInitialization(false);
                        finish();
                    }
                }else {
                    //跳转主页面
                    startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }
        }
        // Follows the email success path, but also stores the provider nicknames from the result
        // and does not save the input email.
        if (url.equals(ApiUrls.thirdLoginUrl)) {
            LoginModel result = JsonUtil.fromJson(JsonUtil.toJson(msg), LoginModel.class);
            if (result.isSuccess()) {
                UserPrefs.getInstance(LoginActivity.this).setLoginTime("");
                String logoffTime = result.getData().getLogoffTime();
                if (!TextUtils.isEmpty(logoffTime)) {
                    showLogoffDialog(result.getData(), logoffTime);
                    return;
                }
                //统计
                UmengStatistics.getInstance(this).trackLoginSucceed(loginEntrance);
                UserPrefs.getInstance(LoginActivity.this).setReadUserProtocol(true);
                userId = result.getData().getUserId();
                token = result.getData().getToken();
                String avatar = result.getData().getAvatar();
                String loginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                Log.i(TAG, "showResultView() url=" + url + "登录 成功！" + " loginTime=" + loginTime);
                UserPrefs.getInstance(getApplicationContext()).saveThirdPartyNicknames(result);
                UserPrefs.getInstance(LoginActivity.this).saveLoginInfo(
                        accountName,
                        avatar,
                        password,
                        userId,
                        token,
                        loginTime,
                        true
                );
                deviceToken = UserPrefs.getInstance(getApplicationContext()).getDeviceToken();
                Log.i(TAG, "requestPermissions() " + "11 deviceToken=" + deviceToken);
                presenter.saveDevice();
            }
        }
    }

    /**
     * The title takes logoffTime as a format argument. Only the positive button acts: it calls
     * cancelLogoff with the user id and token from this login result, because nothing has been
     * saved to UserPrefs yet at this point.
     */
    private void showLogoffDialog(LoginModel.DataBean data, String logoffTime) {
        DialogBean dialogBean = new DialogBean()
                .setTitleText(getResources().getString(R.string.S0547, logoffTime))
                .setContentText(getResources().getString(R.string.S0548))
                .setNegativeText(getResources().getString(R.string.S0550))
                .setPositiveText(getResources().getString(R.string.S0549))
                .setPositiveTextColor(getResources().getColor(R.color.color_app_blue));

        AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    getPresenter(LoginActivity.this).cancelLogoff(data.getUserId(), data.getToken());
                }
            }
        });
    }

    private void saveUserInfo(UserInfoModel result) {
        // A null data object writes nothing. Otherwise only non-empty fields are written, so an
        // empty server value leaves the stored one unchanged. The phone fields are written
        // together only when a mobile number is present, and the phone's country name is then
        // reset to empty. Email status is always written.
        if (result.getData() != null) {
            String nickName = result.getData().getNickName();
            String wxNickName = result.getData().getWxName();
            String fbNamw = result.getData().getFbName();
            String sinaName = result.getData().getSinaName();
            String sex = result.getData().getSex();
            String countryCode = result.getData().getCountryCode();
            String countryName = result.getData().getCountryName();
            if (!StringUtils2.isEmpty(result.getData().getMobile())) {
                UserPrefs.getInstance(LoginActivity.this).setPhoneBelongCountryCode(result.getData().getAreaCountry());
                UserPrefs.getInstance(LoginActivity.this).setPhoneBelongCountryName("");
                UserPrefs.getInstance(LoginActivity.this).setAreaCode(result.getData().getAreaCode());
                UserPrefs.getInstance(LoginActivity.this).setPhone(result.getData().getMobile());
            }
            if (!StringUtils2.isEmpty(nickName)) {
                UserPrefs.getInstance(LoginActivity.this).setNickName(nickName);
            }
            if (!StringUtils2.isEmpty(wxNickName)) {
                UserPrefs.getInstance(LoginActivity.this).setWeChatNickName(wxNickName);
            }
            if (!StringUtils2.isEmpty(fbNamw)) {
                UserPrefs.getInstance(LoginActivity.this).setFacebookNickName(fbNamw);
            }
            if (!StringUtils2.isEmpty(sinaName)) {
                UserPrefs.getInstance(LoginActivity.this).setSinaNickName(sinaName);
            }
            if (!StringUtils2.isEmpty(sex)) {
                UserPrefs.getInstance(LoginActivity.this).setSex(sex);
            }
            if (!StringUtils2.isEmpty(countryCode)) {
                UserPrefs.getInstance(LoginActivity.this).setCountryCode(countryCode);
            }
            if (!StringUtils2.isEmpty(countryName)) {
                UserPrefs.getInstance(LoginActivity.this).setCountryName(countryName);
            }
            UserPrefs.getInstance(LoginActivity.this).setEmailStatus(result.getData().getEmailStatus());
        }
    }

    @Override
    public void onStart2(String url) {

    }

}
