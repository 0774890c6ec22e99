/*
 * Builds AlertDialogs and reports the user's choice through its two callback interfaces.
 * showSureDialog is static, while editTodo is reached through the single shared instance. Both
 * show the dialog before they return and call back later, when a button is clicked.
 */
package com.zenmeza.ycfocus.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 通用对话框
 */
public class LayoutDialogUtil {

    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * 确认对话框，点击按钮回调 isSure
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel,
                                      boolean showSure, String cancelText, String sureText, final OnResultClickListener listener) {
        // listener must not be null while a button is shown, since the clicks call it without
        // checking.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable);
        // Each button is added only when its flag is set, and cancelling a cancelable dialog
        // closes it without calling listener.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(true);
                }
            });
        }
        builder.show();
    }

    /**
     * 输入待办的对话框，内容不为空时回调
     */
    public void editTodo(Context context, String text, final EditMethod editMethod) {
        final EditText editText = new EditText(context);
        editText.setText(text);
        editText.setHint("请输入待办事项");
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(context).setTitle("待办事项").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so input of only spaces counts as empty, and "  buy milk
                        // " is passed on as "buy milk".
                        String todoName = editText.getText().toString().trim();
                        // Empty input closes the dialog without calling editMethod.
                        if (!TextUtils.isEmpty(todoName)) {
                            editMethod.edit(todoName);
                        }
                    }
                }).show();
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    public interface EditMethod {
        void edit(String todoName);
    }
}
