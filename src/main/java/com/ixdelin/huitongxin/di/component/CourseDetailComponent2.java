/*
 * Activity-scoped Dagger component that takes bindings from CourseDetailModule and its
 * AppComponent dependency and injects them into a CourseDetailActivity.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.CourseDetailModule;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;

import dagger.Component;

/**
 * Description:  课程详情页面相关注入
 *
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {CourseDetailModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface CourseDetailComponent2 {
    void inject(CourseDetailActivity activity);


}
