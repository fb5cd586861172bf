/*
 * Dagger component scoped to an activity that uses ContractsApplyModule together with AppComponent
 * to fill the @Inject members of a ContractsApplyActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ContractsApplyModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ContractsApplyActivity;

import dagger.Component;

/**
 * Description: 获取新的好友请求页面
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ContractsApplyModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ContractsApplyComponent {
    void inject(ContractsApplyActivity activity);


}
