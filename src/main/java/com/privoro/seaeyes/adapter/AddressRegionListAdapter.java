/*
 * Lists regions under initial-letter headings, with single selection held in each RegionBean's
 * select flag; a listType of 2 hides the right arrow on every row.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.RegionBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressRegionListAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {

    public int listType;
    public AddressRegionListAdapter(List<RegionBean> data, int listType) {
        super(R.layout.item_city_list, data);
        this.listType = listType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull RegionBean item) {
        // The position is looked up from the item itself. The divider is hidden on the first row
        // and on rows without a letter heading, and the bottom spacer shows only on the last row.
        int position = getItemPosition(item);
        holder
                .setText(R.id.tv_letter, item.getFirstHanziCode())
                .setText(R.id.tv_name, item.getAddressName())
                .setGone(R.id.tv_letter, TextUtils.isEmpty(item.getFirstHanziCode()))
                .setGone(R.id.iv_right, listType == 2)
                .setGone(R.id.v_line, position == 0 ||
                        TextUtils.isEmpty(item.getFirstHanziCode()));

        holder.setGone(R.id.v_space, getData().size() - 1 != position);

        holder.setGone(R.id.iv_select_right, !item.isSelect());
        TextView tvName = holder.getView(R.id.tv_name);

        // 使用 selector 控制颜色
        tvName.setSelected(item.isSelect());
    }

    /**
     * 选中一个元素
     */
    public void selectPosition(int position) {
        // Clears every flag before setting one, so at most one row is selected; position must be a
        // valid index into getData().
        for (RegionBean entity : getData()) {
            entity.setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }
}
