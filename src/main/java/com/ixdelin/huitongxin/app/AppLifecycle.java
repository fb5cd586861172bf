/*
 * Runs one-time SDK setup: it registers a message template with RongIM and starts the X5 preload
 * service. HuitongxinApplication calls initAll only in the main process.
 */
package com.ixdelin.huitongxin.app;

import android.app.Application;
import android.content.Intent;

import com.ixdelin.huitongxin.app.service.AdvanceLoadX5Service;
import com.ixdelin.huitongxin.mvp.model.entity.CenteredTextMessageProvider;

import io.rong.imkit.RongIM;

/**
 * 第三方 SDK 的初始化，在权限获取之后调用
 */
public class AppLifecycle {

    public static void initAll(Application application) {
        // 文本消息居中显示、不显示头像
        RongIM.registerMessageTemplate(new CenteredTextMessageProvider());
        // 预加载 X5 内核
        application.startService(new Intent(application, AdvanceLoadX5Service.class));
    }
}
