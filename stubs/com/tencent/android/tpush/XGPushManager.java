// Stands in for Tencent XG push (com.tencent.android.tpush): plain, as no push server can be had; binds accounts to a device token and reads clicked notifications from Intents.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class XGPushManager {
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();

    /** The token is derived from the device and the account, and stays bound until delAccount. */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String key = String.valueOf(account);
        String token = ACCOUNTS.get(key);
        if (token == null) {
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            token = UUID.nameUUIDFromBytes((context.getPackageName() + "|" + device + "|" + key).getBytes())
                    .toString().replace("-", "");
            ACCOUNTS.put(key, token);
        }
        if (callback != null) callback.onSuccess(token, 0);
    }

    public static void delAccount(Context context, String account) {
        ACCOUNTS.remove(String.valueOf(account));
    }

    /** Null unless the activity was opened from a notification, whose payload its Intent carries. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT)) return null;
        return new XGPushClickedResult(intent);
    }
}
