/*
 * Activity-scoped Dagger component pairing WebModule with AppComponent; inject fills the @Inject
 * members of a WebActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.WebModule;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;

import dagger.Component;

/**
 * Description: 网页相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {WebModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface WebComponent2 {
    void inject(WebActivity activity);


}
