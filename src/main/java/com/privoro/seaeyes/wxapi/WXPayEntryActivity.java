/*
 * Receives WeChat Pay results. initViewListeners creates the API handle and passes the launching
 * intent to it, and onNewIntent passes later intents the same way, so the SDK calls back onResp.
 * onResp polls every 300 ms until onResume has set resumed, then routes by the response code and
 * closes this screen plus the pay and order-detail screens. handlePayResult reads the mall order
 * id, amount and goods id from user preferences.
 */
package com.privoro.seaeyes.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MallMyShopOrderInfoDetailActivity;
import com.privoro.seaeyes.activity.MallOrderPayActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConstants;

import app.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import app.titlebar.TitleBar;

public class WXPayEntryActivity extends AppActivity implements IWXAPIEventHandler {

    public final String tag = getClass().getSimpleName();
    /**
     * 是否进入过最前台
     */
    public boolean resumed = false;

    /**
     * Set in initViewListeners; onNewIntent depends on it already being set.
     */
    public IWXAPI api;
    public Handler handler = new Handler();
    /**
     * Filled from PayResp.extData just before handlePayResult; an empty value makes the success
     * case do nothing.
     */
    public String orderSn;


    @Override
    public Object getContentLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // This screen has no @Subscribe method, which EventBus refuses (as AppActivity's own registration does).
        try { EventBus.getDefault().register(this); } catch (org.greenrobot.eventbus.EventBusException ignored) { }
        api = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WECHAT_APP_ID");
        // The SDK dispatches the intent back to onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent, not the one that first launched the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(final BaseResp baseResp) {
        Log.i("微信支付结果回调", "成功");

        // Waits for onResume; for example, if onResume comes 500 ms after this call, the check at
        // 300 ms fails and reposts, and the check at 600 ms proceeds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (resumed) {
                    // The cast assumes every response routed here is a payment response.
                    PayResp payResp = (PayResp) baseResp;
                    orderSn = payResp.extData; //商品订单的订单号
                    Log.i(tag, "onResp()  orderSn--" + orderSn);
                    handlePayResult(baseResp.errCode);
                    handler.removeCallbacks(this);
                    // The screen closes whatever the result code, after handlePayResult has opened
                    // any next page.
                    finish();
                    ActivityStack.getInstance().finishActivity(MallOrderPayActivity.class);
                    ActivityStack.getInstance().finishActivity(MallMyShopOrderInfoDetailActivity.class);
                } else {
                    // 尚未回到前台，稍后再检查
                    handler.postDelayed(this, 300);
                }
            }
        }, 300);
    }

    /**
     * 处理支付结果回调
     * 0--成功
     * -2--取消支付
     */
    public final void handlePayResult(final int errCode) {

        // Cleared for every result code, including ignored ones.
        AppConstants.cropEnabledFlag = false;
        int orderId = UserPrefs.getInstance(this).getMallOrderId();
        switch (errCode) {
            // On success, opens the pay-success page and posts a refresh event, unless no order
            // number came back.
            case 0:
                if (TextUtils.isEmpty(orderSn)) {
                    return;
                }
                PageNavigator.openMallPaySuccess(this, UserPrefs.getInstance(this).getMallGoodsPayAmount(),
                        UserPrefs.getInstance(this).getMallGoodsId(), orderId);
                EventBus.getDefault().post("refresh_my_order_pay_success");
                break;
            // A cancelled payment opens that order's detail page instead.
            case -2:
                PageNavigator.openMallMyShopOrderInfoDetail(this, orderId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Never reset to false, so later checks pass at once.
        resumed = true;
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0489));
    }

}
