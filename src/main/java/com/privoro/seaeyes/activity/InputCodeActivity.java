/*
 * Handles the code-entry step of binding or changing the account's phone number. A completed code
 * is first checked with verifySmsCode. On success, the phone stored in UserPrefs decides the next
 * call: bindMobile when none is stored, updateUserMobile when it differs, or straight back to the
 * bind-number screen when it matches. A successful bind or update saves the number locally, closes
 * this screen and BindPhoneNumberActivity, and reopens the bind-number screen. The resend control
 * is locked for 60 seconds by countdownHandler and countdownTask.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MobileModel;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.VerificationCodeView;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.activity.ActivityStack;
import app.titlebar.TitleBar;

/**
 *    desc   : 手机换绑——输入验证码
 *
 */
public class InputCodeActivity extends AppActivity implements View.OnClickListener {

    private VerificationCodeView codeView;
    private TextView reloadView;
    private TextView phoneText;
    /**
     * Read from the "item" extra; completing the code and tapping resend both do nothing while it
     * is null.
     */
    private MobileModel mobileModel;
    private UserApiClient presenter;
    private Handler countdownHandler = new Handler();
    /**
     * startCountdown resets it to 60, and countdownTask counts it down to 1.
     */
    private int countdown = 60; // 60秒倒计时


    @Override
    public Object getContentLayout() {
        return R.layout.activity_input_code;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);

        if (getIntent().getExtras() != null) {
            mobileModel = (MobileModel) getIntent().getExtras().getSerializable("item");
        }
        if (mobileModel != null) {
            String areaCode = mobileModel.getAreaCode();
            String mobile = mobileModel.getMobile();
            phoneText.setText("+" + areaCode + " " + mobile);
        }

        // reloadView is the only view given this listener, so onClick does not check the view id.
        reloadView.setOnClickListener(this);

        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                if (mobileModel != null) {
                    mobileModel.setCode(content);
                    //  1、验证验证码是否正确
                    presenter.verifySmsCode(mobileModel.getMobile(), mobileModel.getCode());

                    //  2、更换手机接口
                    //  3、直接绑定手机
                }
            }

            @Override
            public void onTextChange(View view, String content) {
            }
        });

        //启动倒计时
        codeView.post(new Runnable() {
            @Override
            public void run() {
                // Starts the lock on entry without sending an SMS. Posting through codeView defers
                // it until the view is attached.
                startCountdown();
            }
        });
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        codeView = findViewById(R.id.verification_code);
        phoneText = findViewById(R.id.tv_phone);
        reloadView = findViewById(R.id.tv_reload);

        presenter = new UserApiClient(this, this);
    }

    @Override
    public void onClick(View view) {
        // Any click means resend; the countdown restarts only on a successful sendSmsUrl reply.
        if (presenter != null && mobileModel != null) {
            presenter.sendSms(mobileModel.getMobile(), mobileModel.getAreaCode(), mobileModel.getAreaCountry());
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);

        // Every reply is parsed as a NetworkResult once, before the URL branches, so all branches
        // read the same success flag.
        NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);

        // A new binding and a changed number share the same follow-up.
        if (url.equals(UrlConstants.updateUserInfoUrl) || url.equals(UrlConstants.bindUrl)) {
            if (result.isSuccess()) {
                saveAccountInfo();
                ActivityStack.getInstance().finishActivities(InputCodeActivity.class);
                ActivityStack.getInstance().finishActivities(BindPhoneNumberActivity.class);
                // Both screens are closed first, so the bind-number screen reopens fresh and shows
                // the number just saved.
                PageNavigator.openBindPhoneNumber(InputCodeActivity.this);
                ToastUtils2.showInfoDialog(getString(R.string.S0168));
            }

        } else if (url.equals(UrlConstants.verifySmsCodeUrl)) {
            if (result.isSuccess()) {   //校验验证码接口

                String oldPhone = UserPrefs.getInstance(this).getPhone();
                // An empty or null stored phone means no number has been bound yet.
                if (TextUtils.isEmpty(oldPhone)) {       // 未绑定过手机号
                    LogUtil.log(InputCodeActivity.this, "test0415---showResultView() url=" + url + " 11");
                    presenter.bindMobile(mobileModel);

                } else {
                    // Only the mobile digits are compared. The same digits under another area code
                    // follow the branch below.
                    if (!oldPhone.equals(mobileModel.getMobile())) {  // 已绑定过手机号 但与当前输入的手机号不一致
                        LogUtil.log(InputCodeActivity.this, "test0415---showResultView() url=" + url + " 22");
                        presenter.updateUserMobile(mobileModel); //   更新手机号 接口

                    } else {   // 用户输入的是已绑定的当前手机号
                        LogUtil.log(InputCodeActivity.this, "test0415---showResultView() url=" + url + " c33");
                        // No server call is made here; the bind screen is reopened with the
                        // model's country, area code and number.
                        PageNavigator.openBindPhoneNumberWithArea(InputCodeActivity.this, mobileModel.getAreaCountry(), mobileModel.getAreaCode(), mobileModel.getMobile());
                    }
                }
            }

        } else if (url.equals(UrlConstants.sendSmsUrl)) {
            if (result.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0224));
                // A confirmed resend restarts the full 60-second lock.
                startCountdown();
            }
        }
    }

    /**
     * Called only after a successful bind or update, both of which were sent with the non-null
     * model. The country name is stored as empty.
     */
    private void saveAccountInfo() {
        UserPrefs.getInstance(this).setPhoneBelongCountryCode(mobileModel.getAreaCountry());
        UserPrefs.getInstance(this).setPhoneBelongCountryName("");
        UserPrefs.getInstance(this).setAreaCode(mobileModel.getAreaCode());
        UserPrefs.getInstance(this).setPhone(mobileModel.getMobile());
        UserPrefs.getInstance(this).setBindPhoneNum(true);

        UserPrefs.getInstance(this).printAllData();
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        countdown = 60;
        reloadView.setEnabled(false);
        String text = getResources().getString(R.string.S0400) + " " + countdown;
        reloadView.setText(text);
        // The first tick comes after 1 s; starting again without removing a pending tick leaves
        // both queued.
        countdownHandler.postDelayed(countdownTask, 1000);
    }

    /**
     * 定义倒计时Runnable
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 1) {
                countdown--;
                String text = getResources().getString(R.string.S0400) + " " + countdown;
                reloadView.setText(text);
                reloadView.setEnabled(false);
                countdownHandler.postDelayed(this, 1000);
            } else {
                reloadView.setText(getString(R.string.S0400));
                reloadView.setEnabled(true);
                // Nothing is re-posted in this branch, and removeCallbacks also drops any other
                // queued run of this task.
                countdownHandler.removeCallbacks(this);
            }
        }
    };

    @Override
    public void onDestroy() {
        countdownHandler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // Sets the S0407 title.
        titleBar.setTitle(getString(R.string.S0407));
    }

}
