/*
 * Lists points history rows with the behavior, the time and a signed score.
 */
package com.privoro.seaeyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ScoreBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IntegralAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public IntegralAdapter(List<ScoreBean> data) {
        super(R.layout.item_integral, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull ScoreBean scoreBean) {
        // Type 1 adds a plus sign and every other type a minus, so a score of 20 shows "+20" for
        // type 1 and "-20" otherwise.
        String resScore = (scoreBean.getType() == 1 ? "+" : "-") + scoreBean.getScore();
        baseViewHolder.setText(R.id.tv_name, scoreBean.getBehavior())
                .setText(R.id.tv_time, scoreBean.getCreatedTime())
                .setText(R.id.tv_result, resScore);
    }
}
