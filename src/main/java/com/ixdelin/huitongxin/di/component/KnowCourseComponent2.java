/*
 * One-method injector declaration; the annotation lists the module and the parent component the
 * builder must receive.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.KnowCourseModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.KnowCourseFragment;

import dagger.Component;

/**
 * Built from KnowCourseModule and the AppComponent dependency; injects KnowCourseFragment.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = KnowCourseModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface KnowCourseComponent2 {
    /**
     * Sets only the fragment's injection-marked members; call before they are used.
     */
    void inject(KnowCourseFragment knowCourseFragment);
}
