/*
 * Activity-scoped Dagger component that pairs AddContractsSlipModule with the shared AppComponent;
 * its inject method fills the @Inject members of an AddContractsSlipActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.AddContractsSlipModule;
import com.ixdelin.huitongxin.mvp.ui.activity.AddContractsSlipActivity;

import dagger.Component;

/**
 * Description: 添加联系人页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {AddContractsSlipModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface AddContractsSlipComponent {
    void inject(AddContractsSlipActivity activity);


}
