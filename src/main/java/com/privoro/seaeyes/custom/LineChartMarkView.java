/*
 * Provides a marker for an MPAndroidChart line chart that shows a temperature point.
 * refreshContent formats the x value through the supplied IAxisValueFormatter as the date label,
 * shows y with one decimal and a ℃ suffix, and notifies the listener once with type 1. That
 * notification is armed again only by reset().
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

import java.text.DecimalFormat;

public class LineChartMarkView extends CustomMarkerView {
    public Context context;
    public TextView dateText;
    public TextView valueText;
    public IAxisValueFormatter formatter;
    public java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat(".00");
    /**
     * A value of 1 means the next refreshContent call will notify the listener, and after the
     * first call the value stays 2 until reset().
     */
    public int clickCount = 1;

    public LineChartMarkView(Context context, IAxisValueFormatter formatter) {
        super(context, R.layout.layout_markview);
        this.context = context;
        this.formatter = formatter;
        dateText = findViewById(R.id.tv_date);
        valueText = findViewById(R.id.tv_value);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dateText.setText(formatter.getFormattedValue(e.getX(), null));
        // "#0.0" always keeps one decimal and at least one integer digit, so 23.46 becomes "23.5"
        // and 0.04 becomes "0.0".
        DecimalFormat df = new DecimalFormat("#0.0");
        String strRes = df.format(e.getY());
        valueText.setText(context.getResources().getString(R.string.label_wearher_SST) + strRes +"℃");
        // The fractional part is truncated, so x = 3.0 gives index 3.
        int xIndex = (int) e.getX();
        if (clickCount == 1) {
            clickCount++;
            if (listener != null) {
                listener.onItemChanged(xIndex, 1);
            }
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Call this to re-arm the one-shot listener notification, for example after the chart data is
     * replaced.
     */
    public void reset() {
        clickCount = 1;
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point, moved a further 11 px left, and raises it
        // by its full height. A marker 100 px wide gets an x offset of -61.
        return new MPPointF(-(getWidth() / 2) - 11, -getHeight());
    }

    public LineChartMarkView.OnItemChangeListener listener;

    public interface OnItemChangeListener {
        void onItemChanged(int position, int type);
    }

    public void setOnItemChangeListener(LineChartMarkView.OnItemChangeListener listener) {
        this.listener = listener;
    }
}
