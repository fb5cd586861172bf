/*
 * Robolectric tests that drive the app's real screens against a stub HTTP server through
 * AppRunner. They cover start-up routing, the intro, SMS and password login, sign-up, password
 * reset, the hidden server switch, a forced logout, the start-up permission request, leaving with
 * back, and filling in the profile. Each test makes its own AppRunner. The helpers type into
 * fields, wait with waitFor for the app's asynchronous answers, and follow the screen the app
 * started next. SMS codes and saved accounts are read straight from the stub server, and another
 * device is imitated by posting JSON to it directly. freshPhone keeps tests from sharing accounts,
 * while the seed accounts must already exist on the server.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.mvp.ui.activity.SetCompanyActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.SetProductActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.service.AdvanceLoadX5Service;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.ui.activity.ForgetPWActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.GuideActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.VerificationLoginActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.ixdelin.huitongxin.server.StubServer;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

/** Start, sign-in, sign-up and the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * A seeded account with a complete profile: signing in with it leads to the main screen, not
     * the profile form.
     */
    private static final String SEED = "13800000001", SEED_PW = "seed-pass-1";
    /**
     * Granting these before launching is how loginScreen gets past the permission request.
     * asksForTheStartUpPermissions answers that request instead.
     */
    private static final String[] START_PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static, so the count keeps growing across all tests run in the same JVM and no two tests get
     * the same phone.
     */
    private static int phones;

    /** A phone number no other test uses. */
    private static String freshPhone() {
        // Example: the first call gives 13900009001 and the second 13900009002. The first 999
        // calls give 11-digit numbers; after that the suffix grows to five digits.
        return "1390000" + String.format("%04d", 9000 + ++phones);
    }

    /** The login screen, as a second launch shows it with the start-up permissions granted. */
    private static Activity loginScreen(AppRunner runner) {
        shadowOf(app()).grantPermissions(START_PERMISSIONS);
        // The screen from this first launch is not used. It only makes the next launch a returning
        // start.
        runner.launch();
        Activity welcome = runner.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        return welcome;
    }

    /**
     * setText replaces the whole content in one step, unlike keys, which appends one character at
     * a time.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types as the keyboard does, key by key, through the field's input type and filters. */
    private static void keys(Activity a, int id, String text) {
        for (char c : text.toCharArray()) ((TextView) a.findViewById(id)).getEditableText().append(c);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the app to start a screen after a server answer, and opens it. */
    private static Activity next(AppRunner runner) {
        // peek leaves the started intent in the queue, so runner.follow can still open it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return runner.follow();
    }

    /** A text shown anywhere in the view tree (a snackbar, a popup). */
    private static boolean shows(View v, String text) {
        // A depth-first walk that matches the whole text exactly, not a part of it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A request as another device sends it to the server; returns the answer's body. */
    private static String post(String path, String json) throws Exception {
        // The path is appended to the server URL as is, so paths are written without a leading
        // slash, like user/login.
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body at once. getInputStream throws
            // on an HTTP error status, which fails the test.
            return s.useDelimiter("\\A").next();
        }
    }

    /** A complete stored profile goes to the main screen; a version change clears the stored data. */
    @Test
    public void storedProfileOpensMainAndVersionChangeClearsIt() {
        // The first runner signs the seed in. A second runner's launch then goes straight to the
        // main screen from the stored data.
        assertEquals(MainActivity.class, new AppRunner().signIn(SEED, SEED_PW).getClass());
        assertEquals(MainActivity.class, new AppRunner().launch().getClass());

        // Stores a version name that differs from the running app's, so the next launch treats it
        // as an upgrade, clears the account and shows the intro.
        UserManager.saveVersionName("2.2.1");
        Activity after = new AppRunner().launch();
        assertNull(UserManager.getAccount());
        assertEquals(GuideActivity.class, after.getClass());
    }

    /** The three-page intro, entered from its last page. */
    @Test
    public void readsTheIntroAndEnters() {
        AppRunner runner = new AppRunner();
        Activity guide = runner.launch();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View enter = guide.findViewById(R.id.tv_enter);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button stays hidden on the first two pages and shows only on the third.
        assertFalse(enter.isShown());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        assertTrue(enter.isShown());
        click(enter);
        assertEquals(WelcomeActivity.class, runner.follow().getClass());
    }

    /** Phone and SMS code; an empty or wrong code is refused. */
    @Test
    public void logsInWithSmsCode() {
        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        String phone = freshPhone();
        type(welcome, R.id.et_phone, phone);
        click(welcome.findViewById(R.id.tv_verify));
        waitFor(() -> "获取验证码成功".equals(toast()));
        // Reads the code the stub server issued for this phone and this SMS type, as the user
        // would read it from the text message.
        String code = server().smsCode(phone, "registerLogin");

        click(welcome.findViewById(R.id.tv_login));
        // Logging in with an empty code field is refused on the spot, without a server call, so
        // the toast can be checked at once.
        assertEquals("请输入验证码", toast());
        // Picks a code certain to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(welcome, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        click(welcome.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误或已过期".equals(toast()));

        type(welcome, R.id.et_verification, code);
        click(welcome.findViewById(R.id.tv_login));
        // A fresh phone has no profile yet, so a successful login leads to the profile form, and
        // the account is now stored locally.
        assertEquals(RegisterInfoActivity.class, next(runner).getClass());
        assertEquals(phone, UserManager.getAccount().getCellPhone());
    }

    /** Phone and password, the password shown and hidden. */
    @Test
    public void logsInWithPasswordShowingIt() {
        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        click(welcome.findViewById(R.id.tv_login_password));
        TextView password = welcome.findViewById(R.id.et_password);
        assertTrue(password.isShown());
        type(welcome, R.id.et_phone, SEED);
        type(welcome, R.id.et_password, SEED_PW);
        // The eye icon toggles the password field: the first tap shows the text, the second masks
        // it again.
        click(welcome.findViewById(R.id.iv_see));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(welcome.findViewById(R.id.iv_see));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(welcome.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class, next(runner).getClass());
    }

    /** Six taps on the password label open the server switch in a debuggable build; requests then go to the typed server. */
    @Test
    public void switchesServerThroughTheHiddenDoor() {
        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        StubServer before = server();
        StubServer other = StubServer.start();
        // Six taps in a row. The 200 ms idle then gives any delayed popup time to appear before
        // the check.
        for (int i = 0; i < 6; i++) click(welcome.findViewById(R.id.tv_password));
        AppRunner.idle(Duration.ofMillis(200));
        assertNull(shadowOf(app()).getLatestPopupWindow());   // a release build has no switch

        // Sets the debuggable flag on the live ApplicationInfo, so the second round of taps opens
        // the switch popup.
        app().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        for (int i = 0; i < 6; i++) click(welcome.findViewById(R.id.tv_password));
        AppRunner.idle(Duration.ofMillis(200));
        PopupWindow door = shadowOf(app()).getLatestPopupWindow();
        assertTrue(door.isShowing());
        ((TextView) door.getContentView().findViewById(R.id.et)).setText(other.url());
        // The confirm button's id is spelled comfirm in the layout, and the test uses it as it
        // stands.
        click(door.getContentView().findViewById(R.id.comfirm));

        String phone = freshPhone();
        type(welcome, R.id.et_phone, phone);
        click(welcome.findViewById(R.id.tv_verify));
        // The SMS request arriving at the other stub server, and not at the first, shows that the
        // switch has taken effect.
        waitFor(() -> other.lastSmsCode(phone) != null);
        assertNull(before.lastSmsCode(phone));
    }

    /** The user agreement opens from the login screen's link. */
    @Test
    public void opensTheUserAgreement() {
        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        TextView prompt = welcome.findViewById(R.id.tv_prompt);
        Spanned text = (Spanned) prompt.getText();
        // Calls the first clickable span directly, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(prompt);
        Activity web = runner.follow();
        assertEquals(WebActivity.class, web.getClass());
        // extra_url is the intent extra the web screen gets its address from.
        assertEquals(WebUrls.PROTOCOL_URL, web.getIntent().getStringExtra("extra_url"));
    }

    /** A login of the same account elsewhere ends this session with the notice on the login screen. */
    @Test
    public void isToldOfALoginElsewhere() throws Exception {
        AppRunner runner = new AppRunner();
        String phone = "13800000002";
        runner.signIn(phone, "seed-pass-2");
        // Closing every activity through the app manager and launching again gives a fresh main
        // screen that uses the stored account.
        ArmsUtils.obtainAppComponentFromContext(app()).appManager().killAll();
        Activity main = runner.launch();
        assertEquals(MainActivity.class, main.getClass());
        // A second password login of the same phone, sent from outside as another device would
        // send it. After this, the server refuses this device's requests.
        post("user/login", "{\"cellPhone\":\"" + phone + "\",\"passWord\":\"seed-pass-2\",\"loginType\":\"pwdLogin\"}");
        String openId = UserManager.getAccount().getOpenId();
        // Reflection reads the push library's static ACCOUNTS map to check that the account's open
        // id is bound for push while signed in.
        java.lang.reflect.Field pushAccounts = com.tencent.android.tpush.XGPushManager.class.getDeclaredField("ACCOUNTS");
        pushAccounts.setAccessible(true);
        assertTrue(((java.util.Map<?, ?>) pushAccounts.get(null)).containsKey(openId));

        // two requests are refused; the login screen opens once, and it is what logs out
        click(main.findViewById(R.id.toolbar_tv));
        click(main.findViewById(R.id.toolbar_tv));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Waits long enough for both refused answers to be handled before the started screens are
        // counted.
        AppRunner.idle(Duration.ofSeconds(3));
        assertNotNull(UserManager.getAccount());
        Intent login = shadowOf(app()).getNextStartedActivity();
        // Exactly one login screen was started, even though two requests were refused.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        Activity front = runner.start(login);
        assertEquals(WelcomeActivity.class, front.getClass());
        assertNull(UserManager.getAccount());
        // Opening the login screen also removed the open id from the push accounts.
        assertFalse(((java.util.Map<?, ?>) pushAccounts.get(null)).containsKey(openId));
        PopupWindow notice = shadowOf(app()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        // The notice about the other login is a popup with a confirm button.
        assertNotNull(notice.getContentView().findViewById(R.id.tv_confirm));
    }

    /** The start-up permissions asked on the login screen: granted, the SDKs start; refused, it says so. */
    @Test
    public void asksForTheStartUpPermissions() {
        new AppRunner().launch();
        Activity welcome = new AppRunner().launch();
        while (shadowOf(app()).getNextStartedService() != null) ;
        answerPermissions(welcome, PackageManager.PERMISSION_GRANTED);
        // The first service started after granting must be the X5 preload service.
        assertEquals(AdvanceLoadX5Service.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        // Removes the grant so the next launch asks again, and this time the request is refused.
        shadowOf(app()).denyPermissions(START_PERMISSIONS);
        Activity again = new AppRunner().launch();
        answerPermissions(again, PackageManager.PERMISSION_DENIED);
        AppRunner.idle(Duration.ofMillis(500));
        // Either of the two refusal messages, anywhere in the window's view tree, passes.
        assertTrue(shows(again.getWindow().getDecorView(), "需要您手动去设置中开启相关权限")
                || shows(again.getWindow().getDecorView(), "权限请求被拒绝"));
    }

    /** Answers the system's permission dialog that the screen opened. */
    static void answerPermissions(Activity a, int result) {
        ShadowActivity shadow = shadowOf(a);
        // The system permission request shows up as an activity started for a result. It is
        // answered with the same names and one result for each name.
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        String[] names = ask.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        // Granting also updates the app's permission state, so any checks the app makes after the
        // answer agree with it.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app()).grantPermissions(names);
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        AppRunner.idle(Duration.ofMillis(100));
    }

    /** A double back press leaves the app. */
    @Test
    public void leavesWithADoubleBackPress() {
        Activity welcome = loginScreen(new AppRunner());
        // Only key-down events are sent. The first press shows a prompt and leaves the screen
        // open, and the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        welcome.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(welcome.isFinishing());
        welcome.dispatchKeyEvent(back);
        assertTrue(welcome.isFinishing());
        // Lets the app's pending delayed work run before the test ends.
        AppRunner.idle(Duration.ofSeconds(3));
    }

    /** A new account with its SMS code, then the profile screen. */
    @Test
    public void registersANewAccount() {
        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        click(welcome.findViewById(R.id.tv_register));
        Activity register = runner.follow();
        assertEquals(RegisterActivity.class, register.getClass());
        String phone = freshPhone();
        type(register, R.id.et_mobile, phone);
        click(register.findViewById(R.id.tv_verify));
        // Registration codes are stored on the server under the type register, apart from login
        // codes.
        waitFor(() -> server().smsCode(phone, "register") != null);
        type(register, R.id.et_verification, server().smsCode(phone, "register"));
        type(register, R.id.et_password, "new-pass-1");
        click(register.findViewById(R.id.btn_ok));
        assertEquals(RegisterInfoActivity.class, next(runner).getClass());
        assertNotNull(server().account(phone));
        assertEquals(phone, UserManager.getAccount().getCellPhone());
    }

    /** A forgotten password reset with an SMS code, then a login with the new one. */
    @Test
    public void resetsAForgottenPassword() throws Exception {
        String phone = freshPhone();
        // The account is created directly on the server with an old password, so the app has
        // nothing stored for it.
        post("user/smsCode", "{\"cellPhone\":\"" + phone + "\",\"smsType\":\"register\"}");
        post("user/register", "{\"cellPhone\":\"" + phone + "\",\"passWord\":\"old-pass-1\",\"smsCode\":\"" + server().smsCode(phone, "register") + "\"}");

        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        click(welcome.findViewById(R.id.tv_login_password));
        click(welcome.findViewById(R.id.tv_forget));
        Activity forget = runner.follow();
        assertEquals(ForgetPWActivity.class, forget.getClass());
        type(forget, R.id.et_mobile, phone);
        click(forget.findViewById(R.id.tv_verify));
        // Reset codes use their own SMS type, forget_password.
        waitFor(() -> server().smsCode(phone, "forget_password") != null);
        type(forget, R.id.et_verification, server().smsCode(phone, "forget_password"));
        type(forget, R.id.et_password, "new-pass-2");
        click(forget.findViewById(R.id.btn_ok));
        Activity back = next(runner);
        // After the reset, the app returns to the login screen with a prompt to sign in again.
        assertEquals(WelcomeActivity.class, back.getClass());
        waitFor(() -> "修改成功,请重新登录".equals(toast()));

        click(back.findViewById(R.id.tv_login_password));
        type(back, R.id.et_phone, phone);
        type(back, R.id.et_password, "new-pass-2");
        click(back.findViewById(R.id.tv_login));
        // The new password works. The profile is still empty, so the profile form follows.
        assertEquals(RegisterInfoActivity.class, next(runner).getClass());
    }

    /** The stand-alone SMS-code login screen. */
    @Test
    public void logsInOnTheSmsCodeScreen() {
        AppRunner runner = new AppRunner();
        // The screen is started directly by intent, skipping the start-up flow.
        Activity screen = runner.start(new Intent(app(), VerificationLoginActivity.class));
        String phone = freshPhone();
        type(screen, R.id.et_mobile, phone);
        click(screen.findViewById(R.id.tv_verify));
        waitFor(() -> server().smsCode(phone, "registerLogin") != null);
        type(screen, R.id.et_verification, server().smsCode(phone, "registerLogin"));
        click(screen.findViewById(R.id.btn_ok));
        assertEquals(RegisterInfoActivity.class, next(runner).getClass());
        assertEquals(phone, UserManager.getAccount().getCellPhone());
    }

    /** The stand-alone password login screen, opened from the SMS-code one. */
    @Test
    public void logsInOnThePasswordScreen() {
        AppRunner runner = new AppRunner();
        Activity sms = runner.start(new Intent(app(), VerificationLoginActivity.class));
        click(sms.findViewById(R.id.tv_login_password));
        Activity screen = runner.follow();
        assertEquals(PasswordLoginActivity.class, screen.getClass());
        type(screen, R.id.et_mobile, SEED);
        type(screen, R.id.et_password, SEED_PW);
        click(screen.findViewById(R.id.btn_ok));
        assertEquals(MainActivity.class, next(runner).getClass());
    }

    /**
     * The profile after sign-up, a missing field reported, every field set (the company by search,
     * two of its products with one chip removed again, the loan range with left above right refused), saved to the
     * server, then the main screen.
     */
    @Test
    public void completesTheProfileAfterSignUp() throws Exception {
        AppRunner runner = new AppRunner();
        Activity welcome = loginScreen(runner);
        String phone = freshPhone();
        type(welcome, R.id.et_phone, phone);
        click(welcome.findViewById(R.id.tv_verify));
        waitFor(() -> server().smsCode(phone, "registerLogin") != null);
        type(welcome, R.id.et_verification, server().smsCode(phone, "registerLogin"));
        click(welcome.findViewById(R.id.tv_login));
        RegisterInfoActivity info = (RegisterInfoActivity) next(runner);
        click(info.findViewById(R.id.tv_enter));
        // Entering with nothing filled in is refused on the first missing field, the nickname.
        assertEquals("请输入昵称", toast());

        click(info.findViewById(R.id.cl_name));
        Activity name = runner.follow();
        type(name, R.id.et_name, "新朋友");
        click(name.findViewById(R.id.tv_save));
        // Saving finishes the name screen. follow must bring back the same profile instance, with
        // the nickname shown on it.
        assertEquals(info, runner.follow());
        assertEquals("新朋友", text(info, R.id.tv_set_nick_name_click));

        click(info.findViewById(R.id.cl_company));
        Activity company = runner.follow();
        assertEquals(SetCompanyActivity.class, company.getClass());
        type(company, R.id.filter_edit, "东方");
        RecyclerView companies = company.findViewById(R.id.rv);
        // The search term is answered by the server. The test waits for two rows both counted and
        // laid out: one match, then the row for adding a company.
        waitFor(() -> companies.getAdapter().getItemCount() == 2 && companies.getChildCount() == 2);
        assertEquals("东方金融", text(companies.getChildAt(0), R.id.tv_company));
        assertEquals("未找到该公司，点击添加", text(companies.getChildAt(1), R.id.tv_no_found));
        click(companies.getChildAt(0));
        Activity products = runner.follow();
        assertEquals(SetProductActivity.class, products.getClass());
        RecyclerView productList = products.findViewById(R.id.rv);
        // The test waits until three product rows are laid out, then picks the first two.
        waitFor(() -> productList.getChildCount() == 3);
        click(productList.getChildAt(0));
        click(productList.getChildAt(1));
        // The toolbar text confirms the chosen products and returns to the profile.
        click(products.findViewById(R.id.toolbar_tv));
        assertEquals(info, runner.follow());
        assertEquals("东方金融", text(info, R.id.tv_set_company_name_click));
        RecyclerView chips = info.findViewById(R.id.rv_product);
        AppRunner.idle(Duration.ofMillis(100));
        assertEquals(2, chips.getChildCount());
        // Removing one chip updates both the account and the list, each to a single product.
        click(chips.getChildAt(0).findViewById(R.id.iv_close));
        AppRunner.idle(Duration.ofMillis(500));
        assertEquals(1, info.getAccount().getProducts().size());
        assertEquals(1, chips.getAdapter().getItemCount());

        click(info.findViewById(R.id.cl_money));
        Activity money = runner.follow();
        type(money, R.id.et_left_money, "10.05");
        // The right field goes from 2, to 3 when its first character is replaced, to 30 when 0 is
        // appended. This checks an edit in the middle as well as appends, ending at 10.05-30.
        keys(money, R.id.et_right_money, "2");
        ((TextView) money.findViewById(R.id.et_right_money)).getEditableText().replace(0, 1, "3");
        keys(money, R.id.et_right_money, "0");
        click(money.findViewById(R.id.tv_save));
        assertEquals(info, runner.follow());
        assertEquals("10.05-30万", text(info, R.id.tv_set_money_click));
        click(info.findViewById(R.id.cl_money));
        money = runner.follow();
        // Typed key by key, 0.3 lies below the allowed range and is refused with a toast as it is
        // typed.
        keys(money, R.id.et_left_money, "0.3");
        assertEquals("输入范围为0.5-100", toast());
        type(money, R.id.et_left_money, "");
        keys(money, R.id.et_left_money, "12.5");
        // Right 8 is below left 12.5, so saving is disabled. The second 8 makes 88 and enables it.
        keys(money, R.id.et_right_money, "8");
        assertFalse(money.findViewById(R.id.tv_save).isClickable());
        keys(money, R.id.et_right_money, "8");
        assertTrue(money.findViewById(R.id.tv_save).isClickable());
        click(money.findViewById(R.id.tv_save));
        assertEquals(info, runner.follow());
        assertEquals("12.5-88万", text(info, R.id.tv_set_money_click));

        click(info.findViewById(R.id.cl_age));
        // Both date dialogs are confirmed with their preset values. The saved birth date below
        // shows that the age dialog's preset is 19900101.
        confirmDialog();
        click(info.findViewById(R.id.cl_time));
        confirmDialog();
        assertEquals("2016年01月01日", text(info, R.id.tv_set_time_click));
        click(info.findViewById(R.id.cl_sex));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_women));
        assertEquals("女", text(info, R.id.tv_set_sex_click));
        // The previous dialog is kept so the wait can tell when the location dialog, which appears
        // later, has replaced it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(info.findViewById(R.id.cl_location));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        confirmDialog();
        assertEquals("北京市-北京市-东城区", text(info, R.id.tv_set_location_click));

        // The camera permission is granted first so the camera request starts without a permission
        // prompt.
        shadowOf(app()).grantPermissions("android.permission.CAMERA");
        click(info.findViewById(R.id.cl_head));
        // The first item of the head-picture dialog leads on to the camera request answered below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Answered twice: first as the camera, then as the crop screen the app opens after it.
        takePicture(info);
        takePicture(info);
        // The head picture is uploaded, and the URL the app stored must name a file the stub
        // server holds.
        waitFor(() -> info.getAccount().getHeadUrl() != null);
        assertNotNull(server().file(info.getAccount().getHeadUrl()));

        click(info.findViewById(R.id.tv_enter));
        assertEquals(MainActivity.class, next(runner).getClass());
        JsonObject saved = new JsonParser().parse(server().account(phone)).getAsJsonObject();
        assertEquals("新朋友", saved.get("nickName").getAsString());
        assertEquals("东方金融", saved.get("companyName").getAsString());
        assertEquals(1, saved.getAsJsonArray("products").size());
        // amount is saved as an array of two strings, the left value then the right.
        assertEquals("[\"12.5\",\"88\"]", saved.get("amount").toString());
        // The women button saves sex as 2.
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("19900101", saved.get("birthTime").getAsString());
        assertEquals(info.getAccount().getHeadUrl(), saved.get("headUrl").getAsString());
    }

    private static String text(Object in, int id) {
        // Takes an activity or a view, so it reads text both from screens and from list rows.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void confirmDialog() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Acts as the camera, then the crop screen: writes a picture where the app asked and answers. */
    private static void takePicture(Activity a) throws Exception {
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // The app supplies the target URI in EXTRA_OUTPUT, and the result below carries no data,
        // so the app reads the picture from that URI.
        try (OutputStream out = app().getContentResolver().openOutputStream((Uri) ask.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // Gives the app time to handle the result and start its next screen before the next step.
        AppRunner.idle(Duration.ofMillis(100));
    }
}
