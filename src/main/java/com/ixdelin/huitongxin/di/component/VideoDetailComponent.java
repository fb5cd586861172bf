/*
 * Activity-scoped Dagger component that takes bindings from VideoDetailModule and its AppComponent
 * dependency to fill the @Inject members of a VideoDetailActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.VideoDetailModule;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;

import dagger.Component;

/**
 * Description: 视频详情页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {VideoDetailModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);


}
