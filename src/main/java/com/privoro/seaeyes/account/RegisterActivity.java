/*
 * Runs a sign-up screen that takes an email and password, or hands off to WeChat or Weibo
 * authorization, and then drives the new account through a chain of server calls. Each click sets
 * registerType and calls submit, which checks the terms flag in agreedToTerms and the input before
 * calling the UserApiClient. Replies arrive in onProtoResponse keyed by URL, and each successful
 * step starts the next: register leads to login, login or third-party login leads to saveDevice,
 * and saveDevice leads to getUserInfo, whose isFirstLogin value picks the next screen. WeChat
 * results arrive as an intent extra in onNewIntent, and Weibo results arrive through
 * onActivityResult.
 */
package com.privoro.seaeyes.account;

import app.account.UserApiClient;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import androidx.annotation.Nullable;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.LoginActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.model.LoginModel;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.config.AppConstants;
import app.config.UrlConstants;

import app.util.DateHelper;
import app.util.EmailValidator;
import app.util.PrefsStore;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import app.titlebar.TitleBar;

/**
 * Acts as both the click listener for the layout and the screen's controller; the view fields
 * below stay null until initViewListeners assigns them.
 */
public class RegisterActivity extends AppActivity implements View.OnClickListener {

    public EditText emailEdit;
    public EditText passwordEdit;
    public Button registerButton;

    /**
     * Built in onInitData with this activity passed for both arguments; replies to its requests
     * are handled in onProtoResponse by URL, not through return values.
     */
    public UserApiClient presenter;

    public RelativeLayout parentLayout;
    public RelativeLayout userLayout;
    public RelativeLayout loginLayout;
    public RelativeLayout passwordLayout;
    public TextView loginText;
    public ImageView clearInputIcon;
    public ImageView passwordVisibleIcon;
    public ImageView weChatIcon;
    public ImageView facebookIcon;
    public ImageView sinaIcon;
    public ImageView clearPasswordIcon;
    public TextView userAgreementsText;
    public TextView privacyPoliciesText;
    public ImageView closeIcon;
    public ImageView userCheckIcon;

    /**
     * Set from the register and password-login replies; the third-party branch uses a local
     * variable of the same name instead.
     */
    public String userId;
    public int state = 0;

    public String logTag = getClass().getSimpleName();

    /**
     * Starts false in every new instance and changes only when the checkbox icon is tapped; each
     * sign-up path shows a toast and goes no further while it is false.
     */
    public boolean agreedToTerms = false;
    /**
     * Empty until a button is tapped, then one of "register", "weChat", "sina" or "facebook";
     * submit, onActivityResult and the CreateAccountActivity bundle all read it later.
     */
    public String registerType = "";

    /** 新浪微博授权 */
    public AuthInfo authInfo;
    /**
     * Created and registered in initWeiboSdk during onInitData; loginWithSina and onActivityResult
     * assume it is already set.
     */
    public IWBAPI weiboApi;
    /**
     * Filled and logged only after a password login succeeds.
     */
    public String deviceToken;

