// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A started service whose onCreate calls init(). */
public abstract class BaseService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void init();
}
