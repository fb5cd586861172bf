package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.MessageModule;
import com.ixdelin.huitongxin.mvp.ui.fragment.MessageFragment;

import dagger.Component;

/**
 * description ：消息页
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MessageModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MessageComponent2 {
    /**
     * Fills MessageFragment's injected members from MessageModule and the AppComponent dependency.
     */
    void inject(MessageFragment messageFragment);
}
