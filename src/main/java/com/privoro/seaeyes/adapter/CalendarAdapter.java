/*
 * Renders the days of the sign-in history. For each day it picks a date label, a points label and
 * an icon by comparing the item's date with today's date in the device time zone. Days later than
 * today show their reward points. Today shows a "today" label with either the signed icon or the
 * points. Earlier days show a signed, blocked or make-up icon, based on whether they are signed,
 * whether their month equals the device month, and whether makeUpFlag is non-zero. setDisplayCount
 * lets the caller cap the number of rows.
 */
package com.privoro.seaeyes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.CalendarBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.DateHelper;
import app.util.StringUtils2;

/**
 * @description 签到历史列表适配器
 */
public class CalendarAdapter extends BaseQuickAdapter<CalendarBean.DataBean.SignListBean, BaseViewHolder> {
    public String tag = "CalendarAdapter";
    //补签标志
    public int makeUpFlag;
    //要显示多少条数据
    public int displayCount;

    public CalendarAdapter(List<CalendarBean.DataBean.SignListBean> listBeans) {
        super(R.layout.item_rv_calendar, listBeans);
    }

    public int getMakeUpFlag() {
        return makeUpFlag;
    }

    public void setMakeUpFlag(int makeUpFlag) {
        this.makeUpFlag = makeUpFlag;
    }

    /**
     * Setting the count refreshes the whole list. A value of 0 goes back to showing every item.
     */
    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A non-zero displayCount caps the data size. For example, 30 items with displayCount
        // 7 report 7 rows.
        return displayCount == 0 ? getData().size() : Math.min(displayCount, getData().size());
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CalendarBean.DataBean.SignListBean item) {
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_date = holder.getView(R.id.tv_date);
        int score = item.getSignScore();
        String dateCn = item.getSignDate();
        // A day counts as signed only when isSign is exactly "Y".
        boolean isSigned = !StringUtils2.isEmpty(item.getIsSign()) && item.getIsSign().equals("Y");
        // signDate is read as yyyy-MM-dd. The second dash-separated field is the month, and
        // parseInt drops any leading zero. Only the month number is compared later; the year is
        // not.
        String month = dateCn.split("-")[1];
        int monthCn = Integer.parseInt(month);
        ImageView iv_sign_in = holder.getView(R.id.iv_sign_in);
        String deviceDate = DateHelper.getDateString(DateHelper.getDeviceTimeZoneId());
        String deviceMonth = deviceDate.split("-")[1];
        int deviceMonthCn = Integer.parseInt(deviceMonth); //设备时间月份
        tv_date.setText(DateHelper.formatDate(DateHelper.parseDate(dateCn, "yyyy-MM-dd"), "MM-dd"));
        // The icon defaults to the sign-in icon. Each branch below may override it, and it is
        // applied once at the end.
        int res = R.mipmap.icon_sign_in;
        // A positive compareDates result takes this branch: the date is not highlighted and the
        // +score label is shown with the default icon.
        if (DateHelper.compareDates(dateCn, deviceDate, "yyyy-MM-dd") > 0) {
            tv_date.setSelected(false);
            tv_score.setText("+" + score);
            tv_score.setVisibility(View.VISIBLE);
        } else if (DateHelper.compareDates(dateCn, deviceDate, "yyyy-MM-dd") == 0) {
            tv_date.setSelected(true);
            tv_date.setText(getContext().getResources().getString(R.string.label_today));
            if (!StringUtils2.isEmpty(item.getIsSign()) && item.getIsSign().equals("Y")) {
                tv_score.setVisibility(View.GONE);
                res = R.mipmap.icon_signed_in;
            } else {
                tv_score.setText("+" + score);
                tv_score.setVisibility(View.VISIBLE);
            }
        } else {
            // Remaining case: the date is highlighted when the score is positive, and the points
            // label is cleared. An unsigned day outside the device month keeps the blocked icon.
            // An unsigned day inside the device month gets the make-up icon and a one-character
            // label only when makeUpFlag is non-zero.
            tv_date.setSelected(score > 0);
            tv_score.setText("");
            tv_score.setVisibility(View.GONE);
            res = R.mipmap.icon_can_not_fill_check;
            if (monthCn != deviceMonthCn) {
                if (isSigned) {
                    res = R.mipmap.icon_signed_in;
                } else {
                    res = R.mipmap.icon_can_not_fill_check;
                }
            } else {
                if (!isSigned) {
                    if (makeUpFlag != 0) {
                        res = R.mipmap.icon_sign_bu;
                        tv_score.setText("\u8865");
                        tv_score.setVisibility(View.VISIBLE);
                    }
                } else {
                    res = R.mipmap.icon_signed_in;
                }
            }
        }
        iv_sign_in.setImageResource(res);
    }
}
