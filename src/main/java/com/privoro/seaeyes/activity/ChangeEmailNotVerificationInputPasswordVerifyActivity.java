/*
 * Asks for the account password before an email change and, once the server confirms it, opens the
 * new-email screen. A text watcher keeps the trimmed input in the password field and toggles the
 * verify button and clear icon. Tapping verify checks the length, then the validator rule, and
 * only then sends the password through UserApiClient. The reply arrives in onProtoResponse, which
 * moves on only for a successful checkUrl result. onInitData attaches listeners to views that
 * initViewListeners must already have bound.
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

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import app.analytics.ToastUtils;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

public class ChangeEmailNotVerificationInputPasswordVerifyActivity extends AppActivity implements View.OnClickListener {
    private EditText passwordInput;
    private ImageView clearButton;
    /**
     * Trimmed copy of the input, refreshed on every edit; onClick validates this value, not the
     * EditText text.
     */
    private String password;
    private TextView verificationText;
    private ImageView passwordVisibleButton;

    private UserApiClient presenter;
    protected String simpleName = getClass().getSimpleName();
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means whitespace-only input counts as empty and disables verify; "  abc "
            // becomes "abc", length 3.
            password = passwordInput.getText().toString().trim();
            if (!StringUtils2.isEmpty(password)) {
                verificationText.setEnabled(true);
            } else {
                verificationText.setEnabled(false);
            }
            // The clear icon follows the trimmed length, so it stays hidden while only spaces are
            // typed.
            clearButton.setVisibility(password.length() > 0 ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_change_email_not_verification;
    }

    @Override
    public void onInitData(Bundle saveInstanceState) {
        super.onInitData(saveInstanceState);

        PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher();
        passwordInput.addTextChangedListener(passwordTextWatcher);

        verificationText.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        passwordVisibleButton.setOnClickListener(this);

        // Must exist before a verify tap reaches checkPassword.
        presenter = new UserApiClient(this,this);

    }


    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        passwordInput = findViewById(R.id.et_password);
        verificationText = findViewById(R.id.tv_verification);
        clearButton = findViewById(R.id.iv_clear_password);
        passwordVisibleButton = findViewById(R.id.iv_password_visible);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_clear_password) {
            passwordInput.setText("");

        } else if (viewId == R.id.iv_password_visible) {
            togglePasswordVisibility();

        } else if (viewId == R.id.tv_verification) {
            // 处理验证密码逻辑

            if (password.length() < 8 || password.length() > 16) {
                ToastUtils.showDefault(getString(R.string.S0200));
                // Makes the field focusable again and moves focus back so the user can correct the
                // entry.
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
                return;
            }
            if (!EmailValidator.isLengthInRange(password, 8, 16)) {
                ToastUtils.showDefault(getString(R.string.S0402));
                passwordInput.setFocusable(true);
                passwordInput.requestFocus();
                return;
            }
            // No navigation happens here; the outcome is handled later in onProtoResponse.
            presenter.checkPassword(password);
        }
    }



    // 获取数据
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);


            // Round-trips the proto through JSON so the generic NetworkResult can expose
            // isSuccess.
            String dataStr = JsonUtil.toJson(responseMessage);
            NetworkResult result = JsonUtil.fromJson(dataStr, NetworkResult.class);
            // Replies for other URLs, and unsuccessful checks, do nothing here beyond the base
            // handling.
            if (url.equals(UrlConstants.checkUrl)) {
                if (result.isSuccess()) {
                    LogUtil.debug(this, "showResultView() " + "检查密码是否正确 " + "成功！");
                    Bundle b = new Bundle();
                    // An empty Bundle is passed, so the next screen gets no extras from here.
                    openActivityWithBundle(ChangeEmailInputNewEmailActivity.class, b);
                }
            }



    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0364));
    }



    /**
     * The button's selected state records visibility: selected means plain text is shown,
     * unselected means masked.
     */
    private void togglePasswordVisibility() {
        if (passwordVisibleButton.isSelected()) {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisibleButton.setSelected(false);
        } else {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisibleButton.setSelected(true);
        }
        passwordInput.setFocusable(true);
        // Keeps the cursor after the last character once the transformation method is swapped.
        passwordInput.setSelection(passwordInput.getText().length());
    }

}
