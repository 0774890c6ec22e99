/*
 * Base for the app's Robolectric tests. Before each test it sets the debuggable flag, and after
 * each test it puts ADSDK.mIsGDT back to false so a test that flips it does not carry over. The
 * static helpers start activities, find the next started activity, pick MainActivity tabs and
 * rows, drive the latest AlertDialog and store SaveBean rows through SaveBeanSqlUtil. Helpers that
 * click or move the lifecycle drain the looper afterwards, so their effects are visible when they
 * return.
 */
package com.zenmeza.ycfocus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.Activity.MainActivity;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.Dao.DaoFragment_Fest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the app's tests: a debug build, as the app is run from the IDE, unless a test clears it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void debugBuild() {
        // ORed in so the other flags stay; a test that needs a release build clears the bit
        // itself.
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void resetMode() {
        ADSDK.mIsGDT = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible before
        // the looper is drained.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static void resume(ActivityController<?> controller) {
        // Pausing and resuming again reruns the activity's resume-time work, for example after
        // data changed behind it.
        controller.pause().resume();
        idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextName(Activity activity) {
        Intent intent = next(activity);
        // Null when the activity started nothing; each call takes one intent off the shadow's
        // queue.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The tab of the given category on the main screen, with its list built. */
    static DaoFragment_Fest tab(MainActivity main, DaoEnum daoEnum) {
        ViewPager pager = main.findViewById(R.id.id_view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Matches the pager title against daoEnum.getName() and throws AssertionError when no
            // tab has it.
            if (daoEnum.getName().equals(pager.getAdapter().getPageTitle(i))) {
                return (DaoFragment_Fest) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no tab " + daoEnum);
    }

    static ListView list(DaoFragment_Fest tab) {
        return tab.getView().findViewById(R.id.id_listview);
    }

    static View row(ListView listView, int position) {
        // A null convertView makes the adapter build a fresh row view.
        return listView.getAdapter().getView(position, null, listView);
    }

    static AlertDialog dialog() {
        // The most recently shown AlertDialog, or null if none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void chooseItem(int position) {
        shadowOf(dialog()).clickOnItem(position);
        idle();
    }

    static void clickButton(int which) {
        // which is a DialogInterface button constant, such as BUTTON_POSITIVE.
        dialog().getButton(which).performClick();
        idle();
    }

    static SaveBean save(String saveID, DaoEnum daoEnum, String date, int sortNum, boolean isShow) {
        // The saveID doubles as the name, and a null id lets SQLite assign one. time comes from
        // date, which must be in yyyy年MM月dd日 form or getLongTime throws.
        SaveBean bean = new SaveBean(null, saveID, saveID, daoEnum.toString(), "", date,
                com.zenmeza.ycfocus.Util.TimeUtils.getLongTime(date), false, false, "", sortNum, false, isShow, null, false);
        SaveBeanSqlUtil.getInstance().add(bean);
        return bean;
    }
}
