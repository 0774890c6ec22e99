/*
 * Static lookups of app and device details: the version name through MyApp's context, the Settings
 * ANDROID_ID, and Build's brand, model and release fields.
 */
package com.zenmeza.ycfocus.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.zenmeza.ycfocus.AD.MyApp;

/**
 * 手机与应用信息
 */
public class PhoneUtil {

    public static String getVersion() {
        try {
            Context context = MyApp.getContext();
            // Flag 0 asks for no extra package details, and versionName can still be null if the
            // package declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备 ID：系统仍提供给应用的 ANDROID_ID
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
