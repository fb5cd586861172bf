/*
 * Static helpers for device facts. They cover: whether an app is installed (checked by package
 * lookup), the channel name from manifest meta-data, a random device id kept through UserManager,
 * the build model and maker, and the last known location.
 */
package com.ixdelin.huitongxin.app.account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 渠道名，取自清单的 meta-data UMENG_CHANNEL，没有时为 null
     */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns null when the key is absent, and also when the key holds a
            // non-string value such as a number.
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 设备唯一标识：第一次生成后保存，之后沿用
     */
    public static String generateDeviceId() {
        // On the first call no id is stored, so a random UUID is made and saved; later calls
        // return the saved one. An empty stored string counts as missing.
        String deviceId = UserManager.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            UserManager.setDeviceId(deviceId);
        }
        return deviceId;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 最近一次已知的位置，没有定位权限或没有记录时为 null
     */
    public static Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are checked, in the order returned, and the first non-null
            // fix wins even if another provider's fix is newer. Missing permission raises
            // SecurityException, which is caught so the method returns null.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
