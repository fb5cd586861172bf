package com.ixdelin.huitongxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.server.StubServer;

import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the system would: the manifest's Application (made by Robolectric), the launcher
 * activity from the manifest, then every activity the app starts, resolved through the package
 * manager. The app is pointed at the stand-in server through its own server-address setting.
 */
public final class AppRunner {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Screens of earlier tests, whose app is gone: taken off the (static) event bus when a test opens its first screen. */
    private static final List<Activity> earlier = new ArrayList<>();
    private static Application lastApp;

    public static StubServer server() {
        StubServer s = StubServer.current();
        return s != null ? s : StubServer.start();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity and follows the app; returns the activity in front. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        return start(main);
    }

    /** Starts an activity by its Intent (as the system would from the manifest) and follows the app. */
    public Activity start(Intent intent) {
        open(intent);
        return follow();
    }

    /**
     * Signs in through the app's own login screen with a phone and password (the start-up
     * permissions granted, the guide seen on the first launch), and returns the screen the app
     * goes to.
     */
    public Activity signIn(String phone, String password) {
        shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_CONTACTS");
        launch();
        Activity welcome = launch();
        click(welcome.findViewById(R.id.tv_login_password));
        ((TextView) welcome.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) welcome.findViewById(R.id.et_password)).setText(password);
        click(welcome.findViewById(R.id.tv_login));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return follow();
    }

    /** Lets the app run (main looper, animations, network answers) and opens what it starts. */
    public Activity follow() {
        for (int round = 0; round < 20; round++) {
            idle(Duration.ofSeconds(3));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next == null) break;
            open(next);
        }
        destroyFinished();
        return front();
    }

    /** The system destroys the screens that finished. */
    public void destroyFinished() {
        for (ActivityController<? extends Activity> c : controllers)
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
    }

    /** The newest activity that is not finishing. */
    public Activity front() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Clicks as a user does: ButterKnife's click listeners take one click per main-loop turn. */
    public static void click(View view) {
        view.performClick();
        idle(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Draws the activity's window into a PNG under target/ and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        // Images load on other threads; give them a moment to arrive.
        for (int i = 0; i < 20; i++) {
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void forget(Object screen) {
        EventBus.getDefault().unregister(screen);
        FragmentManager fm = screen instanceof FragmentActivity ? ((FragmentActivity) screen).getSupportFragmentManager()
                : screen instanceof Fragment && ((Fragment) screen).isAdded() ? ((Fragment) screen).getChildFragmentManager() : null;
        if (fm != null) for (Fragment f : fm.getFragments()) forget(f);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (lastApp != app()) {
            for (Activity a : earlier) forget(a);
            earlier.clear();
            lastApp = app();
            // FileProvider keeps the app's folders for the process; a new test's app has new ones.
            org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        }
        // The stored data may have been cleared (a version change does); the setting is put back
        // before each screen, as a user's setting would stand.
        String url = server().url();
        if (!url.equals(UserManager.getIpConfig()[0])) UserManager.setIpConfig(url, url);
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            // What only the system shows (the permission dialog, a chooser) is left to the test.
            if (info == null) return;
            name = info.activityInfo.name;
        }
        for (ActivityController<? extends Activity> c : controllers) {
            Activity a = c.get();
            if ((a.isFinishing()) && !a.isDestroyed()) c.pause().stop().destroy();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            controllers.add(Robolectric.buildActivity(type, intent).setup());
            earlier.add(controllers.get(controllers.size() - 1).get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
