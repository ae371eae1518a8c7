/*
 * First step of binding an email. The email typed in the input is kept in the email field, and the
 * verify button is enabled or disabled as the text changes. A tap validates the email locally,
 * then asks the server to check it through UserApiClient. A successful check response records the
 * email status and moves on to BindEmailVerifyCodePasswordActivity with the email.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.LogUtil;
import app.util.StringUtils2;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import app.titlebar.TitleBar;

public class BindEmailCheckEmailActivity extends AppActivity implements View.OnClickListener {
    public TextView verificationView;
    public EditText emailInput;
    /**
     * Starts as the email stored in UserPrefs; EmailTextWatcher replaces it with the trimmed input
     * after each edit. If the user never types, the stored value is the one validated and sent.
     */
    public String email;
    public UserApiClient verificationPresenter;
    public String operation;
    public String userEmail;
    public String simpleName = getClass().getSimpleName();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_bind_email_check;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getIntent() != null) {
            userEmail = UserPrefs.getInstance(this).getUserId();
            email = UserPrefs.getInstance(this).getEmail();
            operation = getIntent().getStringExtra("operation");
        }
        EmailTextWatcher emailTextWatcher = new EmailTextWatcher();
        emailInput.addTextChangedListener(emailTextWatcher);
        verificationView.setOnClickListener(this);
        // Created after the listeners are attached, so it exists before any tap can reach onClick.
        verificationPresenter = new UserApiClient(this, this);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        emailInput = (EditText) findViewById(R.id.et_email);
        verificationView = (TextView) findViewById(R.id.tv_verification);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_verification) {
            KeyboardUtils.hideKeyboard(this);
                // An invalid email shows S0015 through showSuccessDialog and moves focus back to
                // the input; no request is sent.
                if (!EmailValidator.isEmail(email)) {
                    ToastUtils2.showSuccessDialog(getString(R.string.S0015));
                    emailInput.setFocusable(true);
                    emailInput.requestFocus();
                } else {
                    verificationPresenter.checkEmail(email);
                }
        }

    }

    @Override
    public void onProtoResponse(String request, ResponseProto.responseMessage response) {
        super.onProtoResponse(request, response);
        String json = JsonUtil.toJson(response);
        NetworkResult result = JsonUtil.fromJson(json, NetworkResult.class);
        // Only a successful check moves forward. It stores email status "1", passes the email
        // under "email" and finishes, so back does not return here. A failed check does nothing
        // beyond what the superclass does.
        if (request.equals(UrlConstants.checkUrl) && result.isSuccess()) {
            LogUtil.log(this, "showResultView() 检查邮箱 成功！");
            UserPrefs.getInstance(this).setEmailStatus("1");
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            openActivityWithBundle(BindEmailVerifyCodePasswordActivity.class, bundle);
            finish();
        }
    }

    /**
     * Keeps the email field and the verify button's enabled state in step with the input, after
     * each change.
     */
    public class EmailTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the text from emailInput instead of s and trims it; a blank result disables
            // the verify button.
            email = emailInput.getText().toString().trim();
            if (!StringUtils2.isEmpty(email)) {
                verificationView.setEnabled(true);
            } else {
                verificationView.setEnabled(false);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0349));
    }
}
