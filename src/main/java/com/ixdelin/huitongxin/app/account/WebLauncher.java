/*
 * Opens a URL in one of two web activities: NoBarWebActivity when the URL contains "noBar=true"
 * anywhere, otherwise WebActivity. Both receive the URL under the "extra_url" extra. ArmsUtils
 * starts the intent, so the context argument is used only to build it. launchWeb also passes a
 * "bar" extra to WebActivity, and open, openUrl and start all forward to launch.
 */
package com.ixdelin.huitongxin.app.account;

import android.content.Context;
import android.content.Intent;

import com.ixdelin.huitongxin.mvp.ui.activity.NoBarWebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.annotations.Nullable;

public class WebLauncher {

    public static void launch(Context context, String url) {
        Intent intent;
        // matches must cover the whole string, hence .* on both sides; e.g. "page?noBar=true&x=1"
        // opens the activity without a title bar.
        if (url.matches(".*noBar=true.*")) {   //url 带 noBar=true 时打开无标题栏的页面
            intent = new Intent(context, NoBarWebActivity.class);
            intent.putExtra("extra_url", url);
        } else {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("extra_url", url);
        }
        ArmsUtils.startActivity(intent);
    }

    public static void launchWeb(Context context, String url, @Nullable String bar) {
        Intent intent;
        if (url.matches(".*noBar=true.*")) {   //url 带 noBar=true 时打开无标题栏的页面
            intent = new Intent(context, NoBarWebActivity.class);
            intent.putExtra("extra_url", url);
        } else {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("extra_url", url);
            // A null bar is sent as the literal string "null", so WebActivity always receives a
            // "bar" extra; the no-bar path never sets one.
            if (bar != null) {
                intent.putExtra("bar", bar);
            } else {
                intent.putExtra("bar", "null");
            }
        }
        ArmsUtils.startActivity(intent);
    }

    // 调用处使用的其他名字
    public static void open(Context context, String url) { launch(context, url); }
    public static void openUrl(Context context, String url) { launch(context, url); }
    public static void start(Context context, String url) { launch(context, url); }
}
