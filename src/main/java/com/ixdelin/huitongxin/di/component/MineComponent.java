/*
 * Declares a fragment injector whose module and parent component are fixed by the annotation.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MineModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.MineFragment;

import dagger.Component;

/**
 * Requires MineModule and the AppComponent dependency. Injects MineFragment.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MineModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MineComponent {
    /**
     * Call before the fragment reads any injected member.
     */
    void inject(MineFragment mineFragment);
}
