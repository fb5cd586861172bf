/*
 * Single-method injector declaration; the scope annotation makes each scoped binding one per
 * component object.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.HotActiveModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;

import dagger.Component;

/**
 * Built from HotActiveModule and the AppComponent dependency; injects HotActiveFragment.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = HotActiveModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface HotActiveComponent2 {
    /**
     * Call before HotActiveFragment uses its injected members, or they stay unset.
     */
    void inject(HotActiveFragment hotActiveFragment);
}
