/*
 * Binds shopping-cart rows to a list and turns taps and typed input on each row into callbacks for
 * the hosting screen. For each CartArray, convert fills the checkbox, square thumbnail, title,
 * spec line and prices. It then attaches handlers that read the row's quantity field and report
 * through the three listener fields. The adapter never writes a change back into the item, so the
 * host must apply it and refresh the data. The quantity is kept between 1 and 99 by the minus and
 * plus buttons and by a text watcher on the field.
 */
package com.privoro.seaeyes.adapter;

import app.account.CommerceApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MallGoodsDetailActivity;
import com.privoro.seaeyes.bean.MallShopCartListResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.KeyboardUtils;
import app.util.DensityUtil;
import res.ResUtil;

/**
 * 功能描述:商城购物车适配器
 */
public class MallShopCartAdapter extends BaseQuickAdapter<MallShopCartListResult.CartArray, BaseViewHolder> {
    /**
     * Cast to Activity whenever the keyboard is hidden, so the adapter must be built with an
     * Activity context, not an application context.
     */
    public Context context;
    public CommerceApi callback;//回调
    public boolean isDefaultTheme;
    //商品数量加减变化监听
    public OnQuantityChangeListener quantityListener;
    //商品删除监听
    public OnItemDeleteListener deleteListener;
    //商品选中变化监听
    public OnCheckChangeListener checkListener;

