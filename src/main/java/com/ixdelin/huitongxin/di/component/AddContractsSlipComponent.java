package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddContractsSlipModule;
import com.ixdelin.huitongxin.mvp.ui.activity.AddContractsSlipActivity;

import dagger.Component;

/**
 * Description: 添加联系人页面相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {AddContractsSlipModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface AddContractsSlipComponent {
    // Fills the injected fields of this activity; call it before they are read.
    void inject(AddContractsSlipActivity activity);


}
