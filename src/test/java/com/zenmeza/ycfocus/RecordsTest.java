/*
 * Drives the record screens from end to end: adding, editing and deleting a countdown with a
 * picture, building a to-do list, acting on a festival row, and the free user's record limit. Each
 * test starts MainActivity, opens an add or manage page from a tab, follows the Intent it fires,
 * and then checks SaveBeanSqlUtil rows, toasts, dialogs and the notifications that were posted.
 * After a page saves, the tests resume the main controller and fetch the tab again before reading
 * its list. Dates are built with TimeUtils, so the expected day counts hold on any day the tests
 * run.
 */
package com.zenmeza.ycfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenmeza.ycfocus.Activity.AddDaoActivity;
import com.zenmeza.ycfocus.Activity.AddTodoActivity;
import com.zenmeza.ycfocus.Activity.MainActivity;
import com.zenmeza.ycfocus.Activity.ShowFestActivity;
import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.Dao.DaoEnum;
import com.zenmeza.ycfocus.Dao.DaoFragment_Fest;
import com.zenmeza.ycfocus.Util.TimeUtils;
import com.zenmeza.ycfocus.wxapi.PayVIPActivity;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Countdowns, to-do lists, festival rows, notices, the free limit and the ad after saving. */
public class RecordsTest extends AppTestCase {

