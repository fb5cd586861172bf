package com.ixdelin.huitongxin.di.component;

import com.ixdelin.huitongxin.di.module.TopicNoticeModule;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;

import dagger.Component;

/**
 * Description: 话题通知页面相关注入
 *
 */
@com.jess.arms.a.c.a_2
@Component(modules = {TopicNoticeModule.class}, dependencies = {com.jess.arms.a.a.a_2.class})
public interface TopicNoticeComponent {
    // Fills this activity's injected fields; call it before they are first read.
    void inject(TopicNoticeActivity activity);


}
