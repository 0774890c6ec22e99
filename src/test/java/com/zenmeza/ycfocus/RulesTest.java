/*
 * Calls the rules behind the screens directly: SaveBeanSqlUtil queries, TimeUtils date text and
 * day counts, LunarCalendar and LunarUtil festival lookups, the festival lists built by DateSDK
 * and DateSDKDelay, MyApp's notice rebuild and RandomUtil's range. Most checks use fixed dates so
 * they don't depend on today. The ones that use the current year build their expectations from the
 * same utilities. One test moves Robolectric's clock and instruments the DateCore package so
 * DateSDKDelay sees that clock.
 */
package com.zenmeza.ycfocus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Bean.SQL.ToDoDetailBean;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.Dao.DateCore.DateSDK;
import com.zenmeza.ycfocus.Dao.DateCore.DateSDKDelay;
import com.zenmeza.ycfocus.Dao.DateCore.GetDateBean;
import com.zenmeza.ycfocus.Dao.DateCore.LunarCalendar;
import com.zenmeza.ycfocus.Dao.DateCore.LunarUtil;
import com.zenmeza.ycfocus.Util.RandomUtil;
import com.zenmeza.ycfocus.Util.TimeUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules the screens rest on: storage, dates, festivals, notices, the ad draw; and DateSDK. */
public class RulesTest extends AppTestCase {

    /**
     * Despite its name, this collects saveIDs, because the tests pass that string as save()'s
     * first argument and look it up with searchByID.
     */
    private static List<String> names(List<SaveBean> beans) {
        List<String> names = new ArrayList<>();
        for (SaveBean bean : beans) {
            names.add(bean.getSaveID());
        }
        return names;
    }

    @Test
    public void storeReplacesBySaveIdFiltersByTypeAndShownAndKeepsSortOrder() {
        save("b", DaoEnum.MY, "2030年01月02日", 2, true);
        save("a", DaoEnum.MY, "2030年01月01日", 1, true);
        save("hidden", DaoEnum.MY, "2030年01月03日", 0, false);
        // Four rows: two shown MY records, one hidden MY record and one Learn record; the int is
        // the sort value.
        save("exam", DaoEnum.Learn, "2030年01月04日", 3, true);
        List<ToDoDetailBean> todo = Arrays.asList(new ToDoDetailBean("买菜", "2030-01-01 08:00", "", true));
        // Adding a bean with saveID "b" again replaces that row, since the lists below still have
        // four entries and "b" now sorts with value 4.
        SaveBeanSqlUtil.getInstance().add(new SaveBean(null, "b", "改名", DaoEnum.MY.toString(), "", "2030年01月05日",
                TimeUtils.getLongTime("2030年01月05日"), false, false, "", 4, true, true, todo, false));

        // searchAll orders by the sort value across types: hidden 0, a 1, exam 3, b 4.
        assertEquals(Arrays.asList("hidden", "a", "exam", "b"), names(SaveBeanSqlUtil.getInstance().searchAll()));
        assertEquals(Arrays.asList("a", "b"), names(SaveBeanSqlUtil.getInstance().searchAllByType(DaoEnum.MY, true)));
        assertEquals(Arrays.asList("hidden"), names(SaveBeanSqlUtil.getInstance().searchAllByType(DaoEnum.MY, false)));
        // The type filter combines with the shown flag, while searchAllByTypeAll ignores the flag.
        assertEquals(Arrays.asList("hidden", "a", "b"), names(SaveBeanSqlUtil.getInstance().searchAllByTypeAll(DaoEnum.MY)));
        SaveBean edited = SaveBeanSqlUtil.getInstance().searchByID("b");
        assertEquals("改名", edited.getName());
        assertEquals("2030年01月05日", edited.getDate());
        assertTrue(edited.getIsNotic());
        assertEquals("买菜", edited.getTodoList().get(0).getName());
        // The replacement keeps its new name, date, notice flag and to-do list, done state
        // included.
        assertTrue(edited.getTodoList().get(0).isHasDone());

        SaveBeanSqlUtil.getInstance().delByID("a");
        assertNull(SaveBeanSqlUtil.getInstance().searchByID("a"));
        // Deleting removes only that saveID, and the others keep their order.
        assertEquals(Arrays.asList("hidden", "exam", "b"), names(SaveBeanSqlUtil.getInstance().searchAll()));
    }

    @Test
    public void dateTextTurnsIntoDayStartWeekdayAndWholeDaysLeft() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the time is local midnight on 5 March 2024, which
        // getLongTime must match exactly.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5);
        assertEquals(calendar.getTimeInMillis(), TimeUtils.getLongTime("2024年03月05日"));
        assertEquals("星期二", TimeUtils.getWeekDay(calendar.getTimeInMillis()));
        assertEquals("星期日", TimeUtils.getWeekDay(TimeUtils.getLongTime("2024年03月10日")));

