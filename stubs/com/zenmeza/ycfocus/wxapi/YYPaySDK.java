// Stand-in for the billing and sign-in service (not available here): keeps a local session and always answers unpaid.
package com.zenmeza.ycfocus.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycfocus.AD.MyApp;
import com.zenmeza.ycfocus.Util.ActivityUtil;
import com.zenmeza.ycfocus.Util.LayoutDialogUtil;

public class YYPaySDK {

    private static final YYPaySDK ourInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public boolean checkLogin(Activity activity) {
        if (getSessionID(activity).isEmpty()) {
            ActivityUtil.skipActivity(activity, LoginActivity.class);
            return true;
        }
        return false;
    }

    public void loginOut() {
        getSp(MyApp.getContext()).edit().clear().apply();
    }

    public void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel,
                               boolean showSure, String cancelText, String sureText, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(context, cancelable, title, msg, showCancel, showSure, cancelText, sureText,
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        listener.result(isSure);
                    }
                });
    }

    public static String getSessionID(Context context) {
        return getSp(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return getSp(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return getSp(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return getSp(context).getString("wxImg", "");
    }

    public static boolean getVip(Context context) {
        return getSp(context).getBoolean("vip", false);
    }

    public static String getOffTime(Context context) {
        return getSp(context).getString("offTime", "");
    }

    /**
     * 提示 msg，确认后打开开通 VIP 页
     */
    public static void checkVIP(final Context context, String msg) {
        LayoutDialogUtil.showSureDialog(context, true, "温馨提示", msg, true, true, "取消", "开通VIP",
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            ActivityUtil.skipActivity(context, PayVIPActivity.class);
                        }
                    }
                });
    }

    /** 登录、开通 VIP、注销页共用的简单页面：一段说明和一个按钮 */
    static void showPage(Activity activity, String msg, String button, View.OnClickListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 96, 48, 48);
        TextView textView = new TextView(activity);
        textView.setText(msg);
        textView.setTextSize(18);
        Button bt = new Button(activity);
        bt.setText(button);
        bt.setOnClickListener(listener);
        layout.addView(textView);
        layout.addView(bt);
        activity.setContentView(layout);
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
