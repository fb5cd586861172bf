/*
 * Drives the app's community screens end to end through AppRunner and checks what they show
 * against the test server's state. Most tests sign in as ME through the login screen, open a
 * screen by intent or by clicks, and then wait for rows or toasts while the network answers
 * arrive. Accounts, posts and enrolments are also set up straight through the api helper. Posts
 * pile up on the server across tests, so row counts are worked out from the server's current posts
 * rather than fixed.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.click;
import static com.ixdelin.huitongxin.AppRunner.server;
import static com.ixdelin.huitongxin.AppRunner.waitFor;
import static com.ixdelin.huitongxin.HomeJobsTest.ME;
import static com.ixdelin.huitongxin.HomeJobsTest.api;
import static com.ixdelin.huitongxin.HomeJobsTest.count;
import static com.ixdelin.huitongxin.HomeJobsTest.post;
import static com.ixdelin.huitongxin.HomeJobsTest.row;
import static com.ixdelin.huitongxin.HomeJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.ui.activity.ActiveDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.CommunityActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ConversationActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MyActiveActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicPublishActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The topic board, publishing, notices, activities and a person's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own runner and its
     * own list of opened screens, while the server is shared.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * Sign-in comes first because the board loads with the stored account. The type extra picks
     * which board CommunityActivity shows, for example TYPE_TOPIC or TYPE_HOT_ACTIVE.
     */
    Activity community(int type) {
        runner.signIn(ME, "seed-pass-1");
        return runner.start(new Intent(AppRunner.app(), CommunityActivity.class).putExtra("type", type));
    }

    /**
     * Reads the token the app stored, so it only holds the current account after a signIn in this
     * test.
     */
    static String token() {
        return UserManager.getAccount().getToken();
    }

    /** A new account, registered and its profile filled in as the app's screens would; returns its token. */
    static String register(String phone) throws Exception {
        // The code has to be requested before registering, because server().smsCode(phone,
        // "register") reads back the code the server issued for that phone and type.
        api("user/smsCode", "{\"cellPhone\":\"" + phone + "\",\"smsType\":\"register\"}", null);
        String account = api("user/register", "{\"cellPhone\":\"" + phone + "\",\"passWord\":\"pass-123\",\"smsCode\":\"" + server().smsCode(phone, "register") + "\"}", null);
        String token = new JsonParser().parse(account).getAsJsonObject().get("token").getAsString();
        // The nickname ends in the phone's last four digits: 13900001234 gives substring(7)
        // "1234", so "新同行1234". Tests later compare shown names against this same expression.
        api("userMy/info/save", "{\"nickName\":\"新同行" + phone.substring(7) + "\",\"sex\":1,\"companyId\":1,\"birthTime\":\"19900101\",\"entryTime\":\"20150101\","
                + "\"address\":\"北京市\",\"amount\":[\"1\",\"20\"],\"products\":[{\"id\":103,\"name\":\"经营贷\"}]}", token);
        return token;
    }

    static String freshPhone() {
        // nextInt gives 0 to 99,999,999, and %08d pads it to eight digits, so 42 becomes
        // "13900000042", always eleven digits.
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    @Test
    public void topicBoardListsTopicsUnderItsNoticeHeader() throws Exception {
        // an author whose avatar the server cannot give
        String phone = freshPhone(), token = register(phone);
        // The avatar URL points at files/none on the test server. Together with the crash handler
        // below, this checks that the board survives an avatar that cannot load.
        api("userMy/info/save", "{\"headUrl\":\"" + server().url() + "files/none\"}", token);
        api("topic/save", "{\"content\":\"头像打不开的吐槽\",\"imageUrl\":[]}", token);
        // Posted after the new account's topic, this is the newest post, so it is expected at row
        // 1, right under the notice header.
        long mine = TopicJobsTest.newPost(ME, "seed-pass-1", "吐槽板通知帖", 1);
        // what the app leaves unhandled on its main thread would end it
        List<Throwable> crashes = new ArrayList<>();
        // Anything thrown uncaught on this thread while the board runs is collected. The handler
        // is removed at the end and the list must then print as "[]", which means empty.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        Activity board = community(CommunityActivity.TYPE_TOPIC);
        assertEquals("信贷吐槽", ((TextView) board.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = board.findViewById(R.id.recyclerView);
        // Only ME's visible posts in the COMPLAINT channel count toward the board.
        long topics = server().posts(ME).stream().filter(p -> shown(p) && "COMPLAINT".equals(p.get("channel"))).count();
        // The expected count is one header, plus at most ten topics for the first page, plus one
        // more row when the page is not full. With 4 topics that is 1+4+1=6; with 15 it is
        // 1+10+0=11.
        waitFor(() -> count(list) == 1 + Math.min(10, topics) + (topics < 10 ? 1 : 0));
        assertNotNull(row(list, 0).findViewById(R.id.ll_notic));
        click(row(list, 1).findViewById(R.id.cl_item));
        Activity web = runner.follow();
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(server().url() + "h5/topic/" + mine, web.getIntent().getStringExtra("extra_url"));
        // Row 2 is the registered account's topic, one place older than ME's, and its author name
        // still shows although its avatar cannot load.
        assertEquals("新同行" + phone.substring(7), ((TextView) row(list, 2).findViewById(R.id.tv_name)).getText().toString());
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void publishATopicWithAPhotoAfterTooShortATextIsRefused() throws Exception {
        Activity board = community(CommunityActivity.TYPE_TOPIC);
        click(board.findViewById(R.id.toolbar_iv));
        Activity publish = runner.follow();
        assertEquals(TopicPublishActivity.class, publish.getClass());
        TextView text = publish.findViewById(R.id.et_topic);
        TextView send = publish.findViewById(R.id.toolbar_tv);
        text.setText("太短");
        click(send);
        assertEquals("吐槽内容不够哦", ShadowToast.getTextOfLatestToast());

        // a photo from the gallery: the picker asks the system for it, the test answers
        File photo = new File(AppRunner.app().getCacheDir(), "gallery.png");
        // A real 40×30 PNG in the cache folder gives the picker a file it can decode.
        try (FileOutputStream out = new FileOutputStream(photo)) { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        ViewGroup photos = publish.findViewById(R.id.snpl_moment_add_photos);
        // Clicking the grid's last child starts a picker screen, which follow() opens.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Activity picker = runner.follow();
        ShadowActivity.IntentForResult ask = shadowOf(picker).getNextStartedActivityForResult();
        // The order matters: the picker first gets the gallery's answer and sets its own result.
        // Only then is that result code and intent handed to the publish screen for its own
        // request.
        shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, photos.getChildCount());

        // nanoTime makes the content unique, so the server lookup below matches only this post.
        String content = "放款太慢客户都跑了，真是无语 " + System.nanoTime();
        text.setText(content);
        // an upload token the server no longer takes: the failure is told and the screen stays for another try
        com.jess.arms.base.BaseApplication held = (com.jess.arms.base.BaseApplication) AppRunner.app();
        held.expireTime = Long.MAX_VALUE;
        held.securityToken = "revoked";
        click(send);
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
        // Resetting expireTime to 0 before the second send is what lets that send reach the server
        // this time.
        held.expireTime = 0;
        click(send);
        waitFor(() -> server().posts(ME).stream().anyMatch(p -> content.equals(p.get("content"))));
        // imageUrls is turned into a JSON array through Gson. Exactly one entry is expected, and
        // the server must hold an uploaded file under it.
        JsonArray images = new com.google.gson.Gson().toJsonTree(post(ME, content).get("imageUrls")).getAsJsonArray();
        assertEquals(1, images.size());
        assertNotNull(server().file(images.get(0).getAsString()));
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicNoticesOpenTheTopic() throws Exception {
        // eleven older notices, read elsewhere: the first page holds read ones below a separator row
        long read = TopicJobsTest.newPost(ME, "seed-pass-1", "通知已读帖", 11);
        // The older post's notices are marked read by a separate login, so the app sees them as
        // already read.
        api("community/message/read", "{\"topicId\":" + read + "}", HomeJobsTest.login(ME, "seed-pass-1"));
        long mine = TopicJobsTest.newPost(ME, "seed-pass-1", "通知打开帖", 1);
        runner.signIn(ME, "seed-pass-1");
        Activity notices = runner.start(new Intent(AppRunner.app(), TopicNoticeActivity.class));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) > 0);
        // further pages bring every notice the server holds
        int all = new JsonParser().parse(api("community/notice/message/list", "{\"startRow\":0,\"pageSize\":0}", token())).getAsJsonArray().size();
        while (count(list) < all + 1) {
            int shown = count(list);
            // Scrolling to the last shown row makes the list load its next page. If a page never
            // comes, waitFor fails after its ten-second limit instead of looping forever.
            list.smoothScrollToPosition(shown - 1);
            waitFor(() -> count(list) > shown);
        }
        // Row 0 is the newest notice, the one for the post made last.
        click(row(list, 0).findViewById(R.id.rl_item));
        Activity detail = runner.follow();
        assertEquals(TopicDetailActivity.class, detail.getClass());
        assertEquals(mine, (long) ((TopicDetailActivity) detail).getTopicId());
        assertTrue(detail.getIntent().getBooleanExtra("is_notice", false));
        waitFor(() -> count(detail.findViewById(R.id.recyclerView)) >= 3);
    }

    @Test
    public void hotActivitiesOpenTheirPages() {
        // The hot-activity board needs no setup of its own; its rows are the server's activities,
        // and the first one must be the salon whose page is h5/activity/1.
        Activity hot = community(CommunityActivity.TYPE_HOT_ACTIVE);
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) >= 3);
        assertEquals("信贷经理线下沙龙", ((TextView) row(list, 0).findViewById(R.id.tv_hot)).getText().toString());
        click(row(list, 0).findViewById(R.id.ll_item));
        Activity web = runner.follow();
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(server().url() + "h5/activity/1", web.getIntent().getStringExtra("extra_url"));
    }

    @Test
    public void myActivitiesListTheOnesIEnrolledIn() throws Exception {
        Activity main = runner.signIn(ME, "seed-pass-1");
        // Enrolling through the api before opening the list means the screen must show at least as
        // many rows as the server reports for this account.
        api("activity/enroll/save", "{\"activityId\":2}", token());
        int enrolled = new JsonParser().parse(api("userMy/activity/enrolled/list", "{\"startRow\":0,\"pageSize\":10}", token())).getAsJsonArray().size();
        // Tab 4 of the main screen is clicked through its custom view, and cl_active on that tab
        // opens MyActiveActivity.
        click(((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(4).getCustomView());
        click(main.findViewById(R.id.cl_active));
        Activity mineList = runner.follow();
        assertEquals(MyActiveActivity.class, mineList.getClass());
        RecyclerView list = mineList.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) >= enrolled);
        assertEquals("风控专题讲座", ((TextView) row(list, 0).findViewById(R.id.tv_hot)).getText().toString());
    }

    /**
     * Checked exceptions are wrapped in AssertionError so this can run inside a waitFor lambda,
     * which as a BooleanSupplier cannot throw them. The result is true only when actionStatus is
     * 1.
     */
    static boolean status(String path, long id) {
        try {
            return new JsonParser().parse(api(path, "{\"activityId\":" + id + "}", token())).getAsJsonObject().get("actionStatus").getAsInt() == 1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void activityDetailCollectsEnrolsAndShares() throws Exception {
        runner.signIn(ME, "seed-pass-1");
        // The activity is collected beforehand, so the screen must open with the collect icon
        // selected. The two clicks then toggle it off and on, and the server state is checked
        // after each one.
        api("activity/collection/action", "{\"activityId\":1,\"collectionStatus\":1}", token());
        // The deep-link intent has no component, so AppRunner resolves it through the package
        // manager, and it must land on ActiveDetailActivity.
        Activity detail = runner.start(new Intent(Intent.ACTION_VIEW, Uri.parse("huitonghang://deeplink.example/activity_detail?id=1")));
        assertEquals(ActiveDetailActivity.class, detail.getClass());
        waitFor(() -> "信贷经理线下沙龙".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        android.view.View collect = detail.findViewById(R.id.iv_collect);
        waitFor(collect::isSelected);
        click(detail.findViewById(R.id.rl_collect));
        waitFor(() -> !collect.isSelected());
        assertFalse(status("activity/collection/status", 1));
        click(detail.findViewById(R.id.rl_collect));
        waitFor(collect::isSelected);
        assertTrue(status("activity/collection/status", 1));
        click(detail.findViewById(R.id.tv_apply));
        waitFor(() -> status("activity/enroll/status", 1));
        waitFor(() -> "已报名".equals(((TextView) detail.findViewById(R.id.tv_apply)).getText().toString()));
        // The toolbar icon on this screen opens a dialog, and the test only checks that a dialog
        // is showing.
        click(detail.findViewById(R.id.toolbar_iv));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // an activity that has ended: the server refuses, the button stays as it was
        Activity ended = runner.start(new Intent(Intent.ACTION_VIEW, Uri.parse("huitonghang://deeplink.example/activity_detail?id=3")));
        waitFor(() -> "年度同行交流会".equals(((TextView) ended.findViewById(R.id.tv_title)).getText().toString()));
        click(ended.findViewById(R.id.tv_apply));
        waitFor(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即报名", ((TextView) ended.findViewById(R.id.tv_apply)).getText().toString());
        assertFalse(status("activity/enroll/status", 3));
    }

    /** Opens the person's page from the avatar on their post's detail, reached from the hot feed. */
    PersonHomeActivity personFromPost(long id, int feed) throws Exception {
        // Opens the detail of post id from the given feed index, using TopicJobsTest's helper.
        Activity detail = TopicJobsTest.openWith(runner, feed, id);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Some rows have no iv_head view, and then iv_tag is clicked instead to reach the person's
        // page.
        android.view.View head = row(list, 0).findViewById(R.id.iv_head);
        click(head != null ? head : row(list, 0).findViewById(R.id.iv_tag));
        Activity person = runner.follow();
        assertEquals(PersonHomeActivity.class, person.getClass());
        return (PersonHomeActivity) person;
    }

    @Test
    public void personPageShowsTheirPostsAndAddsThemAsPeer() throws Exception {
        String phone = freshPhone();
        String theirs = register(phone);
        for (int i = 1; i <= 10; i++) api("topic/save", "{\"content\":\"旧帖" + i + " " + phone + "\",\"imageUrl\":[]}", theirs);
        String content = "新同行的第一帖 " + phone;
        api("topic/save", "{\"content\":\"" + content + "\",\"imageUrl\":[]}", theirs);
        // The post's id is looked up as ME sees it on the server, and that id is what the detail
        // screen is opened with.
        long id = ((Number) post(ME, content).get("id")).longValue();
        PersonHomeActivity person = personFromPost(id, 0);
        RecyclerView list = person.findViewById(R.id.recyclerView);
        // Eleven rows means the header plus the first page of ten, while the header's "(11)"
        // counts every post. So the oldest post, 旧帖1, is not yet shown.
        waitFor(() -> count(list) == 11);
        assertEquals("历史发帖(11)", ((TextView) row(list, 0).findViewById(R.id.tv_histroy)).getText().toString());
        assertEquals("新同行" + phone.substring(7), ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // a like from their page
        click(row(list, 1).findViewById(R.id.iv_like));
        waitFor(() -> (Integer) post(ME, content).get("isLiked") == 1);
        waitFor(() -> "1".equals(((TextView) row(list, 1).findViewById(R.id.tv_like)).getText().toString()));

        click(person.findViewById(R.id.tv_add));
        waitFor(() -> "发送请求成功".equals(ShadowToast.getTextOfLatestToast()));
        String applies = api("communication/friend/apply/list", "{}", theirs);
        // The friend request must appear in the other account's apply list under ME's openId.
        assertTrue(applies, applies.contains(UserManager.getAccount().getOpenId()));

        // the second page starts after the ten posts shown, under the header
        CourseJobsTest.scrollToEnd(list, 11);
        assertEquals("旧帖1 " + phone, ((TextView) ((ViewGroup) row(list, 11).findViewById(R.id.tv_title)).getChildAt(0)).getText().toString());
    }

    @Test
    public void chatWithAFriendFromTheirPage() throws Exception {
        long id = ((Number) post(ME, "今年企业贷政策有变化，大家怎么看？").get("id")).longValue();
        PersonHomeActivity person = personFromPost(id, 1);
        // The send button is only clicked once it is visible.
        waitFor(() -> person.findViewById(R.id.tv_send).getVisibility() == android.view.View.VISIBLE);
        click(person.findViewById(R.id.tv_send));
        Activity chat = runner.follow();
        assertEquals(ConversationActivity.class, chat.getClass());
        // The conversation is opened for the post author's openId, which is passed as the targetId
        // query parameter of the intent's data URI.
        assertEquals(post(ME, "今年企业贷政策有变化，大家怎么看？").get("openId"), chat.getIntent().getData().getQueryParameter("targetId"));
    }
}
