/*
 * Lets the user pay an existing order with WeChat Pay or Alipay before a countdown runs out.
 * initViewListeners reads orderId, price and the remaining seconds from the intent and creates the
 * request object and the WeChat API. onInitData then shows the price and starts a one-second
 * countdown that asks the server to cancel the order when time is up. Submitting sends the pay
 * request, and onProtoResponse routes each server reply by URL: it starts the WeChat SDK or a
 * background Alipay task, closes the ordering screens after a cancel, or opens the result page.
 * The shared AppConstants.cropEnabledFlag, set on submit, stops onResume from re-querying the
 * order detail.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AliPayResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.OrderDetailResult;
import com.privoro.seaeyes.bean.PayResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConstants;
import app.config.UrlConstants;
import app.activity.ActivityStack;
import app.account.OrderRequest;
import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import java.util.Map;

/**
 * 支付订单
 */
public class PayOrderActivity extends AppActivity {

    @BindView(R.id.iv_wechat_check)
    ImageView mIvWechatCheck;   //微信支付选项
    @BindView(R.id.iv_alipay_check)
    ImageView mIvAlipayCheck;   //支付宝支付选项
    @BindView(R.id.tv_price)
    TextView mTvPrice;          //金额
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;        //倒计时

    //请求接口类
    public OrderRequest orderPresenter;
    //订单编号
    public String orderId;
    //微信支付api
    public IWXAPI wxApi;
    //支付金额
    public String price;
    //1微信、2支付宝
    public int payType = 1;

    //剩余支付秒数
    public int cutDownSeconds;
    //定时器
    public Handler timerHandler = new Handler();
    //支付倒计时
    public Runnable countdownRunnable = new Runnable() {
        // Each tick decrements the count and reposts itself one second later. With 3 seconds left,
        // the screen shows 3 at start, then 2, then 1. The third tick finds 1, shows the expired
        // text and sends one cancel request instead of counting down to 0.
        @Override
        public void run() {
            if (cutDownSeconds > 1) {
                cutDownSeconds--;
                String cutDown = DateHelper.formatCountdown(cutDownSeconds);
                Log.i(tag, "支付剩余时间" + cutDown);
                mTvPayTime.setText(getResources().getString(R.string.S0474) + cutDown);
                timerHandler.postDelayed(countdownRunnable, 1000);
            } else {
                //支付时间到，告知后台取消订单
                mTvPayTime.setText(getString(R.string.S0440));
                Log.i(tag, "开始请求更新订单失效方法");
                orderPresenter.modifyOrderInfo(orderId, "cancel", getString(R.string.S0440));
                timerHandler.removeCallbacks(countdownRunnable);
            }
        }
    };

