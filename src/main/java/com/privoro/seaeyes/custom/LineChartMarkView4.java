/*
 * Provides a marker for an ocean current chart. refreshContent trims the formatter's label to its
 * last five characters, shows y as speed in cm/s with one decimal, and reads the direction from
 * the seawaters list at the truncated x index. The listener receives that index with value 1 on
 * the first refresh only, until reset() re-arms it.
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

public class LineChartMarkView4 extends CustomMarkerView {
    public Context context;
    public TextView dateText;
    public TextView value1Text;
    public TextView value2Text;
    public IAxisValueFormatter formatter;
    public java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");
    public int clickCount = 1;
    public List<WeatherUniversal24hBean.Seawater> seawaters;

    /**
     * Entry x = n must correspond to seawaters.get(n).
     */
    public LineChartMarkView4(Context context, IAxisValueFormatter formatter, List<WeatherUniversal24hBean.Seawater> list) {
        super(context, R.layout.layout_markview4);
        this.context = context;
        this.formatter = formatter;
        seawaters = list;
        dateText = findViewById(R.id.tv_date);
        value1Text = findViewById(R.id.tv_value1);
        value2Text = findViewById(R.id.tv_value2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String label = formatter.getFormattedValue(e.getX(), null);
        // The date text keeps only the final five characters, and labels shorter than five
        // characters make substring throw.
        dateText.setText(label.substring(label.length()-5, label.length()), null);
        DecimalFormat df = new DecimalFormat("#0.0");
        String strRes = df.format(e.getY());
        value1Text.setText(context.getResources().getString(R.string.label_wearher_ocean_speed) + strRes +"cm/s");
        // Truncation turns x = 2.0 into index 2, and an index past the end of the list throws
        // IndexOutOfBoundsException.
        int xIndex = (int) e.getX();
        value2Text.setText(context.getResources().getString(R.string.label_wearher_ocean_direction) + seawaters.get(xIndex).getWaterDirection());
        // The one-shot guard means clickCount is 2 after the first call, so the listener stays
        // quiet until reset().
        if (clickCount == 1) {
            clickCount++;
            if (listener != null) {
                listener.onItemChanged(xIndex, 1);
            }
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Allows the next refreshContent to notify the listener again.
     */
    public void reset() {
        clickCount = 1;
    }

    @Override
    public MPPointF getOffset() {
        // Raises the marker above the point and centres it, moved a further 22 px left. A width of
        // 100 gives an x offset of -72.
        return new MPPointF(-(getWidth() / 2) - 22, -getHeight());
    }

    public OnItemChangeListener listener;

    public interface OnItemChangeListener {
        void onItemChanged(int position, int resId);
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }
}
