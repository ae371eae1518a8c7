/*
 * Renders a list of SubjectBean names in the keyword-text row layout and can color the first match
 * of a search keyword inside each name. Highlighting happens only when the adapter was built with
 * mode 1. It uses the keyword that setKeyword last stored, so the keyword should be set before
 * binding, and the list refreshed after it changes. The divider's visibility follows the shared
 * showLine flag for every row.
 */
package com.privoro.seaeyes.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.StringUtils2;

/**
 * 热门话题
 *
 */
public class SubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    //value有关键字，需要变色
    public String keyword;
    /**
     * Shared by all rows; every bind reads it to set the v_line divider's visibility.
     */
    public boolean showLine=true;
    /**
     * Fixed at construction; only mode 1 turns on keyword highlighting in convert.
     */
    public int mode;

    public SubjectAdapter(List<SubjectBean> subjectBeanList, int mode) {
        super(R.layout.item_rv_search_keyword_text, subjectBeanList);
        this.mode = mode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull SubjectBean item) {
        String value = item.getSubjectName();
        // Empty names and any mode other than 1 fall through to plain text without a span.
        if (!StringUtils2.isEmpty(value) && this.mode == 1) {
            int index = value.indexOf(this.keyword);
            if (index != -1) {
                // An empty keyword gives index 0 from indexOf, so the span uses the normal skin
                // color rather than blue and covers nothing (end is also 0).
                int textColor = TextUtils.isEmpty(keyword) ? getContext().getResources().getColor(getTextColorRes())
                        : getContext().getResources().getColor(R.color.color_blue);
                // Example: the name "diving spots" with the keyword "spot" gives index 7 and end
                // 11, so characters 7 to 10 turn blue.
                int end = this.keyword.length() + index;
                SpannableStringBuilder ssb = new SpannableStringBuilder(value);
                ssb.setSpan(new ForegroundColorSpan(textColor), index, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_name, ssb);
            } else {
                helper.setText(R.id.tv_name, value);
            }
        } else {
            helper.setText(R.id.tv_name, value);
        }
        helper.setVisible(R.id.v_line,showLine);
    }

    /**
     * Picks the dark-skin or normal text color from UserPrefs each time it is called, so a skin
     * change shows on the next bind.
     */
    public final int getTextColorRes() {
        return !UserPrefs.getInstance(getContext()).isChangeSkin() ? R.color.skin_text_deep_color_65 : R.color.skin_text_normal_color;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
