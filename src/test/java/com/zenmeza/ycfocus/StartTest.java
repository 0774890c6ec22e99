/*
 * Robolectric tests of the start-up screens. The first test follows the launcher to the guide,
 * pages the guide to its end and goes back through the launcher to MainActivity. The second test
 * checks how the guide handles the back key. Each activity is built by hand from the intent the
 * one before it started, so the tests check where each screen sends the user without any real
 * navigation happening.
 */
package com.zenmeza.ycfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.zenmeza.ycfocus.AD.FirstActivity;
import com.zenmeza.ycfocus.Activity.FirstGuideActivity;
import com.zenmeza.ycfocus.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher shows the guide on the first start and the main screen after it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideWhoseLastPageLeadsToMain() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Robolectric records startActivity calls instead of launching them.
        // getNextStartedActivity takes the recorded intent, and the next step builds the guide
        // from it.
        Intent guideIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(FirstGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(first.isFinishing());

        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.id_viewpager);
        // Three pages means the last one has index 2, which the next line selects.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Runs any main-looper tasks still pending, so work queued by the page change is done
        // before the start button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.id_start).performClick();
        Intent back = shadowOf(guide).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Built from the intent the guide sent back, as the system would deliver it. This second
        // launcher pass must go to MainActivity, not to the guide again.
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class, back).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideLeavesOnlyOnSecondBackPress() {
        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class).setup().get();
        // Calls onKeyDown directly rather than sending the event through the window, so only the
        // activity's own back handling is tested.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(guide.isFinishing());
        // The first press must not finish the activity. It only shows this toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A second press straight after the first finishes the activity.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(guide.isFinishing());
    }
}
