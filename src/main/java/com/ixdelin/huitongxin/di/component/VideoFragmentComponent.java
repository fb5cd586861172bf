package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.VideoModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;

import dagger.Component;

/**
 * Description: 视频相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {VideoModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface VideoFragmentComponent {
    // Fills this fragment's injected fields; call before they are used.
    void inject(VideoFragment videoFragment);


}
