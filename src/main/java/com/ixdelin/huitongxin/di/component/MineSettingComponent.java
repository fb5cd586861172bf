/*
 * One-method injector declaration, with scoped bindings kept once per component object.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MineSettingModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;

import dagger.Component;

/**
 * Needs MineSettingModule and the AppComponent dependency to inject MineSettingActivity.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MineSettingModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MineSettingComponent {
    /**
     * Sets only members the activity marks for injection, so call it before they are read.
     */
    void inject(MineSettingActivity mineSettingActivity);
}
