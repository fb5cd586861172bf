/*
 * Drives the app's contacts area end to end under Robolectric against an HTTP server. Each test
 * registers or logs in Peer accounts through post, signs the app in with AppRunner, taps through
 * screens, and then checks both the rows shown and the server's record of requests, friendships
 * and group roles. Peer and the tests share the SEQ counter, so every run picks fresh phone
 * numbers and search keys. AddressBook supplies the address-book rows that the phone-contacts
 * screens read, so tests fill it and register it before signing in. The helpers tab, row, text and
 * shown wrap the tap, scroll, wait and read steps the tests repeat.
 */
package com.ixdelin.huitongxin;

import static com.ixdelin.huitongxin.AppRunner.click;
import static com.ixdelin.huitongxin.AppRunner.server;
import static com.ixdelin.huitongxin.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.mvp.ui.activity.AddContractsSlipActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.AddPhoneContactsActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ContactsSearchActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ContractsApplyActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ConversationActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupChatManageActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupListActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.SearchContractsActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.SelectContractsActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddContractsListFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.ContactsFragment;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.XTabLayout;
import com.stone.card.library.CardSlidePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Jobs of the contacts area: contacts, peers and group members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsJobsTest {
    /**
     * Seeded from nanoTime modulo a million so that runs sharing one server start at different
     * values; each incrementAndGet yields a fresh suffix for a phone number or a search key.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    /** Another phone talking to the stand-in server: a user registered with a complete profile. */
    static final class Peer {
        /**
         * Set once in a constructor; token goes in the X-C-Token header of this user's requests,
         * and openId is how other users' requests name this one.
         */
        final String phone, token, openId;

        /**
         * Registers a new user in three dependent steps: request a register SMS code until the
         * server accepts the number, register with the code the server object reports, then save a
         * profile with the returned token.
         */
        Peer(String nick) {
            String p;
            // Builds "1371" plus the counter modulo ten million, zero-padded to seven digits; for
            // example counter 123456 gives 13710123456. A refused number makes post return null,
            // because check is false, so the loop moves on to the next one.
            do p = String.format("1371%07d", SEQ.incrementAndGet() % 10_000_000);
            while (post(null, "user/smsCode", "{\"cellPhone\":\"" + p + "\",\"smsType\":\"register\"}", false) == null);
            phone = p;
            // The code is read back from the server object, so no SMS is needed; register must
            // follow smsCode for that lookup to find one.
            JsonObject a = post(null, "user/register", "{\"cellPhone\":\"" + phone + "\",\"passWord\":\"pass-" + phone
                    + "\",\"smsCode\":\"" + server().smsCode(phone, "register") + "\"}").getAsJsonObject();
            token = a.get("token").getAsString();
            openId = a.get("openId").getAsString();
            // Gives the new user a nickname, company, product and amount range, so they appear
            // with a complete profile in peer lists and searches.
            post(token, "userMy/info/save", "{\"nickName\":\"" + nick + "\",\"companyId\":1,\"sex\":1,\"birthTime\":\"19900101\","
                    + "\"entryTime\":\"20150101\",\"address\":\"上海市 上海市 浦东新区\",\"amount\":[\"1\",\"50\"],"
                    + "\"products\":[{\"id\":101,\"name\":\"房屋抵押贷\"}]}");
        }

        /** A seed account, logged in from this other phone. */
        Peer(String phone, String password) {
            // Logs an existing account in by password; unlike the registering constructor it saves
            // no profile.
            this.phone = phone;
            JsonObject a = post(null, "user/login", "{\"cellPhone\":\"" + phone + "\",\"passWord\":\"" + password + "\",\"loginType\":\"pwdLogin\"}")
                    .getAsJsonObject();
            token = a.get("token").getAsString();
            openId = a.get("openId").getAsString();
        }

        /**
         * Matches the password the registering constructor sends; accounts built from phone and
         * password keep whatever password was passed instead.
         */
        String password() { return "pass-" + phone; }

        /** Sends this user's friend request to another (accepted at once when the other asked first). */
        void ask(Peer other) { post(token, "communication/peer/add", "{\"thirdOpenId\":\"" + other.openId + "\"}"); }

        /**
         * Sends one request each way; per ask, the second request is accepted at once, so both
         * users end up as friends.
         */
        void befriend(Peer other) {
            ask(other);
            other.ask(this);
        }

        /** openIds of those who asked this user; of this user's friends. */
        List<String> askers() { return ids(post(token, "communication/friend/apply/list", "{}")); }

        List<String> friends() { return ids(post(token, "communication/friend/list", "{}")); }
    }

    /**
     * Collects each element's thirdOpenId in order; throws if the content is not an array or an
     * element lacks that field.
     */
    static List<String> ids(JsonElement list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) out.add(e.getAsJsonObject().get("thirdOpenId").getAsString());
        return out;
    }

    /** A POST to the stand-in server; returns the answer's content. */
    static JsonElement post(String token, String path, String json) {
        // Checked form: any non-success code fails the test.
        return post(token, path, json, true);
    }

    /** Without check, a refusal gives null. */
    static JsonElement post(String token, String path, String json, boolean check) {
        // Sends the JSON as a UTF-8 POST body, reads the whole reply into memory, then parses it
        // as a JSON object.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Anonymous calls such as smsCode, register, login and peer/num pass null and send no
            // token header.
            if (token != null) c.setRequestProperty("X-C-Token", token);
            try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                // Copies the reply in 4096-byte chunks until read reports end of stream.
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            }
            JsonObject r = new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            // With check set, a code other than "000000" fails the test, and the full reply is the
            // failure message.
            if (check) assertEquals(r.toString(), "000000", r.get("code").getAsString());
            // A success returns the content member, or null if the reply has none; without check,
            // a refusal returns null instead of failing.
            return "000000".equals(r.get("code").getAsString()) ? r.get("content") : null;
        } catch (java.io.IOException e) {
            // I/O errors, including error statuses that getInputStream turns into exceptions,
            // become an AssertionError so the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** The phone's address book (ContactsContract's authority): name and number rows. */
    public static class AddressBook extends ContentProvider {
        /**
         * Static and shared across tests, so each test clears it and adds its rows before
         * registering the provider; otherwise an earlier test's rows would show.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection, selection and sort: every query returns all rows, with
            // the name column first and the number second.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] r : rows) c.addRow(r);
            return c;
        }

        /**
         * Read-only provider: type lookup gives null and writes change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The user's answer in the system's permission dialog, delivered as the system does. */
    static void answer(Activity a, boolean grant) {
        // Answers only the latest request; the activity must already have asked for permissions,
        // or r is null.
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Granting also updates the application's permission state, so later permission checks
        // pass; a refusal leaves that state as the test set it.
        if (grant) shadowOf(AppRunner.app()).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Packs the names and results under the extra keys the platform uses for a
        // permission-result Intent.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The method is not public, so it is called reflectively; it hands the request code and
        // results to the activity's result callback.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, r.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, data));
        // Runs main-looper work for 100 ms so the app's reaction, such as a toast or a started
        // screen, is visible to the assertions.
        AppRunner.idle(java.time.Duration.ofMillis(100));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Returns the first attached support fragment of the type, or null; the activity must be a
        // FragmentActivity or the cast throws.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    /** Opens a tab of the main screen as a user taps it; returns the list of the contacts tab. */
    static RecyclerView tab(Activity main, int index) {
        // Whatever tab index is tapped, the return looks up ContactsFragment's list, so that
        // fragment must be attached with a view.
        click(((XTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).getCustomView());
        return fragment(main, ContactsFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** The row at a position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and idling first lets the layout bind the holder; without this, an off-screen
        // position has no holder and the next line throws.
        list.scrollToPosition(position);
        AppRunner.idle(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Returns once the list has an adapter with at least one item, for example after a network
     * load.
     */
    static RecyclerView shown(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void browseContactsByLetterAndOpenOne() {
        Peer me = new Peer("我");
        String[] names = {"张三", "安然", "王五", "陈晨", "3号", "白雪", "丁一", "范冰", "高山", "何田", "杨柳", "Tom"};
        List<Peer> friends = new ArrayList<>();
        // Each friend also asks back, so all twelve are friends; friends.get(0) is 张三.
        for (String n : names) { Peer p = new Peer(n); p.befriend(me); friends.add(p); }
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        RecyclerView list = tab(main, 3);
        // The contacts list keeps five fixed rows ahead of the people (search, requests, phone
        // contacts, cards, group chats), so 5 + 12 = 17.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 + names.length);
        List<String> shown = new ArrayList<>();
        for (int i = 5; i < list.getAdapter().getItemCount(); i++) shown.add(text(list, i, R.id.name));
        // Sorted by pinyin initial, with Latin names filed under their letter (Tom under T) and
        // the name beginning with a digit last.
        assertEquals(Arrays.asList("安然", "白雪", "陈晨", "丁一", "范冰", "高山", "何田", "Tom", "王五", "杨柳", "张三", "3号"), shown);

        // the side bar: a touch on "G" puts 高山's row, under its letter, at the top
        View bar = fragment(main, ContactsFragment.class).getView().findViewById(R.id.sideBar);
        list.scrollToPosition(0);
        // Treats the bar as 27 equal slots; the middle of the seventh slot, 6.5/27 of the height,
        // is where "G" is expected.
        float y = bar.getHeight() * 6.5f / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        AppRunner.idle(java.time.Duration.ofMillis(200));
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // Position 10 = 5 fixed rows + the 5 names before 高山 (安然, 白雪, 陈晨, 丁一, 范冰); the "G" header
        // is on that row.
        assertEquals(10, first);
        assertEquals("G", text(list, first, R.id.tag));

        // a contact's row opens that person's home page
        click(row(list, 15));
        Activity home = runner.follow();
        assertEquals(PersonHomeActivity.class, home.getClass());
        assertEquals(friends.get(0).openId, home.getIntent().getStringExtra("third_open_id"));
    }

    @Test
    public void searchContactsAndPhoneContacts() {
        Peer me = new Peer("我");
        for (String n : new String[]{"张三", "李四", "赵六"}) new Peer(n).befriend(me);
        // Rows are set and the provider registered before sign-in, so the app's first read of the
        // address book sees them.
        AddressBook.rows.clear();
        AddressBook.rows.add(new String[]{"邻居乙", String.format("1390%07d", SEQ.incrementAndGet() % 10_000_000)});
        AddressBook.rows.add(new String[]{"林家明", String.format("1390%07d", SEQ.incrementAndGet() % 10_000_000)});
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        RecyclerView list = tab(main, 3);
        // 5 fixed rows + 3 friends = 8.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);

        // my contacts: the search row, then pinyin initials or a part of the name
        click(row(list, 0));
        Activity search = runner.follow();
        assertEquals(ContactsSearchActivity.class, search.getClass());
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ((TextView) search.findViewById(R.id.filter_edit)).setText("zs");
        // Filtering runs as the text changes, so no wait is needed; "zs" matches the pinyin
        // initials of 张三 and nothing else.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("张三", text(found, 0, R.id.name));
        ((TextView) search.findViewById(R.id.filter_edit)).setText("李");
        // A Chinese character matches by being part of the name.
        assertEquals("李四", text(found, 0, R.id.name));
        // Returns to the main screen so the next tap lands on its list.
        search.onBackPressed();

        // my phone contacts, from the add-phone-contacts screen
        click(row(list, 2));
        Activity phones = runner.follow();
        // Waits for the phone contacts to load before opening search from that screen.
        shown(phones, R.id.recyclerView);
        click(phones.findViewById(R.id.rl_search));
        search = runner.follow();
        found = search.findViewById(R.id.recyclerView);
        ((TextView) search.findViewById(R.id.filter_edit)).setText("ljm");
        // "ljm" matches the initials of 林家明 and not 邻居乙.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("林家明", text(found, 0, R.id.name));
    }

    @Test
    public void acceptFriendRequestThenChat() {
        Peer me = new Peer("我"), asker = new Peer("求友者");
        // The request is placed before sign-in, so the first load shows it.
        asker.ask(me);
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        RecyclerView list = tab(main, 3);
        TextView tabDot = ((XTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).getCustomView().findViewById(R.id.tv_dot);
        // The badge puts one space on each side of the count; both the tab badge and row 1's badge
        // show the single pending request.
        waitFor(() -> " 1 ".contentEquals(tabDot.getText()));
        assertEquals(" 1 ", text(list, 1, R.id.tv_dot));

        click(row(list, 1));
        Activity applies = runner.follow();
        assertEquals(ContractsApplyActivity.class, applies.getClass());
        RecyclerView rv = shown(applies, R.id.recyclerView);
        assertEquals("求友者", text(rv, 0, R.id.name));
        click(row(rv, 0).findViewById(R.id.tv_add));
        // The button label changes once the accept has gone through, and after that the asker's
        // friend list on the server includes this user.
        waitFor(() -> "已添加".equals(text(rv, 0, R.id.tv_add)));
        assertTrue(asker.friends().contains(me.openId));
        // An accepted row's button takes no more taps.
        assertFalse(row(rv, 0).findViewById(R.id.tv_add).isClickable());

        // the first message is sent and the chat with the new friend opens
        Activity chat = runner.follow();
        // Accepting also opens the chat with the new friend, so follow yields the conversation
        // screen.
        assertEquals(ConversationActivity.class, chat.getClass());
        AtomicReference<List<Message>> sent = new AtomicReference<>();
        // Reads up to 10 messages of the private conversation with the asker; only onSuccess sets
        // the reference, so an error leaves it null and waitFor times out.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, asker.openId, -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> m) { sent.set(m); }
                    @Override public void onError(RongIMClient.ErrorCode e) { }
                });
        waitFor(() -> sent.get() != null);
        // Exactly one message exists: the greeting the app sends when accepting.
        assertEquals(1, sent.get().size());
        assertEquals("我通过了你的好友验证请求，现在我们可以开始聊天了", ((TextMessage) sent.get().get(0).getContent()).getContent());
    }

    @Test
    public void addPhoneContacts() {
        Peer me = new Peer("我"), known = new Peer("安心");
        String stranger = String.format("1390%07d", SEQ.incrementAndGet() % 10_000_000);
        AddressBook.rows.clear();
        // Formats the known number with country code and dash; for example 13710012345 becomes
        // "+86 137-10012345", which the screen must reduce to the bare number to match the
        // account.
        AddressBook.rows.add(new String[]{"安心", "+86 " + known.phone.substring(0, 3) + "-" + known.phone.substring(3)});
        AddressBook.rows.add(new String[]{"邻居乙", stranger});
        AddressBook.rows.add(new String[]{"座机", "021-12345678"});
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        // Denied after sign-in and before the tap, so the tap leads to a permission request.
        shadowOf(AppRunner.app()).denyPermissions(Manifest.permission.READ_CONTACTS);
        RecyclerView list = tab(main, 3);
        // No friends yet, so only the 5 fixed rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        // the contacts permission is asked; a refusal is reported
        click(row(list, 2));
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        answer(main, false);
        assertEquals("您拒绝了「添加手机联系人」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        // After a refusal no new screen opens; follow returns the main screen.
        assertEquals(main, runner.follow());

        // granted: the address book's mobile numbers, matched on the server
        click(row(list, 2));
        // Still denied, so the second tap asks again; granting opens the phone-contacts screen.
        answer(main, true);
        Activity phones = runner.follow();
        assertEquals(AddPhoneContactsActivity.class, phones.getClass());
        RecyclerView rv = shown(phones, R.id.recyclerView);
        // The landline row is not listed; only the two mobile numbers remain, the registered one
        // first.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("安心", text(rv, 0, R.id.name));
        assertEquals("添加", text(rv, 0, R.id.tv_add));
        assertEquals("邻居乙", text(rv, 1, R.id.name));
        assertEquals("邀请", text(rv, 1, R.id.tv_add));

        // a registered one is asked to be a friend, the other invited
        click(row(rv, 0).findViewById(R.id.tv_add));
        // Sending the request changes the label, and the server then lists this user among known's
        // askers.
        waitFor(() -> "等待验证".equals(text(rv, 0, R.id.tv_add)));
        assertTrue(known.askers().contains(me.openId));
        click(row(rv, 1).findViewById(R.id.tv_add));
        waitFor(() -> "已邀请".equals(text(rv, 1, R.id.tv_add)));
        // an asked or invited row's button takes no more taps
        assertFalse(row(rv, 0).findViewById(R.id.tv_add).isClickable());
        assertFalse(row(rv, 1).findViewById(R.id.tv_add).isClickable());
        // A second login outside the app resubmits the stranger's contact; status INVITEED shows
        // the invite was stored on the server, not just in the row's label.
        JsonElement again = post(new Peer(me.phone, me.password()).token, "communication/contact/list", "{\"contactInfo\":[{\"name\":\"邻居乙\",\"cellPhone\":\"" + stranger + "\"}]}");
        assertEquals("INVITEED", again.getAsJsonArray().get(0).getAsJsonObject().get("contactStatus").getAsString());
    }

    @Test
    public void openGroupChatsFromContacts() {
        AppRunner runner = new AppRunner();
        // A seed account that already has group chats, and possibly friends, hence at least 5
        // rows.
        Activity main = runner.signIn("13800000001", "seed-pass-1");
        RecyclerView list = tab(main, 3);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        // Row 4 is the group-chats entry.
        assertEquals("群聊", text(list, 4, R.id.name));
        click(row(list, 4));
        assertEquals(GroupListActivity.class, runner.follow().getClass());
    }

    /** Registers users until the server has at least n. */
    static int atLeastUsers(int n) {
        int have;
        while ((have = post(null, "communication/peer/num", "{}").getAsJsonObject().get("num").getAsInt()) < n) new Peer("同行");
        return have;
    }

    /** How many of the users named so-and-so the given user has asked to be friends (as the peer search shows). */
    static int asked(String token, String... names) {
        // A set, so a user matched by several names counts once.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (String n : names)
            for (JsonElement e : post(token, "communication/peer/search/list", "{\"keyword\":\"" + n + "\",\"startRow\":0,\"pageSize\":1000}").getAsJsonArray())
                if ("APPLYED".equals(e.getAsJsonObject().get("peerStatus").getAsString())) ids.add(e.getAsJsonObject().get("thirdOpenId").getAsString());
        return ids.size();
    }

    @Test
    public void swipeCardsToAddPeers() throws Exception {
        Peer me = new Peer("我");
        // Enough users for the first stack of 10 cards and a further batch.
        atLeastUsers(20);
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        RecyclerView list = tab(main, 3);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        click(row(list, 3));
        Activity slip = runner.follow();
        assertEquals(AddContractsSlipActivity.class, slip.getClass());
        CardSlidePanel panel = slip.findViewById(R.id.image_slide_panel);
        waitFor(() -> panel.getAdapter().getCount() == 10);

        // right adds the card's person, left skips; near the end of the stack more cards load
        String liked = ((TextView) panel.getChildAt(panel.getChildCount() - 1).findViewById(R.id.tv_name)).getText().toString();
        // The top card is the panel's last child; its name was read before the like.
        click(slip.findViewById(R.id.iv_like));
        AppRunner.idle(java.time.Duration.ofMillis(500)); // the card flies off
        // After the fly-off, the new top card is the one the next five taps skip first.
        String skipped = ((TextView) panel.getChildAt(panel.getChildCount() - 1).findViewById(R.id.tv_name)).getText().toString();
        // Five skips bring the stack near its end, which is expected to load more than the first
        // 10 cards.
        for (int i = 0; i < 5; i++) click(slip.findViewById(R.id.iv_unlike));
        waitFor(() -> panel.getAdapter().getCount() > 10);
        String token = com.ixdelin.huitongxin.app.account.UserManager.getAccount().getToken();
        // Of the liked and the skipped user, exactly one has been asked.
        assertEquals(1, asked(token, liked, skipped));

        // the day's tenth request is told so; past the day's limit (20) no one is added and the tip says so
        String other = "{\"thirdOpenId\":\"" + new Peer("同行").openId + "\"}";
        // Eight more requests; with the earlier like that makes 9 (the server evidently counts
        // repeat requests), so the next like is the tenth and brings the day-count tip.
        for (int i = 1; i < 9; i++) post(token, "communication/peer/add", other);
        click(slip.findViewById(R.id.iv_like));
        waitFor(() -> "今天已经添加了10位同行".equals(tip()));
        // Confirming closes the tip before further taps.
        click(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        // Ten more requests bring the day's total to 20, the limit.
        for (int i = 10; i < 20; i++) post(token, "communication/peer/add", other);
        AppRunner.idle(java.time.Duration.ofMillis(500));
        String refused = ((TextView) panel.getChildAt(panel.getChildCount() - 1).findViewById(R.id.tv_name)).getText().toString();
        // Counted by name before and after, since several users may share a name.
        int before = asked(token, refused);
        click(slip.findViewById(R.id.iv_like));
        waitFor(() -> "今天添加同行的次数已用完".equals(tip()));
        // The count is unchanged: the like past the limit asked no one.
        assertEquals(before, asked(token, refused));

        // leaving the screen after a tip's answer came, before the tip is due, closes quietly
        click(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        // Lets the confirmed tip close before the last like.
        AppRunner.idle(java.time.Duration.ofMillis(500));
        click(slip.findViewById(R.id.iv_like));
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        // Alternates 20 ms of looper time with 20 ms of real sleep, so the network reply can
        // arrive, until the looper holds a task due later than now, that is, the delayed tip;
        // fails after 10 real seconds.
        for (long end = System.currentTimeMillis() + 10_000; looper.getLastScheduledTaskTime().toMillis() <= android.os.SystemClock.uptimeMillis(); Thread.sleep(20)) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            looper.idleFor(java.time.Duration.ofMillis(20));   // until the tip is due
        }
        // The screen is finished and destroyed while the tip is still pending; idling 600 ms lets
        // it fall due, and the test passes only if destruction completes.
        slip.finish();
        runner.destroyFinished();
        AppRunner.idle(java.time.Duration.ofMillis(600));
        assertTrue(slip.isDestroyed());
    }

    /** The first line of the add-peer tip popup in front, or null. */
    private static String tip() {
        // Null when no popup has shown, it is hidden, or it has no tv1 line.
        android.widget.PopupWindow p = shadowOf(AppRunner.app()).getLatestPopupWindow();
        TextView line = p == null || !p.isShowing() ? null : p.getContentView().findViewById(R.id.tv1);
        return line == null ? null : line.getText().toString();
    }

    @Test
    public void recommendedPeersTheirCountAndAnotherBatch() {
        Peer me = new Peer("我");
        // The expected title carries this exact count.
        int users = atLeastUsers(13);
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        AddContractsListFragment tab = fragment(main, AddContractsListFragment.class);
        TextView title = tab.getView().findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().equals("累计注册信贷经理 " + users + "人"));
        // The recommendation list is in the tab's first child fragment.
        RecyclerView rv = tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);

        // 添加 sends the request and takes the row away
        String name = text(rv, 0, R.id.name);
        click(row(rv, 0).findViewById(R.id.tv_add));
        // A successful add removes the row, so 10 rows become 9.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals("成功申请添加好友", ShadowToast.getTextOfLatestToast());

        // "换一批" loads a new batch; the count follows the server, here after one more registration
        new Peer("新同行");
        click(main.findViewById(R.id.toolbar_tv));
        // The toolbar action reloads a full batch of 10 and refreshes the title count.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && title.getText().toString().equals("累计注册信贷经理 " + (users + 1) + "人"));
        String token = com.ixdelin.huitongxin.app.account.UserManager.getAccount().getToken();
        assertEquals(1, asked(token, name));

        // past the day's limit the row stays and the tip says so
        String other = "{\"thirdOpenId\":\"" + new Peer("同行").openId + "\"}";
        // Nineteen requests plus the earlier add make 20, the day's limit.
        for (int i = 1; i < 20; i++) post(token, "communication/peer/add", other);
        click(row(rv, 0).findViewById(R.id.tv_add));
        waitFor(() -> "今天添加同行的次数已用完".equals(tip()));
        // A refused add keeps the row, so the batch stays at 10.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void searchPeersPageAndAddOne() {
        Peer me = new Peer("我");
        // Made unique with SEQ so only this test's twelve users match the key.
        String key = "寻人" + SEQ.incrementAndGet();
        List<Peer> found = new ArrayList<>();
        // Nicknames end in "-a" through "-l", in creation order.
        for (int i = 0; i < 12; i++) found.add(new Peer(key + "-" + (char) ('a' + i)));
        AppRunner runner = new AppRunner();
        Activity main = runner.signIn(me.phone, me.password());
        tab(main, 3);
        click(main.findViewById(R.id.toolbar_iv));
        Activity search = runner.follow();
        assertEquals(SearchContractsActivity.class, search.getClass());
        TextView edit = search.findViewById(R.id.filter_edit);

        // A key no one has shows the empty view and its message.
        edit.setText("无此人" + key);
        waitFor(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("查无此人～", ((TextView) search.findViewById(R.id.tv_empty)).getText().toString());

        edit.setText(key);
        RecyclerView rv = shown(search, R.id.rv);
        // The first page holds 10; scrolling to its last row is expected to load the remaining 2.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.smoothScrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        String name = text(rv, 11, R.id.name);
        click(row(rv, 11).findViewById(R.id.tv_add));
        waitFor(() -> "等待验证".equals(text(rv, 11, R.id.tv_add)));
        // The last letter picks the Peer, so row order need not match creation order; for example
        // "-c" gives 'c' - 'a' = 2.
        Peer added = found.get(name.charAt(name.length() - 1) - 'a');
        assertTrue(added.askers().contains(me.openId));
    }

    /** The row showing a name. */
    static int position(RecyclerView list, String name) {
        // Scans rows through text, which scrolls each into view; fails the test if the name is
        // absent.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (name.equals(text(list, i, R.id.name))) return i;
        throw new AssertionError(name + " not listed");
    }

    static String role(Peer p, String group) {
        // Reads the peer's role in the group from the server; the test expects ORDINARY for a
        // member and NONE after removal.
        return post(p.token, "communication/group/find", "{\"groupId\":\"" + group + "\"}").getAsJsonObject().get("role").getAsString();
    }

    @Test
    public void pickGroupMembersToAddRemoveAndView() {
        // The finally block undoes the friendship, so the seed account's friend list does not grow
        // across runs.
        Peer owner = new Peer("13800000001", "seed-pass-1"), friend = new Peer("新群友");
        friend.befriend(owner);
        try {
            AppRunner runner = new AppRunner();
            runner.signIn(owner.phone, "seed-pass-1");
            // Opens the management screen for group g1 directly, after sign-in.
            Activity manage = runner.start(new Intent(AppRunner.app(), GroupChatManageActivity.class).putExtra("group_id", "g1"));
            GridView grid = manage.findViewById(R.id.gridview);
            // Waits until every adapter item has a child view, so the last two children are the
            // add and remove tiles.
            waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0 && grid.getChildCount() == grid.getAdapter().getCount());

            // add: my friends not in the group; the picked one joins
            click(grid.getChildAt(grid.getChildCount() - 2).findViewById(R.id.iv_avatar));
            // The second-to-last tile opens the picker, listing the owner's friends not already in
            // the group.
            Activity pick = runner.follow();
            assertEquals(SelectContractsActivity.class, pick.getClass());
            RecyclerView rv = shown(pick, R.id.recyclerView);
            // Ticks the new friend's row; the toolbar action then submits, and the screen finishes
            // once the server has answered.
            click(row(rv, position(rv, "新群友")).findViewById(R.id.dis_select));
            click(pick.findViewById(R.id.toolbar_tv));
            waitFor(pick::isFinishing);
            assertEquals("ORDINARY", role(friend, "g1"));

            // remove: the members other than me; the picked one leaves
            assertEquals(manage, runner.follow());
            // The last tile opens the removal picker over the members other than the owner.
            click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_avatar));
            Activity drop = runner.follow();
            RecyclerView members = shown(drop, R.id.recyclerView);
            click(row(members, position(members, "新群友")).findViewById(R.id.dis_select));
            click(drop.findViewById(R.id.toolbar_tv));
            waitFor(drop::isFinishing);
            assertEquals("NONE", role(friend, "g1"));

            // all members, to view
            assertEquals(manage, runner.follow());
            click(manage.findViewById(R.id.group_member_size_item));
            Activity all = runner.follow();
            RecyclerView everyone = shown(all, R.id.recyclerView);
            // A fresh login reads the server's member count, which the full member list must
            // match.
            Peer again = new Peer(owner.phone, "seed-pass-1");
            assertEquals(post(again.token, "communication/group/find", "{\"groupId\":\"g1\"}").getAsJsonObject().get("memberCount").getAsInt(),
                    everyone.getAdapter().getItemCount());
            // The member list is view-only, so its toolbar action is hidden.
            assertEquals(View.GONE, all.findViewById(R.id.toolbar_tv).getVisibility());
        } finally {
            // Runs whether or not the checks pass.
            post(friend.token, "communication/friend/delete", "{\"thirdOpenId\":\"" + owner.openId + "\"}");
        }
    }
}
