/*
 * Lists plain strings in a bottom popup. It hides the divider under the last row and marks any row
 * whose text equals string S0236 as selected.
 */
package com.privoro.seaeyes.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PopBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopBottomAdapter(List<String> data) {
        super(R.layout.recycler_pop_bottom, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull String item) {
        int position = getItemPosition(item);
        holder.setText(R.id.tv_content, item)
                .setGone(R.id.v_line, position == getData().size() - 1);

        TextView tv = ((TextView) holder.getView(R.id.tv_content));
        // The comparison is by exact text, so every row matching S0236 is selected.
        tv.setSelected(item.equals(getContext().getString(R.string.S0236)));
    }
}
