/*
 * Static festival and solar-term lookups for one date, each handed to the com.nlf.calendar
 * library, with no state kept in this class.
 */
package com.zenmeza.ycfocus.Dao.DateCore;

import android.content.Context;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.util.List;

/**
 * 节日与节气查询，由 cn.6tail:lunar 计算
 */
public class LunarCalendar {

    /**
     * 历法表随库加载，无需 Context
     */
    public static void init(Context context) {
    }

    /**
     * 公历日期当天的节气，没有则为 ""
     */
    public static String getSolarTerm(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }

    /**
     * 固定日期的公历节日，如 1月1日 元旦
     */
    public static String gregorianFestival(int month, int day) {
        // Keys are month-day with no zero padding, so January 1 looks up "1-1"; a day with no
        // entry gives null, not "".
        return SolarUtil.FESTIVAL.get(month + "-" + day);
    }

    /**
     * 按第几个星期几计算的公历节日，如 5月第2个星期日 母亲节
     */
    public static String getSpecialFestival(int year, int month, int day) {
        List<String> festivals = Solar.fromYmd(year, month, day).getFestivals();
        // Removing the fixed-date festival leaves the weekday-based ones; if the day has none,
        // nothing is removed.
        festivals.remove(gregorianFestival(month, day));
        return festivals.isEmpty() ? "" : festivals.get(0);
    }

    /**
     * 农历 year年month月day日 的传统节日，超出该农历月天数时为 ""
     */
    public static String getTraditionFestival(int year, int month, int day) {
        // Checked first, so a day past the month's length, such as 30 in a 29-day month, returns
        // "" without asking the library for that date.
        if (day > LunarMonth.fromYm(year, month).getDayCount()) {
            return "";
        }
        List<String> festivals = Lunar.fromYmd(year, month, day).getFestivals();
        return festivals.isEmpty() ? "" : festivals.get(0);
    }
}
