// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry
// serves: a layout that pulls its content down to refresh and up to load more, moves a header or footer
// child that implements RefreshHeader / RefreshFooter, and calls the listeners. Only what the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pulls the content down to refresh or up to load more by laying out every child at the same
 * spinner offset, with the header and footer picked out of the XML children by the interfaces they
 * implement. Unlike the library, it reacts only to its own touch events and takes part in no
 * nested scrolling. It also always translates the header and footer, whatever getSpinnerStyle
 * returns, and adds no default header or footer when the XML holds none.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private final float density;
    private final int touchSlop;
    private int headerHeight, footerHeight;
    private float headerTriggerRate = 1f, footerTriggerRate = 1f, headerMaxDragRate = 2.5f;
    private boolean enableRefresh = true, enableLoadMore, loadMoreSet, enableOverScrollDrag, noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    private RefreshState state = RefreshState.None;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(100 * density);
        footerHeight = Math.round(60 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null && content == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header != null) header.onInitialized(this, headerHeight, maxDrag());
        if (footer != null) footer.onInitialized(this, footerHeight, maxDrag());
    }

    private int maxDrag() {
        return Math.round(headerHeight * headerMaxDragRate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                int h = child == (header == null ? null : header.getView()) ? headerHeight : footerHeight;
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) content.layout(0, spinner, width, spinner + height);
        if (header != null) header.getView().layout(0, spinner - headerHeight, width, spinner);
        if (footer != null) footer.getView().layout(0, height + spinner, width, height + spinner + footerHeight);
    }

    private boolean canPullDown() {
        return (enableRefresh || enableOverScrollDrag) && state == RefreshState.None && (content == null || !canScroll(content, -1));
    }

    private boolean canPullUp() {
        return (enableLoadMore && !noMoreData || enableOverScrollDrag) && state == RefreshState.None && (content == null || !canScroll(content, 1));
    }

    /** Whether the content, or a shown scrolling view that it holds, can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScroll(((ViewGroup) view).getChildAt(i), direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                // The finger distance is halved and then capped at maxDrag, a straight line,
                // whereas the library damps the pull so that the offset nears the maximum drag
                // height only gradually.
                int offset = Math.round((ev.getY() - downY) / 2);
                if (offset > 0 && canPullDown() || offset > 0 && state.isHeader()) {
                    moveSpinner(Math.min(offset, maxDrag()), true);
                    if (enableRefresh) {
                        setState(spinner >= headerHeight * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    }
                } else if (offset < 0 && canPullUp() || offset < 0 && state.isFooter()) {
                    moveSpinner(Math.max(offset, -maxDrag()), true);
                    if (enableLoadMore && !noMoreData) {
                        setState(-spinner >= footerHeight * footerTriggerRate ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        setNoMoreData(false);
        if (header != null) header.onReleased(this, headerHeight, maxDrag());
        if (multiListener != null) multiListener.onHeaderReleased(header, headerHeight, maxDrag());
        animateSpinner(headerHeight);
        setState(RefreshState.Refreshing);
        if (header != null) header.onStartAnimator(this, headerHeight, maxDrag());
        if (multiListener != null) multiListener.onHeaderStartAnimator(header, headerHeight, maxDrag());
        if (refreshListener != null) refreshListener.onRefresh(this);
        if (multiListener != null) multiListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (footer != null) footer.onReleased(this, footerHeight, maxDrag());
        if (multiListener != null) multiListener.onFooterReleased(footer, footerHeight, maxDrag());
        animateSpinner(-footerHeight);
        setState(RefreshState.Loading);
        if (footer != null) footer.onStartAnimator(this, footerHeight, maxDrag());
        if (multiListener != null) multiListener.onFooterStartAnimator(footer, footerHeight, maxDrag());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        if (multiListener != null) multiListener.onLoadMore(this);
    }

    private void animateSpinner(int to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    @Override
    public RefreshKernel moveSpinner(int value, boolean isDragging) {
        spinner = value;
        requestLayout();
        if (value >= 0) {
            float percent = headerHeight == 0 ? 0 : value * 1f / headerHeight;
            if (header != null) header.onMoving(isDragging, percent, value, headerHeight, maxDrag());
            if (header != null && isDragging) header.onPulling(percent, value, headerHeight);
            if (multiListener != null) multiListener.onHeaderMoving(header, isDragging, percent, value, headerHeight, maxDrag());
        }
        if (value <= 0) {
            float percent = footerHeight == 0 ? 0 : -value * 1f / footerHeight;
            if (footer != null) footer.onMoving(isDragging, percent, -value, footerHeight, maxDrag());
            if (multiListener != null) multiListener.onFooterMoving(footer, isDragging, percent, -value, footerHeight, maxDrag());
        }
        return this;
    }

    @Override
    public RefreshKernel setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return this;
        state = newState;
        RefreshInternal internal = newState.isFooter() || old.isFooter() ? footer : header;
        if (internal != null) internal.onStateChanged(this, old, newState);
        if (multiListener != null) multiListener.onStateChanged(this, old, newState);
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = Math.round(dp * density);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSet = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // a load-more listener turns loading more on, unless the app has set it itself
        if (!loadMoreSet) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        if (!loadMoreSet && listener != null) enableLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ends the refresh with no delay here, and finishLoadMore() below does the same; the
        // library's no-argument versions wait until the refreshing or loading state has been shown
        // for a short minimum time.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, boolean success) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            setState(RefreshState.RefreshFinish);
            int wait = header != null ? header.onFinish(this, success) : 0;
            if (multiListener != null) multiListener.onHeaderFinish(header, success);
            handler.postDelayed(() -> {
                setState(RefreshState.None);
                animateSpinner(0);
            }, Math.max(wait, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success);
    }

    private RefreshLayout finishLoadMore(int delayed, boolean success) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Loading) return;
            setState(RefreshState.LoadFinish);
            int wait = footer != null ? footer.onFinish(this, success) : 0;
            if (multiListener != null) multiListener.onFooterFinish(footer, success);
            handler.postDelayed(() -> {
                setState(RefreshState.None);
                animateSpinner(0);
            }, Math.max(wait, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        setState(RefreshState.PullDownToRefresh);
        handler.post(this::startRefresh);
        return true;
    }
}
