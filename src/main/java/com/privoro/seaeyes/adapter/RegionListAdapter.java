/*
 * Lists regions for a picker. Rows with a diving product name show only that name; other rows show
 * the city name plus its index letter when one exists. The bottom spacer is shown only on the last
 * row.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.RegionBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RegionListAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {
    public boolean showIndex;

    public RegionListAdapter(List<RegionBean> data, boolean showIndex) {
        super(R.layout.item_city_list, data);
        this.showIndex = showIndex;
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RegionBean item) {
        int position = getItemPosition(item);
        boolean isAppLevel = !TextUtils.isEmpty(item.getDivingProductName());
        // A non-empty diving product name hides the letter, the arrow and the divider, whatever
        // the row's position.
        if (isAppLevel) {
            holder.setText(R.id.tv_name, item.getDivingProductName())
                    .setGone(R.id.tv_letter, true)
                    .setGone(R.id.iv_right, true)
                    .setGone(R.id.v_line, true);
        } else {
            holder.setText(R.id.tv_letter, item.getFirstHanziCode())//索引
                    .setText(R.id.tv_name, item.getName())//城市
                    .setGone(R.id.tv_letter, TextUtils.isEmpty(item.getFirstHanziCode()))
                    .setGone(R.id.iv_right, false)
                    .setGone(R.id.v_line, position == 0 || TextUtils.isEmpty(item.getFirstHanziCode()));
        }

        holder.setGone(R.id.v_space, getData().size() - 1 == position ? false : true);
    }
}
