/*
 * Shows an unread count as a single low-importance notification whose number launchers can read as
 * a badge, or removes that notification when the count is zero or less.
 */
package com.ixdelin.huitongxin.app.account;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 桌面图标角标：以带数字的通知显示未读数，支持通知角标的桌面据此显示
 */
public class BadgeUtils {

    private static final String CHANNEL_ID = "badge";
    /**
     * One fixed id, so each call replaces the previous badge notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * count 为 0 时撤下角标
     */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // this step can run on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW));
        }
        // The count appears twice: in the text and through setNumber, which is the value launchers
        // read for the badge.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build());
    }
}
