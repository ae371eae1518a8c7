/*
 * Lets a user reset a forgotten password for the email passed in the intent extra "email". The
 * user enters a verification code and a new password, can ask for a fresh code, and submits both
 * through UserApiClient. One text watcher, shared by both fields, strips CJK ideographs and
 * recomputes the button states. A Handler-driven runnable counts the code button down from 60
 * seconds. Server replies arrive in onProtoResponse, which restarts the countdown after a code is
 * sent, and saves the password and closes the screen after a successful reset.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

public class RetrievePasswordActivity extends AppActivity
        implements View.OnClickListener {

    public final String logTag = this.getClass().getSimpleName();
    public UserApiClient presenter;
    /**
     * Bound to the UI thread's looper because the activity is constructed there, so
     * countdownRunnable's posts may safely touch views; onDestroy clears any that are still
     * pending.
     */
    public Handler countdownHandler = new Handler();
    /**
     * Seconds left before a new code may be requested; countdownRunnable decrements it before
     * displaying it, so the first tick shows 59.
     */
    public int countdownSeconds = 60;// 获取验证码按钮倒计时
    /**
     * Account email read from the launching intent in initViewListeners and used for both sendCode
     * and retrievePassword.
     */
    public String email;

    public ImageView closeButton;
    public ImageView clearInputButton;
    public ImageView clearPasswordButton;
    public TextView emailView;
    public TextView getCodeView;
    public ImageView passwordVisibleButton;
    public EditText newPasswordEdit;
    public EditText verificationCodeEdit;
    public Button nextButton;
    public RelativeLayout rootLayout;

    /**
     * Attached to both the code field and the password field, so every edit in either one re-runs
     * updateButtonState against both fields.
     */
    public class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) { // 输入长度大于 0
                for (int index = 0; index < s.length(); index ++) {
                    char c = s.charAt(index);
                    // Characters from U+4E00 to U+9FFF, the CJK Unified Ideographs block, are
                    // deleted from the Editable in place; all other characters are kept.
                    if ((c >= 0x4E00) && (c <= 0x9FFF)) { // 拦截中文字符
                        s.delete(index, index + 1);
                    }
                }
            }

            updateButtonState();
        }
    }


    /**
     * Each call builds a new listener that hides the soft keyboard for the window. It returns
     * false so the touch still reaches the view, which lets nextButton receive its click.
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                return false;
            }
        };
    }

    /**
     * When the password fails either check, this shows a warning toast, moves focus to the
     * password field and returns false. For example, a 7- or 17-character password hits the first
     * branch and shows S0200. Lengths 8 to 16 go on to EmailValidator.isLengthInRange, and a
     * failure there shows S0402.
     */
    public final boolean checkPasswordValid(String pwd) {
        if (pwd.length() < 8 || pwd.length() > 16) {
            ToastUtils.showWarning(getString(R.string.S0200));
            newPasswordEdit.setFocusable(true);
            newPasswordEdit.requestFocus();
            return false;
        } else if (!EmailValidator.isLengthInRange(pwd, 8, 16)){
            ToastUtils.showWarning(getString(R.string.S0402));
            newPasswordEdit.setFocusable(true);
            newPasswordEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Next is enabled only when both fields are non-empty; each clear button follows its own
     * field, and the visibility toggle follows the password field.
     */
    public final void updateButtonState() {
        String verifyCode = verificationCodeEdit.getText().toString();
        String password = newPasswordEdit.getText().toString();
        nextButton.setEnabled(verifyCode.length() > 0 && password.length() > 0);
        clearInputButton.setVisibility(verifyCode.length() > 0 ? View.VISIBLE: View.GONE);
        clearPasswordButton.setVisibility(password.length() > 0 ? View.VISIBLE: View.GONE);
        passwordVisibleButton.setVisibility(password.length() > 0 ? View.VISIBLE: View.GONE);
    }

    /**
     * The icon's selected state doubles as the mode flag: selected means the password is shown as
     * plain text.
     */
    public final void togglePasswordVisibility() {
        if (passwordVisibleButton.isSelected()) {                       // 密码可见切换为不可见状态
            // 密文显示
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisibleButton.setSelected(false);
        } else {                                                // 密文切换为显示模式
            // 明文显示
            newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisibleButton.setSelected(true);
        }
        newPasswordEdit.setFocusable(true);
        // Puts the cursor after the last character so typing continues at the end after the
        // transformation change.
        newPasswordEdit.setSelection(newPasswordEdit.getText().length());
    }

    /**
     * Only the password is validated here; the code only has to be non-empty, which
     * updateButtonState already requires before Next is enabled.
     */
    public final void submitNewPassword() {
        String newPassword = newPasswordEdit.getText().toString();
        String verificationCodeReceived = verificationCodeEdit.getText().toString();
        if (!checkPasswordValid(newPassword)) {
            return;
        }

        presenter.retrievePassword(email, verificationCodeReceived, newPassword);
    }

    /**
     * While more than one second remains, each run decrements the counter and reposts itself one
     * second later. For example, at 2 it shows the S0400 label followed by 1 and reposts; the next
     * run sees 1, restores the plain label, re-enables the button and cancels pending posts. The
     * counter is not reset here, so callers set it before posting.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 1) {
                countdownSeconds -= 1;
                String timeString = getString(R.string.S0400) + " " + countdownSeconds;
                getCodeView.setText(timeString);
                getCodeView.setEnabled(false);
                countdownHandler.postDelayed(this, 1000);
            } else {
                getCodeView.setText(getString(R.string.S0400));
                getCodeView.setEnabled(true);
                countdownHandler.removeCallbacks(countdownRunnable);
            }
        }
    };

    @Override
    public Object getContentLayout() {
        return R.layout.activity_retreive_password;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        closeButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        clearInputButton.setOnClickListener(this);
        passwordVisibleButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);

        rootLayout.setOnTouchListener(createHideKeyboardListener());
        nextButton.setOnTouchListener(createHideKeyboardListener());
        presenter = new UserApiClient(this, this);
        countdownHandler.postDelayed(countdownRunnable, 1000);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        passwordVisibleButton = (ImageView) findViewById(R.id.iv_password_visible);
        verificationCodeEdit = (EditText) findViewById(R.id.et_verification_code);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        clearInputButton = (ImageView) findViewById(R.id.iv_clear_input);
        emailView = (TextView) findViewById(R.id.tv_email);
        clearPasswordButton = (ImageView) findViewById(R.id.iv_clear_password);
        getCodeView = (TextView) findViewById(R.id.tv_get_verification_code);
        nextButton = (Button) findViewById(R.id.bt_next);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher();
        verificationCodeEdit.addTextChangedListener(passwordTextWatcher);
        newPasswordEdit.addTextChangedListener(passwordTextWatcher);

        email = getIntent().getStringExtra("email");
        emailView.setText(email);

        applyStatusBarTo(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Taps rejected by AppUtil.shouldAcceptClick600 are dropped, so a quick burst of
                // taps sends one reset request.
                if (!AppUtil.shouldAcceptClick600()) return;
                submitNewPassword();
                break;
            case R.id.iv_clear_input:
                verificationCodeEdit.setText("");
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_password_visible:
                togglePasswordVisibility();
                break;
            case R.id.iv_clear_password:
                newPasswordEdit.setText("");
                break;
            case R.id.tv_get_verification_code:
                // 连续点击快放处理
                if (!AppUtil.shouldAcceptClick600()) {
                    Log.i(logTag, "连续点击了");
                    return;
                }
                // Without a network connection no code is requested, and the button stays enabled.
                if (!AppUtil.isNetworkConnected(this)) {
                    ToastUtils.showError(getResources().getString(R.string.S0313));
                    return;
                }
                presenter.sendCode(email);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending posts stops the runnable from updating the views of a destroyed
        // activity.
        if (countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // The proto message is serialized to JSON and parsed back as NetworkResult to read its
        // success flag; unsuccessful replies cause no action here.
        NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
        if (url.equals(UrlConstants.sendCodeUrl)) {                    // 获取验证码接口
            if (result.isSuccess()) {
                ToastUtils.showSuccess(getString(R.string.S0224));
                // Resets to the full 60 seconds before restarting the runnable, since a finished
                // countdown leaves the counter at 1.
                countdownSeconds = 60;
                countdownHandler.postDelayed(countdownRunnable, 1000);
            }
        } else if (url.equals(UrlConstants.retrievePwdUrl)){    // 重置密码接口
            if (result.isSuccess()) {
                // The password saved locally is the field's text with surrounding whitespace
                // trimmed.
                UserPrefs.getInstance(this).setPassword(newPasswordEdit.getText().toString().trim());
                ToastUtils.showSuccess(R.string.S0204);
                finish();
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
}
