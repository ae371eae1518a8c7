/*
 * Shows an after-sale request's progress screen. It inflates a header, with the return address, a
 * copy button and the courier and tracking-number inputs, and a footer, with the returned item's
 * details and a picture grid. Most state lives in public fields that click listeners read when the
 * click happens, so later writes to those fields are picked up without rebinding. Static access
 * methods expose the same fields to other classes, and setStepCount writes one of them. The widget
 * fields stay null until createHeadView and createFooterView have run, so anything that touches
 * those widgets must run after the matching create method.
 *
 * It fetches the details for the order id passed in the intent, then fills the list of steps and
 * the header and footer views, and lets the user submit a return shipment or open customer
 * service. initViewListeners must run before onInitData, because it assigns the recycler view,
 * button, API client and order id that onInitData uses. Responses arrive through onProtoResponse,
 * keyed by URL. The details response feeds the adapter and bindResult, and a successful shipment
 * submission sends a fresh details request. The detail button's current text, set by bindResult,
 * decides what a click does.
 *
 * The courier is picked from a drop-down (showCompanyPopup) or from a bottom dialog with twelve
 * radio rows (showCompanyPicker) whose confirm button writes companyName into the courier label;
 * defaultIndex says which row starts checked.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallAfterSaleScheduleAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import app.util.DensityUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.privoro.seaeyes.bean.MallAfterSaleScheduleResult;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.UserPrefs;
import com.shop.protobuf.ResponseProto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallAfterSaleScheduleActivity extends AppActivity  {

    /**
     * Order key passed to the sign-for screen when the delivery information row is tapped, and
     * also returned by accessOrderId.
     */
    public int orderId;
    /**
     * Returned to other classes by accessPresenter; no method shown here calls it.
     */
    public CommerceApi presenter;

    public LinearLayout companyInfoLayout;
    public TextView companyNamePhone;
    public TextView companyAddress;
    public TextView companyCopy;
    public LinearLayout deliveryInfoLayout;
    public LinearLayout deliveryCompanyLayout;
    public ImageView deliveryArrow;
    public TextView deliveryCompany;
    public EditText deliverySn;
    /**
     * Plain address string, separate from the companyAddress TextView: the copy button puts it on
     * the clipboard, and it is also passed to the sign-for screen.
     */
    public String companyAddress2;
    public View deliveryInformationLine;
    public LinearLayout deliveryInformation;

    public LinearLayout afterSaleDetailLayout;
    public SimpleDraweeView afterSaleDetailPic;
    public TextView afterSaleDetailName;
    public TextView afterSaleDetailSku;
    public TextView afterSaleDetailPrice;
    public TextView afterSaleDetailType;
    public TextView afterSaleDetailReason;
    /**
     * Stored courier name that, with deliverySn2, is sent to the sign-for screen; it is separate
     * from the deliveryCompany label and the deliverySn input that the user edits.
     */
    public String deliveryCompany2;
    public TextView afterSaleDetailReturnAmount;
    public String deliverySn2;
    public TextView afterSaleDetailQuantity;
    /**
     * Read at tap time by the footer's detail row, so it must hold the right id before that row
     * can be tapped.
     */
    public int goodsId;
    public TextView afterSaleDetailCreateTime;
    public int afterId;
    public TextView afterSaleDetailAfterSn;
    public String orderSn;
    public TextView afterSaleDetailDescription;
    /**
     * accessPicUrls returns this same builder instance, so callers that append to it change the
     * activity's copy.
     */
    public StringBuilder picUrls;
    public RecyclerView addPicRecyclerView;

    public String afterSaleSn;
    public String afterSaleStatus;
    public String createTime;
    public String price;
    public String description;
    public int quantity;
    public String reason;
    public int refundStatus;
    public String skuText;
    public String detailAddress;
    public int reasonId;
    public String companyUser;
    /**
     * Written only through setStepCount and read only through accessStepCount among the methods
     * shown.
     */
    public int stepCount;
    public RelativeLayout backToTopLayout;
    /**
     * Read only by the first painting switch in showCompanyPicker. When true, unselected rows get
     * text_normal_color, and when false they get skin_text_normal_color. Rows repainted later by
     * the radio listener choose between the same two colors through isLoaded(this), not through
     * this flag.
     */
    public boolean darkMode;
    public String companyPhone;
    /**
     * Source for both the Dialog and the LayoutInflater in showCompanyPicker. It has no
     * initializer, so it must be assigned before the picker is opened. The colors used to paint
     * the rows come from this activity's own getResources(), not from this context.
     */
    public Context context;
    public RecyclerView recyclerView;
    public MallAfterSaleScheduleAdapter adapter;
    public TextView detailButton;
    /**
     * Name string of the current choice. The radio listener overwrites it on every check change,
     * and the confirm button writes it into the text view. Its initial value is the same string
     * that the first listener case assigns, which matches defaultIndex starting at 0. So
     * confirming without touching the list writes the first row's name. It changes when the
     * checked row changes, not on confirm, so a choice followed by a cancel is still held here.
     * It defaults to the same literal that selectBestExpress writes into the delivery company label.
     */
    public String companyName = "\u767e\u4e16\u5feb\u9012";
    public int lastStatus = 0;

    /**
     * Item data of the request that bindResult stores; the service button hands them on.
     */
    public String productName;
    public String productPic;
    public String returnAmount;
    public String afterSaleTypeName;
    /**
     * Screen height in pixels: the back-to-top button shows once the list has scrolled further.
     */
    public int screenHeight;
    // 默认第一个选中
    public int defaultIndex = 0;

    /**
     * Static bridge to showCompanyPopup, the same action a tap on deliveryCompanyLayout triggers.
     */
    public static void accessShowCompanyPopup(MallAfterSaleScheduleActivity activity) {
        activity.showCompanyPopup();
    }

    /**
     * Both dialog handlers only dismiss the dialog they receive; the clicked view plays no part.
     */
    public static void onDialogCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Each select handler writes one fixed courier label into deliveryCompany and then dismisses
     * the popup it was given. deliveryCompany must already be bound by createHeadView, or the
     * setText call throws a NullPointerException.
     */
    private void selectBestExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u767e\u4e16\u5feb\u9012");
        window.dismiss();
    }

    private void selectZtoExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u4e2d\u901a\u5feb\u9012");
        window.dismiss();
    }

    private void selectDepponExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u5fb7\u90a6\u5feb\u9012");
        window.dismiss();
    }

    private void selectJtExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u6781\u5154\u901f\u9012");
        window.dismiss();
    }

    private void selectStoExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u7533\u901a\u5feb\u9012");
        window.dismiss();
    }

    private void selectYtoExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u5706\u901a\u901f\u9012");
        window.dismiss();
    }

    private void selectYundaExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u97f5\u8fbe\u901f\u9012");
        window.dismiss();
    }

    private void selectPostParcel(PopupWindow window, View view) {
        deliveryCompany.setText("\u90ae\u653f\u5feb\u9012\u5305\u88f9");
        window.dismiss();
    }

    private void selectEms(PopupWindow window, View view) {
        deliveryCompany.setText("EMS");
        window.dismiss();
    }

    private void selectSfExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u987a\u4e30\u901f\u8fd0");
        window.dismiss();
    }

    private void selectJdExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u4eac\u4e1c\u5feb\u9012");
        window.dismiss();
    }

    private void selectUcExpress(PopupWindow window, View view) {
        deliveryCompany.setText("\u4f18\u901f\u5feb\u9012");
        window.dismiss();
    }

    /**
     * The static access methods return the field's value at the moment of the call, so a caller
     * that holds on to a result does not see later updates.
     */
    public static int accessRefundStatus(MallAfterSaleScheduleActivity activity) {
        return activity.refundStatus;
    }

    public static String accessCreateTime(MallAfterSaleScheduleActivity activity) {
        return activity.createTime;
    }

    public static String accessSkuText(MallAfterSaleScheduleActivity activity) {
        return activity.skuText;
    }

    public static TextView accessDeliveryCompany(MallAfterSaleScheduleActivity activity) {
        return activity.deliveryCompany;
    }

    public static EditText accessDeliverySn(MallAfterSaleScheduleActivity activity) {
        return activity.deliverySn;
    }

    public static TextView accessDetailButton(MallAfterSaleScheduleActivity activity) {
        return activity.detailButton;
    }

    public static String accessCompanyAddress2(MallAfterSaleScheduleActivity activity) {
        return activity.companyAddress2;
    }

    public static String accessCompanyPhone(MallAfterSaleScheduleActivity activity) {
        return activity.companyPhone;
    }

    public static String accessCompanyUser(MallAfterSaleScheduleActivity activity) {
        return activity.companyUser;
    }

    public static String accessReason(MallAfterSaleScheduleActivity activity) {
        return activity.reason;
    }

    public static String accessDeliveryCompany2(MallAfterSaleScheduleActivity activity) {
        return activity.deliveryCompany2;
    }

    public static String accessDeliverySn2(MallAfterSaleScheduleActivity activity) {
        return activity.deliverySn2;
    }

    public static String accessDetailAddress(MallAfterSaleScheduleActivity activity) {
        return activity.detailAddress;
    }

    public static int accessReasonId(MallAfterSaleScheduleActivity activity) {
        return activity.reasonId;
    }

    public static RecyclerView accessRecyclerView(MallAfterSaleScheduleActivity activity) {
        return activity.recyclerView;
    }

    public static CommerceApi accessPresenter(MallAfterSaleScheduleActivity activity) {
        return activity.presenter;
    }

    public static String accessOrderSn(MallAfterSaleScheduleActivity activity) {
        return activity.orderSn;
    }

    public static int accessOrderId(MallAfterSaleScheduleActivity activity) {
        return activity.orderId;
    }

    public static int accessStepCount(MallAfterSaleScheduleActivity activity) {
        return activity.stepCount;
    }

    public static String accessAfterSaleSn(MallAfterSaleScheduleActivity activity) {
        return activity.afterSaleSn;
    }

    public static String accessAfterSaleStatus(MallAfterSaleScheduleActivity activity) {
        return activity.afterSaleStatus;
    }

    public static int accessGoodsId(MallAfterSaleScheduleActivity activity) {
        return activity.goodsId;
    }

    public static int accessQuantity(MallAfterSaleScheduleActivity activity) {
        return activity.quantity;
    }

    public static String accessPrice(MallAfterSaleScheduleActivity activity) {
        return activity.price;
    }

    public static String accessDescription(MallAfterSaleScheduleActivity activity) {
        return activity.description;
    }

    public static RelativeLayout accessBackToTopLayout(MallAfterSaleScheduleActivity activity) {
        return activity.backToTopLayout;
    }

    public static boolean isLoaded(MallAfterSaleScheduleActivity activity) {
        return activity.darkMode;
    }

    public static int accessAfterId(MallAfterSaleScheduleActivity activity) {
        return activity.afterId;
    }

    public static StringBuilder accessPicUrls(MallAfterSaleScheduleActivity activity) {
        return activity.picUrls;
    }

    /**
     * The only setter among the static helpers; it overwrites stepCount without any range check.
     */
    public static void setStepCount(MallAfterSaleScheduleActivity activity, int stepCount) {
        activity.stepCount = stepCount;
    }

    // Side length of one picture cell: five cells across the screen width minus 40dp.
    public int getItemSize() {
        // The subtraction happens first and integer division then truncates: on a 1080px-wide
        // screen at density 3, 40dp is 120px, so (1080 - 120) / 5 = 192px per cell.
        return (DensityUtil.getScreenWidth(MyApplication.getContext()) - DensityUtil.dp2px(MyApplication.getContext(), 40.0F)) / 5;
    }

    public final View createFooterView() {
        // Inflating with a null parent means the root view's own layout_ attributes are not
        // applied until a container adds it.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.activity_mall_after_sale_schedule_footer, null);
        afterSaleDetailLayout = view.findViewById(R.id.after_sale_detail_layout);
        afterSaleDetailPic = view.findViewById(R.id.after_sale_detail_pic);
        afterSaleDetailName = view.findViewById(R.id.after_sale_detail_name);
        afterSaleDetailSku = view.findViewById(R.id.after_sale_detail_sku);
        afterSaleDetailPrice = view.findViewById(R.id.after_sale_detail_price);
        afterSaleDetailType = view.findViewById(R.id.after_sale_detail_type);
        afterSaleDetailReason = view.findViewById(R.id.after_sale_detail_reason);
        afterSaleDetailReturnAmount = view.findViewById(R.id.after_sale_detail_returnAmount);
        afterSaleDetailQuantity = view.findViewById(R.id.after_sale_detail_quantity);
        afterSaleDetailCreateTime = view.findViewById(R.id.after_sale_detail_createTime);
        afterSaleDetailAfterSn = view.findViewById(R.id.after_sale_detail_afterSn);
        afterSaleDetailDescription = view.findViewById(R.id.after_sale_detail_description);
        addPicRecyclerView = view.findViewById(R.id.add_pic_recyclerview);

        // goodsId is read when the tap happens, not when this listener is set, so a later value is
        // the one sent to the goods detail screen.
        afterSaleDetailLayout.setOnClickListener(v -> PageNavigator.openMallGoodsDetail(this, goodsId));

        return view;
    }

    public final View createHeadView() {
        // Inflated with a null parent, like the footer, so whoever attaches it supplies the layout
        // params.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.activity_mall_after_sale_schedule_head, null);
        companyInfoLayout = view.findViewById(R.id.after_sale_company_layout);

        companyNamePhone = view.findViewById(R.id.after_sale_company_name_phone);
        companyAddress = view.findViewById(R.id.after_sale_company_address);
        companyCopy = view.findViewById(R.id.after_sale_company_copy);

        deliveryInfoLayout = view.findViewById(R.id.after_sale_delivery_layout);
        deliveryCompanyLayout = view.findViewById(R.id.after_sale_delivery_select);
        deliveryCompany = view.findViewById(R.id.after_sale_delivery_company);
        deliveryArrow = view.findViewById(R.id.after_sale_delivery_company_next);
        deliverySn = view.findViewById(R.id.after_sale_delivery_sn);
        deliveryInformationLine = view.findViewById(R.id.after_sale_delivery_information_line);
        deliveryInformation = view.findViewById(R.id.after_sale_delivery_information);

        companyCopy.setOnClickListener(v -> {
            // Joins the three fields with two spaces each; for example user A, phone 123 and
            // address B give "A  123  B".
            String phone = companyUser + "  " + companyPhone + "  " + companyAddress2;
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(phone);
            ToastUtils2.showInfoDialog(getString(R.string.mall_sb_058));
        });

        deliveryCompanyLayout.setOnClickListener(v -> showCompanyPopup());
        deliverySn.setOnClickListener(v -> {
            // The view is made focusable before requestFocus, because requestFocus does nothing on
            // a view that cannot take focus; the keyboard is then asked for with no extra flags.
            deliverySn.setFocusable(true);
            deliverySn.setFocusableInTouchMode(true);
            deliverySn.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(deliverySn, 0);
        });
        // deliveryCompany2, deliverySn2 and companyAddress2 are read at tap time, and the constant
        // 2 is passed through as it stands.
        deliveryInformation.setOnClickListener(v -> PageNavigator.openMallOrderSignFor2(this, orderId, 2, deliveryCompany2, deliverySn2, companyAddress2));

        return view;
    }

    public final boolean isPendingEmpty(int refundStatus, int afterSaleStatus, String trackingNote) {
        // True only when all three conditions hold: (1, 5, "") gives true, while (1, 5, "abc") or
        // (2, 5, "") give false. trackingNote must not be null, since isEmpty is called on it
        // directly.
        return refundStatus == 1 && afterSaleStatus == 5 && trackingNote.isEmpty();
    }

    public final void loadImage(SimpleDraweeView view, String url) {
        // The view must already carry layout params, such as those from inflation, because their
        // width and height are overwritten in place.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getItemSize();
        layoutParams.height = getItemSize();
        view.setLayoutParams(layoutParams);
        // Resizing to the cell size makes the pipeline decode the image at about the displayed
        // size instead of its full resolution.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height)).build();
        // Passing the old controller lets Fresco reuse it when the same view is bound again, as
        // happens with recycled grid cells.
        view.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).setOldController(view.getController()))
                .setControllerListener(new BaseControllerListener<>()).build());
    }

    @Override
    public Object getContentLayout() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_mall_after_sale_schedule;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Uses context and recyclerView, which initViewListeners assigns; if this method ran first
        // it would fail on null.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MallAfterSaleScheduleAdapter(getActivity(),
                new ArrayList<MallAfterSaleScheduleResult.AfterOperateArray>());
        recyclerView.setAdapter(adapter);
        //添加头布局和尾布局
        adapter.addHeaderView(createHeadView());
        adapter.addFooterView(createFooterView());

        // The dialog closes itself after 30 * 1000 = 30000 ms if no reply arrives; the details
        // branch of onProtoResponse also dismisses it, whether or not the reply succeeds.
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30 * 1000);
        presenter.getAfterSalesInfoV2(orderId);


        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the click when AppUtil.shouldAcceptClick200 rejects it, so quick repeated
                // taps do not send duplicate requests.
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // bindResult sets the button text to either mall_sb_057 or S0054, so the text acts
                // as the button's mode. When it reads mall_sb_057, a type-3 custom message bean is
                // built from the screen's data and handed to the service screen.
                if (accessDetailButton(MallAfterSaleScheduleActivity.this).getText().toString().equals(getString(R.string.mall_sb_057))) {
                    ChatCustomMessageBean bean = new ChatCustomMessageBean();
                    List<ChatCustomMessageBean.Pros> pros = new ArrayList<>();
                    pros.add(new ChatCustomMessageBean.Pros(goodsId, productName, picUrls.toString(), 0, productPic, price));
                    bean.setPros(pros);
                    bean.setType(3);
                    // The status, from 1 to 5, picks the right-hand title. Any other value leaves
                    // the title unset.
                    if (refundStatus == 1) {
                        bean.setRightTitle("待处理");
                    } else if (refundStatus == 2) {
                        bean.setRightTitle("退货中");
                    } else if (refundStatus == 3) {
                        bean.setRightTitle("待退款");
                    } else if (refundStatus == 4) {
                        bean.setRightTitle("已完成");
                    } else if (refundStatus == 5) {
                        bean.setRightTitle("已拒绝");
                    }
                    bean.setAfterId(afterId);
                    bean.setAfterSaletype(afterSaleTypeName);
                    bean.setReason(reason);
                    bean.setReturnAmount(returnAmount);
                    bean.setQuantity(quantity);
                    bean.setAfterSaleCreateTime(createTime);
                    bean.setAfterSn(afterSaleSn);
                    bean.setDescription_p(description);
                    PageNavigator.openMallService(MallAfterSaleScheduleActivity.this, bean);
                }
                // This second check is a separate if, not else-if, but both cannot match unless
                // the two resource strings are equal. In submit mode the company and the tracking
                // number must both be non-empty; each empty field shows its own dialog and stops
                // the request.
                if (accessDetailButton(MallAfterSaleScheduleActivity.this).getText().toString().equals(getString(R.string.S0054))) {
                    if (accessDeliveryCompany(MallAfterSaleScheduleActivity.this).getText().toString().isEmpty()) {
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_170));
                        return;
                    }
                    if (accessDeliverySn(MallAfterSaleScheduleActivity.this).getText().toString().isEmpty()) {
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_171));
                        return;
                    }
                    accessPresenter(MallAfterSaleScheduleActivity.this).deliverAfterSalesV2(
                            accessDeliveryCompany(MallAfterSaleScheduleActivity.this).getText().toString(),
                            accessDeliverySn(MallAfterSaleScheduleActivity.this).getText().toString()
                            , accessOrderId(MallAfterSaleScheduleActivity.this));
                }
            }
        });
        // Adds each scroll delta dy to a running total. For example, scrolling down 300 and then
        // up 100 gives 200. The layout from accessBackToTopLayout is shown only while that total
        // is greater than screenHeight.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MallAfterSaleScheduleActivity activity = MallAfterSaleScheduleActivity.this;
                setStepCount(activity, accessStepCount(activity) + dy);
                if (accessStepCount(MallAfterSaleScheduleActivity.this) > screenHeight) {
                    //显示按钮
                    accessBackToTopLayout(MallAfterSaleScheduleActivity.this).setVisibility(View.VISIBLE);
                } else {
                    //隐藏按钮
                    accessBackToTopLayout(MallAfterSaleScheduleActivity.this).setVisibility(View.GONE);
                }
            }
        });
        //点击按钮 移动到顶部
        backToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the header view, so this scrolls back to the top of the page.
                accessRecyclerView(MallAfterSaleScheduleActivity.this).smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // Replies for other URLs fall through to the later checks; each branch acts only on its
        // own URL.
        if (url.equals(UrlConstants.afterSalesInfoV2Url)) {
            dismissProgressDialog();
            String data = JsonUtil.toJson(responseMessage);
            MallAfterSaleScheduleResult r = JsonUtil.fromJson(data, MallAfterSaleScheduleResult.class);
            if (r.isSuccess()) {
                List<MallAfterSaleScheduleResult.AfterOperateArray> list = r.getData().getAfterOperateArray();
                // Reverses the server list in place before the adapter sees it, so [a, b, c] is
                // shown as c, b, a.
                Collections.reverse(list);//反转顺序
                refundStatus = r.getData().getStatus();
                // The status is set on the adapter before the list, so rows are bound with the
                // current status.
                adapter.setState(refundStatus);
                adapter.setList(list);
                bindResult(r);
            }
        }
        // After a successful submit, the inputs are locked and the details are fetched again. The
        // refreshed reply then carries a tracking number, so bindResult switches the button to
        // mall_sb_057.
        if (url.equals(UrlConstants.afterSalesFahuoV2Url)) {
            String data = JsonUtil.toJson(responseMessage);
            NetworkResult r = JsonUtil.fromJson(data, NetworkResult.class);
            if (r.isSuccess()) {
                ToastUtils2.showWarningDialog("提交成功");
                deliveryCompanyLayout.setEnabled(false);
                deliverySn.setEnabled(false);
                deliveryArrow.setVisibility(View.GONE);
                showAutoCloseProgressDialog(getString(R.string.S0110), false, 30 * 1000);
                presenter.getAfterSalesInfoV2(orderId);
            }
        }
        //拨打客服电话
        if (url.equals(UrlConstants.findCustomerPhoneUrl)) {
            String data = JsonUtil.toJson(responseMessage);
            MallFindCustomerPhoneResult r = JsonUtil.fromJson(data, MallFindCustomerPhoneResult.class);
            if (r.isSuccess()) {
                // Shows the call dialog only on success; a failed lookup shows nothing.
                AppUtil.showCallPhoneDialog(this, r.getData().getPhone());
            }
        }
    }

    /**
     * Copies the reply into fields and views. It can run more than once, after the first load and
     * again after each shipment submit, so every view it touches is set anew each time.
     */
    public final void bindResult(MallAfterSaleScheduleResult r) {

        MallAfterSaleScheduleResult.DataBean data = r.getData();

        goodsId = data.getProductId();
        productName = data.getName();
        productPic = data.getPic();
        price = data.getPrice();
        reason = data.getReason();
        returnAmount = data.getReturnAmount();
        quantity = data.getQuantity();
        createTime = data.getCreateTime();
        afterId = data.getAfterId();
        afterSaleSn = data.getAfterSn();
        description = data.getDescription();

        // The freight section below appears only for type 1 with status above 1, and only when
        // isPendingEmpty returns false for the type, status and tracking number.
        boolean isEmptyLogistics = isPendingEmpty(data.getType(), data.getStatus(), data.getDeliverySn());

        if (data.getType() == 1 && data.getStatus() > 1 &&!isEmptyLogistics) {
            companyInfoLayout.setVisibility(View.VISIBLE);
            deliveryInfoLayout.setVisibility(View.VISIBLE);
            companyUser = data.getCompanyUser();
            companyPhone = data.getCompanyPhone();
            companyAddress2 = data.getCompanyAddress();

            deliveryCompany2 = data.getDeliveryCompany();
            deliverySn2 = data.getDeliverySn();

            companyNamePhone.setText(data.getCompanyUser() + "  " + data.getCompanyPhone());
            companyAddress.setText(data.getCompanyAddress());
            deliveryCompany.setText(data.getDeliveryCompany());
            if (!data.getDeliveryCompany().isEmpty()) {
                deliveryArrow.setVisibility(View.GONE);
            }
            deliverySn.setText(data.getDeliverySn());
            // No tracking number yet means the user still has to ship: the inputs stay editable
            // and the button shows S0054 to submit. Once a number exists the inputs are locked and
            // the button shows mall_sb_057.
            if (data.getDeliverySn().isEmpty()) {
                deliveryCompanyLayout.setEnabled(true);
                deliverySn.setEnabled(true);
                deliveryInformation.setVisibility(View.GONE);
                deliveryInformationLine.setVisibility(View.GONE);
                detailButton.setText(getString(R.string.S0054));
            } else {
                deliveryCompanyLayout.setEnabled(false);
                deliverySn.setEnabled(false);
                deliveryInformation.setVisibility(View.VISIBLE);
                deliveryInformationLine.setVisibility(View.VISIBLE);
                detailButton.setText(getString(R.string.mall_sb_057));
            }
        } else {
            companyInfoLayout.setVisibility(View.GONE);
            deliveryInfoLayout.setVisibility(View.GONE);
            // With the freight section hidden, the button always offers the mall_sb_057 action.
            detailButton.setText(getString(R.string.mall_sb_057));
        }

        //商品
        loadImage(afterSaleDetailPic, data.getPic());
        afterSaleDetailName.setText(data.getName());
        picUrls = new StringBuilder();
        // spData is parsed as a JSON array of objects, and their "value" strings are joined with
        // commas. For example, [{"value":"Red"},{"value":"XL"}] gives "Red,XL".
        String spData = data.getSpData();
        try {
            JSONArray jsonArray = new JSONArray(spData);
            int length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                String value = item.getString("value");
                picUrls.append(value);

                if (i != length - 1) {
                    picUrls.append(",");
                }
            }
        } catch (JSONException e) {
            // On a parse error, whatever was appended before the bad element stays, and the spec
            // line is still set below.
            e.printStackTrace();
        }
        afterSaleDetailSku.setText(getString(R.string.mall_sb_030) + ":" + picUrls);
        afterSaleDetailPrice.setText(data.getPrice());

        // Only types 1 and 2 have a label. Any other type leaves the view and afterSaleTypeName as
        // they were.
        if (data.getType() == 1) {
            afterSaleDetailType.setText(getString(R.string.mall_sb_186));
            afterSaleTypeName = getString(R.string.mall_sb_186);
        } else if (data.getType() == 2) {
            afterSaleDetailType.setText(getString(R.string.mall_sb_187));
            afterSaleTypeName = getString(R.string.mall_sb_187);
        }
        afterSaleDetailReason.setText(data.getReason());
        afterSaleDetailReturnAmount.setText("¥" + data.getReturnAmount());
        // Concatenating with "" turns the int into text; passing an int to TextView.setText would
        // be read as a string resource id.
        afterSaleDetailQuantity.setText(data.getQuantity() + "");
        afterSaleDetailCreateTime.setText(data.getCreateTime());
        afterSaleDetailAfterSn.setText(data.getAfterSn());
        afterSaleDetailDescription.setText(data.getDescription());

        //图片
        String pics = data.getPics();
        ArrayList<String> picList = new ArrayList<>();
        // For example, "a,b" gives [a, b] and "a" gives [a], while an empty string gives no
        // pictures. String.split drops trailing empty parts, so "a," gives [a].
        if (pics.contains(",")) {
            String[] picArray = pics.split(",");
            for (int i = 0; i < picArray.length; i++) {
                picList.add(picArray[i]);
            }
        } else if (!pics.isEmpty()) {
            picList.add(pics);
        }
        // Three pictures per row. A new layout manager and adapter are set on each bindResult
        // call.
        GridLayoutManager mPictureLayoutManager = new GridLayoutManager(this, 3);
        addPicRecyclerView.setLayoutManager(mPictureLayoutManager);
        QuickRecyclerAdapter pictureAdapter = new QuickRecyclerAdapter<String>(this, picList, R.layout.item_mall_user_evaluation_img) {

            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String sourceDataItem, final int position) {
                SimpleDraweeView mSdEvaluationPicture = (SimpleDraweeView) holder.getView(R.id.sd_evaluation_picture);
                mSdEvaluationPicture.setImageURI(AppUtil.toFullUrl(sourceDataItem));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //绑定数据
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentPosition", position);
                        // The preview gets its own copy of the list along with the tapped index.
                        bundle.putStringArrayList("mPreViewImageList", new ArrayList<String>(picList));
                        openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                    }
                });
            }
        };

        addPicRecyclerView.setAdapter(pictureAdapter);

    }


    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        context = getActivity();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        detailButton = rootView.findViewById(R.id.after_sale_detail_button);
        // Assigns the views and objects that onInitData relies on, so it has to run before
        // onInitData.
        orderId = getIntent().getIntExtra("orderId", 0);
        presenter = new CommerceApi(this, this);
        backToTopLayout = rootView.findViewById(R.id.rl_top_button);
        // Uses Display.getHeight, which reports the display height in pixels.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        darkMode = UserPrefs.getInstance(this).isChangeSkin();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar only gets a title; no popup is attached here.
        titleBar.setTitle(getString(R.string.mall_sb_090));

    }

    //显示选择快递公司弹窗
    public final void showCompanyPopup() {
        //pop的view
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_sort_delivery_company, null);
        //2.pop
        PopupWindow mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The PopupWindow is focusable (the true argument), and with outside touch enabled a tap
        // outside closes it.
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);

        // Each of the twelve rows kd_1 to kd_12 calls its own handler with the popup and the
        // tapped view.
        view.findViewById(R.id.kd_1).setOnClickListener(v -> selectBestExpress(mPopWindow, v));
        view.findViewById(R.id.kd_2).setOnClickListener(v -> selectZtoExpress(mPopWindow, v));
        view.findViewById(R.id.kd_3).setOnClickListener(v -> selectStoExpress(mPopWindow, v));
        view.findViewById(R.id.kd_4).setOnClickListener(v -> selectYtoExpress(mPopWindow, v));
        view.findViewById(R.id.kd_5).setOnClickListener(v -> selectYundaExpress(mPopWindow, v));
        view.findViewById(R.id.kd_6).setOnClickListener(v -> selectPostParcel(mPopWindow, v));
        view.findViewById(R.id.kd_7).setOnClickListener(v -> selectEms(mPopWindow, v));
        view.findViewById(R.id.kd_8).setOnClickListener(v -> selectSfExpress(mPopWindow, v));
        view.findViewById(R.id.kd_9).setOnClickListener(v -> selectJdExpress(mPopWindow, v));
        view.findViewById(R.id.kd_10).setOnClickListener(v -> selectUcExpress(mPopWindow, v));
        view.findViewById(R.id.kd_11).setOnClickListener(v -> selectDepponExpress(mPopWindow, v));
        view.findViewById(R.id.kd_12).setOnClickListener(v -> selectJtExpress(mPopWindow, v));
        //3.显示PopupWindow
        mPopWindow.showAsDropDown(deliveryCompanyLayout, 0, 0);
    }

    /**
     * Builds and shows a new dialog on every call. Nothing from an earlier dialog is reused except
     * the values in defaultIndex and companyName. It needs context set and defaultIndex inside the
     * radio group's child range. It returns as soon as the dialog is shown, and the result comes
     * later through the confirm listener, which updates the text view.
     */
    public final void showCompanyPicker()
    {
        // The ActionSheetDialogStyle theme is passed in at construction. The bottom gravity and
        // full width are applied to the dialog's window further down, after the content is set.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_bottom_order_logistics_company, null);

        // Root view of the inflated layout. Its click is forwarded with this dialog to
        // onDialogCloseClick. That is separate from the dialog's own outside-touch cancel, which
        // is enabled below.
        RelativeLayout rl_all = (RelativeLayout) inflate.findViewById(R.id.rl_all);
        // Its click goes to onDialogButtonClick with the dialog. companyName and defaultIndex keep
        // whatever values the radio listener last set.
        ImageView iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel); // 取消
        // All twelve rows are children of this group, so only one can be checked at a time. The
        // group, not each button, reports changes to the listener set below.
        RadioGroup rg_radio_group = (RadioGroup) inflate.findViewById(R.id.rg_radio_group);  //单选按钮组
        // The only control that copies companyName into the text view. Closing the dialog any
        // other way leaves that view as it was.
        TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm); //确定

        // Checks the row at position defaultIndex by looking up that child's id. This runs before
        // the change listener is attached, so it fires no callback and does not overwrite
        // companyName or defaultIndex. getChildAt returns null for an index outside the group's
        // children, and getId on that null would throw. So defaultIndex must lie between 0 and one
        // less than the child count. Example: defaultIndex 2 checks the third child.
        rg_radio_group.check(((RadioButton) rg_radio_group.getChildAt(defaultIndex)).getId());

        // The buttons are found by id, while the check above picks a row by child position. The
        // painting below assumes rb_button_1 to rb_button_12 are children 0 to 11 in that order.
        // If the layout were reordered, the checked row and the blue row would no longer match.
        RadioButton rb_button_1 = (RadioButton) inflate.findViewById(R.id.rb_button_1);  //百世快递
        RadioButton rb_button_2 = (RadioButton) inflate.findViewById(R.id.rb_button_2);  //中通
        RadioButton rb_button_3 = (RadioButton) inflate.findViewById(R.id.rb_button_3);  //申通快递
        RadioButton rb_button_4 = (RadioButton) inflate.findViewById(R.id.rb_button_4);  //圆通速递
        RadioButton rb_button_5 = (RadioButton) inflate.findViewById(R.id.rb_button_5);  //韵达速递
        RadioButton rb_button_6 = (RadioButton) inflate.findViewById(R.id.rb_button_6);  //邮政快递包裹
        RadioButton rb_button_7 = (RadioButton) inflate.findViewById(R.id.rb_button_7);  //EMS
        RadioButton rb_button_8 = (RadioButton) inflate.findViewById(R.id.rb_button_8);  //顺丰速运
        RadioButton rb_button_9 = (RadioButton) inflate.findViewById(R.id.rb_button_9);  //京东快递
        RadioButton rb_button_10 = (RadioButton) inflate.findViewById(R.id.rb_button_10);  //优速快递
        RadioButton rb_button_11 = (RadioButton) inflate.findViewById(R.id.rb_button_11);  //德邦快递
        RadioButton rb_button_12 = (RadioButton) inflate.findViewById(R.id.rb_button_12);  //极兔速递

        // Paints the starting state to match the row checked above. The row at defaultIndex gets
        // color_blue text and the icon_right_select indicator. Every other row gets
        // icon_right_normal and a text color chosen by darkMode. The indicator images are swapped
        // by hand here and in the listener, so the visible mark follows these calls.
        switch (defaultIndex) {
            // Index 0 highlights rb_button_1 and resets rb_button_2 to rb_button_12. With darkMode
            // true, all eleven of those get text_normal_color. With darkMode false, they get
            // skin_text_normal_color.
            case 0:
                // The selected row always uses color_blue, whatever darkMode holds. Only the
                // unselected rows depend on the flag.
                rb_button_1.setTextColor(getResources().getColor(R.color.color_blue));
                // Puts the selected image in place of the radio indicator. Each of the other
                // eleven rows gets icon_right_normal a line after its text color.
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_select);
                // Unselected pattern used for every non-chosen row in every branch: the
                // darkMode-dependent text color, then icon_right_normal on the next line.
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                // Without this break, index 0 would fall into the next branch, and rb_button_2
                // would end up as the highlighted row.
                break;

            // Index 1 highlights only rb_button_2. rb_button_1 and rb_button_3 to rb_button_12 get
            // the darkMode color and the normal icon. Every branch writes all twelve rows, so the
            // result does not depend on what the layout file set before.
            case 1:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                // Highlight for the second row, matching getChildAt(1), which the check above
                // selected for index 1.
                rb_button_2.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 2 highlights rb_button_3, and the other eleven get the normal look. Example
            // with darkMode false: rb_button_1, rb_button_2 and rb_button_4 to rb_button_12 all
            // receive skin_text_normal_color and icon_right_normal.
            case 2:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                // The third row is the blue one for index 2. In every branch the highlighted
                // button's number is the index plus one.
                rb_button_3.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 3 highlights rb_button_4, the fourth child, which matches getChildAt(3)
            // checked above.
            case 3:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                // Blue text and the selected icon for the fourth row only. The three rows above
                // and the eight below are reset.
                rb_button_4.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 4 highlights rb_button_5 and resets the other eleven rows to the darkMode
            // color and normal icon.
            case 4:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                // The fifth row, position 4, becomes the blue one.
                rb_button_5.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 5 highlights rb_button_6. Example: a caller that set defaultIndex to 5 before
            // opening sees the sixth row both checked and blue.
            case 5:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                // The sixth row gets color_blue and icon_right_select. Rows 1 to 5 and 7 to 12 are
                // reset.
                rb_button_6.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 6 highlights rb_button_7, the seventh child.
            case 6:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                // Highlight for position 6. It is the only row in this branch that does not read
                // darkMode.
                rb_button_7.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 7 highlights rb_button_8 and resets the other eleven rows.
            case 7:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                // The eighth row becomes the blue one for index 7.
                rb_button_8.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 8 highlights rb_button_9, the ninth child in the group.
            case 8:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                // The ninth row is painted as selected, and every other row gets the normal icon.
                rb_button_9.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 9 highlights rb_button_10. From here on the button number has two digits while
            // the index still lags by one.
            case 9:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                // The tenth row gets color_blue and the selected icon.
                rb_button_10.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 10 highlights rb_button_11, the second to last row.
            case 10:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                // The eleventh row becomes the blue one. Only rb_button_12 lies below it and is
                // reset.
                rb_button_11.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_select);
                rb_button_12.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                break;

            // Index 11, the largest value the listener ever stores, highlights rb_button_12, the
            // last row.
            case 11:
                rb_button_1.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_2.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_3.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_4.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_5.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_6.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_7.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_8.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_9.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_10.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                rb_button_11.setTextColor(darkMode ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                // The twelfth row is the selected one. The eleven rows before it were reset above.
                rb_button_12.setTextColor(getResources().getColor(R.color.color_blue));
                rb_button_12.setButtonDrawable(R.mipmap.icon_right_select);
                break;

            // Reached only for an index that the check call above accepted but that is not 0 to
            // 11. Such a value leaves every row with the look the layout file gave it.
            default:
        }

        // Installs the inflated view tree as the dialog's content. It has to come before show so
        // the dialog has something to display, and the window settings below then apply to it.
        dialog.setContentView(inflate);
        // The dialog's window carries the position and size settings. They are changed here, after
        // the content is set and before show.
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog to the bottom edge of the screen instead of the centre.
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Lets a touch outside the dialog window cancel it. As with the cancel icon, this leaves
        // the fields as the radio listener last set them and does not touch the text view.
        dialog.setCanceledOnTouchOutside(true); // 点击弹窗外部可取消

        // The attributes object is read, changed and written back. Changing lp alone, without the
        // setAttributes call that follows, would not be guaranteed to resize the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取窗口属性
        // Full screen width, so the sheet spans the display. The height keeps whatever value the
        // window's attributes already held.
        lp.width = (WindowManager.LayoutParams.MATCH_PARENT); // 宽度
        // Applies the changed width to the window before it is shown.
        dialogWindow.setAttributes(lp);

        // Shows the dialog before any listeners are attached. If this method runs on the UI
        // thread, input events are only handled after it returns. The listeners below are
        // therefore in place before the user can tap anything.
        dialog.show();

        // 单选按钮组的选择监听事件
        rg_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Runs on every change of the checked row. It stores the row's name string and index,
            // then repaints all twelve rows so that exactly one has color_blue and
            // icon_right_select. A RadioGroup reports only changes, so tapping the row that is
            // already checked runs none of this.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The switch is on the view id, not on a position. Each case maps rb_button_N to
                // index N minus 1 by hand. That keeps defaultIndex in step with the getChildAt
                // check when the picker is reopened.
                switch (checkedId) {
                    // First row: stores the first name string and index 0. Example: after picking
                    // this row, cancelling and reopening, getChildAt(0) is checked and the index 0
                    // painting branch runs.
                    case R.id.rb_button_1:
                        // The same string as the field's initial value, so choosing this row and
                        // never touching the list give the same confirmed text.
                        companyName = "百世快递";
                        // Kept so the next showCompanyPicker call starts with this row checked. It
                        // changes here, not on confirm.
                        defaultIndex = 0;
                        // The chosen row is painted blue with the selected icon, and the other
                        // rows are then reset. Each row is written once per case, so the order
                        // inside a case does not change the result.
                        rb_button_1.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_select);
                        // isLoaded is called with this activity once for each unselected row,
                        // eleven times per change. A true result picks text_normal_color and a
                        // false one picks skin_text_normal_color.
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Without the break, the next case would run and overwrite companyName and
                        // defaultIndex with the second row's values.
                        break;

                    // Second row: stores its name string and index 1, then makes rb_button_2 the
                    // blue row. Reopening after this checks getChildAt(1).
                    case R.id.rb_button_2:
                        companyName = "中通快递";
                        defaultIndex = 1;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Highlight for the second row. rb_button_1 above and rb_button_3 to
                        // rb_button_12 below get the isLoaded-dependent color.
                        rb_button_2.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Third row: stores index 2 and its name string. Example: confirming now
                    // writes that string into the text view, and the next opening checks the third
                    // child.
                    case R.id.rb_button_3:
                        companyName = "申通快递";
                        defaultIndex = 2;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The third row becomes blue. Every other row, whatever it showed before,
                        // is reset to icon_right_normal.
                        rb_button_3.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Fourth row: stores index 3 and the row's name string, then paints
                    // rb_button_4 as selected.
                    case R.id.rb_button_4:
                        companyName = "圆通速递";
                        defaultIndex = 3;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Selected look for the fourth row. The three rows above it were reset
                        // just before.
                        rb_button_4.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Fifth row: index 4 is stored, which the index 4 painting branch reads when
                    // the picker opens again.
                    case R.id.rb_button_5:
                        companyName = "韵达速递";
                        defaultIndex = 4;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The fifth row is painted blue with the selected icon.
                        rb_button_5.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Sixth row: stores index 5 and its name string. A cancel after this still
                    // leaves the sixth row preselected next time.
                    case R.id.rb_button_6:
                        companyName = "邮政快递包裹";
                        defaultIndex = 5;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Highlight for the sixth row. Rows 7 to 12 are reset after it.
                        rb_button_6.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Seventh row: stores index 6. Its name string is plain ASCII, and the text
                    // view receives it unchanged on confirm.
                    case R.id.rb_button_7:
                        companyName = "EMS";
                        defaultIndex = 6;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The seventh row becomes the selected one.
                        rb_button_7.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Eighth row: stores index 7 and its name string, then paints rb_button_8
                    // blue.
                    case R.id.rb_button_8:
                        companyName = "顺丰速运";
                        defaultIndex = 7;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Selected look for the eighth row. The four rows below it are reset next.
                        rb_button_8.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Ninth row: index 8 is stored. Reopening then calls getChildAt(8), which must
                    // be rb_button_9 for the check and the highlight to match.
                    case R.id.rb_button_9:
                        companyName = "京东快递";
                        defaultIndex = 8;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The ninth row is painted as selected.
                        rb_button_9.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Tenth row: stores index 9 and its name string.
                    case R.id.rb_button_10:
                        companyName = "优速快递";
                        defaultIndex = 9;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        // Blue text and the selected icon for the tenth row.
                        rb_button_10.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Eleventh row: stores index 10. Example: confirm then writes this row's
                    // string, and the next opening runs the index 10 painting branch.
                    case R.id.rb_button_11:
                        companyName = "德邦快递";
                        defaultIndex = 10;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The eleventh row becomes the blue one. Only rb_button_12 is reset after
                        // it.
                        rb_button_11.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_select);
                        rb_button_12.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_normal);
                        break;

                    // Last row: index 11 is the largest value this listener stores, so reopening
                    // afterwards calls getChildAt(11), the twelfth child.
                    case R.id.rb_button_12:
                        companyName = "极兔速递";
                        defaultIndex = 11;
                        rb_button_1.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_1.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_2.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_2.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_3.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_3.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_4.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_4.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_5.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_5.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_6.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_6.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_7.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_7.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_8.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_8.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_9.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_9.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_10.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_10.setButtonDrawable(R.mipmap.icon_right_normal);
                        rb_button_11.setTextColor(isLoaded(MallAfterSaleScheduleActivity.this) ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                        rb_button_11.setButtonDrawable(R.mipmap.icon_right_normal);
                        // The twelfth row is painted last, as the selected row. All eleven rows
                        // before it were reset above.
                        rb_button_12.setTextColor(getResources().getColor(R.color.color_blue));
                        rb_button_12.setButtonDrawable(R.mipmap.icon_right_select);
                        break;
                }
            }
        });

        // Forwards clicks on the layout's root view, together with this dialog, to
        // onDialogCloseClick.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogCloseClick(dialog, v);
            }
        });
        // Forwards the cancel icon's click, with the dialog, to onDialogButtonClick. companyName is not
        // copied into the text view on this path.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogButtonClick(dialog, v);
            }
        });
        // 确定 点击监听事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            // Confirm path: logs companyName, writes it into the text view, then dismisses the
            // dialog. It is the only path that changes the displayed company.
            @Override
            public void onClick(View v) {
                // Info-level log of the value about to be written. It does not affect the result.
                Log.i("my_order_button", "rg_radio_group=" + companyName);

                // Writes into deliveryCompany, the view that accessDeliveryCompany returns.
                // companyName holds the string from the last check change, or its initial value if
                // the checked row never changed in this or any earlier opening.
                deliveryCompany.setText(companyName);
                // Dismisses only after the text is set. The dialog object is not kept, so the next
                // call to showCompanyPicker builds a new one and starts again from defaultIndex.
                dialog.dismiss();
            }
        });
    }
}
