package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SelectContractsModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SelectContractsActivity;

import dagger.Component;

/**
 * Description: 选择联系人相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {SelectContractsModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface SelectContractsComponent {
    // Fills the injected fields of this activity; call it before using them.
    void inject(SelectContractsActivity activity);


}
