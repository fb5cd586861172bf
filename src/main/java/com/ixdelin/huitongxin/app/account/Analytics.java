package com.ixdelin.huitongxin.app.account;

/**
 * 埋点统计入口。统计在 AppConfig.ENABLE_ANALYTICS 中关闭，所以这里不记录任何事件
 */
public class Analytics {

    /**
     * @param category 页面
     * @param name     点击的项目
     */
    public static void trackEvent(String category, String name) {
    }

    /**
     * 登录成功
     */
    public static void loginUser() {
    }
}
