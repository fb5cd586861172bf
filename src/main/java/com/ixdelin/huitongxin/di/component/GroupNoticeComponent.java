package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.GroupNoticeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupNoticeActivity;

import dagger.Component;

/**
 * description ：群通知
 */

@com.jess.arms.a.c.a_2
@Component(modules = GroupNoticeModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface GroupNoticeComponent {
    /**
     * Populates GroupNoticeActivity from GroupNoticeModule and the a_2 dependency; both must be
     * supplied.
     */
    void inject(GroupNoticeActivity activity);
}
