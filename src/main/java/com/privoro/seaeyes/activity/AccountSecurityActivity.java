/*
 * Shows the account and security screen: user id, phone, email and the WeChat, Weibo and Facebook
 * bindings. Taps on these rows lead to bind, unbind, password and logout screens. onResume fills
 * the rows from UserPrefs, and onInitData asks for fresh user info, whose reply in onProtoResponse
 * writes the values back to UserPrefs and redraws them. WeChat binding returns a code through
 * onNewIntent; Weibo returns through onActivityResult into the SDK listener; both end in
 * accountPresenter.bind. Each successful bind or unbind asks for user info again so the rows
 * refresh, and whether a social row binds or unbinds depends on comparing its text with the
 * unbound label.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.UserApiClient;
import com.privoro.seaeyes.MyApplication;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.PrefsStore;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * 账户与安全页面
 */
public class AccountSecurityActivity extends AppActivity implements View.OnClickListener {

    public String logTag = getClass().getSimpleName();
    public RelativeLayout userIdLayout, phoneLayout, emailLayout, weChatLayout, facebookLayout, sinaLayout, modifyPwdLayout, logoutLayout;
    public TextView userIdText, emailText, phoneText, weChatText, facebookText, sinaText;
    public String userId;
    /**
     * email is read from UserPrefs in onResume and overwritten by the user info reply; it decides
     * what the email and password rows do.
     */
    public String email, areaCountry, mobile, areaCode, emailStatus, pendingLoginType;
    public UserApiClient accountPresenter;

    /**
     * 显示所有已绑定的第三方账号
     */
    public final void refreshBoundAccounts() {
        // Cached nicknames let the rows show a state before or without a network reply. An empty
        // name shows the unbound label S0355 and clears the selected state, and onClick relies on
        // that text.
        String weChatName = UserPrefs.getInstance(this).getWeChatNickName();
        String facebookName = UserPrefs.getInstance(this).getFacebookNickName();
        String sinaName = UserPrefs.getInstance(this).getSinaNickName();

        if (!TextUtils.isEmpty(weChatName)) {
            weChatText.setText(weChatName);
            weChatText.setSelected(true);
        } else {
            weChatText.setText(getString(R.string.S0355));
            weChatText.setSelected(false);
        }

        if (!TextUtils.isEmpty(facebookName)) {
            facebookText.setText(facebookName);
            facebookText.setSelected(true);
        } else {
            facebookText.setText(getString(R.string.S0355));
            facebookText.setSelected(false);
        }

        if (!TextUtils.isEmpty(sinaName)) {
            sinaText.setText(sinaName);
            sinaText.setSelected(true);
        } else {
            sinaText.setText(getString(R.string.S0355));
            sinaText.setSelected(false);
        }
    }

    /**
     * Has no body, so its call at the end of onInitData does nothing.
     */
    public final void initNoop() {
    }

    // 账户绑定新浪微博
    public AuthInfo wbAuthInfo;
    /**
     * Created in initWeibo during onInitData; authorizeWeibo and onActivityResult both call it, so
     * neither can work before that.
     */
    public IWBAPI wbApi;

    /**
     * Registers the app with the Weibo SDK using the AuthInfo built here; later authorize and
     * callback calls go through the returned wbApi.
     */
    public final void initWeibo() {
        wbAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
        wbApi = WBAPIFactory.createWBAPI(this);
        wbApi.registerApp(this, wbAuthInfo);
    }

