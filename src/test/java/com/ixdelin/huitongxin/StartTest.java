/*
 * Checks what a first and a second launch of the app show, each through its own AppRunner: the
 * first must land on GuideActivity and the second on WelcomeActivity.
 */
package com.ixdelin.huitongxin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixdelin.huitongxin.mvp.ui.activity.GuideActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void firstLaunchShowsTheGuideThenTheLoginScreen() throws Exception {
        Activity first = new AppRunner().launch();
        assertEquals(GuideActivity.class, first.getClass());
        System.out.println("Screen reached: " + first.getClass().getSimpleName() + ", drawn to " + AppRunner.screenshot(first, "start"));

        // A new runner, yet the guide no longer shows, so the first launch's effect lasts into
        // this one.
        Activity second = new AppRunner().launch();
        assertEquals(WelcomeActivity.class, second.getClass());
    }
}
