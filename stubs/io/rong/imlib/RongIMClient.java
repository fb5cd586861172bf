// Stands in for the RongCloud IM SDK (IMLib) and its server: one in-memory server per process for every user; callbacks on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

/**
 * Keeps every user's messages and conversation state in static maps inside this process, so users
 * who sign in one after another share one server; the real client syncs with the RongCloud servers
 * over the network instead.
 */
public class RongIMClient {
    /**
     * Only three codes exist here; the real enum has many more, each with a numeric code.
     */
    public enum ErrorCode { PARAMETER_ERROR, IPC_DISCONNECT, NOT_IN_GROUP }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);
        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();
        public abstract void onError(ErrorCode errorCode);
    }

    /** One user's side of a conversation: listed in their conversation list, pinned, muted, read and cleared marks (message ids). */
    private static class State {
        boolean listed, top;
        ConversationNotificationStatus status = ConversationNotificationStatus.NOTIFY;
        int read, cleared;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object L = new Object();
    /** The server: messages per conversation, each user's conversation states, group members the app's backend synced. */
    private static final Map<String, List<Message>> logs = new HashMap<>();
    private static final Map<String, Map<String, State>> users = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private static String current;
    private static int lastId;
    private static long lastTime;

    public static RongIMClient getInstance() { return INSTANCE; }

    /** Tokens have the form "im-&lt;userId&gt;-&lt;random&gt;"; the user id is the text between the first and last '-'. */
    public static void connect(String token, final ConnectCallback cb) {
        // Reads the user id straight out of the token; the real SDK sends the token to the
        // RongCloud server and gets the user id back from it, so real tokens need not have this
        // form.
        int a = token == null ? -1 : token.indexOf('-'), b = token == null ? -1 : token.lastIndexOf('-');
        final String id = a == 2 && token.startsWith("im-") && b > a + 1 && b < token.length() - 1 ? token.substring(a + 1, b) : null;
        synchronized (L) { current = id; }
        notifyChange();
        if (cb != null) post(() -> { if (id == null) cb.onTokenIncorrect(); else cb.onSuccess(id); });
    }

    public void logout() {
        synchronized (L) { current = null; }
        notifyChange();
    }

    public String getCurrentUserId() { synchronized (L) { return current; } }

    /** The IM server's group sync, for the app's backend: who is in a group (null when it is dismissed). */
    public static void setGroupMembers(String groupId, Collection<String> userIds) {
        // The real client has no such method; there, group membership lives on the RongCloud
        // server and is fed to it through its server API.
        synchronized (L) {
            if (userIds == null) groups.remove(groupId); else groups.put(groupId, new HashSet<>(userIds));
        }
    }

    public void sendMessage(final Message m, String pushContent, String pushData, final IRongCallback.ISendMessageCallback cb) {
        ErrorCode e = null;
        synchronized (L) {
            ConversationType t = m == null ? null : m.getConversationType();
            String to = m == null ? null : m.getTargetId();
            Set<String> members = groups.get(to);
            if (current == null) e = ErrorCode.IPC_DISCONNECT;
            else if (t == null || to == null || to.isEmpty() || m.getContent() == null) e = ErrorCode.PARAMETER_ERROR;
            else if (t == ConversationType.GROUP && members != null && !members.contains(current)) e = ErrorCode.NOT_IN_GROUP;
            else {
                m.setSenderUserId(current);
                m.setSentTime(lastTime = Math.max(System.currentTimeMillis(), lastTime + 1));
                m.setMessageId(++lastId);
                List<Message> log = logs.get(logKey(current, t, to));
                if (log == null) logs.put(logKey(current, t, to), log = new ArrayList<>());
                log.add(m);
                state(current, t, to).listed = true;
                if (t == ConversationType.PRIVATE) state(to, t, current).listed = true;
                else {
                    List<String> in = new ArrayList<>();
                    for (Map.Entry<String, Map<String, State>> u : users.entrySet()) if (u.getValue().containsKey(key(t, to))) in.add(u.getKey());
                    if (members != null) in.addAll(members);
                    for (String u : in) state(u, t, to).listed = true;
                }
            }
        }
        final ErrorCode err = e;
        if (err == null) notifyChange();
        if (cb != null) post(() -> {
            cb.onAttached(m);
            if (err == null) cb.onSuccess(m); else cb.onError(m, err);
        });
    }

    /** Newest first; oldestMessageId -1 starts from the newest. */
    public void getHistoryMessages(final ConversationType t, final String id, final int oldestMessageId, final int count, ResultCallback<List<Message>> cb) {
        answer(cb, t, id, false, () -> {
            List<Message> l = visible(t, id);
            List<Message> out = new ArrayList<>();
            for (int i = l.size() - 1; i >= 0 && out.size() < count; i--)
                if (oldestMessageId <= 0 || l.get(i).getMessageId() < oldestMessageId) out.add(l.get(i));
            return out;
        });
    }

    public void clearMessages(final ConversationType t, final String id, ResultCallback<Boolean> cb) {
        answer(cb, t, id, true, () -> { state(current, t, id).cleared = lastId; return true; });
    }

    public void cleanRemoteHistoryMessages(final ConversationType t, final String id, final long recordTime, final OperationCallback cb) {
        answer(cb == null ? null : new ResultCallback<Boolean>() {
            @Override public void onSuccess(Boolean b) { cb.onSuccess(); }
            @Override public void onError(ErrorCode e) { cb.onError(e); }
        }, t, id, true, () -> {
            State s = state(current, t, id);
            for (Message m : visible(t, id)) if (m.getSentTime() <= recordTime) s.cleared = Math.max(s.cleared, m.getMessageId());
            return true;
        });
    }

    public void clearMessagesUnreadStatus(final ConversationType t, final String id, ResultCallback<Boolean> cb) {
        answer(cb, t, id, false, () -> {
            State s = state(current, t, id);
            if (s.read < lastId) { s.read = lastId; notifyChange(); }
            return true;
        });
    }

    /** Null when the signed-in user has no such conversation. */
    public void getConversation(final ConversationType t, final String id, ResultCallback<Conversation> cb) {
        answer(cb, t, id, false, () -> {
            Map<String, State> m = users.get(current);
            return m == null || !m.containsKey(key(t, id)) ? null : snapshot(t, id, m.get(key(t, id)));
        });
    }

    /** Pinned first, then the latest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> cb) {
        answer(cb, null, null, false, () -> {
            List<Conversation> out = new ArrayList<>();
            Map<String, State> m = users.get(current);
            if (m != null) for (Map.Entry<String, State> e : m.entrySet()) if (e.getValue().listed) {
                String k = e.getKey();
                int i = k.indexOf('\n');
                out.add(snapshot(ConversationType.valueOf(k.substring(0, i)), k.substring(i + 1), e.getValue()));
            }
            Collections.sort(out, (x, y) -> x.isTop() != y.isTop() ? (x.isTop() ? -1 : 1) : Long.compare(y.getSentTime(), x.getSentTime()));
            return out;
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> cb) {
        getConversationList(new ResultCallback<List<Conversation>>() {
            @Override public void onSuccess(List<Conversation> l) {
                int n = 0;
                for (Conversation c : l) n += c.getUnreadMessageCount();
                if (cb != null) cb.onSuccess(n);
            }
            @Override public void onError(ErrorCode e) { if (cb != null) cb.onError(e); }
        });
    }

    /** Takes the conversation off the list (and unpins it); its messages stay, and a new one lists it again. */
    public void removeConversation(final ConversationType t, final String id, ResultCallback<Boolean> cb) {
        answer(cb, t, id, true, () -> {
            State s = state(current, t, id);
            boolean was = s.listed;
            s.listed = s.top = false;
            return was;
        });
    }

    public void setConversationToTop(final ConversationType t, final String id, final boolean top, ResultCallback<Boolean> cb) {
        answer(cb, t, id, true, () -> {
            State s = state(current, t, id);
            s.top = top;
            s.listed |= top;
            return true;
        });
    }

    public void setConversationNotificationStatus(final ConversationType t, final String id, final ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> cb) {
        answer(cb, t, status == null ? null : id, true, () -> state(current, t, id).status = status);
    }

    public void getConversationNotificationStatus(final ConversationType t, final String id, ResultCallback<ConversationNotificationStatus> cb) {
        answer(cb, t, id, false, () -> {
            Map<String, State> m = users.get(current);
            return m == null || !m.containsKey(key(t, id)) ? ConversationNotificationStatus.NOTIFY : m.get(key(t, id)).status;
        });
    }

    /** The kit's views listen here for any change on the server (run on the main thread). */
    public static void addChangeListener(Runnable r) { if (!listeners.contains(r)) listeners.add(r); }

    /**
     * These change listeners are not part of the real client.
     */
    public static void removeChangeListener(Runnable r) { listeners.remove(r); }

    public static void notifyChange() { for (Runnable r : listeners) post(r); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Runs work under the lock when signed in with valid arguments, then answers on the main thread. */
    private static <T> void answer(final ResultCallback<T> cb, ConversationType t, String id, boolean changes, Supplier<T> work) {
        ErrorCode e = null;
        T r = null;
        synchronized (L) {
            if (current == null) e = ErrorCode.IPC_DISCONNECT;
            else if (t != null ? id == null || id.isEmpty() : id != null) e = ErrorCode.PARAMETER_ERROR;
            else if (changes && t == null) e = ErrorCode.PARAMETER_ERROR;
            else r = work.get();
        }
        if (e == null && changes) notifyChange();
        final ErrorCode err = e;
        final T res = r;
        if (cb != null) post(() -> { if (err == null) cb.onSuccess(res); else cb.onError(err); });
    }

    private static String key(ConversationType t, String id) { return t + "\n" + id; }

    private static String logKey(String me, ConversationType t, String id) {
        return t == ConversationType.PRIVATE ? key(t, me.compareTo(id) < 0 ? me + "\n" + id : id + "\n" + me) : key(t, id);
    }

    private static State state(String user, ConversationType t, String id) {
        Map<String, State> m = users.get(user);
        if (m == null) users.put(user, m = new HashMap<>());
        State s = m.get(key(t, id));
        if (s == null) m.put(key(t, id), s = new State());
        return s;
    }

    /** The signed-in user's messages of a conversation after their cleared mark, oldest first, as they see them. */
    private static List<Message> visible(ConversationType t, String id) {
        Map<String, State> m = users.get(current);
        int cleared = m == null || !m.containsKey(key(t, id)) ? 0 : m.get(key(t, id)).cleared;
        List<Message> log = logs.get(logKey(current, t, id)), out = new ArrayList<>();
        if (log != null) for (Message x : log) if (x.getMessageId() > cleared) {
            Message v = Message.obtain(id, t, x.getContent());
            v.setMessageId(x.getMessageId()); v.setSenderUserId(x.getSenderUserId()); v.setSentTime(x.getSentTime());
            out.add(v);
        }
        return out;
    }

    private static Conversation snapshot(ConversationType t, String id, State s) {
        List<Message> l = visible(t, id);
        int unread = 0, mentioned = 0;
        for (Message m : l) if (m.getMessageId() > s.read && !current.equals(m.getSenderUserId())) {
            unread++;
            if (m.getContent().getMentionedInfo() != null && m.getContent().getMentionedInfo().mentions(current)) mentioned++;
        }
        return new Conversation(t, id, s.top, s.status, unread, mentioned, l.isEmpty() ? null : l.get(l.size() - 1));
    }
}
