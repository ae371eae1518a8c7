/*
 * Chart marker that inflates a layout into itself and paints it next to a highlighted chart point.
 * The chart calls refreshContent to re-measure after the content changes, then calls draw. draw asks
 * getOffsetForDrawingAtPoint for an offset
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

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

import com.github.mikephil.charting.components.IMarker;

/**
 * Custom implementation of the MarkerView.
 */
public class CustomMarkerView extends RelativeLayout implements IMarker {
    /**
     * Preferred offset from the point. offsetResult is a single reused object returned by getOffsetForDrawingAtPoint, so
     * callers must read it before the next call.
     */
    public MPPointF offset = new MPPointF();
    public MPPointF offsetResult = new MPPointF();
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
    public void refreshContent(Entry e, Highlight highlight) {
        // Re-measures after the content changes for a new entry, so getOffsetForDrawingAtPoint works with the current width
        // and height.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
    public void setOffsetXY(float my_xUnitOffset, float my_yUnitOffset) {
        this.offset.x = my_xUnitOffset;
        this.offset.y = my_yUnitOffset;
    }
    public Chart getChartView() {
        WeakReference<Chart> weakReference = chartView;
        return weakReference == null ? null : weakReference.get();
    }
    @Override
    public MPPointF getOffset() {
        return offset;
    }
    public void setChartView(Chart chart) {
        this.chartView = new WeakReference(chart);
    }
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();

        offsetResult.x = offset.x;
        offsetResult.y = offset.y;

        Chart chart = getChartView();

        float width = (float)getWidth();
        float height = (float)getHeight();

        if (posX + offsetResult.x < 0.0F) {
            offsetResult.x = -posX;
        } else if (chart != null && posX + width + offsetResult.x > (float)chart.getWidth()) {
            offsetResult.x = (float)chart.getWidth() - posX - width;
        }

        // draw above the point unless there is no room at the top
        if (posY <= height) {
            // With posY 80 and height 100, the marker's top sits at the point; with posY 300, the
            // offset is -100, so its bottom touches the point.
            offsetResult.y = 0.0F;
        } else {
            offsetResult.y = -height;
        }

        return offsetResult;
    }
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Restoring to this save count undoes the translation, so later chart drawing is not
        // shifted.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
    /**
     * null is replaced by a fresh default offset so that getOffsetForDrawingAtPoint never reads from null.
     */
    public void setOffset(MPPointF offset) {
        this.offset = offset;
        if(this.offset == null) { this.offset = new MPPointF(); }
    }
}
