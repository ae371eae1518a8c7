/*
 * Lists channel names in a keyword-style text row. It hides the divider line under the last item
 * and gives every card the theme background colour.
 */
package com.privoro.seaeyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ChannelListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChannelAdapter extends BaseQuickAdapter<ChannelListBean.DataBean, BaseViewHolder> {

    public boolean selectable = true;
    public String keyword;

    public int layoutType;

    public ChannelAdapter(List<ChannelListBean.DataBean> data, int layoutType) {
        super(R.layout.item_rv_search_keyword_text, data);
        this.layoutType = layoutType;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ChannelListBean.DataBean item) {
        // The divider is hidden when the item's position plus one equals the data size. For
        // example, with 5 items the item at index 4 gives 4 + 1 = 5, so its line is gone.
        holder.setText(R.id.tv_name, item.getChannelName())
                .setGone(R.id.v_line, getData().size() == (getItemPosition(item) + 1))
                .setBackgroundResource(R.id.cv_item, R.color.color_theme_bg);
    }
}
