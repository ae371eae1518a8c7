/*
 * Lets the user reset the account password with a verification code sent to the stored email
 * address. initViewListeners looks up the views and attaches text watchers and keyboard-hiding
 * touch listeners; onInitData uses those views, so it relies on them being found first. onInitData
 * also reads the email from UserPrefs, wires the click handlers and starts the countdown that
 * keeps the get-code text disabled. Requesting a code or completing the reset calls UserApiClient
 * after a connectivity check, and the replies arrive in onProtoResponse, keyed by request URL. A
 * successful code send restarts the 60-second countdown, while a successful reset saves the new
 * password in UserPrefs and closes the screen.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.titlebar.TitleBar;
import network.NetworkUtil;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends AppActivity implements View.OnClickListener {

    // 新密码输入框
    public EditText etNewPassword;
    // 验证码输入框
    public EditText etVerificationCode;
    // 获取验证码文字
    public TextView tvGetVerificationCode;
    // 完成按钮
    public Button btnComplete;
    // 新密码可见图标
    public ImageView ivNewPasswordVisible;
    // 清空验证码图标
    public ImageView ivClearCode, ivClearNewPassword;
    // 邮箱地址
    public TextView tvEmail;
    // 密码是否可见标志
    public boolean passwordVisible;

    // 倒计时时长（秒）
    public int countdown = 60;
    /**
     * A Handler built without a Looper argument uses the looper of the constructing thread. That
     * makes the countdown posts run on the activity's main thread, where touching the views is
     * allowed.
     */
    public Handler handler = new Handler();

    public LinearLayout llParent;
    public RelativeLayout rlCurrentPassword;
    public RelativeLayout rlNewPassword;
    public UserApiClient presenter;
    public String email;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        presenter = new UserApiClient(this, this);
        if (getIntent() != null) {
            // The email is read from UserPrefs; the intent is only null-checked. If the stored
            // email is empty, tvEmail keeps its layout text, but the same value is still sent with
            // the code and reset requests.
            email = UserPrefs.getInstance(this).getEmail();
            if (!StringUtils2.isEmpty(email)) {
                tvEmail.setText(email);
            }
        }

        // These listeners are set only after the views are found in initViewListeners. The
        // countdown posted just below starts on screen open, so the get-code text is disabled for
        // about a minute before any code is requested.
        tvGetVerificationCode.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        ivNewPasswordVisible.setOnClickListener(this);
        ivClearCode.setOnClickListener(this);
        ivClearNewPassword.setOnClickListener(this);

        // 开启倒计时任务
        handler.postDelayed(countdownRunnable, 1000);
    }

    @Override
    public void initViewListeners(View v) {
        super.initViewListeners(v);
        llParent = findViewById(R.id.ll_parent);
        rlCurrentPassword = findViewById(R.id.rl_current_password);
        rlNewPassword = findViewById(R.id.rl_new_password);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        etVerificationCode = (EditText) findViewById(R.id.et_verification_code);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        tvGetVerificationCode = (TextView) findViewById(R.id.tv_get_verification_code);
        btnComplete = (Button) findViewById(R.id.btn_complete);
        ivNewPasswordVisible = (ImageView) findViewById(R.id.iv_new_password_visible);
        ivClearNewPassword = (ImageView) findViewById(R.id.iv_clear_new_password);
        ivClearCode = (ImageView) findViewById(R.id.iv_clear_code);

        // One InputWatcher serves both fields, because its afterTextChanged re-reads both fields
        // to recompute the icons and the complete button.
        InputWatcher inputWatcher = new InputWatcher();
        etVerificationCode.addTextChangedListener(inputWatcher);
        etNewPassword.addTextChangedListener(inputWatcher);

        // This second watcher on the code field only shows or hides the clear-code icon; the
        // shared watcher handles the rest.
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ResetPasswordActivity.this.ivClearCode.setVisibility((s.length() <= 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 给最外层布局加上监听 ，当键盘处于打开状态点击屏幕其他地方键盘关闭
        llParent.setOnTouchListener(createHideKeyboardListener());

        //给各layout加监听事件
        rlCurrentPassword.setOnTouchListener(createHideKeyboardListener());
        rlNewPassword.setOnTouchListener(createHideKeyboardListener());
    }

    /**
     * 返回一个OnTouchListener，用于隐藏键盘
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                //得到输入管理对象
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // the event after the keyboard is hidden.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }

    // 倒计时任务
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick runs one second after the last. Starting from 60, the first tick shows 59
            // and disables the text, and the tick that finds countdown at 1 restores the plain
            // label and re-enables it, about 60 seconds after the start.
            if (countdown > 1) {
                countdown--;
                String text = getString(R.string.S0172) + "（" + countdown + "）";
                tvGetVerificationCode.setText(text);
                tvGetVerificationCode.setEnabled(false);
                handler.postDelayed(this, 1000);
            } else {
                tvGetVerificationCode.setText(getString(R.string.S0172));
                // 倒计时结束，恢复Button的点击功能
                tvGetVerificationCode.setEnabled(true);
                // Not re-posting already ends this chain; removeCallbacks also drops any other
                // queued post of the same runnable.
                handler.removeCallbacks(countdownRunnable);
            }
        }
    };


    /**
     * 检查密码格式是否合法
     */
    public final boolean checkPasswordValid(String password) {
        // Example: a 7-character password fails this test, shows S0200 and returns false. A
        // password of 8 to 16 characters goes on to EmailValidator.isLengthInRange with the same
        // bounds, and failing that shows S0402 instead.
        if (password.length() < 8 || password.length() > 16) {
            ToastUtils2.showToastMessageShort(getString(R.string.S0200));
            // On either failure, focus goes back to the new-password field so the user can correct
            // it.
            etNewPassword.setFocusable(true);
            etNewPassword.requestFocus();
            return false;
        } else {
            if (!EmailValidator.isLengthInRange(password, 8, 16)) {
                ToastUtils2.showToastMessageShort(getString(R.string.S0402));
                etNewPassword.setFocusable(true);
                etNewPassword.requestFocus();
                return false;
            }
            return true;
        }
    }


    // 控制密码是否可见
    public final void togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordVisible = true;
            // HideReturnsTransformationMethod shows the plain text and
            // PasswordTransformationMethod masks it. The selected state of the eye icon mirrors
            // passwordVisible.
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivNewPasswordVisible.setSelected(true);
        } else {
            passwordVisible = false;
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivNewPasswordVisible.setSelected(false);
        }
        etNewPassword.setFocusable(true);
        // Puts the cursor after the last character once the display mode has been switched.
        etNewPassword.setSelection(etNewPassword.getText().length());
    }

    /**
     * 提交重置密码请求
     */
    public final void submitPasswordReset() {
        String newPassword = etNewPassword.getText().toString();
        String code = etVerificationCode.getText().toString();

        // Only the password is validated here. The code is never checked in this method; it is
        // only required to be non-empty, because InputWatcher enables the complete button only
        // then.
        if (!checkPasswordValid(newPassword)) {
            return;
        }
        // The outcome arrives later in onProtoResponse under retrievePwdUrl; nothing happens in
        // this method after sending.
        presenter.retrievePassword(email, code, newPassword);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_password_visible:
                togglePasswordVisibility();
                break;
            case R.id.btn_complete:
                // While offline, the click shows S0150 and returns without sending any request.
                // The get-code branch below does the same.
                if (!NetworkUtil.isConnected()) {
                    ToastUtils2.showToastResInfo(R.string.S0150);
                    return;
                }
                submitPasswordReset();
                break;
            case R.id.iv_clear_code:
                etVerificationCode.setText("");
                break;
            case R.id.iv_clear_new_password:
                etNewPassword.setText("");
                break;
            case R.id.tv_get_verification_code:
                if (!NetworkUtil.isConnected()) {
                    ToastUtils2.showToastResInfo(R.string.S0150);
                    return;
                }
                presenter.sendCode(email);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止倒计时任务
        if (countdownRunnable != null) {
            // Removing the pending posts stops the countdown from updating views after the
            // activity has been destroyed.
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // Converts the proto response to JSON and then parses it into NetworkResult to read its
        // success flag. For both URLs, a failed result leads to no action in this method.
        NetworkResult info = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
        if (url.equals(UrlConstants.sendCodeUrl)) {
            if (info.isSuccess()) {
                ToastUtils2.showDialogMessage(getString(R.string.S0224));
                // Reset to 60 so that the first tick, one second later, shows 59 and disables the
                // get-code text again.
                countdown = 60;
                handler.postDelayed(countdownRunnable, 1000);
            }
        } else if (url.equals(UrlConstants.retrievePwdUrl)) {
            if (info.isSuccess()) {
                //结束当前activity
                LogUtil.log(this, "showResultView() 重置密码" + " 成功！");
                UserPrefs.getInstance(this).setEmailStatus("1");
                UserPrefs.getInstance(this).setPassword(etNewPassword.getText().toString().trim());
                // 重置密码成功
                ToastUtils2.showDialogMessage(getString(R.string.S0252));
                // Closes the screen after a successful reset; the password was already saved to
                // UserPrefs above.
                finish();
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0039));
    }

    /**
     * 自定义文本输入框监视器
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
            // 删除输入中的中文字符
            if (s.length() > 0) {
                // Deletes characters in the CJK Unified Ideographs range U+4E00 to U+9FFF from the
                // edited text. Changing the Editable inside afterTextChanged makes the watchers
                // run again on the new text.
                for (int i = 0; i < s.length(); i++) {
                    char charAt = s.charAt(i);
                    if (charAt >= 0x4E00 && charAt <= 0x9FFF) {
                        s.delete(i, i + 1);
                    }
                }
            }
            // Both fields are re-read no matter which one fired, so the same watcher gives the
            // right state for either field.
            String code = etVerificationCode.getText().toString().trim();
            String password = etNewPassword.getText().toString();
            ivNewPasswordVisible.setVisibility((password.length() > 0) ? View.VISIBLE : View.GONE);
            ivClearNewPassword.setVisibility((password.length() > 0) ? View.VISIBLE : View.GONE);
            // The complete button is enabled only when the trimmed code and the untrimmed password
            // are both non-empty. For example, a code of only spaces trims to empty and keeps the
            // button disabled.
            btnComplete.setEnabled(code.length() > 0 && password.length() > 0);
        }
    }
}
