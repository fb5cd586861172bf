/*
 * Dagger component with activity scope whose inject method fills a CourseContentFragment's @Inject
 * members from CourseContentModule and the app-wide AppComponent.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.CourseContentModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseContentFragment;

import dagger.Component;

/**
 * Description:  课程内容页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {CourseContentModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface CourseContentFragmentComponent {
    void inject(CourseContentFragment fragment);


}
