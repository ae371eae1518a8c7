/*
 * Shows the hot search ranking: each string gets its 1-based rank and is styled by that rank.
 */
package com.privoro.seaeyes.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 热搜榜单
 */
public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchAdapter(List<String> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull String topicBean) {
        // The rank comes from the holder's adapter position less the header count, so equal
        // strings each get their own rank.
        int position = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        int index = position + 1;
        TextView tvNumber = (TextView) baseViewHolder.getView(R.id.tv_number);

        tvNumber.setText(String.valueOf(index));
        // Ranks 1 to 3 get fixed colors. Lower ranks use text_more_light_color when the changed
        // skin is on and color_4DFFFFFF otherwise.
        switch (index) {
            case 1:
                tvNumber.setTextColor(Color.parseColor("#D9FF3635"));
                break;
            case 2:
                tvNumber.setTextColor(Color.parseColor("#A6FF3635"));
                break;
            case 3:
                tvNumber.setTextColor(Color.parseColor("#73FF3635"));
                break;
            default:
                if (UserPrefs.getInstance(getContext()).isChangeSkin())
                    tvNumber.setTextColor(getContext().getResources().getColor(R.color.text_more_light_color));
                else
                    tvNumber.setTextColor(getContext().getResources().getColor(R.color.color_4DFFFFFF));
                break;
        }
        // Selection is set for the top three and cleared for the rest, so a recycled row never
        // keeps it.
        tvNumber.setSelected(index <= 3);
        baseViewHolder.setText(R.id.tv_content, topicBean);
    }
}
