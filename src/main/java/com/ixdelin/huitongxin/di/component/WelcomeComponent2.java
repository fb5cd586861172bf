/*
 * Activity-scoped Dagger component that uses WelcomeModule together with AppComponent to fill the
 * @Inject members of a WelcomeActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.WelcomeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;

import dagger.Component;

/**
 * Description: 欢迎页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {WelcomeModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface WelcomeComponent2 {
    void inject(WelcomeActivity activity);


}
