/*
 * Splits the width into count equal cells and draws one dot centred in each. bindViewPager stores
 * the page count and the current page, and registers a page listener that updates current and
 * redraws. Until bindViewPager is called, count is 0 and nothing is drawn.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.privoro.seaeyes.R;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot drawn in the app's blue.
 */
public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(ViewPager viewPager, int count) {
        // The count is taken as given rather than read from the pager's adapter, and each call
        // adds another page listener.
        this.count = count;
        this.current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        // With width 300 and count 3, cells are 100 wide. With height 30, the radius is 10 and the
        // dots sit at x 50, 150 and 250.
        float cell = getWidth() / (float) count;
        float radius = Math.min(cell, getHeight()) / 3f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.color_app_blue : R.color.text_more_light_color));
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
