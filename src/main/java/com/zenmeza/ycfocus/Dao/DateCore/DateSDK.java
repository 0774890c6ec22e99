/*
 * Scans every day of the current year once and sorts the dates that LunarCalendar names into three
 * lists: solar terms, gregorian plus special festivals, and traditional lunar festivals. Only the
 * first getInstance call stores the context, initialises SolarTermUtil and LunarCalendar, and runs
 * the scan. Later calls return the same filled instance, whose getters hand out the live lists.
 */
package com.zenmeza.ycfocus.Dao.DateCore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenmeza.ycfocus.Util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSDK {

    private static final DateSDK ourInstance = new DateSDK();
    /**
     * Acts as the setup flag: only a call that finds it null runs the setup, so any context passed
     * by a later call is ignored.
     */
    private static Context mContext = null;

    List<GetDateBean> newDayList = new ArrayList<>();
    List<GetDateBean> oldDayList = new ArrayList<>();
    List<GetDateBean> day24List = new ArrayList<>();

    public static DateSDK getInstance(Context context) {
        if (mContext == null) {
            mContext = context;

            SolarTermUtil.init(mContext);
            LunarCalendar.init(mContext);

            //查询结果可能需要耗费一些时间，可以考虑放到线程中去
            ourInstance.getHoliday();
        }
        return ourInstance;
    }

    private DateSDK() {
    }


    /**
     * 查询日期
     */
    private void getHoliday() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1; i < 13; i++) {
            Calendar calendar = Calendar.getInstance();
            //clear 我们定义的日期对象定义好，重新计算new
            calendar.clear();
            // After clear() the day defaults to 1, so getActualMaximum gives the length of this
            // month, e.g. 29 for February 2024.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, i - 1);
            //获取一个月的天数
            int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            System.out.printf("\t\t\t%d年%d月\n\n", year, i);
            System.out.print("日\t一\t二\t三\t四\t五\t六\n");
            //使用字符串0占位，日期是xx年xx月xx日
            for (int m = 1; m <= maxDate; m++) {
                // Zero-padded text, e.g. year 2024, month 3, day 5 gives 2024年03月05日; getLongTime
                // parses this same text into the entry time.
                String date = String.format("%d年%02d月%02d日", year, i, m);

                String solarTerm = LunarCalendar.getSolarTerm(year, i, m);
                long time = TimeUtils.getLongTime(date);
                if (!TextUtils.isEmpty(solarTerm)) {
                    Log.d("LunarCalendar返回24节气", date + ":" + solarTerm);
                    // The fifth argument is true only when the term contains the one listed name;
                    // the sixth is true for every solar term.
                    day24List.add(new GetDateBean(solarTerm, "", date, time, solarTerm.contains("清明"), true, ""));
                }

                String festival = LunarCalendar.gregorianFestival(i, m);
                if (!TextUtils.isEmpty(festival)) {
                    Log.d("LunarCalendar获取公历节日", date + ":" + festival);
                    // Only the three listed names get true as the fifth argument; every gregorian
                    // and special festival gets false as the sixth.
                    if (festival.contains("元旦") || festival.contains("劳动节") || festival.contains("国庆节")) {
                        newDayList.add(new GetDateBean(festival, "", date, time, true, false, ""));
                    } else {
                        newDayList.add(new GetDateBean(festival, "", date, time, false, false, ""));
                    }
                }
                String specialFestival = LunarCalendar.getSpecialFestival(year, i, m);
                if (!TextUtils.isEmpty(specialFestival)) {

                    newDayList.add(new GetDateBean(specialFestival, "", date, time, false, false, ""));
                }

                //传统农历节日
                String traditionFestival = LunarCalendar.getTraditionFestival(year, i, m);
                if (!TextUtils.isEmpty(traditionFestival)) {
                    // Traditional festivals are stored under the date returned by lunarToSolar,
                    // not the loop date, so solarDate and solarTime may differ from date and time.
                    int[] arr = LunarUtil.lunarToSolar(year, i, m);
                    String solarDate = String.format("%d年%02d月%02d日", arr[0], arr[1], arr[2]);
                    long solarTime = TimeUtils.getLongTime(solarDate);
                    Log.d("LunarCalendar传统农历节日23", date + ":" + traditionFestival + ":" + solarTime);
                    // The two listed names get false as the fifth argument and every other
                    // traditional festival gets true; the sixth is true for all of them.
                    if (traditionFestival.contains("七夕") || traditionFestival.contains("重阳")) {
                        oldDayList.add(new GetDateBean(traditionFestival, "", solarDate, solarTime, false, true, ""));
                    } else {

                        oldDayList.add(new GetDateBean(traditionFestival, "", solarDate, solarTime, true, true, ""));
                    }
                }
            }
        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<GetDateBean> getNewDayList() {
        return newDayList;
    }

    public List<GetDateBean> getOldDayList() {
        return oldDayList;
    }

    public List<GetDateBean> getDay24List() {
        return day24List;
    }

}
