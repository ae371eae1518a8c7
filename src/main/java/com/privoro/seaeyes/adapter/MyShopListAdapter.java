/*
 * Binds each row of the user's shop list: a cover image with rounded top corners, the name, a type
 * label and a review-state badge, each label shown only for the codes it knows. loadCoverImage
 * separately sizes a Fresco view to half of what DensityUtils.getScreenWidth returns for the context, with its height
 * held to an aspect ratio between 1:2 and 2:1, and then loads the image resized to that box.
 */
package com.privoro.seaeyes.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.privoro.seaeyes.bean.MyShopListModel;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.privoro.seaeyes.utils.AppUtil;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

import app.config.UrlConstants;
import com.bumptech.glide.load.MultiTransformation;

public class MyShopListAdapter extends BaseQuickAdapter<MyShopListModel, BaseViewHolder> {
    public MyShopListAdapter(int layoutResId) {
        // Lets a caller pick the row layout; the other constructor uses item_my_shop. Either
        // layout must contain the ids read in convert.
        super(layoutResId);
    }

    public MyShopListAdapter(@Nullable List<MyShopListModel> data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyShopListModel item) {
        SimpleDraweeView shopCover = helper.getView(R.id.sd_myShop_picture);
        TextView shopName = helper.getView(R.id.tv_myShop_name);
        TextView shopType = helper.getView(R.id.tv_myShop_type);
        TextView shopState = helper.getView(R.id.tv_myShop_state);

        // 左上、右上两角做圆角处理
        RoundedCornersTransformation topLeftCorner = new RoundedCornersTransformation(8, 0,
                RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation topRightCorner = new RoundedCornersTransformation(8, 0,
                RoundedCornersTransformation.CornerType.TOP_RIGHT);
        MultiTransformation multi = new MultiTransformation(
                new CenterCrop(), topLeftCorner, topRightCorner);

        // The cover path is appended to IMAGE_BASE_URL, so it must be relative to that base.
        Glide.with(getContext())
                .load(UrlConstants.ossBaseUrl + item.getCover())
                .apply(RequestOptions.bitmapTransform(multi))
                .into(shopCover);

        shopName.setText(item.getName());
        // Types 1, 2 and 3 each pick a label string; any other code hides the view, so a recycled
        // row never keeps a stale label.
        switch (item.getType()) {
            case 1:
                shopType.setVisibility(View.VISIBLE);
                shopType.setText(getContext().getResources().getString(R.string.label_me_diver_shop));
                break;
            case 2:
                shopType.setVisibility(View.VISIBLE);
                shopType.setText(getContext().getResources().getString(R.string.label_me_roundhouse));
                break;
            case 3:
                shopType.setVisibility(View.VISIBLE);
                shopType.setText(getContext().getResources().getString(R.string.label_me_resort));
                break;
            default:
                shopType.setVisibility(View.GONE);
                break;
        }
        // Only codes 0 and 2 show a badge, with an orange or red background; every other code, 1
        // included, hides it.
        switch (item.getExamine()) {
            case 0:
                shopState.setVisibility(View.VISIBLE);
                shopState.setText(getContext().getResources().getString(R.string.label_me_not_reviewed));
                shopState.setBackgroundResource(R.drawable.bg_color_orange_10);
                break;
            case 2:
                shopState.setVisibility(View.VISIBLE);
                shopState.setText(getContext().getResources().getString(R.string.label_me_not_passed));
                shopState.setBackgroundResource(R.drawable.bg_color_red_10);
                break;
            default:
                shopState.setVisibility(View.GONE);
                break;
        }
    }

    public final void loadCoverImage(SimpleDraweeView image, String imageUrl, Context context, int mImageHeight, int mImageWidth) {
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // Width is half of the value DensityUtils.getScreenWidth gives for this context, truncated to an int.
        lp.width = (int) (float) (DensityUtils.getScreenWidth(context) / 2);
        // For a taller image v is height over width capped at 2, and lp.height = width * v; e.g.
        // width 540 with a 1000x3000 image gives v = 3, capped to 2, so height is 1080.
        if (mImageHeight > mImageWidth) {
            // Float division never throws: a zero width with a positive height gives Infinity,
            // which the cap turns into 2, while both zero take the square branch.
            float v = mImageHeight * 1.0f / mImageWidth;
            v = v > 2.0f ? 2.0f : v;//height:width=2:1，宽高比不得大于2倍
            lp.height = (int) (lp.width * v);
        } else if (mImageHeight < mImageWidth) {
            // For a wider image v is capped below at 0.5, e.g. 2000x500 gives 0.25, raised to 0.5,
            // so a width of 540 yields 270; the height therefore always lies between half and
            // twice the width.
            float v = mImageHeight * 1.0f / mImageWidth;
            v = v < 0.5f ? 0.5f : v;//height:width=1:2，宽高比不得小于1:2
            lp.height = (int) (lp.width * v);
        } else {
            lp.height = (int) (lp.width);
        }

        Log.i("pic_log", lp.width + "---layoutParams.width");
        Log.i("pic_log", lp.height + "---layoutParams.height");
        image.setLayoutParams(lp);

        // The decode is resized to the computed box, so the bitmap is not decoded larger than the
        // view it fills.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(imageUrl)))
                .setResizeOptions(new ResizeOptions(
                        lp.width, lp.height
                ))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(image.getController())
                .setControllerListener(new BaseControllerListener<>())
                .build();
        image.setController(controller);
    }
}
