/*
 * Stores app settings and the logged-in account in shared preferences. Most values go through
 * DataHelper under fixed keys, with the account saved as Gson JSON. A daily timestamp lives in its
 * own preferences file: saveAdvertisementShown writes it and isExpired compares it with today's
 * midnight, so isExpired returns true until the time is saved on the current day. Getters return
 * whatever DataHelper gives for a key that was never set.
 */
package com.ixdelin.huitongxin.app.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.jess.arms.utils.DataHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 管理缓存用户信息
 */
public class UserManager {

    private static final String KEY_ACCOUNT = "key_account";
    private static final String KEY_IP_CONFIG = "key_ip_config";
    private static final String KEY_H5_IP_CONFIG = "key_h5_ip_config";
    private static final String KEY_DEVICE_ID = "key_device_id";
    /**
     * This is the value saveFirstEnterState writes, so getFirstEnterState returns 0 once that
     * method has run.
     */
    private static final int DEFAULT_VALUE = 0;
    private static final String KEY_FIRST = "key_first";

    private static final String KEY_DEVICE_TOKEN = "key_device_token";
    /**
     * This value is also the SharedPreferences file name in isExpired and
     * saveAdvertisementShown. Those two methods keep their own file instead of going through DataHelper.
     */
    private static final String KEY_DAILY_OPERATION_TIME = "ke_index_daily_operation_time";

    private static final String KEY_ADVERTISEMENT_URL = "key_advertisement_url";
    private static final String KEY_VERSION = "key_version";
    private static final String KEY_NUM = "key_num";

    /**
     * 设置服务器地址
     *
     * @param ipConfig   服务器地址
     * @param H5IpConfig H5服务器地址
     */
    public static void setIpConfig(String ipConfig, String H5IpConfig) {
        DataHelper.setStringSF(KEY_IP_CONFIG, ipConfig);
        DataHelper.setStringSF(KEY_H5_IP_CONFIG, H5IpConfig);
    }

    /**
     * 获取服务器地址，以 String 数组返回
     */
    public static String[] getIpConfig() {
        // Index 0 holds the main server address and index 1 the H5 address, in the order
        // setIpConfig stored them.
        return new String[]{DataHelper.getStringSF(KEY_IP_CONFIG),DataHelper.getStringSF(KEY_H5_IP_CONFIG)};
    }

    /**
     * 保存设备唯一标识
     */
    public static void setDeviceId(String deviceId) {
        DataHelper.setStringSF(KEY_DEVICE_ID, deviceId);
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId() {
        return DataHelper.getStringSF(KEY_DEVICE_ID);
    }

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     */
    public static void saveAccount(Account user) {
        // The whole Account object is stored as one JSON string, which getAccount parses back.
        DataHelper.setStringSF(KEY_ACCOUNT, new Gson().toJson(user));//缓存用户信息
    }

    /**
     * 获取用户信息
     */
    public static Account getAccount() {
        // The TypeToken gives Gson the Account type for deserialising the stored JSON.
        Type userType = new TypeToken<Account>() {
        }.getType();
        DataHelper.getStringSF(KEY_ACCOUNT);
        Account mAccount = new Gson().fromJson(DataHelper.getStringSF(KEY_ACCOUNT), userType);
        return mAccount;
    }

    /**
     * 删除用户信息
     */
    public static void clear() {
        // Only the account is removed; server addresses, device id, device token and the other
        // stored values stay.
        DataHelper.removeSF(KEY_ACCOUNT);
    }

    /**
     * 设置第一次进入指引页
     */
    public static void saveFirstEnterState() {
        DataHelper.setIntergerSF(KEY_FIRST, DEFAULT_VALUE);
    }

    /**
     * 判断是否是第一次进入app指引页
     */
    public static int getFirstEnterState() {
        return DataHelper.getIntergerSF(KEY_FIRST);
    }

    public static void setDeviceToken(String deviceToken) {
        DataHelper.setStringSF(KEY_DEVICE_TOKEN, deviceToken);
    }

    public static String getDeviceToken() {
        return DataHelper.getStringSF(KEY_DEVICE_TOKEN);
    }

    public static String getVersionName() {
        return DataHelper.getStringSF(KEY_VERSION);
    }

    public static void saveVersionName(String version) {
        DataHelper.setStringSF(KEY_VERSION, version);
    }

    /**
     * 今天零点之后还没有记录过时间则返回 true
     */
    public static boolean isExpired(Context activity){
        boolean needs = false;
        SharedPreferences sp = activity.getSharedPreferences("ke_index_daily_operation_time", Context.MODE_PRIVATE);
        // -1 means saveAdvertisementShown has never run.
        long value = sp.getLong(KEY_DAILY_OPERATION_TIME, -1);
        // -1 means nothing has been stored yet, so the first check ever returns true.
        if (value == -1){
            needs = true;
            return needs;
        } else {
            // The pattern prints today's date with a literal 00:00:00 time, and parsing it back
            // gives today's midnight in the default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd 00:00:00");
            String todayDate = format.format(new Date());
            Date todayZero = new Date(todayDate);
            // Example: a time saved yesterday at 23:00 is below today's midnight, so true is
            // returned; one saved today at 08:00 returns false.
            if (value >= todayZero.getTime()){
                return needs;
            }
            needs = true;
            return needs;
        }
    }

    public static void saveAdvertisementShown(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("ke_index_daily_operation_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // Stores the current wall-clock time in milliseconds, which isExpired compares against
        // midnight.
        et.putLong(KEY_DAILY_OPERATION_TIME, System.currentTimeMillis());
        // commit writes synchronously, so an isExpired call right after sees the new
        // time.
        et.commit();
    }

    public static void saveAdvertisementUrl(String url) {
        DataHelper.setStringSF(KEY_ADVERTISEMENT_URL, url);
    }

    public static String getCachedUrl() {
        return DataHelper.getStringSF(KEY_ADVERTISEMENT_URL);
    }
    public static void saveBadgeCount(int num){
        // The count is stored as an int and returned unchanged by getBadgeCount.
        DataHelper.setIntergerSF( KEY_NUM,num);
    }
    public static int getBadgeCount(){
        return DataHelper.getIntergerSF(KEY_NUM);
    }
}
