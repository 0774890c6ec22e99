/*
 * Stores a few app flags in the private preferences file "DataUtil". Getters return a default for
 * a missing key, and setters save with apply, which updates memory at once and writes to disk
 * later. A fresh install therefore shows all categories, counts as first data and has not yet seen
 * the guide.
 */
package com.zenmeza.ycfocus.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmeza.ycfocus.Dao.DaoEnum;

/**
 * 本地设置
 */
public class DataUtil {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    public static boolean getShowDaoEnum(Context context, DaoEnum daoEnum) {
        return getSp(context).getBoolean("show_" + daoEnum.toString(), true);
    }

    public static void setShowDaoEnum(Context context, DaoEnum daoEnum, boolean show) {
        getSp(context).edit().putBoolean("show_" + daoEnum.toString(), show).apply();
    }

    public static boolean getFirstData(Context context) {
        // Keep this key text exactly as it is; changing it would lose the stored values.
        return getSp(context).getBoolean("fisrtData", true);
    }

    public static void setFirstData(Context context, boolean firstData) {
        getSp(context).edit().putBoolean("fisrtData", firstData).apply();
    }

    public static boolean getHasShowGuide(Context context) {
        return getSp(context).getBoolean("hasShowGuide", false);
    }

    public static void setHasShowGuide(Context context, boolean hasShowGuide) {
        getSp(context).edit().putBoolean("hasShowGuide", hasShowGuide).apply();
    }
}
