package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * Birthday picker of the profile screen: a date dialog that starts on the current birthday
 * ("year-month-day", e.g. "1990-5-3", or today when there is none) and hands the picked date back
 * as strings, the month counted from 1.
 */
public class BirthdayPickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    private final Activity activity;
    private final String birthday;
    private OnDateSelectedListener listener;

    public BirthdayPickerDialog(Activity activity, String birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void showPicker() {
        Calendar start = Calendar.getInstance();
        if (birthday != null && birthday.matches("\\d{1,4}-\\d{1,2}-\\d{1,2}")) {
            String[] parts = birthday.split("-");
            start.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) {
                listener.onDateSelected(String.valueOf(year), String.valueOf(month + 1), String.valueOf(day));
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
    }
}