    /**
     * Lists every notification the shadow NotificationManager has recorded as posted.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The month is 1-based here and converted to DatePickerDialog's 0-based month, so
     * pickDate(2027, 1, 15) calls updateDate(2027, 0, 15); the OK press then fires the picker's
     * date listener.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countdownIsAddedWithImageListedAndManagedByItsMenu() throws Exception {
        ActivityController<MainActivity> controller = main();
        DaoFragment_Fest tab = tab(controller.get(), DaoEnum.Learn);
        // In an empty tab, clicking the name in the empty view opens AddDaoActivity.
        tab.getView().findViewById(R.id.id_empty_name).performClick();
        AddDaoActivity add = start(AddDaoActivity.class, next(controller.get()));

        add.findViewById(R.id.bt_save).performClick();
        // Saving with no name is refused with a toast.
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        ((MyEditView) add.findViewById(R.id.id_edit_name)).setText("期末考试");
        add.findViewById(R.id.id_edit_date).performClick();
        String date = TimeUtils.getCurrentYear();
        // Today's start, plus ten days, plus one hour; the extra hour keeps the result inside the
        // tenth day even when a day is an hour short, for example from 00:00 it lands at 01:00 ten
        // days later.
        long inTenDays = TimeUtils.getLongTime(date) + 10 * 24 * 3600 * 1000L + 3600 * 1000L;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(inTenDays);
        // Calendar.MONTH is 0-based, so 1 is added to match pickDate's 1-based month.
        pickDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        String picked = ((TextView) add.findViewById(R.id.id_edit_date)).getText().toString();

        // Granted up front so the image click reaches the picker Intent checked below.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File source = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 40 by 30 PNG in the cache directory serves as the picked photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.id_edit_img).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the file Uri as the picker's result, then idles so the image is handled before
        // saving.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        idle();

        add.findViewById(R.id.bt_save).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // searchAllByType with true returns shown rows only; the new record is the first of them.
        SaveBean saved = SaveBeanSqlUtil.getInstance().searchAllByType(DaoEnum.Learn, true).get(0);
        assertEquals(picked, saved.getDate());
        assertEquals(TimeUtils.getLongTime(picked), saved.getTime());
        Bitmap square = BitmapFactory.decodeFile(saved.getImg());
        assertEquals(30, square.getWidth());
        // The stored image is a square cropped from the 40 by 30 source, with side 30, its smaller
        // side.
        assertEquals(30, square.getHeight());

        resume(controller);
        tab = tab(controller.get(), DaoEnum.Learn);
        ListView listView = list(tab);
        // The list has one entry beyond the stored records; the free-limit test shows the same
        // thing, with 5 records, 6 entries and the last one opening the add page.
        assertEquals(2, listView.getAdapter().getCount());
        View row = row(listView, 0);
        assertEquals("期末考试", ((TextView) row.findViewById(R.id.id_name)).getText());
        assertEquals(picked + "   " + TimeUtils.getWeekDay(saved.getTime()), ((TextView) row.findViewById(R.id.id_detail)).getText());
        // The saved time is the start of the picked day, ten days after today's start; delayTime
        // gives 9 for that, and the row shows 10 days.
        assertEquals("10天", ((TextView) row.findViewById(R.id.id_day)).getText());
        ImageView picture = row.findViewById(R.id.id_img);
        // Thread.sleep only helps if another thread produces the drawable, so the test polls up to
        // 200 times at 50 ms, about 10 seconds, idling each time so the result reaches the view.
        for (int tries = 0; picture.getDrawable() == null && tries < 200; tries++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(picture.getDrawable());

        row.performClick();
        // In the row's option list, item 0 is edit, which opens AddDaoActivity with the record's
        // saveID as an extra.
        chooseItem(0);
        Intent edit = next(controller.get());
        assertEquals(saved.getSaveID(), edit.getStringExtra("saveID"));
        // A separate controller is built so that the edit Intent is the activity's launch Intent.
        ActivityController<AddDaoActivity> editing = Robolectric.buildActivity(AddDaoActivity.class, edit).setup();
        AddDaoActivity editor = editing.get();
        ((MyEditView) editor.findViewById(R.id.id_edit_name)).setText("考研");
        editor.findViewById(R.id.id_edit_img).performClick();
        Intent repick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(repick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        resume(editing);
        editor.findViewById(R.id.bt_save).performClick();
        // Editing keeps the saveID, so besides the festival rows created at startup the store
        // still holds exactly one record.
        assertEquals(1, SaveBeanSqlUtil.getInstance().searchAll().size() - countFestivals());
        SaveBean edited = SaveBeanSqlUtil.getInstance().searchByID(saved.getSaveID());
        assertEquals("考研", edited.getName());
        // The new picture goes to a new path rather than overwriting the old file.
        assertNotEquals(saved.getImg(), edited.getImg());

        resume(controller);
        tab = tab(controller.get(), DaoEnum.Learn);
        row(list(tab), 0).performClick();
        // Item 2 deletes the record, and the tab falls back to its empty view.
        chooseItem(2);
        assertNull(SaveBeanSqlUtil.getInstance().searchByID(saved.getSaveID()));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.id_empty).getVisibility());
    }

    /**
     * Counts rows of the three festival categories, shown or hidden, which are in the store after
     * main() and share the table with user records.
     */
    private static int countFestivals() {
        return SaveBeanSqlUtil.getInstance().searchAllByTypeAll(DaoEnum.NewDayList).size()
                + SaveBeanSqlUtil.getInstance().searchAllByTypeAll(DaoEnum.OldDayList).size()
                + SaveBeanSqlUtil.getInstance().searchAllByTypeAll(DaoEnum.Day24).size();
    }

