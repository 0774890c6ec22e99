/*
 * Date helpers for the "yyyy年MM月dd日" text form and epoch milliseconds in the device's default time
 * zone; getLongTime and delayTime together turn a stored date into days remaining.
 */
package com.zenmeza.ycfocus.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 日期工具，日期文字格式为 yyyy年MM月dd日
 */
public class TimeUtils {

    private static final String DATE_FORMAT = "yyyy年MM月dd日";
    private static final long DAY = 24 * 3600 * 1000L;
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 今天，如 2024年03月05日
     */
    public static String getCurrentYear() {
        // A new formatter on each call, since SimpleDateFormat instances are not safe to share
        // across threads.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    public static String createID() {
        // A random UUID as 32 hex characters without dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 日期文字对应那一天 0 点的毫秒数
     */
    public static long getLongTime(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 从现在到 time 的整天数，向下取整：明天 0 点为 0，今天 0 点为 -1
     */
    public static long delayTime(long time) {
        // floorDiv rounds toward minus infinity, so 36 hours ahead gives 1 and 1 hour past gives
        // -1.
        return Math.floorDiv(time - System.currentTimeMillis(), DAY);
    }
}
