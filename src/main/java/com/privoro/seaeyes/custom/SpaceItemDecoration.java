/*
 * Spaces items in a two-column staggered grid: span 1 gets spacing on its right, other spans get
 * it on their left, and adapter position 0 gets no offset.
 */
package com.privoro.seaeyes.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpaceItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The cast requires a StaggeredGridLayoutManager; layout params from any other manager
        // throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = params.getSpanIndex();
        if (position > 0){
            if (column == 1){
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