    /**
     * Read from the launching intent and passed to the sign-up and login statistics calls;
     * getStringExtra gives null when the extra is absent.
     */
    public String signupEntrance;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_register;
    }

    /**
     * 初始化数据
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        signupEntrance = getIntent().getStringExtra("login_signup_entrance");

        // One watcher serves both fields because it re-reads both texts for the button and icon
        // state instead of relying only on the edited Editable.
        InputWatcher inputWatcher = new InputWatcher();
        emailEdit.addTextChangedListener(inputWatcher);
        passwordEdit.addTextChangedListener(inputWatcher);

        loginText.setOnClickListener(this);
        clearInputIcon.setOnClickListener(this);
        passwordVisibleIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        weChatIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        // 隐藏facebook登录入口
        facebookIcon.setVisibility(View.GONE);
        sinaIcon.setOnClickListener(this);
        userAgreementsText.setOnClickListener(this);
        privacyPoliciesText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        userCheckIcon.setOnClickListener(this);
        // Touches on blank areas close the keyboard; each layout gets its own listener instance.
        parentLayout.setOnTouchListener(createHideKeyboardListener());
        passwordLayout.setOnTouchListener(createHideKeyboardListener());

        presenter = new UserApiClient(this, this);

        init();

        // 初始化微博SDK
        initWeiboSdk();

        applyStatusBarTo(this);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViewListeners(View v) {
        // Looks up every view by id; onInitData dereferences these fields, so this lookup must run
        // before it.
        super.initViewListeners(v);

        parentLayout = findViewById(R.id.rl_parent);
        userLayout = findViewById(R.id.rl_user);
        loginLayout = findViewById(R.id.rl_login);
        passwordLayout = findViewById(R.id.rl_password);

        loginText = findViewById(R.id.tv_login);
        clearInputIcon = findViewById(R.id.iv_clear_input);
        passwordVisibleIcon = findViewById(R.id.iv_password_visible);

        emailEdit = findViewById(R.id.et_email);
        passwordEdit = findViewById(R.id.et_password);
        registerButton = findViewById(R.id.bt_register);

        passwordVisibleIcon = findViewById(R.id.iv_password_visible);
        weChatIcon = findViewById(R.id.iv_we_chat);
        clearPasswordIcon = findViewById(R.id.iv_clear_password);
        sinaIcon = findViewById(R.id.iv_sina);

        closeIcon = findViewById(R.id.iv_close);
        facebookIcon = findViewById(R.id.iv_facebook);

        userAgreementsText = findViewById(R.id.tv_user_agreements);
        privacyPoliciesText = findViewById(R.id.tv_privacy_policies);
        userCheckIcon = findViewById(R.id.iv_user_check);
    }

    public final void init(){}

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Hides the title bar that the base class passes in.
        titleBar.setVisible(false);
    }

    /**
     * Each call returns a new listener that hides the soft keyboard on every touch event,
     * including moves. It returns false, so the touch is not consumed and the view's other
     * handling still runs.
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //隐藏软键盘
                InputMethodManager inputManager =
                        (InputMethodManager)RegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the decor view's window token, so the keyboard closes no matter which field
                // has focus.
                inputManager.hideSoftInputFromWindow(RegisterActivity.this.getWindow().
                        getDecorView().getWindowToken(), 0);

                return false;
            }
        };
    }
    /**
     * 如果返回值为 true，则代表账号和密码合法
     */
    public final boolean isInputValid() {
        // Both values are trimmed, so leading or trailing spaces neither count toward the length
        // nor fail the email check.
        String account = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one toast appears and
        // focus moves to the field that failed.
        if(!EmailValidator.isEmail(account)){
            ToastUtils2.showToastMessageShort(getString(R.string.S0015));
            // setFocusable(true) comes before requestFocus because requestFocus has no effect on a
            // view that cannot take focus.
            emailEdit.setFocusable(true);
            emailEdit.requestFocus();
            return false;
        }
        else if (password.length() < 8 || password.length() > 16) {
            ToastUtils2.showToastMessageShort(getString(R.string.S0200));
            passwordEdit.setFocusable(true);
            passwordEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Keeps the register button and the three field icons in step with the current text of both
     * fields.
     */
    public class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                // 过滤输入中的中文字符
                for (int index = 0; index < s.length(); index++) {
                    char item = s.charAt(index);
                    // 0x4E00 to 0x9FFF is the Unicode CJK Unified Ideographs block; characters
                    // outside it, including other scripts, are kept.
                    if (item >= 0x4E00 && item <= 0x9FFF) {
                        // Deleting from the Editable inside afterTextChanged fires the watchers
                        // again, so this method runs on the shortened text before the current call
                        // returns.
                        s.delete(index, index + 1);
                    }
                }
            }
            String account = emailEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();

            // The button is enabled for any non-empty input, and format and length are checked
            // only later in isInputValid; whitespace-only text counts as empty because of the
            // trim.
            registerButton.setEnabled((account.length() > 0) && (password.length() > 0));
            clearInputIcon.setVisibility(account.length() > 0 ? View.VISIBLE : View.GONE);
            clearPasswordIcon.setVisibility(password.length() > 0 ? View.VISIBLE : View.GONE);
            passwordVisibleIcon.setVisibility(password.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Copies agreedToTerms onto the icon's selected state; onResume calls it so the icon matches
     * the field when the screen comes back.
     */
    public final void updateCheckState() {
        userCheckIcon.setSelected(agreedToTerms);
    }

    /**
     * Entry point for all four sign-up buttons and for the retry after a successful cancelLogoff;
     * the caller must set registerType first, because this method branches on it.
     */
    public final void submit() {
        // Returns early when AppUtil.shouldAcceptClick600 returns false, and this applies to the
        // retry after cancelLogoff as well.
        if (!AppUtil.shouldAcceptClick600()) {
            return;
        }

        if (registerType.equals("register")) {
            if (isInputValid()) {
                // Input is validated before the terms check, so a bad email shows its own toast
                // even when the box is unchecked.
                if (!agreedToTerms) {
                    ToastUtils2.showToastMessage(this.getString(R.string.please_select_user_and_privacy), android.widget.Toast.LENGTH_LONG);
                    KeyboardUtils.hideKeyboard(this);

                } else {
                    String account = emailEdit.getText().toString().trim();
                    String password = passwordEdit.getText().toString().trim();

                    // Only starts the request; the registerUrl branch of onProtoResponse handles
                    // the reply and then logs in with the field values.
                    presenter.register(account, password);
                }
            }
        } else if (registerType.equals("weChat")) {
            // Third-party paths skip isInputValid, and each of those methods does its own terms
            // check.
            loginWithWeChat();
        } else if (registerType.equals("facebook")) {
            loginWithFacebook();
        } else if (registerType.equals("sina")) {
            loginWithSina();
        }
    }

    /**
     * 切换密码可见
     */
    public final void togglePasswordVisibility() {
        // The icon's selected state records whether the password is shown:
        // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod shows it
        // as plain text.
        if (passwordVisibleIcon.isSelected()) {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisibleIcon.setSelected(false);
        } else {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisibleIcon.setSelected(true);
        }
        passwordEdit.setFocusable(true);

        EditText text = passwordEdit;
        // Puts the caret after the last character once the display mode has changed.
        text.setSelection(text.getText().length());
    }

    /**
     * 微信登录
     */
    public final void loginWithWeChat() {
        if (!agreedToTerms) {
            ToastUtils2.showToastMessage(getString(R.string.please_select_user_and_privacy), android.widget.Toast.LENGTH_LONG);
            return;
        }

        // The installed-app check runs after the terms check, and the dialog ends the attempt
        // before the operation type is stored.
        if (!AppUtil.isWeChatInstalled(this)) {
            AppUtil.showMessageDialog(this, null,
                    getString(R.string.install_wechat), null);
            return;
        }

        // Records that the pending WeChat authorization is a login; onNewIntent later reads a
        // "code" extra and passes it to thirdLogin with type 2.
        PrefsStore.putString(this, AppConstants.authorizesOperationTypeKey,
                "weChatLogin");

        UserPrefs userPrefs = UserPrefs.getInstance(getApplicationContext());
        userPrefs.requestWeChatAuthorization();
        AppConstants.weChatLoginSource = 0;
    }

    /**
     * 新浪微博登录初始化
     */
    public final void initWeiboSdk() {
        // Registers the app with the Weibo SDK once for each activity instance; loginWithSina
        // depends on the weiboApi created here.
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "http://app.example/wbcallback.html", "");
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
    }

    /**
     * 新浪微博登录
     */
    public final void loginWithSina() {
        if (!agreedToTerms) {
            ToastUtils2.showToastMessage(getString(R.string.please_select_user_and_privacy), android.widget.Toast.LENGTH_LONG);
            return;
        }

        // Authorization finishes asynchronously: on success the access token goes to thirdLogin
        // with type 5, and an error or a cancel only shows a toast and changes no state.
        weiboApi.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                presenter.thirdLogin(oauth2AccessToken.getAccessToken(), 5);
            }

            @Override
            public void onError(UiError error) {
                ToastUtils2.showToastMessageShort(error.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils2.showToastMessageShort(getString(R.string.S0505));
            }
        });
    }

    /**
     * Facebook登录
     */
    public final void loginWithFacebook() {
        if (!agreedToTerms) {
            ToastUtils2.showToastMessage(getString(R.string.please_select_user_and_privacy), android.widget.Toast.LENGTH_LONG);
        }
    }
    /**
     * 回调接口的放法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to the Weibo SDK only when registerType is "sina", so the last button
        // tapped decides whether the SDK sees it.
        if (registerType.equals("sina")) {
            weiboApi.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Each sign-up button sets registerType just before submit, so submit and the later
        // callbacks know which path is active.
        switch (view.getId()) {
            case R.id.tv_login: {
                finish();
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivityForResult(intent, 99);

                break;
            }
            case R.id.iv_clear_input:
                // Clearing the text fires InputWatcher, which hides the clear icon and disables
                // the register button.
                emailEdit.setText("");
                break;

            case R.id.iv_password_visible:
                togglePasswordVisibility();
                break;

            case R.id.bt_register:
                registerType = "register";
                submit();
                break;

            case R.id.iv_clear_password:
                passwordEdit.setText("");
                break;

            case R.id.iv_we_chat:
                registerType = "weChat";
                submit();
                break;

            case R.id.iv_sina:
                registerType = "sina";
                submit();
                break;

            case R.id.iv_facebook:
                registerType = "facebook";
                submit();
                break;

            case R.id.tv_user_agreements:
                PageNavigator.openUserAgreement(this);
                break;

            case R.id.tv_privacy_policies:
                PageNavigator.openPrivacyPolicy(this);
                break;

            case R.id.iv_close:
                // Posts a plain string event on the default EventBus before closing; onKeyDown
                // posts the same string.
                EventBus.getDefault().post("user_isCheck_agreement");
                finish();
                break;

            case R.id.iv_user_check:
                // Flips the flag, updates the icon and saves the new value as the read-protocol
                // preference in one step.
                agreedToTerms = !agreedToTerms;
                userCheckIcon.setSelected(agreedToTerms);
                UserPrefs.getInstance(this).setReadUserProtocol(agreedToTerms);
                break;

            default:
                break;
        }
    }

    /**
     * 物理键被点击的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts on every key-down, whatever the key, and then hands the event to the default
        // handling.
        EventBus.getDefault().post("user_isCheck_agreement");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent makes getIntent return the new one, so the WeChat code is
        // read from the latest delivery.
        setIntent(intent);
        String code = getIntent().getStringExtra("code");
        // A missing or empty code is only logged; no request is sent.
        if (!StringUtils2.isEmpty(code)) {
            Log.i(logTag, "---123 onNewIntent() 获取微信授权返回的code：code!=null");
            presenter.thirdLogin(code, 2);
        } else {
            Log.i(logTag, "---123 onNewIntent() 获取微信授权返回的code：code==null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateCheckState();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        // Dispatches on the request URL. Each branch converts the protobuf message to JSON and
        // back into its model class, and a reply whose isSuccess is false is dropped without any
        // message.
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.registerUrl)) {
            ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    ProtoDataResult.class);
            // Sets forced initialization and accepted terms before logging in; the userInfo branch
            // later sets the forced flag again or clears it.
            if (result.isSuccess()) {
                UserPrefs.getInstance(this)
                        .setForceInitialization(true);

                // 为用户打上标签
                UmengStatistics.getInstance(this).trackSignupSucceed(signupEntrance);

                userId = result.getData().getUserId();

                UserPrefs.getInstance(this)
                        .setReadUserProtocol(true);

                // Login re-reads the fields now instead of reusing the values sent with the
                // register request; without a userId the chain stops here.
                if (!StringUtils2.isEmpty(userId)) {

                    String account = emailEdit.getText().toString().trim();
                    String password = passwordEdit.getText().toString().trim();
                    presenter.login(account, password);
                }
            }
        } else if (url.equals(UrlConstants.cancelLogoffUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    NetworkResult.class);
            // Once the account is restored, submit repeats the action named by registerType; for
            // example, "sina" opens Weibo authorization again and leads back into the
            // thirdLoginUrl branch.
            if (result.isSuccess()) {
                submit();
            }
        } else if (url.equals(UrlConstants.loginUrl)) {

            LoginModel result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    LoginModel.class);
            if (result.isSuccess()) {

                /// 为用户打上正确的标签
                UmengStatistics.getInstance(this).trackLoginSucceed(signupEntrance);

                UserPrefs.getInstance(this).setLoginTime("");

                userId = result.getData().getUserId();
                String token = result.getData().getToken();
                String avatar = result.getData().getAvatar();
                String isFirstLogin  = result.getData().getIsFirstLogin();

                String loginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                Log.i(logTag, "showResultView() url=" + url + "登录 成功！"
                        + " loginTime=" + loginTime);

                UserPrefs.getInstance(this)
                        .setReadUserProtocol(true);

                // Credentials are taken from the fields when the reply arrives, not from the
                // values sent with the request.
                String account = emailEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                /* 保存用户信息 */
                UserPrefs.getInstance(this).saveLoginInfo(account, avatar,
                        password, userId, token, loginTime, true);

                UserPrefs.getInstance(this).setInputEmail(account);

                deviceToken = UserPrefs.getInstance(getApplicationContext()).getDeviceToken();
                Log.i(logTag, "requestPermissions() 11 deviceToken=" + deviceToken + "");
                // Next step of the chain; its reply in the saveDeviceUrl branch requests the user
                // info.
                presenter.saveDevice();
            }
        } else if (url.equals(UrlConstants.thirdLoginUrl)) {
            LoginModel result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    LoginModel.class);
            if(result.isSuccess()) {
                UserPrefs.getInstance(this).setLoginTime("");

                UserPrefs.getInstance(this).setReadUserProtocol(true);

                /* 判断是否在注销期内 */
                String logoffTime = result.getData().getLogoffTime();
                // A non-empty logoff time shows the dialog and returns before statistics, saving
                // or saveDevice. Only the confirm button continues, through cancelLogoff with this
                // reply's userId and token.
                if (!TextUtils.isEmpty(logoffTime)) {
                    AppUtil.showCustomDialog(RegisterActivity.this,
                            new DialogBean()
                                    .setTitleText(getResources().getString(R.string.S0547, logoffTime))
                                    .setContentText(getResources().getString(R.string.S0548))
                                    .setNegativeText(getResources().getString(R.string.S0550))
                                    .setPositiveText(getResources().getString(R.string.S0549))
                                    .setPositiveTextColor(getResources().getColor(R.color.color_app_blue)),
                            new DoubleButtonDialog.DoubleButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        /* 恢复账号 */
                                        presenter.cancelLogoff(result.getData().getUserId(),
                                                result.getData().getToken());
                                    }
                                }
                            });
                    return;
                }

                /// 为用户打上正确的标签
                UmengStatistics.getInstance(this).trackLoginSucceed(signupEntrance);

                // This local userId shadows the field, so the field keeps its earlier value on
                // this path.
                String userId = result.getData().getUserId();
                String token = result.getData().getToken();
                String avatar = result.getData().getAvatar();

                String loginTime = DateHelper.formatNow("yyyy-MM-dd HH:mm");
                Log.i(logTag, "showResultView() url=" + url + "登录 成功！"
                        + " loginTime=" + loginTime);

                UserPrefs.getInstance(getApplicationContext())
                        .saveThirdPartyNicknames(result);
                // Third-party sessions are saved with empty strings for account and password.
                UserPrefs.getInstance(this).saveLoginInfo("", avatar, "",
                        userId, token, loginTime, true);

                presenter.saveDevice();
            }
        } else if (url.equals(UrlConstants.saveDeviceUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    NetworkResult.class);
            if (result.isSuccess()) {
                // Last request of the chain; its reply decides which screen comes next.
                presenter.getUserInfo();
            }

        } else if (url.equals(UrlConstants.userInfoUrl)) {
            UserInfoModel result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    UserInfoModel.class);
            if (result.isSuccess()) {

                // 保存用户信息
                UserPrefs.getInstance(this).saveUserInfo(result);

                // 获得isFirstLogin标志,如果等于0跳转到创建账号页面;其他值关闭页面;为空时跳到首页
                String isFirstLogin = result.getData().getIsFirstLogin();
                // For example, "0" sets forced initialization and opens CreateAccountActivity with
                // the userId and registerType (such as "weChat"), while "1" clears that flag and
                // just closes. Null or empty opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
                // which removes activities above an existing MainActivity.
                if (!StringUtils2.isEmpty(isFirstLogin)) {
                    if (isFirstLogin.equals("0")) {
                        UserPrefs.getInstance(getApplicationContext()).setForceInitialization(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", result.getData().getUserId());
                        bundle.putString("type", registerType);
                        openActivityWithBundle(CreateAccountActivity.class,
                                bundle);
                        finish();
                    } else {
                        UserPrefs.getInstance(getApplicationContext()).setForceInitialization(false);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
