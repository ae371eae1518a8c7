/*
 * Sends an email verification code as soon as the screen opens and checks the code the user types.
 * The follow-up depends on the integer "type" extra, which defaults to 1. Type 0 verifies the
 * stored email and then opens ChangeEmailInputNewEmailActivity. Type 1 verifies the email passed
 * in the intent and then requests the change. Any other type verifies the stored email and marks
 * it verified locally. Every server reply arrives in onProtoResponse, which branches on the
 * request URL, and onInitData uses views, context and titleBar set in initViewListeners and
 * attachPopup, so those must run first.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.UserApiClient;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.config.UrlConstants;
import app.activity.ActivityStack;
import app.ui.dialog2.CodeCountDownTimer;
import app.titlebar.TitleBar;

public class ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity extends AppActivity implements View.OnClickListener {

    private UserApiClient presenter;
    private String email="";
    private EditText codeInput;
    private int type;
    private TextView descView;
    private TextView sendCodeButton;
    /**
     * Trimmed contents of the code field, kept current by CodeInputWatcher. It stays null until
     * the user first types.
     */
    private String code;
    private TextView verifyButton;
    private CodeCountDownTimer verifyTimer;
    private TitleBar titleBar;
    private Context context;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_send_email_verification_code;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        sendCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        presenter = new UserApiClient(this, this);
        // A 60-second countdown in 1-second ticks, tied to the send button and code field. It is
        // started only after a send succeeds.
        verifyTimer = new CodeCountDownTimer(this, 60 * 1000L, 1000L, sendCodeButton, 0, codeInput, 0);
        if (type == 0) {
            titleBar.setTitle(getString(R.string.S0364));
            verifyButton.setText(getString(R.string.S0135));
            email = UserPrefs.getInstance(this).getEmail();
        } else if (type == 1) {
            titleBar.setTitle(getString(R.string.label_check_new_email));
            verifyButton.setText(getString(R.string.S0102));
            email = getIntent().getStringExtra("email");
        } else {
            titleBar.setTitle(getString(R.string.S0119));
            verifyButton.setText(getString(R.string.S0102));
            email = UserPrefs.getInstance(this).getEmail();
        }

        SpanUtils utils = new SpanUtils();
        utils.append(getString(R.string.S0399)).append(email).
                setForegroundColor(context.getResources().getColor(R.color.color_blue));
        descView.setText(utils.create());
        // A code is requested on opening without any tap; the send button only resends.
        presenter.sendCode(email);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        context = this;
        descView = findViewById(R.id.tv_desc);
        codeInput = findViewById(R.id.et_verification_code);
        sendCodeButton = findViewById(R.id.tv_get_verification_code);
        verifyButton = findViewById(R.id.tv_verification);
        CodeInputWatcher watcher = new CodeInputWatcher();
        codeInput.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                presenter.sendCode(email);
                break;
            case R.id.tv_verification:
                presenter.verify(email, code);
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // The proto response is converted to NetworkResult through a JSON round trip so success
        // can be read from the common bean.
        NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
        if (url.equals(UrlConstants.sendCodeUrl)) {
            // A failed send shows nothing here and leaves the timer stopped.
            if (result.isSuccess()) {
                LogUtil.log(ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.this, "showResultView() 发送验证码 成功！");
                ToastUtils2.showDialogRes(R.string.S0224);
                if (verifyTimer != null) {
                    verifyTimer.start();
                }
            }
        } else if (url.equals(UrlConstants.verifyUrl)) {
            if (result.isSuccess()) {
                // For type 2 the stored email is marked verified. This screen and the new-email
                // screen are then closed.
                if (type == 2) {
                    ToastUtils2.showDialogRes(R.string.S0178);
                    UserPrefs.getInstance(this).setEmail(email);
                    UserPrefs.getInstance(this).setEmailStatus("1");
                    ActivityStack.getInstance().finishActivities(ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.class);
                    ActivityStack.getInstance().finishActivities(ChangeEmailInputNewEmailActivity.class);
                } else if (type == 1) {
                    Log.i(tag, "验证成功");
                    // For type 1 a correct code only triggers the change request. Local data is
                    // updated when the modifyEmailUrl reply succeeds.
                    presenter.modifyEmail(email);
                } else {
                    // For type 0 the old address is now proven, so the user moves on to enter a
                    // new one.
                    openActivityWithBundle(ChangeEmailInputNewEmailActivity.class, new Bundle());
                }
            }

        } else if (url.equals(UrlConstants.modifyEmailUrl)) {
            if (result.isSuccess()) {
                ToastUtils2.showToastMessageShort(getResources().getString(R.string.S0168));
                // The new address becomes the stored email and the account name, with the verified
                // flag set. Then all three screens of the change flow are closed.
                UserPrefs.getInstance(this).setEmail(email);
                UserPrefs.getInstance(this).setEmailStatus("1");
                UserPrefs.getInstance(this).setEmail(email);
                ActivityStack.getInstance().finishActivities(ChangeEmailNotVerificationInputPasswordVerifyActivity.class);
                ActivityStack.getInstance().finishActivities(ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.class);
                ActivityStack.getInstance().finishActivities(ChangeEmailInputNewEmailActivity.class);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    /**
     * Keeps code in step with the input field and gates the verify button on it.
     */
    class CodeInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            code = codeInput.getText().toString().trim();
            // Verify is enabled only when the trimmed code is non-empty, so input of only spaces
            // keeps it disabled.
            verifyButton.setEnabled(code.length() > 0);
        }
    }
}
