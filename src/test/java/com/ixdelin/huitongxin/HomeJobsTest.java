/*
 * Exercises MainActivity's home square. Tests sign in, switch to the first bottom tab, find the
 * HomeFragment, and then find its HomeHotFragment feeds by hot type: 0 is the hot feed, 1 the peer
 * square and 2 the friends feed. Row counts and texts are compared with the post records that
 * AppRunner.server() returns for a viewer. Posts and logins by other accounts go straight to the
 * server through api, which fails the test on any response code but the success code. One test
 * points the Retrofit domain at an unreachable address and restores it in finally, so later tests
 * reach the server again.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.click;
import static com.ixdelin.huitongxin.AppRunner.server;
import static com.ixdelin.huitongxin.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.mvp.ui.activity.TopicHistroyActivity;
import com.ixdelin.huitongxin.mvp.model.api2.JsBridge;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.NoBarWebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeHotFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The home square: shortcuts, the three feeds, likes, shares, posts and the publish popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * The seed account's phone, used both to sign in and as the viewer for the server's post
     * records.
     */
    static final String ME = "13800000001";

    private final AppRunner runner = new AppRunner();

    /** Signs in as the seed user and opens the 广场 tab. */
    private HomeFragment openHome() {
        // signIn returns the front activity after login, which must be MainActivity for the rest
        // to hold.
        Activity main = runner.signIn(ME, "seed-pass-1");
        assertEquals(MainActivity.class, main.getClass());
        click(((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView());
        // Fails with an AssertionError if no HomeFragment is attached after the tab is chosen.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home square");
    }

    static HomeHotFragment feed(Fragment host, int type) {
        // Matches the child fragment by getHotType and fails with the missing type in the message.
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof HomeHotFragment && ((HomeHotFragment) f).getHotType() == type) return (HomeHotFragment) f;
        throw new AssertionError("no feed " + type);
    }

    static RecyclerView rows(Fragment feed) {
        // Throws if the feed's view has not been created yet.
        return feed.getView().findViewById(R.id.recyclerView);
    }

    static int count(RecyclerView list) {
        // Returns 0 while the adapter is unset, so waitFor predicates can poll before the first
        // load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idles a fixed 200 ms instead of waiting, so h is null, and itemView throws, if the row
        // has not been laid out by then.
        AppRunner.idle(java.time.Duration.ofMillis(200));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    /** The server's view of the posts, as the user with this phone sees them. */
    static Map<String, Object> post(String phone, String content) {
        // Linear search that returns the first record with equal content, as seen by that viewer,
        // so per-viewer fields such as isLiked reflect that user.
        for (Map<String, Object> p : server().posts(phone)) if (content.equals(p.get("content"))) return p;
        throw new AssertionError("no post " + content);
    }

    static boolean shown(Map<String, Object> p) {
        // A post counts as shown only if it is neither deleted nor reported. Unboxing throws if
        // either key is missing.
        return !(Boolean) p.get("deleted") && !(Boolean) p.get("reported");
    }

    /** A request to the stand-in server as another user (or the app's own) would send it; returns the "content". */
    static String api(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token header is set only when one is given; login passes null.
        if (token != null) c.setRequestProperty("X-C-Token", token);
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads until read returns -1 at the end of the stream.
        try (InputStream in = c.getInputStream()) { byte[] b = new byte[4096]; for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n); }
        JsonObject r = new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
        // The whole response becomes the assertion message, and any code other than the success
        // code fails the test.
        assertEquals(r.toString(), "000000", r.get("code").getAsString());
        // Returns content as its JSON text, so an object comes back serialized; returns null when
        // the key is absent.
        return r.has("content") ? r.get("content").toString() : null;
    }

    static String login(String phone, String password) throws Exception {
        String account = api("user/login", "{\"cellPhone\":\"" + phone + "\",\"passWord\":\"" + password + "\",\"loginType\":\"pwdLogin\"}", null);
        // The login content is an account object whose token is later sent as X-C-Token.
        return new JsonParser().parse(account).getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void homeSquareShowsShortcutsFeedTabsAndCollapsingHeader() {
        HomeFragment home = openHome();
        RecyclerView head = home.getView().findViewById(R.id.rv_head);
        waitFor(() -> count(head) == 5);
        TabLayout tabs = home.getView().findViewById(R.id.tabs);
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        // The pager opens on page 1, the peer square, and not on the first tab.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView peer = rows(feed(home, 1));
        waitFor(() -> count(peer) > 0);

        // choosing a tab turns the page and folds the header away; the arrow brings it back
        View back = home.getView().findViewById(R.id.iv_back);
        // Choosing tab 0 turns the pager and folds the header, which shows the back arrow; tapping
        // the arrow hides it again.
        click((View) tabs.getTabAt(0).getCustomView().getParent());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        click(back);
        assertEquals(View.INVISIBLE, back.getVisibility());
    }

    @Test
    public void shortcutOpensItsWebPage() {
        HomeFragment home = openHome();
        RecyclerView head = home.getView().findViewById(R.id.rv_head);
        waitFor(() -> count(head) == 5);
        head.getChildAt(0).performClick();
        Activity web = runner.follow();
        assertEquals(WebActivity.class, web.getClass());
        // The first shortcut opens WebActivity with the server's calculator page in extra_url.
        assertEquals(server().url() + "h5/calculator", web.getIntent().getStringExtra("extra_url"));
    }

    @Test
    public void hotFeedLoadsMoreAndRefreshes() throws Exception {
        String token = login("13800000005", "seed-pass-5");
        // Another account adds 8 posts, so the hot feed holds more than the 10 rows of its first
        // page.
        for (int i = 0; i < 8; i++) api("topic/save", "{\"content\":\"热门分页 " + i + "\",\"imageUrl\":[]}", token);
        HomeFragment home = openHome();
        HomeHotFragment hot = feed(home, 0);
        RecyclerView list = rows(hot);
        waitFor(() -> count(list) == 10);
        // Scrolling to the tenth row triggers the load-more; onRefresh then brings the list back
        // to one page.
        list.smoothScrollToPosition(9);
        waitFor(() -> count(list) > 10);
        hot.onRefresh();
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void feedsShowTheEmptyAndNoNetworkPages() throws Exception {
        // a new account has no friends: the server answers "empty" for the friends feed
        String phone = CommunityJobsTest.freshPhone();
        CommunityJobsTest.register(phone);
        Activity main = runner.signIn(phone, "pass-123");
        click(((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView());
        HomeFragment home = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        HomeHotFragment friends = feed(home, 2);
        TextView empty = friends.getView().findViewById(R.id.tv_empty);
        // The refresh is called directly, so the empty text is set by a load made after this
        // account exists.
        friends.onRefresh();
        waitFor(() -> "暂无好友动态".equals(empty.getText().toString()));
        // the hot feed and the peer square keep their rows
        assertEquals(View.VISIBLE, rows(feed(home, 0)).getVisibility());
        assertEquals(View.VISIBLE, rows(feed(home, 1)).getVisibility());
        // the server can't be reached: the no-network page
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain("domain_name", "http://127.0.0.1:1/");
        try {
            HomeHotFragment hot = feed(home, 0);
            hot.onRefresh();
            TextView noNet = hot.getView().findViewById(R.id.tv_empty);
            waitFor(() -> "无网络,请检查网络".equals(noNet.getText().toString()));
            assertEquals(View.GONE, rows(hot).getVisibility());
            // let the other requests of this screen fail (and retry) while the server is away
            long settled = System.currentTimeMillis() + 3000;
            // Busy-waits three seconds, so the screen's other failing requests and retries finish
            // during the outage.
            waitFor(() -> System.currentTimeMillis() > settled);
        } finally {
            me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain("domain_name", server().url());
        }
    }

    @Test
    public void peerSquareFeedShowsThePeerChannel() {
        HomeFragment home = openHome();
        RecyclerView list = rows(feed(home, 1));
        long peer = server().posts(ME).stream().filter(p -> "PEER_SQUARE".equals(p.get("channel")) && shown(p)).count();
        // The expected count is the shown peer-square posts, capped at a page of 10.
        waitFor(() -> count(list) == Math.min(10, peer));
        TextView name = row(list, 0).findViewById(R.id.tv_name);
        assertEquals("王芳", name.getText().toString());
    }

    @Test
    public void friendsFeedShowsFriendsPosts() {
        HomeFragment home = openHome();
        RecyclerView list = rows(feed(home, 2));
        // the seed user's friends are 王芳 and 张伟
        long theirs = server().posts(ME).stream().filter(p -> shown(p) && ("王芳".equals(p.get("userName")) || "张伟".equals(p.get("userName")))).count();
        // This count has no cap at 10, so it matches only while the two friends have at most a
        // page of shown posts.
        waitFor(() -> count(list) == theirs);
    }

    @Test
    public void likeAndUnlikeFromTheFeed() {
        HomeFragment home = openHome();
        RecyclerView list = rows(feed(home, 1));
        waitFor(() -> count(list) > 1);
        View row = row(list, 1);
        TextView likes = row.findViewById(R.id.tv_like);
        String content = "今年企业贷政策有变化，大家怎么看？";
        click(row.findViewById(R.id.iv_like));
        // The count text turns 1 only after the server has recorded the like.
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, post(ME, content).get("isLiked"));
        assertTrue(row(list, 1).findViewById(R.id.iv_like).isSelected());
        // The row is looked up again, since a rebind after the like can give position 1 a
        // different view.
        click(row(list, 1).findViewById(R.id.iv_like));
        waitFor(() -> ((Integer) post(ME, content).get("isLiked")) == 0);
    }

    @Test
    public void shareOpensTheBoardAndCountsTheForward() {
        HomeFragment home = openHome();
        RecyclerView list = rows(feed(home, 1));
        waitFor(() -> count(list) > 0);
        int before = (Integer) post(ME, "客户车抵贷需求，车况良好，有意者私聊。").get("forwardNum");
        View row = row(list, 0);
        click(row.findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the share board raises the server's forward count by one, and the row's count
        // then shows the new value.
        waitFor(() -> (Integer) post(ME, "客户车抵贷需求，车况良好，有意者私聊。").get("forwardNum") == before + 1);
        waitFor(() -> String.valueOf(before + 1).equals(((TextView) row(list, 0).findViewById(R.id.tv_share)).getText().toString()));
    }

    @Test
    public void rowOpensThePost() {
        HomeFragment home = openHome();
        RecyclerView list = rows(feed(home, 1));
        waitFor(() -> count(list) > 1);
        click(row(list, 1).findViewById(R.id.rl_itemview));
        Activity detail = runner.follow();
        assertEquals(TopicDetailActivity.class, detail.getClass());
        // The detail screen's topic_id extra must equal the server's id for that post.
        assertEquals(((Number) post(ME, "今年企业贷政策有变化，大家怎么看？").get("id")).longValue(), detail.getIntent().getLongExtra("topic_id", 0));
    }

    @Test
    public void publishPopupOpensTheEditorAndPublishingRefreshesTheFeeds() throws Exception {
        HomeFragment home = openHome();
        RecyclerView friends = rows(feed(home, 2));
        waitFor(() -> count(friends) > 0);
        int before = count(friends);
        click(home.getView().findViewById(R.id.fb));
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.ll2));
        Activity editor = runner.follow();
        assertEquals(NoBarWebActivity.class, editor.getClass());
        // The popup's second entry opens the editor page for a normal peer-square post, without a
        // toolbar.
        assertTrue(editor.getIntent().getStringExtra("extra_url").endsWith("community/write?noBar=true&topicType=normal&channel=PEER_SQUARE"));

        // a friend's post goes up, and the page tells the app it published
        api("topic/save", "{\"content\":\"好友新帖\",\"imageUrl\":[]}", login("13800000003", "seed-pass-3"));
        // Calls the bridge method the page would call, which closes the editor and reloads the
        // feeds, so the friends feed grows by the new post.
        jsApi(editor).closeWebViewAndRefreshHome();
        waitFor(() -> count(friends) == before + 1);
        assertEquals(MainActivity.class, runner.follow().getClass());
    }

    static JsBridge jsApi(Activity web) {
        android.webkit.WebView view = find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        // Finds the first WebView under the decor view and returns the object registered with it
        // under the name jsApi.
        return (JsBridge) shadowOf(view).getJavascriptInterface("jsApi");
    }

    static <T> T find(View v, Class<T> type) {
        // Depth first and checks v itself first; returns null when nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void myPostHistoryListsMyPosts() {
        Activity main = runner.signIn(ME, "seed-pass-1");
        // Tab 4 holds the account page, whose topic entry opens the history screen.
        click(((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(4).getCustomView());
        click(main.findViewById(R.id.cl_topic));
        Activity history = runner.follow();
        assertEquals(TopicHistroyActivity.class, history.getClass());
        // Counts the shown posts whose openId is the signed-in account's, capped at a first page
        // of 10.
        long mine = server().posts(ME).stream().filter(p -> UserManager.getAccount().getOpenId().equals(p.get("openId")) && shown(p)).count();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == Math.min(10, mine));
        // The toolbar icon on the history screen opens a popup.
        click(history.findViewById(R.id.toolbar_iv));
        assertTrue(shadowOf(AppRunner.app()).getLatestPopupWindow().isShowing());
    }
}
