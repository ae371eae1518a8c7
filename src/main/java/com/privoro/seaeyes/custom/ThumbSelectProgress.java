/*
 * A view drawn as a 6 dp blue rectangular outline that the user drags sideways inside its parent
 * by rewriting its left margin. The drag is clamped to a 15 dp inset on both sides.
 * OnScrollListener gets the offset from the left inset whenever that offset changes.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.util.DensityUtil;

public class ThumbSelectProgress extends View {

    public Paint paint = new Paint();

    public OnScrollListener scrollListener;

    public int downX;

    /**
     * Last offset reported to the listener; -1 until the first report.
     */
    public int lastPosition = -1;

    public ThumbSelectProgress(Context context) {
        super(context);
    }

    public ThumbSelectProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#007CFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtil.dp2px(getContext(), 6.0F));
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = getWidth();
        rectF.bottom = getHeight();
        canvas.drawRoundRect(rectF, 0, 0, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Event x is in the view's own coordinates, so downX is the grab point within the
                // view and stays fixed while the view moves.
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // d is how far the finger has drifted from the grab point; shifting the view by d
                // keeps the grab point under the finger.
                int d = x - downX;
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) getLayoutParams();
                int left = getLeft() + d;
                // The left bound is applied first and the right bound second, so a parent that is
                // too narrow ends at right. At density 3, a parent 1080 wide and a view 200 wide
                // give bounds 45 and 835 and offsets 0 to 790.
                if (left < DensityUtil.dp2px(getContext(), 15.0F)) {
                    left = DensityUtil.dp2px(getContext(), 15.0F);
                }
                int right = ((View) getParent()).getWidth() - getWidth() - DensityUtil.dp2px(getContext(), 15.0F);
                if (left >= right) {
                    left = right;
                }
                if (null != scrollListener) {
                    int l = left - DensityUtil.dp2px(getContext(), 15.0F);
                    if (lastPosition != l) {
                        scrollListener.onScrolled(l);
                        lastPosition = l;
                    }
                }
                // Moving by margin needs MarginLayoutParams from the parent, or the cast above
                // throws.
                margin.leftMargin = left;
                setLayoutParams(margin);
                break;
        }
        return true;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
        void onScrolled(int dx);
    }

}
