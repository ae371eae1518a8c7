/*
 * Chart marker that inflates a layout into itself and paints it next to a highlighted chart point.
 * The chart calls c to re-measure after the content changes, then calls a. a asks b for an offset
 * that keeps the marker inside the chart horizontally and places it above or below the point, then
 * translates the canvas and draws. The chart is held only weakly; with no chart attached, only the
 * left edge is clamped.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import image.zoom.g_2;

import java.lang.ref.WeakReference;

import t4.d_2;

/**
 * Custom implementation of the MarkerView.
 */
public class CustomMarkerView extends RelativeLayout implements d_2 {
    /**
     * Preferred offset from the point. offsetResult is a single reused object returned by b, so
     * callers must read it before the next call.
     */
    public g_2 offset = new g_2();
    public g_2 offsetResult = new g_2();
    /**
     * Weak, so the marker does not keep a detached chart alive.
     */
    public WeakReference<Chart> chartView;
    /**
     * constructor to init the markerview with the proper layout
     * @param context
     * @param layoutResource
     */
    public CustomMarkerView (Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }
    private void setupLayoutResource(int layoutResource) {
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Unspecified specs let the inflated content take its natural size before it is laid out
        // at the origin.
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    @Override
    public void c(Entry e, x4.d_2 highlight) {
        // Re-measures after the content changes for a new entry, so b works with the current width
        // and height.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
    public void setOffsetXY(float my_xUnitOffset, float my_yUnitOffset) {
        this.offset.c = my_xUnitOffset;
        this.offset.d = my_yUnitOffset;
    }
    public Chart getChartView() {
        WeakReference<Chart> weakReference = chartView;
        return weakReference == null ? null : (Chart) weakReference.get();
    }
    @Override
    public g_2 getOffset() {
        return offset;
    }
    public void setChartView(Chart chart) {
        this.chartView = new WeakReference(chart);
    }
    @Override
    public g_2 b(float posX, float posY) {
        g_2 offset = getOffset();

        offsetResult.c = offset.c;
        offsetResult.d = offset.d;

        Chart chart = getChartView();

        float width = (float)getWidth();
        float height = (float)getHeight();

        if (posX + offsetResult.c < 0.0F) {
            offsetResult.c = -posX;
        } else if (chart != null && posX + width + offsetResult.c > (float)chart.getWidth()) {
            offsetResult.c = (float)chart.getWidth() - posX - width;
        }

        // draw above the point unless there is no room at the top
        if (posY <= height) {
            // With posY 80 and height 100, the marker's top sits at the point; with posY 300, the
            // offset is -100, so its bottom touches the point.
            offsetResult.d = 0.0F;
        } else {
            offsetResult.d = -height;
        }

        return offsetResult;
    }
    @Override
    public void a(Canvas canvas, float posX, float posY) {
        g_2 offset = b(posX, posY);
        // Restoring to this save count undoes the translation, so later chart drawing is not
        // shifted.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.c, posY + offset.d);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
    /**
     * null is replaced by a fresh default offset so that b never reads from null.
     */
    public void setOffset(g_2 offset) {
        this.offset = offset;
        if(this.offset == null) { this.offset = new g_2(); }
    }
}