        long today = TimeUtils.getLongTime(TimeUtils.getCurrentYear());
        long day = 24 * 3600 * 1000L;
        assertTrue(System.currentTimeMillis() - today < day);
        // With now somewhere inside today, the four results fit floor((time - now) / one day):
        // today gives -1, tomorrow's start 0, thirty days ahead 29, and yesterday -2.
        assertEquals(-1, TimeUtils.delayTime(today));
        assertEquals(0, TimeUtils.delayTime(today + day));
        assertEquals(29, TimeUtils.delayTime(today + 30 * day));
        assertEquals(-2, TimeUtils.delayTime(today - day));
    }

    @Test
    public void festivalRulesFollowTheSolarAndLunarCalendars() {
        assertEquals("清明", LunarCalendar.getSolarTerm(2026, 4, 5));
        // A day that is not a solar term gives an empty string, while a non-festival Gregorian day
        // gives null.
        assertEquals("", LunarCalendar.getSolarTerm(2026, 4, 6));
        assertTrue(LunarCalendar.gregorianFestival(1, 1).contains("元旦"));
        assertNull(LunarCalendar.gregorianFestival(1, 2));
        // Mother's Day is the second Sunday of May; in 2026 May 1 is a Friday, so it falls on the
        // 10th and not on the 3rd.
        assertEquals("母亲节", LunarCalendar.getSpecialFestival(2026, 5, 10));
        assertEquals("", LunarCalendar.getSpecialFestival(2026, 5, 3));
        assertEquals("", LunarCalendar.getSpecialFestival(2026, 10, 1));

        assertEquals("春节", LunarCalendar.getTraditionFestival(2027, 1, 1));
        // Lunar 1/1 of 2027 is the Spring Festival, on solar 6 February 2027.
        assertArrayEquals(new int[]{2027, 2, 6}, LunarUtil.lunarToSolar(2027, 1, 1));
        assertEquals("除夕", LunarCalendar.getTraditionFestival(2026, 12, 29));
        assertEquals("", LunarCalendar.getTraditionFestival(2026, 12, 28));
        // The eve matches lunar day 29 in 2026 and day 30 in 2023, never the day before, so it
        // follows each twelfth month's length.
        assertEquals("除夕", LunarCalendar.getTraditionFestival(2023, 12, 30));
        assertEquals("", LunarCalendar.getTraditionFestival(2023, 12, 29));
        assertEquals("", LunarCalendar.getTraditionFestival(2026, 2, 30));
        // Days that are not festivals, or are out of range like day 31, give an empty string.
        assertEquals("", LunarCalendar.getTraditionFestival(2026, 1, 31));
    }

    @Test
    public void thisYearsListsHoldEveryTermAndMovedLunarFestivals() {
        DateSDK sdk = DateSDK.getInstance(app());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Set<String> terms = new HashSet<>();
        for (GetDateBean term : sdk.getDay24List()) {
            terms.add(term.getName());
            // Every term is dated in the current year and appears once by name.
            assertTrue(term.getDate().startsWith(year + "年"));
        }
        assertEquals(24, terms.size());
        assertTrue(terms.contains("清明"));

        boolean newYear = false;
        for (GetDateBean festival : sdk.getNewDayList()) {
            // The flag is folded with |= so one matching entry anywhere in the list is enough.
            newYear |= festival.getDate().equals(year + "年01月01日") && festival.getName().contains("元旦");
        }
        assertTrue(newYear);
        // The Spring Festival's solar date for this year comes from lunarToSolar and is formatted
        // like the stored date text; its time must equal getLongTime of that text.
        int[] spring = LunarUtil.lunarToSolar(year, 1, 1);
        String springDate = String.format("%d年%02d月%02d日", spring[0], spring[1], spring[2]);
        boolean springFestival = false;
        for (GetDateBean festival : sdk.getOldDayList()) {
            springFestival |= festival.getName().equals("春节") && festival.getDate().equals(springDate)
                    && festival.getTime() == TimeUtils.getLongTime(springDate);
        }
        assertTrue(springFestival);
    }

    /** DateSDKDelay reads the clock of its own package, so that package runs on Robolectric's clock here. */
    @Test
    @Config(instrumentedPackages = "com.zenmeza.ycfocus.Dao.DateCore")
    public void upcomingLunarFestivalsAreThoseOnTheNextDays() {
        // Sets now to noon on 10 January 2027, so the 365-day window runs to 10 January 2028: the
        // list starts with Laba on 15 January 2027, ends with the next Laba on 4 January 2028, and
        // is in date order.
        SystemClock.setCurrentTimeMillis(TimeUtils.getLongTime("2027年01月10日") + 12 * 3600 * 1000L);
        List<String> festivals = new ArrayList<>();
        for (GetDateBean festival : DateSDKDelay.getInstance(app(), 365).getOldDayList()) {
            festivals.add(festival.getName() + festival.getDate());
        }
        assertEquals(Arrays.asList("腊八节2027年01月15日", "除夕2027年02月05日", "春节2027年02月06日", "元宵节2027年02月20日",
                "龙头节2027年03月09日", "端午节2027年06月09日", "七夕节2027年08月08日", "中秋节2027年09月15日",
                "重阳节2027年10月08日", "腊八节2028年01月04日"), festivals);
    }

    @Test
    public void noticesAreRebuiltForFlaggedRecordsOnly() {
        SaveBean on = save("开学", DaoEnum.MY, "2030年09月01日", 0, true);
        save("放假", DaoEnum.MY, "2030年07月01日", 1, true);
        on.setIsNotic(true);
        // Adding with the same saveID replaces the row, so only the first record is flagged for a
        // notice.
        SaveBeanSqlUtil.getInstance().add(on);
        MyApp.getInstance().updateNoticList();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The rebuild posts one notification for the flagged record, and "android.title" is
        // Notification.EXTRA_TITLE.
        assertEquals("开学", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));

        on.setIsNotic(false);
        SaveBeanSqlUtil.getInstance().add(on);
        MyApp.getInstance().updateNoticList();
        // After the flag is cleared, the rebuild leaves no notification posted.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void adDrawCoversBothEnds() {
        Set<Integer> seen = new HashSet<>();
        // If the draws are uniform, the chance that 300 draws miss one of the three values is
        // about 3 times (2/3)^300, so both ends of the inclusive range 1 to 3 must appear.
        for (int i = 0; i < 300; i++) {
            int num = RandomUtil.getRandomNum(1, 3);
            assertTrue(num >= 1 && num <= 3);
            seen.add(num);
        }
        assertEquals(3, seen.size());
    }
}
