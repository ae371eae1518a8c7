/*
 * Shows one shop order's details and runs the buyer's actions on it: pay, cancel, confirm receipt,
 * delete, logistics, after-sale and service chat. initViewListeners and attachPopup wire the
 * views, presenter and title bar. onInitData builds a header, product list and footer in one
 * RecyclerView and requests the order; the reply in onProtoResponse caches fields and calls
 * bindOrderData, which sets titles, sections and button labels by status. Clicks are dispatched by
 * comparing a button's current text with string resources, so whatever relabels a button also
 * changes what it does. Order-change replies are told apart by operationType, and results are
 * broadcast over EventBus.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallMyShopOrderInfoDetailAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.MallMyShopOrderInfoV1Result;
import com.privoro.seaeyes.bean.MallOrderSignForDataResult;
import com.privoro.seaeyes.bean.MallOrderSignForResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.event.OrderEvent;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 订单详情
 * */
public class MallMyShopOrderInfoDetailActivity  extends AppActivity implements View.OnClickListener {
    /**
     * Not found by id here: attachPopup assigns it, and bindOrderData, both countdown timers and
     * the cancel success path write titles into it, so it must be set before the first order reply
     * is bound.
     */
    private TitleBar titleBar;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private LinearLayout remarkLayout;
    private TextView remarkView;
    private TextView goodsMoneyView;
    private TextView totalMoneyView;
    private TextView stateView;
    private TextView stateTitleView;
    private TextView payTimeView;
    private TextView distributionWayView;
    private TextView logisticsIdView;
    private TextView logisticsIdCopyView;
    private TextView serviceTelView;
    private TextView orderIdView;
    private TextView orderIdCopyView;
    private TextView orderTimeView;
    private LinearLayout payWayLayout;
    private TextView payWayView;
    private LinearLayout payTimeLayout;
    private LinearLayout distributionWayLayout;
    private LinearLayout logisticsLayout;
    private TextView stateContextView;
    private TextView stateContextTimeView;
    /**
     * Each bottom button has several meanings. onClick picks one by the button's current label,
     * not by status, so label and visibility must always be changed together.
     */
    private TextView button1View;
    private TextView button2View;
    private TextView button3View;
    private RecyclerView recyclerView;
    private MallMyShopOrderInfoDetailAdapter adapter;
    /**
     * Created in initViewListeners with this activity as both arguments. The replies this class
     * handles are matched by request URL in onProtoResponse and onSuccess2.
     */
    private CommerceApi presenter;
    /**
     * Read from the "orderId" intent extra and 0 when the extra is absent; it keys every request
     * and every OrderEvent sent from this screen.
     */
    private int orderId;    // 订单ID
    /**
     * Written just before each changeOrder call and read when the changeOrderUrl reply arrives;
     * any value other than 1 or 3 is handled there as a receipt confirmation.
     */
    private int operationType = 1;  // 操作类型，1-标记删除(用户主动删除)，2-收货，3-取消订单
    /**
     * Starts from the bound reply (1 to 4 in bindOrderData) but also changes locally: an expired
     * timer or a successful cancel sets 4, a confirmed receipt sets 3. onBackPressed and the
     * service-chat title read it.
     */
    private int status;
    /**
     * Cached from the order reply and only handed on to openMallOrderPay; the on-screen countdowns
     * recompute the remaining seconds from the reply instead.
     */
    private int payExpirationTime;  // 待付款计时（多少秒）
    /**
     * Started by bindOrderData for a pending order, while expireCountDownTimer is started by the
     * pending branch of the order reply, so both can run at once; the cancel success path stops
     * both.
     */
    private CountDownTimer payCountDownTimer;
    private CountDownTimer expireCountDownTimer;
    /**
     * Holds isChangeSkin(). Where it is true the plain text colours are chosen, where false the
     * skin_ variants.
     */
    private boolean skinMode;
    private RelativeLayout topButtonLayout;
    /**
     * Running sum of every scroll delta the list reports; compared with screenHeight to show or
     * hide the back-to-top button.
     */
    private int scrollY;
    private int screenHeight;   // 屏幕的高度
    private String orderSn; // 订单编号
    private int autoConfirmTime;    // 自动确认收货时间（秒）
    private String afterSaleDeadline;   // 售后期限的起算时间（毫秒）
    private int afterSaleLimit; // 申请售后有效期（秒）
    private int signState;  // 物流单当前状态
    private String payAmount;   // 支付金额
    private String createTime;  // 订单创建时间
    private String cancelReason;    // 取消原因
    /**
     * Kept across openings of the cancel dialog so it reopens on the last choice. It indexes the
     * RadioGroup's children, 0 to 3, and must stay in step with cancelReason.
     */
    private int selectedCancelIndex = 0;    // 取消订单弹窗选中的索引
    private String paymentTime; // 支付时间

