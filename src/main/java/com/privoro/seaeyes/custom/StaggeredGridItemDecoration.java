/*
 * Gives staggered-grid items equal gaps by splitting spacing across the columns by each item's
 * span index. With includeEdge the outer edges get full spacing too; without it only the gaps
 * between columns do.
 */
package com.privoro.seaeyes.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount; //列数
    public int spacing;//间隔
    public boolean includeEdge;


    public StaggeredGridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = params.getSpanIndex();
        // Splitting by column keeps every column the same width: with spanCount 2 and spacing 20,
        // includeEdge gives column 0 left 20 and right 10, and column 1 left 10 and right 20;
        // without it column 0 gets 0 and 10, column 1 gets 10 and 0. spanCount must be nonzero.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount;
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;

            // Adapter positions below spanCount are taken as the first row.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount;
            // spacing - (column + 1) * ((1f /spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }

}
