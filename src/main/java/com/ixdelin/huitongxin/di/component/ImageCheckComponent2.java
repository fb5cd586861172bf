package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.ImageCheckModule;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;

import dagger.Component;

/**
 * Needs ImageCheckModule and the a_2 dependency to inject ImageCheckActivity.
 */
@com.jess.arms.a.c.a_2
@Component(modules = ImageCheckModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface ImageCheckComponent2 {
    void inject(ImageCheckActivity imageCheckActivity);
}
