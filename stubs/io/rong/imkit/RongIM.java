// Stands in for the RongCloud IM SDK (IMKit): the app's entry to the IM stand-in, its user/group info caches and the chat screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider { UserInfo getUserInfo(String userId); }

    public interface GroupInfoProvider { Group getGroupInfo(String groupId); }

    public interface IGroupMembersProvider { void getGroupMembers(String groupId, IGroupMemberCallback callback); }

    public interface IGroupMemberCallback { void onGetGroupMembersResult(List<UserInfo> members); }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<String, UserInfo> userCache = new ConcurrentHashMap<>();
    private static final Map<String, Group> groupCache = new ConcurrentHashMap<>();
    private static final Set<String> asked = ConcurrentHashMap.newKeySet();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private static IGroupMembersProvider groupMembersProvider;
    private static TextMessageItemProvider textTemplate = new TextMessageItemProvider();

    public static RongIM getInstance() { return INSTANCE; }

    public static void connect(String token, RongIMClient.ConnectCallback callback) { RongIMClient.connect(token, callback); }

    /** A new provider is asked afresh for what is not cached yet. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) { userInfoProvider = provider; asked.clear(); }

    /**
     * The caching flag is ignored here, as is isCacheUserInfo in setUserInfoProvider: whatever a
     * provider returns is always cached, unlike RongIM, which with false leaves caching to the
     * app.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) { groupInfoProvider = provider; asked.clear(); }

    /** The view the chat screen gives text messages (TextMessageItemProvider unless another is registered). */
    public static void registerMessageTemplate(TextMessageItemProvider provider) { textTemplate = provider; }

    public static TextMessageItemProvider getTextMessageTemplate() { return textTemplate; }

    public void setGroupMembersProvider(IGroupMembersProvider provider) { groupMembersProvider = provider; }

    public IGroupMembersProvider getGroupMembersProvider() { return groupMembersProvider; }

    /** The cached user; when there is none the provider is asked (once until refreshed) and what it returns is cached. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        if (!userCache.containsKey(userId) && userInfoProvider != null && asked.add("u" + userId)) {
            UserInfo u = userInfoProvider.getUserInfo(userId);
            if (u != null) userCache.put(userId, u);
        }
        return userCache.get(userId);
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        if (!groupCache.containsKey(groupId) && groupInfoProvider != null && asked.add("g" + groupId)) {
            Group g = groupInfoProvider.getGroupInfo(groupId);
            if (g != null) groupCache.put(groupId, g);
        }
        return groupCache.get(groupId);
    }

    public void refreshUserInfoCache(UserInfo info) {
        userCache.put(info.getUserId(), info);
        RongIMClient.notifyChange();
    }

    public void refreshGroupInfoCache(Group group) {
        groupCache.put(group.getId(), group);
        RongIMClient.notifyChange();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, ConversationType.GROUP, groupId, title);
    }

    /** Opens the app's chat screen: VIEW rong://&lt;package&gt;/conversation/&lt;type name&gt;?targetId=..&amp;title=.. */
    public void startConversation(Context context, ConversationType type, String targetId, String title) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) return;
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void logout() { RongIMClient.getInstance().logout(); }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void clearMessages(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void getConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }
}
