/*
 * Page script in the embedded WebView calls these @JavascriptInterface methods to drive the native
 * app. They open screens through RouterActivity, the person home screen or a group chat, close the
 * host activity, share through the system chooser or a share board, return device and request data
 * as JSON, and post EventBus events (Blank, Filler, FeedEntry). Every method works on the
 * activity, fragment and WebView passed to the constructor, which stay fixed for the bridge's
 * lifetime. JSON arguments are parsed on each call; in startShare and startGroupChat a parse
 * failure is printed and the call does nothing.
 */
package com.ixdelin.huitongxin.mvp.model.api2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.app.account.DeviceUtils;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.event.Blank;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedEntry;
import com.ixdelin.huitongxin.mvp.model.entity.event.Filler;
import com.ixdelin.huitongxin.mvp.model.entity.request.DeviceInfo;
import com.ixdelin.huitongxin.mvp.ui.activity.NoBarWebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RouterActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.WebContentFragment;
import com.tencent.smtt.sdk.WebView;

import io.rong.imkit.RongIM;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class JsBridge {

    /**
     * Host activity: the context for intents and the package manager, the target of finish(), and
     * the type that closeWebView checks.
     */
    private Activity activity;
    private WebContentFragment webContentFragment;
    private WebView webView;

    public JsBridge(Activity activity, WebContentFragment webContentFragment, WebView webView) {
        this.activity = activity;
        this.webContentFragment = webContentFragment;
        this.webView = webView;
    }

    /**
     * 重新加载H5页面（页面脚本在桥接线程调用，WebView 只能在主线程操作）
     */
    @JavascriptInterface
    public void webview_reload() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }

    /**
     * 关闭H5页面
     */
    @JavascriptInterface
    public void webview_close() {
        // Finishes the host whatever its type, unlike closeWebView, which only closes the two web
        // activities.
        activity.finish();
    }

    /**
     * 通知系统分享
     */
    @JavascriptInterface
    public void share_intent(String title, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title); // 分享的主题
        sendIntent.putExtra(Intent.EXTRA_TEXT, content); // 分享的内容
        // createChooser makes the system show the app picker every time, with the given title,
        // instead of reusing a default handler.
        Intent shareIntent = Intent.createChooser(sendIntent, "分享");
        activity.startActivity(shareIntent);
    }

    /**
     * H5通知native跳转页面
     *
     * @param url URL或URI
     */
    @JavascriptInterface
    public void native_shorturl(String url) {
        Intent intent = new Intent(activity, RouterActivity.class);
        intent.putExtra("extra_target", url);
        // The new-task flag is the only difference from openHTH, which sends the same extra to
        // RouterActivity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 返回新建Account对象的JSON
     */
    @JavascriptInterface
    public String get_common_config() {
        // A new Account has null strings, sex 0 and empty lists, and Gson omits nulls by default,
        // so the result holds no user data, e.g. {"sex":0,"amount":[],"products":[]}.
        Account account = new Account();
        return account.toString();
    }

    /**
     * 设置下拉刷新是否可用
     */
    @JavascriptInterface
    public void webview_enable_refresh(boolean enabled) {
        webContentFragment.setRefreshEnabled(enabled);
    }

    /**
     * 检测本应用是否安装
     *
     * @return true--安装
     * false--没有安装
     */
    @JavascriptInterface
    public boolean ifHasHTH() {

        boolean isHas = false;
        PackageManager packageManager = activity.getPackageManager();

        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);

        if (null != installedPackages) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);

                if ("com.ixdelin.huitongxin".equals(packageInfo.packageName)) {//根据包名查询
                    isHas = true;
                    break;
                }
            }
        }

        return isHas;
    }

    /**
     * 通过RouterActivity打开目标
     *
     * @param targetUrl 短链
     */
    @JavascriptInterface
    public void openHTH(String targetUrl) {

        Intent intent = new Intent(activity, RouterActivity.class);
        intent.putExtra("extra_target", targetUrl);
        activity.startActivity(intent);
    }

    /**
     * H5调用 关闭web容器
     */
    @JavascriptInterface
    public void closeWebView() {
        //判断是webAct容器 还是NobarWebAct
        if (activity instanceof WebActivity || activity instanceof NoBarWebActivity) {
            // If the host is of any other type it stays open and the call does nothing.
            activity.finish();
        }
    }

    /**
     * 关闭Webview,并发送刷新首页的事件
     */
    @JavascriptInterface
    public void closeWebViewAndRefreshHome() {
        //判断是webAct容器 还是NobarWebAct
        if (activity instanceof WebActivity || activity instanceof NoBarWebActivity) {
            activity.finish();
        }
        // Both events are posted even when the host was not finished, Blank before Filler.
        EventBus.getDefault().post(new Blank());
        EventBus.getDefault().post(new Filler());
    }

    /**
     * H5获取APP头部请求参数
     */
    @JavascriptInterface
    public String toHeadRequest() {
        DeviceInfo.Builder builder = new DeviceInfo.Builder();
        // The fields come from the OS release, a fixed version string, the app channel, device id,
        // model, manufacturer, the current time in milliseconds, the signed-in account's openId
        // and the device IP.
        builder.platform("android")
                .systemType(Build.VERSION.RELEASE)
                .version("2.2.2")
                .cid(DeviceUtils.getChannel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).application()))
                .did(DeviceUtils.generateDeviceId())
                .dbd(DeviceUtils.getModel())
                .dml(DeviceUtils.getManufacturer())
                .from("com.ixdelin.huitongxin")
                .timestamp(String.valueOf(System.currentTimeMillis()))
                .openId(UserManager.getAccount().getOpenId())
                .userIp(com.jess.arms.utils.ArmsUtils.getIPAddress(activity));

        // The last known location may be null, which makes getLatitude throw and leaves the
        // coordinates unset; the location is fetched twice, so latitude can be set while longitude
        // is not.
        try {
            builder.latitude(String.valueOf(DeviceUtils
                    .getLastKnownLocation(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).application())
                    .getLatitude()));
            builder.longitude(String.valueOf(DeviceUtils.
                    getLastKnownLocation(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).application())
                    .getLongitude()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        DeviceInfo mDeviceInfo = builder.build();
        // Gson serializes the built DeviceInfo, and String.valueOf returns that JSON string
        // unchanged.
        return String.valueOf(new Gson().toJson(mDeviceInfo));
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void startShare(String data) {
        try {
            // data must be a JSON object with url, title and content; a missing key or malformed
            // JSON goes to the outer catch and nothing is shared. Example:
            // {"url":"u","title":"t","content":"c"} shares with a null image.
            String mShareUrl = new JSONObject(data).getString("url");
            String mShareTitle = new JSONObject(data).getString("title");
            String mShareImg = null;
            try {
                mShareImg = new JSONObject(data).getString("imageUrl");
            } catch (JSONException e) {
                //图片地址缺失，忽略
            }
            String mShareDescription = new JSONObject(data).getString("content");
            UmengShareUtils u = new UmengShareUtils(activity);

            // The board is limited to these four platform keys, and it is set up before shareWeb
            // is called on the same helper.
            u.setupShareBoard(new String[]{"wechat", "wxcircle", "qq", "qzone"});
            u.shareWeb(mShareUrl, mShareTitle, mShareImg, mShareDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 回调RongIM-group聊天界面
     */
    @JavascriptInterface
    public void startGroupChat(String data) {
        try {
            String groupId = new JSONObject(data).getString("groupId");
            // The value under "name" is passed as the chat title after the group id; if either key
            // is missing, the call stops before RongIM is reached.
            String commodityId = new JSONObject(data).getString("name");

            RongIM.getInstance().startGroupChat(activity, groupId, commodityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 回调用户主页
     */
    @JavascriptInterface
    public void startPersonHome(String data) {
        Intent intent = new Intent(activity, PersonHomeActivity.class);
        // data is used as a raw string and not parsed, and the screen is started through ArmsUtils
        // rather than through the host activity.
        intent.putExtra("third_open_id", data);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * 空实现
     */
    @JavascriptInterface
    public void getLocation() {

    }

    /**
     * 更新信息流
     */
    @JavascriptInterface
    public void updateHomeList(String data) {
        // data must be a FeedEntry JSON object; for an empty string Gson returns null, and
        // setUpdateType then throws. The update type is set to 0 before the entry is posted.
        FeedEntry mFeedEntry = new Gson().fromJson(data, FeedEntry.class);
        mFeedEntry.setUpdateType(0);
        EventBus.getDefault().post(mFeedEntry);
    }

}