    @Test
    public void todoListIsEditedSavedAndMarkedDoneInItsTab() {
        ActivityController<MainActivity> controller = main();
        DaoFragment_Fest tab = tab(controller.get(), DaoEnum.ToDo);
        tab.getView().findViewById(R.id.id_empty_name).performClick();
        AddTodoActivity add = start(AddTodoActivity.class, next(controller.get()));
        for (String item : new String[]{"买菜", "洗衣服"}) {
            add.findViewById(R.id.id_add_layout).performClick();
            ((EditText) ((FrameLayout) dialog().findViewById(android.R.id.custom)).getChildAt(0)).setText(item);
            clickButton(DialogInterface.BUTTON_POSITIVE);
        }
        ListView items = add.findViewById(R.id.id_list_view);
        assertEquals(2, items.getAdapter().getCount());
        View first = row(items, 0);
        // Clicking the item's main layout marks it done.
        first.findViewById(R.id.id_main_layout).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_checked).getVisibility());
        View second = row(items, 1);
        second.findViewById(R.id.id_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = popup.getMenu().getItem(1);
        assertEquals("删除待办", delete.getTitle());
        // Item 1 of the item's popup menu is delete, and its click listener is called directly
        // with that item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(delete);
        assertEquals(1, items.getAdapter().getCount());

        ((MyEditView) add.findViewById(R.id.id_edit_name)).setText("周末");
        add.findViewById(R.id.bt_save).performClick();
        assertTrue(add.isFinishing());
        SaveBean saved = SaveBeanSqlUtil.getInstance().searchAllByType(DaoEnum.ToDo, true).get(0);
        assertEquals(1, saved.getTodoList().size());
        assertEquals("买菜", saved.getTodoList().get(0).getName());
        // The saved list holds only the surviving item, with its done flag kept.
        assertTrue(saved.getTodoList().get(0).isHasDone());

        resume(controller);
        View row = row(list(tab(controller.get(), DaoEnum.ToDo)), 0);
        assertEquals("周末", ((TextView) row.findViewById(R.id.id_text)).getText().toString());
        row.performClick();
        assertTrue(SaveBeanSqlUtil.getInstance().searchByID(saved.getSaveID()).getHasDone());
    }

    @Test
    public void festivalRowSendsNoticeAndListManagementHidesIt() {
        ActivityController<MainActivity> controller = main();
        DaoFragment_Fest tab = tab(controller.get(), DaoEnum.Day24);
        // The test relies on row 0 of the tab being this first shown solar-term record.
        SaveBean first = SaveBeanSqlUtil.getInstance().searchAllByType(DaoEnum.Day24, true).get(0);
        assertTrue(notifications().isEmpty());

        row(list(tab), 0).performClick();
        // Item 0 sends a notice: it sets isNotic and posts one notification.
        chooseItem(0);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(SaveBeanSqlUtil.getInstance().searchByID(first.getSaveID()).getIsNotic());
        assertEquals(1, notifications().size());
        Notification notice = notifications().get(0);
        assertEquals(first.getName(), notice.extras.getString(Notification.EXTRA_TITLE));
        // The text is the date, three spaces, a label and delayTime plus one days; a term 30 days
        // after today's start gives delayTime 29 and shows 30 days.
        assertEquals(first.getDate() + "   还有" + (TimeUtils.delayTime(first.getTime()) + 1) + "天",
                notice.extras.getString(Notification.EXTRA_TEXT));

        row(list(tab), 0).performClick();
        chooseItem(1);
        ShowFestActivity manage = start(ShowFestActivity.class, next(controller.get()));
        ListView rows = manage.findViewById(R.id.id_gridview);
        // ShowFestActivity lists all 24 solar terms, and clicking a row clears that term's isShow
        // flag.
        assertEquals(24, rows.getAdapter().getCount());
        row(rows, 0).performClick();
        assertFalse(SaveBeanSqlUtil.getInstance().searchByID(first.getSaveID()).getIsShow());
        resume(controller);
        // After resume, the tab drops the hidden term and shows 23.
        assertEquals(23, list(tab(controller.get(), DaoEnum.Day24)).getAdapter().getCount());
    }

    @Test
    public void sixthRecordOfAFreeUserAsksForVip() {
        for (int i = 0; i < 5; i++) {
            // Five shown MY records fill the free quota; the int argument sets their sort order.
            save("倒数" + i, DaoEnum.MY, TimeUtils.getCurrentYear(), i, true);
        }
        MainActivity main = main().get();
        ListView listView = list(tab(main, DaoEnum.MY));
        assertEquals(6, listView.getAdapter().getCount());
        row(listView, 5).performClick();
        // With five records stored, clicking the sixth entry (the add entry) starts no page and
        // only shows the limit dialog.
        assertNull(next(main));
        assertEquals("普通会员最多只能添加5条记录哦！", shadowOf(dialog()).getMessage().toString());
        clickButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the limit dialog leads to PayVIPActivity.
        assertEquals(PayVIPActivity.class.getName(), nextName(main));

        // Setting the vip preference lifts the limit on the very next click, without the screen
        // being rebuilt.
        app().getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putBoolean("vip", true).apply();
        row(listView, 5).performClick();
        assertEquals(AddDaoActivity.class.getName(), nextName(main));
    }
}
