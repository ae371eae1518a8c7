/*
 * Draggable thumb that moves horizontally inside its parent by rewriting its own left margin.
 * onDraw paints a thin white rounded bar the full height of the view, with a 5dp white circle at
 * its center. onTouchEvent turns horizontal drags into a clamped leftMargin, and centerThumb moves
 * the thumb back to the middle; both report the new margin to the optional ScrollListener. The
 * layout params must be MarginLayoutParams and the parent must be a View, because both are cast.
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

public  class RestorationProgress extends View {

    public Paint paint = new Paint();

    public RestorationProgress.ScrollListener scrollListener;


    public RestorationProgress(Context context) {
        super(context);
    }

    public RestorationProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15);

        RectF rectF = new RectF();
        /*
         * 先画大圆角矩形
         */
        rectF.left = (getWidth() / 2f) - DensityUtil.dp2px(getContext(), 1);
        rectF.top = DensityUtil.dp2px(getContext(), 0.5f);
        rectF.right = (getWidth() / 2f) + DensityUtil.dp2px(getContext(), 1);
        rectF.bottom = getHeight();

        canvas.drawRoundRect(rectF, DensityUtil.dp2px(getContext(), 5), DensityUtil.dp2px(getContext(), 5), paint);

        /*
         * 再画小圆形
         */
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, DensityUtil.dp2px(getContext(), 5), paint);

    }

    /**
     * Touch-down x in the view's own coordinates; because the view moves with the finger, each
     * MOVE measures the offset from this point within the view.
     */
    public int downX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int newX = (int) event.getX();
                int distance = newX - downX;

                ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) getLayoutParams();
                // Example: with the left edge at 300px, a touch at x 20 and the finger now at x
                // 35, distance is 15 and newL becomes 315.
                int newL = getLeft() + distance;

                //控制左侧界限
                if(newL < 0){
                    newL = 0;
                }

                //控制右侧界限
                if(newL >= ((View) getParent()).getWidth() - DensityUtil.dp2px(getContext(), 10)){
                    newL = ((View) getParent()).getWidth() - DensityUtil.dp2px(getContext(), 10);
                }

                // The listener receives the clamped margin before it is applied to the layout
                // params.
                if(scrollListener != null){
                    scrollListener.onScroll(newL);
                }

                marginLayoutParams.leftMargin = newL;
                setLayoutParams(marginLayoutParams);

                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Consuming every event, including the first DOWN, keeps the MOVE events of the gesture
        // coming to this view.
        return true;
    }

    /**
     * 让小球滚回中心位置
     */
    public void centerThumb(){
        // The parent's center minus the 5dp circle radius, for example 1080 / 2 − 15 = 525px at
        // density 3.
        int middleLoca = ((View) getParent()).getWidth() / 2 - DensityUtil.dp2px(getContext(), 5);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        marginLayoutParams.leftMargin = middleLoca;
        setLayoutParams(marginLayoutParams);

        if(scrollListener != null){
            scrollListener.onScroll(middleLoca);
        }
    }

    public interface ScrollListener{
        public void onScroll(int leftMargin);
    }

    public void setScrollListener(RestorationProgress.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
