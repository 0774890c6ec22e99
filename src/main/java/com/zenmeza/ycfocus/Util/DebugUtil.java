/*
 * Tests the FLAG_DEBUGGABLE bit in the app's ApplicationInfo flags; any exception, such as a null
 * context, is printed and answered with false.
 */
package com.zenmeza.ycfocus.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil {

    //如果是debug方式去启动app，则app的AndroidManifest中会将flags变为debuggable。
    public static boolean isDebugVersion(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
