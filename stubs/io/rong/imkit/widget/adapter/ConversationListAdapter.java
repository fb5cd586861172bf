// Stands in for the RongCloud IM SDK (IMKit): the conversation list's rows (title, last message, time, unread), built in code.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.model.UIConversation;

public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) { mContext = context; }

    public void setItems(List<UIConversation> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override public int getCount() { return items.size(); }
    @Override public UIConversation getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /**
     * Builds each row in code as plain text views with no portrait, unlike the kit's row, which
     * inflates its own layout and shows the conversation's avatar.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context), left = new LinearLayout(context), right = new LinearLayout(context);
        row.setPadding(32, 24, 32, 24);
        left.setOrientation(LinearLayout.VERTICAL);
        right.setOrientation(LinearLayout.VERTICAL);
        right.setGravity(Gravity.END);
        row.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(right);
        TextView[] t = new TextView[4];
        for (int i = 0; i < 4; i++) (i < 2 ? left : right).addView(t[i] = new TextView(context));
        t[1].setSingleLine(true);
        t[3].setTextColor(Color.RED);
        row.setTag(t);
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        TextView[] t = (TextView[]) v.getTag();
        long time = data.getUIConversationTime();
        int n = data.getUnReadMessageCount();
        t[0].setText(data.getUIConversationTitle());
        t[1].setText(data.getConversationContent());
        t[2].setText(time == 0 ? "" : new SimpleDateFormat(DateUtils.isToday(time) ? "HH:mm" : "MM-dd", Locale.getDefault()).format(new Date(time)));
        t[3].setText(n == 0 || data.getUnreadType() == UIConversation.UnreadRemindType.NO_REMIND ? ""
                : data.getUnreadType() == UIConversation.UnreadRemindType.REMIND_ONLY ? "●" : n > 99 ? "99+" : String.valueOf(n));
        v.setBackgroundColor(data.isTop() ? 0xFFF0F0F0 : Color.TRANSPARENT);
    }
}
