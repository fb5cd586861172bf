/*
 * Declares the injector for one activity, taking its bindings from a module and a parent
 * component.
 */
package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.KnowledgeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.KnowledgeActivity;

import dagger.Component;

/**
 * Needs KnowledgeModule and the AppComponent dependency to inject KnowledgeActivity.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = KnowledgeModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface KnowledgeComponent2 {
    /**
     * Scoped objects handed over here are shared by anything else this component instance injects.
     */
    void inject(KnowledgeActivity knowledgeActivity);
}
