/*
 * Shows a centered date wheel for picking a birthday between 100 years ago and the current year.
 * initViews wires the cancel and save buttons and builds the picker, which also records today's
 * date in the current* fields. Save reads the wheel and rejects a date after today with a message
 * dialog; otherwise it hands the date to the listener and closes. setBirthDate must be called
 * before the view is created for the preset date to show.
 */
package com.privoro.seaeyes.custom;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.ugiant.widget.wheelview.DateWheelPicker;
import com.ugiant.widget.wheelview.TimePickerView;

import java.util.Calendar;

import app.util.StringUtils2;

/**
 * 生日选择
 */
public class BirthdaySelectDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    public String logTag = getClass().getSimpleName();

    /**
     * Filled from the wheel on Save and zero until then.
     */
    public int birthYear = 0;
    public int birthMonth = 0;
    public int birthDay = 0;
    /**
     * Preset text is split on "-" into year, month and day; null or empty leaves the wheel on
     * today.
     */
    public String birthDate;
    /**
     * Set by initTimePicker from Calendar; currentMonth keeps Calendar's zero-based month.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;

    public DateWheelPicker timePicker;

    // 生日选择监听接口
    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    public DateSelectListener dateSelectListener;

    // 校验所选生日不晚于今天
    public final boolean isDateNotInFuture(int year, int month, int day) {
        // Both dates are zero-padded and joined into year-month-day integers, so a plain integer
        // compare orders them by calendar; month 7 and day 4 become "0704" after the year digits.
        // The selected month is padded as given, while Calendar's month gets 1 added first.
        String formattedMonth = (month < 10) ? ("0" + month) : (month + "");
        String formattedDay = (day < 10) ? ("0" + day) : (day + "");
        String selectDataStr = year + formattedMonth + formattedDay;

        String formattedCurrentMonth = (currentMonth + 1 < 10) ? ("0" + (currentMonth + 1)) : ((currentMonth + 1) + "");
        String formattedCurrentDay = (currentDay < 10) ? ("0" + currentDay) : (currentDay + "");
        String currentDateStr = currentYear + formattedCurrentMonth + formattedCurrentDay;
        Log.i(logTag, "selectDataStr==》" + selectDataStr + "    currentDateStr==》" + currentDateStr);
        int selectDate = Integer.parseInt(selectDataStr);
        int nowDate = Integer.parseInt(currentDateStr);
        // A future date shows the message and returns false, which keeps the dialog open on Save.
        if (selectDate > nowDate) {
            ToastUtils2.showSuccessDialog(getString(R.string.S0058));
            return false;
        }
        return true;
    }

    // 初始化生日选择器
    public final void initTimePicker(View view) {
        View timePickerView = view.findViewById(R.id.ll_time_picker);
        timePicker = new DateWheelPicker(timePickerView, TimePickerView.Type.YEAR_MONTH_DAY);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        timePicker.setStartYear(currentYear - 100);
        timePicker.setEndYear(currentYear);

        // The stored month is lowered by 1 before it goes to the picker, the same base as the
        // Calendar.MONTH value passed in the empty-date branch. Parsing throws if a part isn't
        // numeric or there are fewer than three parts.
        if (!StringUtils2.isEmpty(birthDate)) {
            if (birthDate.contains("-")) {
                int year = Integer.parseInt(birthDate.split("-")[0]);
                int month = Integer.parseInt(birthDate.split("-")[1]);
                int day = Integer.parseInt(birthDate.split("-")[2]);
                timePicker.setSelectedDate(year, month - 1, day, false);
            } else {
                timePicker.setSelectedDate(currentYear, currentMonth - 1, currentDay, false);
            }
        } else {
            timePicker.setSelectedDate(currentYear, currentMonth, currentDay, false);
        }
        timePicker.setCyclic(false); // 是否循环滚动
        timePicker.setCenterLabel(false); // 是否中间文字选中
    }

    // 初始化视图
    public final void initViews(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        initTimePicker(view);
    }

    // 设置生日数据回显
    public void setBirthDate(String date) {
        birthDate = date;
    }

    // 设置生日选择监听
    public void setOnDateSelectedListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    // 关闭弹窗
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_save) {
            // The selection is committed before the getters are read, so the values reflect the
            // wheel's final position.
            timePicker.commitSelection();
            birthYear = timePicker.getSelectedYear();
            birthMonth = timePicker.getSelectedMonth();
            birthDay = timePicker.getSelectedDay();
            Log.i(logTag, "wheelTime=" + timePicker + " birthYear=" + birthYear + " birthMonth=" + birthMonth + " birthDay=" + birthDay);
            // With no listener set, nothing happens and the dialog stays open; the date check also
            // runs only when a listener exists.
            if (dateSelectListener != null && isDateNotInFuture(birthYear, birthMonth, birthDay)) {
                dateSelectListener.onDateSelected(birthYear, birthMonth, birthDay);
                dismissDialog();
            }
        }
    }

    // 创建弹窗视图
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the layout is inflated and the dialog shows its
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.popup_birth_selected_layout, container, false);
        initViews(view);
        return view;
    }

    // 设置弹窗样式
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_camera));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.CENTER;
                    // Size comes from the SdkInitUtils screen dimensions; a 1080 by 2400 screen
                    // gives a window of 788 by 1224 pixels.
                    params.width = (int) (SdkInitUtils.screenWidth * 0.73);
                    params.height = (int) (SdkInitUtils.screenHeight * 0.51);
                    window.setAttributes(params);
                }
            }
        }
    }
}
