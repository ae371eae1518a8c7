/*
 * Binds each ContentBean in the list to the item_rv_selection row layout, showing only the bean's
 * name in its single text view.
 */
package com.privoro.seaeyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ContentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索-全部-key
 *
 */
public class SelectionListAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    public SelectionListAdapter(List<ContentBean> data) {
        super(R.layout.item_rv_selection,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ContentBean item) {
        // The name is written on every bind, so a recycled row never keeps text from an earlier
        // item.
        helper.setText(R.id.tv_selection,item.getName());
    }
}
