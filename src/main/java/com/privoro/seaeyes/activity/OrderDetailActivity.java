/*
 * Shows the detail screen for one order. It fetches the order by id through OrderRequest, binds
 * the returned OrderDetailBean into the product card, merchant info, order info, a QR code and a
 * refund-progress bar, and switches panels and the two action buttons by the order status number,
 * 1 to 6. Cancel, delete and revoke all go through modifyOrderInfo and answer on the same tag, so
 * pendingAction records which one was sent; onProtoResponse then applies the matching local status
 * change and posts ResultEvents to other screens. Status 1 runs a Handler countdown of at most 900
 * seconds that cancels the order itself when it runs out. On back, the screen either opens the
 * booking list or returns the list position and final status to its caller.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.OrderRequest;
import org.greenrobot.eventbus.EventBus;
import app.config.UrlConstants;
import app.dialog.RefundReasonDialog;
import app.titlebar.TitleBar;
import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ContentBean;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MqttBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.OrderDetailBean;
import com.privoro.seaeyes.bean.OrderDetailResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.event.ResultEvent;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.ugiant.widget.seekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderDetailActivity extends AppActivity {
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_phone_one)
    TextView mTvPhoneOne;
    @BindView(R.id.tv_phone_two)
    TextView mTvPhoneTwo;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_code_content)
    TextView mTvCodeContent;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.tv_use_count)
    TextView mTvUseCount;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.tv_left_control)
    TextView mTvLeftControl;
    @BindView(R.id.tv_right_control)
    TextView mTvRightControl;
    @BindView(R.id.ll_order_state)
    LinearLayout mLlOrderState;
    @BindView(R.id.ll_shop_detail)
    LinearLayout mLlShopDetail;
    @BindView(R.id.ll_order_code)
    LinearLayout mLlOrderCode;
    @BindView(R.id.cl_refund_detail)
    ConstraintLayout mClRefundDetail;
    @BindView(R.id.range_seekbar)
    RangeSeekBar mRangeSeekBar;
    @BindView(R.id.tv_space)
    TextView mTvSpace;
    @BindView(R.id.tv_order_tips)
    TextView mTvOrderTips;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_pay_time_title)
    TextView mTvPayTimeTitle;
    @BindView(R.id.tv_pay_type_title)
    TextView mTvPayTypeTitle;

    /**
     * Id read from the "orderId" extra; every modifyOrderInfo call and the first detail request
     * use it.
     */
    public String orderId;
    /**
     * The "type" extra, default 0. It is read only by sendResultEvents, where 0 and 6 choose which
     * ResultEvent codes are posted.
     */
    public int orderType;
    /**
     * The "position" extra, -1 when absent. onBackPressed hands it back unchanged so the caller
     * can find the row to update.
     */
    public int position;
    /**
     * Set after a successful delete, so onBackPressed reports state -1 instead of the last status.
     */
    public boolean deleted = false;
    public OrderRequest orderRequest;
    /**
     * Null until the first successful detail reply. bindOrderData, updateOrderState, the countdown
     * and most click paths read it without a check, so they must only run after that reply.
     */
    public OrderDetailBean orderDetail;
    /**
     * Request code passed to openApplyRefund and matched in onActivityResult.
     */
    public static final int REQUEST_REFUND = 1;

    /**
     * Seconds left to pay. startCountdown recomputes it from the creation time, the runnable
     * decrements it, and handleRightControl passes the current value on to the pay screen.
     */
    public int countdownSeconds = 900;
    /**
     * True only while an automatic cancel is pending. The success branch then skips the toast and
     * resets the flag to false.
     */
    public boolean suppressCancelToast = false;
    /**
     * Created without a Looper argument, so it uses the Looper of the thread that builds the
     * activity, and the countdown runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The "flag" extra. A value of 1 makes back navigation open the booking list instead of
     * returning a result.
     */
    public int entryFlag = 0;
    // 操作类型标记：1=cancel, 2=delete, 3=revoke
    public int pendingAction = -1;

    /**
     * Ticks once per second while status 1 is shown. Each tick either reposts itself or, at the
     * end, sends the cancel.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 3, the ticks show 2, then 1, and the next tick fails the test and
            // cancels. The cancel therefore fires one second after 1 is shown, where 0 would have
            // been.
            if (countdownSeconds > 1) {
                countdownSeconds--;
                String countdownText = DateHelper.formatCountdown(countdownSeconds);
                mTvOrderTips.setText(getResources().getString(R.string.S0498, countdownText));
                handler.postDelayed(this, 1000);
            } else {
                // The cancel was not started by the user, so the success toast is skipped.
                suppressCancelToast = true;
                orderRequest.modifyOrderInfo(orderId, "cancel", getString(R.string.S0440));
                // 记录上次操作类型
                pendingAction = 1;
                // The remark is set locally because the success branch re-renders from this bean
                // without refetching, and status 4 shows the remark as its tip only when it
                // matches S0440 or S0495.
                orderDetail.setRemark(getString(R.string.S0440));
                // This tick did not repost itself, so the call only clears any other queued copy.
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Parses the JSON into MqttBean, shows a dialog with the reported use count, and then
     * refetches the order so the usage count and the bottom bar reflect the new state.
     */
    public void showCheckSuccess(String result) {
        MqttBean mqttBean = JsonUtil.fromJson(result, MqttBean.class);
        AppUtil.showMessageDialog(this,
                getString(R.string.check_success),
                getString(R.string.current_use) + mqttBean.getUseCount()
                , null);

        if (orderRequest != null) {
            orderRequest.getOrderDetail(orderId);
        }
    }

    /**
     * One handler for all bound click targets, dispatched on the view id.
     */
    @OnClick({R.id.tv_phone_one, R.id.tv_phone_two, R.id.tv_left_control, R.id.tv_right_control, R.id.tv_more, R.id.tv_use_count, 2131363166})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_one:
                // With no landline, the bean's mobile is dialled. Otherwise the shown text, built
                // as area code, dash, landline, is dialled with dashes removed, so "010-123"
                // becomes "010123".
                PageNavigator.dialPhone(this, TextUtils.isEmpty(orderDetail.getTelephone()) ? orderDetail.getMobile()
                        : mTvPhoneOne.getText().toString().replace("-", ""));
                break;

            case R.id.tv_phone_two:
                // Dials the mobile text exactly as it is shown.
                PageNavigator.dialPhone(this, mTvPhoneTwo.getText().toString());
                break;
            case R.id.tv_left_control:
                handleLeftControl();
                break;
            case R.id.tv_right_control:
                handleRightControl();
                break;
            case R.id.tv_more:
                // tv_more can be tapped before the detail reply arrives, so without the detail it
                // does nothing.
                if (orderDetail == null) return;
                PageNavigator.openRefundProgress(getActivity(), orderDetail.getOrderId(), orderDetail.getProductName(),
                        orderDetail.getProductCover(),
                        orderDetail.getOrderMoney(),
                        orderDetail.getBuyNum(),
                        orderDetail.getCount()
                );
                break;
            case R.id.tv_use_count:
                // The tapped record list is keyed by itemId, the same value the QR code encodes.
                PageNavigator.openUseRecord(OrderDetailActivity.this, orderDetail.getItemId());
                break;
            default:
                break;
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("type", 0);
        entryFlag = getIntent().getIntExtra("flag", 0);
        position = getIntent().getIntExtra("position", -1);
        orderRequest = new OrderRequest(this, this);
        orderRequest.getOrderDetail(orderId);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_REFUND) {
            // 申请退款。
            orderDetail.setStatus(5);
            orderDetail.setRefundStatus("1");
            updateRefundProgress(orderDetail.getRefundStatus());
            updateOrderState(5);
            sendResultEvents(4);
        }

    }

    /**
     * Copies the bean into every view. It runs again after each detail reply, including the
     * refetch from showCheckSuccess and onNewIntent.
     */
    public final void bindOrderData() {
        // Runs first because it sets which panels show, and for status 1 it starts the countdown.
        updateOrderState(orderDetail.getStatus());
        // 卡片显示
        String orderMoney = StringUtils2.formatPrice(orderDetail.getOrderMoney());
        // Unit price is the total divided by the quantity. With orderMoney 300 and buyNum 3, the
        // card shows 100.
        String product_money = StringUtils2.formatPrice(orderDetail.getOrderMoney() / orderDetail.getBuyNum());
        mTvName.setText(orderDetail.getProductName());
        mTvPrice.setText(buildUnitPriceSpan(product_money));
        mTvShopName.setText(orderDetail.getShopName());
        mTvBuyCount.setText("x" + orderDetail.getBuyNum());
        mTvPayPrice.setText(buildPayPriceSpan(orderMoney));
        // A count above 1 shows "x" plus the count plus 次, for example "x5次". A count of 1 or less
        // shows nothing.
        String num = orderDetail.getCount() > 1 ? "x" + orderDetail.getCount() + "次" : "";
        mTvCount.setText(num);
        // 图片显示
        if (!TextUtils.isEmpty(orderDetail.getProductCover())) {
            AppUtil.loadFrescoImage(mSimpleDraweeView, orderDetail.getProductCover());
        }
        // 商家信息
        String address = orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getArea() + orderDetail.getAddress();
        mTvLocation.setText(address);
        String phone = orderDetail.getAreaCode() + "-" + orderDetail.getTelephone();
        // Both numbers fill both slots and show the spacer. A single number fills its own slot and
        // hides the spacer. With neither number, the phone views keep whatever text the layout
        // gives them.
        if (!TextUtils.isEmpty(orderDetail.getTelephone()) && !TextUtils.isEmpty(orderDetail.getMobile())) {
            mTvPhoneOne.setText(phone);
            mTvPhoneTwo.setText(orderDetail.getMobile());
            mTvSpace.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(orderDetail.getTelephone())){
            mTvPhoneOne.setText(phone);
            mTvSpace.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orderDetail.getMobile())){
            mTvPhoneTwo.setText(orderDetail.getMobile());
            mTvSpace.setVisibility(View.GONE);
        }
        // 退款进度
        updateRefundProgress(orderDetail.getRefundStatus());
        // 订单信息.
        mTvOrderNo.setText(orderDetail.getOrderId());
        mTvOrderTime.setText(orderDetail.getCreatedTime());
        // Pay type 1 uses S0130. Every other value uses S0438.
        String payType = getString(orderDetail.getPayType() == 1 ? R.string.S0130 : R.string.S0438);
        mTvPayType.setText(payType);
        mTvPayTime.setText(orderDetail.getPayTime());
        // Building the bitmap is posted to the view's queue, so it runs after the current binding
        // finishes. It encodes itemId as UTF-8 in a 140dp square, black on white.
        mIvQrCode.post(new Runnable() {
            @Override
            public void run() {
                int size = DensityUtil.dp2px(OrderDetailActivity.this, 140F);
                Bitmap bitmap = AppUtil.createQrCode(orderDetail.getItemId(), size, size,
                        "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                mIvQrCode.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Builds the total line: the S0425 label and a full-width colon, then a 10dp "¥" and the
     * amount at 16dp, both in dialog_button_red.
     */
    public final CharSequence buildPayPriceSpan(String orderMoney) {
        int dp10 = DensityUtil.dp2px(this, 10f);
        int dp16 = DensityUtil.dp2px(this, 16f);
        SpanUtils builder = new SpanUtils();
        builder.append(getString(R.string.S0425))
                .append("：").append("¥").setFontSize(dp10)
                .setForegroundColor(getResources().getColor(R.color.dialog_button_red))
                .append(orderMoney)
                .setForegroundColor(getResources().getColor(R.color.dialog_button_red))
                .setFontSize(dp16).create();
        return builder.get();
    }

    /**
     * Builds the unit price: a small 8dp "¥" before the amount at 13dp, both in the white_alpha_80
     * colour.
     */
    public final CharSequence buildUnitPriceSpan(String product_money) {
        int dp8 = DensityUtil.dp2px(this, 8f);
        int dp13 = DensityUtil.dp2px(this, 13f);
        SpanUtils builder1 = new SpanUtils();
        builder1.append("¥").setFontSize(dp8)
                .setForegroundColor(getResources().getColor(R.color.white_alpha_80))
                .append(product_money)
                .setFontSize(dp13)
                .setForegroundColor(getResources().getColor(R.color.white_alpha_80))
                .create();
        CharSequence unitPriceDesc = builder1.get();
        return unitPriceDesc;
    }

    /**
     * The four cancel reasons shown by the status-1 dialog, none of them preselected. The text of
     * the chosen one is sent as the cancel remark.
     */
    public final List<ContentBean> buildReasonList() {
        List<ContentBean> lists = new ArrayList<>();
        lists.add(new ContentBean(getString(R.string.S0483), false));
        lists.add(new ContentBean(getString(R.string.S0484), false));
        lists.add(new ContentBean(getString(R.string.S0485), false));
        lists.add(new ContentBean(getString(R.string.S0456), false));
        return lists;
    }

    /**
     * refundStatus "1", "2" and "3" map to stages 0, 1 and 2. Any other non-empty value keeps -1.
     * The bar is disabled so the user cannot drag it.
     */
    public final void updateRefundProgress(String status) {
        if (TextUtils.isEmpty(status)) return;
        String[] tickArray = {getString(R.string.S0441), getString(R.string.S0442),
                getString(R.string.S0419), getString(R.string.S0102)};
        int index = -1;
        List<Integer> imgLists = new ArrayList<>();
        mRangeSeekBar.setEnabled(false);
        switch (status) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
        }
        // Stages 0 and 1 draw the same way: two lit circles, one dark circle and a finish icon,
        // with the thumb at 33.33, the second of four ticks. Stage 2 and unknown values fill the
        // bar to 100 and relabel the second tick with S0443.
        if (index == 0 || index == 1) {
            tickArray[1] = getString(R.string.S0442);
            imgLists.add(R.mipmap.icon_circle);
            imgLists.add(R.mipmap.icon_circle);
            imgLists.add(R.mipmap.icon_circle_dark);
            imgLists.add(R.mipmap.icon_finish);
            mRangeSeekBar.setProgress(33.33f);
        } else {
            tickArray[1] = getString(R.string.S0443);
            imgLists.add(R.mipmap.icon_circle);
            imgLists.add(R.mipmap.icon_circle);
            imgLists.add(R.mipmap.icon_circle);
            imgLists.add(R.mipmap.icon_circle);
            mRangeSeekBar.getLeftSeekBar().setThumbDrawableId(R.mipmap.icon_finish_big);
            mRangeSeekBar.setProgress(100);
        }
        mRangeSeekBar.setStepsDrawable(imgLists);
        mRangeSeekBar.setTickMarkTextArray(tickArray);
    }

    /**
     * Switches panels, texts and the two buttons for status 1 (awaiting payment), 2 and 3 (paid),
     * 4 (closed), 5 (refunding) and 6 (refunded). Any other value leaves every view as it was.
     * handleLeftControl and handleRightControl read the same status, so labels and actions stay
     * paired.
     */
    public final void updateOrderState(int status) {
        switch (status) {
            case 1:
                mLlOrderState.setBackgroundResource(R.mipmap.bg_order_pay);
                mLlOrderState.setVisibility(View.VISIBLE);
                mLlShopDetail.setVisibility(View.GONE);
                mLlOrderCode.setVisibility(View.GONE);
                mClRefundDetail.setVisibility(View.GONE);
                mTvOrderState.setText(getString(R.string.S0497));
                // 去支付、取消
                mTvRightControl.setSelected(true);
                mTvRightControl.setText(getResources().getString(R.string.S0422));
                mTvLeftControl.setText(getResources().getString(R.string.S0423));
                mTvRightControl.setVisibility(View.VISIBLE);
                mTvLeftControl.setVisibility(View.VISIBLE);
                // Needs createdTime to be parseable, since the remaining time is measured from it.
                startCountdown();
                mTvPayTime.setVisibility(View.GONE);
                mTvPayTimeTitle.setVisibility(View.GONE);
                mTvPayType.setVisibility(View.GONE);
                mTvPayTypeTitle.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mLlOrderCode.setVisibility(View.VISIBLE);
                mLlShopDetail.setVisibility(View.VISIBLE);
                mLlOrderState.setVisibility(View.GONE);
                mClRefundDetail.setVisibility(View.GONE);
                // 已付款：申请退款
                String forwardDesc = getResources().getString(status == 2 ? R.string.S0445 : R.string.S0421);
                mTvRightControl.setText(forwardDesc);
                mTvRightControl.setVisibility(View.VISIBLE);
                mTvLeftControl.setVisibility(View.GONE);
                mTvCodeContent.setText(orderDetail.getItemId());
                // The effective date followed by the S0426 suffix. It is shown only for status 2.
                String time = orderDetail.getEffectiveDate() + getString(R.string.S0426);
                if (status == 2) {
                    mTvValidTime.setText(time);
                    mTvValidTime.setVisibility(View.VISIBLE);
                    String useCount = buildUseCountText(orderDetail.getType(), orderDetail.getCount(), orderDetail.getUsageCount());
                    mTvUseCount.setText(useCount);
                    // Hiding rlBottom removes both action buttons.
                    if (orderDetail.getUsageCount() > 0) { // 已经有使用记录了. 无法申请退款
                        rlBottom.setVisibility(View.GONE);
                    } else {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvValidTime.setVisibility(View.GONE);
                    mTvUseCount.setText(getString(R.string.S0418));
                }
                break;
            case 4:
                mLlOrderState.setBackgroundResource(R.mipmap.bg_order_close);
                mLlOrderState.setVisibility(View.VISIBLE);
                mLlShopDetail.setVisibility(View.GONE);
                mLlOrderCode.setVisibility(View.GONE);
                mClRefundDetail.setVisibility(View.GONE);
                // 已关闭：删除订单
                mTvRightControl.setText(getResources().getString(R.string.S0421));
                mTvRightControl.setVisibility(View.VISIBLE);
                mTvLeftControl.setVisibility(View.GONE);
                mTvOrderState.setText(getString(R.string.S0439));
                // S0440 is the remark the automatic cancel sets. Only that remark or S0495 is
                // shown as the tip; anything else shows the generic S0520.
                if(orderDetail.getRemark().equals(getString(R.string.S0440))||orderDetail.getRemark().equals(getString(R.string.S0495))){
                    mTvOrderTips.setText(orderDetail.getRemark());
                }else {
                    mTvOrderTips.setText(R.string.S0520);
                }    
                mTvPayTime.setVisibility(View.GONE);
                mTvPayTimeTitle.setVisibility(View.GONE);
                mTvPayType.setVisibility(View.GONE);
                mTvPayTypeTitle.setVisibility(View.GONE);
                break;
            case 5:
                mLlOrderState.setBackgroundResource(R.mipmap.bg_order_close);
                mLlOrderState.setVisibility(View.VISIBLE);
                mClRefundDetail.setVisibility(View.VISIBLE);
                mLlShopDetail.setVisibility(View.VISIBLE);
                mLlOrderCode.setVisibility(View.GONE);
                // 退款中：查看进度、取消申请
                mTvRightControl.setText(getResources().getString(R.string.S0427));
                mTvLeftControl.setText(getResources().getString(R.string.S0428));
                mTvRightControl.setVisibility(View.VISIBLE);
                // 仍在有效期内才显示左侧按钮
                boolean withinEffectiveDate = isWithinEffectiveDate();
                // The left button here is the revoke action in handleLeftControl.
                mTvLeftControl.setVisibility(withinEffectiveDate ? View.VISIBLE : View.GONE);
                mTvOrderState.setText(getString(R.string.S0413));
                mTvOrderTips.setText(getString(R.string.S0495));
                break;
            // Left button deletes and right button opens the refund details, matching
            // handleLeftControl and handleRightControl for status 6.
            case 6:
                mLlOrderState.setBackgroundResource(R.mipmap.bg_order_close);
                mLlOrderState.setVisibility(View.VISIBLE);
                mLlShopDetail.setVisibility(View.VISIBLE);
                mClRefundDetail.setVisibility(View.VISIBLE);
                mLlOrderCode.setVisibility(View.GONE);
                mTvOrderState.setText(getString(R.string.S0429));
                mTvOrderTips.setText(R.string.S0519);
                // 已退款：查看明细、删除订单
                mTvRightControl.setVisibility(View.VISIBLE);
                mTvLeftControl.setVisibility(View.VISIBLE);
                mTvLeftControl.setText(getResources().getString(R.string.S0421));
                mTvRightControl.setText(getResources().getString(R.string.S0427));
                break;
        }
    }

    /**
     * An empty effective date counts as valid. Otherwise the date and today are compared as
     * eight-digit yyyyMMdd numbers, and today uses the device's default time zone. Type "3" stays
     * valid through the expiry day itself; every other type becomes invalid on that day.
     */
    public final boolean isWithinEffectiveDate() {
        if (TextUtils.isEmpty(orderDetail.getEffectiveDate())) return true;
        // Removing the dashes turns yyyy-MM-dd into digits only. Integer.parseInt throws
        // NumberFormatException if anything else remains.
        String effectiveDate = orderDetail.getEffectiveDate().replace("-", "");
        int format = Integer.parseInt(effectiveDate);
        // format 有效期
        // 今天的日期，形如 yyyyMMdd
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Zero padding keeps numeric order equal to date order: month 3 and day 7 become "03" and
        // "07". Without it, the 10th of a month would compare below the 9th.
        String monthText = month < 10 ? "0" + month : month + "";
        String dayText = day < 10 ? "0" + day : "" + day;
        int localDate = Integer.parseInt(calendar.get(Calendar.YEAR) + monthText + dayText);
        if (orderDetail.getType().equals("3")) { // 类型 3：有效期当天仍可用
            if (format < localDate) {
                return false;
            }
        } else {
            if (format <= localDate) {
                return false;
            }
        }
        return true;
    }

    /**
     * Type "3" shows the S0516 prefix and the used count only. Other types show used over total,
     * so 2 uses of 5 read as the prefix plus "2/5".
     */
    public final String buildUseCountText(String type, int count, int useCount) {
        return type.equals("3") ? new StringBuilder(getString(R.string.S0516)).append(useCount).toString() :
                new StringBuilder(getString(R.string.S0516)).append(useCount + "").append("/").append(count + "").toString();
    }

    /**
     * Runs the left button's action for statuses 1, 5 and 6. Other statuses do nothing.
     * pendingAction is set before each request so the reply is handled as the right action.
     */
    public final void handleLeftControl() {
        if (orderDetail == null) return;
        switch (orderDetail.getStatus()) {
            case 1:
                new RefundReasonDialog.Builder(this)
                        .setDialogTitle(getString(R.string.S0423))
                        .setReasons(buildReasonList())
                        .setOnReasonListener(new RefundReasonDialog.OnReasonSelectedListener() {
                            @Override
                            public void onReasonSelected(String reason, int position) {
                                pendingAction = 1;
                                orderRequest.modifyOrderInfo(orderId, "cancel", reason);
                            }
                        }).show();
                break;
            case 5:
                AppUtil.showCustomDialog(this,
                        new DialogBean().setTitleText(getString(R.string.S0478)).setContentText(getString(R.string.S0488)),
                        new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean left) {
                                // Only the button reported as left confirms. Any other press just
                                // lets the dialog respond on its own.
                                if (left) {
                                    pendingAction = 3;
                                    orderRequest.modifyOrderInfo(orderId, "revoke", null);
                                }
                            }
                        });
                break;
            case 6:
                AppUtil.showCustomDialog(this,
                        new DialogBean().setTitleText(getString(R.string.S0478)).setContentText(getString(R.string.S0430)),
                        new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean left) {
                                if (left) {
                                    pendingAction = 2;
                                    orderRequest.modifyOrderInfo(orderId, "delete", null);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Runs the right button's action for the current status. Statuses outside 1 to 6 do nothing.
     */
    public final void handleRightControl() {
        if (orderDetail == null) return;
        switch (orderDetail.getStatus()) {
            case 1:
                if (orderDetail == null) return;
                // setPayFrom(2) is stored before opening payment. The current countdownSeconds
                // goes with the order id and formatted amount.
                UserPrefs.getInstance(getActivity()).setPayFrom(2);
                PageNavigator.openPayOrder(getActivity(), orderDetail.getOrderId(),
                        AppUtil.getFormatPrice(String.valueOf(orderDetail.getOrderMoney())), countdownSeconds, 2);
                break;
            case 2:// 申请退款
                // The outcome comes back through onActivityResult under REQUEST_REFUND.
                PageNavigator.openApplyRefund(this, orderDetail, REQUEST_REFUND);
                break;
            case 3:
            case 4:
                // 删除订单
                AppUtil.showCustomDialog(this,
                        new DialogBean().setTitleText(getString(R.string.S0478)).setContentText(getString(R.string.S0430)),
                        new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean left) {
                                if (left) {
                                    pendingAction = 2;
                                    orderRequest.modifyOrderInfo(orderId, "delete", null);
                                }
                            }
                        });
                break;
            case 5:
            case 6:
                // 查看明细
                PageNavigator.openRefundProgress(getActivity(), orderDetail.getOrderId(), orderDetail.getProductName(),
                        orderDetail.getProductCover(),
                        orderDetail.getOrderMoney(),
                        orderDetail.getBuyNum(),
                        orderDetail.getCount());
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The back arrow goes through onBackPressed so the result extras or the booking-list jump
        // still apply.
        titleBar.setTitle(getResources().getString(R.string.S0431));
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onProtoResponse(String tag, ResponseProto.responseMessage res) {
        super.onProtoResponse(tag, res);
        if (tag.equals(UrlConstants.orderDetailUrl)) {
            OrderDetailResult cancelOrderResp = JsonUtil.fromJson(JsonUtil.toJson(res), OrderDetailResult.class);
            if (cancelOrderResp.isSuccess()) {
                // The whole bean is replaced, so any local edits such as the status or remark are
                // overwritten by server data.
                orderDetail = cancelOrderResp.getData();
                bindOrderData();
            }
        } else if (tag.equals(UrlConstants.modifyOrderInfoUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(res), NetworkResult.class);
            if (networkResult.isSuccess()) {
                switch (pendingAction) {
                    case 1:
                        // A cancel closes the order: status 4, the countdown stops, and the screen
                        // re-renders as closed.
                        orderDetail.setStatus(4);
                        if (countdownRunnable != null) {
                            handler.removeCallbacks(countdownRunnable);
                        }
                        updateOrderState(orderDetail.getStatus());
                        if(!suppressCancelToast){
                            ToastUtils2.showToastResInfo(R.string.order_cancel_success);
                        }
                        sendResultEvents(1);
                        suppressCancelToast = false;
                        break;
                    case 2:
                        // deleted is set before onBackPressed so the result reports -1. The toast
                        // and events below still run, because finish does not stop the current
                        // method.
                        deleted = true;
                        onBackPressed();
                        ToastUtils2.showToastResInfo(R.string.delete_success);
                        sendResultEvents(3);
                        break;
                    case 3:
                        // A revoke returns the order to status 2 (paid), which brings back the
                        // refund button.
                        orderDetail.setStatus(2);
                        updateOrderState(orderDetail.getStatus());
                        ToastUtils2.showToastResInfo(R.string.reserve_success);
                        sendResultEvents(2);
                        break;
                }
            }
        }
    }

    /**
     * Remaining time is 900 minus whole seconds since creation: an order created 120 s ago gets
     * 780. If 900 s have already passed, the value is 1 or less, and the first tick one second
     * later sends the cancel.
     */
    public final void startCountdown() {
        long createTime = DateHelper.parse(orderDetail.getCreatedTime()).getTime();
        long diff = System.currentTimeMillis() - createTime;
        countdownSeconds = (int) (900 - (diff / 1000));
        String countdownText = DateHelper.formatCountdown(countdownSeconds);
        mTvOrderTips.setText(getResources().getString(R.string.S0498, countdownText));
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Posts ResultEvents for flag 1 (cancel), 2 (revoke), 3 (delete), 4 (refund requested) and 5
     * (new intent). The first event argument depends on orderType, and the second is always 2.
     */
    public final void sendResultEvents(int flag) {
        switch (flag) {
            case 1://取消订单
                if (orderType == 0) {
                    EventBus.getDefault().post(new ResultEvent(1, 2));
                } else {
                    EventBus.getDefault().post(new ResultEvent(0, 2));
                }
                break;

            // Only orderType 0 or 6 posts anything here. Any other type posts nothing.
            case 2://预定
                if (orderType == 0) {
                    EventBus.getDefault().post(new ResultEvent(2, 2));
                    EventBus.getDefault().post(new ResultEvent(6, 2));
                } else if (orderType == 6) {
                    EventBus.getDefault().post(new ResultEvent(0, 2));
                    EventBus.getDefault().post(new ResultEvent(2, 2));
                }
                break;

            case 3://删除订单
                if (orderType == 0) {
                    EventBus.getDefault().post(new ResultEvent(3, 2));
                    EventBus.getDefault().post(new ResultEvent(6, 2));
                } else if (orderType == 6) {
                    EventBus.getDefault().post(new ResultEvent(0, 2));
                    EventBus.getDefault().post(new ResultEvent(3, 2));
                } else {
                    EventBus.getDefault().post(new ResultEvent(0, 2));
                    EventBus.getDefault().post(new ResultEvent(6, 2));
                }
                // Runs for every orderType after the branch, so events 0 and 6 are posted again.
                EventBus.getDefault().post(new ResultEvent(0, 2));
                EventBus.getDefault().post(new ResultEvent(6, 2));
                break;

            case 4://申请退款
                EventBus.getDefault().post(new ResultEvent(0, 2));
                EventBus.getDefault().post(new ResultEvent(6, 2));
                break;

            case 5:
                if (orderType == 0) {
                    EventBus.getDefault().post(new ResultEvent(1, 2));
                    EventBus.getDefault().post(new ResultEvent(2, 2));
                } else {
                    EventBus.getDefault().post(new ResultEvent(0, 2));
                    EventBus.getDefault().post(new ResultEvent(2, 2));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any queued tick so the runnable cannot update views or send a cancel after the
        // screen is gone.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // With entryFlag 1, the screen closes and opens the booking list, and no result is set.
        if (entryFlag == 1) {
            finish();
            PageNavigator.openMyBooking(this);
        } else {
            Intent data = new Intent();
            data.putExtra("position", position);
            if (orderDetail != null) {
                // State is -1 after a delete, otherwise the current status. It is left out
                // entirely when no detail ever loaded.
                data.putExtra("state", deleted ? -1 : orderDetail.getStatus());
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String oId = intent.getStringExtra("orderId");
        if (!TextUtils.isEmpty(oId)) {
            if (countdownRunnable != null) {
                handler.removeCallbacks(countdownRunnable);
            }
            orderId = oId;
            orderRequest.getOrderDetail(oId);
            sendResultEvents(5);
        }
    }
}
