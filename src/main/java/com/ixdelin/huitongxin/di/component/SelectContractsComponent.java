/*
 * Activity-scoped Dagger component that joins SelectContractsModule with AppComponent bindings to
 * fill the @Inject members of a SelectContractsActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SelectContractsModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SelectContractsActivity;

import dagger.Component;

/**
 * Description: 选择联系人相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {SelectContractsModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface SelectContractsComponent {
    void inject(SelectContractsActivity activity);


}
