package com.zenmeza.ycfocus.Dao.DateCore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenmeza.ycfocus.Util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Singleton whose three lists are filled once, on the first getInstance call, for every day of the
 * current calendar year.
 */
public class DateSDK {

    private static final DateSDK ourInstance = new DateSDK();
    private static Context mContext = null;

    List<GetDateBean> holiday01List = new ArrayList<>();
    List<GetDateBean> holiday02List = new ArrayList<>();
    List<GetDateBean> day24List = new ArrayList<>();

    public static DateSDK getInstance(Context context) {
        // Only the first call's context is kept and the lists are built once, so later calls
        // return the same lists even after the year changes.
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
        // Year is read once, so all twelve months belong to the year current at the first call.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1; i < 13; i++) {
            Calendar calendar = Calendar.getInstance();
            //clear 我们定义的日期对象定义好，重新计算new
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, i - 1);
            //获取一个月的天数
            int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Read but never used below.
            int day = calendar.get(Calendar.DAY_OF_WEEK);//获得第一天是星期几

            System.out.printf("\t\t\t%d年%d月\n\n", year, i);
            System.out.print("日\t一\t二\t三\t四\t五\t六\n");
            //使用字符串0占位，日期是xx年xx月xx日
            for (int m = 1; m <= maxDate; m++) {
                // Zero-padded text such as 2024年03月05日, the same text passed to
                // TimeUtils.getLongTime.
                String month = String.format("%d年%02d月%02d日", year, i, m);

                String str = LunarCalendar.getSolarTerm(year, i, m);
                long time = TimeUtils.getLongTime(month);
                if (!TextUtils.isEmpty(str)) {
                    Log.d("LunarCalendar返回24节气", month + ":" + str);
                    day24List.add(new GetDateBean(str, "", month, time, str.contains("清明"), true, ""));
                }

                String str1 = LunarCalendar.gregorianFestival(i, m);
                if (!TextUtils.isEmpty(str1)) {
                    Log.d("LunarCalendar获取公历节日", month + ":" + str1);
                    if (str1.contains("元旦") || str1.contains("劳动节") || str1.contains("国庆节")) {
                        holiday01List.add(new GetDateBean(str1, "", month, time, true, false, ""));
                    } else {
                        holiday01List.add(new GetDateBean(str1, "", month, time, false, false, ""));
                    }
                }
                String str2 = LunarCalendar.getSpecialFestival(year, i, m);
                if (!TextUtils.isEmpty(str2)) {

                    holiday01List.add(new GetDateBean(str2, "", month, time, false, false, ""));
                }

                //传统农历节日
                String str3 = LunarCalendar.getTraditionFestival(year, i, m);
                if (!TextUtils.isEmpty(str3)) {
                    // Traditional festivals are stored under the date returned by lunarToSolar,
                    // not the loop date, so month0 and time0 may differ from month and time.
                    int[] arr = LunarUtil.lunarToSolar(year, i, m);
                    String month0 = String.format("%d年%02d月%02d日", arr[0], arr[1], arr[2]);
                    long time0 = TimeUtils.getLongTime(month0);
                    Log.d("LunarCalendar传统农历节日23", month + ":" + str3 + ":" + time0);
                    // 七夕 and 重阳 get false in the fifth argument, every other traditional festival
                    // gets true.
                    if (str3.contains("七夕") || str3.contains("重阳")) {
                        holiday02List.add(new GetDateBean(str3, "", month0, time0, false, true, ""));
                    } else {

                        holiday02List.add(new GetDateBean(str3, "", month0, time0, true, true, ""));
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, so callers that modify it change what every later caller sees.
     */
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
