/*
 * Binds after-sale rows in one of three modes chosen by the constructor's type: 1 to apply for
 * after-sale, 2 for progress and 3 for history. convert fills the product fields and joins the
 * JSON spec data into a comma list. It then works out whether the getBaoxiuqi window has lapsed,
 * stores that on the item and sets button labels and click actions by mode. Clicks either open
 * screens through PageNavigator or call back the host through ServiceListener and
 * CancelListener, which must be set before the user taps.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MallAfterSalesListResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtil;

import res.ResUtil;

/**
 * 售后界面
 *
 */
public class MallAfterSaleAdapter extends BaseQuickAdapter<MallAfterSalesListResult.AfterSalesV2Array, BaseViewHolder> {
    public Activity activity;
    /**
     * Called with the row's item id after the cancel dialog is confirmed. It stays null until
     * setCancelListener is called, so a confirmed cancel before that throws NullPointerException.
     */
    public CancelListener cancelListener;
    /**
     * Receives the contact request from the overdue dialog in mode 1. It must be set through
     * setAfterSaleListener first, for the same reason.
     */
    public ServiceListener afterSaleListener;
    /**
     * Fixed at construction. Values 1, 2 and 3 select labels and click behavior; any other value
     * leaves the button text and cancel visibility as the recycled view had them.
     */
    public int afterSaleType;

