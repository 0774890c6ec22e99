// Stand-in for the maker's view library (not served by any registry): a loading spinner through Android's ProgressDialog.
package com.youyi.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public enum DialogType { CENTER }

    private static ProgressDialog dialog;

    public static void show(Context context, DialogType type, boolean cancelable, String msg) {
        hidden();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void hidden() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
