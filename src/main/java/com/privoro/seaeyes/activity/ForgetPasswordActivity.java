/*
 * Shows a screen where the user enters an email address to get a password-reset code. Button taps
 * reach click through the ButterKnife binding. A valid address and a live network lead to
 * UserApiClient.sendCode, and the reply arrives in onProtoResponse. On success it opens
 * RetrievePasswordActivity with the email and closes this screen. EmailTextWatcher turns the next
 * button and the clear icon on and off as the text changes.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.OnClick;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.KeyboardUtils;

public class ForgetPasswordActivity extends AppActivity {
    public Button nextButton;
    public EditText emailEditText;
    public ImageView clearButton;
    public UserApiClient presenter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.bt_next, R.id.iv_clear_input, R.id.iv_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                emailEditText.setText("");
                break;
            case R.id.bt_next:
                // The keyboard is hidden before the checks, so a failure dialog is not covered by
                // it.
                KeyboardUtils.hideKeyboard(this);
                String account = emailEditText.getText().toString().trim();
                boolean isEmail = EmailValidator.isEmail(emailEditText.getText().toString().trim());
                if (!isEmail) {
                    ToastUtils2.showDialogMessage(getString(R.string.S0015));
                    return;
                }
                // Checked after the format check, so a bad address shows S0015 even when offline,
                // and no request is made in either failure case.
                if (!AppUtil.isNetworkConnected(getActivity())) {
                    ToastUtils2.showDialogMessage(getResources().getString(R.string.S0313));
                    return;
                }
                presenter.sendCode(account);
                break;
            case R.id.iv_close:
                finish();
                break;

        }
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
    }

    @Override
    public void initViewListeners(View root) {
        super.initViewListeners(root);
        emailEditText = (EditText) findViewById(R.id.et_email);
        nextButton = (Button) findViewById(R.id.bt_next);
        clearButton = (ImageView) findViewById(R.id.iv_clear_input);
        // The watcher is added before any text is typed, so the button and icon follow every later
        // edit.
        EmailTextWatcher emailTextWatcher = new EmailTextWatcher();
        emailEditText.addTextChangedListener(emailTextWatcher);
        setAutoRegisterNetwork(false);
        // The activity passes itself twice to the client, and replies come back through
        // onProtoResponse.
        presenter = new UserApiClient(this, this);
        applyStatusBarTo(this);
    }

    @Override
    public void onProtoResponse(String urlCode, ResponseProto.responseMessage msgResponse) {
        super.onProtoResponse(urlCode, msgResponse);
        // Replies for other URL codes are left to the base class. The proto message is turned to
        // JSON and then read back as NetworkResult to get its success flag.
        if (urlCode.equals(UrlConstants.sendCodeUrl)) {
            NetworkResult options = JsonUtil.fromJson(JsonUtil.toJson(msgResponse), NetworkResult.class);
            if (options.isSuccess()) {
                // The email is read again from the field at reply time, so an edit made while the
                // request was running is what gets passed on.
                String account = emailEditText.getText().toString().trim();
                Intent intent = new Intent(this, RetrievePasswordActivity.class);
                intent.putExtra("email", account);
                startActivity(intent);
                finish();
                ToastUtils2.showWarningDialog(getString(R.string.S0224));
            } else {
                options.getCode();
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    public class EmailTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed first, so a field holding only spaces disables the next button
            // and hides the clear icon.
            String account = emailEditText.getText().toString().trim();
            nextButton.setEnabled(account.length() > 0);
            clearButton.setVisibility(account.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }

    }

}
