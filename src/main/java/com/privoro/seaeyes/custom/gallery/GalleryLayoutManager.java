/*
 * Scaling runs after the superclass has finished a layout pass or a horizontal scroll, so it reads
 * each child's new decorated position. Each child's scale depends only on how far its centre is
 * from the middle of the manager's width.
 */
package com.privoro.seaeyes.custom.gallery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager for the gallery strip: the card at the centre keeps its full size and
 * the others shrink (down to 85%) with their distance from it.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private static final float MIN_SCALE = 0.85f;

    public GalleryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Before the first measure the width is 0, and the fraction below would not be a
            // number, so nothing is scaled then.
            if (child == null || getWidth() == 0) continue;
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // Distance is measured in whole widths and capped at 1. With width 1000, a child
            // centred at 750 gives 0.25 and scale 0.9625, and a child 1000 or more off centre gets
            // 0.85.
            float fraction = Math.min(1f, Math.abs(center - childCenter) / getWidth());
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
