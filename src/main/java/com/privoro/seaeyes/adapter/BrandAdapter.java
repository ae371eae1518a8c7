/*
 * Shows brands in a grid of square cells. Each cell has a name and a logo sized to one third of
 * the screen width, after subtracting 52dp of margins. A brand with an empty brandId is drawn as a
 * "more" cell: the logo view is hidden, a fixed icon is shown in the plain picture view, and a
 * string resource replaces the name. loadLogo resizes the drawee view to the cell size and then
 * starts a Fresco request whose resize options match that size. loadImage offers the same sizing
 * through Glide.
 */
package com.privoro.seaeyes.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.DensityUtil;

public class BrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandAdapter(List<BrandBean> data) {
        super(R.layout.item_device_center, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull BrandBean item) {
        // The plain picture view starts hidden on every bind, so a recycled cell that last showed
        // a "more" entry is reset. Only the empty-id branch below makes it visible again.
        holder.setText(R.id.tv_device_name, item.getBrandName())
                .setGone(R.id.iv_picture, true);

        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        ImageView pictureView = holder.getView(R.id.iv_picture);

        // The drawee is made visible before the id check because an earlier "more" bind may have
        // left a recycled view GONE.
        imageView.setVisibility(View.VISIBLE);
        loadLogo(imageView, item.getBrandLogo());
        // An empty brandId marks the "more" entry. Its logo view is hidden and its name is
        // replaced, whatever the bean's own name holds.
        if (TextUtils.isEmpty(item.getBrandId())) {
            imageView.setVisibility(View.GONE);
            pictureView.setVisibility(View.VISIBLE);
            pictureView.setBackgroundResource(R.mipmap.icon_dive_more);
            holder.setText(R.id.tv_device_name, getContext().getString(R.string.S0272));
        } else {
            //普通品牌
            loadLogo(imageView, item.getBrandLogo());
            holder.setText(R.id.tv_device_name, item.getBrandName());
        }
    }

    /**
     * 获取item宽度，每个item平分屏幕宽度，最大屏幕宽度 - 52dp用于margin值
     */
    public int getItemWidth() {
        // Worked example: on a 1080px-wide screen at density 3, 52dp is 156px, so (1080 - 156) / 3
        // = 308px per cell. Integer division drops any remainder.
        int screenWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 52.0F);
        return screenWidth / 3;
    }

    public final void loadImage(ImageView imageView, String url) {
        // Both override dimensions come from getItemWidth, so Glide decodes a square image at the
        // cell size. The URL is first expanded with AppUtil.toFullUrl.
        Glide.with(getContext())
                .load(AppUtil.toFullUrl(url))
                .override(getItemWidth(), getItemWidth())
                .placeholder(R.drawable.loading_default_conner)
                .centerCrop()
                .into(imageView);
    }

    public final void loadLogo(SimpleDraweeView imageView, String url) {
        // The view's existing layout params are edited and set back, so the view is laid out as a
        // square of the cell width.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = getItemWidth();
        params.height = getItemWidth();
        imageView.setLayoutParams(params);
        //resizeOptions还可以保证生成的bitmap的宽/高不大于resizeOptions的宽/高
        ImageRequest req = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(params.width, params.height))
                .build();
        // Passing the view's current controller lets Fresco reuse it when a recycled view is
        // rebound. The base controller listener adds no behaviour.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(req)
                .setOldController(imageView.getController())
                .setControllerListener(new BaseControllerListener<>())
                .build();
        imageView.setController(controller);
    }
}
