/*
 * Adds horizontal spacing to items in a two-column staggered grid: the first item gets left
 * spacing, later items in span 1 get right spacing, and the others get left spacing. When
 * applySpacing is true, the item's params are cast to StaggeredGridLayoutManager.LayoutParams, so
 * that layout manager is required.
 */
package com.privoro.seaeyes.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CategorySpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public Boolean applySpacing;

    public CategorySpaceItemDecoration(int spacing, boolean applySpacing) {
        this.spacing = spacing;
        this.applySpacing = applySpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (applySpacing) {
            int itemSpanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            // With a spacing of 10, item 0 and later span-0 items get 10 on the left and span-1
            // items get 10 on the right; top and bottom stay 0.
            if (position > 0) {
                // 右列 item 右间距 = spacing，左列 item 左间距 = spacing
                if (itemSpanIndex == 1)
                    outRect.right = spacing;
                else
                    outRect.left = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
