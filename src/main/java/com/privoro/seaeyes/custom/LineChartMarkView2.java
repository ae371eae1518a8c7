/*
 * Provides a marker for a wave chart. The y value is shown as wave height in metres with one
 * decimal. The x value is used twice: the formatter turns it into the date label, and truncated to
 * an int it indexes the waves list, which supplies the direction and period texts. Only the first
 * refresh after construction or reset() reports the index to the listener with type 1.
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

public class LineChartMarkView2 extends CustomMarkerView {
    public Context context;
    public TextView dateText;
    public TextView value1Text;
    public TextView value2Text;
    public TextView value3Text;
    public IAxisValueFormatter formatter;
    public java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");
    public int clickCount = 1;
    public List<WeatherUniversal24hBean.Wave> waves;

    /**
     * The list must follow the chart's x order, because entry x = n reads waves.get(n).
     */
    public LineChartMarkView2(Context context, IAxisValueFormatter formatter, List<WeatherUniversal24hBean.Wave> list) {
        super(context, R.layout.layout_markview2);
        this.context = context;
        this.formatter = formatter;
        waves = list;
        dateText = findViewById(R.id.tv_date);
        value1Text = findViewById(R.id.tv_value1);
        value2Text = findViewById(R.id.tv_value2);
        value3Text = findViewById(R.id.tv_value3);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dateText.setText(formatter.getFormattedValue(e.getX(), null));
        DecimalFormat df = new DecimalFormat("#0.0");
        String strRes = df.format(e.getY());
        value1Text.setText(context.getResources().getString(R.string.label_wearher_wave_height) + strRes +"m");
        // An x value that is beyond the list size makes get throw IndexOutOfBoundsException before
        // anything is reported. For example, x = 5.0 reads waves.get(5).
        int xIndex = (int) e.getX();
        value2Text.setText(context.getResources().getString(R.string.label_wearher_wave_direction) + waves.get(xIndex).getWaveDirection());
        value3Text.setText(context.getResources().getString(R.string.label_wearher_wave_cycle) + waves.get(xIndex).getWavePeriod() + "s");
        // This is a one-shot notification: clickCount moves from 1 to 2, so later highlights
        // update the texts but stay silent.
        if (clickCount == 1) {
            clickCount++;
            if (listener != null) {
                listener.onItemChanged(xIndex, 1);
            }
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Re-arms the one-shot listener call for the next refreshContent.
     */
    public void reset() {
        clickCount = 1;
    }

    @Override
    public MPPointF getOffset() {
        // Places the marker above the point and centred, moved 11 px left. A width of 80 gives an
        // x offset of -51.
        return new MPPointF(-(getWidth() / 2) - 11, -getHeight());
    }

    public LineChartMarkView2.OnItemChangeListener listener;

    public interface OnItemChangeListener {
        void onItemChanged(int position, int type);
    }

    public void setOnItemChangeListener(LineChartMarkView2.OnItemChangeListener listener) {
        this.listener = listener;
    }

}
