/*
 * Shows recommended dive items in a two-column grid that reuses the device row layout, with a
 * name, a plan type title and a square Fresco cover. convert fills the text and hands the cover
 * path to loadCover. loadCover sizes the view from getItemWidth and requests the image at that
 * size.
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
import com.privoro.seaeyes.bean.DiveRecommend;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiveRecommendAdapter extends BaseQuickAdapter<DiveRecommend, BaseViewHolder> {
    public DiveRecommendAdapter(List<DiveRecommend> data) {
        super(R.layout.item_device, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DiveRecommend item) {
        holder.setText(R.id.tv_device_name, item.getName())
                .setGone(R.id.iv_picture, true).setText(R.id.tv_type, AppUtil.getPlanTitle(getContext(), item.getType())).setGone(R.id.tv_type, item.getType() == 4);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        simpleDraweeView.setVisibility(View.VISIBLE);
        loadCover(simpleDraweeView, item.getCover());
    }

    /**
     * Half of the screen width left after 40dp, floored by integer division. A 1080px screen where
     * 40dp is 120px gives 480px.
     */
    public int getItemWidth() {
        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40F)) / 2;
    }

    public final void loadCover(SimpleDraweeView simpleDraweeView, String cover) {
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        layoutParams.width = getItemWidth();
        layoutParams.height = getItemWidth();
        simpleDraweeView.setLayoutParams(layoutParams);
        // Matching resize options keep the decoded bitmap to the view's square size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(cover))).setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height)).build();
        // Handing over the current controller lets Fresco reuse it when a recycled view loads a
        // new cover.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(simpleDraweeView.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>())
                        .build();
        simpleDraweeView.setController(controller);
    }
}
