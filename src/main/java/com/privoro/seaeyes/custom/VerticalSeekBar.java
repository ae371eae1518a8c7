/*
 * Turns the stock horizontal SeekBar into a vertical one. It measures and sizes the bar with width
 * and height swapped, then rotates the canvas before the base class draws, so the inherited
 * horizontal track runs from its minimum at the bottom to its maximum at the top. Touch handling
 * is done here instead of in the base class. A drag maps the finger's height to progress, moves
 * the stored thumb and reports to a listener held by this class.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.privoro.seaeyes.R;

/**
 * 垂直方向的SeekBar
 */
@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {

    /**
     * Set through setThumb; positionThumb moves it, and updateProgress skips placing the thumb
     * while it is null.
     */
    public Drawable thumbDrawable;
    public OnSeekBarChangeListener seekBarChangeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleRes is not forwarded, because construction goes through the three-argument
     * constructor.
     */
    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
    }

    public void applyScaledThumb() {
        // The resource must be a BitmapDrawable or this cast throws. The bitmap is scaled to a
        // square whose side is call_vloumn_seekbar_width, used for both height and width.
        BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.light_slide_button);
        Bitmap bitmap = d.getBitmap();

        int height = (int) getResources().getDimension(R.dimen.call_vloumn_seekbar_width);
        int width = (int) getResources().getDimension(R.dimen.call_vloumn_seekbar_width);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Drawable newThumb = new BitmapDrawable(getResources(), bitmap);
        newThumb.setBounds(0, 0, newThumb.getIntrinsicWidth(), newThumb.getIntrinsicHeight());
        setThumb(newThumb);
    }

    public final void requestParentNoIntercept() {
        if (getParent() != null) {
            // Called on each drag move so that a scrolling parent does not take over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public final void updateProgress(float y, boolean fromUser) {
        // Clamps y into 0..getMax(). The listener is told getProgress(), not y, so it receives the
        // value already stored by setProgress.
        if (y < 0) {
            y = 0;
        }
        if (y > getMax()) {
            y = getMax();
        }
        if (thumbDrawable != null) {
            positionThumb(getHeight(), thumbDrawable, y);
            invalidate();
        }
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(this, getProgress(), fromUser);
        }
    }

    public void notifyStartTracking() {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    public void notifyStopTracking() {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    public final void positionThumb(int h, Drawable thumbDrawable, float y) {
        int availableHeight = h - getPaddingBottom() - getPaddingTop();
        int leftBound = 0;
        int thumbWidth = thumbDrawable.getIntrinsicWidth();
        int thumbHeight = thumbDrawable.getIntrinsicHeight();
        availableHeight -= thumbHeight;
        // Because drawing is rotated, the thumb's place along the track is written as left and
        // right bounds, and top and bottom are kept. y is treated as a percentage of the free
        // length: h 400, no padding and a thumb of 40 leave 360, and y 50 gives (int)(180 + 0.5) =
        // 180, so the bounds run from 180 to 220.
        leftBound = (int) (y * availableHeight / 100 + 0.5f);
        int bottomBound = leftBound + thumbHeight;
        Rect newBounds = new Rect(leftBound, thumbDrawable.getBounds().top, bottomBound, thumbDrawable.getBounds().bottom);
        thumbDrawable.setBounds(newBounds);
    }

    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 and then translating by -height maps local x 0 to the bottom of the view
        // and x = height to the top.
        c.rotate(-90);
        c.translate(-this.getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec,
                                       int heightMeasureSpec) {
        // Measures as a horizontal bar with the constraints swapped, then reports the result
        // swapped back, so the track length comes from the height constraint.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the size swapped so the base class lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled bar consumes nothing, while an enabled one returns true for every event, even
        // the ones it ignores.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                notifyStartTracking();
                break;
            case MotionEvent.ACTION_MOVE:
                // Inverts the finger's height into progress: max 100, height 400 and y 100 give
                // 100 - 25 = 75, the top gives max and the bottom gives 0. Points outside the view
                // give values outside the range, which the clamping in updateProgress bounds.
                // Progress changes only on move, not on down.
                int y = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(y);
                updateProgress(y, true);
                requestParentNoIntercept();
                break;
            case MotionEvent.ACTION_UP:
                notifyStopTracking();
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                notifyStopTracking();
                setPressed(false);
                break;
        }
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(
            OnSeekBarChangeListener onSeekBarChangeListener) {
        // Kept here and not passed to super, so the listener receives only the callbacks this
        // class raises.
        this.seekBarChangeListener = onSeekBarChangeListener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the size handling with the current size so the base class lays out again after
        // each progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public void setThumb(Drawable thumb) {
        // Keeps a reference for positionThumb before handing the thumb to the base class.
        thumbDrawable = thumb;
        super.setThumb(thumb);
    }
}