    // 物流信息
    private String deliverySn;  // 物流单号
    private String deliveryCompany; // 物流公司
    private String deliveryTime;    // 发货时间
    private int whatPay = 0;  // 支付方式
    /**
     * Never reassigned in this class, so openMallOrderPay always receives 0 from here.
     */
    private int payType = 0;
    /**
     * Empty for payType 0, otherwise the fixed label shown for payType 1 or 2; copied into the
     * service-chat card.
     */
    private String payTypeName; // 支付类型名称
    private LinearLayout signedLayout;  // 已签收/物流代码的整体界面
    private TextView signedStatusView;  // 已签收（状态文字）
    private TextView signedInfoView;    // 物流信息（状态文字）
    private TextView signedTimeView;    // 到货时间（状态文字）
    private LinearLayout stateLayout;   // 订单状态
    private LinearLayout stateContextLayout;
    /**
     * Replaced on each successful order reply, possibly with null or an empty list; the service
     * chat builds one card entry per element.
     */
    private List<MallMyShopOrderInfoV1Result.OrderItemArray> productList;   // 商品集合

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_shop_order_info_detail_2;
    }

    /**
     * 订单状态操作后更新UI
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailsRefresh(String type) {
        // Only the "order_details_refresh" string leads to a reload; null and every other posted
        // string are ignored.
        if (type == null) {
            return;
        }
        if(type.equals("order_details_refresh")){
            // Uses the same progress dialog as the first load: it closes after 30000 ms or when
            // the shopOrderInfoUrl reply calls dismissProgressDialog, whichever comes first.
            showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
            presenter.getShopOrderInfo(orderId);
        }
    }

    /**
     * Relies on initViewListeners having already found recyclerView and created presenter. The
     * header and footer are inflated before the order request goes out because bindOrderData
     * writes into the views they store in fields.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; products are only filled in once the order reply arrives with a non-empty
        // item list.
        adapter = new MallMyShopOrderInfoDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The header holds the consignee, state and logistics summary and the footer holds money,
        // order number, times and delivery, so the adapter's product rows sit between them.
        adapter.addHeaderView(createHeaderView());
        adapter.addFooterView(createFooterView());
        // 再次购买
        adapter.setBuyAgainListener(new MallMyShopOrderInfoDetailAdapter.OnBuyAgainListener() {
            @Override
            public void onBuyAgain(int productId, int productSkuId, int quantity) {
                // Adds that item's product, SKU and quantity to the cart. The reply comes back
                // under changeCartUrl, where success shows a toast and asks cart screens to
                // refresh.
                presenter.changeCart(productId, productSkuId, quantity,1,0, 0);
            }
        });
        // 联系售后，构造一个商品数据作为卡片
        adapter.setContactServiceListener(new MallMyShopOrderInfoDetailAdapter.OnContactServiceListener() {
            @Override
            public void onContactService(int productId, String productName, String presentPrice,
                                         int productSkuId, String productSkuCode, String pic) {
                // Builds a one-product chat card for after-sale contact, tagged with this order's
                // id and number; orderSn is null until the order reply has been handled.
                ChatCustomMessageBean chatCustomMessageBean = new ChatCustomMessageBean();
                List<ChatCustomMessageBean.Pros> prosList = new ArrayList<>();
                prosList.add(new ChatCustomMessageBean.Pros(productId, productName, presentPrice, productSkuId, productSkuCode, pic));
                chatCustomMessageBean.setPros(prosList);
                chatCustomMessageBean.setRightTitle("该商品已超售后期限");
                chatCustomMessageBean.setType(5);
                chatCustomMessageBean.setOrderId(orderId);
                chatCustomMessageBean.setOrderSn(orderSn);
                // 跳转IM 聊天界面页面
                PageNavigator.openMallService(MallMyShopOrderInfoDetailActivity.this, chatCustomMessageBean);
            }
        });

        // First load of the order; everything status-dependent waits for this reply in
        // onProtoResponse.
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30000);
        presenter.getShopOrderInfo(orderId);

        skinMode = UserPrefs.getInstance(this).isChangeSkin();

        // 滚动监听事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with screenHeight 2340, scrolling down 2400 px shows the button;
                // scrolling back up 100 px brings scrollY to 2300 and hides it again.
                scrollY += dy;
                if (scrollY > screenHeight) {
                    topButtonLayout.setVisibility(View.VISIBLE);
                }
                else {
                    topButtonLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    // 时间字符串（yyyy-MM-dd HH:mm:ss）转换为毫秒
    private String parsingCreateTime(String createTime) {
        // Parses a "yyyy-MM-dd HH:mm:ss" string with the CHINA locale and returns its epoch
        // milliseconds as a decimal string of the first 13 digits. When the text does not parse,
        // the exception is printed and null is returned.
        String dateTime = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = format.parse(createTime);
            dateTime = String.valueOf(date.getTime()).substring(0, 13);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return dateTime;
    }

    /**
     * 商品图片大小
     * @return
     */
    private int getImageSize() {
        // Side length of a product thumbnail: screen width minus a 40 dp margin, split five ways.
        // Example: a 1080 px screen where 40 dp comes to 120 px gives (1080 - 120) / 5 = 192 px.
        return (DensityUtil.getScreenWidth(MallMyShopOrderInfoDetailActivity.this) - DensityUtil.dp2px(this,
                40)) / 5;
    }

    /**
     * Inflates the footer with no parent, stores its views into fields for bindOrderData, and
     * sends taps on the service, order-number copy and tracking-number copy views to onClick.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_mall_shop_order_info_detail_footer,
                null);
        LinearLayout goodsMoneyLayout = footerView.findViewById(R.id.order_detail_goods_money_layout);
        goodsMoneyView = footerView.findViewById(R.id.order_detail_goods_money);
        totalMoneyView = footerView.findViewById(R.id.order_detail_total_money);
        stateView = footerView.findViewById(R.id.order_detail_state_2);
        orderIdView = footerView.findViewById(R.id.order_detail_order_id);
        orderIdCopyView = footerView.findViewById(R.id.order_detail_order_id_copy);
        orderTimeView = footerView.findViewById(R.id.order_detail_order_time);
        payWayLayout = footerView.findViewById(R.id.order_detail_pay_way_layout);
        payWayView = footerView.findViewById(R.id.order_detail_pay_way);
        payTimeLayout = footerView.findViewById(R.id.order_detail_pay_time_layout);
        payTimeView = footerView.findViewById(R.id.order_detail_pay_time);
        distributionWayLayout = footerView.findViewById(R.id.order_detail_distribution_way_layout);
        distributionWayView = footerView.findViewById(R.id.order_detail_distribution_way);
        logisticsLayout = footerView.findViewById(R.id.order_detail_logistics_layout);
        logisticsIdView = footerView.findViewById(R.id.order_detail_logistics_id);
        logisticsIdCopyView = footerView.findViewById(R.id.order_detail_logistics_id_copy);
        serviceTelView = footerView.findViewById(R.id.order_detail_service_tel);

        serviceTelView.setOnClickListener(this);
        orderIdCopyView.setOnClickListener(this);
        logisticsIdCopyView.setOnClickListener(this);

        // Picks the money block background by theme; this reads the preference directly rather
        // than skinMode, which is only set later in onInitData.
        if (UserPrefs.getInstance(MallMyShopOrderInfoDetailActivity.this).isChangeSkin()) {
            goodsMoneyLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_deep_half_up_10));
        }
        else {
            goodsMoneyLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_deep_half_up_10_skin));
        }

        return footerView;
    }

    /**
     * Runs before onInitData, which uses the presenter and recyclerView created here; the three
     * bottom buttons and the top button all route to onClick.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        orderId = getIntent().getIntExtra("orderId",0);

        presenter = new CommerceApi(this,this);

        recyclerView = findViewById(R.id.recycler_view);

        topButtonLayout = view.findViewById(R.id.rl_top_button);
        button3View = findViewById(R.id.order_detail_button_3);
        button2View = findViewById(R.id.order_detail_button_2);
        button1View = findViewById(R.id.order_detail_button_1);

        topButtonLayout.setOnClickListener(this);
        button3View.setOnClickListener(this);
        button2View.setOnClickListener(this);
        button1View.setOnClickListener(this);
        // Default reason matches index 0 of the cancel dialog, so confirming without touching the
        // radio group sends this reason.
        cancelReason = getString(R.string.mall_sb_200);

        // Raw display height in pixels, used only as the scroll distance past which the
        // back-to-top button appears.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Inflates the header, stores its views for bindOrderData and onSuccess2, and makes the
     * logistics summary tappable to open the logistics screen.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_mall_shop_order_info_detail_head, null);
        signedLayout = headerView.findViewById(R.id.order_detail_signed_layout);
        signedStatusView = headerView.findViewById(R.id.order_detail_signed_status);
        signedInfoView = headerView.findViewById(R.id.order_detail_signed_info);
        signedTimeView = headerView.findViewById(R.id.order_detail_signed_time);
        stateLayout = headerView.findViewById(R.id.order_detail_state_layout);
        stateTitleView = headerView.findViewById(R.id.order_detail_state_1);
        stateContextLayout = headerView.findViewById(R.id.order_detail_state_context_1);
        stateContextTimeView = headerView.findViewById(R.id.order_detail_state_context_time);
        stateContextView = headerView.findViewById(R.id.order_detail_state_context_2);
        nameView = headerView.findViewById(R.id.order_detail_name);
        phoneView = headerView.findViewById(R.id.order_detail_phone);
        addressView = headerView.findViewById(R.id.order_detail_address);
        remarkLayout = headerView.findViewById(R.id.order_detail_remark_layout);
        remarkView = headerView.findViewById(R.id.order_detail_remark_text);

        signedLayout.setOnClickListener(this);

        return headerView;
    }

    /**
     * 加载图片
     * @param draweeView 容器
     * @param url 图片路径
     */
    private void loadImage(SimpleDraweeView draweeView, String url) {
        // Forces the drawee to a square of getImageSize() pixels, then asks for the image resized
        // to that same box so it is decoded at display size.
        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        layoutParams.width = getImageSize();
        layoutParams.height = getImageSize();
        draweeView.setLayoutParams(layoutParams);

        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)));
        ImageRequest request =
                builder.setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height)).build();
        // Passing the view's current controller as the old one lets the pipeline reuse it instead
        // of building a fresh one for each bind.
        PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder =
                (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request).setOldController(draweeView.getController());
        pipelineDraweeControllerBuilder.setControllerListener(new BaseControllerListener<>());
        AbstractDraweeController controller = pipelineDraweeControllerBuilder.build();
        draweeView.setController(controller);
    }

    /**
     * 取消订单弹窗
     */
    private void showCancelDialog() {
        // Builds a bottom sheet with four cancel reasons. Choosing a reason only updates
        // cancelReason and selectedCancelIndex; nothing is sent until the confirm view is tapped.
        final Dialog dialog = new Dialog(MallMyShopOrderInfoDetailActivity.this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(MallMyShopOrderInfoDetailActivity.this).inflate(R.layout.popwindow_bottom_order_cancel, null);
        RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        RadioGroup rgRadioGroup = view.findViewById(R.id.rg_radio_group);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // The pre-selection is made before the change listener is attached, so it fires no
        // callback; the branches below apply the matching selected and plain styling by hand.
        rgRadioGroup.check(((RadioButton) rgRadioGroup.getChildAt(selectedCancelIndex)).getId());
        RadioButton rbButton1 = (RadioButton) view.findViewById(R.id.rb_button_1);
        RadioButton rbButton2 = (RadioButton) view.findViewById(R.id.rb_button_2);
        RadioButton rbButton3 = (RadioButton) view.findViewById(R.id.rb_button_3);
        RadioButton rbButton4 = (RadioButton) view.findViewById(R.id.rb_button_4);

        // Exactly one button gets the blue text and selected icon; the other three get the plain
        // icon and the theme's normal text colour.
        if (selectedCancelIndex == 0) {
            rbButton1.setTextColor(getResources().getColor(R.color.color_blue));
            rbButton1.setButtonDrawable(R.mipmap.icon_right_select);
            rbButton2.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton2.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton3.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton3.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton4.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton4.setButtonDrawable(R.mipmap.icon_right_normal);
        }
        else if (selectedCancelIndex == 1) {
            rbButton1.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton1.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton2.setTextColor(getResources().getColor(R.color.color_blue));
            rbButton2.setButtonDrawable(R.mipmap.icon_right_select);
            rbButton3.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton3.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton4.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton4.setButtonDrawable(R.mipmap.icon_right_normal);
        }
        else if (selectedCancelIndex == 2) {
            rbButton1.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton1.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton2.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton2.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton3.setTextColor(getResources().getColor(R.color.color_blue));
            rbButton3.setButtonDrawable(R.mipmap.icon_right_select);
            rbButton4.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton4.setButtonDrawable(R.mipmap.icon_right_normal);
        }
        else if (selectedCancelIndex == 3) {
            rbButton1.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton1.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton2.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton2.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton3.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
            rbButton3.setButtonDrawable(R.mipmap.icon_right_normal);
            rbButton4.setTextColor(getResources().getColor(R.color.color_blue));
            rbButton4.setButtonDrawable(R.mipmap.icon_right_select);
        }

        // The window is pinned to the bottom and stretched to full width, matching the
        // ActionSheetDialogStyle theme; tapping outside also dismisses it.
        dialog.setContentView(view);

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗口
        window.setAttributes(lp);
        dialog.show();

        // Each case sets the reason string, stores the index for the next opening and restyles all
        // four buttons. Index 3 maps to mall_sb_199, not the next resource in sequence.
        rgRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_button_1:
                        cancelReason = getString(R.string.mall_sb_200);
                        selectedCancelIndex = 0;
                        rbButton1.setTextColor(getResources().getColor(R.color.color_blue));
                        rbButton1.setButtonDrawable(R.mipmap.icon_right_select);
                        rbButton2.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton3.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton4.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton4.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;
                    case R.id.rb_button_2:
                        cancelReason = getString(R.string.mall_sb_201);
                        selectedCancelIndex = 1;
                        rbButton1.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton2.setTextColor(getResources().getColor(R.color.color_blue));
                        rbButton2.setButtonDrawable(R.mipmap.icon_right_select);
                        rbButton3.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton4.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton4.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;
                    case R.id.rb_button_3:
                        cancelReason = getString(R.string.mall_sb_202);
                        selectedCancelIndex = 2;
                        rbButton1.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton2.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton3.setTextColor(getResources().getColor(R.color.color_blue));
                        rbButton3.setButtonDrawable(R.mipmap.icon_right_select);
                        rbButton4.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton4.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;
                    case R.id.rb_button_4:
                        cancelReason = getString(R.string.mall_sb_199);
                        selectedCancelIndex = 3;
                        rbButton1.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton2.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton3.setTextColor(skinMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rbButton3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rbButton4.setTextColor(getResources().getColor(R.color.color_blue));
                        rbButton4.setButtonDrawable(R.mipmap.icon_right_select);
                        break;
                }
            }
        });

        // Tapping the outer area or the close icon only dismisses; the last choice stays in
        // cancelReason and selectedCancelIndex.
        rlAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // operationType is set to 3 before the request so the changeOrderUrl reply runs the cancel
        // path; the dialog closes without waiting for that reply.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.i("my_order_button", "rg_radio_group=" + cancelReason);
                operationType = 3;
                presenter.changeOrder(orderId, 3, cancelReason);
                dialog.dismiss();
            }
        });
    }

    // 格式化剩余时间
    private String formatFinishTime(long second) {
        // Splits seconds into days, hours, minutes and seconds for the countdown text. Only the
        // minutes-and-seconds and seconds-only forms are zero-padded: 605 gives "00:10:05", 65
        // gives "00:01:05", 7 gives "00:00:07", while 3725 gives "1:2:5" and 90061 gives
        // "1:1:1:1".
        long days = second / 86400;
        long hours = (second % 86400) / 3600;
        long minutes = (second % 3600) / 60;
        long seconds = second % 60;
        String renewTime = "";

        if (0 < days) {
            renewTime = days + ":" + hours + ":" + minutes + ":" + seconds;
        }
        else if (0 < hours) {
            renewTime = hours + ":" + minutes + ":" + seconds;
        }
        else if (0 < minutes) {
            if (9 < minutes) {
                if (9 < seconds) {
                    renewTime = "00:" + minutes + ":" + seconds;
                }
                else {
                    renewTime = "00:" + minutes + ":0" + seconds;
                }
            }
            else {
                if (9 < seconds) {
                    renewTime = "00:0" + minutes + ":" + seconds;
                }
                else {
                    renewTime = "00:0" + minutes + ":0" + seconds;
                }
            }
        }
        else {
            if (9 < seconds) {
                renewTime = "00:00:" + seconds;
            }
            else {
                renewTime = "00:00:0" + seconds;
            }
        }

        return renewTime;
    }

    // 格式化剩余时间（带文字）
    private String formatFinishTimeText(long second) {
        // Coarser text form: days and hours when at least one hour is left, minutes only below an
        // hour, and a fixed 1 minute below one minute, zero included. Example: 90061 seconds gives
        // 1 day and 1 hour, the minutes being dropped.
        long days = second / 86400;
        long hours = (second % 86400) / 3600;
        long minutes = (second % 3600) / 60;
        long seconds = second % 60;
        String renewTime = "";

        if (0 < days) {
            renewTime = days + getString(R.string.mall_sb_206) + hours + getString(R.string.mall_sb_207);
        }
        else if (0 < hours) {
            renewTime = "0" + getString(R.string.mall_sb_206) + hours + getString(R.string.mall_sb_207);
        }
        else if (0 < minutes) {
            renewTime = "0" + getString(R.string.mall_sb_206) + "0" + getString(R.string.mall_sb_207) + minutes + getString(R.string.mall_sb_208);
        }
        else {
            renewTime = "0" + getString(R.string.mall_sb_206) + "0" + getString(R.string.mall_sb_207) + "1" + getString(R.string.mall_sb_208);
        }

        return renewTime;
    }

    // 绑定订单数据
    private void bindOrderData(MallMyShopOrderInfoV1Result.DataBean data) {
        // Sets the title, header state block and button labels from the order status, then fills
        // consignee, money, times and delivery fields for every status. A status outside 1 to 4
        // leaves the title and buttons as they were.
        status = data.getStatus();  // 订单状态
        String createTime = data.getCreateTime();
        if (status == 1) {    // 待付款
            titleBar.setTitle(getString(R.string.mall_sb_078));
            signedLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateTitleView.setText(getString(R.string.mall_sb_059));
            stateContextLayout.setVisibility(View.GONE);
            stateContextView.setVisibility(View.VISIBLE);
            stateContextView.setTextColor(getResources().getColor(R.color.text_deep_color));
            int payExpireTime = data.getPayExpirationTime();    // 待付款计时
            // createTime is the creation instant in epoch milliseconds. Example: a 1800 s limit on
            // an order created 600000 ms ago leaves 1800 - 600 = 1200 s, so the timer runs for
            // 1200000 ms; with 0 or fewer seconds left no timer starts.
            Long orderCreateTime = Long.valueOf(createTime);
            int second = payExpireTime - (int) ((System.currentTimeMillis() - orderCreateTime) / 1000);
            Log.i("countDownTimer",  "剩余多少秒=" + second);
            if (0 < second) {
                startPayCountDown(second * 1000);
            }

            // These two labels make button 2 open the cancel dialog and button 1 start payment.
            button3View.setVisibility(View.GONE);
            button2View.setVisibility(View.VISIBLE);
            button1View.setVisibility(View.VISIBLE);
            button2View.setText(getString(R.string.mall_sb_084));
            button1View.setText(getString(R.string.mall_sb_083));
        }
        else if (status == 2) {   // 待收货
            titleBar.setTitle(getString(R.string.mall_sb_079));
            signedLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
            stateTitleView.setText(getString(R.string.mall_sb_088));
            stateContextLayout.setVisibility(View.VISIBLE);
            stateContextView.setVisibility(View.GONE);
            // Shows the whole auto-confirm period for now; onSuccess2 may later replace it with
            // the time left, counted from the last logistics entry.
            autoConfirmTime = data.getAutoConfirmTime();    // 自动确认收货时间
            String finishTime = formatFinishTimeText(data.getAutoConfirmTime());    // 自动确认收货剩余时间文字
            stateContextTimeView.setText(finishTime);

            button3View.setVisibility(View.GONE);
            button2View.setVisibility(View.VISIBLE);
            button1View.setVisibility(View.VISIBLE);
            button2View.setText(getString(R.string.mall_sb_089));
            button1View.setText(getString(R.string.mall_sb_049));
        }
        else if (status == 3) {   // 已收货
            titleBar.setTitle(getString(R.string.mall_sb_080));
            signedLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);

            // Only button 2 is visible here and its label routes to the logistics screen; button
            // 3's label is set while it stays hidden.
            button3View.setVisibility(View.GONE);
            button2View.setVisibility(View.VISIBLE);
            button1View.setVisibility(View.GONE);
            button3View.setText(getString(R.string.mall_sb_139));
            button2View.setText(getString(R.string.mall_sb_089));
            button1View.setText(getString(R.string.mall_sb_087));
        }
        else if (status == 4) {   // 已关闭
            // The closing message comes from the reply, shown in red; button 2's label routes to
            // the delete confirmation.
            titleBar.setTitle(getString(R.string.mall_sb_081));
            signedLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateTitleView.setText(getString(R.string.mall_sb_061));
            stateContextLayout.setVisibility(View.GONE);
            stateContextView.setVisibility(View.VISIBLE);
            stateContextView.setText(data.getCancelMsg());
            stateContextView.setTextColor(getResources().getColor(R.color.color_red));

            button3View.setVisibility(View.GONE);
            button2View.setVisibility(View.VISIBLE);
            button1View.setVisibility(View.GONE);
            button2View.setText(getString(R.string.mall_sb_051));
            button1View.setText(getString(R.string.mall_sb_087));
        }

        nameView.setText(data.getReceiverName());
        phoneView.setText(data.getReceiverPhone());
        // Address parts are joined with single spaces in province, city, region, detail order.
        addressView.setText(data.getReceiverProvince() + " " + data.getReceiverCity() + " " + data.getReceiverRegion()
                + " " + data.getReceiverDetailAddress());
        // An empty note hides the whole remark row rather than showing a blank line.
        if (data.getNote().isEmpty()) {   // 备注
            remarkLayout.setVisibility(View.GONE);
        }
        else {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkView.setText(data.getNote());
        }
        goodsMoneyView.setText("¥" + data.getTotalAmount());   // 商品总金额
        totalMoneyView.setText("¥" + data.getPayAmount());  // 合计金额
        orderIdView.setText(data.getOrderSn());   // 订单编号
        // Formats in the device's default time zone and locale; the same text is later copied into
        // the service-chat card.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long lt = new Long(data.getCreateTime());    // 订单创建时间（毫秒）
        String createTimeFormat = sd.format(new Date(lt));
        orderTimeView.setText(createTimeFormat);
        // Payment way and payment time rows appear only for payType 1 or 2; payType 0 hides both
        // and clears payTypeName.
        if (data.getPayType() == 0) {
            payWayLayout.setVisibility(View.GONE);
            payTimeLayout.setVisibility(View.GONE);
            payTypeName = "";
        }
        else if (data.getPayType() == 1) {
            payWayLayout.setVisibility(View.VISIBLE);
            payTimeLayout.setVisibility(View.VISIBLE);
            payWayView.setText("微信支付");
            payTypeName = "微信支付";
        }
        else if (data.getPayType() == 2) {
            payWayLayout.setVisibility(View.VISIBLE);
            payTimeLayout.setVisibility(View.VISIBLE);
            payWayView.setText("支付宝支付");
            payTypeName = "支付宝支付";
        }

        // An empty delivery company hides both the delivery company row and the tracking number
        // row, though their texts are still set below.
        if (data.getDeliveryCompany().isEmpty()) {
            distributionWayLayout.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
        }
        else {
            distributionWayLayout.setVisibility(View.VISIBLE);
            logisticsLayout.setVisibility(View.VISIBLE);
        }

        // 支付时间
        if (!data.getPaymentTime().isEmpty()) {
            // This pattern has two spaces between date and time, unlike the order-time pattern
            // above.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
            long paymentMillis = new Long(data.getPaymentTime());
            String paymentTimeFormat = dateFormat.format(new Date(paymentMillis));
            payTimeView.setText(paymentTimeFormat);
        }
        distributionWayView.setText(data.getDeliveryCompany());
        logisticsIdView.setText(data.getDeliverySn());
    }

    // 待付款计时
    private void startPayCountDown(long later) {
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
        }
        // Ticks once a second, rewriting the pending title, state text and button labels with the
        // time left from formatFinishTime; the tick argument is milliseconds, divided down to
        // seconds.
        payCountDownTimer = new CountDownTimer(later, 1000) {
            public void onTick(long millisFuture) {
                titleBar.setTitle(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_078));
                stateTitleView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_059));
                stateContextView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_060)
                        + " " + formatFinishTime(millisFuture / 1000));
                stateContextView.setTextColor(skinMode ? getResources().getColor(R.color.text_deep_color) :
                        getResources().getColor(R.color.text_deep_color_skin));
                button2View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_084));
                button1View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_083));
            }

            // On expiry the order is treated as closed locally: status becomes 4 and the
            // relabelled button 2 now opens the delete confirmation, without asking the server
            // again.
            public void onFinish() {
                status = 4;   // 已关闭
                titleBar.setTitle(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_081));
                stateTitleView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_061));
                stateContextView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_224));
                stateContextView.setTextColor(getResources().getColor(R.color.color_red));

                button2View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_051));
                button1View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_087));
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Posts after finishing so list screens refresh their canceled and payment tabs and
        // receive this order's latest status, including changes made only locally on this screen.
        super.onBackPressed();
        EventBus.getDefault().post("refresh_my_order_canceled");
        EventBus.getDefault().post("refresh_my_order_payment");
        EventBus.getDefault().post(new OrderEvent(status, orderId));
    }

    @Override
    public void onClick(View v) {
        // Views and buttons are told apart by id; for the three bottom buttons the branch is then
        // chosen by comparing the current label with a string resource.
        switch (v.getId()) {
            case R.id.order_detail_signed_layout:
                PageNavigator.openMallOrderSignFor(MallMyShopOrderInfoDetailActivity.this, orderId, 1);
                break;
            case R.id.order_detail_service_tel:
                // shouldAcceptClick600 throttles repeated taps so a double tap does not open the chat
                // twice.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
                ChatCustomMessageBean chatCustomMessageBean = new ChatCustomMessageBean();
                List<ChatCustomMessageBean.Pros> prosList = new ArrayList<>();
                // productList is taken from the last order reply, so the chat card reflects the
                // items as last loaded.
                for (int i = 0; productList != null && i < productList.size(); i++) {
                    int productId = productList.get(i).getProductId();
                    String productName = productList.get(i).getProductName();
                    int productSkuId = productList.get(i).getProductSkuId();
                    String pic = productList.get(i).getPic();    // 商品图片
                    String price = productList.get(i).getPrice();
                    String spData = productList.get(i).getSpData();
                    StringBuilder sb = new StringBuilder();
                    try {
                        // spData is a JSON array of objects whose "value" fields are joined with
                        // commas: [{"value":"Red"},{"value":"L"}] gives "Red,L". A parse failure
                        // keeps whatever was appended before it.
                        JSONArray jsonArray = new JSONArray(spData);
                        for (int j = 0, length = jsonArray.length(); j < length; j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            String value = jsonObject.getString("value");
                            sb.append(value);
                            if (j != length - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    prosList.add(new ChatCustomMessageBean.Pros(productId, productName, sb.toString(), productSkuId, pic, price));
                }
                chatCustomMessageBean.setPros(prosList);
                chatCustomMessageBean.setType(2);
                // The card's right title follows the local status, so an order closed by an
                // expired timer already shows as closed here.
                if (status == 1) {
                    chatCustomMessageBean.setRightTitle(getString(R.string.mall_sb_078));
                }
                else if (status == 2) {
                    chatCustomMessageBean.setRightTitle(getString(R.string.mall_sb_079));
                }
                else if (status == 3) {
                    chatCustomMessageBean.setRightTitle(getString(R.string.mall_sb_080));
                }
                else if (status == 4) {
                    chatCustomMessageBean.setRightTitle(getString(R.string.mall_sb_081));
                }

                chatCustomMessageBean.setOrderId(orderId);
                chatCustomMessageBean.setOrderSn(orderSn);
                // Creation and payment times are taken from the footer's formatted texts rather
                // than the raw millisecond values.
                chatCustomMessageBean.setCreateTime(orderTimeView.getText().toString());   // 订单创建时间
                chatCustomMessageBean.setPayType(payTypeName);  // 订单支付方式
                chatCustomMessageBean.setPaymentTime(payTimeView.getText().toString());   // 支付时间
                chatCustomMessageBean.setDeliveryCompany(deliveryCompany);    // 物流公司
                chatCustomMessageBean.setDeliverySn(deliverySn);    // 物流编号
                // 跳转IM 聊天界面页面
                PageNavigator.openMallService(MallMyShopOrderInfoDetailActivity.this, chatCustomMessageBean);
                break;
            case R.id.order_detail_logistics_id_copy:
                // Copies the displayed text, so it copies whatever bindOrderData last wrote, even
                // if the row is hidden.
                ClipboardManager logisticsCopy = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                logisticsCopy.setText(logisticsIdView.getText().toString());
                ToastUtils2.showInfoDialog(getString(R.string.mall_sb_058));
                break;
            case R.id.order_detail_order_id_copy:
                ClipboardManager orderIdCopy = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                orderIdCopy.setText(orderIdView.getText().toString());
                ToastUtils2.showInfoDialog(getString(R.string.mall_sb_058));
                break;
            case R.id.order_detail_button_1: // 立即支付、确认收货、再次购买
                // Payment hands over the cached amount, creation time and expiry limit, then
                // finishes this screen, so no back-press events are posted on this path.
                if (button1View.getText().toString().equals(getString(R.string.mall_sb_083))) {
                    Log.i("my_order_button", "立即支付");
                    PageNavigator.openMallOrderPay(this, payType, orderId, orderSn, payAmount, createTime, payExpirationTime, 1, 3);
                    finish();
                }

                // Receipt is only requested after the dialog's positive button; operationType 2
                // makes the reply reload the order and mark it received.
                if (button1View.getText().toString().equals(getString(R.string.mall_sb_049))) {
                    Log.i("my_order_button", "确认收货");
                    DialogBean dialogBean = new DialogBean().setContentText(getString(R.string.mall_sb_050))
                            .setContentTextSize(18)
                            .setNegativeText(getString(R.string.S0042))
                            .setPositiveText(getString(R.string.mall_sb_049))
                            .setPositiveTextColor(getResources().getColor(R.color.color_red));
                    AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onButtonClick(Dialog dialog, boolean positive) {
                            if (positive) {
                                Log.i("my_order_button", "确认收货");
                                operationType = 2;
                                presenter.changeOrder(orderId, 2, "");
                            }
                            else {
                                Log.i("my_order_button", "取消");
                            }
                        }
                    });
                }

                if (button1View.getText().toString().equals(getString(R.string.mall_sb_087))) {
                    Log.i("my_order_button", "再次购买");
                    PageNavigator.openMallGoodsDetail(this, productList.get(0).getProductId());
                }
                break;
            case R.id.order_detail_button_2:    // 取消订单、删除订单、查看物流
                // Each test reads the same label, so at most one of these branches runs per tap.
                if (button2View.getText().toString().equals(getString(R.string.mall_sb_084))) {
                    Log.i("my_order_button", "取消订单");
                    showCancelDialog();
                }

                // Deletion sets operationType 1, so a successful reply posts a removal event and
                // closes this screen.
                if (button2View.getText().toString().equals(getString(R.string.mall_sb_051))) {
                    Log.i("my_order_button", "删除订单");
                    DialogBean dialogBean = new DialogBean().setTitleText(getString(R.string.mall_sb_051))
                            .setTitleTextSize(18)
                            .setContentText(getString(R.string.mall_sb_052))
                            .setContentTextSize(14)
                            .setNegativeText(getString(R.string.S0042))
                            .setPositiveText(getString(R.string.S0236))
                            .setPositiveTextColor(getResources().getColor(R.color.color_red));
                    AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onButtonClick(Dialog dialog, boolean positive) {
                            if (positive) {
                                Log.i("my_order_button", "确定");
                                operationType = 1;
                                presenter.changeOrder(orderId, 1, "");
                            }
                            else {
                                Log.i("my_order_button", "取消");
                            }
                        }
                    });
                }

                if (button2View.getText().toString().equals(getString(R.string.mall_sb_089))) {
                    Log.i("my_order_button", "查看物流");
                    PageNavigator.openMallOrderSignFor(MallMyShopOrderInfoDetailActivity.this, orderId, 1);
                }
                break;
            case R.id.order_detail_button_3:    // 申请售后、售后详情
                // Both after-sale branches also depend on button 3's label; the expiry check below
                // only runs for the details label.
                if (button3View.getText().toString().equals(getString(R.string.mall_sb_139))) {
                    Log.i("my_order_button", "申请售后");
                    PageNavigator.openOrderAfterSaleSelect(MallMyShopOrderInfoDetailActivity.this, orderId, payAmount, null);
                }

                if (button3View.getText().toString().equals(getString(R.string.mall_sb_090))) {
                    Log.i("my_order_button", "售后详情");
                    // Works in whole seconds: now minus the start, minus the limit. Example: a
                    // start of 1000000000000 ms is 1000000000 s; with now at 1000700000 s and a
                    // 604800 s limit, 700000 - 604800 = 95200 > 0, so the expired dialog offers to
                    // look up the service phone.
                    if (afterSaleDeadline != null && !afterSaleDeadline.isEmpty()) {
                        long afterSaleTime = Long.valueOf(afterSaleDeadline);
                        long afterSaleSecond = afterSaleTime / 1000;
                        int currentTime = (int) (System.currentTimeMillis() / 1000);
                        int result = currentTime - (int) afterSaleSecond;
                        int times = result - afterSaleLimit;
                        if (0 < times) {
                            Log.i("MallMyShopOrderAdapter", "过期了");
                            DialogBean dialogBean = new DialogBean().setContentText(getString(R.string.mall_sb_056))
                                    .setContentTextSize(14)
                                    .setNegativeText(getString(R.string.S0009))
                                    .setPositiveText(getString(R.string.mall_sb_057))
                                    .setPositiveTextColor(getResources().getColor(R.color.color_blue));
                            AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, boolean positive) {
                                    if (positive) {
                                        // 查询客服电话
                                        presenter.findCustomerPhone();
                                    }
                                }
                            });
                        }
                        else {
                            Log.i("MallMyShopOrderAdapter", "没过期");
                            // 售后详情界面
                            PageNavigator.openMallAfterSaleSchedule(MallMyShopOrderInfoDetailActivity.this, orderId);
                        }

                    }
                }
                break;
            case R.id.rl_top_button:
                // Scrolling back also brings scrollY down through the scroll listener, which hides
                // this button again.
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
        }
        if (expireCountDownTimer != null) {
            expireCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Every proto reply goes through this one callback, so each block tests requestUrl. Blocks run
     * independently: order details, service phone, order change and cart change.
     */
    @Override
    public void onProtoResponse(String requestUrl, ResponseProto.responseMessage response) {
        super.onProtoResponse(requestUrl, response);
        if (requestUrl.equals(UrlConstants.shopOrderInfoUrl)) {
            // The progress dialog is dismissed before the success check, so a failed reply also
            // clears it.
            dismissProgressDialog();
            String orderInfo = JsonUtil.toJson(response);
            MallMyShopOrderInfoV1Result result = JsonUtil.fromJson(orderInfo, MallMyShopOrderInfoV1Result.class);
            Log.i("MallMyShopOrderInfoDetailActivity", "result=" + result);
            if (result.isSuccess()) {
                MallMyShopOrderInfoV1Result.DataBean data = result.getData();
                // The adapter gets the status, the receive time through setCreateTime and the
                // order number, then the product rows; an empty or null item list keeps the rows
                // already shown.
                adapter.setOrderStatus(data.getStatus());
                adapter.setCreateTime(data.getReceiveTime());
                adapter.setOrderSn(data.getOrderSn());
                productList = data.getOrderItemArray();
                if (null != productList && productList.size() > 0) {
                    adapter.setNewData(productList);
                }
                // Cached for click handlers and onSuccess2: amounts and times feed payment and
                // chat, while payment time, delivery time, tracking number and company feed the
                // synthetic logistics entries.
                orderSn = data.getOrderSn();
                payAmount = data.getPayAmount();
                createTime = data.getCreateTime();
                payExpirationTime = data.getPayExpirationTime();
                whatPay = data.getWhatPay();
                paymentTime = data.getPaymentTime();
                deliveryTime = data.getDeliveryTime();
                deliverySn = data.getDeliverySn();
                deliveryCompany = data.getDeliveryCompany();
                bindOrderData(data);

                // Orders past payment request further data through postOrderData. Pending orders
                // instead get the payment state block reset and a second countdown, computed the
                // same way as in bindOrderData.
                if (data.getStatus() != 1) {
                    presenter.postOrderData(orderId, 1);
                }
                else {
                    signedLayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateTitleView.setText(getString(R.string.mall_sb_059));
                    stateContextLayout.setVisibility(View.GONE);
                    stateContextView.setVisibility(View.VISIBLE);
                    int payExpireTime = data.getPayExpirationTime();    // 待付款计时
                    Long orderCreateTime = Long.valueOf(createTime);
                    int second = payExpireTime - (int) ((System.currentTimeMillis() - orderCreateTime) / 1000);
                    Log.i("countDownTimer",  "剩余多少秒=" + second);
                    if (0 < second) {
                        formatFinishTime(second);
                        startExpireCountDown(second * 1000);
                    }
                }
            }
        }

        // 查询客服电话并拨打
        if (requestUrl.equals(UrlConstants.findCustomerPhoneUrl)) {
            // On success the returned phone number is passed to AppUtil.showCallPhoneDialog; a
            // failed lookup does nothing.
            String result = JsonUtil.toJson(response);
            MallFindCustomerPhoneResult callPhoneResult = JsonUtil.fromJson(result, MallFindCustomerPhoneResult.class);
            if (callPhoneResult.isSuccess()) {
                String phoneNumber = callPhoneResult.getData().getPhone();
                AppUtil.showCallPhoneDialog(MallMyShopOrderInfoDetailActivity.this, phoneNumber);
            }
        }

        // The reply body does not say which action it answers; operationType, set just before the
        // request, decides the path.
        if (requestUrl.equals(UrlConstants.changeOrderUrl)) {
            String result = JsonUtil.toJson(response);
            NetworkResult networkResult = JsonUtil.fromJson(result, NetworkResult.class);
            if (networkResult.isSuccess()) {
                Log.i("URL_MALL_CHANGE_ORDER", "TYPE=" + operationType);
                if (operationType == 1) {   // 1-标记删除(用户主动删除)
                    // Deletion posts an OrderEvent with 0 as its first value and closes the screen
                    // without a back-press broadcast.
                    EventBus.getDefault().post(new OrderEvent(0, orderId));
                    finish();
                }
                else if (operationType == 3) {   // 3-取消订单
                    // Both timers may be running for a pending order, and either one's tick would
                    // rewrite the closed state set below.
                    if (payCountDownTimer != null) {
                        payCountDownTimer.cancel();
                    }

                    if (expireCountDownTimer != null) {
                        expireCountDownTimer.cancel();
                    }

                    ToastUtils2.showWarningDialog(getString(R.string.mall_sb_055));

                    // The closed state is applied locally instead of reloading: the state text
                    // shows the chosen cancelReason, and button 2 now routes to deletion.
                    titleBar.setTitle(getString(R.string.mall_sb_081));
                    stateTitleView.setText(getString(R.string.mall_sb_061));
                    stateContextView.setText(cancelReason);
                    stateContextView.setTextColor(getResources().getColor(R.color.color_red));

                    button3View.setVisibility(View.GONE);
                    button2View.setVisibility(View.VISIBLE);
                    button1View.setVisibility(View.GONE);
                    button2View.setText(getString(R.string.mall_sb_051));
                    button1View.setText(getString(R.string.mall_sb_087));

                    adapter.setOrderStatus(4);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post("refresh_my_order_canceled");
                    EventBus.getDefault().post("refresh_my_order_payment");
                    EventBus.getDefault().post(new OrderEvent(4, orderId));
                    // status is updated last so a later back press or chat card reports the closed
                    // order.
                    status = 4;
                }
                else {  // 2-收货
                    // Receipt reloads the order to rebind it and posts events for list screens;
                    // status is set to 3 at once so onBackPressed reports it even before the
                    // reload is bound.
                    presenter.getShopOrderInfo(orderId);
                    EventBus.getDefault().post(new OrderEvent(6, orderId));
                    EventBus.getDefault().post("refresh_my_order_completed");
                    EventBus.getDefault().post(new OrderEvent(3, orderId));
                    status = 3;
                }
            }
        }

        // Answers the buy-again request from the adapter: success shows a toast and asks cart
        // screens to refresh their list and count; failure shows the server message.
        if (requestUrl.equals(UrlConstants.changeCartUrl)) {
            String result = JsonUtil.toJson(response);
            NetworkResult networkResult = JsonUtil.fromJson(result, NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils2.showInfoDialog(getString(R.string.mall_sb_238));
                EventBus.getDefault().post("mall_shopping_cart_refresh");
                EventBus.getDefault().post("mall_shopping_cart_count");
            }
            else {
                ToastUtils2.showInfoDialog(networkResult.getMsg());
            }
        }
    }

    // 待付款倒计时
    private void startExpireCountDown(long later) {
        if (expireCountDownTimer != null) {
            expireCountDownTimer.cancel();
        }
        // Same behaviour as startPayCountDown but stored in its own field; it is started from the
        // pending branch of the order reply.
        expireCountDownTimer = new CountDownTimer(later, 1000) {
            public void onTick(long millisFuture) {
                titleBar.setTitle(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_078));
                stateTitleView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_059));
                stateContextView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_060)
                        + " " + formatFinishTime(millisFuture / 1000));
                stateContextView.setTextColor(skinMode ? getResources().getColor(R.color.text_deep_color) :
                        getResources().getColor(R.color.text_deep_color_skin));
                button2View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_084));
                button1View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_083));
            }

            // Expiry again closes the order locally and relabels the buttons, so button 2 then
            // leads to deletion.
            public void onFinish() {
                status = 4;   // 已关闭
                titleBar.setTitle(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_081));
                stateTitleView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_061));
                stateContextView.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_224));
                stateContextView.setTextColor(getResources().getColor(R.color.color_red));

                button2View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_051));
                button1View.setText(MallMyShopOrderInfoDetailActivity.this.getString(R.string.mall_sb_087));
            }
        }.start();
    }

    /**
     * Receives the title bar from the base class; the back arrow goes through onBackPressed so the
     * refresh events are still posted.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        this.titleBar = titleBar;
        titleBar.setTitle("订单详情");
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Handles the orderHandleUrl reply: code 0 is success and data is itself a JSON string. With
     * data, the header shows the latest logistics entry; without data, it shows only the payment
     * entry.
     */
    @Override
    public void onSuccess2(String requestUrl, String result) {
        super.onSuccess2(requestUrl, result);
        if (requestUrl.equals(UrlConstants.orderHandleUrl)) {
            Log.i("MallOrderSignForActivity", "content=" + result);

            MallOrderSignForResult data = JsonUtil.fromJson(result, MallOrderSignForResult.class);
            String content = null;
            if (0 == data.getCode()) {
                content = data.getData();
                if (null != content && !content.isEmpty()) {
                    signedLayout.setVisibility(View.VISIBLE);
                    Log.i("MallOrderSignForActivity", "data=" + content);

                    MallOrderSignForDataResult dataContent = JsonUtil.fromJson(content,
                            MallOrderSignForDataResult.class);
                    // signState is only read below, together with status 2, to decide whether to
                    // show the auto-confirm time left.
                    signState = dataContent.getState(); // 物流单的当前状态
                    Log.i("MallOrderSignForActivity", "data=" + dataContent.getEBusinessID());
                    List<MallOrderSignForDataResult.TracesData> tracesData = dataContent.getTraces();   // 物流信息详情
                    // 以支付时间加入一条自定义物流信息
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    // A payment entry built from the cached paymentTime is always put first,
                    // marked with action 7 so the mapping below can recognise it.
                    long lt = new Long(paymentTime);    // 支付时间（毫秒）
                    String paymentTimeFormat = sd.format(new Date(lt));
                    MallOrderSignForDataResult.TracesData orderInfo = new MallOrderSignForDataResult.TracesData();
                    orderInfo.setAction(7); // 添加自定义物流信息
                    orderInfo.setAcceptStation(getString(R.string.mall_sb_074));
                    orderInfo.setAcceptTime(paymentTimeFormat);
                    // Entries are inserted at the front, so server traces keep their order after
                    // the synthetic ones.
                    tracesData.add(0, orderInfo);

                    // A delivery entry, action 8, is inserted second only when a tracking number
                    // is cached; its text joins the company and tracking number between two
                    // resources.
                    if (null != deliverySn && !deliverySn.isEmpty()) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        long deliveryMillis = new Long(deliveryTime);    // 发货时间（毫秒）
                        String deliveryTimeFormat = dateFormat.format(new Date(deliveryMillis));
                        MallOrderSignForDataResult.TracesData deliveryInfo = new MallOrderSignForDataResult.TracesData();
                        deliveryInfo.setAction(8); // 添加自定义物流信息
                        deliveryInfo.setAcceptStation(getString(R.string.mall_sb_0771) + deliveryCompany + getString(R.string.mall_sb_0772) + deliverySn);
                        deliveryInfo.setAcceptTime(deliveryTimeFormat);
                        tracesData.add(1, deliveryInfo);
                    }

                    // The header state comes from the last entry's action. Example: with no server
                    // traces the list is [payment, delivery], so action 8 is used; without a
                    // tracking number it is [payment] and action 7 is used.
                    int action = tracesData.get(tracesData.size() - 1).getAction(); // 物流行为代码（物流单当前的状态）

                    // Each check is separate and they do not overlap; an action outside all of
                    // them leaves both texts as they were.
                    if (1 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_067));
                        stateTitleView.setText(getString(R.string.mall_sb_067));
                    }

                    if (2 == action || 201 == action || 204 == action || 205 == action || 206 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_068));
                        stateTitleView.setText(getString(R.string.mall_sb_068));
                    }

                    if (202 == action || 211 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_069));
                        stateTitleView.setText(getString(R.string.mall_sb_069));
                    }

                    if (3 == action || 301 == action || 302 == action || 304 == action || 311 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_070));
                        stateTitleView.setText(getString(R.string.mall_sb_070));
                    }

                    // Ranges are inclusive: 400 to 499 and, below, 600 to 699 are handled the same
                    // as 4 and 6.
                    if (4 == action || (400 <= action && 499 >= action)) {
                        signedStatusView.setText(getString(R.string.mall_sb_071));
                        stateTitleView.setText(getString(R.string.mall_sb_071));
                    }

                    if (5 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_072));
                        stateTitleView.setText(getString(R.string.mall_sb_072));
                    }

                    if (6 == action || (600 <= action && 699 >= action)) {
                        signedStatusView.setText(getString(R.string.mall_sb_073));
                        stateTitleView.setText(getString(R.string.mall_sb_073));
                    }

                    // 自定义：支付
                    if (7 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_075));
                        stateTitleView.setText(getString(R.string.mall_sb_075));
                    }

                    // 自定义：发货
                    if (8 == action) {
                        signedStatusView.setText(getString(R.string.mall_sb_076));
                        stateTitleView.setText(getString(R.string.mall_sb_076));
                    }

                    // Only for an order awaiting receipt with signState 3 is the auto-confirm time
                    // recomputed from the last entry's time; otherwise the full period from
                    // bindOrderData stays.
                    if (status == 2) {
                        if (3 == signState) {    // 自动确认收货剩余时间
                            stateLayout.setVisibility(View.VISIBLE);
                            stateTitleView.setText(getString(R.string.mall_sb_088));
                            // The last entry's time must be in "yyyy-MM-dd HH:mm:ss" form for
                            // parsingCreateTime. Example: a 864000 s period whose last entry was
                            // 172800 s ago leaves 691200 s, shown as 8 days 0 hours; 0 or less
                            // leaves the old text.
                            String lastTraceTime = parsingCreateTime(tracesData.get(tracesData.size() - 1).getAcceptTime());
                            if (lastTraceTime != null) {
                                Long lastTraceMillis = Long.valueOf(lastTraceTime);
                                int second = (int) ((System.currentTimeMillis() - lastTraceMillis) / 1000);
                                int confirmTime = autoConfirmTime - second;
                                Log.i("countDownTimer", "剩余多少秒=" + confirmTime);
                                if (0 < confirmTime) {
                                    String finishTime = formatFinishTimeText(confirmTime);    // 自动确认收货剩余时间文字
                                    stateContextTimeView.setText(finishTime);
                                }
                            }
                        }
                    }

                    signedInfoView.setText(tracesData.get(tracesData.size() - 1).getAcceptStation()); // 物流当前状态信息
                    String acceptTime = tracesData.get(tracesData.size() - 1).getAcceptTime();
                    // A dash-separated date is rewritten with slashes to match the other times on
                    // this screen; other forms are shown unchanged.
                    if (acceptTime.contains("-")) {
                        String acceptTimeFormat = acceptTime.replace("-", "/");
                        signedTimeView.setText(acceptTimeFormat);   // 物流当前状态的操作时间
                    }
                    else {
                        signedTimeView.setText(acceptTime);     // 物流当前状态的操作时间
                    }
                }
                else {
                    // No logistics data: only the payment state is shown, plus the payment text
                    // and time when a payment time is cached.
                    signedStatusView.setText(getString(R.string.mall_sb_075));
                    if (!paymentTime.isEmpty()) {
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        long lt = new Long(paymentTime);
                        String paymentTimeFormat = sd.format(new Date(lt));
                        signedInfoView.setText(getString(R.string.mall_sb_074));
                        signedTimeView.setText(paymentTimeFormat);
                    }
                }
            }
        }
    }
}
