/*
 * Binds an email address, received as the "email" intent extra, to the account after the user
 * enters a verification code and a new password. A code is requested as soon as the screen opens.
 * The two text watchers keep the shared fields verificationCode and newPassword and the flags
 * codeValid and passwordValid current, and the verify button is enabled only while both flags are
 * true. Server replies come back through onProtoResponse and are told apart by URL. A successful
 * send-code reply starts the 60-second countdown. A successful bind reply stores the email and
 * status "1" in UserPrefs and closes the screen.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.ui.dialog2.CodeCountDownTimer;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

public class BindEmailVerifyCodePasswordActivity extends AppActivity implements View.OnClickListener {
    /**
     * Current masking state, flipped on each tap of passwordVisibleIcon; false selects
     * PasswordTransformationMethod in togglePasswordVisibility.
     */
    public boolean passwordVisible;
    public String tag = this.getClass().getSimpleName();
    public EditText codeEditText, passwordEditText;
    public TextView getCodeText, verifyButton, emailText;
    public UserApiClient presenter;
    public String email, verificationCode, newPassword;
    public CodeCountDownTimer codeTimer;
    /**
     * Set by CodeWatcher and read by PasswordWatcher, so that each watcher can enable the button
     * only when the other field is also filled.
     */
    public boolean codeValid;
    public boolean passwordValid;
    public ImageView clearCodeIcon, clearPasswordIcon, passwordVisibleIcon;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_bind_email_verification;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Uses the views bound in initViewListeners, so that binding must already have happened or
        // these calls would hit null fields.
        CodeWatcher codeWatcher = new CodeWatcher();
        PasswordWatcher passwordWatcher = new PasswordWatcher();
        codeEditText.addTextChangedListener(codeWatcher);
        passwordEditText.addTextChangedListener(passwordWatcher);
        getCodeText.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        passwordVisibleIcon.setOnClickListener(this);
        clearCodeIcon.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        presenter = new UserApiClient(this, this);
        if (getIntent() != null) {
            // The email is only displayed here, not editable; the same value goes to sendCode,
            // bind and UserPrefs.
            email = getIntent().getStringExtra("email");
            emailText.setText(email);
        }

        // Counts down 60000 ms in 1000 ms ticks, which is 60 ticks. It is created before the first
        // request so the send-code reply handler has a timer to start.
        codeTimer = new CodeCountDownTimer(this, 60000L, 1000L, getCodeText, 0, codeEditText, 0);
        // The code is requested at once on entry; the countdown starts only when the server
        // reports success.
        presenter.sendCode(email);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        codeEditText = findViewById(R.id.et_verification_code);
        getCodeText = findViewById(R.id.tv_get_verification_code);
        passwordEditText = findViewById(R.id.et_password);
        passwordVisibleIcon = findViewById(R.id.iv_password_visible);
        verifyButton = findViewById(R.id.tv_verification);
        emailText = findViewById(R.id.tv_email);
        clearCodeIcon = findViewById(R.id.iv_clear_code);
        clearPasswordIcon = findViewById(R.id.iv_clear_new_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                presenter.sendCode(email);
                break;
            case R.id.tv_verification:
                // Bounds are inclusive: a 7-character password is rejected, and 8 or 16 characters
                // pass. newPassword is the trimmed text, so surrounding spaces do not count toward
                // the length.
                if (newPassword.length() < 8 || newPassword.length() > 16) {
                    ToastUtils2.showInfoDialog(getString(R.string.S0200));
                    passwordEditText.setFocusable(true);
                    passwordEditText.requestFocus();
                    return;
                }
                // A second check through EmailValidator.isLengthInRange with the same 8 and 16
                // bounds; it shows a different message and refocuses the password field when it
                // fails.
                if (!EmailValidator.isLengthInRange(newPassword, 8, 16)) {
                    ToastUtils2.showInfoDialog(getString(R.string.S0402));
                    passwordEditText.setFocusable(true);
                    passwordEditText.requestFocus();
                    return;
                }
                // The reply is handled in onProtoResponse under bindUrl; nothing changes locally
                // until it reports success.
                presenter.bind(AppConstants.accountTypeEmail, verificationCode, newPassword, email);
                break;
            case R.id.iv_password_visible:
                togglePasswordVisibility();
                break;
            case R.id.iv_clear_code:
                codeEditText.setText("");
                break;
            case R.id.iv_clear_new_password:
                passwordEditText.setText("");
                break;
        }
    }

    /**
     * Swaps between HideReturnsTransformationMethod (plain text) and PasswordTransformationMethod
     * (masked) and updates the eye icon to match. It then puts the cursor after the last character
     * so typing continues at the end.
     */
    public final void togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordVisible = true;
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisibleIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_eye_open_2x));
        } else {
            passwordVisible = false;
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisibleIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_eye_close_2x));
        }
        passwordEditText.setFocusable(true);
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // The proto reply is converted to JSON and parsed into NetworkResult, and only isSuccess
        // is consulted. A failed reply gets no handling here beyond what the superclass does.
        String message = JsonUtil.toJson(responseMessage);
        NetworkResult result = JsonUtil.fromJson(message, NetworkResult.class);
        if (url.equals(UrlConstants.sendCodeUrl)) {
            if (result.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0224));
                if (codeTimer != null)
                    codeTimer.start();
            }
        } else if (url.equals(UrlConstants.bindUrl)) {
            if (result.isSuccess()) {
                LogUtil.log(this, "showResultView() 绑定邮箱 成功！");
                // Records the bound email and an email status of "1" locally before closing, so
                // other screens reading UserPrefs see the new binding.
                UserPrefs.getInstance(this).setEmail(email);
                UserPrefs.getInstance(this).setEmailStatus("1");
                ToastUtils2.showWarningDialog(getString(R.string.S0168));
                finish();
            }
        }
    }

    public class CodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon is shown while the field has any characters, spaces included.
            clearCodeIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the trimmed field text instead of s. For example, "  " becomes "" and marks
            // the code invalid, which disables the button.
            verificationCode = codeEditText.getText().toString().trim();
            if (!StringUtils2.isEmpty(verificationCode)) {
                codeValid = true;
                verifyButton.setEnabled(passwordValid ? true : false);
            } else {
                codeValid = false;
                verifyButton.setEnabled(false);
            }
        }
    }

    public class PasswordWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearPasswordIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the code field: the trimmed text is stored in newPassword, which
            // onClick later measures.
            newPassword = passwordEditText.getText().toString().trim();
            if (!StringUtils2.isEmpty(newPassword)) {
                passwordValid = true;
                verifyButton.setEnabled(codeValid ? true : false);
            } else {
                passwordValid = false;
                verifyButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0350));
    }
}
