/*
 * Binds each shop order to a list card that shows its date, status text, action buttons and the
 * first item's picture and spec, plus a horizontal child list when the order has several items.
 * The status code (1–4), and for status 1 the remaining count time, decide which labels the
 * buttons carry. The click handlers later read those labels back to choose an action: open
 * payment, a confirmation dialog, the cancel sheet, logistics, product detail or after-sales.
 * Order-changing actions are not done here; they go to an OrderActionListener as a type code plus
 * the bound position. Three separate countdown helpers (Timer, Handler, CountDownTimer) can
 * relabel the same status and button views, and they share adapter-level fields rather than
 * per-row state.
 */
package com.privoro.seaeyes.adapter;

import app.account.CommerceApi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MallMyShopOrderV1Result;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtil;

import res.ResUtil;

/**
 * Each row uses the item_mall_my_shop_order layout. Fields such as childAdapter, the countdown
 * fields and the cancel reason are single values shared across all rows, so a later bind or a
 * later countdown replaces what an earlier one set.
 */
public class MallMyShopOrderAdapter extends BaseQuickAdapter<MallMyShopOrderV1Result.ShopOrderArray, BaseViewHolder> {
    /**
     * Used for navigation, dialogs and resources. The after-sale path of button 3 casts it to
     * Activity, so it has to be an Activity there.
     */
    public Context context;
    /**
     * Reassigned on every convert call, so it refers only to the child adapter of the most
     * recently bound row. Each row's RecyclerView keeps its own instance.
     */
    public MallMyShopOrderAdapter2 childAdapter;

    /**
     * Chooses the last argument given to openMallOrderPay: mode 1 passes 2 and mode 2 passes 1.
     * With any other value the pay label does nothing when tapped.
     */
    public int orderMode = 1;

    public CommerceApi callback;

    //定义一个倒计时
    public CountDownTimer countDownTimer;

//======================================== 订单倒计时 ========================================
    public int remainingSeconds;

//======================================== 支付倒计时 ========================================
    public Handler handler;
    /**
     * Seconds left in the Handler-driven countdown. startPayCountdown sets it, and each tick
     * decrements it before formatting.
     */
    public int pendingSeconds;
    public boolean countingDown = false;
    /**
     * Holds the repeating Handler task so the task can remove its own pending repost once
     * pendingSeconds drops below zero.
     */
    public Runnable countdownRunnable;

    /**
     * Callback for actions that change an order. buttonType is 1, 2 or 3 as sent by the dialogs
     * below, position is the adapter position captured when the row was bound, and reason is empty
     * except for type 3.
     */
    public interface OrderActionListener {
        void onOrderAction(int buttonType, int position,String reason);
    }

    /**
     * Precondition: set it through setOrderActionListener before a user can confirm a dialog,
     * because the handlers call it directly with no null check.
     */
    public OrderActionListener orderActionListener;

    /**
     * Called only when the dialog for an after-sales order past its window is confirmed with the
     * positive button. It receives no order id, so the receiver must track which order is meant.
     * It is also called without a null check.
     */
    public DetailClickListener detailClickListener;

    public interface DetailClickListener {
        void onClick();
    }

    /**
     * Runs a java.util.Timer that first fires after 1 s and then every 1 s, decrementing the
     * task's own count, which starts from remainingSeconds. For example, counTime 3 posts updates
     * for 2 and 1, then for 0, which shows the expired labels and stops the timer. A second call
     * resets remainingSeconds but not the count of any running task.
     */
    public final void startCountdown(int counTime, TextView order_status, TextView my_order_button_1, TextView my_order_button_2) {
        remainingSeconds = counTime; // 设置为n秒

        // Only the task holds a reference to this Timer, so the task's own cancel is what stops
        // it.
        final Timer timer = new Timer();
        timer.schedule(new CountdownTask(order_status, my_order_button_1, my_order_button_2, timer), 1000, 1000);
    }

    /**
     * Starts as the first reason string, paired with cancelReasonIndex 0. The radio listener
     * updates both together, and they persist across cancel sheets and across rows.
     */
    public String cancelReason = ResUtil.getString(R.string.mall_sb_200);

    /**
     * The radio child preselected when the cancel sheet opens. It must stay within 0–3 because
     * showCancelDialog uses it as a child index of the RadioGroup.
     */
    public int cancelReasonIndex = 0;

    /**
     * Read once from UserPrefs.isChangeSkin when the adapter is built. It picks between the two
     * grey text colours, so a later skin change does not affect an existing adapter.
     */
    public boolean darkMode = false;

