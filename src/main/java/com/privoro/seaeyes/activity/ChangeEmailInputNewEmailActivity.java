/*
 * Collects a new email address, checks its format locally and asks the server to check it. After a
 * successful server check it opens the code-verification screen with type 1 and that address. The
 * watcher keeps the email field and the button states in step with the input, and the click
 * handler reads that field, so every request uses the last trimmed text.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;

import app.account.UserApiClient;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;
import app.config.UrlConstants;
import app.titlebar.TitleBar;

public class ChangeEmailInputNewEmailActivity extends AppActivity implements View.OnClickListener {

    /**
     * Trimmed text of the input, updated by EmailInputWatcher. It stays null until the first edit.
     */
    private String email;
    private EditText emailInput;
    private TextView verifyButton;
    private ImageView clearButton;
    private UserApiClient presenter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_bind_email_check;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        EmailInputWatcher emailInputWatcher = new EmailInputWatcher();
        emailInput.addTextChangedListener(emailInputWatcher);

        verifyButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        presenter = new UserApiClient(this, this);

    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        emailInput = findViewById(R.id.et_email);
        verifyButton = findViewById(R.id.tv_verification);
        clearButton = findViewById(R.id.iv_clear_input);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_input:
                emailInput.setText("");
                break;
            case R.id.tv_verification:
                KeyboardUtils.hideKeyboard(this);
                // The format is checked before any request. On failure the field regains focus and
                // nothing is sent.
                if (!EmailValidator.isEmail(email)) {
                    ToastUtils2.showToastMessageInfo(getString(R.string.S0015), android.widget.Toast.LENGTH_SHORT);
                    emailInput.setFocusable(true);
                    emailInput.requestFocus();
                    return;
                }
                // The reply is handled in onProtoResponse under checkUrl.
                presenter.checkEmail(email);
                break;
        }
    }

    private class EmailInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            email = emailInput.getText().toString().trim();
            // The verify button follows whether the trimmed text is empty; whitespace alone counts
            // as empty.
            if (!StringUtils2.isEmpty(email)) {
                verifyButton.setEnabled(true);
            } else {
                verifyButton.setEnabled(false);
            }

            // The clear icon shows only for non-empty trimmed text and is removed from layout
            // otherwise.
            clearButton.setVisibility(email.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
        if (url.equals(UrlConstants.checkUrl)) {
            if (result.isSuccess()) {
                // Type 1 tells the next screen to verify this address and then request the email
                // change.
                PageNavigator.openChangeEmailVerify(this, 1,
                        email);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.label_bind_new_email));
    }
}
