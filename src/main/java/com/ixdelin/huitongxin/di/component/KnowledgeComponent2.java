package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.KnowledgeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.KnowledgeActivity;

import dagger.Component;

/**
 * Needs KnowledgeModule and the a_2 dependency to inject KnowledgeActivity.
 */
@com.jess.arms.a.c.a_2
@Component(modules = KnowledgeModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface KnowledgeComponent2 {
    void inject(KnowledgeActivity knowledgeActivity);
}
