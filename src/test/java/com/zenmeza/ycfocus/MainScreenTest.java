/*
 * Checks how MainActivity's ViewPager tracks the DaoEnum categories and the stored records behind
 * them. Page count and titles are compared with DaoEnum order and with the per-category show flags
 * DataUtil keeps, and the solar-term tab is compared with SaveBeanSqlUtil rows. Two tests pass
 * through another page, the category chooser or the base settings page, and then resume
 * MainActivity so it rebuilds from what that page saved. The last test clears the debuggable flag
 * before building the screen, to reach the release path.
 */
package com.zenmeza.ycfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenmeza.ycfocus.Activity.ChoseShowSettingActivity;
import com.zenmeza.ycfocus.Activity.MainActivity;
import com.zenmeza.ycfocus.Activity.ycfocusproBaseSetActivity001;
import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.Dao.DaoFragment_Fest;
import com.zenmeza.ycfocus.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tabs, the shown categories, the debug base settings and the release signature check. */
public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsFollowCategoriesAndFestivalsMergeByName() {
        ActivityController<MainActivity> controller = main();
        ViewPager pager = controller.get().findViewById(R.id.id_view_pager);
        // One page per enum value, in declaration order, each titled by getName().
        assertEquals(DaoEnum.values().length, pager.getAdapter().getCount());
        for (int i = 0; i < DaoEnum.values().length; i++) {
            assertEquals(DaoEnum.values()[i].getName(), pager.getAdapter().getPageTitle(i));
        }
        List<SaveBean> terms = SaveBeanSqlUtil.getInstance().searchAllByTypeAll(DaoEnum.Day24);
        Set<String> names = new HashSet<>();
        for (SaveBean term : terms) {
            names.add(term.getName());
        }
        assertEquals(24, terms.size());
        // Twenty-four rows with twenty-four distinct names shows startup stored no solar term
        // twice.
        assertEquals(24, names.size());
        assertEquals(24, list(tab(controller.get(), DaoEnum.Day24)).getAdapter().getCount());

        resume(controller);
        // Resuming runs the screen's refresh again; the count staying at 24 shows that refresh
        // adds no duplicate rows.
        assertEquals(24, SaveBeanSqlUtil.getInstance().searchAllByTypeAll(DaoEnum.Day24).size());
    }

    @Test
    public void tabsAreRebuiltWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = main();
        // Recreate destroys and rebuilds the activity, so the fragments checked below are the ones
        // the FragmentManager restored.
        controller.recreate();
        idle();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DaoFragment_Fest) {
                View page = fragment.getView();
                // The empty view and the list never share a visibility, so each restored festival
                // fragment still picked one of them.
                assertNotEquals(page.findViewById(R.id.id_empty).getVisibility(), page.findViewById(R.id.id_listview).getVisibility());
            }
        }
    }

    @Test
    public void hidingEveryCategoryLeavesTheCountdownTab() {
        for (DaoEnum daoEnum : DaoEnum.values()) {
            DataUtil.setShowDaoEnum(app(), daoEnum, false);
        }
        ViewPager pager = main().get().findViewById(R.id.id_view_pager);
        // Even with every category hidden, the pager keeps one page with the countdown title.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("倒数日", pager.getAdapter().getPageTitle(0));
    }

    @Test
    public void menuSwitchesShownCategories() {
        ActivityController<MainActivity> controller = main();
        ViewGroup titleBar = controller.get().findViewById(R.id.id_title_bar);
        // Child index 2 of the title bar is the menu button that opens ChoseShowSettingActivity.
        titleBar.getChildAt(2).performClick();
        ChoseShowSettingActivity setting = start(ChoseShowSettingActivity.class, next(controller.get()));
        ListView listView = setting.findViewById(R.id.id_gridview);
        View todoRow = row(listView, DaoEnum.ToDo.ordinal());
        todoRow.performClick();
        assertFalse(DataUtil.getShowDaoEnum(app(), DaoEnum.ToDo));
        // One click turns the stored flag off and shows the unchecked mark on that row.
        assertEquals(View.VISIBLE, todoRow.findViewById(R.id.id_uncheck).getVisibility());

        resume(controller);
        ViewPager pager = controller.get().findViewById(R.id.id_view_pager);
        // After resume the pager has one page fewer, and index 1 now holds NewDayList.
        assertEquals(DaoEnum.values().length - 1, pager.getAdapter().getCount());
        assertEquals(DaoEnum.NewDayList.getName(), pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void debugLongPressOpensBaseSettingsWhoseModeHidesTheAccount() {
        ActivityController<MainActivity> controller = main();
        MainActivity mainActivity = controller.get();
        // The long press on the user name opens the base settings page only in a debuggable build,
        // which the default test application is.
        mainActivity.findViewById(R.id.id_user_name).performLongClick();
        ycfocusproBaseSetActivity001 baseSet = start(ycfocusproBaseSetActivity001.class, next(mainActivity));
        SwitchCompat gdtSwitch = baseSet.findViewById(R.id.id_gdt_switch);
        assertFalse(gdtSwitch.isChecked());
        gdtSwitch.performClick();
        // The switch starts off, and clicking it sets the static ADSDK.mIsGDT flag.
        assertTrue(ADSDK.mIsGDT);

        resume(controller);
        assertEquals(View.VISIBLE, mainActivity.findViewById(R.id.id_gdt_layout).getVisibility());
        // In that mode the drawer shows the gdt row and hides the login, logout and delete-account
        // rows.
        assertEquals(View.GONE, mainActivity.findViewById(R.id.id_login_layout).getVisibility());
        assertEquals(View.GONE, mainActivity.findViewById(R.id.id_login_out).getVisibility());
        assertEquals(View.GONE, mainActivity.findViewById(R.id.id_del_user).getVisibility());
    }

    @Test
    public void releaseBuildClosesOnRefusedSignature() {
        // Clears FLAG_DEBUGGABLE on the shared ApplicationInfo so MainActivity takes its release
        // path, where the check on the test app's signature fails and the activity finishes during
        // setup.
        app().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(mainActivity.isFinishing());
        // performLongClick returns false when no listener consumed it, so the debug entry is not
        // wired in a release build.
        assertFalse(mainActivity.findViewById(R.id.id_user_name).performLongClick());
    }
}
