/*
 * Shows any list of objects as a NumberPicker with one row per item, labelled by String.valueOf,
 * where the picker value is the item index.
 */
package com.privoro.seaeyes.custom.wheel_picker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of a LinkageWheelLayout: a scrolling list of items, one of which is current.
 */
public class WheelView extends NumberPicker {
    private List<?> items = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<?> data) {
        items = data == null ? new ArrayList<>() : data;
        // Displayed values are cleared before the range changes, so the old labels are never
        // paired with a larger range; an empty list gets range 0 to 0, no labels and a hidden
        // wheel.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] values = new String[items.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(items.get(i));
            }
            setDisplayedValues(values);
        }
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    public void setDefaultPosition(int position) {
        // An out-of-range position is ignored: position 3 with two items leaves the value as it
        // was.
        if (position >= 0 && position < items.size()) {
            setValue(position);
        }
    }

    public int getCurrentPosition() {
        // An empty wheel reports -1 here and null from getCurrentItem.
        return items.isEmpty() ? -1 : getValue();
    }

    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }

    public void setItemTextColor(int color) {
        // NumberPicker.setTextColor exists only from API 29, so older devices keep the default
        // color.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }
}
