/*
 * Binds each brand to a list row showing its name, its introduction text and its logo. The logo
 * path is expanded through AppUtil.toFullUrl and then given to the drawee view.
 */
package com.privoro.seaeyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.BrandBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BrandListAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandListAdapter(List<BrandBean> data) {
        super(R.layout.item_brand_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull BrandBean item) {
        holder.setText(R.id.tv_brand_name, item.getBrandName())
                .setText(R.id.tv_brand_desc, item.getIntroduce());

        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv_picture);
        // The URI is set on every bind, so a recycled row always switches to this brand's logo.
        imageView.setImageURI(AppUtil.toFullUrl(item.getBrandLogo()));
    }
}