    //支付宝支付线程需要用到的参数
    public String payInfo;//接口返回的订单数据
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so this runs on a thread started from
     * onProtoResponse. The result map is handed to payResultHandler so that it is read on the main
     * thread.
     */
    public Runnable alipayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(PayOrderActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Log.i(tag, "orderInfo--" + payInfo);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payResultHandler.sendMessage(msg);
        }
    };
    /**
     * Maps the Alipay resultStatus to the code passed to the result page. 6001 gives -2 and 9000
     * gives 0, both with the order id, and any other status gives -3 with an empty order id. A
     * null map opens nothing. Returning false lets Handler's own handleMessage run as well.
     */
    public Handler payResultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Map map = (Map) msg.obj;
            if (map != null) {
                AliPayResult result = new AliPayResult(map);
                Log.i(tag, result.toString());
                Log.i(tag, "handleMessage()  orderId--" + orderId);
                if (result.getResultStatus().equals("6001")) { //用户中途取消支付操作
                    PageNavigator.openWxPayResult(PayOrderActivity.this, -2, orderId);
                } else if (result.getResultStatus().equals("9000")) { //支付成功
                    PageNavigator.openWxPayResult(PayOrderActivity.this, 0, orderId);
                } else {    //支付失败
                    PageNavigator.openWxPayResult(PayOrderActivity.this, -3, "");
                }
            }
            return false;
        }
    });

    /**
     * 金额格式化
     */
    public final CharSequence formatPrice(String price) {
        // A null price shows a plain "0". Otherwise the currency sign is sized to 24 dp converted
        // to pixels, and the price text after it is bold.
        if (price == null) {
            return "0";
        }
        int dp24 = DensityUtil.dp2px(PayOrderActivity.this, 24.0F);
        SpanUtils styledText = new SpanUtils();
        styledText.append("\u00a5").setFontSize(dp24).append(price).setBold();
        return styledText.create();

    }

    /**
     * 启动微信支付sdk
     */
    public final void launchWechatPay(PayResult.PayBean payBean) {
        // Builds the WeChat Pay request from the prepay fields returned in the pay reply.
        // packageValue is the fixed value the WeChat SDK expects for app payment, and extData
        // carries orderId along with the request.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = payBean.getSign();
        req.extData = orderId; // 附带订单编号
        wxApi.sendReq(req);
    }

    /**
     * 退出提示
     */
    public final void confirmExit() {
        DialogBean message = new DialogBean()
                .setTitleText(getString(R.string.S0478))
                .setContentText(getString(R.string.S0479))
                .setPositiveText(getString(R.string.S0480))
                .setNegativeText(getString(R.string.S0481));
        // Only a false button value finishes the activity; a true value leaves the payment screen
        // open with the countdown still running.
        AppUtil.showCustomDialog(PayOrderActivity.this, message, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean button) {
                if (!button) {
                    finish();
                }
            }
        });
    }

    /**
     * 布局文件
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_pay_order;
    }

    /**
     * 数据初始化
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        //选择微信支付
        mIvWechatCheck.setSelected(true);
        // The bound views, price and cutDownSeconds must already be set by view binding and
        // initViewListeners when this runs.
        mTvPrice.setText(formatPrice(price));
        //启动定时器
        timerHandler.postDelayed(countdownRunnable, 1000);
        //格式化时间
        String cutDown = DateHelper.formatCountdown(cutDownSeconds);
        // The first tick fires a second later, so the full starting value is shown until then.
        mTvPayTime.setText(getResources().getString(R.string.S0474) + cutDown);
    }

    /**
     * 初始化视图监听
     */
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        orderPresenter = new OrderRequest(this, this);
        orderId = getIntent().getStringExtra("orderId");
        price = getIntent().getStringExtra("price");
        // Without a "cutDown" extra, the payer gets 15 * 60 = 900 seconds.
        cutDownSeconds = getIntent().getIntExtra("cutDown", 15 * 60);
        Log.i(tag, "initView()  orderId--" + orderId);
        //生成wxApi
        wxApi = WXAPIFactory.createWXAPI(PayOrderActivity.this, null);
        // Registering the app id here lets wxApi.sendReq in launchWechatPay reach the WeChat app.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 退出支付界面
     */
    @Override
    public void onBackPressed() {
        //弹出退出提示
        confirmExit();
    }

    /**
     * Activity已创建
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the countdown keeps a pending tick from updating views or sending a cancel
        // request after the activity is gone.
        if (timerHandler != null) {
            //移除回调
            timerHandler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * 回到界面重新获取订单状态，查看是否支付成功
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(tag, "回到前台界面---当前时间>" + DateHelper.formatNow("HH:mm:ss"));
        Log.i(tag, orderPresenter + "--->接口请求类是否为空");
        // The detail query runs only while cropEnabledFlag is false. Submitting payment sets it to
        // true, so for as long as it stays true, resuming here does not re-check the order.
        if (orderPresenter != null && !AppConstants.cropEnabledFlag) {
            orderPresenter.getOrderDetail(orderId);
        }

    }

    /**
     * The two payment rows act as a radio pair: payType and both check icons change together, with
     * 2 for Alipay and 1 for WeChat.
     */
    @OnClick({R.id.rl_alipay_pay, R.id.rl_wechat_pay, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay_pay://支付宝
                payType = 2;
                mIvWechatCheck.setSelected(false);
                mIvAlipayCheck.setSelected(true);
                break;
            case R.id.rl_wechat_pay://微信支付
                payType = 1;
                mIvWechatCheck.setSelected(true);
                mIvAlipayCheck.setSelected(false);
                break;
            case R.id.tv_save://提交支付
                // WeChat payment is refused with a message when WeChat is not installed; Alipay
                // needs no such check here.
                if (payType == 1 && !AppUtil.isWeChatInstalled(PayOrderActivity.this)) {
                    AppUtil.showMessageDialog(PayOrderActivity.this, null, getString(R.string.install_wechat), null);
                    return;
                }
                //微信支付 以及 支付宝支付
                AppConstants.cropEnabledFlag = true;
                // The reply arrives in onProtoResponse under payUrl, where payType decides which
                // SDK is launched.
                orderPresenter.pay(orderId, payType, 0);
                break;
        }
    }

    /**
     * 请求数据返回
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // A pay reply that is not successful starts nothing and leaves the screen as it is.
        if (url.equals(UrlConstants.payUrl)) {
            String protoContent = JsonUtil.toJson(responseMessage);
            //设值
            PayResult payResult = JsonUtil.fromJson(protoContent, PayResult.class);
            if (payResult.isSuccess()) {
                if (payType == 1) {
                    launchWechatPay(payResult.getData());
                } else {
                    // For Alipay, the order string is the body field of the reply data. It is
                    // stored in payInfo because alipayRunnable reads it from that field.
                    payInfo = payResult.getData().getBody();
                    new Thread(alipayRunnable).start();
                }
            }
        } else if (url.equals(UrlConstants.modifyOrderInfoUrl)) {
            String content = JsonUtil.toJson(responseMessage);
            NetworkResult networkResult = JsonUtil.fromJson(content, NetworkResult.class);
            // After a successful cancel, the confirm, booking detail and dive ticket screens are
            // closed from the activity stack before the order detail opens.
            if (networkResult.isSuccess()) {
                ToastUtils2.showDialogMessage(getString(R.string.S0440));

                //关闭下单相关界面
                ActivityStack.getInstance().finishActivity(ConfirmOrderActivity.class);
                ActivityStack.getInstance().finishActivity(BookingDetailActivity.class);
                ActivityStack.getInstance().finishActivity(DiveTicketActivity.class);
                //打开订单详情
                PageNavigator.openOrderDetail(PayOrderActivity.this, orderId);
            }
        } else if (url.equals(UrlConstants.orderDetailUrl)) {
            String protoContent = JsonUtil.toJson(responseMessage);
            OrderDetailResult orderDetailResult = JsonUtil.fromJson(protoContent, OrderDetailResult.class);
            if (orderDetailResult.isSuccess()) {
                int status = orderDetailResult.getData().getStatus();
                // Status 4 is handled the same way as a successful cancel reply, and status 2
                // opens the result page with code 0. Any other status changes nothing.
                if (status == 4) {
                    ToastUtils2.showDialogMessage(getString(R.string.S0440));
                    ActivityStack.getInstance().finishActivity(ConfirmOrderActivity.class);
                    ActivityStack.getInstance().finishActivity(BookingDetailActivity.class);
                    ActivityStack.getInstance().finishActivity(DiveTicketActivity.class);
                    //打开订单详情
                    PageNavigator.openOrderDetail(PayOrderActivity.this, orderId);
                } else if (status == 2) {
                    PageNavigator.openWxPayResult(this, 0, orderId);
                }
            }

        }
    }

    @Override
    public void attachPopup(TitleBar popup) {
        popup.setTitle(getResources().getString(R.string.S0473));
        // The title bar back button goes through onBackPressed, so it also asks for confirmation
        // before leaving.
        popup.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
