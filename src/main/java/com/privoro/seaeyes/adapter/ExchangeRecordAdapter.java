/*
 * Lists points-shop exchange records: product name, the points spent and the exchange time, each
 * filled into a format string resource, plus the product cover.
 */
package com.privoro.seaeyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.PointsProductExchangeRecordBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExchangeRecordAdapter extends BaseQuickAdapter<PointsProductExchangeRecordBean.DataBean, BaseViewHolder> {

    public ExchangeRecordAdapter(List<PointsProductExchangeRecordBean.DataBean> data) {
        super(R.layout.item_rv_exchange_record, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull PointsProductExchangeRecordBean.DataBean rankBean) {
        // label_goods_price and label_goods_time are format strings that take the score and
        // createdTime respectively, so their placeholders must match those argument types.
        baseViewHolder.setText(R.id.tv_goods_name, rankBean.getProductName())
                .setText(R.id.tv_goods_price, String.format(getContext().getResources().getString(R.string.label_goods_price), rankBean.getScore()))
                .setText(R.id.tv_goods_time, String.format(getContext().getResources().getString(R.string.label_goods_time), rankBean.getCreatedTime()));
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.iv_picture);
        // The cover path always passes through AppUtil.toFullUrl and is loaded on every bind, so a
        // recycled row always gets the new item's cover.
        simpleDraweeView.setImageURI(AppUtil.toFullUrl(rankBean.getProductCover()));
    }
}
