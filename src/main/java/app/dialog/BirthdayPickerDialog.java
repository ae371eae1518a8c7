package app.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privoro.seaeyes.custom.BirthdaySelectDialog;

/**
 * Birthday picker of the profile screen: shows the date wheel of BirthdaySelectDialog, starting on
 * the current birthday ("year-month-day", e.g. "1990-5-3", or today when there is none), and
 * hands the picked date back as strings, the month counted from 1.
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
        BirthdaySelectDialog dialog = new BirthdaySelectDialog();
        dialog.setBirthDate(birthday);
        dialog.setOnDateSelectedListener((year, month, day) -> {
            if (listener != null) {
                listener.onDateSelected(String.valueOf(year), String.valueOf(month), String.valueOf(day));
            }
        });
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
    }
}
