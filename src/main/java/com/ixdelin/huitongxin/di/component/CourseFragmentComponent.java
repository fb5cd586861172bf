package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.CourseModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseFragment;

import dagger.Component;

/**
 * Description:  课程相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {CourseModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface CourseFragmentComponent {
    // Fills this fragment's injected fields; call before they are used.
    void inject(CourseFragment fragment);


}
