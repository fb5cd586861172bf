/*
 * Sets a RongIM conversation's pinned state and its notification status by forwarding each request
 * to the RongIM instance with a result callback. On success, each callback casts the result and
 * passes it to a local handler whose body does nothing, so success has no visible effect. On
 * error, both show a toast using the context the caller supplied. Only the pinning method checks
 * its inputs before calling RongIM.
 */
package com.ixdelin.huitongxin.app.account;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Wraps RongIM conversation settings. Failures are reported through ArmsUtils.makeText with the caller's
 * context.
 */
public class ConversationUtils {
    /**
     * 消息置顶
     *
     * @param conversationType 会话类型 单聊/群聊
     * @param targetId         聊天id
     * @param isTop            置顶 true  不置顶 false
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType conversationType, String targetId, boolean isTop) {
        // An empty or null target id, or a missing RongIM instance, makes the call return silently
        // with no toast and no callback.
        if (TextUtils.isEmpty(targetId) || RongIM.getInstance() == null) {
            return;
        }
        RongIM.getInstance().setConversationToTop(conversationType, targetId, isTop, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The success value is cast to Boolean and handed to onTopResult, whose empty body
                // means the pinned state is not reflected anywhere.
                onTopResult((Boolean) o);
            }

            public void onTopResult(Boolean s) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ArmsUtils.makeText(context, "设置失败");
            }
        });
    }

    /**
     * 设置消息提醒
     *
     * @param conversationType 会话类型 单聊/群聊
     * @param targetId         聊天id
     * @param notDisturb       是否免打扰 true 免打扰  false 不免打扰
     */
    public static void setConversationNotification(final Context context, Conversation.ConversationType conversationType, String targetId, boolean notDisturb) {
        // Example: notDisturb true becomes DO_NOT_DISTURB and false becomes NOTIFY; nothing else
        // is possible.
        Conversation.ConversationNotificationStatus conversationNotificationStatus = notDisturb ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
        // Unlike setConversationTop, no targetId or instance check comes first, so the values go
        // straight to RongIM.
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, conversationNotificationStatus, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((Conversation.ConversationNotificationStatus) o);
            }

            public void handleResult(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Both branches are empty, so the status returned on success changes nothing.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {

                } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ArmsUtils.makeText(context, "设置失败");
            }
        });
    }
}