    @SuppressLint("HandlerLeak")
    public MallMyShopOrderAdapter(Context context, List<MallMyShopOrderV1Result.ShopOrderArray> data, CommerceApi callback, int orderMode) {
        // Registers the row layout and data list with BaseQuickAdapter. The orderMode argument
        // replaces the field default of 1.
        super(R.layout.item_mall_my_shop_order, data);

        this.context = context;
        this.callback = callback;
        this.orderMode = orderMode;
        this.darkMode = UserPrefs.getInstance(context).isChangeSkin();
    }

    //倒计时任务
    private class CountdownTask extends TimerTask {
        /**
         * The views are kept on the task so CountdownUpdater can reach them through its
         * countdownTask reference.
         */
        private TextView order_status;
        private TextView my_order_button_1;
        private TextView my_order_button_2;
        /**
         * Kept so the task can cancel its own Timer once the count reaches zero.
         */
        Timer timer;
        private volatile int remaining = remainingSeconds;

        public CountdownTask(TextView order_status, TextView my_order_button_1, TextView my_order_button_2, Timer timer) {
            this.order_status = order_status;
            this.my_order_button_1 = my_order_button_1;
            this.my_order_button_2 = my_order_button_2;
            this.timer = timer;
        }

        /**
         * Runs on the Timer's background thread, so it only decrements and formats here. All View
         * changes are handed to order_status.post, which runs them on the UI thread.
         */
        @Override
        public void run() {
            remaining--;
            Log.i("countDownTimer", "倒计时=" + remaining);
            // With one or more hours the fields are unpadded: for example, 3725 seconds gives 1
            // hour, 2 minutes and 5 seconds, which formats as "1:2:5".
            String formattedTime = formatCountdown(remaining);
            // 更新TextView
            order_status.post(new CountdownUpdater(this, formattedTime));

            // 如果倒计时结束取消定时器
            if (remaining <= 0) {
                // The cancel comes after the post, so the final update for zero still reaches the
                // screen. A start value of 0 or below stops after the first tick.
                timer.cancel();
            }
        }

    }

    /**
     * Runs on the UI thread. It reads its task's count when it runs rather than when it was
     * posted, so the choice between running and expired labels follows the latest count. The time
     * text is the formattedTime captured at posting.
     */
    private class CountdownUpdater implements Runnable {
        private CountdownTask countdownTask;
        private String formattedTime;

        public CountdownUpdater(CountdownTask countdownTask, String formattedTime) {
            this.countdownTask = countdownTask;
            this.formattedTime = formattedTime;
        }

