package com.ugiant.widget.wheelview;

/**
 * The date picker's kinds of wheels; DateWheelPicker builds the wheels of the kind it is given.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }
}