    public final void authorizeWeibo() {
        // The listener gets the outcome once onActivityResult passes the result to the SDK. Only a
        // non-empty access token is sent to the server as a bind of type 5; cancel and error only
        // show a toast.
        wbApi.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                Log.d("onSuccess", "sina第三方接入成功！");
                String accessToken = token.getAccessToken();

                if (!TextUtils.isEmpty(accessToken)) {
                    accountPresenter.bind(5, accessToken, null, null);
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showDefault(R.string.S0505);
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showError(uiError.errorMessage);
            }
        });
    }

    public final void bindWeChat(String operation) {
        // Without WeChat installed the user only sees a prompt and nothing is tracked or
        // requested.
        if (!AppUtil.isWeChatInstalled(this)) {

            AppUtil.showMessageDialog(this, null, getString(R.string.install_wechat), null);
            return;
        }
        // Only the operation names weChatLogin and bindWeChat are recorded as tracking events; any
        // other name still goes on to authorization.
        if (!StringUtils2.isEmpty(operation)) {
            if (operation.equals("weChatLogin") || operation.equals("bindWeChat")) {
                PrefsStore.putString(this, AppConstants.authorizesOperationTypeKey, operation);
            }
        }

        // Starts WeChat authorization; the resulting code is handled when the activity receives a
        // new intent in onNewIntent.
        UserPrefs.getInstance(getApplicationContext()).requestWeChatAuthorization();

    }

    /**
     * 显示所有账号
     */
    public final void showAccountNames(UserInfoModel userInfoModel) {

        // The server names are cached in UserPrefs first, so a later onResume shows the same state
        // through refreshBoundAccounts; each row is then drawn by the same rule as there.
        String wxName = userInfoModel.getData().getWxName();
        String fbName = userInfoModel.getData().getFbName();
        String sinaName = userInfoModel.getData().getSinaName();

        UserPrefs.getInstance(this).setWeChatNickName(wxName);
        UserPrefs.getInstance(this).setSinaNickName(sinaName);
        UserPrefs.getInstance(this).setFacebookNickName(fbName);

        if (!TextUtils.isEmpty(wxName)) {
            weChatText.setText(wxName);
            weChatText.setSelected(true);
        } else {
            weChatText.setText(getString(R.string.S0355));
            weChatText.setSelected(false);
        }

        if (!TextUtils.isEmpty(fbName)) {
            facebookText.setText(fbName);
            facebookText.setSelected(true);
        } else {
            facebookText.setText(getString(R.string.S0355));
            facebookText.setSelected(false);
        }

        if (!TextUtils.isEmpty(sinaName)) {
            sinaText.setText(sinaName);
            sinaText.setSelected(true);
        } else {
            sinaText.setText(getString(R.string.S0355));
            sinaText.setSelected(false);
        }

    }

    public final String formatUnbindContent(String accountName) {
        // S0358 is used as a format string whose only argument is the account name.
        String unbindTip = getResources().getString(R.string.S0358);
        return String.format(unbindTip, accountName);
    }

    public final String buildUnbindTitle(String accountName) {
        return getString(R.string.S0356) + accountName;
    }

    /**
     * 解绑
     */
    public void showUnbindDialog(String accountName, final int accountType) {
        // The title is S0356 followed by the account name. Only the positive button sends unbind
        // for accountType, and the reply is handled under unBindUrl in onProtoResponse.
        DialogBean dialogData = new DialogBean();
        dialogData.setTitleText(buildUnbindTitle(accountName))
                .setContentText(formatUnbindContent(accountName))
                .setNegativeText(getString(R.string.S0042))
                .setPositiveText(getString(R.string.S0356))
                .setPositiveTextColor(MyApplication.getContext().getResources().getColor(R.color.dialog_button_red));
        AppUtil.showCustomDialog(this, dialogData, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                Log.i(logTag, "showTipsDialogWithDoubleButtons() confirm=" + confirm);
                //确认清除
                if (confirm) {
                    accountPresenter.unbind(accountType);
                }
            }
        });

    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // These listeners use the views assigned in initViewListeners, so those fields must
        // already be set; taps on the userId and Facebook rows match no case in onClick and do
        // nothing.
        modifyPwdLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        userIdLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        // The client has to exist before getUserInfo and before any bind or unbind from the dialog
        // or the auth callbacks; the user info reply arrives under userInfoUrl.
        accountPresenter = new UserApiClient(this, this);
        accountPresenter.getUserInfo();

        // Weibo is registered here because onActivityResult calls wbApi for every result.
        initWeibo();
        initNoop();
    }


    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }


    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        userIdLayout = findViewById(R.id.rl_userId);
        phoneLayout = findViewById(R.id.rl_phone);
        emailLayout = findViewById(R.id.rl_email);
        weChatLayout = findViewById(R.id.rl_we_chat);
        facebookLayout = findViewById(R.id.rl_facebook);
        // The Facebook row is hidden on every start, yet its text is still filled by
        // refreshBoundAccounts and showAccountNames.
        facebookLayout.setVisibility(View.GONE);
        sinaLayout = findViewById(R.id.rl_sina);

        weChatText = findViewById(R.id.tv_we_chat);
        facebookText = findViewById(R.id.tv_facebook);
        sinaText = findViewById(R.id.tv_sina);

        modifyPwdLayout = findViewById(R.id.rl_modify_pwd);
        userIdText = findViewById(R.id.tv_userId);
        emailText = findViewById(R.id.tv_email);
        phoneText = findViewById(R.id.tv_phone);
        logoutLayout = findViewById(R.id.rl_log_out);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Weibo SDK, which delivers it to the listener
        // given in authorizeWeibo.
        wbApi.authorizeCallback(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The bundle is only filled on the bind-email path.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.rl_phone:
                openActivity(BindPhoneNumberActivity.class);
                break;

            case R.id.rl_email:
                // A known email opens verification or change; with no email the bind-email flow
                // starts with operation "bindEmail".
                if (!StringUtils2.isEmpty(this.email)) {
                    openActivity(EmailVerificationOrChangeActivity.class);
                } else {
                    bundle.putString("operation", "bindEmail");
                    openActivityWithBundle(BindEmailCheckEmailActivity.class, bundle);
                }
                break;

            case R.id.rl_we_chat:

                // The text equals S0355 only when no WeChat name is known, so any other text
                // counts as bound and offers unbinding.
                if (!weChatText.getText().toString().equals(this.getString(R.string.S0355))) {
                    showUnbindDialog(this.getString(R.string.S0130),
                            AppConstants.accountTypeWeChat);
                } else {
                    bindWeChat("bindWeChat");
                }
                break;
            case R.id.rl_sina:

                // Same rule as the WeChat row: a Weibo name means unbind, the unbound label means
                // start Weibo authorization.
                if (!sinaText.getText().toString().equals(this.getString(R.string.S0355))) {
                    showUnbindDialog(this.getString(R.string.S0524),
                            AppConstants.accountTypeWeibo);
                } else {
                    authorizeWeibo();
                }
                break;
            case R.id.rl_modify_pwd:

                // Password change needs an email, taken from UserPrefs in onResume or from the
                // user info reply, whichever ran last.
                if (!StringUtils2.isEmpty(email)) {
                    openActivity(ModifyPasswordActivity.class);

                } else {
                    AppUtil.showMessageDialog(this, getString(R.string.S0167), getString(R.string.S0360), getString(R.string.S0101));
                }
                break;
            case R.id.rl_log_out:
                openActivity(LogoutActivity.class);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the intent just delivered, so the code read below is
        // the new one.
        setIntent(intent);

    /* 微信登陆的逻辑 */
        String code = getIntent().getStringExtra("code");

        Log.i(logTag, "---123 onNewIntent() 获取微信授权返回的code：weChatCode received=" + !StringUtils2.isEmpty(code));
        if (!StringUtils2.isEmpty(code)) {
            // WeChat binding uses accountTypeWeChat, the same type the WeChat row passes when
            // unbinding.
            accountPresenter.bind(AppConstants.accountTypeWeChat, code, null, null);
        } else {
            Log.i(logTag, "---123 onNewIntent() 获取微信授权返回的code：code==null");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every return to the screen, so changes made in the phone or email screens
        // show without a new request; it also replaces the email field with the value kept in
        // UserPrefs.
        email = UserPrefs.getInstance(this).getEmail();
        String phone = UserPrefs.getInstance(this).getPhone();
        String savedEmailStatus = UserPrefs.getInstance(this).getEmailStatus();
        userId = UserPrefs.getInstance(this).getUserId();
        pendingLoginType = UserPrefs.getInstance(this).getLoginType();

        Log.i(logTag, "onResume() userId=" + userId);

        if (!StringUtils2.isEmpty(userId)) {
            userIdText.setText(userId);
        }
        // Status "1" shows the address as selected. Any other non-empty status shows S0078 when an
        // address exists and S0355 when none. An empty status leaves the email row unchanged.
        if (!StringUtils2.isEmpty(savedEmailStatus)) {
            if (savedEmailStatus.equals("1")) {
                if (!StringUtils2.isEmpty(email)) {
                    emailText.setText(email);
                    emailText.setSelected(true);
                }
            } else {
                if (!StringUtils2.isEmpty(email)) {
                    emailText.setText(getResources().getString(R.string.S0078));
                } else {
                    emailText.setText(getResources().getString(R.string.S0355));
                }
                emailText.setSelected(false);
            }
        }

        if (!StringUtils2.isEmpty(phone)) {
            phoneText.setText(phone);
            phoneText.setSelected(true);
        } else {
            phoneText.setText(getResources().getString(R.string.S0355));
            phoneText.setSelected(false);
        }

        refreshBoundAccounts();
    }

    @Override
    public void onProtoResponse(String logTag, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(logTag, responseMessage);
        // The parameter is the request key and shadows the logTag field; each branch handles one
        // request's reply.
        if (logTag.equals(UrlConstants.userInfoUrl)) {
            UserInfoModel userInfoModel = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), UserInfoModel.class);
            if (userInfoModel.isSuccess()) {
                LogUtil.logWithContext(this, "showResultView() 获取用户信息 成功！");
                if (userInfoModel.getData() != null) {
                    email = userInfoModel.getData().getEmail();
                    emailStatus = userInfoModel.getData().getEmailStatus();
                    areaCountry = userInfoModel.getData().getAreaCountry();
                    areaCode = userInfoModel.getData().getAreaCode();
                    mobile = userInfoModel.getData().getMobile();
                    if (!StringUtils2.isEmpty(mobile)) {
                        phoneText.setText(mobile);
                    } else {
                        phoneText.setText(this.getString(R.string.S0355));
                    }
                    UserPrefs.getInstance(this).setPhoneBelongCountryCode(areaCountry);
                    UserPrefs.getInstance(this).setAreaCode(areaCode);
                    // Phone data is written to UserPrefs even when empty, so a later onResume
                    // shows the unbound label.
                    UserPrefs.getInstance(this).setPhone(mobile);

                    UserPrefs.getInstance(this).setEmailStatus(emailStatus);

                    if (!StringUtils2.isEmpty(email)) {
                        emailText.setText(email);
                        // The email is stored in UserPrefs only when its status is "1". Otherwise
                        // the row shows S0078, and the email field keeps the address only until
                        // onResume reloads it from UserPrefs.
                        if (!StringUtils2.isEmpty(emailStatus) && emailStatus.equals("1")) {
                            UserPrefs.getInstance(this).setEmail(email);
                        } else {
                            emailText.setText(this.getString(R.string.S0078));
                        }
                    } else {
                        emailText.setText(this.getString(R.string.S0355));
                    }

                    showAccountNames(userInfoModel);

                }
            }
        } else if (logTag.equals(UrlConstants.bindUrl)) {
            // The progress dialog is dismissed whatever the result; a failed bind or unbind shows
            // the server message.
            dismissProgressDialog();
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (networkResult.isSuccess()) {
                LogUtil.logWithContext(this, "showResultView() 绑定微信 成功！");
                ToastUtils.showSuccess(getString(R.string.S0168));
                // Fetching user info again is what updates the row text that onClick later
                // compares with S0355.
                accountPresenter.getUserInfo();
            } else {
                ToastUtils.showError(networkResult.getMsg());
            }

        } else if (logTag.equals(UrlConstants.unBindUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils.showSuccess(getString(R.string.S0359));
                accountPresenter.getUserInfo();
            } else {
                ToastUtils.showError(networkResult.getMsg());
            }
        }
    }

    /**
     * 设置titleBar
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        // Only the title is set; the title bar gets no left-click listener in this screen.
        titleBar.setTitle(this.getResources().getString(R.string.S0075));
    }
}
