/*
 * Resolves a navigation URI and starts the matching screen, then finishes itself. The URI comes
 * from the intent's data or, failing that, from the extra_target string. It first checks the
 * stored account to decide whether the user may go to member screens or must be sent to
 * WelcomeActivity instead. A custom-scheme URI with a matching host is dispatched on its path
 * without the leading slash, and an id query parameter is carried into the target screen's extras.
 * http and https URIs open in the web launcher.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.DaggerRouterComponent;
import com.ixdelin.huitongxin.di.module.RouterModule;
import com.ixdelin.huitongxin.mvp.contract.ScanContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.presenter.RouterPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 占位 Activity, 用于处理 URI 设置
 */
public class RouterActivity extends BaseActivity<RouterPresenter> implements ScanContract.View {
    /**
     * Used only as the log tag prefix when URL decoding fails.
     */
    private final String TAG = RouterActivity.class.getSimpleName();
    /**
     * Intent extra holding a URI string. It is read only when the intent carries no data URI.
     */
    public static final String EXTRA_TARGET = "extra_target";
    //是否登录
    private boolean isLoggedIn = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter into the activity. It must run before mPresenter is used.
        DaggerRouterComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .routerModule(new RouterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_router;
    }

    /**
     * All routing happens here, and every branch ends in finish(), so the activity never stays on
     * screen.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        Account account = UserManager.getAccount();
        if (account == null) {
            isLoggedIn = false;
        } else {
            // An account with an incomplete profile is treated the same as having no account at
            // all.
            if (account.getSex() == 0 || account.getNickName() == null || account.getEntryTime() == null) {
                isLoggedIn = false;
            }
        }

        // 1. 读取Intent中的URI
        Intent intent = getIntent();
        Uri uri = intent.getData();

        // 2. 如果Intent中没有URI信息,则尝试从 extra 读取信息
        if (uri == null) {

            String target = intent.getStringExtra(EXTRA_TARGET);
            // An empty or missing extra means there is nothing to route, so the activity closes
            // without starting anything.
            if (TextUtils.isEmpty(target)) {
                //错误的 Intent, finish 当前Activity
                finish();
                return;
            }
            uri = Uri.parse(target);
        }

        if (uri == null) {
            finish();
        } else {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            // The leading slash is dropped so that a path such as "/course_detail" matches the
            // case label "course_detail". A deeper path like "/a/b" becomes "a/b" and falls
            // through to default.
            path = TextUtils.isEmpty(path) ? "" : path.substring(1);
            if (scheme.equals("huitonghang")) {//自定义的uri
                if (host.equals("deeplink.example")) {
                    //解析需要跳转的页面
                    switch (path) {
                        // Starts the splash screen in a new task. For a complete profile it also
                        // starts MainActivity right after, so both are launched.
                        case "open":
                            intent = new Intent(this, SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            if (isLoggedIn) startActivity(new Intent(this, MainActivity.class));
                            break;
                        case "course_detail":
                            long id;
                            try {
                                // A missing id also ends up here, because Long.valueOf(null)
                                // throws NumberFormatException. For example "?id=42" gives 42L,
                                // while "?id=abc" breaks out of the switch with no navigation.
                                id = Long.valueOf(uri.getQueryParameter("id"));
                            } catch (NumberFormatException e) {
                                break;
                            }
                            // An incomplete profile goes to WelcomeActivity, and the parsed id is
                            // discarded.
                            if (isLoggedIn) {
                                intent = new Intent(this, CourseDetailActivity.class);
                                intent.putExtra("course_id", id);
                            } else {
                                intent = new Intent(this, WelcomeActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        // Same flow as course_detail, with the extra named video_id.
                        case "video_detail":
                            long id1;
                            try {
                                id1 = Long.valueOf(uri.getQueryParameter("id"));
                            } catch (NumberFormatException e) {
                                break;
                            }
                            if (isLoggedIn) {
                                intent = new Intent(this, VideoDetailActivity.class);
                                intent.putExtra("video_id", id1);
                            } else {
                                intent = new Intent(this, WelcomeActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        // Same flow again, with the extra named active_id.
                        case "activity_detail":
                            long id2;
                            try {
                                id2 = Long.valueOf(uri.getQueryParameter("id"));
                            } catch (NumberFormatException e) {
                                break;
                            }
                            if (isLoggedIn) {
                                intent = new Intent(this, ActiveDetailActivity.class);
                                intent.putExtra("active_id", id2);
                            } else {
                                intent = new Intent(this, WelcomeActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        case "http"://h5页面地址
                            String url = uri.getQueryParameter("url");
                            if (!TextUtils.isEmpty(url)) {
                                try {
                                    // The value returned by getQueryParameter is decoded once more
                                    // as UTF-8 form data, so '+' and any remaining %XX sequences
                                    // become plain characters before the URL is opened.
                                    openWebPage(URLDecoder.decode(url, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    timber.log.Timber.tag(TAG + "-Error").e(e.getMessage());
                                    finish();
                                }

                            }
                            break;
                        case "profile":
                            // Unlike the other cases, this start adds no FLAG_ACTIVITY_NEW_TASK.
                            startActivity(new Intent(this, isLoggedIn ? MainActivity.class : WelcomeActivity.class));
                            break;
                        // Unknown paths start nothing. The finish() below still closes the
                        // activity.
                        default:
                            break;
                    }
                }
            } else if (scheme.equals("http") || scheme.equals("https")) {//http/ http链接的跳转（H5界面）
                // The whole web URI, including its query, is handed to the web launcher unchanged.
                String url = uri.toString();
                openWebPage(url);
            }

            // Reached for every URI in this branch, whatever its scheme, host or path.
            finish();
        }

    }

    /**
     * The loading and paging callbacks are left empty, because this screen shows no loading or
     * list state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {

        Preconditions.checkNotNull(message);
        // Shown as a snackbar through ArmsUtils, not as a toast.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    //跳转到H5界面
    private void openWebPage(String url) {
        // Passes this activity as the context for the web screen.
        WebLauncher.launch(RouterActivity.this, url);
    }

    @Override
    public void showStatus(String colorID) {

    }

}
