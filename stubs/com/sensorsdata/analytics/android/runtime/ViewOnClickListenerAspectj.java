// Stands in for the Sensors Analytics click aspect (com.sensorsdata): plain, as analytics are off in AppConfig; it is told of a click after the click has run.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /** Runs after an onClick(View); records nothing while analytics are off. */
    public void onViewClickAOP(JoinPoint joinPoint) {
    }

    /** Runs after a ButterKnife @OnClick method; records nothing while analytics are off. */
    public void onButterknifeClickAOP(JoinPoint joinPoint) {
    }
}
