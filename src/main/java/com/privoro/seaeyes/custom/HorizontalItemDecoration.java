/*
 * Spaces the items of a one-row horizontal list by adapter position, giving neighbours half of the
 * dp-converted spacing each so adjacent items sit a full spacing apart.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 横向分割线
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public boolean includeEdge;

    public HorizontalItemDecoration(Context context, int spacing, boolean includeEdge) {
        this.spacing = dpToPx(context, spacing);
        this.includeEdge = includeEdge;
    }

    public int dpToPx(Context context,float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        int itemCount = parent.getAdapter().getItemCount();
        // A single item matches this first branch, so it never reaches the last-item case and
        // keeps right = spacing / 2.
        if (position == 0) {// 第一个（最左边）
            outRect.left = includeEdge ? 0 : spacing;
            outRect.right = spacing / 2;
        } else if ((position) == (itemCount - 1)) {// 最后一个（最右边）
            outRect.right = includeEdge ? 0 : spacing;
            outRect.left = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
