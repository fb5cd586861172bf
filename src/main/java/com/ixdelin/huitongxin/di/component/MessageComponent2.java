package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MessageModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.MessageFragment;

import dagger.Component;

/**
 * description ：消息页
 */
@com.jess.arms.a.c.a_2
@Component(modules = MessageModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MessageComponent2 {
    /**
     * Fills MessageFragment's injected members from MessageModule and the a_2 dependency.
     */
    void inject(MessageFragment messageFragment);
}
