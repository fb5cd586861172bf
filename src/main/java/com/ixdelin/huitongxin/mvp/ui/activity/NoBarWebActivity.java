/*
 * Shows a web page full-screen in a WebContentFragment placed in frame_layout. The URL comes from
 * a push notification, the EXTRA_URL intent extra, or a later Item event. initData first lets two
 * push handlers read the launch data; each may store a URL, or may send the user to the welcome or
 * splash screen with a sticky Bookmark event carrying it. The extra, when present, then overrides
 * whatever URL they stored. Back presses go through the fragment's page history before the
 * activity finishes.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.NoBarWebComponentImpl;
import com.ixdelin.huitongxin.di.module.NoBarWebActivityModule;
import com.ixdelin.huitongxin.mvp.contract.FriendContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Bookmark;
import com.ixdelin.huitongxin.mvp.model.entity.event.Item;
import com.ixdelin.huitongxin.mvp.model.entity.event.Reference;
import com.ixdelin.huitongxin.mvp.presenter.NoBarWebPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.WebContentFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.smtt.sdk.WebView;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NoBarWebActivity
    extends BaseActivity<NoBarWebPresenter>
    implements FriendContract.View {


  @BindView(R.id.frame_layout)FrameLayout frameLayout;
  /**
   * Intent extra key for the page URL; the fragment receives the URL under the same string key.
   */
  public static final String   EXTRA_URL    = "extra_url";
  /**
   * Written by the push handlers, the intent extra and onHWPushOpenEvent; the last writer wins.
   */
  private String               url;
  private WebContentFragment   webContentFragment;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    NoBarWebComponentImpl.builder()
        .initialize(appComponent)
        .module(new NoBarWebActivityModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_no_bar_web;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Turns off remote debugging of web contents for this WebView class before any page loads.
    WebView.setWebContentsDebuggingEnabled(false);
    handleXgPushIntent();
    handleMiPushIntent();
    Intent i = getIntent();

    // Runs after both push handlers, so an EXTRA_URL on the intent replaces any URL they set.
    if (i != null && i.hasExtra(EXTRA_URL)) {
      url = i.getStringExtra(EXTRA_URL);
    }
    // On recreation the fragment manager has already restored the fragment, so it is looked up
    // instead of added again. With no saved state and no URL, no fragment is created and
    // webContentFragment stays null.
    if (savedInstanceState != null) {
      webContentFragment = (WebContentFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    } else if (url != null) {
      webContentFragment = new WebContentFragment();
      Bundle bundle = new Bundle();
      bundle.putString("extra_url", url);
      webContentFragment.setArguments(bundle);
      // commitAllowingStateLoss lets the add go through even if the activity state was already
      // saved; the transaction can then be lost on restore.
      getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, webContentFragment).commitAllowingStateLoss();
    }

    getWindow().setFormat(PixelFormat.TRANSLUCENT);
  }

  /**
   * 处理通知点击跳转
   */
  private boolean handleXgPushIntent (){
    // Returns the notification click that opened this activity, or null when it was not opened
    // from one.
    XGPushClickedResult result = XGPushManager.onActivityStarted(this);
    if(result != null){
      String customContent = result.getCustomContent();
      JSONObject jsonObject = null;
      try {
        // The custom content must be JSON with an event_type key. A missing key or malformed JSON
        // jumps to the catch and skips the rest, leaving url unchanged if the failure comes before
        // the assignment.
        jsonObject = new JSONObject(customContent);

        String eventType = jsonObject.getString("event_type");
        if(eventType.equals("broadcast") ){
          String event_url = jsonObject.getString("event_url");
          // event_url holds a nested JSON string. For example, {'url':'u','pushId':7} yields url u
          // and, for a complete profile with MainActivity open, a sticky Reference(7).
          JSONObject jsonObject1 = new JSONObject(event_url);
          String url = jsonObject1.getString("url");
          if (!url.equals("")){
            this.url = url;
            // A missing account or incomplete profile sends the user to WelcomeActivity. The
            // Bookmark is posted sticky so a screen that subscribes later still receives the URL.
            if(UserManager.getAccount() == null || UserManager.getAccount().isProfileIncomplete()) {
              ArmsUtils.startActivity(WelcomeActivity.class);
              killMyself();
              EventBus.getDefault().postSticky(new Bookmark(null,null,url));
              return false;
            }else if (ArmsUtils.obtainAppComponentFromContext(this).appManager().findActivity(MainActivity.class)==null){
              ArmsUtils.startActivity(SplashActivity.class);
              killMyself();
              EventBus.getDefault().postSticky(new Bookmark(null,null,url));
              return false;
            }
            // pushId is read only on the path where this screen stays open, and it is posted
            // sticky as a Reference.
            long pushId=jsonObject1.getLong("pushId");
            EventBus.getDefault().postSticky(new Reference(pushId));
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    return true;
  }
  private boolean handleMiPushIntent(){
    Intent i = getIntent();
    // Reads the message stored under key_message; null means the activity was not opened from this
    // push.
    MiPushMessage message = (MiPushMessage)i.getSerializableExtra(
      "key_message");
    if (message != null) {
      try {
        String event_type = (String)message.getExtra().get("event_type");
        // equals is called on the literal, so a missing event_type just fails the test. From here
        // the flow matches handleXgPushIntent.
        if("broadcast".equals(event_type) && message.getExtra().get("event_url") != null){
          String event_url = (String)message.getExtra().get("event_url");
          JSONObject jsonObject1 = new JSONObject(event_url);
          String url = jsonObject1.getString("url");
          if (!url.equals("")){
            this.url = url;
            if(UserManager.getAccount() == null || UserManager.getAccount().isProfileIncomplete()) {
              ArmsUtils.startActivity(WelcomeActivity.class);
              killMyself();
              EventBus.getDefault().postSticky(new Bookmark(null,null,url));
              return false;
            }else if (ArmsUtils.obtainAppComponentFromContext(this).appManager().findActivity(MainActivity.class)==null){
              ArmsUtils.startActivity(SplashActivity.class);
              killMyself();
              EventBus.getDefault().postSticky(new Bookmark(null,null,url));
              return false;
            }
            long pushId=jsonObject1.getLong("pushId");
            EventBus.getDefault().postSticky(new Reference(pushId));
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  public void showAlert(String message) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  public void hideLoadingDialog() {

  }

  public void showLoadingDialog() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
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

  @Override
  public void onBackPressed(){
    // goBackIfPossible returning true means the page went back in its own history, so the activity
    // stays open. Otherwise, including when no fragment exists, the activity finishes.
    if (webContentFragment != null && webContentFragment.goBackIfPossible()){//网页执行了回退

    }else{
      killMyself();
    }
  }
  @Subscriber(mode = ThreadMode.MAIN)
  public void onHWPushOpenEvent(Item item){
    EventBus.getDefault().removeStickyEvent(Item.class);
    // A non-null item code becomes the URL, and a new fragment is added to frame_layout alongside
    // any fragment already there.
    if (item.getItemCode()!=null){
      this.url=item.getItemCode();
      webContentFragment = new WebContentFragment();
      Bundle bundle = new Bundle();
      bundle.putString("extra_url", url);
      webContentFragment.setArguments(bundle);
      getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, webContentFragment).commitAllowingStateLoss();
    }


  }
}
