/*
 * Runs the app under Robolectric to check its messaging features: the conversation list, group and
 * private chats, group management, broadcast notices, screens opened from a push, and the emoji
 * keyboard. Each test signs in a seeded account through AppRunner, moves between screens by
 * clicking real views, and picks up each newly started activity with run.follow(). Results that
 * arrive later are awaited with AppRunner.waitFor rather than assumed. Other users' messages are
 * injected by imSend, IM state is read back through the blocking im helper, and server-side
 * effects are checked against AppRunner.server().
 */
package com.ixdelin.huitongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.ui.activity.ConversationActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupListActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PrivateChatManageActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PushListActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Messages, chat, groups, notices, push and the emoji keyboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobsTest {
    /**
     * Drives the app for one test: it signs in, starts intents and hands back the activity that
     * came to the front. JUnit builds a new instance of this class for every test method, so no
     * test inherits another's runner.
     */
    private final AppRunner run = new AppRunner();

    /**
     * The chat list is seeded before sign-in with two private messages to this user: one from a
     * friend and one from a number that is not a friend. Only the friend's chat may survive, with
     * its title replaced by the friend's display name, and the tab's dot must show the unread
     * notice count.
     */
    @Test
    public void messagesTabListsChatsWithNoticeDotsAndDropsChatsWithNonFriends() {
        String me = openId("13800000001");
        imSend("13800000002", ConversationType.PRIVATE, me, "明天见面聊");
        imSend("13800000005", ConversationType.PRIVATE, me, "加个好友吧");
        Activity main = tab(run.signIn("13800000001", "seed-pass-1"), 1);

        ListView list = conversations(main);
        // the chats arrive once the IM has connected; the messages screen drops those with
        // non-friends each time it comes back
        AppRunner.waitFor(() -> row(list, openId("13800000002")) != null);
        // Opening and closing the community notice screen sends the main screen back through its
        // resume path, which is where the non-friend chat is filtered out.
        AppRunner.click(main.findViewById(R.id.rl_community_notif));
        run.follow().finish();
        assertEquals(main, run.follow());
        // All three conditions go in one wait because the title and the filtering can land in
        // separate updates, after the first row has already appeared.
        AppRunner.waitFor(() -> row(list, openId("13800000002")) != null && row(list, openId("13800000005")) == null
                && "王芳".equals(row(list, openId("13800000002")).getUIConversationTitle()));
        UIConversation friend = row(list, openId("13800000002"));
        assertEquals("明天见面聊", friend.getConversationContent());
        assertTrue(friend.getUnReadMessageCount() > 0);
        TextView dot = main.findViewById(R.id.tv_dot_1);
        AppRunner.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals("12", dot.getText().toString());
    }

    @Test
    public void groupChatSendsAMessageMentioningAMember() {
        Activity chat = groupChat(groupList(run.signIn("13800000001", "seed-pass-1")), "信贷交流群");
        assertEquals("信贷交流群", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());

        EditText input = find(chat.findViewById(R.id.fl), EditText.class);
        input.getText().append("@");
        // The picker is an AlertDialog that opens only after the member list is loaded, so the
        // test waits for it to be showing before reading its list.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView members = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int pick = -1;
        // Finds the row by the member's display name rather than by a fixed index. If no row
        // matches, pick stays -1 and the click below fails.
        for (int i = 0; i < members.getCount(); i++) if ("王芳".equals(members.getItemAtPosition(i))) pick = i;
        members.performItemClick(members.getChildAt(pick), pick, pick);
        input.getText().append("看下这个单子");
        AppRunner.click(find(chat.findViewById(R.id.fl), Button.class));

        ListView messages = find(chat.findViewById(R.id.fl), ListView.class);
        // The newest message is the last list item, and its text must hold the inserted mention
        // prefix followed by what was typed.
        AppRunner.waitFor(() -> messages.getCount() > 0 && "@王芳 看下这个单子".equals(text(messages.getItemAtPosition(messages.getCount() - 1))));
        Message sent = (Message) messages.getItemAtPosition(messages.getCount() - 1);
        MentionedInfo mention = sent.getContent().getMentionedInfo();
        assertEquals(java.util.Collections.singletonList(openId("13800000002")), mention.getMentionedUserIdList());
    }

    /**
     * Checks that sign-in connects the IM client as the account's openId and that group titles and
     * portraits come from the server's group records. Logging out from settings must return to the
     * welcome screen and leave the IM client with no current user.
     */
    @Test
    public void connectsToChatOnStartWithNamesFromTheServerAndLogsOut() {
        // Sent before this user signs in, so the conversation is already waiting when the client
        // connects.
        imSend("13800000006", ConversationType.GROUP, "p05", "周会改到周五");
        Activity main = run.signIn("13800000006", "seed-pass-6");
        String me = openId("13800000006");
        AppRunner.waitFor(() -> me.equals(UserManager.getAccount().getRongImOpenId()));
        assertEquals(me, RongIMClient.getInstance().getCurrentUserId());
        // The IM token stored on the account must map back, on the server, to the same IM user the
        // client reports.
        assertEquals(me, AppRunner.server().imUserOf(UserManager.getAccount().getRongImToken()));

        ListView list = conversations(tab(main, 1));
        AppRunner.waitFor(() -> row(list, "p05") != null && "同行5群".equals(row(list, "p05").getUIConversationTitle()));
        // Group rows prefix the message with the sender's name, while the title is the group name
        // the server returns for "p05".
        assertEquals("赵磊: 周会改到周五", row(list, "p05").getConversationContent());
        assertEquals(AppRunner.server().group("p05").get("headUrl"), RongIM.getInstance().getGroupInfo("p05").getPortraitUri().toString());

        AppRunner.click(tab(main, 4).findViewById(R.id.cl_setting));
        Activity settings = run.follow();
        assertEquals(MineSettingActivity.class, settings.getClass());
        AppRunner.click(settings.findViewById(R.id.cl_exit));
        assertEquals(WelcomeActivity.class, run.follow().getClass());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    /**
     * Accepting a friend request from the requests screen must open a private chat with that
     * person, seeded with the acceptance message. From that chat's settings, the friend's home
     * page must offer a send button that opens the same chat again.
     */
    @Test
    public void acceptingARequestOrTappingSendOnAHomePageOpensAPrivateChat() {
        Activity main = tab(run.signIn("13800000004", "seed-pass-4"), 3);
        // Row 1 of the contacts list opens the friend-request screen.
        clickRow(contacts(main), 1);
        Activity applies = run.follow();
        RecyclerView rv = applies.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        View request = null;
        // Searches only the attached child views, so the request row must already be on screen.
        for (int i = 0; request == null && i < rv.getChildCount(); i++)
            if ("赵磊".equals(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString())) request = rv.getChildAt(i);
        AppRunner.click(request.findViewById(R.id.tv_add));
        // next() is used here because the chat opens only after the server accepts the request,
        // not at the moment of the click.
        Activity chat = next();
        assertEquals(ConversationActivity.class, chat.getClass());
        assertEquals("赵磊", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        ListView messages = find(chat.findViewById(R.id.fl), ListView.class);
        AppRunner.waitFor(() -> messages.getCount() == 1);
        assertEquals("我通过了你的好友验证请求，现在我们可以开始聊天了", text(messages.getItemAtPosition(0)));

        AppRunner.click(chat.findViewById(R.id.toolbar_iv));
        Activity manage = run.follow();
        assertEquals(PrivateChatManageActivity.class, manage.getClass());
        AppRunner.click(manage.findViewById(R.id.friend_header));
        Activity home = run.follow();
        assertEquals(PersonHomeActivity.class, home.getClass());
        AppRunner.waitFor(() -> home.findViewById(R.id.tv_send).getVisibility() == View.VISIBLE);
        AppRunner.click(home.findViewById(R.id.tv_send));
        Activity again = run.follow();
        assertEquals(ConversationActivity.class, again.getClass());
        // The conversation screen gets its peer from the targetId query parameter of the intent's
        // data URI.
        assertEquals(openId("13800000006"), again.getIntent().getData().getQueryParameter("targetId"));
    }

    /**
     * My-groups loads ten groups first and fetches the next page when the list is scrolled to its
     * last row. With eleven groups on the server the count goes from 10 to 11, and row 10 must
     * open the chat of that group.
     */
    @Test
    public void myGroupsListPagedAndOpenAGroupChat() {
        Activity groups = groupList(run.signIn("13800000006", "seed-pass-6"));
        RecyclerView rv = groups.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.smoothScrollToPosition(9);
        AppRunner.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        clickRow(rv, 10);
        Activity chat = run.follow();
        assertEquals(ConversationActivity.class, chat.getClass());
        // The toolbar title must equal the name shown on the clicked row, whatever the server
        // called that group.
        TextView name = rv.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.name);
        assertEquals(name.getText().toString(), ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /**
     * A user with no groups sees the empty panel and its message in place of the list. A refresh
     * that cannot reach the server must swap the message for the no-network text.
     */
    @Test
    public void myGroupsShowsTheEmptyAndNoNetworkStates() {
        Activity groups = groupList(run.signIn("13800000004", "seed-pass-4"));
        TextView state = groups.findViewById(R.id.tv_empty);
        AppRunner.waitFor(() -> groups.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂未加入任何群组", state.getText().toString());
        assertEquals(View.GONE, groups.findViewById(R.id.recyclerView).getVisibility());
        // the server can't be reached: a refresh shows the no-network state
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain("domain_name", "http://127.0.0.1:1/");
        try {
            ((GroupListActivity) groups).onRefresh();
            AppRunner.waitFor(() -> "无网络,请检查网络".equals(state.getText().toString()));
        } finally {
            // Runs in finally so the base URL is put back even if the wait times out, and the
            // change cannot leak into other tests that share the app.
            me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain("domain_name", AppRunner.server().url());
        }
    }

    /**
     * A group's manager goes through every settings action: mute and pin, renaming with two
     * rejected names, a new portrait, clearing history, the member grid entries, and finally
     * dismissing the group, which removes it from the server.
     */
    @Test
    public void managerManagesAGroupChatAndDismissesIt() throws Exception {
        imSend("13800000003", ConversationType.GROUP, "g3", "资料发群里了");
        Activity chat = groupChat(groupList(run.signIn("13800000005", "seed-pass-5")), "研讨群"), manage;
        synchronized (AppRunner.server()) {   // the server answers nothing yet: neither button before the group's info
            // Both buttons are read while the server lock is held. Their GONE state is therefore
            // seen before the group-info response can run, and once the block ends that response
            // shows the dismiss button for the manager.
            AppRunner.click(chat.findViewById(R.id.toolbar_iv));
            manage = run.follow();
            assertEquals(View.GONE, manage.findViewById(R.id.group_quit).getVisibility());
            assertEquals(View.GONE, manage.findViewById(R.id.group_dismiss).getVisibility());
        }
        TextView name = manage.findViewById(R.id.group_name);
        AppRunner.waitFor(() -> "研讨群".equals(name.getText().toString()));
        // The member count in this label comes from the server's group info, which has two
        // members.
        assertEquals("全部群成员(2)", ((TextView) manage.findViewById(R.id.group_member_size)).getText().toString());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.group_dismiss).getVisibility());

        AppRunner.click(manage.findViewById(R.id.sw_group_notfaction));
        AppRunner.click(manage.findViewById(R.id.sw_group_top));
        // Both switches are read back from the IM client, not from the switch views, so the check
        // proves the settings reached IM and not just the UI.
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                this.<Conversation.ConversationNotificationStatus>im(cb -> RongIM.getInstance().getConversationNotificationStatus(ConversationType.GROUP, "g3", cb)));
        assertTrue(this.<Conversation>im(cb -> RongIM.getInstance().getConversation(ConversationType.GROUP, "g3", cb)).isTop());

        AppRunner.click(manage.findViewById(R.id.ll_group_name));
        // A one-character name is below the two-character minimum, so it is rejected with the
        // length toast and the server is not changed.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("群");
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("群名称应为 2-10 字", ShadowToast.getTextOfLatestToast());
        AppRunner.click(manage.findViewById(R.id.ll_group_name));
        // A name made of a single emoji gets its own toast instead of the length one.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("\uD83D\uDE00");
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("群名称表情过短", ShadowToast.getTextOfLatestToast());
        AppRunner.click(manage.findViewById(R.id.ll_group_name));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("贷款研讨群");
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRunner.waitFor(() -> "贷款研讨群".equals(name.getText().toString()));
        // The rename must reach the server record, not only the label on screen.
        assertEquals("贷款研讨群", AppRunner.server().group("g3").get("name"));

        AppRunner.click(manage.findViewById(R.id.ll_group_port));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser starts the picker whose result is returned below; the short idle
        // lets that start be recorded before it is read.
        choose.getListView().performItemClick(null, 1, 1);
        AppRunner.idle(java.time.Duration.ofMillis(100));
        ShadowActivity shadow = Shadows.shadowOf(manage);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Returns a fake gallery image as the pick result. The app answers by starting a crop
        // activity that writes to the URI given in EXTRA_OUTPUT.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Writes a 40x40 blue JPEG to the crop output URI, then reports success, so the app finds
        // a real image to upload.
        try (OutputStream out = manage.getContentResolver().openOutputStream((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        String oldHead = (String) AppRunner.server().group("g3").get("headUrl");
        // Upload is asynchronous: the wait ends when the server's headUrl changes, and the stored
        // file behind the new URL must be non-empty.
        AppRunner.waitFor(() -> !oldHead.equals(AppRunner.server().group("g3").get("headUrl")));
        assertTrue(AppRunner.server().file((String) AppRunner.server().group("g3").get("headUrl")).length > 0);

        AppRunner.click(manage.findViewById(R.id.group_clean));
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRunner.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the history straight from the IM client; -1 asks for messages from the newest, and
        // after clearing the list must be empty.
        assertTrue(this.<List<Message>>im(cb -> RongIMClient.getInstance().getHistoryMessages(ConversationType.GROUP, "g3", -1, 10, cb)).isEmpty());

        GridView grid = manage.findViewById(R.id.gridview);
        // Four grid cells: the group's two members, then the add cell at index 2 and the remove
        // cell at index 3. Delete badges stay hidden on members until remove mode is on.
        assertEquals(4, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.badge_delete).getVisibility());
        AppRunner.click(grid.getChildAt(2).findViewById(R.id.iv_avatar));
        assertEquals("type_add", run.follow().getIntent().getStringExtra("type"));
        run.front().finish();
        AppRunner.click(grid.getChildAt(3).findViewById(R.id.iv_avatar));
        assertEquals("type_delete", run.follow().getIntent().getStringExtra("type"));
        run.front().finish();
        AppRunner.click(manage.findViewById(R.id.group_member_size_item));
        assertEquals("type_all", run.follow().getIntent().getStringExtra("type"));
        run.front().finish();
        // Each opened member screen is finished, and follow() brings the settings screen back to
        // the front before the next click.
        run.follow();

        AppRunner.click(manage.findViewById(R.id.group_dismiss));
        AppRunner.waitFor(() -> manage.isFinishing());
        assertEquals(GroupListActivity.class, run.follow().getClass());
        // Dismissal finishes both settings and chat, lands on my-groups, and removes the group
        // from the server entirely.
        assertNull(AppRunner.server().group("g3"));
    }

    /**
     * A non-manager sees quit but not dismiss, and is refused with a toast when trying to change
     * the portrait or the notice. Quitting must finish settings and lower the server's member
     * count for g4 to one.
     */
    @Test
    public void ordinaryMemberCannotEditTheGroupAndQuitsIt() {
        Activity manage = chatSettings(groupList(run.signIn("13800000005", "seed-pass-5")), "同行交流群");
        // Quit appears only once the group info arrives, so waiting for it also means the role
        // checks below see a loaded group.
        AppRunner.waitFor(() -> manage.findViewById(R.id.group_quit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, manage.findViewById(R.id.group_dismiss).getVisibility());
        AppRunner.click(manage.findViewById(R.id.ll_group_port));
        assertEquals("只有管理员能更改群头像", ShadowToast.getTextOfLatestToast());
        AppRunner.click(manage.findViewById(R.id.group_announcement));
        assertEquals("只有管理员能更改群公告", ShadowToast.getTextOfLatestToast());
        AppRunner.click(manage.findViewById(R.id.group_quit));
        AppRunner.waitFor(() -> manage.isFinishing());
        assertEquals(GroupListActivity.class, run.follow().getClass());
        assertEquals(1, AppRunner.server().group("g4").get("memberCount"));
    }

    /**
     * From a private chat's settings the user mutes and pins the chat, opens the friend's home
     * page, sets a remark, clears history and deletes the friend. The remark must show up on the
     * server, in IM user info and in contacts, and deleting must close both the settings and the
     * chat screens.
     */
    @Test
    public void managePrivateChatMuteTopRemarkClearAndDeleteTheFriend() {
        String friend = openId("13800000006");
        imSend("13800000006", ConversationType.PRIVATE, openId("13800000005"), "周末打球吗");
        Activity main = tab(run.signIn("13800000005", "seed-pass-5"), 1);
        ListView list = conversations(main);
        AppRunner.waitFor(() -> row(list, friend) != null);
        // Clicks the list row holding the friend's conversation; the identity comparison works
        // because row() returns the very adapter item.
        for (int i = 0; i < list.getCount(); i++) if (row(list, friend) == list.getItemAtPosition(i)) list.performItemClick(list.getChildAt(i), i, i);
        Activity chat = run.follow();
        assertEquals(ConversationActivity.class, chat.getClass());
        AppRunner.click(chat.findViewById(R.id.toolbar_iv));
        Activity manage = run.follow();
        assertEquals(PrivateChatManageActivity.class, manage.getClass());
        // Waits for the friend's name because the settings screen fills its header from a server
        // call.
        AppRunner.waitFor(() -> "赵磊".equals(((TextView) manage.findViewById(R.id.friend_name)).getText().toString()));

        AppRunner.click(manage.findViewById(R.id.sw_friend_notfaction));
        AppRunner.click(manage.findViewById(R.id.sw_freind_top));
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                this.<Conversation.ConversationNotificationStatus>im(cb -> RongIM.getInstance().getConversationNotificationStatus(ConversationType.PRIVATE, friend, cb)));
        assertTrue(this.<Conversation>im(cb -> RongIM.getInstance().getConversation(ConversationType.PRIVATE, friend, cb)).isTop());

        AppRunner.click(manage.findViewById(R.id.friend_header));
        assertEquals(PersonHomeActivity.class, run.follow().getClass());
        run.front().finish();
        run.follow();

        AppRunner.click(manage.findViewById(R.id.ll_remark));
        Activity remark = run.follow();
        ((TextView) remark.findViewById(R.id.et_name)).setText("老赵");
        AppRunner.click(remark.findViewById(R.id.tv_save));
        AppRunner.waitFor(() -> remark.isFinishing());
        run.follow();
        assertEquals("老赵", ((TextView) manage.findViewById(R.id.tv_remark)).getText().toString());
        // The remark is stored per viewer: the server returns it only as the name this user sees
        // for the friend.
        assertEquals("老赵", AppRunner.server().nameSeenBy("13800000005", friend));
        // The IM user cache must also carry the remark, so chat titles show it without a new
        // lookup.
        assertEquals("老赵", RongIM.getInstance().getUserInfo(friend).getName());

        AppRunner.click(manage.findViewById(R.id.clean_friend));
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRunner.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(this.<List<Message>>im(cb -> RongIMClient.getInstance().getHistoryMessages(ConversationType.PRIVATE, friend, -1, 10, cb)).isEmpty());

        RecyclerView contacts = contacts(main);
        // The contacts list must show the remark before the deletion, otherwise the later check
        // that it is gone would prove nothing.
        AppRunner.waitFor(() -> hasText(contacts, "老赵"));
        AppRunner.click(manage.findViewById(R.id.tv_delete));
        AppRunner.waitFor(() -> manage.isFinishing() && chat.isFinishing());
        assertEquals(main, run.follow());
        AppRunner.waitFor(() -> !hasText(contacts, "老赵"));
    }

    @Test
    public void managerPublishesAGroupNoticeToAllAfterLeavingAsksFirst() {
        Activity manage = chatSettings(groupList(run.signIn("13800000001", "seed-pass-1")), "信贷交流群");
        AppRunner.waitFor(() -> manage.findViewById(R.id.group_dismiss).getVisibility() == View.VISIBLE);
        AppRunner.click(manage.findViewById(R.id.group_announcement));
        Activity notice = run.follow();
        AppRunner.click(notice.findViewById(R.id.toolbar_tv));
        assertEquals("请输入群公告", ShadowToast.getTextOfLatestToast());
        ((TextView) notice.findViewById(R.id.edit_area)).setText("草稿");
        AppRunner.click(notice.findViewById(R.id.toolbar_back));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The back press only shows the confirmation dialog; the screen must stay open until the
        // positive button is pressed.
        assertTrue(!notice.isFinishing());
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(notice.isFinishing());
        run.follow();

        AppRunner.click(manage.findViewById(R.id.group_announcement));
        Activity again = run.follow();
        ((TextView) again.findViewById(R.id.edit_area)).setText("周六下午三点线下交流");
        AppRunner.click(again.findViewById(R.id.toolbar_tv));
        // Publishing asks for confirmation first; the screen finishes once the server has stored
        // the notice.
        AppRunner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRunner.waitFor(() -> "周六下午三点线下交流".equals(AppRunner.server().group("g1").get("notice")));
        assertTrue(again.isFinishing());
        List<Message> history = im(cb -> RongIMClient.getInstance().getHistoryMessages(ConversationType.GROUP, "g1", -1, 1, cb));
        // The posted message's text starts with the @all prefix, and its mention type is ALL
        // rather than a list of users.
        assertEquals("@所有人周六下午三点线下交流", text(history.get(0)));
        assertEquals(MentionedInfo.MentionedType.ALL, history.get(0).getContent().getMentionedInfo().getType());
        // Reconnects as another group member, using the same token format as imSend, so the
        // mention count is read from that member's side.
        RongIMClient.connect("im-" + openId("13800000003") + "-test", null);
        assertTrue(this.<Conversation>im(cb -> RongIMClient.getInstance().getConversation(ConversationType.GROUP, "g1", cb)).getMentionedCount() > 0);
    }

    /**
     * The notice list loads ten notices, then three more when scrolled to its last row, for
     * thirteen in all, with the newest first. Opening one marks it read on reopening, and the
     * toolbar action marks the rest read.
     */
    @Test
    public void readBroadcastNoticesPagedOneAndAll() {
        Activity main = tab(run.signIn("13800000003", "seed-pass-3"), 1);
        AppRunner.waitFor(() -> "12".equals(((TextView) main.findViewById(R.id.tv_dot_1)).getText().toString()));
        AppRunner.click(main.findViewById(R.id.rl_all_notif));
        Activity notices = run.follow();
        RecyclerView rv = notices.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.smoothScrollToPosition(9);
        AppRunner.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(0);
        AppRunner.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("行业快讯10", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_dot).getVisibility());
        AppRunner.click(first);
        Activity web = run.follow();
        assertEquals(WebActivity.class, web.getClass());
        // Notice ids are not row numbers: the top row, titled as item 10, opens the H5 page for
        // notice 12.
        assertEquals(AppRunner.server().url() + "h5/notice/12", web.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        web.finish();
        notices.finish();
        run.follow();

        AppRunner.click(main.findViewById(R.id.rl_all_notif));
        Activity again = run.follow();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(1) != null);
        // On reopening, the first notice has lost its unread dot from the earlier tap, while the
        // second still shows one until the toolbar action clears all dots.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dot).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_dot).getVisibility());
        AppRunner.click(again.findViewById(R.id.toolbar_tv));
        AppRunner.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_dot).getVisibility() == View.GONE);
    }

    /**
     * A push extra named xg_custom_content holds a JSON object whose event_url is a second JSON
     * object encoded as a string. With an empty url and a topic id the app opens that topic; with
     * a url it opens the web page. The notice named by the topic push's pushId must end up read on
     * the server.
     */
    @Test
    public void openingAPushNotificationShowsItsTopicOrWebPage() {
        Map<String, Object> post = AppRunner.server().posts("13800000002").get(0);
        Activity main = run.signIn("13800000002", "seed-pass-2");
        Intent topicPush = new Intent(AppRunner.app(), TopicDetailActivity.class).putExtra("xg_custom_content", "{\"event_type\":\"broadcast\",\"event_url\":"
                + JSONObject.quote("{\"url\":\"\",\"pushId\":3,\"page\":\"PEER_SQUARE\",\"topicId\":" + post.get("id") + ",\"topicType\":\"" + post.get("topicType") + "\"}") + "}");
        Activity topic = run.start(topicPush);
        assertEquals(TopicDetailActivity.class, topic.getClass());
        // The topic screen has loaded when any TextView under its window contains the post's text.
        AppRunner.waitFor(() -> hasText(topic.getWindow().getDecorView(), (String) post.get("content")));
        topic.finish();
        main.finish();
        run.follow();

        String url = AppRunner.server().url() + "h5/notice/4";
        Intent webPush = new Intent(AppRunner.app(), WebActivity.class).putExtra("xg_custom_content", "{\"event_type\":\"broadcast\",\"event_url\":"
                + JSONObject.quote("{\"url\":\"" + url + "\",\"pushId\":4}") + "}");
        Activity web = run.start(webPush);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals(url, web.getIntent().getStringExtra(WebActivity.EXTRA_URL));

        // the notice the topic push named (3, the list's tenth row) was read on the server
        RecyclerView rv = run.start(new Intent(AppRunner.app(), PushListActivity.class)).findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        AppRunner.waitFor(() -> rv.findViewHolderForAdapterPosition(9) != null);
        View notice = rv.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("行业快讯1", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.tv_dot).getVisibility());
        ApiService api = ArmsUtils.obtainAppComponentFromContext(AppRunner.app()).repositoryManager().obtainRetrofitService(ApiService.class);
        // Reads the notice's state straight through the app's Retrofit service and waits until its
        // isNew flag is 0, since the read mark is sent in the background.
        AppRunner.waitFor(() -> api.listUserMessages(new PageRequest(9, 1)).blockingFirst().getContent().get(0).isNew() == 0);
    }

    /**
     * Tapping two smileys appends both to the topic's comment box, and the grid's last cell acts
     * as delete, removing one emoji. After switching to the second category, a cell from that set
     * appends its item, and a long press on delete must empty the box.
     */
    @Test
    public void typeAndDeleteEmojiWithTheEmojiKeyboard() {
        Map<String, Object> post = AppRunner.server().posts("13800000002").get(0);
        run.signIn("13800000004", "seed-pass-4");
        Activity topic = run.start(new Intent(AppRunner.app(), TopicDetailActivity.class)
                .putExtra(TopicDetailActivity.TOPIC_ID, ((Number) post.get("id")).longValue()).putExtra(TopicDetailActivity.TOPIC_TYPE, (String) post.get("topicType")));
        EditText box = topic.findViewById(R.id.bar_edit_text);
        AppRunner.click(topic.findViewById(R.id.emotion_button));
        View panel = topic.findViewById(R.id.fl_emotionview_main);
        assertTrue(find(panel, GridView.class).isShown());
        GridView smileys = find(panel, GridView.class);
        // The adapter items are the strings inserted into the box, so the expected text is built
        // from them rather than hard-coded.
        String first = (String) smileys.getAdapter().getItem(0), second = (String) smileys.getAdapter().getItem(1);
        AppRunner.click(smileys.getChildAt(0));
        AppRunner.click(smileys.getChildAt(1));
        assertEquals(first + second, box.getText().toString());
        AppRunner.click(smileys.getChildAt(smileys.getChildCount() - 1));
        assertEquals(first, box.getText().toString());

        RecyclerView categories = panel.findViewById(com.ixdelin.emotion.R.id.recyclerview_horizontal);
        AppRunner.click(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(com.ixdelin.emotion.R.id.image_btn));
        GridView flowers = null;
        // Several grids can exist in the panel at once; the visible one after the category switch
        // is taken as the second set.
        for (GridView g : findAll(panel, GridView.class)) if (g.isShown()) flowers = g;
        AppRunner.click(flowers.getChildAt(0));
        assertEquals(first + flowers.getAdapter().getItem(0), box.getText().toString());
        View delete = flowers.getChildAt(flowers.getChildCount() - 1);
        delete.performLongClick();
        // A wait, not an assert, because the long press can clear the text over several steps
        // instead of at once.
        AppRunner.waitFor(() -> box.getText().length() == 0);
    }

    // ------------------------------------------------------------------ helpers

    /** Contacts tab → 群聊 row → my groups. */
    private Activity groupList(Activity main) {
        // Row 4 of the contacts list opens the user's group list.
        clickRow(contacts(tab(main, 3)), 4);
        Activity groups = run.follow();
        assertEquals(GroupListActivity.class, groups.getClass());
        return groups;
    }

    /** The named group's chat, opened from my groups. */
    private Activity groupChat(Activity groups, String name) {
        RecyclerView rv = groups.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Every position is scrolled into view and the looper idled, because
        // findViewHolderForAdapterPosition returns null for rows not laid out. The loop does not
        // stop at a match, so if no name matches, follow() has nothing new to open.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRunner.idle(java.time.Duration.ofMillis(100));
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) AppRunner.click(row);
        }
        Activity chat = run.follow();
        assertEquals(ConversationActivity.class, chat.getClass());
        return chat;
    }

    /** The named group's chat settings. */
    private Activity chatSettings(Activity groups, String name) {
        AppRunner.click(groupChat(groups, name).findViewById(R.id.toolbar_iv));
        return run.follow();
    }

    /** Asks the IM stand-in as the signed-in user and waits for its answer. */
    @SuppressWarnings("unchecked")
    private <T> T im(java.util.function.Consumer<RongIMClient.ResultCallback<T>> call) {
        // A two-slot array lets the anonymous callback write results despite Java's
        // effectively-final capture rule. Slot 0 holds the value and slot 1 holds true on success
        // or the ErrorCode on failure.
        Object[] out = new Object[2];
        call.accept(new RongIMClient.ResultCallback<T>() {
            @Override public void onSuccess(T t) { out[0] = t; out[1] = true; }
            @Override public void onError(RongIMClient.ErrorCode e) { out[1] = e; }
        });
        AppRunner.waitFor(() -> out[1] != null);
        // Comparing against true makes a failed call show its ErrorCode in the assertion message
        // instead of failing with a bare cast error.
        assertEquals(true, out[1]);
        return (T) out[0];
    }

    private static String openId(String phone) {
        // Reads the account record the server keeps for a phone number as JSON and returns its
        // openId, which is the IM user id the tests target.
        return new JsonParser().parse(AppRunner.server().account(phone)).getAsJsonObject().get("openId").getAsString();
    }

    /** Another user's message, sent through the IM server as that user's app would. */
    private static void imSend(String fromPhone, ConversationType type, String target, String text) {
        // Connects the shared IM client as the sender, so the message below goes out under that
        // user; a test that sends this way before signing in leaves the later sign-in to reconnect
        // as its own user.
        RongIMClient.connect("im-" + openId(fromPhone) + "-test", null);
        RongIM.getInstance().sendMessage(Message.obtain(target, type, TextMessage.obtain(text)), null, null, null);
    }

    /** The screen the app opens once the server's answer arrived. */
    private Activity next() {
        // Waits until an activity start has been recorded before calling follow(), since some
        // screens start only after a server reply arrives.
        AppRunner.waitFor(() -> org.robolectric.Shadows.shadowOf(AppRunner.app()).peekNextStartedActivity() != null);
        return run.follow();
    }

    /**
     * Selects the tab at index, lets follow() settle the screen, and returns the same main
     * activity so calls can be chained.
     */
    private Activity tab(Activity main, int index) {
        ((TabLayoutBuilder) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        run.follow();
        return main;
    }

    private static RecyclerView contacts(Activity main) {
        // Returns the recycler of the first attached ContactsFragment, or null while that tab's
        // fragment has not been created yet.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof com.ixdelin.huitongxin.mvp.ui.fragment.ContactsFragment) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    private static ListView conversations(Activity main) {
        // The IM conversation list is the first child of the conversationlist container, not a
        // view with its own id.
        return (ListView) ((ViewGroup) main.findViewById(R.id.conversationlist)).getChildAt(0);
    }

    private static UIConversation row(ListView list, String targetId) {
        // Linear scan over adapter items, so rows off screen are found as well; returns null when
        // the target id is absent.
        for (int i = 0; i < list.getCount(); i++) {
            UIConversation c = (UIConversation) list.getItemAtPosition(i);
            if (c.getConversationTargetId().equals(targetId)) return c;
        }
        return null;
    }

    private static String text(Object message) {
        // Works only for text messages; any other content type makes the cast throw.
        return ((TextMessage) ((Message) message).getContent()).getContent();
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Scrolls first because the view holder exists only after the row has been laid out.
        rv.scrollToPosition(position);
        AppRunner.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        AppRunner.click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Returns the shallowest match, or null when the tree has none.
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<View> queue = new ArrayList<>();
        List<T> out = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (type.isInstance(v)) out.add((T) v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    private static boolean hasText(View root, String text) {
        // Matches on substring, so text that carries the target within a longer string, such as a
        // message with a sender prefix, still counts.
        for (TextView t : findAll(root, TextView.class)) if (t.getText().toString().contains(text)) return true;
        return false;
    }
}
