/*
 * Binds the user's collected goods. Each row shows an optional selection mark, a picture, title,
 * spec line, current price and a struck-through promotion price, plus delete and add-to-cart
 * buttons. Button taps are not handled here but passed to three listener fields that the host
 * registers through the setters, with positions read at click time. Tapping the row itself opens
 * MallGoodsDetailActivity directly. Selection state lives on each MyShopCollect through isSelect
 * and is only read while binding. hideCheckBox is read on every bind to switch selection mode on
 * or off.
 */
package com.privoro.seaeyes.adapter;

import app.account.CommerceApi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.privoro.seaeyes.activity.MallGoodsDetailActivity;
import com.privoro.seaeyes.bean.MallGoodsCollectResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtil;
import res.ResUtil;

/*
 *  收藏列表数据适配器
 */
public class MallGoodsCollectAdapter extends BaseQuickAdapter<MallGoodsCollectResult.MyShopCollect, BaseViewHolder> {

    public Context context;
    public CommerceApi pageHost;
    /**
     * Starts true, so the selection mark stays hidden until setHideCheckBox(false) puts the list
     * into selection mode.
     */
    public boolean hideCheckBox = true;
    /**
     * These listeners are called without null checks, so the host must set each one through its
     * setter before the matching control can be tapped.
     */
    public ShoppingCartListener shoppingCartListener;
    public DeleteListener deleteListener;
    public CheckedListener checkedListener;


    public MallGoodsCollectAdapter(Context context,List<MallGoodsCollectResult.MyShopCollect> list, CommerceApi pageHost) {
        super(R.layout.item_mall_collect, list);
        this.context = context;
        this.pageHost = pageHost;
        // hasPermission copies the change-skin flag from UserPrefs once here; this adapter
        // instance does not see later changes to that preference.
        boolean isChange = UserPrefs.getInstance(context).isChangeSkin();
        hasPermission = isChange;
    }

    public boolean hasPermission;

