/*
 * Binds each product line of a shop order's detail screen: picture, name, joined spec values,
 * price, quantity, services, and the after-sale and buy-again buttons. The screen must call
 * setOrderStatus, setOrderSn and setCreateTime and set both listeners before rows bind, since
 * convert reads these fields for every row. convert decides which buttons show from orderStatus.
 * It also works out, from createTime plus each item's baoxiuqi, whether the item is overdue and
 * writes that flag onto the item. The right button's click handler reads that flag to choose
 * between a contact-service dialog and the after-sale apply screen.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.MallMyShopOrderInfoV1Result;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtil;

/**
 * 商城-订单详情-商品列表适配器
 */
public class MallMyShopOrderInfoDetailAdapter extends BaseQuickAdapter<MallMyShopOrderInfoV1Result.OrderItemArray, BaseViewHolder> {

    /**
     * Used for resources, strings and navigation; the after-sale apply path casts it to Activity,
     * so it must be an Activity instance for that tap to work.
     */
    public Context context;
    /**
     * Read once from UserPrefs isChangeSkin() in the constructor and never refreshed; true picks
     * the resources without the _skin suffix.
     */
    public boolean isDefaultSkin;
    /**
     * Set through setOrderStatus and read on every bind; a change affects only rows bound
     * afterwards.
     */
    public int orderStatus;
    // 业务订单号
    public String orderSn;
    // 下单时间
    public String createTime;

    //再次购买
    public interface OnBuyAgainListener {
        /**
         * Receives the tapped row's product id, SKU id and ordered quantity.
         */
        void onBuyAgain(int productId, int productSkuId, int quantity);
    }

    /**
     * Called without a null check when the left button is tapped, so it must be set through
     * setBuyAgainListener first.
     */
    public OnBuyAgainListener buyAgainListener;

    //联系客服
    public interface OnContactServiceListener {
        void onContactService(int productId, String productName, String spData, int productSkuId, String pic, String price);
    }

    /**
     * Called without a null check from the overdue dialog's positive button, so it must be set
     * before the after-sale button can be used.
     */
    public OnContactServiceListener contactServiceListener;

    public MallMyShopOrderInfoDetailAdapter(Context context, List<MallMyShopOrderInfoV1Result.OrderItemArray> data) {
        super(R.layout.item_mall_shop_order_info_detail, data);
        this.context = context;
        this.isDefaultSkin = UserPrefs.getInstance(context).isChangeSkin();
    }

