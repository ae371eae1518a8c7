/*
 * Helpers for the conversation list: date checks and timestamp formatting for display, plus
 * converters that index friend, team and user lists by account or id for lookup. The date parser
 * is kept per thread in DateLocal and is reached only through getDateFormat, so IsYesterday and
 * any other caller share one instance per thread.
 */
package com.netease.yunxin.kit.conversationkit.ui.common;

import android.content.Context;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataUtils {
    /**
     * Holds one SimpleDateFormat per thread, because that class keeps mutable state and cannot be
     * shared across threads; getDateFormat fills it lazily.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * Parses day as yyyy-MM-dd, throwing ParseException if it does not match, and returns true
     * only when the day after it is today: same month, same year and the same day of year; e.g.
     * 9 March when today is 10 March, or 31 January when today is 1 February.
     */
    public static boolean IsYesterday(String day) throws ParseException {

        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(getDateFormat().parse(day));
        // Moved on to the day after, which must be today, so a month or year boundary between
        // them does not matter.
        yesterday.add(Calendar.DAY_OF_YEAR, 1);

        // When the months or years differ, the interval is the parsed year's length, 365 or 366,
        // which can never equal 0, so such dates always give false.
        int day_interval = yesterday.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && yesterday.get(Calendar.YEAR) == today.get(Calendar.YEAR) ?
                yesterday.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
                : yesterday.getActualMaximum(Calendar.DAY_OF_YEAR);
        return (day_interval == 0) ? true : false;

    }

    public static String formatMillisecond(Context context, long timeMillis) {
        // nowMillis is the current time; timeMillis is the value being formatted.
        long nowMillis = System.currentTimeMillis();
        // 当前时间
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(nowMillis);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int todayYear = today.get(Calendar.YEAR);

        // 消息时间
        Calendar message = Calendar.getInstance();
        message.setTimeInMillis(timeMillis);
        int messageDay = message.get(Calendar.DAY_OF_MONTH);
        int messageYear = message.get(Calendar.YEAR);
        String timeStr;
        Date messageDate = new Date(timeMillis);
        // Any mismatch in day, month or year means a different calendar day, so the full pattern
        // from resources is used; a time on the same day shows only HH:mm.
        if (messageDay != todayDay
                || message.get(Calendar.MONTH) != today.get(Calendar.MONTH)
                || messageYear != todayYear) {
            timeStr = new SimpleDateFormat(context.getString(R.string.time_format_y_m_d_h_m)).format(messageDate);
        } else {
            timeStr = new SimpleDateFormat("HH:mm").format(messageDate);
        }

        return timeStr;
    }

    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    public static Map<String, FriendInfo> getFriendInfoMap(List<FriendInfo> friendInfos) {

        // All three map helpers return null, not an empty map, for a null or empty list, and on a
        // duplicate key the later element wins.
        if (friendInfos == null || friendInfos.size() < 1) {
            return null;
        }
        Map<String, FriendInfo> friendInfoMap = new HashMap<>();
        for (int i = 0; i < friendInfos.size(); i++) {
            friendInfoMap.put(friendInfos.get(i).getAccount(), friendInfos.get(i));
        }
        return friendInfoMap;

    }

    public static Map<String, Team> getTeamInfoMap(List<Team> teams) {

        if (teams == null || teams.size() < 1) {
            return null;
        }
        Map<String, Team> TeamInfoMap = new HashMap<>();
        for (int i = 0; i < teams.size(); i++) {
            TeamInfoMap.put(teams.get(i).getId(), teams.get(i));
        }
        return TeamInfoMap;

    }

    public static Map<String, UserInfo> getUserInfoMap(List<UserInfo> userInfos) {

        if (userInfos == null || userInfos.size() < 1) {
            return null;
        }
        Map<String, UserInfo> userInfoMap = new HashMap<>();
        for (int i = 0; i < userInfos.size(); i++) {
            userInfoMap.put(userInfos.get(i).getAccount(), userInfos.get(i));
        }
        return userInfoMap;

    }

}
