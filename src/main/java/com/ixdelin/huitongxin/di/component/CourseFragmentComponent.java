/*
 * Dagger component scoped per activity that pairs CourseModule with AppComponent, so that inject
 * fills a CourseFragment's @Inject members.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.CourseModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseFragment;

import dagger.Component;

/**
 * Description:  课程相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {CourseModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface CourseFragmentComponent {
    void inject(CourseFragment fragment);


}
