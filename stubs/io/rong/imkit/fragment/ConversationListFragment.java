// Stands in for the RongCloud IM SDK (IMKit): the conversation list the app hosts; a row opens its chat.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Only a tap on a row is handled here; the kit's own conversation list also offers pinning and
 * deleting a conversation on a long press, which this stub lacks.
 */
public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private final Runnable refresh = this::load;

    /** The adapter drawing the rows; a plain ConversationListAdapter when none is set. */
    public void setAdapter(ConversationListAdapter adapter) { this.adapter = adapter; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) adapter = new ConversationListAdapter(getActivity());
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, position, id) -> {
            UIConversation c = adapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getConversationTargetId(), c.getUIConversationTitle());
        });
        return list;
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

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (!isAdded()) return;
                List<UIConversation> rows = new ArrayList<>();
                for (Conversation c : list) rows.add(UIConversation.obtain(c));
                adapter.setItems(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (isAdded()) adapter.setItems(new ArrayList<UIConversation>());
            }
        });
    }
}
