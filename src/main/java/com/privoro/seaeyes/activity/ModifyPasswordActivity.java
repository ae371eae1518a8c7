/*
 * Lets a signed-in user change their password. One text watcher on the old and new password fields
 * shows or hides each field's icons and enables the submit button. onClick checks the input and
 * sends the change through UserApiClient, and onProtoResponse handles the server reply for each
 * request URL. initViewListeners must assign the view fields before onInitData runs, because
 * onInitData calls methods on those fields. The forgotten-password link asks the server to send a
 * reset code to the stored email and, on success, moves on to ResetPasswordActivity.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.EmailValidator;
import app.util.JsonUtil;
import app.util.StringUtils2;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

public class ModifyPasswordActivity extends AppActivity implements View.OnClickListener {

    public final String TAG = this.getClass().getSimpleName();

    /**
     * Always matches the submit button's enabled state. PasswordWatcher recomputes it on every
     * edit, and onClick checks it again before sending anything.
     */
    public boolean isPasswordValid = false;
    /**
     * One flag for both fields: togglePasswordVisibility sets it to the state of whichever field
     * was toggled last.
     */
    public boolean isShowPassword = false;

    public RelativeLayout rl_parent;
    public EditText et_old_password;
    public EditText et_new_password;
    public ImageView iv_clear_password;
    public ImageView iv_clear_new_password;
    public ImageView iv_old_password_visible;
    public ImageView iv_new_password_visible;
    public TextView tv_forget_password;

    public Button bt_login;

    /**
     * Raw, untrimmed field contents cached by PasswordWatcher; onClick reads the fields again and
     * trims them instead of using these.
     */
    public String oldPassword;
    public String newPassword;

    /**
     * Created in onInitData; the replies to its requests are handled in onProtoResponse, keyed by
     * request URL.
     */
    public UserApiClient presenter;

    // Hides the soft keyboard when the layout is touched
    public final View.OnTouchListener createTouchListener(){
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the layout's normal touch
                // handling still runs after the keyboard is hidden.
                return false;
            }
        };
    }

    /**
     * One instance is attached to both fields, so an edit in either field re-reads both fields
     * instead of using the Editable passed in.
     */
    public class PasswordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            oldPassword = et_old_password.getText().toString();
            newPassword = et_new_password.getText().toString();
            // Each field's eye icon and clear icon appear as soon as it holds at least one
            // character.
            iv_old_password_visible.setVisibility(oldPassword.length() > 0 ? View.VISIBLE : View.GONE);
            iv_new_password_visible.setVisibility(newPassword.length() > 0 ? View.VISIBLE : View.GONE);
            iv_clear_password.setVisibility(oldPassword.length() > 0 ? View.VISIBLE : View.GONE);
            iv_clear_new_password.setVisibility(newPassword.length() > 0 ? View.VISIBLE : View.GONE);

            // Both passwords need more than one character
            bt_login.setEnabled(oldPassword.length() > 1 && newPassword.length() > 1);
            // Example: old "a" and new "abcd" gives an old length of 1, so both the button and
            // this flag become false.
            isPasswordValid = oldPassword.length() > 1 && newPassword.length() > 1;
        }
    }

    /**
     * Switches the field between plain and masked text based on the icon's selected state and
     * marks the icon selected while the text is shown. It then places the cursor after the last
     * character.
     */
    public final void togglePasswordVisibility(ImageView mPasswordVisibleIcon, EditText mPasswordEdit){
        if (!mPasswordVisibleIcon.isSelected()) {
            isShowPassword = true;
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordVisibleIcon.setSelected(true);
        } else {
            isShowPassword = false;
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordVisibleIcon.setSelected(false);
        }
        mPasswordEdit.setFocusable(true);
        mPasswordEdit.setSelection(mPasswordEdit.getText().length());
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_modify_password;

    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Must be set before any click reaches onClick, because both the submit path and the
        // forgotten-password path call presenter.
        presenter = new UserApiClient(this, this);

        iv_old_password_visible.setOnClickListener(this);
        iv_new_password_visible.setOnClickListener(this);
        iv_clear_password.setOnClickListener(this);
        iv_clear_new_password.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        rl_parent.setOnTouchListener(createTouchListener());
    }

    @Override
    public void initViewListeners(@Nullable View rootView) {
        super.initViewListeners(rootView);

        // The fields are assigned here; onInitData and PasswordWatcher call methods on them, so
        // this must run first.
        rl_parent = findViewById(R.id.rl_parent);
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        iv_clear_password = findViewById(R.id.iv_clear_password);
        iv_clear_new_password = findViewById(R.id.iv_clear_new_password);
        iv_old_password_visible = findViewById(R.id.iv_old_password_visible);
        iv_new_password_visible = findViewById(R.id.iv_new_password_visible);
        tv_forget_password = findViewById(R.id.tv_forget_password);
        bt_login = findViewById(R.id.bt_login);
        PasswordWatcher passwordWatcher = new PasswordWatcher();
        Log.i(TAG, "et_old_password=" + et_old_password);
        et_old_password.addTextChangedListener(passwordWatcher);
        et_new_password.addTextChangedListener(passwordWatcher);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case com.privoro.seaeyes.R.id.iv_clear_input:

                if (!StringUtils2.isEmpty(et_old_password.getText())) {
                    et_old_password.setText("");
                }

                break;
            case com.privoro.seaeyes.R.id.iv_clear_password:
                et_old_password.setText("");
                break;
            case com.privoro.seaeyes.R.id.iv_clear_new_password:
                et_new_password.setText("");
                break;
            case com.privoro.seaeyes.R.id.bt_login:

                if (et_old_password.getText() == null){
                    return;
                }

                if (et_new_password.getText() == null){
                    return;
                }

                // Inputs are trimmed only here, so "  abcdefgh  " is sent as "abcdefgh" even
                // though the watcher counted the spaces.
                String oldPwd = et_old_password.getText().toString().trim();
                String newPwd = et_new_password.getText().toString().trim();
                // When the flag is false, no message is shown and no request is made.
                if (isPasswordValid) {

                    if (!oldPwd.equals(newPwd)) {

                        // Example: a 7-character new password shows S0200 and stops here, while 8
                        // to 16 characters move on to the next check.
                        if (newPwd.length() < 8 || newPwd.length() > 16) {
                            ToastUtils2.showToastRes(com.privoro.seaeyes.R.string.S0200, android.widget.Toast.LENGTH_SHORT);
                            et_new_password.setFocusable(true);
                            break;
                        }

                        if (!EmailValidator.isLengthInRange(et_new_password.getText().toString().trim(), 8, 16)) {
                            ToastUtils2.showToastRes(com.privoro.seaeyes.R.string.S0402, android.widget.Toast.LENGTH_SHORT);
                            et_new_password.setFocusable(true);
                            break;
                        }

                        // The result arrives in onProtoResponse under UrlConstants.modifyPwdUrl.
                        presenter.modifyPassword(oldPwd, newPwd);
                    } else {

                        // Reached when the old and new passwords are equal after trimming; focus
                        // goes back to the old-password field.
                        ToastUtils2.showToastMessageShort("\u65b0\u5bc6\u7801\u4e0d\u80fd\u548c\u65e7\u5bc6\u7801\u4e00\u6837");
                        et_old_password.setFocusable(true);
                    }
                }

                break;

            case R.id.iv_old_password_visible:
                togglePasswordVisibility(iv_old_password_visible, et_old_password);
                break;

            case R.id.iv_new_password_visible:
                togglePasswordVisibility(iv_new_password_visible, et_new_password);
                break;

            case R.id.tv_forget_password:

                // The reset code goes to the email saved in UserPrefs. If none is saved, a tip
                // dialog appears and no request is sent.
                String email = UserPrefs.getInstance(this).getEmail();
                if (TextUtils.isEmpty(email)){
                    AppUtil.showMessageDialog(this, null,  getString(R.string.S0360), null);
                    return;
                }

                presenter.sendCode(email);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        // The protobuf reply is converted to JSON and then into NetworkResult, so success is read
        // the same way for both URLs.
        NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);

        // Non-success replies get no handling here for either URL, and the screen stays open.
        if (url.equals(UrlConstants.modifyPwdUrl)) {
            if (networkResult.isSuccess()) {
                ToastUtils2.showToastResSuccess(R.string.S0204);
                finish();
            }
        } else if (url.equals(UrlConstants.sendCodeUrl)) {
            if (networkResult.isSuccess()) {
                ToastUtils2.showDialogMessage(getString(R.string.S0224));

                // A successful code request opens ResetPasswordActivity, and finish removes this
                // screen from the back stack.
                startActivity(new Intent(this, ResetPasswordActivity.class));
                finish();
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0167));
    }
}
