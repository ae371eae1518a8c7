/*
 * Binds product cards for a category grid in a two-column or three-column layout. The choice is
 * made once in the constructor and also decides the original-price view and the image width. Each
 * bind loads the first album picture at a square size computed from the screen width, shows the
 * price and a capped sales count, and strikes through the original price only when it exceeds the
 * current price. It then toggles two badge labels from the new and recommend flags.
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
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import app.util.DensityUtil;

import res.ResUtil;

/**
 * 分类商品界面
 *
 */
public class MallBannerTypeAdapter extends BaseQuickAdapter<MallShopRecommendResult.ShopRecommendArray, BaseViewHolder> {

    /**
     * Fixes the layout choice. True inflates item_fragment_mall_1 and uses tv_shop_original_price;
     * false inflates item_fragment_mall_2 and uses tv_shop_original_price2.
     */
    public Boolean twoColumn;
    public MallBannerTypeAdapter(List<MallShopRecommendResult.ShopRecommendArray> data,boolean twoColumn) {
        super(twoColumn?R.layout.item_fragment_mall_1:R.layout.item_fragment_mall_2, data);
        this.twoColumn = twoColumn;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MallShopRecommendResult.ShopRecommendArray item) {
        baseViewHolder.setText(R.id.tv_shopRecommend_name,item.getName());
        SimpleDraweeView picture = baseViewHolder.getView(R.id.sd_shopRecommend_picture);
        picture.setVisibility(View.VISIBLE);
        String pic = item.getAlbumPics();
        // getAlbumPics may hold several comma-separated paths, and only the text before the first
        // comma is loaded. For example, "a.jpg,b.jpg" loads "a.jpg".
        if(pic.contains(",")){
            String albumPic = pic.substring(0,pic.indexOf(","));
            loadImage(picture,albumPic);
        }else{
            loadImage(picture,pic);
        }
        baseViewHolder.setText(R.id.tv_shopRecommend_price,""+item.getPrice());
        String saleVolume;
        // Sales above 999 show as the label plus "999+", so 1500 is capped while 999 prints as is.
        if(item.getSale()>999){
            saleVolume = ResUtil.getString(R.string.mall_sb_008)+"999+";
        }else{
            saleVolume = ResUtil.getString(R.string.mall_sb_008)+""+item.getSale();
        }

        baseViewHolder.setText(R.id.tv_shopRecommend_sale,saleVolume);

        TextView priceTV = baseViewHolder.getView(twoColumn?R.id.tv_shop_original_price:R.id.tv_shop_original_price2);
        // The strike-through flag is OR-ed in so existing paint flags stay set. The ternary on the
        // next line resolves to the same view id as priceTV.
        priceTV.setPaintFlags(priceTV.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        baseViewHolder.setText(!twoColumn?R.id.tv_shop_original_price2:R.id.tv_shop_original_price,"￥"+item.getPromotionPrice());
        // Both prices are parsed as floats, so a non-numeric string throws NumberFormatException.
        // Example: a promotion price of 129 and a price of 99 give a margin of 30, so the
        // struck-through 129 is shown. Equal prices, or a lower promotion price, hide it.
        float promotionPrice = Float.parseFloat(item.getPromotionPrice());
        float price = Float.parseFloat(item.getPrice());
        float margin = promotionPrice-price;
        priceTV.setVisibility(margin<=0?View.GONE:View.VISIBLE);

        if(item.getSale()>999){
            saleVolume = ResUtil.getString(R.string.mall_sb_008)+"999+";
        }else{
            saleVolume = ResUtil.getString(R.string.mall_sb_008)+""+item.getSale();
        }
        baseViewHolder.setText(R.id.tv_shopRecommend_sale,saleVolume);

        int newStatus = item.getNewStatus();
        int recommandStatus = item.getRecommandStatus();
        // setGone(id, true) hides a view. A single flag fills status1 with mall_sb_006 for new or
        // mall_sb_007 for recommend, and hides status2. Both flags fill status1 and status2 with
        // the two labels, and neither flag hides both badges.
        if(newStatus==1||recommandStatus==1){
            if(newStatus==1&&recommandStatus!=1){
                baseViewHolder.setGone(R.id.tv_shopRecommend_status1,false);
                baseViewHolder.setGone(R.id.tv_shopRecommend_status2,true);
                baseViewHolder.setText(R.id.tv_shopRecommend_status1,ResUtil.getString(R.string.mall_sb_006));
            }else if(newStatus!=1&&recommandStatus==1){
                baseViewHolder.setGone(R.id.tv_shopRecommend_status1,false);
                baseViewHolder.setGone(R.id.tv_shopRecommend_status2,true);
                baseViewHolder.setText(R.id.tv_shopRecommend_status1,ResUtil.getString(R.string.mall_sb_007));
            }else if(newStatus==1&&recommandStatus==1){
                baseViewHolder.setGone(R.id.tv_shopRecommend_status1,false);
                baseViewHolder.setGone(R.id.tv_shopRecommend_status2,false);
                baseViewHolder.setText(R.id.tv_shopRecommend_status1,ResUtil.getString(R.string.mall_sb_006));
                baseViewHolder.setText(R.id.tv_shopRecommend_status2,ResUtil.getString(R.string.mall_sb_007));
            }
        }else{
            baseViewHolder.setGone(R.id.tv_shopRecommend_status1,true);
            baseViewHolder.setGone(R.id.tv_shopRecommend_status2,true);
        }
    }


    public int getItemWidth(){
        int imageWith = 0;
        if(twoColumn){
            // Two columns share the screen minus 24dp, and three share it minus 40dp. On a 1080px
            // screen at density 3 that gives (1080-72)/2 = 504px or (1080-120)/3 = 320px.
            imageWith =(DensityUtil.getScreenWidth(getContext())-DensityUtil.dp2px(getContext(),24))/2;
        }else{
            imageWith =(DensityUtil.getScreenWidth(getContext())-DensityUtil.dp2px(getContext(),40))/3;
        }
        return imageWith;
    }
    /**
     * Sizes the view to a square of the column width and asks Fresco to decode at that size.
     * Passing the old controller lets a recycled view reuse it.
     */
    public final void loadImage(SimpleDraweeView imageView, String url){
        ViewGroup.LayoutParams params = imageView.getLayoutParams();//得到控件的布局参数
        params.width = getItemWidth();
        params.height = getItemWidth();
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

}
