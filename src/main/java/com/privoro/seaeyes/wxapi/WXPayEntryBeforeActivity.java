/*
 * Shows the outcome of a WeChat payment and routes the user onward. A result arrives either as
 * intent extras ("payType", "payState", "orderNo") read in onInitData, or from the WeChat SDK
 * through onResp, which waits until the screen has resumed. Both paths go through handlePayResult.
 * It switches between the success and failure panels, and on success asks the presenter for a
 * ticket. onProtoResponse then fills in the order id and QR code. Back presses and buttons close
 * the order-flow screens through ActivityStack and open the next page, chosen by the stored
 * payFrom value and the paid flag.
 */
package com.privoro.seaeyes.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.BookingDetailActivity;
import com.privoro.seaeyes.activity.ConfirmOrderActivity;
import com.privoro.seaeyes.activity.DiveTicketActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.activity.PayOrderActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.MqttBean;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.OrderRequest;

import app.config.AppConstants;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;

import app.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import app.titlebar.TitleBar;

public class WXPayEntryBeforeActivity extends AppActivity implements IWXAPIEventHandler {
    @BindView(R.id.iv_qr_code)
    SimpleDraweeView mIvQrCode;
    @BindView(R.id.tv_code_content)
    TextView mTvCodeContent;
    @BindView(R.id.ll_pay_success)
    LinearLayout mLlPaySuccess;
    @BindView(R.id.ll_pay_fail)
    LinearLayout mLlPayFail;

    /**
     * Sends the ticket request; its reply comes back through onProtoResponse under
     * UrlConstants.getTicketUrl.
     */
    public OrderRequest presenter;
    public final String tag = getClass().getSimpleName();
    /**
     * 是否进入过最前台
     */
    public boolean resumed = false;

    public IWXAPI api;
    /**
     * The Handler binds to the looper of the thread that creates the activity, which for an
     * activity is the main thread, so the posted runnables can touch views.
     */
    public Handler handler = new Handler();
    /**
     * Set in three places: from the "orderNo" extra, from PayResp.extData, and from the ticket
     * reply. The last writer wins.
     */
    public String orderId;
    /**
     * 是否完成支付
     */
    public boolean paid = false;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_pay_result_before;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // A payType of -1 means the intent carried no payment extras, so nothing is shown. A
        // missing payState defaults to -2, which handlePayResult treats as a cancel.
        int payFrom = getIntent().getIntExtra("payType", -1);
        int payState = getIntent().getIntExtra("payState", -2);
        String orderNo = getIntent().getStringExtra("orderNo");
        if (payFrom == -1) {
            return;
        }
        orderId = orderNo;

