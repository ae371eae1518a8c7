/*
 * Lists paragraph titles with a one-based, zero-padded index and a divider after every row except
 * the last.
 */
package com.privoro.seaeyes.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ParagraphBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ParagraphListAdapter extends BaseQuickAdapter<ParagraphBean, BaseViewHolder> {

    public ParagraphListAdapter(List<ParagraphBean> mData) {
        super(R.layout.recycler_paragraph_list, mData);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ParagraphBean item) {
        helper.setText(R.id.tv_index, formatIndex(getItemPosition(item) + 1))
                .setText(R.id.tv_title, item.getValue());
        View vHide = (View) helper.getView(R.id.v_line);
        // The last row, at getItemCount() - 1, has its divider hidden.
        vHide.setVisibility(getItemPosition(item) == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public final String formatIndex(int value) {
        // Only single digits are padded: 7 becomes "07", while 12 and 100 are returned as they
        // are.
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }
}
