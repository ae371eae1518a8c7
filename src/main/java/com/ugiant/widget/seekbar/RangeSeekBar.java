/*
 * Draws a fixed-height step indicator whose progress, step drawables and labels come from setters
 * that each trigger a redraw. The thumb's drawable id lives on the SeekBar object, which
 * invalidates this view when it changes. onDraw insets the track ends, then draws the grey track,
 * the fill up to progress, each step's drawable and label, and finally the thumb on top.
 */
package com.ugiant.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ugiant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step progress bar: a track from 0 to 100 filled up to the progress, one drawable per step spread evenly along it,
 * a text under each step, and the left thumb's drawable at the progress.
 */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private List<Integer> stepsDrawable = new ArrayList<>();
    private CharSequence[] tickMarkTextArray = new CharSequence[0];

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are pinned, so 120 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * The list is kept as given and read on every draw, so it must not be null.
     */
    public void setStepsDrawable(List<Integer> stepsDrawable) {
        this.stepsDrawable = stepsDrawable;
        invalidate();
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 56dp of height; resolveSize gives the exact size under EXACTLY and no more than
        // the limit under AT_MOST.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float size = 16 * density;
        // the end steps stand far enough in for their labels (centred under them) to stay inside the view
        int labels = tickMarkTextArray.length;
        // With density 2 the step size is 32px, so the inset is at least 64px; a first label 200px
        // wide pushes it to 100px.
        float left = getPaddingLeft() + Math.max(size * 2, labels == 0 ? 0 : paint.measureText(String.valueOf(tickMarkTextArray[0])) / 2);
        float right = getWidth() - getPaddingRight() - Math.max(size * 2, labels == 0 ? 0 : paint.measureText(String.valueOf(tickMarkTextArray[labels - 1])) / 2);
        float cy = getPaddingTop() + size;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.text_deep_color)); // the filled line and the labels: the page's text colour
        // With left 100, right 900 and progress 25, the fill ends at 300; the thumb below uses the
        // same x.
        canvas.drawLine(left, cy, left + (right - left) * progress / 100f, cy, paint);
        // The step count is the larger of the two lists, so a step may have a drawable without a
        // label or the reverse.
        int steps = Math.max(stepsDrawable.size(), tickMarkTextArray.length);
        for (int i = 0; i < steps; i++) {
            // With 5 steps over 100..900, step 2 sits at 500; a single step stays at left, which
            // also avoids dividing by zero.
            float x = steps == 1 ? left : left + (right - left) * i / (steps - 1);
            if (i < stepsDrawable.size()) {
                drawAt(canvas, stepsDrawable.get(i), x, cy, size);
            }
            if (i < tickMarkTextArray.length) {
                canvas.drawText(String.valueOf(tickMarkTextArray[i]), x, cy + size * 2, paint);
            }
        }
        // 0 means no thumb drawable has been set.
        if (leftSeekBar.thumbDrawableId != 0) {
            drawAt(canvas, leftSeekBar.thumbDrawableId, left + (right - left) * progress / 100f, cy, size * 1.5f);
        }
    }

    private void drawAt(Canvas canvas, int drawableId, float x, float y, float size) {
        // The drawable is looked up on every call, and an id that yields none is skipped.
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable == null) return;
        drawable.setBounds((int) (x - size / 2), (int) (y - size / 2), (int) (x + size / 2), (int) (y + size / 2));
        drawable.draw(canvas);
    }
}
