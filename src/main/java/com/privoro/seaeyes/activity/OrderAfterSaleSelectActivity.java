/*
 * Offers four after-sale choices for one order and forwards each to another screen. The order id,
 * the paid amount and a chat message bean come from the launching intent in onInitData. That
 * method also attaches the click listener to rows that initViewListeners must already have found.
 * The first two rows open the same apply screen with different label strings, the third opens
 * customer service with the chat bean, and the fourth opens the return rules. A successful
 * customer-phone response opens a call dialog.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;

import app.config.UrlConstants;
import app.util.JsonUtil;
import app.account.CommerceApi;
import app.titlebar.TitleBar;

public class OrderAfterSaleSelectActivity extends AppActivity implements View.OnClickListener {

    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;

    /**
     * Defaults to 0 when the intent carries no orderId, and is passed unchanged to the apply
     * screen.
     */
    public int orderId;
    /**
     * Null when the intent has no payAmount extra; it is forwarded as is.
     */
    public String payAmount;

    public CommerceApi orderSelectPresenter;
    public ChatCustomMessageBean chatMessage;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_order_after_sale_select;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        optionLayout1.setOnClickListener(this);
        optionLayout2.setOnClickListener(this);
        optionLayout3.setOnClickListener(this);
        optionLayout4.setOnClickListener(this);

        orderId = getIntent().getIntExtra("orderId", 0);
        payAmount = getIntent().getStringExtra("payAmount");
        chatMessage = (ChatCustomMessageBean) getIntent().getSerializableExtra("chatCustomMessageBean");
    }


    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        optionLayout1 = (RelativeLayout) findViewById(R.id.rl_after_sale_select_1);
        optionLayout2 = (RelativeLayout) findViewById(R.id.rl_after_sale_select_2);
        optionLayout3 = (RelativeLayout) findViewById(R.id.rl_after_sale_select_3);
        optionLayout4 = (RelativeLayout) findViewById(R.id.rl_after_sale_select_4);

        orderSelectPresenter = new CommerceApi(this, this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked row's id; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.rl_after_sale_select_1:
                PageNavigator.openOrderAfterSaleApply(this, getString(R.string.mall_sb_149), orderId, payAmount);
                break;
            case R.id.rl_after_sale_select_2:
                PageNavigator.openOrderAfterSaleApply(this, getString(R.string.mall_sb_147), orderId, payAmount);
                break;
            case R.id.rl_after_sale_select_3:
                PageNavigator.openMallService(this, chatMessage);
                break;
            case R.id.rl_after_sale_select_4:
                PageNavigator.openReturnGoodsFreightRule(this);
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage data) {
        super.onProtoResponse(url, data);
        if (url.equals(UrlConstants.findCustomerPhoneUrl)) {
            // Converts the protobuf message to JSON and parses it back as
            // MallFindCustomerPhoneResult, so the JSON field names must match that bean.
            MallFindCustomerPhoneResult entity = JsonUtil.fromJson(JsonUtil.toJson(data), MallFindCustomerPhoneResult.class);
            // When the result is not a success, nothing is shown.
            if (entity.isSuccess()) {
                AppUtil.showCallPhoneDialog(this, entity.getData().getPhone());
            }
        }
    }

    @Override
    public void attachPopup(TitleBar navBar) {
        navBar.setTitle(getString(R.string.mall_sb_144));
    }

}
