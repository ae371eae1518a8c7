/*
 * Draws a horizontal rounded progress bar: a black outer track, a translucent inner track inset
 * 2px, and a white fill inset 3px whose width follows currentCount / maxCount. onMeasure sets
 * viewWidth and viewHeight, which onDraw then reads. setCurrentCount clamps against maxCount and
 * redraws, so maxCount must be set first.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.privoro.seaeyes.R;

/**
 * 描述：进度条
 */
public class ProgressViewTest extends View {

    public Paint paint;

    public int viewWidth , viewHeight;
    public float currentCount, maxCount;

    public ProgressViewTest(Context context) {
        super(context);
    }

    public ProgressViewTest(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ProgressViewTest(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * 将dp转化为px
     *
     * @param dp
     * @return
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds away from zero: 20dp at density 2.625 gives 52.5 + 0.5, which truncates to 53.
        return (int) (dp * density + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    public double getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(float currentCount) {
        // Clamped to the current maxCount, which starts at 0, so a call made before setMaxCount
        // stores at most 0. Example: with max 100, setCurrentCount(150) stores 100.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    public void setMaxCount(float maxCount) {
        // Does not redraw; the new maximum appears on the next setCurrentCount call or draw pass.
        this.maxCount = maxCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.BLACK);

        // Using half the height as the corner radius gives fully rounded ends.
        int radius = viewHeight / 2;

        RectF rectF = new RectF(0,0,viewWidth,viewHeight);
        canvas.drawRoundRect(rectF,radius,radius,paint);

        paint.setColor(getContext().getResources().getColor(R.color.white_alpha_40));

        rectF = new RectF(2,2,viewWidth - 2 ,viewHeight - 2);
        canvas.drawRoundRect(rectF,radius,radius,paint);

        // Example: currentCount 25 of maxCount 100 on a 300px-wide view puts the fill's right edge
        // at 297 × 0.25 = 74.25px.
        float progress = currentCount / maxCount;

        rectF = new RectF(3,3, (viewWidth - 3) * progress ,viewHeight - 3);

        // At zero progress the fill is drawn transparent rather than skipped.
        if (progress != 0){
            paint.setColor(getContext().getResources().getColor(R.color.white));
        }else {
            paint.setColor(Color.TRANSPARENT);
        }

        canvas.drawRoundRect(rectF,radius,radius,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width follows the parent's size for both EXACTLY and AT_MOST, so wrap_content takes all
        // the available width; UNSPECIFIED gives 0.
        if (widthSpecModel == MeasureSpec.EXACTLY || widthSpecModel == MeasureSpec.AT_MOST) {
            viewWidth = widthSpecSize;
        } else {
            viewWidth = 0;
        }

        // Only an exact height is honored; wrap_content or an unconstrained parent gets 20dp, for
        // example 60px at density 3.
        if (heightSpecModel == MeasureSpec.AT_MOST || heightSpecModel == MeasureSpec.UNSPECIFIED) {
            viewHeight = dpToPx(20);
        } else {
            viewHeight = heightSpecSize;
        }

        setMeasuredDimension(viewWidth,viewHeight);
    }
}
