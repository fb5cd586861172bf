/*
 * Activity-scoped Dagger component pairing CommunityModule with AppComponent, so that inject can
 * fill a CommunityActivity's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.CommunityModule;
import com.ixdelin.huitongxin.mvp.ui.activity.CommunityActivity;

import dagger.Component;

/**
 * Description: 社区页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {CommunityModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface CommunityComponent {
    void inject(CommunityActivity activity);


}
