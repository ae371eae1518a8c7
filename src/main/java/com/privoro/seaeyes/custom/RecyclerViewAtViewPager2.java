/*
 * A RecyclerView that decides, for each gesture, whether its parent may intercept touches. It
 * claims the gesture on down, then on each move hands it back to the parent only when it cannot
 * scroll further in the dominant direction.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Start point of the current gesture in view-local coordinates, set on ACTION_DOWN and
     * compared against on every ACTION_MOVE.
     */
    public int downX;
    public int downY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //1、记录按下时候的坐标
                //切记不可用 event.getRawX(); 获取的是相对屏幕左上角的X坐标值
                downX = (int) event.getX();
                downY = (int) event.getY();
                //2、通知父控件 不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                // 3、获取移动时候的坐标
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();

                // For example, down at (100,50) and move to (130,60) give disX 30 and disY 10, so
                // the horizontal branch runs and checks canScrollHorizontally(-30), a scroll
                // toward the start; equal distances fall to the vertical branch.
                int disX = Math.abs(moveX - downX);
                int disY = Math.abs(moveY - downY);
                // 判断横竖方向。
                if (disX > disY) {
                    // 4、判断当前RecyclerView 是否可以左右滑动; canScrollHorizontally 可滚动 --> true
                    // 若能左右滑动，那么则告诉父类不要干扰
                    // 若不能左右滑动，那么则告诉父类帮助滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                } else {
                    // 4、判断当前RecyclerView 是否可以上下滑动; canScrollVertically: 可滚动 --> true
                    // 若能上下滑动，那么则告诉父类不要干扰；
                    // 若不能上下滑动，那么则告诉父类帮助滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }
            }
            break;
            // Cancel and up both release the claim, so the parent may intercept the next gesture
            // again.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // The disallow flag only steers the parent; the event is still dispatched to this list as
        // usual.
        return super.dispatchTouchEvent(event);
    }

}
