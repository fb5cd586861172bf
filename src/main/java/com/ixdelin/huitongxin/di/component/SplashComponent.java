/*
 * Activity-scoped Dagger component pairing SplashModule with AppComponent; inject fills the
 * @Inject members of a SplashActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SplashModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SplashActivity;

import dagger.Component;

/**
 * Description: 欢迎页相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {SplashModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface SplashComponent {
    void inject(SplashActivity activity);


}
