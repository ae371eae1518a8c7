/*
 * Shows products in a two-column grid, where each row gets the product name and a square cover
 * loaded through Fresco. The plain picture view is hidden in favour of the drawee. convert hands
 * the cover path to loadCover, which sizes the view from getItemWidth and then requests the image
 * at that same size.
 */
package com.privoro.seaeyes.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ProductBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    public DeviceAdapter(List<ProductBean> data) {
        super(R.layout.item_device, data);
    }

    public boolean selected;

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ProductBean item) {
        // iv_picture is hidden and the drawee shown on every bind, so recycled rows always use the
        // drawee.
        holder.setText(R.id.tv_device_name, item.getDivingProductName())
                .setGone(R.id.iv_picture, true);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        simpleDraweeView.setVisibility(View.VISIBLE);
        loadCover(simpleDraweeView, item.getDivingProductCover());
    }

    /**
     * Half of the screen width that remains after 40dp, with integer division dropping any odd
     * pixel. On a 1080px screen where 40dp comes to 120px, that is (1080 - 120) / 2 = 480px.
     */
    public int getItemWidth() {
        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40F)) / 2;
    }

    public final void loadCover(SimpleDraweeView simpleDraweeView, String cover) {
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        layoutParams.width = getItemWidth();
        layoutParams.height = getItemWidth();
        simpleDraweeView.setLayoutParams(layoutParams);
        // Resize options match the view size, so the decoded bitmap is no bigger than the square
        // it fills.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(cover))).setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height)).build();
        // Passing the old controller lets Fresco reuse it when a recycled view gets a new image.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(simpleDraweeView.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>())
                        .build();
        simpleDraweeView.setController(controller);
    }
}
