/*
 * Shows the account logoff screen. Its logoff button opens a confirm dialog: confirm calls
 * presenter.logoff, and the other button calls cancelLogoff with the user id and token stored in
 * UserPrefs. When the logoff response succeeds, stored user data is cleared and the main screen is
 * opened with the back stack cleared.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.AppUtil;

import app.titlebar.TitleBar;

import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import app.api.UserRequests;
import app.config.ApiUrls;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import app.util.JsonUtil;

public class LogoutActivity extends AppActivity {
    @Override
    public void attachPopup(TitleBar toolbar) {
        toolbar.setTitle(getResources().getString(R.string.S0542));
    }

    @Override
    public void initViewListeners(View savedInstanceState) {
        super.initViewListeners(savedInstanceState);
        // The presenter is created at view setup; the dialog callback reaches it through the
        // static getPresenter.
        presenter = new UserRequests(this, this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_logout;
    }

    public static UserRequests getPresenter(LogoutActivity activity) {
        return activity.presenter;
    }

    public UserRequests presenter;

    @OnClick({R.id.tv_cancel, R.id.tv_log_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_log_off:
                showLogoffDialog();
                break;
        }
    }

    public DoubleButtonDialog logoutDialog;

    private void showLogoffDialog() {
        DialogBean dialogBean = new DialogBean()
                .setTitleText(getResources().getString(R.string.S0542))
                .setContentText(getResources().getString(R.string.S0545))
                .setNegativeText(getResources().getString(R.string.S0042))
                .setPositiveText(getResources().getString(R.string.S0544))
                .setPositiveTextColor(getResources().getColor(R.color.red));

        AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                // Any press that is not confirm sends cancelLogoff using the session saved in
                // UserPrefs.
                if (confirm) {
                    getPresenter(LogoutActivity.this).logoff();
                } else {
                    String userId = UserPrefs.getInstance(LogoutActivity.this).getUserId();
                    String token = UserPrefs.getInstance(LogoutActivity.this).getToken();
                    getPresenter(LogoutActivity.this).cancelLogoff(userId, token);
                }
            }
        });

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage msg) {
        super.onProtoResponse(url, msg);
        // Only the logoff URL is handled here; a failed result leaves the screen as it is.
        if (url.equals(ApiUrls.logoffUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(msg), NetworkResult.class);
            if (networkResult.isSuccess()) {
                if (logoutDialog != null && logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                }
                // Stored user data is cleared before the main screen is opened.
                UserPrefs.getInstance(LogoutActivity.this).logoutAndClearUserData();
                PageNavigator.openMainClearTop(this);
            }
        }
    }
}
