// Stand-in for the maker's view library (not served by any registry): short toasts through Android itself.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;
import com.zenmeza.ycfocus.AD.MyApp;

public class ToastUtil {
    public static void info(String msg) { Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show(); }
    public static void success(String msg) { info(msg); }
    public static void warning(String msg) { info(msg); }
}
