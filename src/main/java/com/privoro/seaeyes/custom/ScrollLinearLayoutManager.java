/*
 * Makes RecyclerView smooth scrolls take roughly the same time whatever the distance. It does this
 * by giving the scroller a per-pixel speed that shrinks as the number of items between the first
 * visible child and the target grows. The scroll direction still comes from the
 * LinearLayoutManager itself.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per inch for a one-item scroll; LinearSmoothScroller uses the same base value.
     */
    public static final float SPEED_PER_INCH = 25f;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int targetPosition) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Returns milliseconds per pixel. A target of 20 with first visible item 0 gives 25/20
            // = 1.25 ms per inch, about 0.0026 ms per pixel at 480 dpi, so long jumps move faster.
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                View firstVisibleChild = ScrollLinearLayoutManager.this.getChildAt(0);
                float speedPerInch;
                if (firstVisibleChild != null) {
                    int firstVisibleChildPosition = ScrollLinearLayoutManager.this.getPosition(ScrollLinearLayoutManager.this.getChildAt(0));
                    int itemsBefore = Math.abs(targetPosition - firstVisibleChildPosition);
                    // When the target is already the first visible item, the count would be 0 and
                    // divide by zero, so it is treated as one item.
                    if (itemsBefore == 0) itemsBefore = 1;
                    speedPerInch = SPEED_PER_INCH / (float)itemsBefore;
                } else {
                    // With no children laid out, the plain base speed is used.
                    speedPerInch = SPEED_PER_INCH;
                }

                return speedPerInch / (float)displayMetrics.densityDpi;
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager so the scroller knows which way to move while
                // the target is not yet laid out.
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(targetPosition);
        this.startSmoothScroll(smoothScroller);
    }
}
