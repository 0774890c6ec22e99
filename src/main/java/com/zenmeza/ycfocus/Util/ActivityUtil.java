/*
 * Starts the given Activity class from a context, adding the new-task flag only when that context
 * is the MyApp application object.
 */
package com.zenmeza.ycfocus.Util;

import android.content.Context;
import android.content.Intent;

import com.zenmeza.ycfocus.AD.MyApp;

/**
 * Activity跳转
 */

public class ActivityUtil {

    public static void skipActivity(Context mContext, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (mContext instanceof MyApp) {
            //非Activity的context启动Activity需要FLAG_ACTIVITY_NEW_TASK，否则会报异常
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
