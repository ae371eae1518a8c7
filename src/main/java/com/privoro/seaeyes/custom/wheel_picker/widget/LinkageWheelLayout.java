package com.privoro.seaeyes.custom.wheel_picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import provider.LevelDataSource;

/**
 * Two linked wheels side by side: the first shows the data source's first-level list (hidden when it is empty), the
 * second its second-level list. Turning the first wheel reports the new first-level item to the listener, which loads
 * the matching second-level list and hands it back through setData.
 */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private OnLinkageSelectedListener listener;

    public interface OnLinkageSelectedListener {
        void onFirstSelected(int position, Object item);
    }

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        addView(firstWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(secondWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        firstWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onFirstSelected(newVal, firstWheelView.getCurrentItem());
            }
        });
    }

    /**
     * Loads both wheels from the data source. The first wheel keeps its position when its list still has it, so the
     * second-level list that arrives for a turned first wheel leaves that choice in place.
     */
    public void setData(LevelDataSource data) {
        int firstPosition = firstWheelView.getCurrentPosition();
        firstWheelView.setData(data.getOrgList());
        firstWheelView.setDefaultPosition(firstPosition);
        secondWheelView.setData(data.getItems());
    }

    public void setTextColor(int color) {
        firstWheelView.setItemTextColor(color);
        secondWheelView.setItemTextColor(color);
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }
}
