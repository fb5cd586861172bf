/*
 * Dagger component with activity scope that combines ChangeNameModule with AppComponent and
 * injects the result into a ChangeNameActivity through inject.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ChangeNameModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangeNameActivity;

import dagger.Component;

/**
 * Description: 修改昵称相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {ChangeNameModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ChangeNameComponent {
    void inject(ChangeNameActivity activity);


}
