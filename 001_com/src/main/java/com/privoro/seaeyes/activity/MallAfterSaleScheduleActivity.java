/*
 * Shows an after-sale request's progress screen. It inflates a header, with the return address, a
 * copy button and the courier and tracking-number inputs, and a footer, with the returned item's
 * details and a picture grid. Most state lives in public fields that click listeners read when the
 * click happens, so later writes to those fields are picked up without rebinding. Static access
 * methods expose the same fields to other classes, and setStepCount writes one of them. The widget
 * fields stay null until createHeadView and createFooterView have run, so anything that touches
 * those widgets must run after the matching create method.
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
    public boolean darkMode;
    public String companyPhone;
    public Context context;
    public RecyclerView recyclerView;
    public MallAfterSaleScheduleAdapter adapter;
    public TextView detailButton;
    /**
     * Defaults to the same literal that selectBestExpress writes into the delivery company label.
     */
    public String companyName = "\u767e\u4e16\u5feb\u9012";
    public int lastStatus = 0;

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

    public static boolean accessDarkMode(MallAfterSaleScheduleActivity activity) {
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
}