        Log.i(tag, "initData()  orderId--" + orderId);
        // payState uses the same codes as the WeChat errCode, so both entry paths share one
        // handler.
        handlePayResult(payState);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // The screen has no @Subscribe method, which EventBus refuses, as the base does for such screens.
        try {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        } catch (org.greenrobot.eventbus.EventBusException ignored) {
        }
        // handleIntent calls onReq or onResp on this object when the intent carries a WeChat
        // message.
        api = WXAPIFactory.createWXAPI(WXPayEntryBeforeActivity.this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        presenter = new OrderRequest(this, getActivity());
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, and the routing below still runs afterwards.
        super.onBackPressed();
        if (paid) {
            // payFrom 0 only closes the confirm, pay and this screen. 2 opens the order detail and
            // 1 opens the diving certificate page, and both set MainActivity.pendingMineTab.
            switch (UserPrefs.getInstance(this).getPayFrom()) {
                case 0:
                    ActivityStack.getInstance().finishActivity(ConfirmOrderActivity.class);
                    ActivityStack.getInstance().finishActivity(PayOrderActivity.class);
                    ActivityStack.getInstance().finishActivity(WXPayEntryBeforeActivity.class);
                    break;
                case 2:
                    finishRelatedPages();
                    PageNavigator.openOrderDetail(this, orderId);
                    MainActivity.pendingMineTab = true;
                    break;
                case 1: {
                    finishRelatedPages();
                    PageNavigator.openMyDivingCertificate(this);
                    MainActivity.pendingMineTab = true;
                    break;
                }
                default:
                    break;
            }
        } else {
            // When unpaid, back always leads to the certificate page, whatever payFrom holds.
            finishRelatedPages();
            PageNavigator.openMyDivingCertificate(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent() calls consistent with the message
        // just handed to WeChat.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(final BaseResp baseResp) {
        // Handling is deferred until onResume has set resumed, so the panels change only once the
        // screen is in front. The runnable rechecks every 300 ms. For example, if the resume comes
        // 700 ms after the callback, the checks run at 300 and 600 ms and handling happens at 900
        // ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (resumed) {
                    // The response is cast to PayResp, and its extData is taken as the order id.
                    PayResp payResp = (PayResp) baseResp;
                    orderId = payResp.extData;
                    Log.i(tag, "onResp()  orderId--" + orderId);
                    handlePayResult(baseResp.errCode);
                    handler.removeCallbacks(this);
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
     * -1--错误
     * -2--取消支付
     */
    public final void handlePayResult(final int errCode) {
        // Every result clears cropEnabledFlag, including codes that fall to default.
        AppConstants.cropEnabledFlag = false;
        switch (errCode) {
            // These error codes only show the failure panel; the user stays on this screen.
            case -3:
            case -1:
            case -4:
            case -5:
            case -6:
                paid = false;
                mLlPaySuccess.setVisibility(View.GONE);
                mLlPayFail.setVisibility(View.VISIBLE);
                break;
            // A cancel (-2) shows the failure panel, then handlePayFailure closes this screen and
            // navigates away at once.
            case -2:
                paid = false;
                mLlPayFail.setVisibility(View.VISIBLE);
                handlePayFailure();
                break;
            case 0:
                // A success without an order id changes nothing: the panels stay as they were and
                // paid stays false.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                AppConstants.cropDisabledFlag = true;
                // The QR code and order text fill in later, when the ticket reply reaches
                // onProtoResponse.
                presenter.getTicket(orderId);
                mLlPaySuccess.setVisibility(View.VISIBLE);
                mLlPayFail.setVisibility(View.GONE);
                paid = true;
                break;
            default:
                break;
        }
    }

    public void showCheckResult(String dataBean) {
        // Parses the JSON string into an MqttBean and shows a dialog with its use count appended
        // to the "current use" text.
        MqttBean bean = JsonUtil.fromJson(dataBean, MqttBean.class);
        AppUtil.showMessageDialog(this, getString(R.string.check_success), getString(R.string.current_use)
                + bean.getUseCount(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResp's polling waits on this flag, and no shown code sets it back to false.
        resumed = true;
    }

    @OnClick({R.id.tv_select_order, R.id.tv_return_home, R.id.tv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return: {
                onBackPressed();
                break;
            }
            case R.id.tv_return_home:
                // Opens the main screen with clear-top navigation.
                PageNavigator.openMainClearTop(this);
                break;
            case R.id.tv_select_order:
                // Closes the order-flow screens first, then opens this order's detail and asks
                // MainActivity to show its mine tab.
                finishRelatedPages();
                PageNavigator.openOrderDetail(this, orderId);
                MainActivity.pendingMineTab = true;
                break;
            default:
                break;
        }
    }

    /**
     * Each call finishes every open instance of that class held in ActivityStack, including this
     * screen.
     */
    public final void finishRelatedPages() {
        ActivityStack.getInstance().finishActivity(BookingDetailActivity.class);
        ActivityStack.getInstance().finishActivity(DiveTicketActivity.class);
        ActivityStack.getInstance().finishActivity(ConfirmOrderActivity.class);
        ActivityStack.getInstance().finishActivity(PayOrderActivity.class);
        ActivityStack.getInstance().finishActivity(WXPayEntryBeforeActivity.class);
    }

    public final void handlePayFailure() {
        finishRelatedPages();
        // payFrom 0 and 2 both open the order detail. 1 opens the certificate page and shows a
        // short toast.
        switch (UserPrefs.getInstance(this).getPayFrom()) {
            case 0:
            case 2: {
                PageNavigator.openOrderDetail(this, orderId);
                break;
            }
            case 1: {
                PageNavigator.openMyDivingCertificate(this);
                ToastUtils2.showToastMessageInfo(getString(R.string.S0496), android.widget.Toast.LENGTH_SHORT);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onProtoResponse(String key, ResponseProto.responseMessage msg) {
        super.onProtoResponse(key, msg);
        // Only the ticket reply is handled here; all other keys go to the superclass only.
        if (key.equals(UrlConstants.getTicketUrl)) {
            String response = JsonUtil.toJson(msg);
            CommonResult bean = JsonUtil.fromJson(response, CommonResult.class);
            // On an unsuccessful reply the success panel stays visible with no code or image.
            if (bean.isSuccess()) {
                final CommonResult.DataBean dataBean = bean.getData();
                mTvCodeContent.setText(dataBean.getOrderId());
                orderId = dataBean.getOrderId();
                Log.i(tag, "showResultView()  orderId--" + orderId);
                // Posting to the image view runs the QR generation after the current UI work, on
                // the main thread. The bitmap is square, 232 dp converted to pixels, and encodes
                // the order id.
                mIvQrCode.post(new Runnable() {
                    @Override
                    public void run() {
                        int qrCodeSize = DensityUtil.dp2px(WXPayEntryBeforeActivity.this, 232.0F);
                        Bitmap avatar = AppUtil.createQrCode(dataBean.getOrderId(),
                                qrCodeSize, qrCodeSize,
                                "UTF-8",
                                "H", "1"
                                , Color.BLACK, Color.WHITE);
                        mIvQrCode.setImageBitmap(avatar);
                    }
                });
            }
        }

    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0489));
        // The title bar's back arrow follows the same routing as the system back key.
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXPayEntryBeforeActivity.this.onBackPressed();
            }
        });
    }
}
