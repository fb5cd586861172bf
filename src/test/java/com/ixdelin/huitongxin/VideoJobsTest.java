/*
 * Exercises the video screens and the my-collections screen under Robolectric, starting
 * CommunityActivity in video mode and KnowledgeActivity straight from intents. openVideo signs in
 * the first seed account, loads the video list and taps a row; across these tests row n opens
 * video n + 1, and the id and share checks rely on that. Some tests seed server state before
 * opening any screen: collections through the app's own Retrofit ApiService, comments through
 * HomeJobsTest.api. Lists page by ten and add a footer row once the last page is in, so 11 items
 * show as 12 rows.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.app;
import static com.ixdelin.huitongxin.CourseJobsTest.row;
import static com.ixdelin.huitongxin.CourseJobsTest.scrollToEnd;
import static com.ixdelin.huitongxin.CourseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.api2.WebUrls;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoCollectRequest;
import com.ixdelin.huitongxin.mvp.ui.activity.CommunityActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.KnowledgeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayer;

/** Videos and my collections: list, detail with the player and comments, collecting, sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {
    /**
     * A fresh runner for every test, since JUnit makes a new instance per test method.
     */
    private final AppRunner runner = new AppRunner();

    /** The video list (CommunityActivity, type video; nothing in the tree opens it), its first page loaded. */
    private RecyclerView openVideos() {
        Activity a = runner.start(new Intent(app(), CommunityActivity.class).putExtra(CommunityActivity.EXTRA_TYPE, CommunityActivity.TYPE_VIDEO));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Returns once the adapter is set and holds at least one row, which means the first page
        // is in.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the video at this row from the video list; returns the detail with its header and comments loaded. */
    private VideoDetailActivity openVideo(int position) {
        // Signs in before the list loads, so the detail opens for a signed-in user.
        runner.signIn("13800000001", "seed-pass-1");
        AppRunner.click(row(openVideos(), position).findViewById(R.id.ll_item));
        VideoDetailActivity detail = (VideoDetailActivity) runner.follow();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Three rows: the video header, the comment count, and either the first comment or the
        // empty row.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        return detail;
    }

    @Test
    public void browseAllVideosPaged() {
        RecyclerView list = openVideos();
        assertEquals("实战视频", ((TextView) runner.front().findViewById(R.id.toolbar_title)).getText().toString());
        // Video mode sets this title and hides toolbar_iv.
        assertEquals(View.GONE, runner.front().findViewById(R.id.toolbar_iv).getVisibility());
        assertEquals(10, list.getAdapter().getItemCount());   // a full page
        assertEquals("十分钟看懂房贷", text(row(list, 0), R.id.tv_title));
        // Scrolling from the 10 loaded rows brings in the next page.
        scrollToEnd(list, 10);
        assertEquals(12, list.getAdapter().getItemCount());   // the last video and the footer
        AppRunner.click(row(list, 1).findViewById(R.id.ll_item));
        Activity detail = runner.follow();
        assertEquals(VideoDetailActivity.class, detail.getClass());
        // Row 1 opens video 2.
        assertEquals(2L, (long) ((VideoDetailActivity) detail).getVideoId());
    }

    @Test
    public void browseMyCollectedCoursesAndVideos() {
        runner.signIn("13800000002", "seed-pass-2");
        // The app's own Retrofit service, obtained from the Arms repository manager, seeds the
        // collections directly.
        ApiService api = ArmsUtils.obtainAppComponentFromContext(app()).repositoryManager().obtainRetrofitService(ApiService.class);
        // Eleven courses, one more than a page, are collected one at a time; blockingFirst waits
        // for each call, so all are stored before the screen opens.
        for (long id : new long[]{1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 4}) api.actionCourseCollection(new CourseCollectRequest(id, 1)).blockingFirst();
        api.actionVideoCollection(new VideoCollectRequest(2L, 1)).blockingFirst();

        Activity mine = runner.start(new Intent(app(), KnowledgeActivity.class));
        TabLayout tabs = mine.findViewById(R.id.sliding_tabs);
        assertEquals("教程", text(tabs.getTabAt(0).getCustomView(), R.id.tv_title));
        assertEquals("视频", text(tabs.getTabAt(1).getCustomView(), R.id.tv_title));
        RecyclerView courses = pageList(mine, 0), videos = pageList(mine, 1);
        assertEquals("企业贷款实务", text(row(courses, 0), R.id.tv_title));
        assertEquals("车贷实战案例", text(row(videos, 0), R.id.tv_title));
        scrollToEnd(courses, 10);   // the second page: the eleventh course once, then the footer
        assertEquals(12, courses.getAdapter().getItemCount());
        // The eleventh course shows alone on the second page at index 10, just before the footer.
        assertEquals("信贷经理入门第一课", text(row(courses, 10), R.id.tv_title));
        // Clicks the custom view's parent, the tab's own view, to switch tabs; the pager follows
        // to page 1.
        AppRunner.click((View) tabs.getTabAt(1).getCustomView().getParent());
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void myCollectionsWhenNothingIsCollectedShowTheEmptyPanel() {
        runner.signIn("13800000003", "seed-pass-3");
        Activity mine = runner.start(new Intent(app(), KnowledgeActivity.class));
        ViewPager pager = mine.findViewById(R.id.viewpager);
        for (int tab = 0; tab < 2; tab++) {
            // Takes the pager's fragment for this tab and checks the empty panel on its view.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
            AppRunner.waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
            assertEquals("暂无数据", text(page, R.id.tv_empty));
            // With nothing collected, the list is hidden and only the panel shows.
            assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
        }
    }

    /** The list of the page at this tab, once loaded. */
    private static RecyclerView pageList(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Waits for more than one item, not just for a non-empty adapter.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void watchAVideoAndReadItsComments() {
        VideoDetailActivity detail = openVideo(0);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        View header = row(list, 0);
        assertEquals("十分钟看懂房贷", text(header, R.id.tv_title));
        JZVideoPlayer player = header.findViewById(R.id.player_video);
        // The player's first data source names the video's media file path.
        assertTrue(player.dataSourceObjects[0].toString().contains("media/video/1.mp4"));
        // Video 1 has no comments, so the count reads 0 and row 2 is the empty row.
        assertEquals("最新评论(0)", text(row(list, 1), R.id.tv_count));
        assertTrue(row(list, 2).findViewById(R.id.tv_empty) != null);
        AppRunner.click(player.startButton);
        AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
        // An alert may come up when play starts; if it is showing, its positive button is pressed.
        if (wifi != null && wifi.isShowing()) AppRunner.click(wifi.getButton(AlertDialog.BUTTON_POSITIVE));
        // Playback has left the normal state.
        assertTrue(player.currentState != JZVideoPlayer.CURRENT_STATE_NORMAL);
    }

    @Test
    public void readAVideosCommentsPaged() throws Exception {
        String token = HomeJobsTest.login("13800000005", "seed-pass-5");
        // Twelve comments on video 7 from the fifth seed account, posted in order from 第1条 to
        // 第12条.
        for (int i = 1; i <= 12; i++) HomeJobsTest.api("video/comment/save", "{\"videoId\":7,\"commentContent\":\"第" + i + "条\"}", token);
        RecyclerView list = openVideo(6).findViewById(R.id.recyclerView);
        // Row 6 opens video 7, and its count row shows all 12 comments.
        assertEquals("最新评论(12)", text(row(list, 1), R.id.tv_count));
        assertEquals(12, list.getAdapter().getItemCount());   // the video, the count, a page of 10
        scrollToEnd(list, 12);
        assertEquals(14, list.getAdapter().getItemCount());
        // Newest first: the first page held 第12条 down to 第3条 at rows 2 to 11, and the second page
        // adds 第2条 and 第1条 at rows 12 and 13.
        assertEquals("第2条", text(row(list, 12), R.id.tv_comment_text));
        assertEquals("第1条", text(row(list, 13), R.id.tv_comment_text));
    }

    @Test
    public void commentAndReplyOnAVideo() {
        VideoDetailActivity detail = openVideo(2);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TextView bar = detail.findViewById(R.id.bar_edit_text);
        CourseJobsTest.touch(bar);
        bar.setText("实用");
        AppRunner.click(detail.findViewById(R.id.tv_send));
        // One comment: waits for three rows and a count of 1 together.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3 && "最新评论(1)".equals(text(row(list, 1), R.id.tv_count)));
        assertEquals("实用", text(row(list, 2), R.id.tv_comment_text));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Touching the new comment switches the bar to a reply aimed at that comment's author.
        CourseJobsTest.touch(row(list, 2).findViewById(R.id.rl_comment));
        assertEquals("回复:李明", bar.getHint().toString());
        bar.setText("同意");
        // Sends through the editor action instead of tv_send.
        bar.onEditorAction(EditorInfo.IME_NULL);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The reply lands at row 2, above the first comment, and its text starts with the
        // receiver's name.
        assertEquals("回复李明:同意", text(row(list, 2), R.id.tv_comment_text));
    }

    @Test
    public void collectAndUncollectAVideo() {
        VideoDetailActivity detail = openVideo(3);
        View collect = detail.findViewById(R.id.iv_collect);
        // Video 4 starts uncollected; the icon's selected state shows whether it is collected.
        assertFalse(collect.isSelected());
        AppRunner.click(collect);
        AppRunner.waitFor(collect::isSelected);
        AppRunner.click(detail.findViewById(R.id.toolbar_back));
        // Going back finishes the detail and leaves the video list in front.
        assertTrue(detail.isFinishing());

        AppRunner.click(row(runner.front().findViewById(R.id.recyclerView), 3).findViewById(R.id.ll_item));
        View again = runner.follow().findViewById(R.id.iv_collect);
        // Reopened from row 3, the icon is selected again, so the collected state comes back with
        // the detail.
        AppRunner.waitFor(again::isSelected);
        AppRunner.click(again);
        // A second tap uncollects, leaving video 4 as it was.
        AppRunner.waitFor(() -> !again.isSelected());
    }

    @Test
    public void shareAVideo() {
        // A fake installed package under this name, so the share board finds one installed app to
        // offer.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app().getPackageManager()).installPackage(qq);
        VideoDetailActivity detail = openVideo(4);
        AppRunner.click(detail.findViewById(R.id.iv_share_two));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, board.getListView().getCount());   // QQ and Qzone; no WeChat installed
        // Item 1 of the two goes out through a system chooser that wraps a plain send intent.
        shadowOf(board).clickOnItem(1);
        Intent chooser = shadowOf(app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Row 4 is video 5, so the shared text ends with the video URL plus 5.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(WebUrls.VIDEO_URL + 5));
        assertEquals("实战视频5", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The success toast is already up when it is read right after the chooser starts.
        assertEquals("QQ空间 分享成功", ShadowToast.getTextOfLatestToast());
    }
}
