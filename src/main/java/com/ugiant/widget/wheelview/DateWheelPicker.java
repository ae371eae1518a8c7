package com.ugiant.widget.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels placed in the given container. The month is set zero-based, as
 * Calendar.MONTH gives it, and read back one-based; the day wheel follows the length of the chosen
 * month. commitSelection takes the wheels' positions into the selected values.
 */
public class DateWheelPicker {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private int startYear = 1900;
    private int endYear = 2100;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public DateWheelPicker(View container, TimePickerView.Type type) {
        yearWheel = new NumberPicker(container.getContext());
        monthWheel = new NumberPicker(container.getContext());
        dayWheel = new NumberPicker(container.getContext());
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        dayWheel.setMinValue(1);
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            ((ViewGroup) container).addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setRange();
        updateDays();
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        setRange();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        setRange();
    }

    private void setRange() {
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
    }

    /** month is zero-based (0 is January); each part is kept within its wheel's range. */
    public void setSelectedDate(int year, int month, int day, boolean animate) {
        yearWheel.setValue(clamp(year, yearWheel));
        monthWheel.setValue(clamp(month + 1, monthWheel));
        updateDays();
        dayWheel.setValue(clamp(day, dayWheel));
        commitSelection();
    }

    private static int clamp(int value, NumberPicker wheel) {
        return Math.max(wheel.getMinValue(), Math.min(value, wheel.getMaxValue()));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    /** These wheels draw no unit labels, so there is no label to centre. */
    public void setCenterLabel(boolean centerLabel) {
    }

    public void commitSelection() {
        selectedYear = yearWheel.getValue();
        selectedMonth = monthWheel.getValue();
        selectedDay = dayWheel.getValue();
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    /** One-based month (1 is January). */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }
}
