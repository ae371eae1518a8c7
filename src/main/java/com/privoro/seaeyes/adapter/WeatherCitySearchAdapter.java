/*
 * Lists city search results as "city,province,country", or "city,country" when the province is
 * empty. The first occurrence of the current keyword is coloured with color_blue. setKeyword must
 * be called with a non-null value before rows bind, since binding calls
 * location.contains(keyword).
 */
package com.privoro.seaeyes.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.WeatherSearchCityBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WeatherCitySearchAdapter extends BaseQuickAdapter<WeatherSearchCityBean.DataBean, BaseViewHolder> {

    public String keyword;

    public WeatherCitySearchAdapter(List<WeatherSearchCityBean.DataBean> data) {
        super(R.layout.activity_weather_city_search_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull WeatherSearchCityBean.DataBean bean) {
        TextView tv_city = (TextView) helper.getView(R.id.tv_city);
        String location = "";
        if (!bean.getProvince().isEmpty()) {
            location = bean.getCity() + "," + bean.getProvince() + "," + bean.getCountry();
        } else {
            location = bean.getCity() + "," + bean.getCountry();
        }

        // Matching is case-sensitive and only the first occurrence is coloured. Example:
        // "Sanya,Hainan,China" with keyword "Hai" gets a span from 6 to 9.
        if (location.contains(keyword)) {
            int start = location.indexOf(keyword);
            Log.i("000000location:", "a=" + start);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(location);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_blue));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colour.
            spannableString.setSpan(colorSpan, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_city.setText(spannableString);

        } else {
            tv_city.setText(location);
        }
    }

    /**
     * Does not refresh rows itself; the new keyword applies to rows bound afterwards.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