    @Override
    public void convert(@NonNull BaseViewHolder holder, MallGoodsCollectResult.MyShopCollect shopCollect) {
        LinearLayout item_collect = holder.getView(R.id.item_collect);
        ImageView iv_checked = holder.getView(R.id.iv_checked); // 选择按钮
        SimpleDraweeView sd_collect_picture = holder.getView(R.id.sd_collect_picture);// 商品图片
        TextView tv_collect_title = holder.getView(R.id.tv_collect_title); // 商品标题
        TextView tv_collect_sku = holder.getView(R.id.tv_collect_sku); // sku
        TextView tv_collect_price = holder.getView(R.id.tv_collect_price); // 商品现价
        TextView tv_collect_original_price = holder.getView(R.id.tv_collect_original_price); // 商品原价
        // The paint flags are OR-ed in, so binding a recycled row again keeps the strike-through
        // and leaves the other flags as they were.
        tv_collect_original_price.setPaintFlags(tv_collect_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置画横线
        ImageView iv_shopping_cart = holder.getView(R.id.iv_collect_shopping_cart); // 购物车
        Button btn_delet = holder.getView(R.id.btn_delete); // 删除收藏
        View view = holder.getView(R.id.v_line);

        // 控制checkbox可见
        if (hideCheckBox) {
            iv_checked.setVisibility(View.GONE);
        } else {
            iv_checked.setVisibility(View.VISIBLE);
        }

        // 设置checked的图标
        iv_checked.setSelected(shopCollect.isSelect());
        // 商品图片
        loadImage(sd_collect_picture, shopCollect.getPic());
        // 商品标题和SKU
        tv_collect_title.setText(shopCollect.getProductName());
        // Same spec-string build as the evaluation center: each array element's "value" is joined
        // with commas, and a JSONException is logged while the partial result is kept.
        StringBuilder spDataStringBuilder = new StringBuilder();
        String spData = shopCollect.getSpData();
        try {
            JSONArray jsonArray = new JSONArray(spData);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String value = jsonObject.getString("value");
                spDataStringBuilder.append(value);
                if (i != length-1){
                    spDataStringBuilder.append(",");
                }

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        tv_collect_sku.setText(ResUtil.getString(R.string.mall_sb_030)+":"+spDataStringBuilder);

        // The current price is shown as given, while the promotion price gets a ￥ prefix; the view
        // and the holder both set that same text.
        tv_collect_price.setText(shopCollect.getPrice());
        tv_collect_original_price.setText("￥"+shopCollect.getPromotionPrice());
        holder.setText(R.id.tv_collect_original_price, "￥"+shopCollect.getPromotionPrice());
        // The struck-through price appears only when promotionPrice exceeds price: "99.00" against
        // "79.00" gives 20 and shows it, while equal values give 0 and hide it. Both strings must
        // parse as floats, otherwise binding throws.
        if (Float.parseFloat(shopCollect.getPromotionPrice()) - Float.parseFloat(shopCollect.getPrice()) <= 0) {
                tv_collect_original_price.setVisibility(View.GONE);
        } else {
            tv_collect_original_price.setVisibility(View.VISIBLE);
        }



        // Hides the divider under the last row, so with three items only position 2 loses it. The
        // check runs only when a row is bound, so after items are appended the old last row keeps
        // a hidden divider until it is bound again.
        if (holder.getAdapterPosition() == getData().size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        iv_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped whenever AppUtil.shouldAcceptClick200() returns false; the
                // mark, delete and cart buttons all use the same gate.
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // The view's selection flips first, and the listener receives that new state
                // together with the position read now rather than at bind time. The model's
                // isSelect is not changed here.
                iv_checked.setSelected(!iv_checked.isSelected());

                int adapterPosition = holder.getAdapterPosition();

                checkedListener.onCheckedChanged(iv_checked.isSelected(), adapterPosition);
            }
        });
        btn_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // The first argument passed is the SKU id and the second is the adapter position
                // at click time, which RecyclerView reports as -1 once the holder has no position.
                deleteListener.onDelete(shopCollect.getSkuId(), holder.getAdapterPosition());
            }
        });

        item_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("item_collect","item_collect");
                // Opens the goods detail screen directly, passing the product id and SKU id as the
                // extras goods_detail_id and goods_detail_sku_id, without going through a
                // listener.
                Intent intent=new Intent(context, MallGoodsDetailActivity.class);
                intent.putExtra("goods_detail_id", shopCollect.getProductId());
                intent.putExtra("goods_detail_sku_id", shopCollect.getSkuId());
                context.startActivity(intent);

            }
        });

        iv_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // Passes the product id first and the SKU id second, in the slot that
                // ShoppingCartListener declares as position.
                shoppingCartListener.onAddToCart(shopCollect.getProductId(), shopCollect.getSkuId());
            }
        });
    }

    public int getImageSize() {
        // Same sizing as the other adapters: screen width less 40dp, split five ways, in whole
        // pixels.
        return  (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F)) / 5;
    }

    public final void loadImage(SimpleDraweeView sdv, String url) {
        ViewGroup.LayoutParams params = sdv.getLayoutParams();
        params.width = getImageSize();
        params.height = getImageSize();
        sdv.setLayoutParams(params);
        // The drawee is fixed to a square of that size, Fresco decodes at that size, and the row's
        // previous controller is handed over so swapping images reuses it.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(params.width, params.height))
                .build();
        DraweeController oldController = sdv.getController();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(oldController)
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        sdv.setController(controller);
    }

    /**
     * 隐藏checkbox
     */
    public void setHideCheckBox(boolean hideCheckBox){
        // The flag is only stored; because convert reads it, rows already on screen change only
        // after the host refreshes the adapter.
        this.hideCheckBox = hideCheckBox;
    }

    /**
     * 选中监听
     */
    public interface CheckedListener {
        /**
         * 选择
         * iv_checked.isSelected()  true表示选中，false表示未选中
         */
        void onCheckedChanged(boolean isChecked, int adapterPosition);
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * 删除监听
     */
    public interface DeleteListener {
        /**
         * Called with the collected item's SKU id first and its current adapter position second.
         */
        void onDelete(int position, int adapterPosition);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    /**
     * 添加至购物车 监听
     */
    public interface ShoppingCartListener {
        /**
         * Called with the product id first and the SKU id second.
         */
        void onAddToCart(int productId, int position);
    }
    public void setShoppingCartListener(ShoppingCartListener shoppingCartListener) {
        this.shoppingCartListener = shoppingCartListener;
    }
}