    public MallAfterSaleAdapter(Activity mActivity, List<MallAfterSalesListResult.AfterSalesV2Array> itemList, int Type) {
        super(R.layout.item_mall_order_after_sale, itemList);
        activity = mActivity;
        afterSaleType = Type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MallAfterSalesListResult.AfterSalesV2Array item) {

        TextView orderCodeTV = baseViewHolder.getView(R.id.after_sale_order_code);
        SimpleDraweeView goodPictureTV = baseViewHolder.getView(R.id.after_sale_picture);
        TextView goodNameTV = baseViewHolder.getView(R.id.after_sale_name);
        TextView goodSpecTV= baseViewHolder.getView(R.id.after_sale_description);
        TextView goodPriceTV = baseViewHolder.getView(R.id.after_sale_price);
        TextView goodCountTV = baseViewHolder.getView(R.id.after_sale_quantity);
        TextView overdueText= baseViewHolder.getView(R.id.after_sale_overdue);
        Button afterSaleButton = baseViewHolder.getView(R.id.after_sale_button);
        Button cancelButton = baseViewHolder.getView(R.id.after_sale_cancel);

        orderCodeTV.setText(item.getOrderSn());
        loadImage(goodPictureTV,item.getPic());
        goodNameTV.setText(item.getName());
        // Built once per bind and captured by the click listeners below, so the contact callback
        // and the chat bean reuse the same spec text.
        StringBuilder goodSpec = new StringBuilder();
        String spData = item.getSpData();
        try {
            // spData is read as a JSON array of objects that each carry a "value" string. For
            // [{"value":"Red"},{"value":"XL"}] the loop yields "Red,XL" with no trailing comma. On
            // a parse failure the trace is printed and whatever was appended is kept, so a bad
            // array shows only the label prefix.
            JSONArray spindexArr = new JSONArray(spData);
            int arrLen = spindexArr.length();
            for(int i =0; i<arrLen;i++){
                JSONObject obj = spindexArr.getJSONObject(i);
                String value = obj.getString("value");
                goodSpec.append(value);
                if(i!=arrLen-1){
                    goodSpec.append(",");
                }
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        goodSpecTV.setText(ResUtil.getString(R.string.mall_sb_030)+":"+goodSpec);
        goodPriceTV.setText(item.getPrice());
        goodCountTV.setText("x"+item.getQuantity());

        String receiveTime = item.getReceiveTime();
        if(!receiveTime.isEmpty()){
            // receiveTime is epoch milliseconds as text, and both times are cut to seconds before
            // getBaoxiuqi is subtracted as seconds. Example: received at 1,000,000 s with
            // getBaoxiuqi 604,800 and now 1,700,000 gives 95,200, which is positive, so the row is
            // overdue. A non-numeric string throws NumberFormatException.
            int receiveTimeSecond = (int)(Long.valueOf(receiveTime)/1000L);
            int repairTimeLength = item.getBaoxiuqi();
            int currentTimeSecond = (int) (System.currentTimeMillis()/1000L);
            if(currentTimeSecond-receiveTimeSecond-repairTimeLength>0){
                overdueText.setVisibility(View.VISIBLE);
                afterSaleButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_login_btn_normal));
                // The flag is written back onto the bean because the button listener reads
                // isOverdue at click time instead of recomputing it.
                item.setOverdue(true);
            }else{
                overdueText.setVisibility(View.GONE);
                afterSaleButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_login_btn_select));
                item.setOverdue(false);
            }

        }else{
            // With no receive time, the item is never treated as overdue.
            overdueText.setVisibility(View.GONE);
            afterSaleButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_login_btn_select));
            item.setOverdue(false);
        }


        // Visibility and text are set explicitly in each branch because recycled rows keep the
        // previous row's view state.
        if(afterSaleType==1){
            cancelButton.setVisibility(View.GONE);
            afterSaleButton.setText(ResUtil.getString(R.string.mall_sb_139));
        }else if(afterSaleType==2){
            // Only a claim whose status is 1 offers the cancel button; every other status hides
            // it.
            if(item.getStatus()!=1){
                cancelButton.setVisibility(View.GONE);
            }else{
                cancelButton.setVisibility(View.VISIBLE);
            }
            afterSaleButton.setText(ResUtil.getString(R.string.mall_sb_140));
        }else if(afterSaleType==3){
            cancelButton.setVisibility(View.GONE);
            afterSaleButton.setText(ResUtil.getString(R.string.mall_sb_141));
        }


        afterSaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(afterSaleType==1){//申请售后
                    // An overdue item skips the claim flow and instead shows a dialog. Its
                    // positive button forwards product, price and order details to
                    // afterSaleListener with a count of 0; the negative button only logs.
                    if(item.isOverdue()){
                        //是否联系在线客服
                        Log.i("MallAfterSaleAdapter","true");
                        DialogBean  bean= new DialogBean()
                                .setContentText(activity.getString(R.string.mall_sb_135))
                                .setContentTextSize(14)
                                .setNegativeText(activity.getString(R.string.S0009))
                                .setPositiveText(activity.getString(R.string.mall_sb_057))
                                .setPositiveTextColor(activity.getResources().getColor(R.color.color_blue));
                        AppUtil.showCustomDialog(activity, bean, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                                if(isPositiveClick) {
                                    Log.i("MallAfterSaleAdapter","联系客服");
                                    int productId = item.getProductId();
                                    String productName = item.getName();
                                    String pic = item.getPic();
                                    String price = item.getPrice();
                                    String orderSn = item.getOrderSn();
                                    int orderId = item.getOrderId();
                                    afterSaleListener.onContactService(productId,productName,goodSpec.toString(),0,pic,price,orderSn,orderId);

                                }else{
                                    Log.i("MallAfterSaleAdapter","我知道了");
                                }
                            }
                        });
                    }else{
                        Log.i("MallAfterSaleAdapter","false");
                        int productId = item.getProductId();
                        String productName = item.getName();
                        String pic = item.getPic();
                        String price = item.getPrice();
                        String orderSn = item.getOrderSn();
                        int orderId = item.getOrderId();
                        // Within the window, a chat message bean of type 4 is built with a fixed
                        // right title, the order ids and a single product entry. It is passed,
                        // with the item id and paid amount, to the after-sale selection screen.
                        ChatCustomMessageBean bean = new ChatCustomMessageBean();
                        List<ChatCustomMessageBean.Pros> prosList =new ArrayList<>();
                        prosList.add(new ChatCustomMessageBean.Pros(productId,productName,goodSpec.toString(),0,pic,price));

                        bean.setPros(prosList);
                        bean.setRightTitle("我要换货");
                        bean.setType(4);
                        bean.setOrderId(orderId);
                        bean.setOrderSn(orderSn);
                        PageNavigator.openOrderAfterSaleSelect(activity,item.getItemId(),item.getPayAmount(),bean);
                    }
                }else if(afterSaleType==2){//售后进度
                    // Progress and history both open the same schedule screen, keyed by the item
                    // id.
                    PageNavigator.openMallAfterSaleSchedule(activity,item.getItemId());
                }else if(afterSaleType==3){//售后历史
                    PageNavigator.openMallAfterSaleSchedule(activity,item.getItemId());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a positive click in this confirmation dialog reaches cancelListener; any
                // other button does nothing here.
                DialogBean bean= new DialogBean()
                        .setTitleText(ResUtil.getString(R.string.mall_sb_136))
                        .setTitleTextSize(18)
                        .setContentText(ResUtil.getString(R.string.mall_sb_137))
                        .setContentTextSize(14)
                        .setPositiveText(ResUtil.getString(R.string.S0043))
                        .setPositiveTextColor(activity.getResources().getColor(R.color.color_red));
                AppUtil.showCustomDialog(activity, bean, new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                        if(isPositiveClick) {
                            Log.i("MallOrderPayActivity","取消申请");
                            cancelListener.onCancelApply(item.getItemId());
                        }
                    }
                });
            }
        });


    }

    // 适配多种屏幕
    public int getImageSize(){
        // Fits five thumbnails across the screen after 40dp of margins. A 1080px screen at density
        // 3 loses 120px, giving (1080-120)/5 = 192px square.
        return (DensityUtil.getScreenWidth(getContext())-DensityUtil.dp2px(getContext(),40))/5;
    }

    /**
     * Forces the view to a square of getImageSize, then has Fresco decode at that size through
     * resize options. Passing the old controller lets Fresco reuse it when the row is recycled.
     * The url goes through AppUtil.toFullUrl before it is parsed.
     */
    public final void loadImage(SimpleDraweeView imageView, String url){
        ViewGroup.LayoutParams params = imageView.getLayoutParams();//得到控件的布局参数
        params.width = getImageSize();
        params.height = getImageSize();
        imageView.setLayoutParams(params);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(params.width, params.height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .setControllerListener(new BaseControllerListener())
                .build();
        imageView.setController(controller);
    }


    /**
     * Receives item.getItemId() of the row whose cancel was confirmed.
     */
    public interface CancelListener{
        void onCancelApply(int orderAfterSaleId);//取消申请
    }
    public void setCancelListener(CancelListener listener){
        this.cancelListener=listener;
    }

    /**
     * Receives an overdue item's product, spec, price and order details when the user chooses to
     * contact service. This adapter always passes count as 0.
     */
    public interface ServiceListener{
        void onContactService(int productId,String productName,String spec,int count,
                             String icon,String price,String orderSn,int orderId);
    }
    public void setAfterSaleListener(ServiceListener listener){
        this.afterSaleListener=listener;
    }
}
