/*
 * Line chart on the library's bar-line base that uses CustomLineChartRenderer as its renderer and
 * returns the chart's data as line data. init replaces the renderer the base set up, and
 * onDetachedFromWindow releases it before the base detaches.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;

import app.dialog.CustomLineChartRenderer;

import com.github.mikephil.charting.charts.BarLineChartBase;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class CustomLineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void init() {
        super.init();
        // super.init runs first so the base setup, including mAnimator, exists and this assignment
        // replaces the base renderer rather than being overwritten by it.
        mRenderer = new CustomLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }
    @Override
    public void onDetachedFromWindow() {
        if(mRenderer != null && mRenderer instanceof CustomLineChartRenderer)
            ((CustomLineChartRenderer)mRenderer).release();

        super.onDetachedFromWindow();
    }

}
