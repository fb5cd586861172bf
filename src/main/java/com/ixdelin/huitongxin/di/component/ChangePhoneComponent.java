/*
 * Dagger component, scoped per activity, that draws on ChangePhoneModule and AppComponent to fill
 * the @Inject members of a ChangePhoneActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ChangePhoneModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangePhoneActivity;

import dagger.Component;

/**
 * Description: 修改电话相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ChangePhoneModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ChangePhoneComponent {
    void inject(ChangePhoneActivity activity);


}
