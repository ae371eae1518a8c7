// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is
// not rebuilt: a chart with an x axis and two y axes. It draws each line of its data over the axis range, with
// the x labels, lets a drag move a zoomed window along x, and shows the marker at a tapped point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends LineDataSet>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected XAxisRenderer mXAxisRenderer;
    private boolean dragEnabled = true, scaleEnabled = true, pinchZoom, drawGridBackground, drawBorders;
    private float scaleX = 1f, visibleMin, visibleMax, windowStart, lastTouchX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        // The axis argument is ignored, and each call gives a new Transformer over the shared
        // viewport. The library keeps one transformer per y axis.
        return new Transformer(mViewPortHandler);
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        // The renderer is stored but onDraw never uses it. X labels are drawn directly, one per
        // whole x value, not through the library's renderer and label count.
        mXAxisRenderer = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // This flag and the ones set below are stored but never read: this stub draws no grid
        // background or borders and handles no pinch, unlike the library.
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void fitScreen() {
        scaleX = 1f;
        invalidate();
    }

    /** Zooms along x by a factor (values below 1 leave the whole range in view). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Only scaleX is used: scaleY and the point x,y are ignored. The library zooms around the
        // given point.
        this.scaleX = Math.max(1f, scaleX);
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleMin = minXRange;
        visibleMax = maxXRange;
        invalidate();
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        if (mXAxis.getAxisMinimum() != null) min = mXAxis.getAxisMinimum();
        if (mXAxis.getAxisMaximum() != null) max = mXAxis.getAxisMaximum();
        float span = (max - min) / scaleX;
        if (visibleMax > 0) span = Math.min(span, visibleMax);
        windowStart = Math.max(min, Math.min(windowStart, max - span));
        if (windowStart < min) windowStart = min;
        return new float[]{windowStart, windowStart + Math.max(span, 1e-3f)};
    }

    private float[] yRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        // Every line is plotted against the left axis range. The library places each data set by
        // the axis it depends on.
        if (mAxisLeft.getAxisMinimum() != null) min = mAxisLeft.getAxisMinimum();
        if (mAxisLeft.getAxisMaximum() != null) max = mAxisLeft.getAxisMaximum();
        return new float[]{min, max == min ? min + 1 : max};
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float labelHeight() {
        return mXAxis.isEnabled() ? 14 * density() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), labelHeight() + mExtraBottomOffset * density());
        if (mData == null || mData.getDataSetCount() == 0) return;
        float[] xr = xRange(), yr = yRange();
        float w = getWidth(), h = mViewPortHandler.getContentRect().height();
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density());
            for (Entry e : set.getValues()) {
                float px = (e.getX() - xr[0]) / (xr[1] - xr[0]) * w, py = h - (e.getY() - yr[0]) / (yr[1] - yr[0]) * h;
                if (first) path.moveTo(px, py);
                else path.lineTo(px, py);
                first = false;
            }
            canvas.drawPath(path, paint);
        }
        // No y labels, axis lines or grid lines are drawn here. The library draws them for each
        // enabled axis.
        if (mXAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xr[0]); x <= xr[1]; x += 1) {
                float px = (x - xr[0]) / (xr[1] - xr[0]) * w;
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x, mXAxis), px, h + labelHeight() - 3 * density(), paint);
            }
        }
        if (mMarker != null && mHighlight != null) {
            LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            for (Entry e : set.getValues()) {
                if (e.getX() != mHighlight.getX()) continue;
                float px = (e.getX() - xr[0]) / (xr[1] - xr[0]) * w, py = h - (e.getY() - yr[0]) / (yr[1] - yr[0]) * h;
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, px, py);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getDataSetCount() == 0) return false;
        float[] xr = xRange();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    windowStart -= (event.getX() - lastTouchX) / getWidth() * (xr[1] - xr[0]);
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // a tap selects the nearest point of the first line
                float x = xr[0] + event.getX() / getWidth() * (xr[1] - xr[0]);
                Entry nearest = null;
                for (Entry e : mData.getDataSetByIndex(0).getValues()) {
                    if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
                }
                if (nearest != null && mData.getDataSetByIndex(0).isHighlightEnabled()) {
                    mHighlight = new Highlight(nearest.getX(), nearest.getY(), 0);
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
