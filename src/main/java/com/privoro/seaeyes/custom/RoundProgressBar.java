/*
 * Draws a circular progress indicator made of four parts: a ring in cricleColor, a black disc
 * filling the ring's inside, an optional centered percentage label, and a progress arc in
 * cricleProgressColor. Depending on style, the arc is drawn over the ring or as a filled wedge.
 * The three-argument constructor reads the look from XML attributes, and setters can change it
 * later. setProgress clamps the value and schedules a redraw. onDraw reconfigures one shared Paint
 * before each drawing step.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.privoro.seaeyes.R;

import app.util.DensityUtil;

public class RoundProgressBar extends View {

    /**
     * Every shape in onDraw reuses this Paint, so each step sets its own color, style and stroke
     * width before drawing.
     */
    public Paint paint = new Paint();

    public int cricleColor;
    public int cricleProgressColor;
    public int textColor;
    public float textSize;
    public float roundWidth;
    public int max;
    public int progress;
    public boolean textVisible;
    /**
     * STYLE_STROKE draws the arc on the ring and may show the percentage text. STYLE_FILL draws a
     * pie wedge and never draws text.
     */
    public int style;

    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    /**
     * Zero is accepted, and onDraw then draws no arc.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，可以刷新界面
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so progress 150 with max 100 is stored as 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate rather than invalidate lets this be called off the UI thread.
            postInvalidate();
        }
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获取属性配置
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index in the styleable's order. Missing ones fall back to these
        // defaults: max 100, text visible, stroke style, 18sp text and a 5px ring width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        cricleColor = typedArray.getColor(1, 0xFFFF0000);
        cricleProgressColor = typedArray.getColor(2, 0xFF00FF00);
        textColor = typedArray.getColor(3, 0xFFFFFFFF);
        textSize = typedArray.getDimension(4, DensityUtil.sp2px(context, 18));
        roundWidth = typedArray.getDimension(5, 5);
        max = typedArray.getInteger(0, 100);
        textVisible = typedArray.getBoolean(7, true);
        style = typedArray.getInt(6, 0);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both center coordinates use half the width, so the ring is laid out in a width-by-width
        // square at the top-left. With width 200 and roundWidth 10, centerX is 100 and radius is
        // 95, so the stroke covers radii 90 to 100.
        int centerX = getWidth() / 2;
        int radius = (int) (centerX - roundWidth / 2);
        paint.setColor(cricleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerX, radius, paint);

        Log.e("log", "" + centerX);

        paint.setColor(getContext().getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        // Radius centerX - roundWidth meets the ring's inner edge, so in the example above the
        // disc has radius 90.
        canvas.drawCircle(centerX, centerX, (int) (centerX - roundWidth), paint);


        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // The division is done in float before scaling, so 30 of 120 gives 25. With max 0,
        // progress is also clamped to 0; 0f/0f is NaN, and the int cast yields 0.
        int percent = (int) (((float) progress / (float) max) * 100);
        float textWidth = paint.measureText(percent + "%");
        if (textVisible && style == STYLE_STROKE) {
            // The baseline is offset by half the text size to center the label roughly vertically.
            canvas.drawText(percent + "%", centerX - textWidth / 2, centerX + textSize / 2, paint);

        }

        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleProgressColor);
        // This is the same square the ring stroke is centered on, so the arc overlays the ring
        // exactly.
        RectF rectF = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
        switch (style) {
            case STYLE_STROKE:
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math, starting at 3 o'clock and going clockwise. Progress
                // 25 of 100 gives 25*360/100 = 90 degrees.
                canvas.drawArc(rectF, 0, max == 0 ? 0 : progress * 360/max, false, paint);
                break;
            case STYLE_FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true draws a wedge to the center. The call is skipped when there is
                // nothing to fill.
                if (progress != 0 && max != 0)
                    canvas.drawArc(rectF, 0, progress * 360/max, true, paint);
                break;
        }
    }
}
