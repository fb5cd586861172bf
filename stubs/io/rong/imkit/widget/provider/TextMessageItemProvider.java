// Stands in for the RongCloud IM SDK (IMKit): the chat's view of a text message, laid out as its @ProviderTag says.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider {
    public View newView(Context context, ViewGroup group) {
        TextView v = new TextView(context);
        v.setPadding(24, 12, 24, 12);
        return v;
    }

    /** The sender's name (when the tag shows the sender) and the text; own messages at the end, centred when the tag says so. */
    public void bindView(View v, int position, TextMessage content, Message message) {
        ProviderTag tag = getClass().getAnnotation(ProviderTag.class);
        String sender = message.getSenderUserId();
        UserInfo u = RongIM.getInstance().getUserInfo(sender);
        String name = u != null && u.getName() != null ? u.getName() : sender;
        String text = content.getContent();
        ((TextView) v).setText(tag.showPortrait() ? name + ": " + text : text);
        ((TextView) v).setGravity(tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                : sender != null && sender.equals(RongIMClient.getInstance().getCurrentUserId()) ? Gravity.END : Gravity.START);
    }
}
