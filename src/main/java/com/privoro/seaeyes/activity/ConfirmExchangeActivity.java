/*
 * Confirms an exchange of a points-priced item: it shows the item, its point total and a delivery
 * address, then submits the exchange. onInitData wires the clicks, asks for the user's address
 * list and fills the item views from the intent extras. onProtoResponse shows the first returned
 * address or the empty-address prompt, and after a successful exchange opens the success screen
 * and finishes. orderId from loadIntentData and addressId from showAddress are the two values sent
 * on submit. exchangeButton is enabled only while an address is shown and no submit is waiting for
 * its reply.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.AddressResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.JsonUtil;

public class ConfirmExchangeActivity extends AppActivity implements View.OnClickListener {
    protected UserApiClient presenter;
    protected RelativeLayout addressLayout;
    protected TextView totalScoreText;
    protected TextView totalScoreText2;
    protected TextView consigneeText;
    protected TextView phoneText;
    protected TextView addressText;
    protected TextView emptyAddressText;
    protected SimpleDraweeView goodsImage;
    protected TextView goodsNameText;
    protected TextView scoreText;
    protected TextView freightText;
    protected TextView exchangeButton;
    protected TextView defaultTag;
    /**
     * Read from the "id" extra and sent unchanged with the exchange request.
     */
    protected String orderId;
    /**
     * Set only by showAddress, so it stays 0 until an address has been shown.
     */
    protected int addressId;


    @Override
    public Object getContentLayout() {
        return R.layout.activity_confirm_exchange;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        // All three clickable views go through onClick, which switches on the view id.
        addressLayout.setOnClickListener(this);
        emptyAddressText.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        presenter = new UserApiClient(this, this);
        // The address request and the intent data are independent. The address arrives later in
        // onProtoResponse.
        presenter.getAddressInfo();
        loadIntentData();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // The lookups use the activity's findViewById, not the passed view, so they need the
        // content view to be in place already.
        totalScoreText = (TextView) findViewById(R.id.tv_total_score);
        totalScoreText2 = (TextView) findViewById(R.id.tv_total_score2);
        consigneeText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        addressText = (TextView) findViewById(R.id.tv_address);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name);
        defaultTag = (TextView) findViewById(R.id.tv_default);
        goodsImage = (SimpleDraweeView) findViewById(R.id.simpleDraweeView);
        emptyAddressText = (TextView) findViewById(R.id.tv_empty_address);
        exchangeButton = (TextView) findViewById(R.id.tv_exchange);
        scoreText = (TextView) findViewById(R.id.tv_score);
        freightText = (TextView) findViewById(R.id.tv_freight);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result leaves the shown address and the button state as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        Log.i(tag, "test0523---resultCode=" + resultCode);
        // Request code 0 expects an AddressBean in the "address" extra and shows it directly. Any
        // other code, such as the 1 used by the empty-address link, fetches the list from the
        // server again. A code 0 result without that extra changes nothing.
        if (requestCode == 0) {
            Log.i(tag, "test0523---00");
            AddressBean addressBean = (AddressBean) intent.getSerializableExtra("address");
            if (addressBean != null) {
                showAddress(addressBean);
                emptyAddressText.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                exchangeButton.setEnabled(true);
            }
        } else {
            Log.i(tag, "test0523---11");
            presenter.getAddressInfo();
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks that AppUtil.isClickAllowed rejects are dropped before any action runs.
        if (!AppUtil.shouldAcceptClick1000()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_exchange:
                presenter.exchangeCommodity(orderId, addressId);
                // The button stays disabled until the exchange reply re-enables it, so a second
                // submit can't be sent while one is pending.
                exchangeButton.setEnabled(false);
                break;
            case R.id.rl_address:
                PageNavigator.openAddressListForOrder(this, false);
                break;
            case R.id.tv_empty_address:
                // Code 1 sends the result to the else branch of onActivityResult, which reloads
                // the addresses instead of reading an extra.
                PageNavigator.openAddAddressForResult(this, 1);
                break;
        }
    }

    /**
     * Fills the address views and records addressId for the next submit. The phone is shown as
     * "+<area code> <mobile>", so area code 1 and mobile 5550100 give "+1 5550100".
     */
    private void showAddress(AddressBean addressBean) {
        addressText.setText(formatAddress(addressBean));
        consigneeText.setText(addressBean.getConsignee());
        // The default tag is shown only when this address is marked as the default.
        defaultTag.setVisibility(addressBean.isDefault() ? View.VISIBLE : View.GONE);
        CharSequence text = "+" + addressBean.getMobileAreaCode() + " " + addressBean.getMobile();
        phoneText.setText(text);
        addressId = addressBean.getId();
    }

    private void loadIntentData() {
        orderId = getIntent().getStringExtra("id");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        String productName = getIntent().getStringExtra("productName");
        // When the extra is missing, scorePrice is 0, so the totals show 0 points.
        int scorePrice = getIntent().getIntExtra("scorePrice", 0);
        String freight = getIntent().getStringExtra("freight");

        // Each total view gets its own span object built from the same score.
        totalScoreText.setText(buildScoreSpan(scorePrice));
        totalScoreText2.setText(buildScoreSpan(scorePrice));
        goodsNameText.setText(productName);
        goodsImage.setImageURI(AppUtil.toFullUrl(imgUrl));
        scoreText.setText(String.format(getResources().getString(R.string.label_score_number), "" + scorePrice));
        // The freight view always shows a fixed ¥0 amount.
        freightText.setText("¥" + 0);
    }

    private CharSequence buildScoreSpan(int score) {
        // Builds the label, the score in sans-serif-medium, a space, then the points label, with
        // both labels bold at 16sp. The two branches differ only in the colour resource:
        // text_deep_color when isChangeSkin is true, and text_deep_color_skin otherwise.
        if (UserPrefs.getInstance(this).isChangeSkin()) {
            int px = DensityUtil.sp2px(this, 16);
            String str = getResources().getString(R.string.label_total);
            SpanUtils utils=new SpanUtils();
            utils.append(str)
                    .setBold()
                    .setFontSize(px)
                    .setForegroundColor(getResources().getColor(R.color.text_deep_color))
                    .append(String.valueOf(score))
                    .setFontFamily("sans-serif-medium")
                    .append(" ")
                    .append(getResources().getString(R.string.label_points))
                    .setBold()
                    .setFontSize(px);
            return utils.create();
        } else {
            int px = DensityUtil.sp2px(this, 16);
            String str = getResources().getString(R.string.label_total);
            SpanUtils utils=new SpanUtils();
             utils.append(str)
                    .setBold()
                    .setFontSize(px)
                    .setForegroundColor(getResources().getColor(R.color.text_deep_color_skin))
                    .append(String.valueOf(score))
                    .setFontFamily("sans-serif-medium")
                    .append(" ")
                    .append(getResources().getString(R.string.label_points))
                    .setBold()
                    .setFontSize(px);
            return utils.create();
        }
    }

    private String formatAddress(AddressBean addressBean) {
        // Joins province, city and area, each followed by a space only when it is non-empty, then
        // the street address. For example, "Guangdong", "Shenzhen", "Nanshan", "Road 1" gives
        // "Guangdong Shenzhen Nanshan Road 1".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(addressBean.getProvinceName())) {
            sb.append(addressBean.getProvinceName()).append(" ");
        }
        if (!TextUtils.isEmpty(addressBean.getCityName())) {
            String cityName = addressBean.getCityName();
            // A city equal to any of these three literal values is left out, while province and
            // area are still added.
            if (!cityName.equals("市辖区") && !cityName.equals("市") && !cityName.equals("县")) {
                sb.append(addressBean.getCityName()).append(" ");
            }
        }
        if (!TextUtils.isEmpty(addressBean.getAreaName())) {
            sb.append(addressBean.getAreaName()).append(" ");
        }
        sb.append(addressBean.getAddress());
        return sb.toString();
    }


    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        if (url.equals(UrlConstants.addressInfoUrl)) {
            AddressResult addressResult = JsonUtil.fromJson(JsonUtil.toJson(result), AddressResult.class);
            // A failed address reply changes no views, so the button keeps whatever state it
            // already had.
            if (addressResult.isSuccess()) {
                List<AddressBean> list = addressResult.getData().getAddress();
                // With no saved address, the prompt replaces the address block and submitting is
                // blocked until one is added.
                if (list.size() == 0) {
                    emptyAddressText.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.GONE);
                    exchangeButton.setEnabled(false);
                } else {
                    emptyAddressText.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                    // The first entry in the list is shown, and the default tag reflects only that
                    // entry's own flag.
                    showAddress(list.get(0));
                    exchangeButton.setEnabled(true);
                }
            }
        } else if (url.equals(UrlConstants.exchangeCommodityUrl)) {
            ProtoDataResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(result), ProtoDataResult.class);
            // On success the success screen gets the order id returned by the server, and this
            // screen finishes.
            if (resultBean.isSuccess()) {
                PageNavigator.openExchangeSuccess(this, resultBean.getData().getOrderId());
                finish();
            }
            // This runs after both success and failure, so a failed exchange can be submitted
            // again.
            exchangeButton.setEnabled(true);
        }
    }

    @Override
    public void attachPopup(TitleBar popup) {
        popup.setTitle(getResources().getString(R.string.label_confirm_exchange));
    }

}
