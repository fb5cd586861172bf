package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MineSettingModule;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;

import dagger.Component;

/**
 * Needs MineSettingModule and the a_2 dependency to inject MineSettingActivity.
 */
@com.jess.arms.a.c.a_2
@Component(modules = MineSettingModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MineSettingComponent {
    void inject(MineSettingActivity mineSettingActivity);
}
