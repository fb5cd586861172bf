/*
 * Declares the activity's injector; the annotation names the module and parent component it is
 * built from.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ImageCheckModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;

import dagger.Component;

/**
 * Needs ImageCheckModule and the AppComponent dependency to inject ImageCheckActivity.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = ImageCheckModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ImageCheckComponent2 {
    /**
     * A second component instance would hand this activity new copies of every scoped binding.
     */
    void inject(ImageCheckActivity imageCheckActivity);
}
