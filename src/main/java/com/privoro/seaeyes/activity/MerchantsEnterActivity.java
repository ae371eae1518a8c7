/*
 * Lets a user apply to become a merchant: a check icon must be toggled on to accept the terms
 * before the enter button sends the request through UserApiClient. The reply arrives later in
 * onProtoResponse, which handles only the become-merchant action, converts the reply to
 * NetworkResult and opens the user's shop on success. initViewListeners finds the views and wires
 * the clicks. onInitData, which uses bannerView, then picks the banner by language and creates the
 * client.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

public class MerchantsEnterActivity extends AppActivity implements View.OnClickListener{
    private ImageView bannerView;
    private ImageView backButton;
    private ImageView checkIcon;
    private TextView agreementText;
    private TextView enterButton;

    /**
     * Starts false on every launch; each tap on the check icon flips it, and the icon's selected
     * state mirrors it.
     */
    private boolean agreed = false;


    private UserApiClient presenter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_me_back:
                finish();
                break;
            case R.id.iv_me_check:
                 agreed = !agreed;
                 checkIcon.setSelected(agreed);
                 break;
            case R.id.tv_enter:
                // Without agreement only a prompt shows, and no request is sent.
                if (!agreed) {
                    ToastUtils2.showInfoDialog(getString(R.string.label_me_select_agreement));
                    return;
                }
                // presenter is created in onInitData, and the result comes back through
                // onProtoResponse.
                presenter.becomeMerchant();
                break;
            case R.id.tv_me_agreement:
                // Opens the registration terms page; this does not change agreed.
                PageNavigator.openMerchantRegistration(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_merchants_enter;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (AppUtil.isEnglishLocale()) {
            bannerView.setImageResource(R.mipmap.banner_merchants_enter_en);
        } else {
            bannerView.setImageResource(R.mipmap.banner_merchants_enter);
        }
        presenter = new UserApiClient(this, this);
    }


    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        applyStatusBarTo(this);
        bannerView = findViewById(R.id.iv_merchants_enter_banner);
        backButton = findViewById(R.id.iv_me_back);
        checkIcon = findViewById(R.id.iv_me_check);
        agreementText = findViewById(R.id.tv_me_agreement);
        enterButton = findViewById(R.id.tv_enter);
        backButton.setOnClickListener(this);
        checkIcon.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        // The built-in title bar is hidden, and the layout's own back icon calls finish instead.
        titleBar.setVisible(false);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Other responses delivered to this activity are left to the base class.
        if (url.equals(UrlConstants.becomeMerchantUrl)) {
            // Round-trips through JSON to map the proto message onto NetworkResult.
            NetworkResult result =
                    JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            // On failure nothing further happens here, and the user stays on this screen.
            if (result.isSuccess()) {
                Log.i("000isMerchant:", "成功成为商家");
                PageNavigator.openMyShop(this, UserPrefs.getInstance(this).getUserId(), "我的");
            }
        }
    }
}
