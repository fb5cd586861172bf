/*
 * Dagger component under activity scope that combines VideoModule with AppComponent, so that
 * inject fills a VideoFragment's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.VideoModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;

import dagger.Component;

/**
 * Description: 视频相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {VideoModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface VideoFragmentComponent {
    void inject(VideoFragment videoFragment);


}
