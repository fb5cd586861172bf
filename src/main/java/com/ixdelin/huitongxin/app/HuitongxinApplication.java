/*
 * Calls super.onCreate first so the MVPArms framework is set up, then runs SDK setup in the main
 * process only. It also registers one activity callback that gives each toolbar back button a
 * default action.
 */
package com.ixdelin.huitongxin.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixdelin.huitongxin.R;
import com.jess.arms.base.BaseApplication;

import io.rong.imkit.utils.SystemUtils;

/**
 * The app's Application: MVPArms set-up (through GlobalConfiguration, named in the manifest), then
 * the SDKs that a signed-in user needs even when the login screen is skipped.
 */
public class HuitongxinApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once in each process of the app; matching the process name to the package
        // name limits the SDK setup to the main process.
        if (getPackageName().equals(SystemUtils.getCurProcessName(this))) {
            AppLifecycle.initAll(this);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // 标题栏的返回键：界面自己没有处理时关闭界面
                View back = activity.findViewById(R.id.toolbar_back);
                // onActivityStarted fires on every start, so this check attaches at most one
                // listener and leaves alone any listener the activity set in onCreate. Activities
                // without a toolbar_back view are skipped.
                if (back != null && !back.hasOnClickListeners()) {
                    back.setOnClickListener(v -> activity.onBackPressed());
                }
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
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
