/*
 * Initializes the Tencent X5 browser core through QbSdk as soon as the service is created. Binding
 * is not supported, so the service runs only when it is started.
 */
package com.ixdelin.huitongxin.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;

public class AdvanceLoadX5Service extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initX5Environment();
    }

    private void initX5Environment() {
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    /**
     * Both callback methods are empty, so the outcome of either init stage is ignored.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {

        }

        @Override
        public void onCoreInitFinished() {

        }

    };

}
