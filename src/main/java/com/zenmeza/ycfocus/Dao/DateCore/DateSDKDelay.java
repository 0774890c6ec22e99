/*
 * Checks each of the next mDayNum days, starting tomorrow, and files the holidays LunarCalendar
 * reports for them into three lists: solar terms, gregorian plus special festivals, and
 * traditional lunar festivals. Traditional festivals are looked up after converting each date to
 * its lunar year, month and day. Only the first getInstance call stores the context and day count,
 * initialises the calendar helpers and runs the scan; later calls get the same instance.
 */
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

public class DateSDKDelay {

    private static final DateSDKDelay ourInstance = new DateSDKDelay();
    private static Context mContext = null;
    /**
     * Set only by the first getInstance call, like mContext; a zero or negative count skips the
     * loop and leaves every list empty.
     */
    private static int mDayNum;//获取未来几天

    List<GetDateBean> newDayList = new ArrayList<>();
    List<GetDateBean> oldDayList = new ArrayList<>();
    List<GetDateBean> day24List = new ArrayList<>();

    public static DateSDKDelay getInstance(Context context, int dayNum) {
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

        // Starts at 1, so today is excluded; with mDayNum 3 the loop checks tomorrow, the day
        // after and the third day ahead.
        for (int i = 1; i <= mDayNum; i++) {

            // 24 * 3600 * 1000 = 86,400,000 fits in int before widening to long, and day i adds i
            // times that to the current time.
            long addTime = 24 * 3600 * 1000;

            //获取未来n天的日期
            long tomorrowTime = System.currentTimeMillis() + addTime * i;
            Calendar tomorrowCalendar = Calendar.getInstance();
            tomorrowCalendar.clear();
            tomorrowCalendar.setTime(new Date(tomorrowTime));

            int year = tomorrowCalendar.get(Calendar.YEAR);
            //0-11，需 +1
            int month = tomorrowCalendar.get(Calendar.MONTH) + 1;
            //1-31
            int day = tomorrowCalendar.get(Calendar.DAY_OF_MONTH);

            Log.d("LunarCalendar返回000", mDayNum + "=" + year + ":" + month + ":" + day);

            // Same zero-padded form as the whole-year scan, e.g. 2024年03月05日, which getLongTime
            // parses into the entry time.
            String date = String.format("%d年%02d月%02d日", year, month, day);

            //24节气
            String solarTerm = LunarCalendar.getSolarTerm(year, month, day);
            long time = TimeUtils.getLongTime(date);
            if (!TextUtils.isEmpty(solarTerm)) {
                Log.d("LunarCalendar返回24节气", date + ":" + solarTerm);
                // The fifth argument is true only when the term contains the one listed name; the
                // sixth is true for every solar term.
                day24List.add(new GetDateBean(solarTerm, "", date, time, solarTerm.contains("清明"), true, ""));
            }

            //公历节日
            String festival = LunarCalendar.gregorianFestival(month, day);
            if (!TextUtils.isEmpty(festival)) {
                Log.d("LunarCalendar获取公历节日", date + ":" + festival);
                // Only the three listed names get true as the fifth argument; gregorian and
                // special entries all get false as the sixth.
                if (festival.contains("元旦") || festival.contains("劳动节") || festival.contains("国庆节")) {
                    newDayList.add(new GetDateBean(festival, "", date, time, true, false, ""));
                } else {
                    newDayList.add(new GetDateBean(festival, "", date, time, false, false, ""));
                }
            }

            String specialFestival = LunarCalendar.getSpecialFestival(year, month, day);
            if (!TextUtils.isEmpty(specialFestival)) {
                Log.d("LunarCalendar传统农历节日11", date + ":" + specialFestival);

                newDayList.add(new GetDateBean(specialFestival, "", date, time, false, false, ""));
            }

            //传统农历节日
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            String traditionFestival = LunarCalendar.getTraditionFestival(lunar.getYear(), lunar.getMonth(), lunar.getDay());
            if (!TextUtils.isEmpty(traditionFestival)) {

                // lunarToSolar of that lunar date gives back the loop date, so the stored date stays
                // inside the mDayNum window.
                int[] arr = LunarUtil.lunarToSolar(lunar.getYear(), lunar.getMonth(), lunar.getDay());
                String solarDate = String.format("%d年%02d月%02d日", arr[0], arr[1], arr[2]);
                long solarTime = TimeUtils.getLongTime(solarDate);
                Log.d("LunarCalendar传统农历节日23", date + ":" + traditionFestival + ":" + solarTime);
                // The two listed names get false as the fifth argument and every other traditional
                // festival gets true; the sixth is always true.
                if (traditionFestival.contains("七夕") || traditionFestival.contains("重阳")) {
                    oldDayList.add(new GetDateBean(traditionFestival, "", solarDate, solarTime, false, true, ""));
                } else {

                    oldDayList.add(new GetDateBean(traditionFestival, "", solarDate, solarTime, true, true, ""));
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