    /**
     * Fills one order line and wires its three click targets; the click handlers capture item and
     * the spec builder sb from this bind.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, MallMyShopOrderInfoV1Result.OrderItemArray item) {
        LinearLayout goodsLayout2 = helper.getView(R.id.order_detail_goods_layout_2);
        LinearLayout goodsLayout = helper.getView(R.id.order_detail_goods_layout);
        SimpleDraweeView picture = helper.getView(R.id.order_detail_picture);
        TextView title = helper.getView(R.id.order_detail_title);
        TextView sku = helper.getView(R.id.order_detail_sku);
        TextView price = helper.getView(R.id.order_detail_price);
        TextView quantity = helper.getView(R.id.order_detail_quantity);
        TextView service = helper.getView(R.id.order_detail_service);
        LinearLayout stateLayout = helper.getView(R.id.order_detail_state_layout);
        TextView buttonRight = helper.getView(R.id.order_detail_button_2);
        TextView buttonLeft = helper.getView(R.id.order_detail_button_1);

        // Adapter position 1 gets the rounded drawable and every other position gets a flat
        // colour, so the look depends on position, not on the item.
        if (helper.getAdapterPosition() == 1) {
            goodsLayout2.setBackground(isDefaultSkin ? context.getResources().getDrawable(R.drawable.bg_color_deep_half_10) : context.getResources().getDrawable(R.drawable.bg_color_deep_half_10_skin));
        } else {
            goodsLayout2.setBackgroundColor(isDefaultSkin ? context.getResources().getColor(R.color.color_deep_bg) : context.getResources().getColor(R.color.color_deep_bg_skin));
        }

        // Statuses 1 and 2 hide the state bar and both buttons; 3 shows all three; 4 shows only
        // the state bar and the buy-again button; any other value changes no visibility here.
        if (orderStatus == 1) {
            stateLayout.setVisibility(View.GONE);
            buttonRight.setVisibility(View.GONE);
            buttonLeft.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            stateLayout.setVisibility(View.GONE);
            buttonRight.setVisibility(View.GONE);
            buttonLeft.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            stateLayout.setVisibility(View.VISIBLE);
            buttonRight.setVisibility(View.VISIBLE);
            buttonLeft.setVisibility(View.VISIBLE);
            // The label chosen here also selects the click action, because the right button's
            // handler compares its current text with these two strings.
            if (item.getIsAfterSales() == 1) {
                buttonRight.setText(context.getString(R.string.mall_sb_090));
            } else {
                buttonRight.setText(context.getString(R.string.mall_sb_139));
            }
        } else if (orderStatus == 4) {
            stateLayout.setVisibility(View.VISIBLE);
            buttonRight.setVisibility(View.GONE);
            buttonLeft.setVisibility(View.VISIBLE);
        }

        // 下单时间加保修期已过则为过期
        if (!createTime.isEmpty()) {
            // createTime is parsed as milliseconds and cut to seconds, e.g. "1700000000000"
            // becomes 1700000000; the int cast assumes the seconds value fits in an int.
            int createTimeLong = (int) (((long) Long.valueOf(createTime)) / 1000);
            int baoxiuqi = item.getBaoxiuqi();
            // Elapsed seconds minus the warranty: with now 1700100000, created 1700000000 and
            // baoxiuqi 86400, zonghe is 13600, which is positive, so the item is overdue; exactly
            // at the limit (0) it is not.
            int zonghe = (int) (System.currentTimeMillis() / 1000) - createTimeLong - baoxiuqi;
            if (zonghe > 0) {
                // Stored on the item so the right button's click handler can read the result later
                // without recomputing it.
                item.setOverdue(true);
            } else {
                item.setOverdue(false);
            }
        } else {
            item.setOverdue(false);
        }

        loadImage(picture, item.getPic());
        title.setText(item.getProductName());
        String spData = item.getSpData();
        StringBuilder sb = new StringBuilder();
        try {
            // spData is expected to be a JSON array of objects with a "value" key, e.g.
            // [{"value":"Red"},{"value":"XL"}] yields "Red,XL".
            JSONArray arr = new JSONArray(spData);
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject j = arr.getJSONObject(i);
                String value = j.getString("value");
                sb.append(value);
                if (i != length - 1) {
                    sb.append(",");
                }
            }
        } catch (JSONException e) {
            // On a parse error the values appended before the failure stay in sb; an unparseable
            // string leaves it empty, so the SKU line shows only the label and colon.
            e.printStackTrace();
        }

        sku.setText(context.getString(R.string.mall_sb_030) + ":" + sb.toString());
        price.setText(item.getPrice());
        quantity.setText("x" + item.getQuantity());
        // An empty services string hides the field; getServices() must not return null.
        if (item.getServices().isEmpty()) {
            service.setVisibility(View.GONE);
        } else {
            service.setVisibility(View.VISIBLE);
            service.setText(item.getServices());
        }

        // Tapping the goods area opens the product's detail screen by product id.
        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openMallGoodsDetail(context, item.getProductId());
            }
        });

        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the button's current label, which convert set from
                // isAfterSales.
                if (buttonRight.getText().toString().equals(context.getString(R.string.mall_sb_090))) {
                    PageNavigator.openMallAfterSaleSchedule(context, item.getItemId());
                }
                if (buttonRight.getText().toString().equals(context.getString(R.string.mall_sb_139))) {
                    // Overdue items cannot start a request directly; the user is instead offered
                    // contact with customer service.
                    if (item.isOverdue()) {
                        Log.i("MallAfterSaleAdapter", "true");
                        // Two-button dialog: the negative text only dismisses, and the positive
                        // text leads to the contact listener.
                        DialogBean dialogBean = new DialogBean()
                                .setContentText(context.getString(R.string.mall_sb_135))
                                .setContentTextSize(14)
                                .setNegativeText(context.getString(R.string.S0009))
                                .setPositiveText(context.getString(R.string.mall_sb_057))
                                .setPositiveTextColor(context.getResources().getColor(R.color.color_blue));
                        AppUtil.showCustomDialog(context, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isOk) {
                                if (isOk) {
                                    Log.i("MallAfterSaleAdapter", "联系客服");
                                    // Passes the joined spec string from this bind, so the service
                                    // chat receives the same text as the SKU line.
                                    contactServiceListener.onContactService(item.getProductId(), item.getProductName(), sb.toString(), item.getProductSkuId(), item.getPic(), item.getPrice());
                                } else {
                                    Log.i("MallAfterSaleAdapter", "我知道了");
                                }
                            }
                        });
                    } else {
                        Log.i("MallAfterSaleAdapter", "false");
                        int productId = item.getProductId();
                        String productName = item.getProductName();
                        int productSkuId = item.getProductSkuId();
                        String pic = item.getPic();
                        String price = item.getPrice();
                        int itemId = item.getItemId();
                        // Type 4 message bean carrying the product, the exchange title, the line's
                        // item id as order id and the adapter's orderSn, handed to the after-sale
                        // apply screen.
                        ChatCustomMessageBean customMessageBean = new ChatCustomMessageBean();
                        List<ChatCustomMessageBean.Pros> prosList = new ArrayList<>();
                        prosList.add(new ChatCustomMessageBean.Pros(productId, productName, sb.toString(), productSkuId, pic, price));
                        customMessageBean.setPros(prosList);
                        customMessageBean.setRightTitle("我要换货");
                        customMessageBean.setType(4);
                        customMessageBean.setOrderId(itemId);
                        customMessageBean.setOrderSn(orderSn);
                        // Casts context to Activity, so the adapter must be built with an
                        // Activity.
                        PageNavigator.openOrderAfterSaleSelect((Activity) context, item.getItemId(), item.getRealAmount(), customMessageBean);
                    }
                }
            }
        });

        //再次购买
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AppUtil.shouldAcceptClick600() rejects are dropped before reaching the
                // listener.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
                buyAgainListener.onBuyAgain(item.getProductId(), item.getProductSkuId(), item.getQuantity());
            }
        });
    }

    /**
     * 计算图片的宽度
     */
    public int getImageSize() {
        // One fifth of the screen width after 40dp; e.g. 1080px wide at density 3: (1080 - 120) /
        // 5 = 192px.
        return (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 40.0F)) / 5;
    }

    /**
     * 加载图片
     */
    public final void loadImage(SimpleDraweeView picture, String url) {
        //设置宽高
        ViewGroup.LayoutParams layoutParams = picture.getLayoutParams();
        // The picture is forced square at the computed size on every bind.
        layoutParams.width = getImageSize();
        layoutParams.height = getImageSize();
        picture.setLayoutParams(layoutParams);

        // Decoding is resized to the same square, so the bitmap is not decoded larger than it is
        // shown.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setOldController(picture.getController()) // 如果Item被复用
                .build();
        picture.setController(controller);
    }

    public void setBuyAgainListener(OnBuyAgainListener listener) {
        this.buyAgainListener = listener;
    }

    public void setContactServiceListener(OnContactServiceListener contactServiceListener) {
        this.contactServiceListener = contactServiceListener;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Only stores the value; the adapter must be refreshed for already bound rows to change.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
