/*
 * Shows the stored email and its verification state, and routes the user either to verify it or to
 * change it. onResume reloads the email and status from UserPrefs on each return, so the view
 * reflects changes made on the screens it opens. It stores both values in fields that onClick
 * reads. A status of "1" counts as verified, and any other non-empty status shows the change
 * button, plus the verify option and description when an email is stored.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.StringUtils2;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

import app.titlebar.TitleBar;

public class EmailVerificationOrChangeActivity extends AppActivity implements View.OnClickListener {

    public TextView tvEmail, tvDesc, tvVerifyEmail, tvChangeEmail;
    public String email;
    /**
     * Email status string from UserPrefs. "1" means verified, and an empty value means the views
     * are left untouched.
     */
    public String verifyState;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_email_verification;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        tvVerifyEmail.setOnClickListener(this);
        tvChangeEmail.setOnClickListener(this);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        tvEmail = findViewById(R.id.tv_email);
        tvDesc = findViewById(R.id.tv_desc2);
        tvVerifyEmail = findViewById(R.id.tv_verify_email);
        tvChangeEmail = findViewById(R.id.tv_change_email);
        setAutoRegisterNetwork(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify_email:
                // 邮箱未验证时进入验证流程
                if (!verifyState.equals("1")) {
                    // Passes mode 2 and the current email to the code screen. When the status is
                    // "1" this button does nothing.
                    PageNavigator.openChangeEmailVerify(this, 2, email);
                }
                break;
            case R.id.tv_change_email:
                // 更换邮箱 未验证的邮箱需要先进入页面填写密码
                if (verifyState.equals("1")) {
                    // A verified email goes straight to the code screen in mode 0 instead of the
                    // password step.
                    PageNavigator.openChangeEmailVerify(this, 0, email);
                } else {
                    openActivity(ChangeEmailNotVerificationInputPasswordVerifyActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null) {
            // 先判断邮箱状态 再根据邮箱填写状态设置文案
            email = UserPrefs.getInstance(this).getEmail();
            verifyState = UserPrefs.getInstance(this).getEmailStatus();
            // With no status stored, all views keep their layout defaults.
            if (StringUtils2.isEmpty(verifyState)) return;
            if (verifyState.equals("1")) {
                // The email text is only filled in when one is stored. An empty email leaves the
                // text and these visibilities unchanged.
                if (!TextUtils.isEmpty(email)) {
                    tvEmail.setText(email);
                    tvDesc.setVisibility(View.INVISIBLE);
                    tvVerifyEmail.setVisibility(View.GONE);
                }
            } else {
                tvChangeEmail.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(email)) {
                    tvEmail.setText(email);
                    tvDesc.setVisibility(View.VISIBLE);
                    tvVerifyEmail.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0148));
    }
}
