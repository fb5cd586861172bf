/*
 * Drives a topic's detail screen end to end under Robolectric. Static helpers seed posts and
 * comments through the backend API, sign in as the ME account, open the home square on a feed,
 * find the post in that feed's list and tap it open. Each test then acts on the detail screen and
 * checks twice: once in the views, and once in the server's record, fetched again through post and
 * comments. The static helpers take an AppRunner as a parameter, and the instance overloads pass
 * this test's own runner. open needs the HomeFragment that home returned from the same runner and
 * the same feed number. positionOf works only on a list whose adapter is a PersonHomeAdapter.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.click;
import static com.ixdelin.huitongxin.AppRunner.waitFor;
import static com.ixdelin.huitongxin.HomeJobsTest.ME;
import static com.ixdelin.huitongxin.HomeJobsTest.api;
import static com.ixdelin.huitongxin.HomeJobsTest.count;
import static com.ixdelin.huitongxin.HomeJobsTest.login;
import static com.ixdelin.huitongxin.HomeJobsTest.post;
import static com.ixdelin.huitongxin.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.PersonHomeAdapter;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** A topic's detail: comments, likes, shares, report, delete, push, images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own runner.
     */
    private final AppRunner runner = new AppRunner();

    /** Puts up a post by another user (or me) with some comments, and returns its id. */
    static long newPost(String phone, String password, String content, int comments) throws Exception {
        // The post is saved under the poster's token, but its id is read back by content through
        // post as ME, so the content string has to pick out the post; each test here passes its
        // own.
        String token = login(phone, password);
        api("topic/save", "{\"content\":\"" + content + "\",\"imageUrl\":[]}", token);
        long id = ((Number) post(ME, content).get("id")).longValue();
        // Comments come from a fixed second seed account rather than from the poster.
        String other = login("13800000005", "seed-pass-5");
        // The loop runs from 1 to comments and numbers each text by i, so with 12 comments the
        // last reads 第12条评论; with 0 nothing is sent.
        for (int i = 1; i <= comments; i++) api("community/comment/save", "{\"topicId\":" + id + ",\"topicType\":\"TOPIC\",\"content\":\"第" + i + "条评论\"}", other);
        return id;
    }

    /**
     * Returns the adapter position of the FeedItem with this id, or -1 while it isn't loaded.
     * Entries that aren't FeedItem still take a position, so the result is an adapter position
     * rather than a count of posts.
     */
    static int positionOf(RecyclerView list, long id) throws Exception {
        // Reads the adapter's private items list by reflection; the list's adapter has to be a
        // PersonHomeAdapter or get throws.
        Field f = PersonHomeAdapter.class.getDeclaredField("items");
        f.setAccessible(true);
        List<?> items = (List<?>) f.get(list.getAdapter());
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof FeedItem && ((FeedItem) items.get(i)).getId() == id) return i;
        return -1;
    }

    /** Signs in and opens the home square on the feed of this type. */
    static HomeFragment home(AppRunner runner, int feed) {
        Activity main = runner.signIn(ME, "seed-pass-1");
        // Taps the first bottom tab's custom view to bring the home square forward before looking
        // for its fragment.
        click(((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView());
        HomeFragment home = null;
        // Keeps the last HomeFragment among the activity's fragments; if there is none, home stays
        // null and the next line throws.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // feed picks the pager page; the tests here use 0 and 1, and open must later be given the
        // same number.
        pager.setCurrentItem(feed);
        return home;
    }

    HomeFragment home(int feed) {
        return home(runner, feed);
    }

    /** Opens the post from the feed it shows in. */
    static TopicDetailActivity open(AppRunner runner, HomeFragment home, int feed, long id) throws Exception {
        RecyclerView list = HomeJobsTest.rows(HomeJobsTest.feed(home, feed));
        // The first page must be in before searching, otherwise the loop would begin by scrolling
        // to position -1.
        waitFor(() -> count(list) > 0);
        int at;
        // Pages in until the post is loaded; each round scrolls to the last row and waits for the
        // count to grow, and the loop leaves only once positionOf finds the id.
        while ((at = positionOf(list, id)) < 0) {
            // further down the feed: scroll to its end for the next page
            int shown = count(list);
            list.smoothScrollToPosition(shown - 1);
            // shown is fixed per round, so the lambda compares against the count from before this
            // scroll; with 10 rows it waits for 11 or more.
            waitFor(() -> count(list) > shown);
        }
        click(row(list, at).findViewById(R.id.rl_itemview));
        // follow returns the activity the tap started; the cast fails if that isn't the topic
        // detail.
        TopicDetailActivity detail = (TopicDetailActivity) runner.follow();
        // Waits for three rows, the topic, the count row and one more, before handing the screen
        // over.
        waitFor(() -> count(detail.findViewById(R.id.recyclerView)) >= 3);
        return detail;
    }

    TopicDetailActivity open(HomeFragment home, int feed, long id) throws Exception {
        return open(runner, home, feed, id);
    }

    /** Signs in and opens the post from the home feed it shows in. */
    static TopicDetailActivity openWith(AppRunner runner, int feed, long id) throws Exception {
        return open(runner, home(runner, feed), feed, id);
    }

    /** A view of the bottom bar (the list's rows reuse some of its ids). */
    static TextView bar(Activity detail, int id) {
        // Looks only under the edit text's parent, so an id such as tv_comment_count resolves to
        // the bar's view and not to a list row's.
        return ((View) detail.findViewById(R.id.bar_edit_text).getParent()).findViewById(id);
    }

    static long id(String content) {
        // Finds the post by its content text, read as ME, and widens the number to long.
        return ((Number) post(ME, content).get("id")).longValue();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> comments(String content) {
        // The server's comments for the post, in the order it returns them; the tests treat index
        // 0 as the oldest, the first seeded comment.
        return (List<Map<String, Object>>) post(ME, content).get("comments");
    }

    @Test
    public void topicShowsItsCommentsPageByPage() throws Exception {
        long id = newPost("13800000004", "seed-pass-4", "评论分页帖", 12);
        TopicDetailActivity detail = open(home(0), 0, id);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // the topic, the count row, then the first ten comments
        waitFor(() -> count(list) == 12);
        // The bar shows the full total of 12, though only ten comments are listed so far.
        assertEquals("12", bar(detail, R.id.tv_comment_count).getText().toString());
        // Row 2 holds the first comment at floor 1L, so comments are listed oldest first.
        assertEquals("1L", ((TextView) row(list, 2).findViewById(R.id.tv_level)).getText().toString());
        list.smoothScrollToPosition(11);
        // Scrolling to the last row loads the second page: 12 + 2 = 14 rows, with the twelfth
        // comment at row 13.
        waitFor(() -> count(list) == 14);
        assertEquals("第12条评论", ((TextView) row(list, 13).findViewById(R.id.tv_comment_text)).getText().toString());
    }

    @Test
    public void commentWithAnEmojiThenReplyToAComment() throws Exception {
        String content = "评论回复帖";
        long id = newPost("13800000004", "seed-pass-4", content, 1);
        TopicDetailActivity detail = open(home(0), 0, id);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TextView bar = detail.findViewById(R.id.bar_edit_text);
        bar.setText("说得好");
        click(detail.findViewById(R.id.emotion_button));
        // The emoji panel is the first GridView found under the window's decor view.
        GridView emojis = HomeJobsTest.find(detail.getWindow().getDecorView(), GridView.class);
        click(emojis.getChildAt(0));
        String typed = bar.getText().toString();
        // The bar held 3 characters before, so a longer text means the emoji was appended.
        assertTrue(typed.length() > 3);
        click(detail.findViewById(R.id.tv_send));
        // Two comments on the server now: the seeded one, then this one at index 1.
        waitFor(() -> comments(content).size() == 2);
        assertEquals(typed, comments(content).get(1).get("content"));
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The bar's count follows the server, from 1 to 2.
        waitFor(() -> "2".equals(bar(detail, R.id.tv_comment_count).getText().toString()));

        // a reply: tap the other user's comment, then send
        View comment = row(list, 2).findViewById(R.id.rl_comment);
        // A down and an up touch event 50 ms apart at (5, 5), sent straight to the row's view
        // rather than through click.
        long t = SystemClock.uptimeMillis();
        comment.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        comment.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Touching the comment turns the bar into a reply, which the hint's prefix shows.
        assertTrue(bar.getHint().toString().startsWith("回复:"));
        bar.setText("同意");
        click(detail.findViewById(R.id.tv_send));
        waitFor(() -> comments(content).size() == 3);
        // The reply at index 2 goes to the sender of the seeded comment at index 0, the one shown
        // in row 2.
        assertEquals(comments(content).get(0).get("sendUserName"), comments(content).get(2).get("receiveUserName"));
    }

    @Test
    public void firstCommentOnATopicCountsInItsFeedRow() throws Exception {
        String content = "首条评论帖";
        // No comments yet, so the first one sent takes the feed row's count to 1.
        long id = newPost("13800000004", "seed-pass-4", content, 0);
        HomeFragment home = home(0);
        RecyclerView feed = HomeJobsTest.rows(HomeJobsTest.feed(home, 0));
        TopicDetailActivity detail = open(home, 0, id);
        // The feed list was taken before the detail opened; at is read after open, which has
        // already paged the post in.
        int at = positionOf(feed, id);
        ((TextView) detail.findViewById(R.id.bar_edit_text)).setText("沙发");
        click(detail.findViewById(R.id.tv_send));
        waitFor(() -> comments(content).size() == 1);
        // The feed row behind the still-open detail shows 1 without going back to it.
        waitFor(() -> "1".equals(((TextView) row(feed, at).findViewById(R.id.tv_comment)).getText().toString()));
    }

    @Test
    public void likeTheTopicAndAComment() throws Exception {
        String content = "点赞详情帖";
        long id = newPost("13800000004", "seed-pass-4", content, 1);
        HomeFragment home = home(0);
        RecyclerView feed = HomeJobsTest.rows(HomeJobsTest.feed(home, 0));
        TopicDetailActivity detail = open(home, 0, id);
        int at = positionOf(feed, id);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // rl_spot on the bar likes the topic; the server's isLiked and row 0's like count both go
        // to 1.
        click(detail.findViewById(R.id.rl_spot));
        waitFor(() -> (Integer) post(ME, content).get("isLiked") == 1);
        waitFor(() -> "1".equals(((TextView) row(list, 0).findViewById(R.id.tv_like)).getText().toString()));
        // The comment's like button sits on row 2; after the tap, tv_floor shows 1.
        click(row(list, 2).findViewById(R.id.iv_spot));
        waitFor(() -> (Integer) comments(content).get(0).get("isLiked") == 1);
        waitFor(() -> "1".equals(((TextView) row(list, 2).findViewById(R.id.tv_floor)).getText().toString()));
        // A second tap on the bar takes the topic's like back.
        click(detail.findViewById(R.id.rl_spot));
        waitFor(() -> (Integer) post(ME, content).get("isLiked") == 0);
        // the comment's like taken back and given again: the topic's feed row keeps its own count
        click(row(list, 2).findViewById(R.id.iv_spot));
        waitFor(() -> (Integer) comments(content).get(0).get("isLiked") == 0);
        // With no likes left, the comment's count view is hidden rather than showing 0.
        waitFor(() -> row(list, 2).findViewById(R.id.tv_floor).getVisibility() == View.GONE);
        click(row(list, 2).findViewById(R.id.iv_spot));
        waitFor(() -> "1".equals(((TextView) row(list, 2).findViewById(R.id.tv_floor)).getText().toString()));
        detail.onBackPressed();
        runner.follow();
        // The topic ended unliked, and its feed row shows an empty text, not the comment's
        // remaining like.
        assertEquals("", ((TextView) row(feed, at).findViewById(R.id.tv_like)).getText().toString());
    }

    /**
     * Opens the toolbar's more menu, takes it as the app's latest popup window and asserts that it
     * is showing.
     */
    static PopupWindow more(Activity detail) {
        click(detail.findViewById(R.id.toolbar_iv));
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void shareTheTopicFromItsDetail() throws Exception {
        String content = "详情分享帖";
        long id = newPost("13800000004", "seed-pass-4", content, 0);
        TopicDetailActivity detail = open(home(0), 0, id);
        // The menu's share item brings up a share dialog, which is dismissed here without choosing
        // anything.
        click(more(detail).getContentView().findViewById(R.id.rl_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Row 0's share icon opens the dialog again.
        click(row(list, 0).findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After two dialogs the server's forwardNum is 1, and row 0's share count follows it.
        waitFor(() -> (Integer) post(ME, content).get("forwardNum") == 1);
        waitFor(() -> "1".equals(((TextView) row(list, 0).findViewById(R.id.tv_share)).getText().toString()));
    }

    @Test
    public void reportTheTopic() throws Exception {
        String content = "举报帖";
        long id = newPost("13800000004", "seed-pass-4", content, 0);
        TopicDetailActivity detail = open(home(0), 0, id);
        PopupWindow popup = more(detail);
        // The post is another user's, so the menu hides delete and offers the complaint item.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.rl_delete).getVisibility());
        click(popup.getContentView().findViewById(R.id.rl_complain));
        // The server marks the post reported, and the toast confirms it.
        waitFor(() -> (Boolean) post(ME, content).get("reported"));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteMyTopicLeavesTheFeedAndClosesTheScreen() throws Exception {
        String content = "我要删除的帖";
        // Posted by ME this time, so the menu offers delete and hides the complaint item.
        long id = newPost(ME, "seed-pass-1", content, 0);
        HomeFragment home = home(0);
        RecyclerView feed = HomeJobsTest.rows(HomeJobsTest.feed(home, 0));
        TopicDetailActivity detail = open(home, 0, id);
        // Counted after open, so the post is among the loaded rows.
        int before = count(feed);
        PopupWindow popup = more(detail);
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.rl_complain).getVisibility());
        click(popup.getContentView().findViewById(R.id.rl_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Delete asks first, and the positive button confirms.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> (Boolean) post(ME, content).get("deleted"));
        waitFor(detail::isFinishing);
        // The feed loses exactly that row while the detail finishes.
        assertEquals(before - 1, count(feed));
        assertEquals(-1, positionOf(feed, id));
    }

    static Intent push(long id) {
        // The event goes in as a quoted JSON string under event_url, not as a nested object,
        // inside the outer custom-content JSON.
        String event = "{\"url\":\"\",\"page\":\"PEER_SQUARE\",\"topicId\":" + id + ",\"topicType\":\"TOPIC\",\"pushId\":7}";
        return new Intent(AppRunner.app(), TopicDetailActivity.class)
                .putExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT, "{\"event_type\":\"broadcast\",\"event_url\":" + org.json.JSONObject.quote(event) + "}");
    }

    @Test
    public void pushOpensTheTopicAfterLoginWhenSignedOut() throws Exception {
        long id = id("今年企业贷政策有变化，大家怎么看？");
        // The launch and the push both run with these five permissions already granted.
        shadowOf(AppRunner.app()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_CONTACTS");
        runner.launch();
        // While signed out, the push intent aimed at the topic detail lands on WelcomeActivity
        // instead.
        Activity welcome = runner.start(push(id));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        click(welcome.findViewById(R.id.tv_login_password));
        ((TextView) welcome.findViewById(R.id.et_phone)).setText(ME);
        ((TextView) welcome.findViewById(R.id.et_password)).setText("seed-pass-1");
        click(welcome.findViewById(R.id.tv_login));
        // After login the app starts the pushed topic by itself; the wait ends once any activity
        // start is queued.
        waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null);
        Activity detail = runner.follow();
        assertEquals(TopicDetailActivity.class, detail.getClass());
        // The topic id from the push survives the login detour.
        assertEquals(id, (long) ((TopicDetailActivity) detail).getTopicId());
    }

    @Test
    public void pushOpensTheTopicThroughTheSplashWhenTheAppIsNotRunning() throws Exception {
        long id = id("今年企业贷政策有变化，大家怎么看？");
        runner.signIn(ME, "seed-pass-1");
        AppRunner fresh = new AppRunner();
        // Finishes every activity in the app manager's list, then idles a second so those finishes
        // take effect before the fresh start.
        for (Activity a : com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppRunner.app()).appManager().getActivityList()) a.finish();
        AppRunner.idle(java.time.Duration.ofSeconds(1));
        // Started straight from the push intent, the detail now opens with no login in between.
        Activity detail = fresh.start(push(id));
        assertEquals(TopicDetailActivity.class, detail.getClass());
        assertEquals(id, (long) ((TopicDetailActivity) detail).getTopicId());
        // Opening it this way also leaves a MainActivity in the app manager's list.
        assertTrue(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppRunner.app()).appManager().findActivity(MainActivity.class) != null);
    }

    @Test
    public void imagesOpenFullScreenSwipeAndSave() throws Exception {
        // The seeded post on feed 1 carries two images.
        HomeFragment home = home(1);
        TopicDetailActivity detail = open(home, 1, id("今年企业贷政策有变化，大家怎么看？"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        RecyclerView pics = row(list, 0).findViewById(R.id.rv_pic);
        waitFor(() -> pics.getChildCount() == 2);
        click(pics.getChildAt(0).findViewById(R.id.iv_topic));
        Activity viewer = runner.follow();
        assertEquals(ImageCheckActivity.class, viewer.getClass());
        TextView index = viewer.findViewById(R.id.tv_index);
        // Tapping the first image opens the full-screen viewer at 1/2, and paging to the second
        // makes it 2/2.
        assertEquals("1/2", index.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/2", index.getText().toString());
        click(viewer.findViewById(R.id.iv_download));
        // Saving the shown image reports success in a toast.
        waitFor(() -> "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savingAnImageTheServerNoLongerHasSaysSo() throws Exception {
        String content = "图片已失效的帖";
        String url = AppRunner.server().url();
        // Both image URLs point at the test server, one under img/ and one under files/; the test
        // expects saving the second to fail.
        api("topic/save", "{\"content\":\"" + content + "\",\"imageUrl\":[\"" + url + "img/kept.png\",\"" + url + "files/gone.png\"]}", login("13800000004", "seed-pass-4"));
        TopicDetailActivity detail = open(home(0), 0, id(content));
        RecyclerView pics = row(detail.findViewById(R.id.recyclerView), 0).findViewById(R.id.rv_pic);
        waitFor(() -> pics.getChildCount() == 2);
        click(pics.getChildAt(0).findViewById(R.id.iv_topic));
        Activity viewer = runner.follow();
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(1);
        click(viewer.findViewById(R.id.iv_download));
        waitFor(() -> "保存图片失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
