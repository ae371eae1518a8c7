package com.privoro.seaeyes.custom.video_clip.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a video's frame strip: the edge space before the first frame and after the last, and
 * the frames spread so that together they span stripWidth.
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int edgeSpace;
    private final int stripWidth;

    public SpacesItemDecoration2(int edgeSpace, int stripWidth) {
        this.edgeSpace = edgeSpace;
        this.stripWidth = stripWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int itemWidth = view.getLayoutParams() != null ? Math.max(0, view.getLayoutParams().width) : 0;
        int gap = count > 1 ? Math.max(0, (stripWidth - count * itemWidth) / (count - 1)) : 0;
        outRect.left = position == 0 ? edgeSpace : 0;
        outRect.right = position == count - 1 ? edgeSpace : gap;
    }
}
