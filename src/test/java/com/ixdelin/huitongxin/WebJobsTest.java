/*
 * Robolectric tests that drive the app's web screens the way a user or a page would. Each test
 * starts WebActivity or NoBarWebActivity through an Intent, finds the WebView in the view tree,
 * and calls JsBridge methods directly as the page's script would call window.jsApi. It then checks
 * shadow WebView state, the next started activity or service, dialogs, popups and toasts. The
 * static helpers page, find, jsApi and x5 all rest on the same depth-first search of the window's
 * views. Tests that need an account sign in first through the runner.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.app;
import static com.ixdelin.huitongxin.CourseJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.service.AdvanceLoadX5Service;
import com.ixdelin.huitongxin.mvp.model.api2.JsBridge;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.event.Reference;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.NoBarWebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.MineFragment;
import com.tencent.android.tpush.XGPushClickedResult;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Web pages, the JS bridge, pages from pushes, the QR share, Weibo's return, the X5 warm-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own runner.
     */
    private final AppRunner runner = new AppRunner();

    /** The system WebView the X5 WebView falls back to (no X5 core here). */
    static android.webkit.WebView page(Activity a) {
        // Searches the whole window, including the decor view's own frames. It gives null when the
        // screen holds no WebView, and shadowOf(page(a)) then fails.
        return find(a.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order, so the first WebView met wins, and a root that is itself a
     * WebView is returned at once.
     */
    private static android.webkit.WebView find(View root) {
        if (root instanceof android.webkit.WebView) return (android.webkit.WebView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView w = find(((ViewGroup) root).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** window.jsApi of the page: the object the app gave the WebView under that name. */
    static JsBridge jsApi(Activity a) {
        // Robolectric's shadow keeps each object given to addJavascriptInterface by name. The cast
        // fails if the object under "jsApi" is not a JsBridge, and the result is null if nothing
        // was added under that name.
        return (JsBridge) shadowOf(page(a)).getJavascriptInterface("jsApi");
    }

    /** WebActivity with a page, opened as WebLauncher opens it. */
    private Activity openPage(String url) {
        return runner.start(new Intent(app(), WebActivity.class).putExtra(WebActivity.EXTRA_URL, url));
    }

    private static String h5(String path) {
        // Puts "h5/" and the path after whatever server().url() returns, so h5("notice/7") is that
        // base followed by h5/notice/7.
        return AppRunner.server().url() + "h5/" + path;
    }

    @Test
    public void openAPageInTheTitledWebScreen() {
        runner.launch();
        // The welcome screen with the prompt text is the activity this second launch returns.
        Activity welcome = runner.launch();
        TextView prompt = welcome.findViewById(R.id.tv_prompt);
        Spanned text = (Spanned) prompt.getText();
        // The test treats the first ClickableSpan in the prompt as the agreement link. An empty
        // span array would throw here.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(prompt);   // the agreement link
        Activity web = runner.follow();
        assertEquals(WebActivity.class, web.getClass());
        ShadowWebView page = shadowOf(page(web));
        assertEquals(WebUrls.PROTOCOL_URL, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar_back).getVisibility());

        // back walks the page's history first
        page.pushEntryToHistory(WebUrls.PROTOCOL_URL);
        // Two history entries make canGoBack true, so the toolbar back button calls goBack once
        // instead of closing the screen.
        page.pushEntryToHistory(WebUrls.PROTOCOL_URL + "#more");
        AppRunner.click(web.findViewById(R.id.toolbar_back));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With the one goBack already spent, the system back closes the screen rather than walking
        // the history again.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void openAPageFullScreenWhenItsUrlAsksForNoBar() {
        Activity web = openPage(h5("index"));
        // The same bridge call with a URL carrying noBar=true is routed to NoBarWebActivity. That
        // layout has no toolbar_back view, so findViewById gives null.
        jsApi(web).native_shorturl(h5("loan?noBar=true"));
        Activity full = runner.follow();
        assertEquals(NoBarWebActivity.class, full.getClass());
        assertEquals(h5("loan?noBar=true"), shadowOf(page(full)).getLastLoadedUrl());
        assertNull(full.findViewById(R.id.toolbar_back));
    }

    /** Catches the sticky events a screen posts. */
    public static class Seen {
        /**
         * The list is synchronized because it is written by the bus's delivery and read by the
         * test.
         */
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        /**
         * MAIN mode delivers on the main looper, so the test has to idle the looper before the
         * event shows up here.
         */
        @Subscriber(mode = ThreadMode.MAIN)
        public void on(Reference e) {
            events.add(e);
        }
    }

    @Test
    public void openAPageFromAPushWhileSignedIn() {
        runner.signIn("13800000001", "seed-pass-1");
        // event_url is a JSON object written as a string inside the outer JSON, so its quotes are
        // escaped twice. The inner object carries the notice URL and pushId 7.
        String payload = "{\"event_type\":\"broadcast\",\"event_url\":\"{\\\"url\\\":\\\"" + h5("notice/7") + "\\\",\\\"pushId\\\":7}\"}";
        Activity web = runner.start(new Intent(app(), WebActivity.class).putExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT, payload));
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(h5("notice/7"), shadowOf(page(web)).getLastLoadedUrl());
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        // Lets the main-thread delivery to Seen run. The sticky Reference is then removed so it
        // cannot reach subscribers in later tests.
        AppRunner.idle(java.time.Duration.ofMillis(100));
        EventBus.getDefault().unregister(seen);
        EventBus.getDefault().removeStickyEvent(Reference.class);
        // pushId 7 from the inner JSON comes back as the Reference id 7L.
        assertEquals(Long.valueOf(7), ((Reference) seen.events.get(0)).getId());
    }

    @Test
    public void openAPageFromAPushAfterSigningIn() {
        MiPushMessage push = new MiPushMessage();
        java.util.Map<String, String> extra = new java.util.HashMap<>();
        extra.put("event_type", "broadcast");
        extra.put("event_url", "{\"url\":\"" + h5("notice/8") + "\",\"pushId\":8}");
        push.setExtra(extra);
        // The Mi push goes in under "key_message" as a Parcelable extra, aimed at the full-screen
        // page.
        Activity first = runner.start(new Intent(app(), NoBarWebActivity.class).putExtra("key_message", push));
        assertEquals(WelcomeActivity.class, first.getClass());   // nobody signed in yet
        // The push is held until sign-in and then opened in the titled WebActivity, even though
        // the Intent named NoBarWebActivity.
        Activity after = runner.signIn("13800000001", "seed-pass-1");
        assertEquals(WebActivity.class, after.getClass());
        assertEquals(h5("notice/8"), shadowOf(page(after)).getLastLoadedUrl());

        // a push that is no broadcast (no event type) still opens either screen
        MiPushMessage plain = new MiPushMessage();
        // An empty extras map has no event_type or event_url, so it takes the non-broadcast path.
        plain.setExtra(new java.util.HashMap<>());
        assertEquals(WebActivity.class, runner.start(new Intent(app(), WebActivity.class).putExtra("key_message", plain)).getClass());
        assertEquals(NoBarWebActivity.class, runner.start(new Intent(app(), NoBarWebActivity.class).putExtra("key_message", plain)).getClass());
    }

    @Test
    public void chooseAPublishTypeFromTheTitledWebScreen() {
        Activity web = openPage(h5("square"));
        ImageView icon = web.findViewById(R.id.toolbar_iv);
        // The icons are compared pixel for pixel with Bitmap.sameAs, so the square page must show
        // the publish icon.
        assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(((BitmapDrawable) web.getDrawable(R.mipmap.ic_home_publish)).getBitmap()));
        // a finger on the icon's middle, given to the window as the screen gives it
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        float x = at[0] + icon.getWidth() / 2f, y = at[1] + icon.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, then up 50 ms later, at the same point, sent through the decor view so the
        // window's own hit testing picks the target.
        web.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        web.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the main looper 100 ms so the popup can be shown before it is looked up.
        AppRunner.idle(java.time.Duration.ofMillis(100));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing ll1 closes the popup and opens the write page.
        AppRunner.click(popup.getContentView().findViewById(R.id.ll1));
        assertFalse(popup.isShowing());
        Activity write = runner.follow();
        assertEquals(NoBarWebActivity.class, write.getClass());
        // The first choice appends the type "sale" and the channel PEER_SQUARE directly onto
        // COMMUNITY_WRITE_URL.
        assertEquals(WebUrls.COMMUNITY_WRITE_URL + "sale&channel=PEER_SQUARE", shadowOf(page(write)).getLastLoadedUrl());
    }

    /** The device's media store, as far as Android's camera Intent needs it (it turns a file:// output into a content:// one). */
    public static class MediaStoreOnDevice extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            // Every call, whatever its method, answers with this one fixed content URI.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * Each other operation is empty: queries and inserts give null, and deletes and updates
         * give 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void uploadAPictureFromAPageFileInput() throws Exception {
        // Registers the provider under the media store's authority so the camera Intent's call to
        // it is answered.
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, MediaStore.AUTHORITY);
        Activity web = openPage(h5("upload"));
        android.webkit.WebView view = page(web);
        // A one-slot array lets the lambda store the answer the page's input receives.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> input = value -> chosen[0] = value;

        // the user refuses storage and camera: the input is answered as cancelled, so it opens again
        boolean[] cancelled = {false};
        // Cancellation is read as the callback receiving null.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, value -> cancelled[0] = value == null, null);
        AccountJobsTest.answerPermissions(web, android.content.pm.PackageManager.PERMISSION_DENIED);
        assertTrue(cancelled[0]);

        shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null);   // <input type=file> tapped
        // the app asks for storage and camera; the user allows
        ShadowActivity.PermissionsRequest ask = shadowOf(web).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(app()).grantPermissions(ask.requestedPermissions);
        // The array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every requested
        // permission reads as granted.
        int[] granted = new int[ask.requestedPermissions.length];
        web.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);

        // camera: the photo lands in /sdcard/pics/temp.jpg
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "pics/temp.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, chosen[0].length);
        assertEquals(Uri.fromFile(photo), chosen[0][0]);

        // album: the picked picture
        chosen[0] = null;
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);

        // the older single-file input is answered once, and a later input the user cancels is not its answer
        List<Uri> single = new ArrayList<>();
        // The older openFileChooser callback takes a single Uri. It is reached through the X5
        // client, not the system client.
        x5(web).getWebChromeClient().openFileChooser(single::add, "image/*", "");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null);
        // Cancelling the newer input must not feed a second Uri into the single-file callback. The
        // 300 ms idle lets any such handling run before the check.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        AppRunner.idle(java.time.Duration.ofMillis(300));
        assertEquals(Collections.singletonList(picked), single);
    }

    /** The X5 WebView that holds the page. */
    private static com.tencent.smtt.sdk.WebView x5(Activity a) {
        // Climbs from the system WebView through its parents until it reaches the X5 WebView that
        // wraps it.
        View v = page(a);
        while (!(v instanceof com.tencent.smtt.sdk.WebView)) v = (View) v.getParent();
        return (com.tencent.smtt.sdk.WebView) v;
    }

    @Test
    public void pullAPageToRefreshOnceThePageAllowsIt() {
        Activity web = openPage(h5("feed"));
        ShadowWebView page = shadowOf(page(web));
        // Progress 100 means the page has loaded, and the progress bar is then hidden.
        page.getWebChromeClient().onProgressChanged(page(web), 100);
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());
        SwipeRefreshLayout swipe = web.findViewById(R.id.swipe_refresh);
        CourseJobsTest.pull(swipe);
        // Pulling does nothing until the page calls webview_enable_refresh(true). After that call
        // one pull gives exactly one reload.
        assertEquals(0, page.getReloadInvocations());   // not allowed yet
        jsApi(web).webview_enable_refresh(true);
        CourseJobsTest.pull(swipe);
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void aPageOpensAppScreens() {
        runner.signIn("13800000001", "seed-pass-1");
        Activity web = openPage(h5("links"));
        // The deep link's id query parameter, 3, becomes the course id of CourseDetailActivity.
        jsApi(web).native_shorturl("huitonghang://deeplink.example/course_detail?id=3");
        Activity course = runner.follow();
        assertEquals(CourseDetailActivity.class, course.getClass());
        assertEquals(3L, (long) ((CourseDetailActivity) course).getCourseId());
        // Each opened screen is finished so the next runner.follow() meets the screen the
        // following bridge call opens.
        course.finish();

        jsApi(web).openHTH("huitonghang://deeplink.example/video_detail?id=2");
        Activity video = runner.follow();
        assertEquals(VideoDetailActivity.class, video.getClass());
        video.finish();

        String openId = UserManager.getAccount().getOpenId();
        jsApi(web).startPersonHome(openId);
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        // The open id passed by the page travels as the "third_open_id" extra.
        assertEquals(openId, home.getStringExtra("third_open_id"));

        // From the JSON, groupId becomes the targetId query parameter and name becomes the title
        // parameter of the started Intent's data URI.
        jsApi(web).startGroupChat("{\"groupId\":\"g1\",\"name\":\"信贷交流群\"}");
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals("g1", chat.getData().getQueryParameter("targetId"));
        assertEquals("信贷交流群", chat.getData().getQueryParameter("title"));
        // A non-null resolution means some activity known to the package manager accepts that chat
        // URI.
        assertNotNull(app().getPackageManager().resolveActivity(chat, 0));
    }

    @Test
    public void aPageClosesItselfAndUpdatesTheHomeFeed() {
        Activity main = runner.signIn("13800000001", "seed-pass-1");
        HomeFragment home = null;
        // If several fragments are HomeFragment, the last one in the list wins.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        RecyclerView feed = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // Keeps the like text the server first gave row 0, so the reload can be recognised later.
        String likes = CourseJobsTest.text(row(feed, 0), R.id.tv_like);

        Activity web = openPage(h5("post/1"));
        // The JSON points at list 0, row 0, and sets likeNum "99", which row 0's tv_like then
        // shows.
        jsApi(web).updateHomeList("{\"listType\":0,\"position\":0,\"isLiked\":1,\"likeNum\":\"99\",\"commentNum\":\"5\",\"shareNum\":\"3\"}");
        AppRunner.idle(java.time.Duration.ofMillis(200));
        assertEquals("99", CourseJobsTest.text(row(feed, 0), R.id.tv_like));

        jsApi(web).closeWebViewAndRefreshHome();
        assertTrue(web.isFinishing());
        // Once the page closes, the feed is fetched again, and the server's original like text
        // replaces "99".
        AppRunner.waitFor(() -> likes.equals(CourseJobsTest.text(row(feed, 0), R.id.tv_like)));   // reloaded from the server

        Activity second = openPage(h5("post/2"));
        // closeWebView and webview_close both finish the screen. webview_reload only reloads,
        // exactly once.
        jsApi(second).closeWebView();
        assertTrue(second.isFinishing());
        Activity third = openPage(h5("post/3"));
        jsApi(third).webview_close();
        assertTrue(third.isFinishing());
        Activity fourth = openPage(h5("post/4"));
        jsApi(fourth).webview_reload();
        assertEquals(1, shadowOf(page(fourth)).getReloadInvocations());
    }

    @Test
    public void aPageSharesThroughTheBoardAndTheSystem() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // Installing a package named com.tencent.mm lets the share board offer WeChat entries.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        Activity web = openPage(h5("activity/1"));
        jsApi(web).startShare("{\"url\":\"" + h5("activity/1") + "\",\"title\":\"沙龙\",\"content\":\"线下交流\"}");
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(1);
        // The board's item 1 goes out as a chooser wrapping an ACTION_SEND Intent.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("沙龙", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the content, a newline, then the page URL.
        assertEquals("线下交流\n" + h5("activity/1"), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("微信朋友圈 分享成功", ShadowToast.getTextOfLatestToast());

        jsApi(web).share_intent("标题", "内容");
        chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // share_intent wraps its title and content in a chooser whose own title is the fixed "分享".
        assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("标题", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("内容", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPageReadsTheAppsData() {
        runner.signIn("13800000001", "seed-pass-1");
        Activity web = openPage(h5("form"));
        // toHeadRequest returns a JSON string. Its platform, version and openId fields are checked
        // against the fixed values and the signed-in account.
        JsonObject head = new JsonParser().parse(jsApi(web).toHeadRequest()).getAsJsonObject();
        assertEquals("android", head.get("platform").getAsString());
        assertEquals("2.2.2", head.get("version").getAsString());
        assertEquals(UserManager.getAccount().getOpenId(), head.get("openId").getAsString());
        assertTrue(new JsonParser().parse(jsApi(web).get_common_config()).isJsonObject());
        assertTrue(jsApi(web).ifHasHTH());
    }

    @Test
    public void shareTheAppsQrCodeAndSaveIt() {
        Activity main = runner.signIn("13800000001", "seed-pass-1");
        MineFragment mine = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        AppRunner.click(mine.getView().findViewById(R.id.cl_invite));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, board.getListView().getCount());   // no share app installed: the QR code only
        shadowOf(board).clickOnItem(0);
        AppRunner.idle(java.time.Duration.ofMillis(200));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ImageView qr = popup.getContentView().findViewById(R.id.qr_code);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
        // The saved QR picture goes into a folder named after AppConfig.APP_NAME, inside the
        // public Pictures directory.
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConfig.APP_NAME);
        // Counting first keeps the check true even when earlier runs left files in the folder. A
        // save must add exactly one.
        int before = pictures.exists() ? pictures.list().length : 0;
        AppRunner.click(popup.getContentView().findViewById(R.id.tv_save_qr_code));
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, pictures.list().length);
        AppRunner.click(popup.getContentView().findViewById(R.id.iv_exit));
        assertFalse(popup.isShowing());
    }

    @Test
    public void comeBackFromAWeiboShare() {
        // WBShareActivity sits in this test's package, so it needs no import.
        Activity back = runner.start(new Intent(app(), WBShareActivity.class));
        assertEquals(WBShareActivity.class, back.getClass());
        assertNotNull(shadowOf(back).getContentView());
    }

    @Test
    public void warmUpTheX5Engine() {
        runner.launch();
        // Launching the app starts the warm-up service. Robolectric records the Intent but does
        // not run the service.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AdvanceLoadX5Service.class.getName(), service.getComponent().getClassName());
        // The service is built from the recorded Intent and created by hand. The one-second idle
        // gives its work time to run.
        Robolectric.buildService(AdvanceLoadX5Service.class, service).create();
        AppRunner.idle(java.time.Duration.ofSeconds(1));
        // without a downloaded core, pages still open in the system WebView
        assertNotNull(page(openPage(h5("after-warm-up"))));
    }
}
