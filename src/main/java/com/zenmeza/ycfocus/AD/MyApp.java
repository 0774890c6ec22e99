/*
 * Application that publishes itself as a process-wide Context, tracks live activities and rebuilds
 * the status-bar notifications from stored records. getContext and getInstance return null until
 * onCreate has run, and SaveBeanSqlUtil and other helpers depend on them. The lifecycle callbacks
 * keep mActivityList in step with activity creation and destruction, which exit relies on.
 * updateNoticList reads every SaveBean through SaveBeanSqlUtil.
 */
package com.zenmeza.ycfocus.AD;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.zenmeza.ycfocus.Bean.SQL.SaveBean;
import com.zenmeza.ycfocus.Bean.SQL.SaveBeanSqlUtil;
import com.zenmeza.ycfocus.R;
import com.zenmeza.ycfocus.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static final String CHANNEL_ID = "notice";
    private static MyApp mInstance;
    private final List<Activity> mActivityList = new ArrayList<>();

    public static Context getContext() {
        return mInstance;
    }

    public static MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
    }

    /**
     * 关闭所有页面，退出APP
     */
    public void exit() {
        // Iterates a copy, so removals made by onActivityDestroyed cannot change the list
        // mid-loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }

    /**
     * 根据数据库重建状态栏通知：每条开启通知的记录一条通知
     */
    public void updateNoticList() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first drops the notifications of records that were deleted or had isNotic
        // switched off.
        manager.cancelAll();
        // Android 8.0 and above need a channel before posting, and the builder below uses the same
        // CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "倒数提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        for (SaveBean saveBean : SaveBeanSqlUtil.getInstance().searchAll()) {
            if (!saveBean.getIsNotic()) {
                continue;
            }
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
            builder.setSmallIcon(R.drawable.icon)
                    .setContentTitle(saveBean.getName())
                    .setContentText(saveBean.getDate() + "   还有" + (TimeUtils.delayTime(saveBean.getTime()) + 1) + "天")
                    .setOngoing(true);
            // The ID comes from saveID, so each record replaces its own earlier notification.
            manager.notify(saveBean.getSaveID().hashCode(), builder.build());
        }
    }
}
