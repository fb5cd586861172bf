package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ImageViewPagerModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.ImageViewPagerFragment;

import dagger.Component;

@com.jess.arms.a.c.a_2
@Component(modules = ImageViewPagerModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface ImageViewPagerComponent2 {
    /**
     * Fills ImageViewPagerFragment's injected members from ImageViewPagerModule and the a_2
     * dependency.
     */
    void inject(ImageViewPagerFragment imageViewPagerFragment);
}
