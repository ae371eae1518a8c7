/*
 * Builds a DateWheelPicker over a bare LinearLayout with year, month and day wheels, limited to
 * the years 1926 to 2026, and sets dates on it directly. The month is passed in zero-based and
 * read back one-based, and the day read back is held to the length of the chosen month.
 */
package com.ugiant.widget.wheelview;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The birthday wheel: the month goes in zero-based and comes out one-based, and days follow the month. */
@RunWith(RobolectricTestRunner.class)
public class DateWheelPickerTest {

    /**
     * A new picker per test, so a date set in one test does not carry into the next.
     */
    private DateWheelPicker newPicker() {
        DateWheelPicker picker = new DateWheelPicker(new LinearLayout(RuntimeEnvironment.getApplication()),
                TimePickerView.Type.YEAR_MONTH_DAY);
        picker.setStartYear(1926);
        picker.setEndYear(2026);
        return picker;
    }

    @Test
    public void presetDateIsReadBackWithOneBasedMonth() {
        DateWheelPicker picker = newPicker();
        // Month 6 is zero-based, so it reads back as 7.
        picker.setSelectedDate(2000, 6, 4, false);
        // The selection is committed before it is read back.
        picker.commitSelection();
        assertEquals(2000, picker.getSelectedYear());
        assertEquals(7, picker.getSelectedMonth());
        assertEquals(4, picker.getSelectedDay());
    }

    @Test
    public void dayIsKeptWithinTheMonthsLength() {
        DateWheelPicker picker = newPicker();
        // Zero-based month 1 is February; 2001 is not a leap year, so day 31 is held to 28.
        picker.setSelectedDate(2001, 1, 31, false);
        assertEquals(28, picker.getSelectedDay());
        // 2000 is a leap year, being divisible by 400, so day 29 is kept.
        picker.setSelectedDate(2000, 1, 29, false);
        assertEquals(29, picker.getSelectedDay());
    }
}
