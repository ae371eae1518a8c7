/*
 * A ViewPager that shows an image carousel, optionally looping and auto-advancing, nested inside a
 * parent ViewPager2. setImages builds an AHPagerAdapter2 with padding when infiniteLoop is set,
 * then opens at startPosition. An inner page-change listener converts page indices to list indices
 * for the registered listeners. When a scroll ends on a padding page, it jumps without animation
 * to the matching real page. AutoScrollTask advances one page every interval and reposts itself.
 * Touches pause it, and releases restart it only while the parent shows currentPagePosition. Touch
 * interception also decides whether a swipe stays here or goes to the parent.
 */
package com.privoro.seaeyes.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.util.BannerUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import app.common.util.view.ViewSizeUtils;
import app.ui.ImageLoadCallback;
import app.ui.DurationScroller;

public class AHViewPager2 extends ViewPager {

    /**
     * Marks lastPosition before any selection has been recorded during a scroll.
     */
    public static final int NO_PAGE = -1;
    /**
     * Read only while the view is constructed. Changing it later has no effect unless
     * setScrollerSpeed is called.
     */
    public int scrollSpeed = 800;
    public AHPagerAdapter2 adapter;
    public boolean autoLoop = true;
    /**
     * The delay in milliseconds between auto-advances, passed to postDelayed.
     */
    public long interval = 2000;
    public boolean infiniteLoop = true;
    /**
     * With padded pages, page 1 is the first real image; without them, page 0.
     */
    public int startPosition = 1;
    // measured height of each page
    public int[] itemHeights;
    public OnScrollPageListener scrollListener;
    /**
     * Set from the first height given for index 0. While it is zero, onPageScrolled forwards
     * nothing.
     */
    public float initialHeight;
    public OnPageChangeListener userPageListener;
    public ImageLoadCallback<ImageView> pageCallback;
    public AutoScrollTask autoScrollTask;
    /**
     * This carousel's index within the parent ViewPager2. The default of -1 never equals the
     * parent's current item, so auto-scroll never restarts until this is set.
     */
    public int currentPagePosition = -1;
    public int downX;
    public int downY;
    public ViewPager2 parentPager;
    public String TAG = AHViewPager2.class.getSimpleName();

    public interface OnScrollPageListener {
        void onPageSelected(int position);
    }

    public AHViewPager2(Context context) {
        super(context);
        initView();
    }

