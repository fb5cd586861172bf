/*
 * Hosts one web page in a fragment placed in the frame layout. The address comes from the
 * launching intent, from a push-notification click, or from a sticky Item event. initData runs
 * both push handlers before reading EXTRA_URL, so an intent extra replaces any push url. A
 * fragment is created only on a fresh start that has a url; after recreation the restored fragment
 * is looked up instead. If a push arrives while the account is missing or incomplete, or while the
 * main screen isn't running, the activity finishes and passes the url on as a sticky Bookmark.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.di.component.WebComponent;
import com.ixdelin.huitongxin.di.module.WebModule;
import com.ixdelin.huitongxin.mvp.contract.WebContract;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.event.Bookmark;
import com.ixdelin.huitongxin.mvp.model.entity.event.Item;
import com.ixdelin.huitongxin.mvp.model.entity.event.Reference;
import com.ixdelin.huitongxin.mvp.presenter.WebPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.WebContentFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.smtt.sdk.WebView;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {

    /**
     * Key for the address, used both in the launching intent and in the fragment's arguments.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String BAR_TAG = "bar";
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Address to load. It stays null when neither a push nor the intent supplied one, and then no
     * fragment is added on a fresh start.
     */
    private String url;
    /**
     * Page fragment. It can be null, so the back handling checks it before delegating.
     */
    private WebContentFragment contentFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view, then injects the presenter into
        // this activity.
        WebComponent.builder().appComponent(appComponent).webModule(new WebModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WebView.setWebContentsDebuggingEnabled(false);

        toolbarBack.setVisibility(View.VISIBLE);

        // Both push handlers run before the intent extra is read, so EXTRA_URL, when present,
        // overwrites any url they stored; their return values are not used here.
        handleXgPushClick();
        handleMiPushClick();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_URL)) {
            url = intent.getStringExtra(EXTRA_URL);
        }
        // After recreation the fragment manager has already restored the fragment into the frame.
        // It is looked up here, because adding another would stack a second copy.
        if (savedInstanceState != null) {
            contentFragment = (WebContentFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        } else if (url != null) {
            contentFragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_URL, url);
            contentFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after state has been saved; in
            // that case the transaction is simply not kept in saved state.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, contentFragment).commitAllowingStateLoss();
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Reads the click from the push SDK. The custom content must be JSON whose event_type is
     * "broadcast" and whose event_url is itself a JSON string holding url and pushId. Returns
     * false when there is no click or when the activity finishes to redirect. Otherwise it returns
     * true, including when parsing throws.
     */
    private boolean handleXgPushClick() {
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {

            String str = click.getCustomContent();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(str);
                if (jsonObject.getString("event_type").equals("broadcast")) {

                    String str2 = jsonObject.getString("event_url");
                    JSONObject jsonObject2 = new JSONObject(str2);
                    String url = jsonObject2.getString("url");
                    // An empty url leaves the field and the screen flow unchanged.
                    if (!url.equals("")) {
                        this.url = url;

                        // Without a complete account the welcome screen opens. The url is posted
                        // as a sticky Bookmark so that a subscriber registering later still
                        // receives it after this activity has finished.
                        if (UserManager.getAccount() == null || UserManager.getAccount().isProfileIncomplete()) {
                            // 用户不可用时回到欢迎页
                            ArmsUtils.startActivity(WelcomeActivity.class);
                            killMyself();
                            EventBus.getDefault().postSticky(new Bookmark(null, null, url));
                            return false;
                        } else{
                            // If the main screen is not in the activity stack, the app is entered
                            // through the splash screen, again carrying the url as a sticky
                            // Bookmark.
                            if (ArmsUtils.obtainAppComponentFromContext(this).appManager().findActivity(MainActivity.class) == null) {
                                // 主页未启动时经闪屏页打开
                                ArmsUtils.startActivity(SplashActivity.class);
                                killMyself();
                                EventBus.getDefault().postSticky(new Bookmark(null, null, url));
                                return false;
                            }else {
                                // With the main screen present, the page stays here and pushId is
                                // posted as a sticky Reference. If pushId is absent, getLong
                                // throws; the url has already been stored, the exception is caught
                                // below and the method returns true.
                                EventBus.getDefault().postSticky(new Reference(jsonObject2.getLong("pushId")));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Same flow for the second push SDK. Its message arrives as the serializable extra
     * "key_message", and event_type and event_url are read from the message's extras map; only
     * event_url is parsed as JSON.
     */
    private boolean handleMiPushClick() {
        MiPushMessage message = (MiPushMessage) getIntent().getSerializableExtra("key_message");
        if (message != null) {
            try {

                if ("broadcast".equals(message.getExtra().get("event_type")) && message.getExtra().get("event_url") != null) {

                    String str = (String) message.getExtra().get("event_url");
                    JSONObject json = new JSONObject(str);
                    String url = json.getString("url");
                    if (!url.equals("")) {
                        this.url = url;

                        if (UserManager.getAccount() == null || UserManager.getAccount().isProfileIncomplete()) {
                            // 用户不可用时回到欢迎页
                            ArmsUtils.startActivity(WelcomeActivity.class);
                            killMyself();
                            EventBus.getDefault().postSticky(new Bookmark(null, null, url));
                            return false;
                        } else{
                            if (ArmsUtils.obtainAppComponentFromContext(this).appManager().findActivity(MainActivity.class) == null) {
                                // 主页未启动时经闪屏页打开
                                ArmsUtils.startActivity(SplashActivity.class);
                                killMyself();
                                EventBus.getDefault().postSticky(new Bookmark(null, null, url));
                                return false;
                            }else {
                                EventBus.getDefault().postSticky(new Reference(json.getLong("pushId")));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    public void showLoading(String s) {
    }

    @Override
    public void hideLoading() {
    }

    public void showNetworkError() {
    }

    public void showEmpty() {
    }

    public void showContent() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The fragment's own page history goes first; the activity closes only when the fragment
        // cannot go back.
        if (contentFragment != null && contentFragment.goBackIfPossible())
            return;
        killMyself();
    }

    @OnClick({R.id.toolbar_tv, R.id.toolbar_iv, R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_tv:
                break;
            case R.id.toolbar_iv:
                showPublishPopup();
                break;
            case R.id.toolbar_back:
                // Same rule as the hardware back key: navigate inside the page if possible,
                // otherwise finish.
                if (contentFragment != null && contentFragment.goBackIfPossible())
                    return;
                killMyself();
                break;
        }
    }

    /**
     * Full-screen chooser with two entries. Each entry opens a new WebActivity whose URL is
     * COMMUNITY_WRITE_URL with the suffix appended directly, with no separator added.
     */
    public void showPublishPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_show_publish, null);
        ImageView colseIv = popView.findViewById(R.id.iv_close);
        LinearLayout hhLl = popView.findViewById(R.id.ll1);
        LinearLayout generalLl = popView.findViewById(R.id.ll2);
        // Covers the whole window. Being focusable, it takes key events, and outside touches do
        // not dismiss it.
        PopupWindow popupWindow = new SupportPopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(false);

        hhLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.start(WebActivity.this, WebUrls.COMMUNITY_WRITE_URL + "sale&channel=PEER_SQUARE");
                // Each entry dismisses the popup right after starting the new page, so the chooser
                // is gone when the user returns.
                popupWindow.dismiss();
            }
        });
        generalLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.start(WebActivity.this, WebUrls.COMMUNITY_WRITE_URL + "normal&channel=PEER_SQUARE");
                popupWindow.dismiss();
            }
        });
        colseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Posting to the frame layout defers showing until the view can supply a window token. A
        // zero delay still queues the call rather than running it at once.
        frameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(frameLayout, Gravity.CENTER, 0, 0);
            }
        },0);

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onHWPushOpenEvent(Item item) {
        EventBus.getDefault().removeStickyEvent(Item.class);
        if (item.getItemCode() != null) {
            url = item.getItemCode();
            contentFragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_URL, url);
            contentFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, contentFragment).commitAllowingStateLoss();
        }
    }
}
