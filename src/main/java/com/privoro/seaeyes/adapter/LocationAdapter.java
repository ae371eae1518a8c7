/*
 * Binds nearby-place rows from BaiduLocationBean.Pois into recycler_location_item, showing each
 * place's name and address.
 */
package com.privoro.seaeyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.BaiduLocationBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 附近地址适配器
 *
 */
public class LocationAdapter extends BaseQuickAdapter<BaiduLocationBean.Pois, BaseViewHolder> {
    public LocationAdapter(List<BaiduLocationBean.Pois> data) {
        super(R.layout.recycler_location_item,data);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull BaiduLocationBean.Pois item) {
        int position = getItemPosition(item);
        holder.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_address,item.getAddr());
        // The spacer is hidden only on the row whose position equals the last index. With five
        // items, rows 0 to 3 keep their spacer and row 4 has none.
        holder.setGone(R.id.v_space, getData().size() -1 == position);
    }
}
