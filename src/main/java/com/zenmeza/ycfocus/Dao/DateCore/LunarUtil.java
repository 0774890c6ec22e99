/*
 * Converts a lunar year, month and day to the Gregorian date through the lunar library and returns
 * it as a three-element array.
 */
package com.zenmeza.ycfocus.Dao.DateCore;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * 农历与公历的换算
 */
public class LunarUtil {

    /**
     * 农历日期对应的公历日期 {年, 月, 日}
     */
    public static int[] lunarToSolar(int year, int month, int day) {
        Solar solar = Lunar.fromYmd(year, month, day).getSolar();
        return new int[]{solar.getYear(), solar.getMonth(), solar.getDay()};
    }
}
