/*
 * Drives the whole app under Robolectric against a test server that outlives each test, checking
 * the main screen, the Mine tab, settings and account changes from the user's side. Most tests
 * build an AppRunner, sign in, click views and read the screens that follow. The Person helper and
 * post() act as a second device, making accounts and peer requests over plain HTTP before the app
 * signs in. Static state carries across tests: the phones counter keeps new numbers unique, and
 * tests that change the server's app version put it back in a finally block.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.app;
import static com.ixdelin.huitongxin.AppRunner.click;
import static com.ixdelin.huitongxin.AppRunner.server;
import static com.ixdelin.huitongxin.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.mvp.ui.activity.TopicHistroyActivity;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.ui.activity.AboutHTHActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ActiveDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangeNameActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangePassWordActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangePhoneActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.FeedBackActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MineInfoActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MyActiveActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PrivateChatManageActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.SearchContractsActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.UserActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.MessageFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.MineFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.android.tpush.XGPushClickedResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The main screen, the Mine tab and account settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest {
    /**
     * A seed account with a password, used by the tests that need no new account; its profile name
     * and bank are checked in seesMyCardAndOpensMyPages.
     */
    private static final String SEED = "13800000001", SEED_PW = "seed-pass-1";
    /**
     * Count of numbers handed out so far; it is static so it keeps counting across tests in the
     * same JVM.
     */
    private static int phones;

    /** A phone number no other test uses (the server lives as long as the JVM). */
    private static String freshPhone() {
        // With the counter at 0 the first call gives "13700000001". The %04d pads to four digits,
        // so numbers stay eleven digits up to the 9999th call and grow to twelve after it.
        return "1370000" + String.format("%04d", ++phones);
    }

    /**
     * Clicks the custom view of tab i (0 to 4) and returns the same activity so calls can be
     * chained, as in mine(tab(main, 4)).
     */
    private static Activity tab(Activity main, int i) {
        click(((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(i).getCustomView());
        return main;
    }

    /**
     * The cast covers EditText fields as well, since EditText extends TextView.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the app to start a screen after a server answer, and opens it. */
    private static Activity next(AppRunner runner) {
        // The app starts the next screen only once the server has answered, so this polls for a
        // started activity before follow() takes it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return runner.follow();
    }

    /** Clicks a view and returns the screen the app opens. */
    private static Activity open(AppRunner runner, View view) {
        // Unlike next(), this does not wait: it is for clicks that start the screen straight away.
        click(view);
        return runner.follow();
    }

    /** The Mine tab's view. */
    private static View mine(Activity main) {
        // The Mine fragment is looked up among the fragments currently attached, not by its
        // position, so the lookup does not depend on pager order.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        // Failing with an AssertionError makes a missing tab a test failure rather than a
        // NullPointerException.
        throw new AssertionError("no Mine tab");
    }

    /** The Mine tab of the seed account. */
    private static View mineTab(AppRunner runner) {
        // Tab 4 is the Mine tab; the view comes from the fragment, not from the activity.
        return mine(tab(runner.signIn(SEED, SEED_PW), 4));
    }

    /** A new account with a complete profile, made on the server as another device makes one. */
    private static final class Person {
        /**
         * Field initializers run before the constructor body, so phone already holds a fresh
         * number when the requests below use it; token and openId are set only from the login
         * answer.
         */
        final String phone = freshPhone(), token, openId;

        Person(String nickName) throws Exception {
            // Asking for a register-login code first makes the server hold a code for this phone,
            // which smsCode() then reads back for the login request.
            post("user/smsCode", null, "{\"cellPhone\":\"" + phone + "\",\"smsType\":\"registerLogin\"}");
            // Logging in by SMS code with a new phone creates the account; the content object of
            // the answer carries its token and openId.
            JsonObject a = post("user/login", null, "{\"cellPhone\":\"" + phone + "\",\"smsCode\":\"" + server().smsCode(phone, "registerLogin")
                    + "\",\"loginType\":\"smsCodeLogin\"}").getAsJsonObject("content");
            token = a.get("token").getAsString();
            openId = a.get("openId").getAsString();
            // The profile is filled in with the token from login, so the account is complete
            // before the app ever sees it; sex is 1 here, which editsMyProfileSavedToTheServer
            // later changes to 2.
            post("userMy/info/save", token, "{\"nickName\":\"" + nickName + "\",\"companyId\":1,\"sex\":1,\"birthTime\":\"19900101\","
                    + "\"entryTime\":\"20150101\",\"address\":\"上海市 上海市 浦东新区\",\"amount\":[\"1\",\"50\"],"
                    + "\"products\":[{\"id\":101,\"name\":\"房屋抵押贷\"}]}");
        }

        /** Asks another to be peers. */
        void asks(Person other) throws Exception {
            // A peer request is sent with this person's token and names the other by phone; a
            // single call is one request, and changesMyNicknameOrAFriendsRemark makes each ask the
            // other.
            post("communication/peer/add", token, "{\"thirdPhoneId\":\"" + other.phone + "\"}");
        }

        /** Signs in on the app's login screen with an SMS code; returns the screen the app goes to. */
        Activity signIn(AppRunner runner) {
            // Both permissions are granted before launch, so the app starts with them already
            // held.
            shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
            runner.launch();
            // The activity returned by the second launch() is the one used as the login screen.
            return smsLogin(runner, runner.launch(), phone);
        }
    }


    /** Logs in on the login screen with an SMS code (a new phone becomes an account). */
    private static Activity smsLogin(AppRunner runner, Activity welcome, String phone) {
        // Order matters: the phone must be in the field before the verify click, and the code can
        // only be typed once the server has issued it.
        type(welcome, R.id.et_phone, phone);
        click(welcome.findViewById(R.id.tv_verify));
        // The code is issued as a result of the verify click, so the test polls the server until
        // it exists before reading it.
        waitFor(() -> server().smsCode(phone, "registerLogin") != null);
        type(welcome, R.id.et_verification, server().smsCode(phone, "registerLogin"));
        click(welcome.findViewById(R.id.tv_login));
        return next(runner);
    }

    /** A new account signed in by SMS code, on the settings screen (opened as the Mine tab opens it). */
    private static Activity settingsOfNewAccount(AppRunner runner, String phone) {
        // Same start as Person.signIn, but for a phone with no profile yet; the account check
        // confirms the login took before settings are opened.
        shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        runner.launch();
        smsLogin(runner, runner.launch(), phone);
        assertEquals(phone, UserManager.getAccount().getCellPhone());
        // Settings are started directly with an intent instead of through the Mine tab.
        return runner.start(new Intent(app(), MineSettingActivity.class));
    }

    private static JsonObject account(String phone) {
        // The server returns null for a phone with no account, so callers can assert an account is
        // gone, as changesMyPhoneWithAnSmsCodeThenLogsInAgain does for the old number.
        String json = server().account(phone);
        return json == null ? null : new JsonParser().parse(json).getAsJsonObject();
    }

    /** A request as another device sends it to the server; returns the answer. */
    private static JsonObject post(String path, String token, String json) throws Exception {
        // Each call opens a new connection to the test server's base URL plus the path, such as
        // "user/login".
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token header is sent only for calls made after login; smsCode and login pass null.
        if (token != null) c.setRequestProperty("X-C-Token", token);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException from getInputStream on an error status, so a
        // failed request fails the test instead of returning a body.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token before it is parsed.
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }


    private static PopupWindow popup() {
        // The most recent popup the app has shown, or null if none yet; tests compare it by
        // identity to tell one popup from the next.
        return shadowOf(app()).getLatestPopupWindow();
    }

    @Test
    public void movesBetweenTheFiveTabsAndUsesTheToolbarActions() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(SEED, SEED_PW);
        assertEquals(MainActivity.class, main.getClass());
        ViewPager pager = main.findViewById(R.id.frame_layout);
        // After sign-in the pager opens on item 2, whose toolbar shows a text action and hides the
        // icon.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("换一批", text(main, R.id.toolbar_tv));
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_iv).getVisibility());
        // The call count is taken before the click so the wait below can tell that the click sent
        // a new peer-list request.
        int batches = server().calls("communication/peer/list");
        click(main.findViewById(R.id.toolbar_tv));
        waitFor(() -> server().calls("communication/peer/list") > batches);
        // Item 2 is skipped because it is already current; the toolbar is hidden on tab 0 and
        // shown on the others.
        for (int i : new int[]{0, 1, 3, 4}) {
            assertEquals(i, ((ViewPager) tab(main, i).findViewById(R.id.frame_layout)).getCurrentItem());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, main.findViewById(R.id.mytoolbar).getVisibility());
        }
        tab(main, 3);
        assertEquals("通讯录", text(main, R.id.toolbar_title));
        // On tab 3 the toolbar icon opens the contacts search screen.
        assertEquals(SearchContractsActivity.class, open(runner, main.findViewById(R.id.toolbar_iv)).getClass());
    }

    @Test
    public void isToldOfAForcedUpdateAndFetchesIt() throws Exception {
        // The version is set before sign-in so the app sees it when it checks for updates; with a
        // second argument of 1 the notice hides its cancel button.
        server().setAppVersion("2.3.0", 1);
        try {
            AppRunner runner = new AppRunner();
            runner.signIn(SEED, SEED_PW);
            View notice = popup().getContentView();
            assertEquals("V2.3.0版本更新说明", ((TextView) notice.findViewById(R.id.tv_version)).getText().toString());
            assertEquals(View.GONE, notice.findViewById(R.id.tv_cancle).getVisibility());
            // Installing needs the user's leave first, given in the system settings.
            click(notice.findViewById(R.id.tv_updata));
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            // Without install permission, the first update click asks first, and its positive
            // button sends the user to the unknown-sources settings page.
            click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app()).getNextStartedActivity().getAction());
            // Once installs are allowed, the same button starts the download; the installer is
            // started after it completes, hence the wait.
            shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
            click(notice.findViewById(R.id.tv_updata));
            // The package comes from the server the app is pointed at, then goes to the installer.
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent install = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // The server is shared by every test, so the default version is put back even when an
            // assertion fails.
            server().setAppVersion("2.2.2", 0);
        }
    }

    /** A newer version written with fewer parts is told of too. */
    @Test
    public void isToldOfAnUpdateToAShortVersion() throws Exception {
        // Two parts against the app's three-part 2.2.2 must still count as newer, so the notice
        // appears.
        server().setAppVersion("2.3", 0);
        try {
            new AppRunner().signIn(SEED, SEED_PW);
            TextView version = popup().getContentView().findViewById(R.id.tv_version);
            assertNotNull(version);
            assertEquals("V2.3版本更新说明", version.getText().toString());
        } finally {
            server().setAppVersion("2.2.2", 0);
        }
    }

    @Test
    public void seesTheAdvertisementOnceADayAndOpensIt() throws Exception {
        AppRunner runner = new AppRunner();
        runner.signIn(SEED, SEED_PW);
        // the advert shows once its image has arrived
        waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow ad = popup();
        Activity web = open(runner, ad.getContentView().findViewById(R.id.iv));
        assertEquals(WebActivity.class, web.getClass());
        // The advert's image click opens the web screen with the advert URL and closes the popup.
        assertEquals(server().url() + "h5/advert/1", web.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        assertFalse(ad.isShowing());
        web.finish();
        assertEquals(MainActivity.class, runner.launch().getClass());
        // After returning to the main screen the latest popup is still the same object, so no
        // second advert window was made that day.
        assertSame(ad, popup());
    }

    /** A notification tapped while the app is closed opens its page through the main screen. */
    @Test
    public void opensATappedPushNotification() throws Exception {
        AppRunner runner = new AppRunner();
        runner.signIn(SEED, SEED_PW);
        String url = server().url() + "h5/push/1";
        // Closing every activity mimics a tap on a notification while the app is not running.
        ArmsUtils.obtainAppComponentFromContext(app()).appManager().killAll();
        // The event_url value is itself a JSON string inside the outer JSON, so its quotes are
        // escaped twice.
        Activity web = runner.start(new Intent(app(), WebActivity.class).putExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT,
                "{\"event_type\":\"broadcast\",\"event_url\":\"{\\\"url\\\":\\\"" + url + "\\\",\\\"pushId\\\":7}\"}"));
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(url, web.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        // Even though the web screen was started directly, the main screen exists afterwards
        // beneath it.
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(app()).appManager().findActivity(MainActivity.class));

        ArmsUtils.obtainAppComponentFromContext(app()).appManager().killAll();
        // With an empty url, the page and topicId fields route the notification to the topic
        // screen, whose topic_id extra must be 1.
        Activity topic = runner.start(new Intent(app(), TopicDetailActivity.class).putExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT,
                "{\"event_type\":\"broadcast\",\"event_url\":\"{\\\"url\\\":\\\"\\\",\\\"page\\\":\\\"PEER_SQUARE\\\",\\\"topicId\\\":1,"
                        + "\\\"topicType\\\":\\\"PEER_SQUARE\\\",\\\"pushId\\\":8}\"}"));
        assertEquals(TopicDetailActivity.class, topic.getClass());
        assertEquals(1L, topic.getIntent().getLongExtra("topic_id", 0));
    }

    /** A peer's request and the unread notices show on the tabs and the app icon. */
    @Test
    public void seesUnreadCountsOnTheTabsAndTheAppIcon() throws Exception {
        Person me = new Person("小周");
        // The other person's peer request is sent before sign-in, so it is waiting when the app
        // loads its counts.
        new Person("小郑").asks(me);
        Activity main = me.signIn(new AppRunner());
        TabLayoutBuilder tabs = main.findViewById(R.id.tabLayout);
        TextView contacts = tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_dot);
        // The contacts dot on tab 3 appears once counts arrive; one request gives "1".
        waitFor(() -> contacts.getVisibility() == View.VISIBLE);
        assertEquals("1", contacts.getText().toString().trim());
        int notices = 0;
        // The notice total is the sum of the visible unread dots in the message fragment; a hidden
        // dot adds nothing.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                for (int id : new int[]{R.id.tv_dot_1, R.id.tv_dot_2}) {
                    TextView row = f.getView().findViewById(id);
                    if (row.getVisibility() == View.VISIBLE) notices += Integer.parseInt(row.getText().toString());
                }
            }
        }
        assertTrue(notices > 0);
        assertEquals(String.valueOf(notices), ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_dot)).getText().toString().trim());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app icon's count is the notices plus the one pending peer request; for example two
        // notices give a number of 3.
        assertEquals(notices + 1, shadowOf(nm).getNotification(1001).number);
    }


    /** The IM token from the server, the IM connected, and names of users and groups provided. */
    @Test
    public void getsChatConnectedWithNamesAndPortraits() throws Exception {
        Person me = new Person("小冯"), peer = new Person("小吴");
        // A stale name is put in the IM cache beforehand, so the wait below proves the app
        // replaces it with the profile name.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(me.openId, "旧名", null));
        me.signIn(new AppRunner());
        waitFor(() -> UserManager.getAccount().getRongImOpenId() != null);
        Account account = UserManager.getAccount();
        // The token the app stored must be one the server issued for this user's openId.
        assertEquals(me.openId, server().imUserOf(account.getRongImToken()));
        assertEquals(me.openId, RongIMClient.getInstance().getCurrentUserId());
        assertEquals(me.openId, account.getRongImOpenId());
        waitFor(() -> "小冯".equals(RongIM.getInstance().getUserInfo(me.openId).getName()));
        // Names the IM has not seen yet are asked of the server.
        RongIM.getInstance().getUserInfo(peer.openId);
        RongIM.getInstance().getGroupInfo("g3");
        waitFor(() -> RongIM.getInstance().getUserInfo(peer.openId) != null && RongIM.getInstance().getGroupInfo("g3") != null);
        assertEquals("小吴", RongIM.getInstance().getUserInfo(peer.openId).getName());
        // The portrait URL is built from the server's base URL, "img/avatar/", the openId and
        // ".png".
        assertEquals(server().url() + "img/avatar/" + peer.openId + ".png", RongIM.getInstance().getUserInfo(peer.openId).getPortraitUri().toString());
        assertEquals("研讨群", RongIM.getInstance().getGroupInfo("g3").getName());
    }


    @Test
    public void registersForPushesWithTheAccount() throws Exception {
        new AppRunner().signIn(SEED, SEED_PW);
        // The push id arrives asynchronously after sign-in, so the test waits for it before
        // checking it is non-empty.
        waitFor(() -> UserManager.getAccount().getXgOpenId() != null);
        assertFalse(UserManager.getAccount().getXgOpenId().isEmpty());
    }

    @Test
    public void seesMyCardAndOpensMyPages() throws Exception {
        AppRunner runner = new AppRunner();
        View main = mineTab(runner);
        assertEquals("李明", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("汇通银行", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        // rows and pages are parallel arrays: the click on rows[i] must open pages[i].
        int[] rows = {R.id.cl_head, R.id.cl_topic, R.id.cl_active, R.id.cl_setting, R.id.cl_feedback};
        Class<?>[] pages = {MineInfoActivity.class, TopicHistroyActivity.class, MyActiveActivity.class, MineSettingActivity.class,
                FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Activity page = open(runner, main.findViewById(rows[i]));
            assertEquals(pages[i], page.getClass());
            // Only the profile screen, row 0, loads data from the server, so the test waits for
            // its entry date to show.
            if (i == 0) waitFor(() -> "2015年07月01日".equals(text(page, R.id.tv_set_time_click)));
            page.finish();
            // After each page is finished the runner must be back on the main screen before the
            // next row is clicked.
            assertEquals(MainActivity.class, runner.follow().getClass());
        }
    }

    @Test
    public void invitesPeersWithTheQrCode() throws Exception {
        // Saving the QR code to the album needs write access to storage, granted before the app
        // starts.
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AppRunner runner = new AppRunner();
        View mine = mineTab(runner);
        // the day's advert is up first, once its image has arrived
        waitFor(() -> popup() != null && popup().isShowing());
        click(mine.findViewById(R.id.cl_invite));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = board.getListView();
        int qr = -1;
        // The share board's items are matched by text, not position; if the text occurs twice, the
        // last index wins.
        for (int i = 0; i < items.getCount(); i++) if ("二维码".equals(String.valueOf(items.getItemAtPosition(i)))) qr = i;
        assertTrue(qr >= 0);
        shadowOf(board).clickOnItem(qr);
        // The QR popup is shown after a short delay, so the looper runs 200 ms before it is read.
        AppRunner.idle(java.time.Duration.ofMillis(200));
        View code = popup().getContentView();
        assertNotNull(((ImageView) code.findViewById(R.id.qr_code)).getDrawable());
        click(code.findViewById(R.id.tv_save_qr_code));
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsMyProfileSavedToTheServer() throws Exception {
        AppRunner runner = new AppRunner();
        Person me = new Person("小钱");
        View mine = mine(tab(me.signIn(runner), 4));
        // Waiting for the advert first makes the next popup() call return the sex picker opened
        // afterwards.
        waitFor(() -> popup() != null && popup().isShowing());
        Activity info = open(runner, mine.findViewById(R.id.cl_head));
        assertEquals(MineInfoActivity.class, info.getClass());
        click(info.findViewById(R.id.cl_sex));
        click(popup().getContentView().findViewById(R.id.btn_women));
        assertEquals("女", text(info, R.id.tv_set_sex_click));
        click(info.findViewById(R.id.tv_enter));
        waitFor(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Person saved sex 1, so the server now holding 2 shows the choice of women reached it,
        // and the local account matches.
        assertEquals(2, account(me.phone).get("sex").getAsInt());
        assertEquals(2, UserManager.getAccount().getSex());
    }


    @Test
    public void seesAndClearsTheCacheAndOpensHelpAndAbout() throws Exception {
        AppRunner runner = new AppRunner();
        View mine = mineTab(runner);
        try (FileOutputStream o = new FileOutputStream(new File(app().getCacheDir(), "pictures.bin"))) {
            // 300 × 1024 = 307200 bytes, which the settings screen must show as "300.0K".
            o.write(new byte[300 * 1024]);
        }
        Activity settings = open(runner, mine.findViewById(R.id.cl_setting));
        assertEquals(SEED, text(settings, R.id.tv_phone));
        assertEquals("300.0K", text(settings, R.id.tv_cache));
        click(settings.findViewById(R.id.cl_clear));
        // Clearing the cache updates the label to "0K" and deletes the file itself.
        assertEquals("0K", text(settings, R.id.tv_cache));
        assertFalse(new File(app().getCacheDir(), "pictures.bin").exists());

        Activity help = open(runner, settings.findViewById(R.id.cl_help));
        assertEquals(WebUrls.HELP_URL, help.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        help.finish();
        // follow() returns to settings so its about row can be clicked next.
        runner.follow();
        Activity about = open(runner, settings.findViewById(R.id.cl_about));
        assertEquals(AboutHTHActivity.class, about.getClass());
        assertEquals("示例应用2.2.2版本", text(about, R.id.tv_name));
    }

    @Test
    public void changesMyPhoneWithAnSmsCodeThenLogsInAgain() throws Exception {
        // Two unused numbers: the account is made with the first and moved to the second.
        String old = freshPhone(), phone = freshPhone();
        AppRunner runner = new AppRunner();
        Activity change = open(runner, settingsOfNewAccount(runner, old).findViewById(R.id.cl_change_phone));
        assertEquals(ChangePhoneActivity.class, change.getClass());
        type(change, R.id.et_mobile, phone);
        // The toast count is read before the click, so the wait needs a new toast as well as the
        // code.
        int toasts = ShadowToast.shownToastCount();
        click(change.findViewById(R.id.tv_verify));
        waitFor(() -> ShadowToast.shownToastCount() > toasts && server().smsCode(phone, "changePhone") != null);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_verification, server().smsCode(phone, "changePhone"));
        click(change.findViewById(R.id.btn_ok));
        Activity welcome = next(runner);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals("修改成功, 请重新登录", ShadowToast.getTextOfLatestToast());
        // After the change the local account is cleared and the server has no account left under
        // the old phone.
        assertNull(UserManager.getAccount());
        assertNull(account(old));
        // The new phone logs in by SMS code on the login screen the app went back to.
        smsLogin(runner, welcome, phone);
        assertEquals(phone, UserManager.getAccount().getCellPhone());
    }

    @Test
    public void changesMyPasswordWithAnSmsCodeThenLogsInAgain() throws Exception {
        String phone = freshPhone();
        AppRunner runner = new AppRunner();
        Activity change = open(runner, settingsOfNewAccount(runner, phone).findViewById(R.id.cl_change_password));
        assertEquals(ChangePassWordActivity.class, change.getClass());
        // The screen shows the phone with spaces, so they are removed before comparing.
        assertEquals(phone, text(change, R.id.tv_mobile).replace(" ", ""));
        click(change.findViewById(R.id.tv_verify));
        waitFor(() -> server().smsCode(phone, "changePwd") != null);
        type(change, R.id.et_verification, server().smsCode(phone, "changePwd"));
        type(change, R.id.et_password, "pass1234");
        click(change.findViewById(R.id.btn_ok));
        Activity welcome = next(runner);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getAccount());
        // This switches the login screen to password mode, so the new password is used to sign in.
        click(welcome.findViewById(R.id.tv_login_password));
        type(welcome, R.id.et_phone, phone);
        type(welcome, R.id.et_password, "pass1234");
        click(welcome.findViewById(R.id.tv_login));
        next(runner);
        assertEquals(phone, UserManager.getAccount().getCellPhone());
    }

    @Test
    public void logsOut() throws Exception {
        AppRunner runner = new AppRunner();
        Activity settings = open(runner, mineTab(runner).findViewById(R.id.cl_setting));
        // The IM must be connected first, or the null user id after logout would prove nothing.
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        Activity welcome = open(runner, settings.findViewById(R.id.cl_exit));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertNull(UserManager.getAccount());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    /** My nickname goes into my profile; a friend's remark is saved to the server. */
    @Test
    public void changesMyNicknameOrAFriendsRemark() throws Exception {
        AppRunner runner = new AppRunner();
        Person me = new Person("小孙"), friend = new Person("小芳");
        // Each asks the other, so the two are friends and the remark row is available.
        friend.asks(me);
        me.asks(friend);
        Activity info = open(runner, mine(tab(me.signIn(runner), 4)).findViewById(R.id.cl_head));
        Activity name = open(runner, info.findViewById(R.id.cl_name));
        assertEquals(ChangeNameActivity.class, name.getClass());
        type(name, R.id.et_name, "小李飞刀客户经理人");
        // The name field caps input at eight characters: the nine typed lose their last one.
        assertEquals("小李飞刀客户经理", text(name, R.id.et_name));
        click(name.findViewById(R.id.tv_save));
        // Saving returns to the same profile screen object, which now shows the new name.
        assertSame(info, runner.follow());
        assertEquals("小李飞刀客户经理", text(info, R.id.tv_set_nick_name_click));

        // The friend's chat settings are opened straight from an intent keyed by their openId.
        Activity manage = runner.start(new Intent(app(), PrivateChatManageActivity.class).putExtra("third_open_id", friend.openId));
        Activity remark = open(runner, manage.findViewById(R.id.ll_remark));
        assertEquals(ChangeNameActivity.class, remark.getClass());
        type(remark, R.id.et_name, "芳芳");
        click(remark.findViewById(R.id.tv_save));
        waitFor(remark::isFinishing);
        // The remark is checked on the server, as the name my account sees for the friend.
        assertEquals("芳芳", server().nameSeenBy(me.phone, friend.openId));
    }


    @Test
    public void sendsFeedbackCountedAsTyped() throws Exception {
        AppRunner runner = new AppRunner();
        Activity feedback = open(runner, mineTab(runner).findViewById(R.id.cl_feedback));
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 210; i++) longText.append('字');
        type(feedback, R.id.et_opinion, longText.toString());
        // 210 characters are typed but the field keeps 200, so the counter reads "200/200".
        assertEquals("200/200", text(feedback, R.id.tv_count));
        // A fresh phone number makes the text unique, so the server's advice log can be searched
        // for exactly this entry.
        String opinion = "希望增加夜间模式 " + freshPhone();
        type(feedback, R.id.et_opinion, opinion);
        assertEquals(opinion.length() + "/200", text(feedback, R.id.tv_count));
        click(feedback.findViewById(R.id.tv_commit));
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server().advice().contains(opinion));
    }

    @Test
    public void opensDeepLinksAfterLoggingIn() throws Exception {
        AppRunner runner = new AppRunner();
        String base = "huitonghang://deeplink.example/";
        runner.launch();
        // While signed out, every link, even one with a valid id, lands on the login screen.
        for (String link : new String[]{"course_detail?id=1", "profile", "open"}) {   // signed out: the login screen
            Activity a = runner.start(new Intent(Intent.ACTION_VIEW, Uri.parse(base + link)));
            assertEquals(link, WelcomeActivity.class, a.getClass());
            a.finish();
        }
        runner.signIn(SEED, SEED_PW);
        String web = server().url() + "h5/deeplink";
        // links and screens are parallel arrays; the http link carries a URL-encoded target that
        // must arrive decoded.
        String[] links = {"course_detail?id=1", "video_detail?id=1", "activity_detail?id=1", "http?url=" + URLEncoder.encode(web, "UTF-8"),
                "profile", "open"};
        Class<?>[] screens = {CourseDetailActivity.class, VideoDetailActivity.class, ActiveDetailActivity.class, WebActivity.class,
                MainActivity.class, MainActivity.class};
        for (int i = 0; i < links.length; i++) {
            Activity a = runner.start(new Intent(Intent.ACTION_VIEW, Uri.parse(base + links[i])));
            assertEquals(links[i], screens[i], a.getClass());
            // The first three links each pass id 1 under their own extra name, picked by the same
            // index.
            if (i < 3) assertEquals(1L, a.getIntent().getLongExtra(new String[]{"course_id", "video_id", "active_id"}[i], 0));
            if (i == 3) assertEquals(web, a.getIntent().getStringExtra(WebActivity.EXTRA_URL));
            a.finish();
        }
        // a link without a usable id only closes itself
        for (String link : new String[]{"course_detail?id=x", "video_detail", "activity_detail?id="})
            assertEquals(link, MainActivity.class, runner.start(new Intent(Intent.ACTION_VIEW, Uri.parse(base + link))).getClass());
    }

    @Test
    public void listsTheDemoUsers() throws Exception {
        // The user list opens without sign-in and fills from the server asynchronously.
        Activity users = new AppRunner().start(new Intent(app(), UserActivity.class));
        RecyclerView list = users.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // At least six users must be listed once loading finishes.
        assertTrue(list.getAdapter().getItemCount() >= 6);
    }
}
