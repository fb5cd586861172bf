// Stands in for the RongCloud IM SDK (IMKit): the chat view (messages with senders, input, send, @-member picker in groups) read from its activity's intent data.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private ConversationType type;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, String> mentioned = new LinkedHashMap<>();
    private final Runnable refresh = this::load;
    private BaseAdapter adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        type = ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        LinearLayout root = new LinearLayout(getActivity()), bar = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter = new BaseAdapter() {
            @Override public int getCount() { return messages.size(); }
            @Override public Object getItem(int p) { return messages.get(p); }
            @Override public long getItemId(int p) { return p; }

            @Override
            public View getView(int p, View v, ViewGroup g) {
                TextMessageItemProvider t = RongIM.getTextMessageTemplate();
                if (v == null) v = t.newView(getActivity(), g);
                // Only TextMessage content is bound in this stub, so a row for any other message
                // type keeps a blank or reused view, unlike IMKit, which draws each type through
                // its registered provider.
                if (messages.get(p).getContent() instanceof TextMessage) t.bindView(v, p, (TextMessage) messages.get(p).getContent(), messages.get(p));
                return v;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bar.addView(input = new EditText(getActivity()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void afterTextChanged(Editable s) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == ConversationType.GROUP && count == 1 && s.charAt(start) == '@') pickMember(start + 1);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addChangeListener(refresh);
        load();
    }

    @Override
    public void onPause() {
        RongIMClient.removeChangeListener(refresh);
        super.onPause();
    }

    /** Shows the history and, while on screen, marks it read. */
    private void load() {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (!isAdded()) return;
                messages.clear();
                messages.addAll(list);
                Collections.reverse(messages);
                adapter.notifyDataSetChanged();
            }

            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        if (isResumed()) RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    /** Asks the app's group members provider and puts the chosen member's name after the '@'. */
    private void pickMember(final int at) {
        RongIM.IGroupMembersProvider p = RongIM.getInstance().getGroupMembersProvider();
        if (p != null) p.getGroupMembers(targetId, members -> new Handler(Looper.getMainLooper()).post(() -> {
            if (!isAdded() || members == null || members.isEmpty()) return;
            final String[] names = new String[members.size()];
            for (int i = 0; i < names.length; i++) names[i] = members.get(i).getName() != null ? members.get(i).getName() : members.get(i).getUserId();
            new AlertDialog.Builder(getActivity()).setItems(names, (d, w) -> {
                mentioned.put(members.get(w).getUserId(), names[w]);
                input.getText().insert(Math.min(at, input.length()), names[w] + " ");
            }).show();
        }));
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        TextMessage content = TextMessage.obtain(text);
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : mentioned.entrySet()) if (text.contains("@" + e.getValue())) ids.add(e.getKey());
        if (!ids.isEmpty()) content.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, ids, null));
        mentioned.clear();
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, new IRongCallback.ISendMessageCallback() {
            @Override public void onAttached(Message message) { }
            @Override public void onSuccess(Message message) { }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // A failed send only shows a toast in this stub, unlike IMKit, which marks the
                // message as failed in the list and offers a resend.
                if (isAdded()) Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
