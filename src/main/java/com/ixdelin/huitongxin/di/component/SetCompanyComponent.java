/*
 * Dagger component with activity scope that pairs SetCompanyModule with AppComponent, so that
 * inject fills a SetCompanyActivity's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.SetCompanyModule;
import com.ixdelin.huitongxin.mvp.ui.activity.SetCompanyActivity;

import dagger.Component;

/**
 * Description: 设置公司相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {SetCompanyModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface SetCompanyComponent {
    void inject(SetCompanyActivity activity);


}
