/*
 * Computes each grid item's spacing from its adapter position: column is position modulo spanCount
 * and row is position divided by spanCount. Spacing is converted from dp to pixels once, in the
 * constructor.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 网格分割线
 */
public class GridItemDecorationCalendar extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public String tag = GridItemDecorationCalendar.class.getSimpleName();

    public GridItemDecorationCalendar(Context context, int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = dpToPx(context, spacing);
        this.includeEdge = includeEdge;
    }

    public int dpToPx(Context context,float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * scale + 0.5f);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        // The item count is read straight from the adapter, so one must be attached; it decides
        // which row counts as the last.
        int itemCount = parent.getAdapter().getItemCount();
        Log.i(tag, "test05---getItemOffsets() 开始： ------ item的总数：" + itemCount + " item当前位置：" + position);

        // With spanCount 1 every position lands here. Neighbouring columns each give spacing / 2,
        // so the gap between them totals spacing.
        if (position % spanCount == 0) {// 第一列（每一行的最左边）
            outRect.left = includeEdge ? 0 : spacing;
            outRect.right = spacing / 2;
        } else if ((position % spanCount) == (spanCount - 1)) {// 最后一列（每一行的最右边）
            outRect.right = includeEdge ? 0 : spacing;
            outRect.left = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }

        // With spanCount 3 and 7 items, position 4 is row 1 and the last row is (7 - 1) / 3 = 2,
        // so it gets spacing above and below; position 6 is row 2 and gets bottom 0.
        if (position < this.spanCount) {// 第一行
            Log.i(tag, "test0518---getItemOffsets() item " + " 在第一行 ------ position="+position);
            outRect.top = 0;
            // Only one row when itemCount is not above spanCount, so no gap below it.
            outRect.bottom = itemCount > spanCount ? spacing : 0;
        } else if (position / this.spanCount == (itemCount - 1) / this.spanCount) {// 最后一行
            Log.i(tag, "test0518---getItemOffsets() item " + "在最后一行 ------ position="+position);
            outRect.top = spacing;
            outRect.bottom = 0;
        } else {// 其他行
            Log.i(tag, "test0518---getItemOffsets() item " + " 在其他行 ------ position="+position);
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }
}
