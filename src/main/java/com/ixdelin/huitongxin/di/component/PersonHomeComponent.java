/*
 * Activity-scoped Dagger component combining PersonHomeModule with AppComponent so that inject
 * fills a PersonHomeActivity's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.PersonHomeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;

import dagger.Component;

/**
 * Description: 个人主页相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {PersonHomeModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface PersonHomeComponent {
    void inject(PersonHomeActivity activity);


}
