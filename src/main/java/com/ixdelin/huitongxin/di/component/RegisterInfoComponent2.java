/*
 * Dagger component with activity scope that takes RegisterInfoModule and AppComponent bindings and
 * injects them into a RegisterInfoActivity through inject.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.RegisterInfoModule;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;

import dagger.Component;

/**
 * Description: 注册信息页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {RegisterInfoModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface RegisterInfoComponent2 {
    void inject(RegisterInfoActivity activity);


}
