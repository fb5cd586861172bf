package com.ixdelin.huitongxin.app.account;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 的 WebViewClient：设置后页面内的链接在当前 WebView 中打开，而不是交给浏览器
 */
public class DefaultWebViewClient extends WebViewClient {
}
