/*
 * Binds the thumbnail of each item in an order to item_mall_my_shop_order_2. Each thumbnail is
 * sized as a square fifth of the screen width less 40dp before a downscaled Fresco load. Every
 * thumbnail tap goes to the one OrderClickListener registered through setClickListener, and the
 * callback carries no position, so the host handles a tap on any image the same way.
 */
package com.privoro.seaeyes.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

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
import com.privoro.seaeyes.bean.MallMyShopOrderV1Result;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import app.util.DensityUtil;

/*
 *  我的商城页面订单列表item 二级
 */
public class MallMyShopOrderAdapter2 extends BaseQuickAdapter<MallMyShopOrderV1Result.OrderItemArray, BaseViewHolder> {
    /**
     * Called without a null check, so setClickListener must run before any thumbnail can be
     * tapped.
     */
    public MallMyShopOrderAdapter2.OrderClickListener clickListener;

    public MallMyShopOrderAdapter2(List<MallMyShopOrderV1Result.OrderItemArray> list) {
        super(R.layout.item_mall_my_shop_order_2, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MallMyShopOrderV1Result.OrderItemArray item) {
        SimpleDraweeView orderPicture2 = holder.getView(R.id.my_order_picture_2);
        loadImage(orderPicture2,item.getPic());
        orderPicture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the picture view gets this listener; the rest of the row gets no click
                // handling from this adapter.
                clickListener.onClick();
            }
        });
    }

    public int getImageSize() {
        // Example: a screen 720px wide at density 2 gives (720 - 80) / 5 = 128 pixels per side.
        return  (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F)) / 5;
    }

    public final void loadImage(SimpleDraweeView sdv, String url) {
        ViewGroup.LayoutParams params = sdv.getLayoutParams();
        params.width = getImageSize();
        params.height = getImageSize();
        sdv.setLayoutParams(params);
        // Decoding is capped at the view's square size, and the previous controller is handed over
        // so a recycled view switches images in place.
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
     * 图片点击
     */
    public interface OrderClickListener {
        /**
         * Takes no arguments, so the listener cannot tell which item or order was tapped.
         */
        void onClick();
    }

    public void setClickListener(MallMyShopOrderAdapter2.OrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
