/*
 * Gives every RecyclerView item the same left, top, right and bottom offsets passed to the
 * constructor. The drawing hooks only call the superclass, so the decoration draws nothing of its
 * own.
 */
package com.privoro.seaeyes.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * The four-argument constructor sets the paint to green, and the five-argument one uses the
     * colour supplied by the caller.
     */
    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        paint = new Paint();
        paint.setColor(Color.GREEN);
    }

    public MyItemDecoration(int left, int top, int right, int bottom, int color) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four sides are overwritten after the super call. Because every item gets the same
        // offsets, top 8 and bottom 8 leave 16 px between neighbours in a vertical list and 8 px
        // at each end.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = left;
        outRect.top = top;
        outRect.right = right;
        outRect.bottom = bottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both drawing hooks only delegate, so neither draws with the paint.
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c,parent,state);
    }
}
