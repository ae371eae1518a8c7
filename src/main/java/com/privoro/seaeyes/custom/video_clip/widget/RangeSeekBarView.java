/*
 * Values map linearly to x through valueToX and xToValue, over the width between the paddings. A
 * down event grabs the nearer thumb if it lies within two thumb widths. Each later move clamps
 * that thumb against the absolute bounds and keeps it minShootTime away from the other thumb. The
 * time labels come from setRange, not from the thumbs, so the owner decides what they show.
 */
package com.privoro.seaeyes.custom.video_clip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The range bar over a video's frame strip: two thumbs mark the selected start and end, in ms,
 * between an absolute minimum and maximum that span the bar's width less its padding. The
 * selection never gets shorter than the minimum shoot time. Each touch reports the selection with
 * the touch action (0 down, 1 up, 2 move) and the thumb being moved.
 */
public class RangeSeekBarView extends View {
    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        void onRangeChanged(RangeSeekBarView rangeSeekBarView, long leftValue, long rightValue, int action,
                            boolean isMin, Thumb pressedThumb);
    }

    private static final int THUMB_WIDTH_DP = 12;

    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    private long rangeStart;
    private long rangeEnd;
    private long minShootTime;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;

    public RangeSeekBarView(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        // absoluteMax is forced at least one above absoluteMin so valueToX never divides by zero.
        // For example, a range of (0, 0) becomes (0, 1).
        this.absoluteMax = Math.max(absoluteMin + 1, absoluteMax);
        selectedMin = absoluteMin;
        selectedMax = this.absoluteMax;
        // Converts 12 dp to pixels. At density 2 a thumb is 24 px wide.
        thumbWidth = THUMB_WIDTH_DP * context.getResources().getDisplayMetrics().density;
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSelectedMinValue(long value) {
        // The setters clamp only to the absolute bounds and the other thumb, not to minShootTime.
        // A min above selectedMax is set equal to selectedMax.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    /** The video times (ms) that the selection stands for; drawn above the thumbs. */
    public void setRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
        invalidate();
    }

    public void setMinShootTime(long minShootTime) {
        // The default of 0 lets the two thumbs meet while dragging.
        this.minShootTime = minShootTime;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float usableWidth() {
        // Kept at 1 or more so an unmeasured view with width 0 doesn't divide by zero.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float valueToX(long value) {
        // With a range of 0 to 10000, 500 usable pixels and left padding 20, the value 5000 sits
        // at x 270.
        return getPaddingLeft() + (value - absoluteMin) * usableWidth() / (absoluteMax - absoluteMin);
    }

    private long xToValue(float x) {
        // Touches beyond the paddings clamp to the ends. With the same geometry, x 800 gives ratio
        // 1 and value 10000. The cast truncates toward absoluteMin.
        float ratio = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / usableWidth()));
        return absoluteMin + (long) (ratio * (absoluteMax - absoluteMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Adds the scroll offset so the touch lines up with drawn coordinates.
        float x = event.getX() + getScrollX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // With 24 px thumbs, a down event more than 48 px from both thumbs grabs neither.
                // Returning false then means this view gets no further events from that gesture.
                // On a tie, the min thumb wins.
                pressedThumb = Math.min(toMin, toMax) > thumbWidth * 2 ? null : (toMin <= toMax ? Thumb.MIN : Thumb.MAX);
                if (pressedThumb == null) return false;
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                long value = xToValue(x);
                if (pressedThumb == Thumb.MIN) {
                    // With selectedMax 8000 and minShootTime 3000, dragging the min thumb to 6000
                    // stops it at 5000.
                    selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minShootTime));
                } else {
                    // With selectedMin 2000 and minShootTime 3000, dragging the max thumb to 4000
                    // stops it at 5000.
                    selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minShootTime));
                }
                invalidate();
                notifyListener(MotionEvent.ACTION_MOVE);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is reported as ACTION_UP, so the listener only ever sees 0, 1 or 2 as the
            // action.
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) return false;
                notifyListener(MotionEvent.ACTION_UP);
                pressedThumb = null;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while a thumb is
                // held.
                return pressedThumb != null;
        }
    }

    private void notifyListener(int action) {
        if (listener != null) {
            // On up, pressedThumb is still set because it is cleared only after this call, so the
            // listener knows which thumb was released.
            listener.onRangeChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        int height = getHeight();
        canvas.drawRect(getPaddingLeft(), 0, left, height, shadePaint);
        canvas.drawRect(right, 0, getWidth() - getPaddingRight(), height, shadePaint);
        // The thumbs are drawn outside the selection: the min thumb ends at left and the max thumb
        // starts at right. The selected span therefore stays unshaded and uncovered.
        canvas.drawRect(left - thumbWidth, 0, left, height, thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, height, thumbPaint);
        // Draws 3 px lines along the top and bottom that close the frame between the thumbs.
        canvas.drawRect(left, 0, right, 3, thumbPaint);
        canvas.drawRect(left, height - 3, right, height, thumbPaint);
        // A baseline equal to the text size puts the labels at the top of the bar.
        float textY = textPaint.getTextSize();
        canvas.drawText(formatSeconds(rangeStart), left, textY, textPaint);
        String end = formatSeconds(rangeEnd);
        // The end label is right-aligned to the max thumb's inner edge.
        canvas.drawText(end, right - textPaint.measureText(end), textY, textPaint);
    }

    private static String formatSeconds(long ms) {
        // The US locale keeps a dot as the decimal separator, so 1500 ms becomes "1.5s".
        return String.format(java.util.Locale.US, "%.1fs", ms / 1000f);
    }
}
