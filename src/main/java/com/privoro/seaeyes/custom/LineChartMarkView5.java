/*
 * Provides a marker for a tide chart. Unlike the other markers, it ignores the entry's y value:
 * both value texts come from the tides list at the truncated x index, as harmonic tide and
 * combined water level in cm. The formatter's full label is shown as the date. The first refresh
 * after construction or reset() reports the index to the listener with type 5.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.WeatherUniversal24hBean;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView5 extends CustomMarkerView {
    public Context context;
    public TextView value1Text;
    public TextView value2Text;
    public TextView dateText;
    public IAxisValueFormatter formatter;
    public List<WeatherUniversal24hBean.ChaoXi> tides;
    public DecimalFormat decimalFormat = new DecimalFormat(".00");
    public int clickCount = 1;

    /**
     * The tides list must use the same indexing as the chart's x values.
     */
    public LineChartMarkView5(Context context, IAxisValueFormatter formatter, List<WeatherUniversal24hBean.ChaoXi> list) {
        super(context, R.layout.layout_markview5);
        this.context = context;
        this.formatter = formatter;
        tides = list;
        dateText = findViewById(R.id.tv_date);
        value1Text = findViewById(R.id.tv_value1);
        value2Text = findViewById(R.id.tv_value2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dateText.setText(formatter.getFormattedValue(e.getX(), null));
        // For example, x = 4.0 reads tides.get(4) for both texts, and an out-of-range x throws
        // IndexOutOfBoundsException.
        int xIndex = (int) e.getX();
        value1Text.setText(context.getResources().getString(R.string.label_wearher_astronomical_tide) + "："
                + tides.get(xIndex).getHarmonicTide() + "cm");
        value2Text.setText(context.getResources().getString(R.string.label_wearher_water_level) + "：" + tides.get(xIndex).getCombinedWater() +"cm");
        // The type 5 passed here identifies this marker's callback, where the other markers pass
        // 1.
        if (clickCount == 1) {
            clickCount++;
            if (listener != null) {
                listener.onItemChanged(xIndex, 5);
            }
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Re-arms the one-shot notification.
     */
    public void reset() {
        clickCount = 1;
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point, moved a further 26 px left, and raises it by its full
        // height.
        return new MPPointF(-(getWidth() / 2) - 26, -getHeight());
    }

    public OnItemChangeListener listener;

    public interface OnItemChangeListener {
        void onItemChanged(int position, int type);
    }

    /**
     * The setter name carries a 5 suffix, unlike the setters of the other markers.
     */
    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }
}
