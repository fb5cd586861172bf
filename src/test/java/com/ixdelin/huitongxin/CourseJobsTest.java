/*
 * Drives the courses screen under Robolectric through an AppRunner. Each test starts the
 * course-type CommunityActivity and waits for its tabs, then finds a category page's list once its
 * first page has arrived. It then taps rows, flings the list or pulls it down, and checks adapter
 * counts, texts and the CourseDetailActivity that opens. The static helpers poll with
 * AppRunner.waitFor, because responses and layouts finish after the call that started them. Detail
 * tests sign in first, some seed comments through the app's own Retrofit ApiService, and then
 * check the list, the toasts, the collect state and the share intents.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseCommentRequest;
import com.ixdelin.huitongxin.mvp.ui.activity.CommunityActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseContentFragment;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Courses: categories, lists, detail with comments, collecting and sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own runner and its
     * own activity stack.
     */
    private final AppRunner runner = new AppRunner();

    /** The courses screen (CommunityActivity, type course; nothing in the tree opens it) with its tabs loaded. */
    private Activity openCourses() {
        Activity a = runner.start(new Intent(app(), CommunityActivity.class).putExtra(CommunityActivity.EXTRA_TYPE, CommunityActivity.TYPE_COURSE));
        TabLayout tabs = a.findViewById(R.id.sliding_tabs);
        // The tabs are built only after the categories load, so every caller is held here until
        // that load has finished.
        AppRunner.waitFor(() -> tabs.getTabCount() > 0);
        return a;
    }

    /** The list of the category page with this title, once its first page arrived. */
    static RecyclerView categoryList(Activity a, String title) {
        // A one-element array lets the lambda store the fragment it finds, because captured locals
        // must be effectively final.
        CourseContentFragment[] page = new CourseContentFragment[1];
        AppRunner.waitFor(() -> {
            // Category pages are children of a top-level fragment's child manager, so both levels
            // are scanned on each poll. If several pages share a title, the last match wins.
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof CourseContentFragment && title.equals(((CourseContentFragment) c).getCategoryTitle())) page[0] = (CourseContentFragment) c;
            // A fragment can be attached before its view is created, so both must exist before the
            // list is looked up.
            if (page[0] == null || page[0].getView() == null) return false;
            RecyclerView l = page[0].getView().findViewById(R.id.recyclerView);
            // The list must hold more than one item, so a list with only one row is not yet taken
            // as loaded.
            return l.getAdapter() != null && l.getAdapter().getItemCount() > 1;
        });
        return page[0].getView().findViewById(R.id.recyclerView);
    }

    /** The row view at this adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout, and the view holder exists only after the next
        // layout pass. Hence the wait: an off-screen position would otherwise give null.
        list.scrollToPosition(position);
        AppRunner.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a course row of the list: the one- or three-image row. */
    static void tapCourse(RecyclerView list, int position) {
        View row = row(list, position);
        // Course rows come in two layouts. findViewById returns null when the row lacks rl_onep,
        // so the three-image row's rl_threeP is used instead.
        View target = row.findViewById(R.id.rl_onep);
        AppRunner.click(target != null ? target : row.findViewById(R.id.rl_threeP));
    }

    /** Scrolls the list to its end as a user flings it, and waits until it has grown past count. */
    static void scrollToEnd(RecyclerView list, int count) {
        AppRunner.waitFor(() -> {
            // a fling that ends before the list settled is flung again, as a user would
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() > count;
        });
    }

    /**
     * Opens the courses screen, taps the row at this position in the named category, and returns
     * the detail screen once its list holds at least three items.
     */
    private CourseDetailActivity openCourse(String category, int position) {
        Activity courses = openCourses();
        tapCourse(categoryList(courses, category), position);
        // follow returns the activity that the tap started; the cast throws if any other screen
        // opened.
        CourseDetailActivity detail = (CourseDetailActivity) runner.follow();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        return detail;
    }

    /** A finger pulling the page down from its top. */
    static void pull(ViewGroup swipe) {
        // All events share the down time t, and each move's event time is offset by its y, so the
        // sequence advances in time.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // The moves run from y 60 to 600 in steps of 30, which is 19 events dragging 550 px below
        // the first touch at y 50.
        for (int y = 60; y <= 600; y += 30) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        AppRunner.idle(java.time.Duration.ofSeconds(1));
        // Robolectric runs the spinner's animation but skips the View's own end callback, which the drawing would make
        View spinner = swipe.getChildAt(1);
        if (spinner.getVisibility() == View.VISIBLE) ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
    }

    static String text(View row, int id) {
        // Throws if the id is missing from the row or does not name a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browseCourseCategoriesAsTabs() {
        Activity a = openCourses();
        assertEquals("信贷教程", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar_iv).getVisibility());
        View second = tabs.getTabAt(1).getCustomView();
        assertEquals("进阶", text(second, R.id.tv_title));
        // The click goes to the tab view that wraps the custom view, not to the custom view
        // itself.
        AppRunner.click((View) second.getParent());
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_tab).getVisibility());
    }

    @Test
    public void browseACategoryBannerListRefreshAndMore() {
        Activity a = openCourses();
        RecyclerView first = categoryList(a, "入门");
        // the banner, the one-image and the three-image course, the footer
        assertEquals(4, first.getAdapter().getItemCount());
        assertEquals("如何读懂征信报告", text(row(first, 2), R.id.tv_title));
        // The row at position 2 is the three-image layout, the only kind here that has imageView3.
        assertTrue(row(first, 2).findViewById(R.id.imageView3) != null);

        TabLayout tabs = a.findViewById(R.id.sliding_tabs);
        AppRunner.click((View) tabs.getTabAt(2).getCustomView().getParent());
        RecyclerView risk = categoryList(a, "风控");
        assertEquals(11, risk.getAdapter().getItemCount());   // the banner and a full page of 10
        // The list must grow past 11 items. The final 13 are the banner, 11 courses and the
        // footer.
        scrollToEnd(risk, 11);
        assertEquals(13, risk.getAdapter().getItemCount());   // the last course and the footer

        risk.scrollToPosition(0);
        // The list is scrolled to the top and given time to settle, so the pull starts where the
        // refresh layout accepts the gesture.
        AppRunner.idle(java.time.Duration.ofMillis(100));
        pull((ViewGroup) risk.getParent());
        // A refresh replaces the list instead of appending to it, so the count falls from 13 back
        // to 11.
        AppRunner.waitFor(() -> risk.getAdapter().getItemCount() == 11);   // the first page again
    }

    @Test
    public void openACourseFromTheListAndTheBanner() {
        runner.signIn("13800000001", "seed-pass-1");
        Activity a = openCourses();
        RecyclerView list = categoryList(a, "入门");
        tapCourse(list, 2);
        Activity detail = runner.follow();
        assertEquals(CourseDetailActivity.class, detail.getClass());
        // The row at position 2 of the first category carries course id 2.
        assertEquals(2L, (long) ((CourseDetailActivity) detail).getCourseId());
        // The detail screen is finished so that the next follow returns the activity started from
        // the banner.
        detail.finish();

        // the page in view shows its image, and a tap opens the course whose title it shows
        ViewPager banner = row(list, 0).findViewById(R.id.viewPager);
        assertTrue(banner.getHeight() > 0);
        View page = null;
        for (int i = 0; i < banner.getChildCount(); i++)
            if (Math.abs(banner.getChildAt(i).getLeft() - banner.getScrollX()) < banner.getWidth() / 2) page = banner.getChildAt(i);
        assertNotNull(((android.widget.ImageView) page).getDrawable());
        // The banner rotates, so the expected id comes from the title shown now: the first
        // course's title maps to 1, and any other title to 2.
        long shown = text(row(list, 0), R.id.tv_banner_title).equals("信贷经理入门第一课") ? 1L : 2L;
        AppRunner.click(page);
        Activity fromBanner = runner.follow();
        assertEquals(CourseDetailActivity.class, fromBanner.getClass());
        assertEquals(shown, (long) ((CourseDetailActivity) fromBanner).getCourseId());
    }

    @Test
    public void readACourseAndItsCommentsPaged() {
        runner.signIn("13800000001", "seed-pass-1");
        ApiService api = ArmsUtils.obtainAppComponentFromContext(app()).repositoryManager().obtainRetrofitService(ApiService.class);
        // Eleven comments numbered 1 to 11 are posted for course 4, blocking on each response, so
        // all of them exist before the screen loads.
        for (int i = 1; i <= 11; i++) api.saveCourseComment(new CourseCommentRequest(4L, "第" + i + "条")).blockingFirst();

        CourseDetailActivity detail = openCourse("进阶", 2);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals("企业贷款实务", text(row(list, 0), R.id.tv_title));
        assertEquals("最新评论(11)", text(row(list, 1), R.id.tv_count));
        // Comments come newest first, so comment 11 sits right below the count row.
        assertEquals("第11条", text(row(list, 2), R.id.tv_comment_text));
        assertEquals(12, list.getAdapter().getItemCount());   // header, count, a page of 10
        scrollToEnd(list, 12);
        // Positions 2 to 12 hold the 11 comments, so the oldest comment ends at position 12 once
        // the second page has loaded.
        assertEquals("第1条", text(row(list, 12), R.id.tv_comment_text));
    }

    @Test
    public void commentAndReplyOnACourseWithEmoji() {
        runner.signIn("13800000001", "seed-pass-1");
        CourseDetailActivity detail = openCourse("进阶", 1);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TextView bar = detail.findViewById(R.id.bar_edit_text);
        AppRunner.click(detail.findViewById(R.id.emotion_button));
        GridView emoji = findGrid(detail.findViewById(R.id.fl_emotionview_main));
        // Tapping the first emoji inserts its text into the bar. That text is read back instead of
        // being assumed.
        AppRunner.click(emoji.getChildAt(0));
        String smiley = bar.getText().toString();
        assertFalse(smiley.isEmpty());
        bar.append("讲得好");
        AppRunner.click(detail.findViewById(R.id.tv_send));
        // Three items and a count of one mean the new comment has arrived from the server, not
        // just been typed.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3 && "最新评论(1)".equals(text(row(list, 1), R.id.tv_count)));
        assertEquals(smiley + "讲得好", text(row(list, 2), R.id.tv_comment_text));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A raw down and up pair on the comment row sets it as the reply target, which the hint
        // then names.
        touch(row(list, 2).findViewById(R.id.rl_comment));
        assertEquals("回复:李明", bar.getHint().toString());
        bar.setText("谢谢");
        // IME_NULL sends through the editor-action path instead of the send button.
        bar.onEditorAction(EditorInfo.IME_NULL);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The reply becomes the newest row at position 2, prefixed with the name of the user
        // replied to.
        assertEquals("回复李明:谢谢", text(row(list, 2), R.id.tv_comment_text));
    }

    @Test
    public void anEmptyOrBlankCommentIsNotSent() {
        runner.signIn("13800000001", "seed-pass-1");
        CourseDetailActivity detail = openCourse("入门", 2);
        TextView bar = detail.findViewById(R.id.bar_edit_text);
        // The empty bar is sent through the editor action, and the whitespace text through the
        // button, so both send paths are checked.
        bar.onEditorAction(EditorInfo.IME_NULL);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        bar.setText("   ");
        AppRunner.click(detail.findViewById(R.id.tv_send));
        assertEquals("不能全为空格哦", ShadowToast.getTextOfLatestToast());
        assertEquals("   ", bar.getText().toString());   // kept for the user to fix
        // The wait gives any request that was wrongly sent time to land before the count is
        // checked.
        AppRunner.idle(java.time.Duration.ofSeconds(1));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals("最新评论(0)", text(row(list, 1), R.id.tv_count));
    }

    /**
     * Searches depth first and returns the first GridView that is shown, meaning it and all its
     * ancestors are visible. Returns null if there is none.
     */
    static GridView findGrid(View v) {
        if (v instanceof GridView && v.isShown()) return (GridView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        return null;
    }

    /** A finger put down and lifted on the view. */
    static void touch(View v) {
        // The down and up events land at 5,5 in the view's own coordinates, 50 ms apart, followed
        // by a short idle.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRunner.idle(java.time.Duration.ofMillis(100));
    }

    @Test
    public void collectAndUncollectACourse() {
        runner.signIn("13800000001", "seed-pass-1");
        CourseDetailActivity detail = openCourse("风控", 1);
        View collect = detail.findViewById(R.id.iv_collect);
        assertFalse(collect.isSelected());
        AppRunner.click(collect);
        // The icon turns selected only after the server answers, hence the wait.
        AppRunner.waitFor(collect::isSelected);
        // The back key goes straight to onKeyDown, and the screen is expected to finish.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());

        // opened again, the screen shows what the server keeps
        tapCourse(categoryList(runner.front(), "风控"), 1);
        View again = runner.follow().findViewById(R.id.iv_collect);
        // The reopened screen loads the collect state from the server, so it starts selected.
        AppRunner.waitFor(again::isSelected);
        AppRunner.click(again);
        AppRunner.waitFor(() -> !again.isSelected());
    }

    @Test
    public void shareACourse() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // Registers an installed package with this name, so the share board lists exactly two
        // targets.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        runner.signIn("13800000001", "seed-pass-1");
        CourseDetailActivity detail = openCourse("入门", 1);
        AppRunner.click(detail.findViewById(R.id.toolbar_iv));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, board.getListView().getCount());   // WeChat and Moments; no QQ installed
        shadowOf(board).clickOnItem(0);
        // peek reads the next started activity without consuming it.
        Intent chooser = shadowOf(app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("信贷经理入门第一课", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the course description, a newline, then the article URL with course id 1
        // appended.
        assertEquals("从零了解信贷业务\n" + WebUrls.ARTICLE_URL + 1, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("微信 分享成功", ShadowToast.getTextOfLatestToast());
    }
}
