/*
 * Lets the user pay for an existing mall order with Alipay or WeChat Pay and controls how the
 * screen may be left. Order data arrives as Intent extras in onInitData, the two payment rows set
 * payType, and the confirm button sends orderSn, payType and whatPay through OrderRequest. The
 * server reply comes back in onProtoResponse, which either hands signed fields to the WeChat SDK
 * or runs Alipay's PayTask on a worker thread and posts its result to payHandler on the main
 * thread. Every exit goes through showExitDialog, whose text depends on how much of
 * payExpirationTime is left.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AliPayResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.PayResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.OrderRequest;
import app.config.UrlConstants;
import app.util.JsonUtil;
import org.greenrobot.eventbus.EventBus;
import app.titlebar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class MallOrderPayActivity extends AppActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView totalMoney;
    public RelativeLayout alipayLayout;
    public ImageView alipayChecked;
    public RelativeLayout wechatLayout;
    public ImageView wechatChecked;
    public TextView confirmButton;
    public int goodsDetailId;//商品详情id
    public int orderId;
    public String orderSn;//订单号
    public String payAmount;//支付金额
    public String createTime;//订单创建时间戳 单位：毫秒
    public int payExpirationTime;//支付有效时间 单位：秒
    public int whatPay;
    /**
     * Read only in payHandler after status "6001": 1 and 2 open the order list at different
     * indexes, 3 opens the shop order detail, and any other value only finishes.
     */
    public int type;

    public OrderRequest payPresenter;
    /**
     * 2 while the Alipay row is selected, 1 for WeChat. It is copied into sentPayType when the
     * request is sent, and the reply branch follows that copy.
     */
    public int payType;
    private int sentPayType;
    public IWXAPI wxApi;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_order_pay;
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        goodsDetailId = getIntent().getIntExtra("goods_detail_id", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        orderSn = getIntent().getStringExtra("orderSn");
        payAmount = getIntent().getStringExtra("payAmount");
        createTime = getIntent().getStringExtra("createTime");
        payExpirationTime = getIntent().getIntExtra("payExpirationTime", 0);
        whatPay = getIntent().getIntExtra("whatPay", 0);
        type = getIntent().getIntExtra("type", 0);

        Log.i("MallOrderPayActivity", "orderSn=" + orderSn);
        Log.i("MallOrderPayActivity", "payAmount=" + payAmount);
        Log.i("MallOrderPayActivity", "createTime=" + createTime);
        Log.i("MallOrderPayActivity", "payExpirationTime=" + payExpirationTime);
        Log.i("MallOrderPayActivity", "whatPay=" + whatPay);

        payPresenter = new OrderRequest(this, this);

        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Registers the app with the WeChat API before any sendReq call in launchWechatPay.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        totalMoney.setText(payAmount);
        // Alipay is preselected, matching payType 2 set below so the icons and the stored choice
        // agree.
        alipayChecked.setSelected(true);
        wechatChecked.setSelected(false);
        payType = 2;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        backButton = findViewById(R.id.pay_back);
        totalMoney = findViewById(R.id.pay_total_money);
        alipayLayout = findViewById(R.id.pay_alipay_layout);
        alipayChecked = findViewById(R.id.pay_alipay_checked);
        wechatLayout = findViewById(R.id.pay_wechat_layout);
        wechatChecked = findViewById(R.id.pay_wechat_checked);
        confirmButton = findViewById(R.id.pay_confirm);

        backButton.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_back) {
            showExitDialog();
        } else if (id == R.id.pay_alipay_layout) {
            alipayChecked.setSelected(true);
            wechatChecked.setSelected(false);
            payType = 2;
        } else if (id == R.id.pay_wechat_layout) {
            alipayChecked.setSelected(false);
            wechatChecked.setSelected(true);
            payType = 1;
        } else if (id == R.id.pay_confirm) {
            // When shouldAcceptClick200 returns false, no pay request is sent for this click.
            if (!AppUtil.shouldAcceptClick200())
                return;
            sentPayType = payType;
            payPresenter.pay(orderSn, payType, whatPay);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not closed directly; leaving
        // happens only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showExitDialog() {
        // createTime must be a decimal millisecond string; null or other text makes Long.valueOf
        // throw NumberFormatException.
        long createTimeStamp = Long.valueOf(createTime);
        // Elapsed whole seconds since the order was created, truncated toward zero.
        int intervalTime = (int) ((System.currentTimeMillis() - createTimeStamp) / 1000);
        // Once elapsed time passes payExpirationTime, no countdown is shown and confirming opens
        // the order list at index 0.
        if (intervalTime > payExpirationTime) {
            DialogBean dialogBean = new DialogBean()
                    .setContentText(getString(R.string.mall_sb_045))
                    .setContentTextSize(18)
                    .setNegativeText(getString(R.string.S0480))
                    .setPositiveText(getString(R.string.mall_sb_046))
                    .setPositiveTextColor(getResources().getColor(R.color.color_red));
            AppUtil.showCustomDialog(MallOrderPayActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isReachMax) {
                    // Navigation and finish happen only when the listener reports isReachMax;
                    // otherwise the dialog closes and payment stays open.
                    if (isReachMax) {
                        Log.i("MallOrderPayActivity", "确认离开");
                        PageNavigator.openOrderList(MallOrderPayActivity.this, 0);
                        finish();
                    }
                }
            });
        } else {
            // Remaining seconds are never negative here. Example: created 1000 s ago with
            // payExpirationTime 1800 gives 800, which formats as 13 minutes.
            String time = formatCountdown(payExpirationTime - intervalTime);
            String content = getString(R.string.mall_sb_210) + time + getString(R.string.mall_sb_211);
            DialogBean dialogBean = new DialogBean()
                    .setTitleText(getString(R.string.mall_sb_045))
                    .setTitleTextSize(18)
                    .setContentText(content)
                    .setContentTextSize(14)
                    .setNegativeText(getString(R.string.S0480))
                    .setPositiveText(getString(R.string.mall_sb_046))
                    .setPositiveTextColor(getResources().getColor(R.color.color_red));
            AppUtil.showCustomDialog(MallOrderPayActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isReachMax) {
                    if (isReachMax) {
                        Log.i("MallOrderPayActivity", "确认离开");
                        // Unlike the expired case, leaving an unexpired order opens the order list
                        // at index 1.
                        PageNavigator.openOrderList(MallOrderPayActivity.this, 1);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Splits seconds into days, hours and minutes and drops leftover seconds. Example: 93784 gives
     * day 1, hour 7384/3600 = 2, minute 184/60 = 3, so all three parts are printed.
     */
    public final String formatCountdown(long countdown) {
        long day = countdown / (24 * 60 * 60L);
        long hour = (countdown % (24 * 60 * 60L)) / (60 * 60L);
        long min = ((countdown % (24 * 60 * 60L)) % (60 * 60L)) / 60;

        if (0 < day) {
            return day + getString(R.string.mall_sb_206) +
                    hour + getString(R.string.mall_sb_207) +
                    min + getString(R.string.mall_sb_208);
        } else if (0 < hour) {
            return hour + getString(R.string.mall_sb_207) +
                    min + getString(R.string.mall_sb_208);
        } else {
            // Under an hour only minutes appear, so 0 to 59 seconds shows as 0 minutes.
            return min + getString(R.string.mall_sb_208);
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage data) {
        super.onProtoResponse(url, data);
        // Only the pay URL reply is handled here; a result whose isSuccess is false is ignored and
        // the screen stays open.
        if (url.equals(UrlConstants.payUrl)) {
            // Turns the protobuf message into PayResult by serialising it to JSON and parsing it
            // back.
            PayResult result = JsonUtil.fromJson(JsonUtil.toJson(data), PayResult.class);
            if (result.isSuccess()) {
                if (sentPayType == 1) {//微信支付
                    // The WeChat outcome is delivered outside this activity, so order id, goods id
                    // and amount are saved to UserPrefs before the SDK is launched.
                    UserPrefs.getInstance(this).setMallOrderId(orderId);
                    UserPrefs.getInstance(this).setMallGoodsId(goodsDetailId);
                    UserPrefs.getInstance(this).setMallGoodsPayAmount(payAmount);

                    launchWechatPay(result.getData());
                } else {//支付宝支付
                    // orderInfo is stored in a field for alipayRunnable to read; Thread.start
                    // makes the write visible to the new thread.
                    orderInfo = result.getData().getBody();
                    new Thread(alipayRunnable).start();
                }
            }
        }
    }

    /**
     * 调起微信支付
     */
    public final void launchWechatPay(PayResult.PayBean bean) {
        // Copies the server-signed partner, prepay, nonce, timestamp and sign values into the
        // request; packageValue is fixed, and extData carries orderSn back with the WeChat result.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = bean.getPartnerid();
        payReq.prepayId = bean.getPrepayid();
        payReq.nonceStr = bean.getNoncestr();
        payReq.timeStamp = bean.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = bean.getSign();
        payReq.extData = orderSn;
        wxApi.sendReq(payReq);
    }

    public String orderInfo;

    /**
     * 调起支付宝支付
     */
    public Runnable alipayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(MallOrderPayActivity.this);
            // payV2 blocks until the payment flow ends and returns its result map, which is why
            // this runs on a separate thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i(tag, "orderInfo--" + orderInfo);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }
    };

    /**
     * Created during field initialisation on the main thread, so the Handler is bound to its
     * Looper and handleMessage runs on the UI thread where navigation and finish are allowed.
     */
    public Handler payHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            if (map != null) {
                AliPayResult result = new AliPayResult(map);
                Log.i(tag, "Status=" + result.getResultStatus());
                Log.i(tag, result.toString());
                Log.i(tag, "handleMessage()  orderSn--" + orderSn);
                // Status "9000" opens the success screen and posts the refresh event; status
                // "6001" navigates by type; every non-null map, whatever its status, ends with
                // finish below.
                if (result.getResultStatus().equals("9000")) {
                    PageNavigator.openMallPaySuccess(MallOrderPayActivity.this, payAmount, goodsDetailId, orderId);
                    EventBus.getDefault().post("refresh_my_order_pay_success");
                }

                if (result.getResultStatus().equals("6001")) {
                    if (type == 1) {
                        PageNavigator.openOrderList(MallOrderPayActivity.this, 1);
                    } else if (type == 2) {
                        PageNavigator.openOrderList(MallOrderPayActivity.this, 0);
                    } else if (type == 3) {
                        PageNavigator.openMallMyShopOrderInfoDetail(MallOrderPayActivity.this, orderId);
                    }
                }
                finish();
            }
            return false;
        }
    });

    @Override
    public void attachPopup(TitleBar title) {
        title.setTitle(getString(R.string.S0473));
        // Hiding the title bar's back button leaves pay_back and the hardware back key as the only
        // exits, both routed through showExitDialog.
        title.clearLeftIcon();
    }
}
