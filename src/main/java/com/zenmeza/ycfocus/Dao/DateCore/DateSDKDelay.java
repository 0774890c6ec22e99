package com.zenmeza.ycfocus.Dao.DateCore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.zenmeza.ycfocus.Util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Singleton that fills its lists once for the mDayNum days after today; today itself is never
 * included.
 */
public class DateSDKDelay {

    private static final DateSDKDelay ourInstance = new DateSDKDelay();
    private static Context mContext = null;
    private static int mDayNum;//获取未来几天

    List<GetDateBean> holiday01List = new ArrayList<>();
    List<GetDateBean> holiday02List = new ArrayList<>();
    List<GetDateBean> day24List = new ArrayList<>();

    public static DateSDKDelay getInstance(Context context, int dayNum) {
        // dayNum from later calls is ignored once mContext is set, so the span is fixed by the
        // first caller.
        if (mContext == null) {
            mContext = context;
            mDayNum = dayNum;

            SolarTermUtil.init(mContext);
            LunarCalendar.init(mContext);

            //查询结果可能需要耗费一些时间，可以考虑放到线程中去
            ourInstance.getHoliday();
        }
        return ourInstance;
    }

    private DateSDKDelay() {
    }


    /**
     * 查询日期
     */
    private void getHoliday() {

        // A dayNum of zero or less leaves all three lists empty.
        for (int i = 1; i <= mDayNum; i++) {

            // Fixed 86,400,000 ms per day; on a daylight saving change day the computed date can
            // land an hour off midnight, which can matter near midnight.
            long addTime = 24 * 3600 * 1000;

            //获取未来n天的日期
            long tomorrowTime = System.currentTimeMillis() + addTime * i;
            Calendar tomorrowCalendar = Calendar.getInstance();
            tomorrowCalendar.clear();
            tomorrowCalendar.setTime(new Date(tomorrowTime));

            // Month is 0 to 11 from Calendar, hence the +1 below before passing to LunarCalendar.
            int year = tomorrowCalendar.get(Calendar.YEAR);
            //0-11，需 +1
            int month = tomorrowCalendar.get(Calendar.MONTH) + 1;
            //1-31
            int day = tomorrowCalendar.get(Calendar.DAY_OF_MONTH);

            Log.d("LunarCalendar返回000", mDayNum + "=" + year + ":" + month + ":" + day);

            String month0 = String.format("%d年%02d月%02d日", year, month, day);

            //24节气
            String str = LunarCalendar.getSolarTerm(year, month, day);
            long time = TimeUtils.getLongTime(month0);
            if (!TextUtils.isEmpty(str)) {
                Log.d("LunarCalendar返回24节气", month0 + ":" + str);
                day24List.add(new GetDateBean(str, "", month0, time, str.contains("清明"), true, ""));
            }

            //公历节日
            String str1 = LunarCalendar.gregorianFestival(month, day);
            if (!TextUtils.isEmpty(str1)) {
                Log.d("LunarCalendar获取公历节日", month0 + ":" + str1);
                if (str1.contains("元旦") || str1.contains("劳动节") || str1.contains("国庆节")) {
                    holiday01List.add(new GetDateBean(str1, "", month0, time, true, false, ""));
                } else {
                    holiday01List.add(new GetDateBean(str1, "", month0, time, false, false, ""));
                }
            }

            String str2 = LunarCalendar.getSpecialFestival(year, month, day);
            if (!TextUtils.isEmpty(str2)) {
                Log.d("LunarCalendar传统农历节日11", month0 + ":" + str2);

                holiday01List.add(new GetDateBean(str2, "", month0, time, false, false, ""));
            }

            //传统农历节日
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            String str3 = LunarCalendar.getTraditionFestival(lunar.getYear(), lunar.getMonth(), lunar.getDay());
            if (!TextUtils.isEmpty(str3)) {

                // lunarToSolar of that lunar date gives back the loop date, so the stored date stays
                // inside the mDayNum window.
                int[] arr = LunarUtil.lunarToSolar(lunar.getYear(), lunar.getMonth(), lunar.getDay());
                String month00 = String.format("%d年%02d月%02d日", arr[0], arr[1], arr[2]);
                long time00 = TimeUtils.getLongTime(month00);
                Log.d("LunarCalendar传统农历节日23", month0 + ":" + str3 + ":" + time00);
                if (str3.contains("七夕") || str3.contains("重阳")) {
                    holiday02List.add(new GetDateBean(str3, "", month00, time00, false, true, ""));
                } else {

                    holiday02List.add(new GetDateBean(str3, "", month00, time00, true, true, ""));
                }
            }

        }

    }

    public List<GetDateBean> getNewDayList() {
        return holiday01List;
    }

    public List<GetDateBean> getOldeDayList() {
        return holiday02List;
    }

    public List<GetDateBean> getDay24List() {
        return day24List;
    }

}