        @Override
        public void run() {
            if (countdownTask.remaining <= 0) {
                // Click handlers in convert dispatch on each button's exact text, so the labels
                // set in this branch and the next decide what a later tap does.
                countdownTask.order_status.setText(ResUtil.getString(R.string.mall_sb_086));
                countdownTask.order_status.setTextColor(Color.parseColor(darkMode ? "#A6000000" : "#A6FFFFFF"));
                countdownTask.my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_087));
                countdownTask.my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_051));
            } else {
                // 直接显示格式化后的时间
                countdownTask.order_status.setText(ResUtil.getString(R.string.mall_sb_060) + " " + formattedTime);
                countdownTask.order_status.setTextColor(Color.parseColor("#FF5602"));
                countdownTask.my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_083));
                countdownTask.my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_084));
            }
        }
    }

    /**
     * BaseQuickAdapter calls this for every bind, and holders are recycled. Visibility, texts,
     * colours, the child adapter and all listeners are therefore set afresh each time, and the
     * listeners capture this call's item and position.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(@NonNull BaseViewHolder holder, MallMyShopOrderV1Result.ShopOrderArray item) {
        // The position is captured by the click closures and the cancel sheet. If the list changes
        // without a rebind, they still report this index.
        final int position = getItemPosition(item);
        Log.i("MallMyShopOrderAdapter", "itemPosition=" + position);

        LinearLayout my_order_item = holder.getView(R.id.my_order_item);

        TextView my_order_time = holder.getView(R.id.my_order_time);
        TextView my_order_status = holder.getView(R.id.my_order_status);
        SimpleDraweeView my_order_picture = holder.getView(R.id.my_order_picture);

        TextView my_order_name = holder.getView(R.id.my_order_name);
        TextView my_order_description = holder.getView(R.id.my_order_description);
        TextView my_order_price = holder.getView(R.id.my_order_price);
        TextView my_order_quantity = holder.getView(R.id.my_order_quantity);

        TextView my_order_total_money = holder.getView(R.id.my_order_total_money);

        TextView my_order_button_3 = holder.getView(R.id.my_order_button_3);
        TextView my_order_button_2 = holder.getView(R.id.my_order_button_2);
        TextView my_order_button_1 = holder.getView(R.id.my_order_button_1);

        LinearLayout my_order_item_2 = holder.getView(R.id.my_order_item_2);
        RecyclerView item_recycler_view = holder.getView(R.id.item_recycler_view);

        TextView my_order_total_money_2 = holder.getView(R.id.my_order_total_money_2);
        TextView my_order_quantity_2 = holder.getView(R.id.my_order_quantity_2);

        // Exactly one item shows the single-item layout. Any other count shows the horizontal list
        // layout.
        if (item.getOrderItemArray().size() == 1) {
            my_order_item.setVisibility(View.VISIBLE);
            my_order_item_2.setVisibility(View.GONE);
        } else {
            my_order_item.setVisibility(View.GONE);
            my_order_item_2.setVisibility(View.VISIBLE);
        }

        // A new layout manager and child adapter are created on every bind, and the list is filled
        // even when its container is hidden.
        item_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        childAdapter = new MallMyShopOrderAdapter2(item.getOrderItemArray());
        item_recycler_view.setAdapter(childAdapter);

        // Taps inside the horizontal list open the same order detail as tapping the card.
        childAdapter.setClickListener(new MallMyShopOrderAdapter2.OrderClickListener() {
            @Override
            public void onClick() {
                PageNavigator.openMallMyShopOrderInfoDetail(context, item.getOrderId());
            }
        });

        // The raw createTime string is passed unchanged to the payment screen.
        String order_create_time = item.getCreateTime();

        final int pay_expiration_time = item.getPayExpirationTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        // createTime is parsed as a decimal long and used as epoch milliseconds. A non-numeric
        // string throws NumberFormatException. SimpleDateFormat uses the device's default time
        // zone.
        Long lt = new Long(item.getCreateTime());
        Date day = new Date(lt);
        my_order_time.setText(sdf.format(day));

        Log.i("MallMyShopOrderAdapter", "CountTime=" + item.getCountTime());

        // Each status from 1 to 4 sets the status text, colour and button state. Any other status
        // leaves these views as the previous bind of this recycled holder left them.
        if (item.getStatus() == 1) {
            my_order_status.setText(ResUtil.getString(R.string.mall_sb_194));
            my_order_status.setTextColor(Color.parseColor("#FF5602"));
            my_order_button_3.setVisibility(View.GONE);
            my_order_button_2.setVisibility(View.VISIBLE);
            my_order_button_1.setVisibility(View.VISIBLE);
            my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_084));
            my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_083));

            // The labels set just above are overwritten in both branches. countTime is treated as
            // seconds: 5400 gives "1:30" with the running labels, while 1 or less shows the
            // expired text with the mall_sb_051 and mall_sb_087 labels.
            if (item.getCountTime() > 1) {
                my_order_status.setText(ResUtil.getString(R.string.mall_sb_060) + " " + formatShortCountdown(item.getCountTime()));
                my_order_status.setTextColor(Color.parseColor("#FF5602"));
                my_order_button_3.setVisibility(View.GONE);
                my_order_button_2.setVisibility(View.VISIBLE);
                my_order_button_1.setVisibility(View.VISIBLE);
                my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_084));
                my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_083));
            } else {
                my_order_status.setText(ResUtil.getString(R.string.mall_sb_086));
                my_order_status.setTextColor(darkMode ? Color.parseColor("#A6000000") : Color.parseColor("#A6FFFFFF"));
                my_order_button_3.setVisibility(View.GONE);
                my_order_button_2.setVisibility(View.VISIBLE);
                my_order_button_1.setVisibility(View.VISIBLE);
                my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_051));
                my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_087));
            }
        } else if (item.getStatus() == 2) {
            my_order_status.setText(ResUtil.getString(R.string.mall_sb_088));
            my_order_status.setTextColor(Color.parseColor("#FF5602"));
            // Two buttons are shown. Their labels lead button 2 to the logistics branch and button
            // 1 to the receipt confirmation.
            my_order_button_3.setVisibility(View.GONE);
            my_order_button_2.setVisibility(View.VISIBLE);
            my_order_button_1.setVisibility(View.VISIBLE);
            my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_089));
            my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_049));
        } else if (item.getStatus() == 3) {
            my_order_status.setText(ResUtil.getString(R.string.label_completed));
            my_order_status.setTextColor(darkMode ? Color.parseColor("#A6000000") : Color.parseColor("#A6FFFFFF"));
            // Button 3 is hidden but still labelled, and button 1's text is also set while it is
            // gone.
            my_order_button_3.setVisibility(View.GONE);
            my_order_button_2.setVisibility(View.VISIBLE);
            my_order_button_1.setVisibility(View.GONE);
            my_order_button_3.setText(ResUtil.getString(R.string.mall_sb_139));
            my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_089));
            my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_087));

            // Because mall_sb_139 was set just before, an isAfterSales value other than 0 or 1
            // still leaves button 3 with that label.
            if (item.getIsAfterSales() == 0) {
                my_order_button_3.setText(ResUtil.getString(R.string.mall_sb_139));
            } else if (item.getIsAfterSales() == 1) {
                my_order_button_3.setText(ResUtil.getString(R.string.mall_sb_090));
            }
        } else if (item.getStatus() == 4) {
            my_order_status.setText(ResUtil.getString(R.string.mall_sb_086));
            my_order_status.setTextColor(darkMode ? Color.parseColor("#A6000000") : Color.parseColor("#A6FFFFFF"));
            // Only button 2 stays visible, labelled mall_sb_051.
            my_order_button_3.setVisibility(View.GONE);
            my_order_button_2.setVisibility(View.VISIBLE);
            my_order_button_1.setVisibility(View.GONE);
            my_order_button_2.setText(ResUtil.getString(R.string.mall_sb_051));
            my_order_button_1.setText(ResUtil.getString(R.string.mall_sb_087));
        }

        StringBuilder sb = new StringBuilder();

        // Only the first item drives the spec, picture, name, price and quantity. The list is read
        // with get(0) whatever its size.
        MallMyShopOrderV1Result.OrderItemArray orderInfo = item.getOrderItemArray().get(0);
        String string = orderInfo.getSpData();
        try {
            // spData is read as a JSON array of objects, each with a "value" string. For example,
            // [{"value":"Red"},{"value":"XL"}] becomes "Red,XL".
            JSONArray jsonArray = new JSONArray(string);
            int jsonArrayLength = jsonArray.length();

            for (int i = 0; i < jsonArrayLength; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String value = jsonObject.getString("value");
                sb.append(value);
                // The comma goes between entries only, never after the last one.
                if (i != jsonArrayLength - 1) {
                    sb.append(",");
                }
            }
        } catch (JSONException e) {
            // On malformed JSON or a missing "value", the text shows whatever was appended before
            // the failure.
            e.printStackTrace();
        }

        // An empty result still shows the label followed by the colon.
        my_order_description.setText(ResUtil.getString(R.string.mall_sb_030)+":"+sb);

        loadImage(my_order_picture, orderInfo.getPic());
        my_order_name.setText(orderInfo.getProductName());
        my_order_price.setText(orderInfo.getPrice());
        my_order_quantity.setText("x" + orderInfo.getQuantity());

        // Both layouts get the same payAmount, so whichever one is visible is correct.
        my_order_total_money.setText(item.getPayAmount());

        my_order_total_money_2.setText(item.getPayAmount());

        // Sums quantity over every item, not just the first. For example, quantities 2 and 3 give
        // 5, which is passed as a string into the mall_sb_235 format.
        List<MallMyShopOrderV1Result.OrderItemArray> orderItemArrayList = item.getOrderItemArray();
        int total = 0;
        for (int i = 0; i < orderItemArrayList.size(); i++) {
            MallMyShopOrderV1Result.OrderItemArray orderItem = orderItemArrayList.get(i);
            total += orderItem.getQuantity();
        }
        String rstotal = context.getString(R.string.mall_sb_235,"" + total) ;
        my_order_quantity_2.setText(rstotal);

        // Both card layouts open the same order detail; only one of them is visible at a time.
        my_order_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openMallMyShopOrderInfoDetail(context, item.getOrderId());
            }
        });

        my_order_item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openMallMyShopOrderInfoDetail(context, item.getOrderId());
            }
        });

        //按钮1
        my_order_button_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Button 1 compares its text at tap time against three labels in turn, and text
                // matching none does nothing. Any helper that relabels the button therefore
                // changes what the tap does.
                if (my_order_button_1.getText().toString().equals(ResUtil.getString(R.string.mall_sb_083))) {
                    Log.i("my_order_button", "立即支付");

                    if (orderMode == 1) {
                        PageNavigator.openMallOrderPay(context, orderInfo.getProductId(),
                                item.getOrderId(), item.getOrderSn(), item.getPayAmount(), order_create_time, pay_expiration_time, 1, 2);
                    } else if (orderMode == 2) {
                        PageNavigator.openMallOrderPay(context, orderInfo.getProductId(),
                                item.getOrderId(), item.getOrderSn(), item.getPayAmount(), order_create_time, pay_expiration_time, 1, 1);
                    }
                }

                if (my_order_button_1.getText().toString().equals(ResUtil.getString(R.string.mall_sb_049))) {
                    Log.i("my_order_button", "确认收货");

                    // Only the positive choice reports action 2, with the bound position and an
                    // empty reason. The negative choice just logs.
                    DialogBean bean = new DialogBean()
                            .setContentText(ResUtil.getString(R.string.mall_sb_050))
                            .setContentTextSize(18)
                            .setNegativeText(ResUtil.getString(R.string.S0042))
                            .setPositiveText(ResUtil.getString(R.string.mall_sb_049))
                            .setPositiveTextColor(context.getResources().getColor(R.color.color_red));

                    AppUtil.showCustomDialog(context, bean, new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onButtonClick(Dialog dialog, boolean isOk) {
                            if (isOk) {
                                Log.i("my_order_button", "确认收货");
                                orderActionListener.onOrderAction(2, position, "");
                            } else {
                                Log.i("my_order_button", "取消");
                            }
                        }
                    });
                }

                // Opens the detail page of the first item's product.
                if (my_order_button_1.getText().toString().equals(ResUtil.getString(R.string.mall_sb_087))) {
                    Log.i("my_order_button", "再次购买");
                    PageNavigator.openMallGoodsDetail(context, orderInfo.getProductId());
                }
            }
        });

        my_order_button_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path reports nothing itself. The cancel sheet reports action 3 only when
                // its confirm view is tapped.
                if (my_order_button_2.getText().toString().equals(ResUtil.getString(R.string.mall_sb_084))) {
                    Log.i("my_order_button", "取消订单");

                    showCancelDialog(position);
                }

                if (my_order_button_2.getText().toString().equals(ResUtil.getString(R.string.mall_sb_051))) {
                    Log.i("my_order_button", "删除订单");

                    // Only the positive choice reports action 1, with an empty reason.
                    DialogBean bean = new DialogBean()
                            .setTitleText(ResUtil.getString(R.string.mall_sb_051))
                            .setTitleTextSize(18)
                            .setContentText(ResUtil.getString(R.string.mall_sb_052))
                            .setContentTextSize(14)
                            .setNegativeText(ResUtil.getString(R.string.S0042))
                            .setPositiveText(ResUtil.getString(R.string.S0236))
                            .setPositiveTextColor(context.getResources().getColor(R.color.color_red));

                    AppUtil.showCustomDialog(context, bean, new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onButtonClick(Dialog dialog, boolean isOk) {
                            if (isOk) {
                                Log.i("my_order_button", "确定");
                                orderActionListener.onOrderAction(1, position, "");
                            } else {
                                Log.i("my_order_button", "取消");
                            }
                        }
                    });
                }

                if (my_order_button_2.getText().toString().equals(ResUtil.getString(R.string.mall_sb_089))) {
                    Log.i("my_order_button", "查看物流");
                    // Opens the logistics view for this order with the flag value 1.
                    PageNavigator.openMallOrderSignFor(context, item.getOrderId(), 1);
                }
            }
        });

        my_order_button_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (my_order_button_3.getText().toString().equals(ResUtil.getString(R.string.mall_sb_139))) {
                    Log.i("my_order_button", "申请售后");
                    // Casts context to Activity and passes the order id and pay amount, with null
                    // as the last argument.
                    PageNavigator.openOrderAfterSaleSelect((Activity) context, item.getOrderId(), item.getPayAmount(), null);
                }

                if (my_order_button_3.getText().toString().equals(ResUtil.getString(R.string.mall_sb_090))) {
                    Log.i("my_order_button", "售后详情");

                    // A null or empty receiveTime makes this tap do nothing.
                    if (item.getReceiveTime() != null) {
                        if (!item.getReceiveTime().isEmpty()) {
                            // receiveTime is parsed as milliseconds and converted to seconds, and
                            // the first item's baoxiuqi is added as seconds. For example, receipt
                            // at 1,000,000 s, baoxiuqi 604,800 and now 1,700,000 give j = 95,200,
                            // which is above 0 and opens the dialog.
                            int receive_time = (int) (Long.valueOf(item.getReceiveTime()) / 1000);
                            int baoxiuqi = item.getOrderItemArray().get(0).getBaoxiuqi();

                            int j = (int) (System.currentTimeMillis() / 1000) - receive_time - baoxiuqi;
                            if (j > 0) {
                                Log.i("MallMyShopOrderAdapter", "过期了");
                                DialogBean bean = new DialogBean()
                                        .setContentText(ResUtil.getString(R.string.mall_sb_056))
                                        .setContentTextSize(14)
                                        .setNegativeText(ResUtil.getString(R.string.S0009))
                                        .setPositiveText(ResUtil.getString(R.string.mall_sb_057))
                                        .setPositiveTextColor(context.getResources().getColor(R.color.color_blue));

                                AppUtil.showCustomDialog(context, bean, new DoubleButtonDialog.DoubleButtonListener() {
                                    @Override
                                    public void onButtonClick(Dialog dialog, boolean isOk) {
                                        if (isOk) {
                                            // Only the positive button forwards the tap, and it
                                            // passes no order data.
                                            detailClickListener.onClick();
                                        }
                                    }
                                });
                            } else {
                                Log.i("MallMyShopOrderAdapter", "没过期");
                                // When j is zero or negative, the after-sale schedule opens
                                // directly.
                                PageNavigator.openMallAfterSaleSchedule(context, item.getOrderId());
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Screen width minus 40 dp, split into five. For example, on a 1080 px screen where 40 dp
     * converts to 120 px, the size is (1080 − 120) / 5 = 192 px.
     */
    public int getImageSize() {
        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F)) / 5;
    }

    /**
     * Forces the picture view to a square of getImageSize, then asks Fresco to decode at that size
     * so large sources are not loaded at full resolution. picInfo is passed through
     * AppUtil.toFullUrl before parsing.
     */
    public final void loadImage(SimpleDraweeView draweeView, String picInfo) {
        //强制修改宽高
        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        layoutParams.width = getImageSize();
        layoutParams.height = getImageSize();
        draweeView.setLayoutParams(layoutParams);

        Uri uri = Uri.parse(AppUtil.toFullUrl(picInfo));
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height))
                .build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder = controllerBuilder.setImageRequest(imageRequest)
                .setOldController(draweeView.getController());
        // BaseControllerListener has empty callbacks, so nothing reacts to a load succeeding or
        // failing.
        draweeView.setController(controllerBuilder.setControllerListener(new BaseControllerListener<>()).build());
    }

    /**
     * Builds a fresh bottom sheet on each call. Selection changes write cancelReason and
     * cancelReasonIndex immediately, even if the sheet is then dismissed, so the next sheet opens
     * on the last choice. Only the confirm view reports action 3 for this position.
     */
    public final void showCancelDialog(int position) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_bottom_order_cancel, null);
        RelativeLayout rl_all = (RelativeLayout) inflate.findViewById(R.id.rl_all);

        ImageView iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        RadioGroup rg_radio_group = (RadioGroup) inflate.findViewById(R.id.rg_radio_group);
        TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);

        // Takes the group's child at cancelReasonIndex and casts it to RadioButton, so the index
        // must point at a RadioButton child.
        int id = ((RadioButton) rg_radio_group.getChildAt(cancelReasonIndex)).getId();
        rg_radio_group.check(id);

        RadioButton rb_button_1 = (RadioButton) inflate.findViewById(R.id.rb_button_1);
        RadioButton rb_button_2 = (RadioButton) inflate.findViewById(R.id.rb_button_2);
        RadioButton rb_button_3 = (RadioButton) inflate.findViewById(R.id.rb_button_3);
        RadioButton rb_button_4 = (RadioButton) inflate.findViewById(R.id.rb_button_4);
        // check() runs before the change listener is attached, so the highlight for the
        // preselected reason is applied here by hand to match the listener's cases.
        if (cancelReasonIndex == 0) {
            rb_button_1.setTextColor(context.getResources().getColor(R.color.color_blue));
            rb_button_1.setButtonDrawable(R.mipmap.icon_right_select);
            rb_button_2.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_3.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_4.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
        } else if (cancelReasonIndex == 1) {
            rb_button_1.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_2.setTextColor(context.getResources().getColor(R.color.color_blue));
            rb_button_2.setButtonDrawable(R.mipmap.icon_right_select);
            rb_button_3.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_4.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
        } else if (cancelReasonIndex == 2) {
            rb_button_1.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_2.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_3.setTextColor(context.getResources().getColor(R.color.color_blue));
            rb_button_3.setButtonDrawable(R.mipmap.icon_right_select);
            rb_button_4.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
        } else if (cancelReasonIndex == 3) {
            rb_button_1.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_2.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_3.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
            rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
            rb_button_4.setTextColor(context.getResources().getColor(R.color.color_blue));
            rb_button_4.setButtonDrawable(R.mipmap.icon_right_select);
        }

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Touching outside the sheet, the root layout or the close icon all dismiss it without
        // reporting anything.
        dialog.setCanceledOnTouchOutside(true);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

        //监听RadioGroup的内容的变化
        rg_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case sets the reason string and index together and recolours so that
                // exactly one option is highlighted.
                switch (checkedId) {
                    case R.id.rb_button_1:
                        cancelReason = ResUtil.getString(R.string.mall_sb_200);
                        cancelReasonIndex = 0;
                        rb_button_1.setTextColor(context.getResources().getColor(R.color.color_blue));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_2.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    case R.id.rb_button_2:
                        cancelReason = ResUtil.getString(R.string.mall_sb_201);
                        cancelReasonIndex = 1;
                        rb_button_1.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(context.getResources().getColor(R.color.color_blue));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_3.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    case R.id.rb_button_3:
                        cancelReason = ResUtil.getString(R.string.mall_sb_202);
                        cancelReasonIndex = 2;
                        rb_button_1.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(context.getResources().getColor(R.color.color_blue));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_4.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    case R.id.rb_button_4:
                        // The fourth option uses mall_sb_199 while the first three use mall_sb_200
                        // to 202, so the reason string follows the index mapping here, not the
                        // numeric order of the resources.
                        cancelReason = ResUtil.getString(R.string.mall_sb_199);
                        cancelReasonIndex = 3;
                        rb_button_1.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(darkMode ? context.getResources().getColor(R.color.text_normal_color) : context.getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(context.getResources().getColor(R.color.color_blue));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_select);
                        break;
                }
            }
        });

        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("my_order_button", "rg_radio_group=" + cancelReason);
                // Sends whichever reason was last selected, or the initial mall_sb_200 if none was
                // ever chosen.
                orderActionListener.onOrderAction(3, position, cancelReason);
                dialog.dismiss();
            }
        });
    }

    //显示day、hour、minute、second
    public final String formatCountdown(long timeInSeconds) {
        // Splits the seconds into days, hours, minutes and seconds. With whole days or hours the
        // parts are unpadded: 90061 gives "1:1:1:1". Below an hour they are zero-padded: 125 gives
        // "00:02:05" and 0 gives "00:00:00".
        long dayNumber = timeInSeconds / (60 * 60 * 24);  //获得天数
        long hourNumber = timeInSeconds % (60 * 60 * 24) / 3600;  //获得时
        long minNumber = timeInSeconds % (60 * 60 * 24) % 3600 / 60;  //获得分
        long scdNumber = timeInSeconds % (60 * 60 * 24) % 3600 % 60;  //获得秒

        long dayValue = 0;
        // dayValue is 0, so this branch is taken for any count of one day or more.
        if (dayValue < dayNumber) {
            return dayNumber + ":" + hourNumber + ":" + minNumber + ":" + scdNumber;
        } else {
            if (0 < hourNumber) {
                return hourNumber + ":" + minNumber + ":" + scdNumber;
            } else {
                if (0 < minNumber) {
                    if (9 < minNumber) {
                        if (9 < scdNumber) {
                            return "00:" + minNumber + ":" + scdNumber;
                        } else {
                            return "00:" + minNumber + ":0" + scdNumber;
                        }
                    } else {
                        if (9 < scdNumber) {
                            return "00:0" + minNumber + ":" + scdNumber;
                        } else {
                            return "00:0" + minNumber + ":0" + scdNumber;
                        }
                    }
                } else {
                    if (9 < scdNumber) {
                        return "00:00:" + scdNumber;
                    } else {
                        return "00:00:0" + scdNumber;
                    }
                }
            }
        }
    }

    /**
     * Same split as formatCountdown, but seconds are dropped. Both seconds branches return
     * identical text, so seconds never change the result. For example, 5400 gives "1:30", 125
     * gives "00:02", and anything under a minute gives "00:01".
     */
    public final String formatShortCountdown(long timeInSeconds) {
        long dayNumber = timeInSeconds / (60 * 60 * 24);  //获得天数
        long hourNumber = timeInSeconds % (60 * 60 * 24) / 3600;  //获得时
        long minNumber = timeInSeconds % (60 * 60 * 24) % 3600 / 60;  //获得分
        long scdNumber = timeInSeconds % (60 * 60 * 24) % 3600 % 60;  //获得秒

        long dayValue = 0;
        if (dayValue < dayNumber) {
            return dayNumber + ":" + hourNumber + ":" + minNumber;
        } else {
            if (0 < hourNumber) {
                return hourNumber + ":" + minNumber;
            } else {
                if (0 < minNumber) {
                    if (9 < minNumber) {
                        if (9 < scdNumber) {
                            return "00:" + minNumber;
                        } else {
                            return "00:" + minNumber;
                        }
                    } else {
                        if (9 < scdNumber) {
                            return "00:0" + minNumber;
                        } else {
                            return "00:0" + minNumber;
                        }
                    }
                } else {
                    return "00:01";
                }
            }
        }
    }

    //支付倒计时方法
    public final void startPayCountdown(final MallMyShopOrderV1Result.ShopOrderArray item, int counTime, TextView my_order_status, TextView my_order_button3, TextView my_order_button2, TextView my_order_button1) {
        // Marks the item through setCancelHandler(true), then starts a Handler bound to the
        // calling thread's Looper, so call it on the main thread. With counTime 2, the ticks show
        // "00:00:01", then "00:00:00", then the expired labels.
        item.setCancelHandler(true);
        countingDown = true;
        pendingSeconds = counTime;
        handler = new Handler();
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                try {

                    pendingSeconds--;
                    my_order_status.setText(ResUtil.getString(R.string.mall_sb_060) + " " + formatCountdown(pendingSeconds));

                    // The repost happens before the end check, and removeCallbacks then cancels
                    // that pending post, which stops the chain. An exception thrown before this
                    // line is logged and also ends the chain.
                    handler.postDelayed(this, 1000);

                    if (pendingSeconds < 0) {
                        handler.removeCallbacks(countdownRunnable);
                        my_order_status.setText(ResUtil.getString(R.string.mall_sb_086));
                        my_order_status.setTextColor(Color.parseColor(darkMode ? "#A6000000" : "#A6FFFFFF"));
                        my_order_button3.setVisibility(View.GONE);
                        my_order_button2.setVisibility(View.VISIBLE);
                        my_order_button1.setVisibility(View.VISIBLE);
                        my_order_button2.setText(ResUtil.getString(R.string.mall_sb_051));
                        my_order_button1.setText(ResUtil.getString(R.string.mall_sb_087));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        handler.postDelayed(countdownRunnable, 1000);
    }

    public void setCountingDown(boolean countingDown) {
        this.countingDown = countingDown;
    }

    public void setOrderActionListener(final OrderActionListener listener) {
        this.orderActionListener = listener;
    }

    public void setDetailClickListener(final DetailClickListener listener) {
        this.detailClickListener = listener;
    }

    public void onItemsChanged() {
    }

    /**
     * Unlike the other helpers, counTime here is in milliseconds, as CountDownTimer expects. Both
     * callbacks change views only while the item's status is 1, so a status change stops updates.
     * The field holds only the most recently started timer.
     */
    public final void startOrderCountdown(final MallMyShopOrderV1Result.ShopOrderArray item, final TextView my_order_status, final TextView my_order_button3, final TextView my_order_button2, final TextView my_order_button1, long counTime) {
        countDownTimer = new CountDownTimer(counTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("countDownTimer", "status111=" + item.getStatus());

                if (item.getStatus() == 1) {
                    // Milliseconds are truncated to whole seconds: 59,999 ms gives 59, shown as
                    // "00:00:59". onFinish, not onTick, shows the expired state.
                    my_order_status.setText(ResUtil.getString(R.string.mall_sb_060) + " " + formatCountdown((millisUntilFinished / 1000)));
                    my_order_status.setTextColor(Color.parseColor("#FF5602"));
                    my_order_button2.setText(ResUtil.getString(R.string.mall_sb_084));
                    my_order_button1.setText(ResUtil.getString(R.string.mall_sb_083));
                }
            }

            @Override
            public void onFinish() {
                Log.i("countDownTimer", "status222=" + item.getStatus());
                if (item.getStatus() == 1) {
                    my_order_status.setText(ResUtil.getString(R.string.mall_sb_086));
                    my_order_status.setTextColor(Color.parseColor(darkMode ? "#A6000000" : "#A6FFFFFF"));
                    my_order_button2.setText(ResUtil.getString(R.string.mall_sb_051));
                    my_order_button1.setText(ResUtil.getString(R.string.mall_sb_087));
                }
            }
        };

        countDownTimer.start();
    }
}
