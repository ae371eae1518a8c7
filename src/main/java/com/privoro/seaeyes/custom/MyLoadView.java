/*
 * Draws a spinner of twelve bars, each rotated 30 degrees from the last, with a five-step grey
 * gradient that moves one bar per frame. onMeasure() fixes a square size and derives the bar width
 * and height from it. onDraw() builds the bar rectangle once, paints all bars, advances
 * currentIndex, and schedules the next frame 200 ms later while goLoading is true.
 * setIfGoLoading(true) restarts that loop.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MyLoadView extends View{

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 控件的宽度，高度，每根条的宽度和高度
     */
    private int viewWidth, viewHeight,
            segmentSize,
            barHeight;

    /**
     * 每根条的矩形
     */
    private Rect barRect;

    /**
     * Ordered lightest to darkest; entries 0 to 4 form the moving gradient, and entry 5 is used
     * for every other bar.
     */
    private String[] barColors = new String[]{"#bbbbbb", "#aaaaaa", "#999999", "#888888", "#777777", "#666666"};

    private Boolean goLoading = true;

    /**
     * Marks the bar that gets barColors[0]; it cycles from 0 to 11.
     */
    private int currentIndex = 0;


    public MyLoadView(Context context) {
        this(context, null);
    }

    public MyLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(barRect == null){
            // Built from the latest measured size: horizontally centred, segmentSize wide, and
            // barHeight tall from the top edge.
            barRect = new Rect((viewWidth - segmentSize) / 2, 0, (viewWidth + segmentSize) / 2, barHeight);
        }

        for(int i = 0; i < 12; i++){
            // The offset i - currentIndex picks the colour. Offsets 0 to 4 index the gradient
            // directly, and -11 to -8 wrap to indexes 1 to 4 through 12 plus the offset; for
            // example, currentIndex 10 and i 2 give -8, which maps to barColors[4]. Every other
            // offset uses barColors[5].
            if((i - currentIndex) >= 5){
                paint.setColor(Color.parseColor(barColors[5]));
            }else if((i - currentIndex >= 0 && (i - currentIndex) < 5)){
                paint.setColor(Color.parseColor(barColors[i - currentIndex]));
            }else if((i - currentIndex) >= -7 && (i - currentIndex) < 0){
                paint.setColor(Color.parseColor(barColors[5]));
            }else if ((i - currentIndex >= -11 && i - currentIndex < -7)){
                paint.setColor(Color.parseColor(barColors[12 + i - currentIndex]));
            }

            canvas.drawRect(barRect, paint);

            // Rotations build up on the canvas, so after twelve 30-degree turns the canvas is back
            // where it started.
            canvas.rotate(30, viewWidth / 2, viewWidth / 2);
        }
        currentIndex++;

        if(currentIndex > 11){
            currentIndex = 0;
        }

        if(goLoading){
            // Redraws every 200 ms until setIfGoLoading(false) is called.
            this.postInvalidateDelayed(200);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**需要处理 warp_content了*/
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If either dimension is AT_MOST or UNSPECIFIED, the size is 200 px; otherwise the smaller
        // size is used, so exact sizes of 360 by 240 give 240, a segmentSize of 20 and a
        // barHeight of 80.
        if(widthMode != View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY){
            viewWidth = 200;
        }else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = Math.min(viewWidth, viewHeight);
        }

        segmentSize = (int) (viewWidth / 12);
        barHeight = (int) (segmentSize * 4);
        barRect = null;

        setMeasuredDimension(viewWidth, viewWidth);
    }

    public void setIfGoLoading(Boolean ifGoLoading){
        this.goLoading = ifGoLoading;
        // Passing false lets the current frame finish, and onDraw() then schedules no further
        // frames.
        if(ifGoLoading){
            this.postInvalidateDelayed(200);
        }
    }
}
