// Stand-in for the maker's view library (not served by any registry): dialogs, menus and pickers through Android itself.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnDateBack;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import java.util.Calendar;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() { return INSTANCE; }

    // The maker's key is unknown here, so the check always refuses.
    public boolean isRightSign(SignEnum sign) { return false; }

    public void choseDate(Context context, boolean a, boolean b, int year, int month, int day, final OnDateBack back) {
        Calendar c = Calendar.getInstance();
        if (year == 0) year = c.get(Calendar.YEAR);
        if (month == 0) month = c.get(Calendar.MONTH) + 1;
        if (day == 0) day = c.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) { back.result(y, m + 1, d); }
        }, year, month - 1, day).show();
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener l) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { l.onSelect(which, items[which]); }
        }).show();
    }

    public void showPopup(Context context, final String[] titles, int[] icons, View anchor, final OnSelectListener l) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 0; i < titles.length; i++) popup.getMenu().add(0, i, i, titles[i]);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                l.onSelect(item.getItemId(), titles[item.getItemId()]);
                return true;
            }
        });
        popup.show();
    }

    public void jumpShareList(Activity activity) { notice(activity, "第三方信息共享清单"); }

    public void jumpShareSDK(Activity activity) { notice(activity, "个人信息收集清单"); }

    private void notice(Activity activity, String title) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage("该清单页面由开发者的服务器提供，此处不可用。")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
