/*
 * Declares the activity's injector; the annotation names its one module and its parent component.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MineInfoModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MineInfoActivity;

import dagger.Component;

/**
 * Bindings under this scope are shared within a single component instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MineInfoModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MineInfoComponent {
    /**
     * Injects MineInfoActivity using MineInfoModule and the AppComponent dependency.
     */
    void inject(MineInfoActivity activity);
}