    public AHViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        if (scrollSpeed > 0) {
            setScrollerSpeed(scrollSpeed);
        }
        addOnPageChangeListener(pageChangeListener);
        // The task holds only a weak reference, so a pending post does not keep the pager
        // reachable.
        autoScrollTask = new AutoScrollTask(AHViewPager2.this);
    }

    public void setIsAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public boolean isAutoLoop() {
        return autoLoop;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        // With padding, page 0 is the padding page before the first image, so the first real page
        // moves to index 1.
        startPosition = infiniteLoop ? 1 : 0;
        if (adapter != null) {
            // The extra count must change before setAdapter, so that the pager reads the new page
            // count.
            adapter.setExtraCount(infiniteLoop ? 2 : 0);
            // Setting the adapter again rebuilds the pages made under the old padding.
            setAdapter(adapter);
            setCurrentItem(startPosition, false);
        }
    }

    public boolean isInfiniteLoop() {
        return infiniteLoop;
    }

    public void restartAutoScroll() {
        // parentPager is dereferenced without a check, so setParentViewPage must be called before
        // any touch reaches here.
        Log.i("page_test", parentPager.getCurrentItem() + "--parentViewPage.getCurrentItem()");
        Log.i("page_test", currentPagePosition + "--currentPagePosition");
        if (autoLoop && parentPager.getCurrentItem() == currentPagePosition) {
            Log.i("page_test", "--开始轮番");
            // Removing before posting keeps a single pending task, so repeated releases do not
            // speed up the carousel.
            stopAutoScroll();
            postDelayed(autoScrollTask, interval);
        }
    }

    public void stopAutoScroll() {
        // When autoLoop is off, a task already posted still runs, but it returns at once because
        // run checks isAutoLoop.
        if (autoLoop) {
            removeCallbacks(autoScrollTask);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on this view passes through here, so auto-scroll pauses for the whole
        // gesture, including on child image views.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                restartAutoScroll();
                break;
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        private int lastPosition = NO_PAGE;
        private boolean userScrolling;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // itemHeights is read here without a null check, so setImages must come before any
            // scroll. Events go to userPageListener only after a height has been set for index 0,
            // never for the last image, and only when the converted index equals the current item
            // minus one.
            position = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
            if ((position != itemHeights.length - 1) && (initialHeight != 0)) {
                if (position == getCurrentItem() - 1) {
                    if (userPageListener != null) {
                        userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A drag sets userScrolling, and so does a smooth scroll such as an auto-advance.
            // Instant jumps, such as the padding correction, arrive while it is false and are not
            // reported.
            if (userScrolling) {
                // This keeps the raw page index, so the idle handler can tell whether a padding
                // page was reached.
                lastPosition = position;
                Log.i("page_test", lastPosition + "--onPageSelected 切换的 ");
                position = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
                Log.i("page_test", position + "--realPosition 切换的");
                if (userPageListener != null) {
                    userPageListener.onPageSelected(position);
                }
                if (scrollListener != null) {
                    scrollListener.onPageSelected(position);
                }
                if (pageCallback != null) {
                    pageCallback.onStart(position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                case ViewPager.SCROLL_STATE_SETTLING:
                    userScrolling = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    userScrolling = false;
                    // jump from the padding pages at both ends back to the matching real page
                    if (lastPosition != NO_PAGE) {
                        if (infiniteLoop) {
                            if (lastPosition == 0) {
                                setCurrentItem(getRealCount(), false);
                            } else if (lastPosition == getCount() - 1) {
                                setCurrentItem(1, false);
                            }
                        }
                    }
                    break;
            }
            // Forwarded for every state, after any padding correction.
            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(state);
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Asks the parent not to steal the gesture until its direction is known from the
                // moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // For a mostly horizontal move, the parent is kept out only if this pager can
                // still scroll that way. Without looping, a further swipe past the last page goes
                // to the parent ViewPager2. Any horizontal move also turns autoLoop off for good,
                // so later restarts do nothing until setIsAutoLoop(true) is called.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                    stopAutoScroll();
                    setIsAutoLoop(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                restartAutoScroll();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                restartAutoScroll();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setImages(List<String> images, ImageLoadCallback pageCallback) {
        if (images == null || images.size() == 0) {
            // A null or empty list is rejected, because padding, page heights and the start page
            // all assume at least one image.
            throw new RuntimeException("error:don't give a empty source to me!");
        }
        this.pageCallback = pageCallback;
        // This is sized by the image count, not the page count, so setItemHeight takes a list
        // index.
        itemHeights = new int[images.size()];
        adapter = new AHPagerAdapter2(getContext(), images, pageCallback);
        // Padding is set before setAdapter, so the first page count the pager reads already
        // includes it.
        adapter.setExtraCount(infiniteLoop ? 2 : 0);
        setAdapter(adapter);
        setCurrentItem(startPosition, false);
    }

    public void setImageArray(String[] images, ImageLoadCallback pageCallback) {
        setImages(Arrays.asList(images), pageCallback);
    }

    public void setScrollerSpeed(int scrollSpeed) {
        try {
            // This replaces the private scroller of ViewPager through reflection. If that fails,
            // the error is printed and the default scroll duration stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new DurationScroller(getContext(),
                    null, scrollSpeed));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setCurrentPagePosition(int currentPagePosition) {
        this.currentPagePosition = currentPagePosition;
    }

    public int getCurrentPagePosition() {
        return currentPagePosition;
    }

    public void setParentViewPage(ViewPager2 parentPager) {
        this.parentPager = parentPager;
    }

    public void setOnScrollPageListener(OnScrollPageListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setItemHeight(int height, int index) {
        if (height < 0) {
            throw new RuntimeException("error:i got a wrong height:" + height);
        }
        // Index must be below the image count given to setImages.
        if (itemHeights == null || itemHeights.length == 0 || itemHeights.length <= index) {
            throw new RuntimeException("error:i don't have so much more index");
        }
        itemHeights[index] = height;
        // Only the first height for index 0 resizes the pager. The new height comes from
        // ViewSizeUtils, not from the value passed in.
        if (index == 0 && initialHeight == 0) {
            initialHeight = height;
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = ViewSizeUtils.getPagerHeight();
            setLayoutParams(params);
        }
    }

    public int getRealCount() {
        return adapter != null ? adapter.getDataCount() : 0;
    }

    /**
     * Includes padding pages, unlike getRealCount. It is used for the padding checks and by
     * AutoScrollTask.
     */
    private int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    public static class AutoScrollTask implements Runnable {

        public final WeakReference<AHViewPager2> pagerRef;

        public AutoScrollTask(AHViewPager2 pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            AHViewPager2 pager = pagerRef.get();
            // Advances one page with smooth scrolling and reposts itself until removed. With
            // padding and 3 images, page 3 goes to page 4, and the idle handler then jumps to page
            // 1. Without padding, page 2 wraps to page 0.
            if (pager != null && pager.isAutoLoop()) {
                int count = pager.getCount();
                if (count == 0) {
                    return;
                }
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                pager.postDelayed(pager.autoScrollTask, pager.interval);
            }
        }
    }
}
