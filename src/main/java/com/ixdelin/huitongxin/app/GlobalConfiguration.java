/*
 * Feeds MVPArms its network setup. The base URL is resolved lazily from the stored server
 * settings. The OkHttp client is routed through RetrofitUrlManager and gains a token-header
 * interceptor. Response errors become navigation, sticky or plain EventBus events, and toasts. The
 * static loggedOutToken is shared by every error callback so that repeated kick-out errors
 * collapse into one.
 */
package com.ixdelin.huitongxin.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixdelin.huitongxin.AppConfig;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.api.ApiConstants;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.MyException;
import com.ixdelin.huitongxin.mvp.model.entity.event.Description;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * ================================================
 * App 的全局配置信息在此配置, 需要将此实现类声明到 AndroidManifest 中
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * Token of the session already sent back to the login page; the error listener compares
     * against it so each kick-out is handled once per token.
     */
    private static String loggedOutToken;

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Runs when MVPArms asks for the base URL. A stored address must be a full URL with a
        // scheme, because HttpUrl.get throws IllegalArgumentException otherwise.
        builder.baseurl(() -> {
            // 服务器地址设置过时使用设置的地址（也作为 domain_name 的域名，H5 地址同理），否则使用默认地址
            String[] ipConfig = UserManager.getIpConfig();
            String ip = ipConfig[0];
            // Index 1 holds the H5 base; it is applied whenever set, even when index 0 is empty.
            if (!TextUtils.isEmpty(ipConfig[1])) WebUrls.setBaseUrl(ipConfig[1]);
            if (TextUtils.isEmpty(ip)) return HttpUrl.get(AppConfig.API_URL);
            // Only the first resolution registers the domain, so later edits to the stored address
            // do not replace an existing mapping here.
            if (RetrofitUrlManager.getInstance().fetchDomain(ApiConstants.DOMAIN_NAME) == null)
                RetrofitUrlManager.getInstance().putDomain(ApiConstants.DOMAIN_NAME, ip);
            return HttpUrl.get(ip);
        }).okhttpConfiguration((ctx, okhttp) -> {
            RetrofitUrlManager.getInstance().with(okhttp);
            // 登录后的请求带上 token
            okhttp.addInterceptor(chain -> {
                Account account = UserManager.getAccount();
                Request request = chain.request();
                if (account != null && !TextUtils.isEmpty(account.getToken()))
                    request = request.newBuilder().header(ApiConstants.HEADER_PREFIX + "Token", account.getToken()).build();
                return chain.proceed(request);
            });
        }).responseErrorListener((ctx, t) -> {
            if (t instanceof MyException && ApiConstants.CODE_USER_SECOND.equals(((MyException) t).getCode())) {
                // 账号在其他设备登录，回到登录页，由登录页退出登录并提示（同一登录同时失败的其它请求不再重复）
                Account account = UserManager.getAccount();
                // Example: three calls fail together with token T. The first stores T and opens
                // WelcomeActivity; the next two find T equal and return. A new login with a
                // different token re-arms the check. An account whose token is null also returns
                // here while loggedOutToken is still null.
                if (account == null || TextUtils.equals(account.getToken(), loggedOutToken)) return;
                loggedOutToken = account.getToken();
                ArmsUtils.startActivity(new Intent(ctx, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Posted sticky so a subscriber that registers after the post still receives the
                // message.
                EventBus.getDefault().postSticky(new Description("您的账号已在其他地方登入"));
            } else if (t instanceof MyException && ((MyException) t).getCode() != null) {
                // 列表页按状态码显示空页面或失败页面
                EventBus.getDefault().post(new Summary(((MyException) t).getCode()));
                ArmsUtils.makeText(ctx, t.getMessage());
            } else {
                // Any exception that is not a MyException, or a MyException with a null code, is
                // reported as CODE_NOT_FOUND with a generic network message.
                EventBus.getDefault().post(new Summary(ApiConstants.CODE_NOT_FOUND));
                ArmsUtils.makeText(ctx, "网络不可用，请稍后重试");
            }
        });
    }
}
