/*
 * A RelativeLayout that lets its children receive taps but takes over a gesture once the finger
 * moves past the system touch slop, then classifies the swipe when the finger lifts.
 * onInterceptTouchEvent records the DOWN point and decides when to take the gesture. onTouchEvent
 * compares the lift point with the DOWN point against a 40 dp threshold and calls OnSlideListener
 * for each direction passed.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.yalantis.ucrop.util.ScreenUtils;

/**
 * 功能：解决点击事件与滑动冲突的问题
 */
public class SolveClickTouchConflictLayout extends RelativeLayout {
    /**
     * 定义手指滑动接口
     */
    public interface OnSlideListener {
        //上下右左
        void onSlideUp();

        void onSlideDown();

        void onSlideRight();

        void onSlideLeft();
    }

    //downX,downY为手指点击屏幕时的坐标位置;upX,upY为手指离开屏幕时的坐标位置
    public float downX;
    /**
     * Set in onInterceptTouchEvent, which sees every DOWN before onTouchEvent does, so the values
     * are ready when the finger lifts.
     */
    public float downY;
    public float upX = 0;
    public float upY = 0;
    //声明一个上下左右滑动的借口
    public OnSlideListener slideListener;
    //声明一个是否拦截的标志位，
    public boolean intercepted;

    public SolveClickTouchConflictLayout(Context context) {
        this(context, null);
    }

    public SolveClickTouchConflictLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolveClickTouchConflictLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
    }

    public OnSlideListener getOnSlideListener() {
        return slideListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Each gesture starts unintercepted so the child under the finger gets DOWN.
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE://需要把这个move中断，要不然你的子view还是会将这个move事件进行处理。
                //先判断是否手滑动，首先判断滑动与手是否点击为两个操作。
                //就先比较下面move的坐标与最开始点击手指时的坐标是否一样。。
                if (Math.abs(downX - ev.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(downY - ev.getY()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    //确定手在滑动，那么就不进行子view的触摸了。
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        // Once this returns true, the framework sends the child a CANCEL and routes the rest of
        // the gesture to this layout's onTouchEvent.
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN://按下时
                // Claiming DOWN keeps MOVE and UP coming here when no child takes the touch.
                return true;
            case MotionEvent.ACTION_UP://松开是
                upX = event.getX();
                upY = event.getY();
                // The four checks are independent, so a diagonal swipe can fire two callbacks: if
                // 40 dp is 120 px, moving from (100, 300) to (250, 100) fires both onSlideRight
                // and onSlideUp.
                if (downX - upX > ScreenUtils.dip2px(getContext(),40f)) {
                    if (slideListener != null)
                        slideListener.onSlideLeft();
                }
                if (downX - upX < -ScreenUtils.dip2px(getContext(),40f)) {
                    if (slideListener != null)
                        slideListener.onSlideRight();
                }
                if (downY - upY > ScreenUtils.dip2px(getContext(),40f)) {//上滑的时候，upY变小
                    if (slideListener != null)
                        slideListener.onSlideUp();
                }
                if (downY - upY < -ScreenUtils.dip2px(getContext(),40f)) {//下滑的时候，upY变大
                    if (slideListener != null)
                        slideListener.onSlideDown();
                }
                break;
        }
        // UP and any other actions still pass to the default View handling after the checks above.
        return super.onTouchEvent(event);
    }

    public void setmSetOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

}
