/*
 * Binds recommended-product cards: name, first album picture, price, struck-through promotion
 * price, capped sales count, and up to two status badges. convert only fills views from each
 * ShopRecommendArray and attaches no click handlers. Images are sized as squares based on half the
 * screen width.
 */
package com.privoro.seaeyes.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import app.util.DensityUtil;

import res.ResUtil;

/**
 * 功能描述:商城商品推荐适配器
 */
public class MallShopRecommendAdapter extends BaseQuickAdapter<MallShopRecommendResult.ShopRecommendArray, BaseViewHolder> {

    public MallShopRecommendAdapter(List<MallShopRecommendResult.ShopRecommendArray> shopRecommendList) {
        super(R.layout.item_fragment_mall, shopRecommendList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallShopRecommendResult.ShopRecommendArray item) {

        helper.setText(R.id.tv_shopRecommend_name, item.getName());

        SimpleDraweeView sd_image = helper.getView(R.id.sd_shopRecommend_picture);
        sd_image.setVisibility(View.VISIBLE);

        // albumPics may hold several comma-separated paths, and only the first is shown. For
        // example, "a.jpg,b.jpg" loads "a.jpg".
        String pic = item.getAlbumPics();
        if(pic.contains(",")){
            String tmpPic = pic.substring(0, pic.indexOf(","));
            loadImage(sd_image, tmpPic);
        }else {
            loadImage(sd_image, pic);
        }

        helper.setText(R.id.tv_shopRecommend_price,item.getPrice() + "");
        TextView textPaint = helper.getView(R.id.tv_shopOriginal_price);
        // The strike-through flag is OR-ed in so the existing paint flags are kept.
        textPaint.setPaintFlags(textPaint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_shopOriginal_price,"￥" + item.getPromotionPrice());
        // Hidden unless the promotion price is greater than the price; both strings must parse as
        // floats.
        textPaint.setVisibility(Float.parseFloat(item.getPromotionPrice()) - Float.parseFloat(item.getPrice()) <= 0 ? View.GONE : View.VISIBLE);
        // Sales above 999 are capped in the label. For example, 1500 shows "999+", while 999 shows
        // 999.
        if(item.getSale() > 999){
            helper.setText(R.id.tv_shopRecommend_sale,ResUtil.getString(R.string.mall_sb_008) + "999+");
        }else{
            helper.setText(R.id.tv_shopRecommend_sale,ResUtil.getString(R.string.mall_sb_008) + item.getSale());
        }

        // A status value of 1 switches a badge on, and setGone(id, true) hides a view. A lone
        // badge always goes in the first slot with the second hidden, so no gap appears before it.
        // When both are on, the first slot gets the new text and the second the recommended text.
        int newStatus = item.getNewStatus();
        int recommendStatus = item.getRecommandStatus();
        if(newStatus == 1 || recommendStatus == 1){
            if(newStatus == 1 && recommendStatus != 1){
                helper.setGone(R.id.tv_shopRecommend_status1, false);
                helper.setGone(R.id.tv_shopRecommend_status2, true);
                helper.setText(R.id.tv_shopRecommend_status1, ResUtil.getString(R.string.mall_sb_006));
            }else if(newStatus != 1 && recommendStatus == 1){
                helper.setGone(R.id.tv_shopRecommend_status1, false);
                helper.setGone(R.id.tv_shopRecommend_status2, true);
                helper.setText(R.id.tv_shopRecommend_status1, ResUtil.getString(R.string.mall_sb_007));
            }else if(newStatus == 1 && recommendStatus == 1){
                helper.setGone(R.id.tv_shopRecommend_status1, false);
                helper.setGone(R.id.tv_shopRecommend_status2, false);
                helper.setText(R.id.tv_shopRecommend_status1,ResUtil.getString(R.string.mall_sb_006));
                helper.setText(R.id.tv_shopRecommend_status2, ResUtil.getString(R.string.mall_sb_007));
            }
        }else{
            helper.setGone(R.id.tv_shopRecommend_status1,true);
            helper.setGone(R.id.tv_shopRecommend_status2,true);
        }
    }

    //获取图片宽度
    public int getCellWidth(){
        // Half the screen width after subtracting 40dp. For example, 1080px at density 3 gives
        // (1080 - 120) / 2 = 480px.
        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F))/2;
    }

    /**
     * Sizes the view as a square of getCellWidth and requests a decode at that size. Passing the
     * old controller lets a recycled card reuse it instead of building one per bind.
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
}
