package com.zenmeza.ycfocus.Dao.DateCore;

import android.content.Context;

/**
 * 节气计算由 LunarCalendar.getSolarTerm 完成
 */
public class SolarTermUtil {

    /**
     * 节气表随 cn.6tail:lunar 加载，无需 Context
     */
    public static void init(Context context) {
    }
}
