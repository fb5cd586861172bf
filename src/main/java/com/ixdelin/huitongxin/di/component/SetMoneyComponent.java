/*
 * Activity-scoped Dagger component whose inject method fills a SetMoneyActivity's @Inject members
 * from SetMoneyModule and the AppComponent it depends on.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SetMoneyModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SetMoneyActivity;

import dagger.Component;

/**
 * Description: 设置金额相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {SetMoneyModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface SetMoneyComponent {
    void inject(SetMoneyActivity activity);


}
