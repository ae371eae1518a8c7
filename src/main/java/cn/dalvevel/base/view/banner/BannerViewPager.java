/*
 * A ViewPager that moves forward one page every rollTime milliseconds while loop is on. The
 * constructor uses reflection to replace ViewPager's internal mScroller with a DurationScroller, so
 * setDuration controls how fast a page change animates. AutoScrollHandler posts SCROLL_MSG; each
 * message advances the pager and calls restartAutoScroll to schedule the next step. A touch down
 * pauses the cycle and up or cancel restarts it. Activity pause and resume callbacks, registered
 * on attach, do the same, and release on detach or activity destruction clears pending messages
 * and unregisters the callbacks.
 */
package cn.dalvevel.base.view.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import cn.dalvevel.base.adapter.viewpager.QuickPagerAdapter;

import app.ui.DurationScroller;
import util.SimpleActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BannerViewPager extends ViewPager implements View.OnTouchListener {
    /**
     * removeMessages uses this value to cancel only the pending auto-scroll step.
     */
    public static final int SCROLL_MSG = 0x11;

    // 自动轮播时间间隔
    public long rollTime = 4500;

    // 切换速度
    public DurationScroller scroller;

    public AutoScrollHandler handler;

    /**
     * Hold the x position at ACTION_DOWN and at the latest move, which dispatchTouchEvent compares
     * to measure a swipe.
     */
    public int downX, lastX;
    public boolean loop = true;

    public QuickPagerAdapter adapter;

    public Activity activity;

    public SimpleActivityLifecycleCallbacks lifecycleCallbacks;

    public OnRightListener rightListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // If the field lookup throws, scroller stays null and setDuration does nothing.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            scroller = new DurationScroller(context, new LinearInterpolator());
            mField.setAccessible(true);
            mField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an Activity context is captured; otherwise registerLifecycle does nothing, and
        // pause or resume never stops or restarts scrolling.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        setOnTouchListener(this);
        handler = new AutoScrollHandler(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                lastX = (int) ev.getX();
                // Each new gesture lets the parent intercept again, undoing a disallow set by an
                // earlier swipe.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A negative deltaX means the finger moved left: down at 300 and up at 150 gives -150,
                // below -100, so with loop off on the last real page the up event is not passed to
                // the ViewPager.
                int deltaX = lastX - downX;
                if (!loop && deltaX < -100) {
                    if (null != adapter && getCurrentItem() == adapter.getRealCount() - 1) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 生命监听
     */
    public final void registerLifecycle() {
        if (activity != null) {
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = new SimpleActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Lifecycle callbacks are application-wide, so events from every activity
                        // arrive here and are filtered to the host activity.
                        if (activity == BannerViewPager.this.activity) {
                            BannerViewPager.this.release();
                            BannerViewPager.this.activity = null;
                            // With activity cleared, later release and registerLifecycle calls
                            // skip the application calls.
                            lifecycleCallbacks = null;
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (null == handler) {
                            return;
                        }
                        if (activity == BannerViewPager.this.activity) {
                            handler.removeMessages(SCROLL_MSG);
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (activity == BannerViewPager.this.activity) {
                            restartAutoScroll();
                        }
                    }

                };
            }
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 注销引用
     */
    public final void release() {
        try {
            if (null != handler)
                handler.removeCallbacksAndMessages(null);
            if (null != activity)
                activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启自动滚动
     */
    public void restartAutoScroll() {
        if (null == handler) {
            return;
        }
        // Removing before sending keeps at most one pending step, so repeated calls never stack
        // timers; with loop off nothing is rescheduled.
        handler.removeMessages(SCROLL_MSG);
        if (loop) {
            handler.sendEmptyMessageDelayed(SCROLL_MSG, rollTime);
        }
    }


    @Override
    public void onAttachedToWindow() {
        registerLifecycle();
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        release();
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept;
        try {
            // Exceptions from the superclass are swallowed and treated as no interception, so the
            // event still reaches the children.
            intercept = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            intercept = false;
        } catch (ArrayIndexOutOfBoundsException e) {
            intercept = false;
        }
        return intercept;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (null != handler)
                    handler.removeMessages(SCROLL_MSG);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                restartAutoScroll();
                break;
        }
        // Returning false lets the ViewPager still handle the event; this listener only pauses and
        // resumes scrolling.
        return false;
    }

    public void setAdapter(QuickPagerAdapter adapter) {
        // The adapter is kept so dispatchTouchEvent can read getRealCount and setLoop can switch
        // its loop mode.
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * 设置滚动速度
     */
    public void setDuration(int duration) {
        if (null != scroller) {
            scroller.duration = duration;
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        // An adapter is only told about the mode if one is already set.
        if (null != adapter) {
            this.adapter.setLoopEnabled(loop);
            this.adapter.notifyDataSetChanged();
        }
        // Turning loop on schedules nothing by itself; scrolling resumes at the next
        // restartAutoScroll.
        if (!loop && null != handler)
            handler.removeCallbacksAndMessages(null);
    }

    public void setOnRightListener(OnRightListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * 设置滚动间隔时间
     */
    public void setRollTime(long rollTime) {
        // A message already queued keeps its old delay; the new interval applies from the next
        // scheduling.
        this.rollTime = rollTime;
    }

    public interface OnRightListener {
        void onRight();
    }


    public static class AutoScrollHandler extends Handler {
        /**
         * The weak reference stops queued messages from keeping a discarded pager alive.
         */
        public WeakReference<BannerViewPager> pagerRef;

        public AutoScrollHandler(BannerViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            BannerViewPager pager = pagerRef.get();
            if (pager != null) {
                // msg.what is not checked, so any message advances one item; with rollTime 4500,
                // item 0 becomes 1 after 4.5 s and 2 after another 4.5 s.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                pager.restartAutoScroll();
            }
        }
    }
}
