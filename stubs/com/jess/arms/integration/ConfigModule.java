// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * The app's global configuration. Implementations are named in the manifest's application
 * meta-data as {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>};
 * BaseApplication creates each one (public no-arg constructor) and calls applyOptions in onCreate.
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
