package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GroupNoticeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupNoticeActivity;

import dagger.Component;

/**
 * description ：群通知
 */

@com.jess.arms.di.scope.ActivityScope
@Component(modules = GroupNoticeModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface GroupNoticeComponent {
    /**
     * Populates GroupNoticeActivity from GroupNoticeModule and the AppComponent dependency; both must be
     * supplied.
     */
    void inject(GroupNoticeActivity activity);
}
