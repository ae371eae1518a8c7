/*
 * Provides a marker for a wind chart. refreshContent keeps only the last five characters of the
 * formatter's label as the date text and shows y as wind speed in m/s with one decimal. It uses
 * the truncated x value as an index into the winds list for the direction and scale texts. The
 * listener hears about the index once, with value 1, until reset() is called.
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

public class LineChartMarkView3 extends CustomMarkerView {
    public Context context;
    public TextView dateText;
    public TextView value1Text;
    public TextView value2Text;
    public TextView value3Text;
    public IAxisValueFormatter formatter;
    public java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");
    public int clickCount = 1;
    public List<WeatherUniversal24hBean.Wind> winds;

    /**
     * The winds list must be indexed the same way as the chart's x values.
     */
    public LineChartMarkView3(Context context, IAxisValueFormatter formatter, List<WeatherUniversal24hBean.Wind> list) {
        super(context, R.layout.layout_markview3);
        this.context = context;
        this.formatter = formatter;
        winds = list;
        dateText = findViewById(R.id.tv_date);
        value1Text = findViewById(R.id.tv_value1);
        value2Text = findViewById(R.id.tv_value2);
        value3Text = findViewById(R.id.tv_value3);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String label = formatter.getFormattedValue(e.getX(), null);
        // This keeps the trailing five characters: a 12-character label keeps characters 7 to 11.
        // A label shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        dateText.setText(label.substring(label.length()-5, label.length()), null);
        DecimalFormat df = new DecimalFormat("#0.0");
        String strRes = df.format(e.getY());
        value1Text.setText(context.getResources().getString(R.string.label_wearher_wind_speed) + strRes +"m/s");
        // For example, x = 7.0 reads winds.get(7), and an index beyond the list size throws
        // IndexOutOfBoundsException.
        int xIndex = (int) e.getX();
        value2Text.setText(context.getResources().getString(R.string.label_wearher_wind_direction) + winds.get(xIndex).getWindDirection());
        value3Text.setText(context.getResources().getString(R.string.label_wearher_wind_scale) + winds.get(xIndex).getWindleave());
        // Only the first refresh after construction or reset() calls the listener.
        if (clickCount == 1) {
            clickCount++;
            if (listener != null) {
                listener.onItemChanged(xIndex, 1);
            }
        }
        super.refreshContent(e, highlight);
    }

    public void reset() {
        clickCount = 1;
    }

    @Override
    public MPPointF getOffset() {
        // Raises the marker by its full height and centres it, moved a further 16 px left. A width
        // of 120 gives an x offset of -76.
        return new MPPointF(-(getWidth() / 2) - 16, -getHeight());
    }

    public OnItemChangeListener listener;

    public interface OnItemChangeListener {
        /**
         * Although the parameter is named resId, this class always passes the constant 1.
         */
        void onItemChanged(int position, int resId);
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }
}
