/*
 * Shows fish identification results as a name, a percentage and a progress bar. convert parses the
 * score string twice: formatPercent for the label and toProgress for the bar.
 */
package com.privoro.seaeyes.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.FishDiscernResult;

import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 鱼鉴定结果 adapter
 */
public class FishResultAdapter extends BaseQuickAdapter<FishDiscernResult.ResultBean, BaseViewHolder> {

    public FishResultAdapter(List<FishDiscernResult.ResultBean> data) {
        super(R.layout.item_fish_result, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull FishDiscernResult.ResultBean resultBean) {
        ProgressBar progressBar = (ProgressBar) baseViewHolder.findView(R.id.progress_bar);
        if (progressBar != null) progressBar.setProgress(0);
        baseViewHolder.setText(R.id.tv_animal_name, "").setText(R.id.tv_result, "");
        // Scores in exponent notation such as "1.5e-05" are skipped, as are any that round to
        // "0.00%". Either way the row is left blank.
        if (resultBean.getScore().contains("e")) return;
        String percent = formatPercent(resultBean.getScore());
        if (percent.equals("0.00%")) return;
        // findView can return null, hence the check before setting progress.
        if (progressBar != null) progressBar.setProgress(toProgress(resultBean.getScore()));
        baseViewHolder.setText(R.id.tv_animal_name, resultBean.getName())
                .setText(R.id.tv_result, percent);
    }

    //数值转百分比
    public final String formatPercent(String num) {
        // A score of "0.8573" formats as "85.73%", always with exactly two decimals.
        double value = Double.parseDouble(num);
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMaximumFractionDigits(2);  //最大小数位数
        percent.setMinimumFractionDigits(2);   //最小小数位
        num = percent.format(value);           //返回127.30%
        return num;
    }

    //取4位小数，与后面的percent.setMinimumFractionDigits(2)最小数字小数为2，结果为x.xx%
    public final int toProgress(String score) {
        // Keeps four decimals of the score as an integer, so "0.8573" becomes 8573, matching the
        // two decimals of the percent label.
        double value = Double.parseDouble(score);
        return (int) (value * 10000);
    }
}
