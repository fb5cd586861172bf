// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeidth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    public static Drawable getDrawablebyResource(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A Snackbar on the current activity, or a Toast when no activity is shown. */
    public static void snackbarText(String text) {
        Activity activity = obtainAppComponentFromContext(DataHelper.sContext).appManager().getCurrentActivity();
        // With no current activity, this stub shows a Toast instead, unlike MVPArms, which logs a
        // warning and shows nothing.
        if (activity == null) {
            makeText(DataHelper.sContext, text);
            return;
        }
        activity.runOnUiThread(() -> Snackbar.make(activity.findViewById(android.R.id.content), text,
                Snackbar.LENGTH_SHORT).show());
    }

    public static void startActivity(Intent intent) {
        obtainAppComponentFromContext(DataHelper.sContext).appManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        obtainAppComponentFromContext(DataHelper.sContext).appManager().startActivity(activityClass);
    }

    /** Full screen: hides the status bar. */
    public static void statuInScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Object app = context.getApplicationContext();
        if (!(app instanceof App)) throw new IllegalStateException("Application does not implement App");
        return ((App) app).getAppComponent();
    }

    /** True for either half of a surrogate pair, i.e. a char that belongs to an emoji. */
    public static boolean isEmojiCharacter(char c) {
        return Character.isSurrogate(c);
    }

    /** Length in characters as the user sees them (an emoji counts once). */
    public static int getTextLength(String text) {
        return text.codePointCount(0, text.length());
    }

    /** The device's first non-loopback IPv4 address, or null. */
    public static String getIPAddress(Context context) {
        try {
            for (Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces(); nis != null && nis.hasMoreElements(); ) {
                for (Enumeration<InetAddress> as = nis.nextElement().getInetAddresses(); as.hasMoreElements(); ) {
                    InetAddress address = as.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException ignored) {
        }
        return null;
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** Typed or pasted spaces are dropped. */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> keep(source, start, end, false));
    }

    /** Only letters and digits (any script) are accepted: no punctuation, symbols or emoji. */
    public static void setEditTextInhibitInputSpecialChar(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> keep(source, start, end, true));
    }

    /** Drops the null entries of the list, keeping the order of the rest. */
    public static void removeNullItems(List<?> list) {
        list.removeAll(Collections.singleton(null));
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    private static CharSequence keep(CharSequence source, int start, int end, boolean lettersOrDigitsOnly) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (lettersOrDigitsOnly ? Character.isLetterOrDigit(c) : c != ' ') kept.append(c);
        }
        return kept.length() == end - start ? null : kept;
    }
}
