package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.KnowCourseModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.KnowCourseFragment;

import dagger.Component;

/**
 * Built from KnowCourseModule and the a_2 dependency; injects KnowCourseFragment.
 */
@com.jess.arms.a.c.a_2
@Component(modules = KnowCourseModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface KnowCourseComponent2 {
    void inject(KnowCourseFragment knowCourseFragment);
}
