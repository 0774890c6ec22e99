// Stand-in for the ad service (not available here): shows no ad and calls the caller back at once.
package com.zenmeza.ycfocus.AD;

import android.app.Activity;

public class ADSDK {

    /** 基础设置中的模式开关：开启时隐藏账号相关入口，不展示广告 */
    public static boolean mIsGDT = false;
    /** 服务协议、隐私政策页面所在的站点：本机 */
    public static String HOST = "http://localhost";

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isShown);
    }
}