    public MallShopCartAdapter(Context mContext, List<MallShopCartListResult.CartArray> cartList, CommerceApi callback) {
        super(R.layout.item_mall_shopping_cart, cartList);
        this.context = mContext;
        this.callback = callback;

        // Read once here, so this adapter instance does not see a skin change made later.
        isDefaultTheme = UserPrefs.getInstance(mContext).isChangeSkin();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallShopCartListResult.CartArray item) {

        LinearLayout ll_shopCartItem = helper.getView(R.id.item_shopping_cart);
        ImageView im_checked = helper.getView(R.id.iv_checked);
        SimpleDraweeView sd_image = helper.getView(R.id.sd_shopping_cart_picture);
        TextView tv_title = helper.getView(R.id.tv_shopping_cart_title);
        TextView tv_type = helper.getView(R.id.tv_shopping_cart_type);
        TextView tv_price = helper.getView(R.id.tv_shopping_cart_price);
        TextView tv_originalPrice = helper.getView(R.id.tv_shopping_cart_original_price);
        ImageView spinner_minus = helper.getView(R.id.iv_sum_minus);
        ImageView spinner_plus = helper.getView(R.id.iv_sum_plus);
        EditText et_sum = helper.getView(R.id.tv_goods_sum);
        Button btn_delete = helper.getView(R.id.btn_delete);
        View itemLine = helper.getView(R.id.v_line);

        // A chooise value of 1 means checked; any other value shows the row unchecked.
        if(item.getChooise() == 1){
            im_checked.setSelected(true);
        }else{
            im_checked.setSelected(false);
        }

        loadImage(sd_image, item.getPic());
        tv_title.setText(item.getProductName());

        // spData is parsed as a JSON array of objects, each with a "value" key, and the values are
        // joined with commas. For example, [{"value":"Red"},{"value":"L"}] gives "Red,L".
        String data = item.getSpData();
        StringBuilder sb = new StringBuilder();

        try {
            JSONArray array = new JSONArray(data);
            int length = array.length();

            for (int i = 0; i < length; i++) {
                JSONObject object = array.getJSONObject(i);
                sb.append(object.getString("value"));
                if (i != length - 1) {
                    sb.append(",");
                }
            }
        } catch (JSONException e) {
            // On bad JSON the error is only logged, and whatever was appended before the failure
            // is still shown after the label.
            e.printStackTrace();
        }

        tv_type.setText(ResUtil.getString(R.string.mall_sb_030) + ":" + sb);
        tv_price.setText(item.getPrice());
        // The strike-through flag is OR-ed in so the existing paint flags are kept; this view
        // shows the promotion price struck through.
        tv_originalPrice.setPaintFlags(tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_originalPrice.setText("￥" + item.getPromotionPrice());
        // Visible only when the promotion price exceeds the price. For example, promotion "129"
        // and price "99" differ by 30, so it shows; an equal or lower promotion price hides it.
        // Both strings must parse as floats.
        tv_originalPrice.setVisibility(Float.parseFloat(item.getPromotionPrice()) - Float.parseFloat(item.getPrice()) <= 0 ? View.GONE : View.VISIBLE);

        Object oldWatcher = et_sum.getTag(R.id.tv_goods_sum);
        if (oldWatcher instanceof TextWatcher) {
            et_sum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_sum.setText(item.getQuantity() + "");

        // The divider is hidden on the row whose adapter position equals the data size minus one,
        // which is the last row when no header shifts positions.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            itemLine.setVisibility(View.GONE);//最后一项分隔线
        } else {
            itemLine.setVisibility(View.VISIBLE);
        }

        spinner_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that AppUtil.shouldAcceptClick200 rejects as too soon after the last
                // one, so a quick double tap changes the count only once.
                if (!AppUtil.shouldAcceptClick200())
                    return;
                String tmpSTr = et_sum.getText().toString();
                // The current count is read from the field, not from item.getQuantity(), so a
                // number typed earlier is the one that gets decremented.
                int sum = Integer.parseInt(tmpSTr);
                // At 1 the count stays 1 and an info dialog is shown, but the listener is still
                // called with 1.
                if (sum != 1) {
                    sum--;
                    et_sum.setText(sum + "");
                } else {
                    et_sum.setText("1");
                    ToastUtils2.showInfoDialog(ResUtil.getString(R.string.mall_sb_028));
                }
                //校验通过，修改数量
                quantityListener.onQuantityChanged(Integer.parseInt(et_sum.getText().toString()), 2, item.getCartId());

                // Hiding the keyboard and clearing focus ends any typing in progress, so the field
                // does not stay active after a button tap.
                KeyboardUtils.hideKeyboard((Activity) context);
                et_sum.clearFocus();
            }
        });
        spinner_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                String tmpSTr = et_sum.getText().toString();
                int sum = Integer.parseInt(tmpSTr);
                // Mirrors the minus button with 99 as the upper bound: at or above 99 the field is
                // pinned to "99" and the listener still receives 99.
                if (sum >= 99) {
                    et_sum.setText("99");
                    ToastUtils2.showInfoDialog(ResUtil.getString(R.string.mall_sb_029));
                } else {
                    sum++;
                    et_sum.setText(sum + "");
                }
                //校验通过，修改数量
                quantityListener.onQuantityChanged(Integer.parseInt(et_sum.getText().toString()), 2, item.getCartId());

                KeyboardUtils.hideKeyboard((Activity) context);
                et_sum.clearFocus();
            }
        });

        //输入数量限制在1~99
        TextWatcher sumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps typed input: empty or below 1 becomes "1", and above 99 becomes "99".
                // Each setText here runs this watcher again with text that is now in range, so it
                // stops after one extra pass.
                if (s.toString().isEmpty()) {
                    et_sum.setText("1");
                    ToastUtils2.showInfoDialog(ResUtil.getString(R.string.mall_sb_028));
                    et_sum.selectAll();
                    return;
                } else {
                    int sum = Integer.parseInt(s.toString());
                    if (sum < 1) {
                        et_sum.setText("1");
                        ToastUtils2.showInfoDialog(ResUtil.getString(R.string.mall_sb_028));
                    }
                    if (sum > 99) {
                        et_sum.setText("99");
                        ToastUtils2.showInfoDialog(ResUtil.getString(R.string.mall_sb_029));

                    }
                }
                // Moves the cursor after the last digit so that further typing appends, even after
                // a clamp; after an empty field is reset, the "1" is selected so typing replaces
                // it.
                et_sum.setSelection(et_sum.length());
            }
        };
        et_sum.addTextChangedListener(sumWatcher);
        et_sum.setTag(R.id.tv_goods_sum, sumWatcher);
        et_sum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("tv_goods_sum-onEditorAction", "actionId= " + actionId);
                // Only the keyboard's Done action reports the typed count. Returning true consumes
                // that action; any other action returns false and gets the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:

                        //修改数量
                        quantityListener.onQuantityChanged(Integer.parseInt(et_sum.getText().toString()), 2, item.getCartId());

                        //收起键盘
                        KeyboardUtils.hideKeyboard((Activity) context);
                        //清除焦点
                        et_sum.clearFocus();
                        return true;
                    default:
                        break;
                }
                return false;

            }
        });


        //选中、非选中状态
        im_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }

                // The icon flips at once for feedback, but item.getChooise() is not changed here.
                // The value sent therefore comes from the bound data: 1 is sent as 2, anything
                // else as 1, with 3 as the type.
                im_checked.setSelected(!im_checked.isSelected());
                checkListener.onCheckChanged(3, item.getCartId(), item.getChooise()==1? 2:1);
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }

                // Only the cart id is passed; removing the row from the list is left to the
                // listener.
                deleteListener.onItemDelete(item.getCartId());
            }
        });

        //跳转其他商品详情
        ll_shopCartItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去其他商品详情页
                Intent intent = new Intent(context, MallGoodsDetailActivity.class);
                // Tapping the row body opens the goods detail screen with this row's product id
                // and SKU id as extras.
                intent.putExtra("goods_detail_id", item.getProductId());
                intent.putExtra("goods_detail_sku_id", item.getSkuId());
                context.startActivity(intent);
            }
        });
    }

    //获取图片宽度
    public int getCellWidth(){
        // One fifth of the screen width after subtracting 40dp. For example, 1080px at density 3
        // gives (1080 - 120) / 5 = 192px per side.
        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F))/5;
    }

    /**
     * Forces the image view into a square of getCellWidth and asks Fresco to decode the picture at
     * that size, so large images are downsampled rather than held at full resolution.
     * setOldController lets a recycled view reuse its existing controller. The attached
     * BaseControllerListener has empty callbacks.
     */
    public final void loadImage(SimpleDraweeView draweeView, String url) {

        ViewGroup.LayoutParams para;
        para = draweeView.getLayoutParams();

        para.width = getCellWidth();
        para.height = getCellWidth();
        draweeView.setLayoutParams(para);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(para.width, para.height))
                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>());
        draweeView.setController(controller.build());

    }

    //商品数量加减监听
    public interface OnQuantityChangeListener {
        /**
         * This adapter always sends type 2; cartid identifies the cart row.
         */
        void onQuantityChanged(int quantity, int type, int cartid);
    }

    //商品删除监听
    public interface OnItemDeleteListener {
        void onItemDelete(int cartId);
    }

    //选中状态监听
    public interface OnCheckChangeListener {
        /**
         * This adapter sends type 3, and chooise is the requested new state, 1 or 2.
         */
        void onCheckChanged(int type, int cartId, int chooise);
    }

    /**
     * The click and editor handlers call these listeners without a null check, so all three
     * setters must be called before users can touch the list.
     */
    public void setQuantityListener(OnQuantityChangeListener listener) {

        quantityListener = listener;
    }

    public void setDeleteListener(OnItemDeleteListener listener) {

        deleteListener = listener;
    }

    public void setCheckListener(OnCheckChangeListener listener) {

        checkListener = listener;
    }

}
