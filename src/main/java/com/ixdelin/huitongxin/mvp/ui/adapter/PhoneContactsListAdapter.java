/*
 * Binds phone contacts to rows that show a first-letter section header, name, info line, avatar
 * and an action button whose look and clickability follow the contact's status. Tapping the button
 * passes the position, phone number, open id and status to the ContactActionListener supplied
 * through setActionListener, so that listener must be set before any tap. Headers are placed by
 * comparing each row's position with the first position that has the same leading letter, so the
 * list must keep each letter's contacts together.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.PhoneContactsListResponse;

import java.util.List;

public class PhoneContactsListAdapter extends RecyclerView.Adapter {
    private List<PhoneContactsListResponse> contacts;
    private LayoutInflater inflater;
    private Context context;
    private ContactActionListener listener;

    public PhoneContactsListAdapter(Context context, List<PhoneContactsListResponse> list) {
        inflater = LayoutInflater.from(context);
        contacts = list;
        this.context = context;
    }

    public void setActionListener(ContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * All rows share one layout, and the view references are looked up once here and cached on the
     * holder, so binding does no lookups.
     */
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = null;
        view = inflater.inflate(R.layout.item_contracts_two, parent, false);
        ContactViewHolder holder = new ContactViewHolder(view);
        holder.addButton = (TextView) view.findViewById(R.id.tv_add);
        holder.tagView = (TextView) view.findViewById(R.id.tag);
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.avatarView = (ImageView) view.findViewById(R.id.iv_head);
        holder.infoView = (TextView) view.findViewById(R.id.tv_info);
        holder.rowLayout = (RelativeLayout) view.findViewById(R.id.rl);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ContactViewHolder holder = (ContactViewHolder) viewHolder;
        final PhoneContactsListResponse contact = contacts.get(position);
        // The header shows only on the first row whose letter matches. For example, with letters
        // A, A, B, rows 0 and 2 show A and B while row 1 hides its tag. getLetters must be
        // non-empty, since charAt(0) is read.
        int section = getSectionLetter(position);
        // 首字母标签只在该字母分组的第一项显示
        if (position == findPositionForLetter(section)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(contact.getLetters());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        // ADD and INVITE get the filled background, white text and a clickable button. INVITEED,
        // ADDED and APPLYED get no background, grey text and no clicks. Any other status leaves
        // the button styling as it was.
        switch (contact.getContactStatus()) {
            case "ADD":
            case "INVITE":
                holder.addButton.setBackground(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(context, R.drawable.bg_add));
                holder.addButton.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(context, R.color.white));
                holder.addButton.setClickable(true);
                break;
            case "INVITEED":
            case "ADDED":
            case "APPLYED":
                holder.addButton.setBackground(null);
                holder.addButton.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(context, R.color.text_grey));
                holder.addButton.setClickable(false);
                break;
            default:
                break;
        }

        holder.addButton.setText(contact.getContactStatusDesc());
        holder.infoView.setText(contact.getUserInfo());

        holder.nameView.setText(contact.getContactName());
        // A missing head URL falls back to the bundled default avatar resource.
        if (contact.getHeadUrl() == null) {
            com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(Integer.valueOf(R.mipmap.ic_phone_head)).into(holder.avatarView);
        } else {
            com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(contact.getHeadUrl()).into(holder.avatarView);
        }

        // Setting a click listener makes an Android view clickable again, so the state chosen by
        // the status switch is saved first and restored afterwards, keeping finished statuses
        // unclickable.
        final boolean clickable = holder.addButton.isClickable();
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onContactAction(position, contact.getThirdCellPhone(), contact.getThirdOpenId(), contact.getContactStatus());
            }
        });
        holder.addButton.setClickable(clickable);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;
        TextView nameView;
        ImageView avatarView;
        TextView infoView;
        TextView addButton;
        RelativeLayout rowLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void setContacts(List<PhoneContactsListResponse> list) {
        this.contacts = list;
        notifyDataSetChanged();
    }

    public Object getContact(int pos) {
        return contacts.get(pos);
    }

    public int getSectionLetter(int position) {
        return contacts.get(position).getLetters().charAt(0);
    }

    /**
     * Scans from the top, comparing each item's upper-cased first letter with the given character
     * code, and returns -1 when nothing matches.
     */
    public int findPositionForLetter(int nextSection) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (contacts.get(i).getLetters().toUpperCase().charAt(0) == nextSection) {
                return i;
            }
        }
        return -1;
    }

    public interface ContactActionListener {
        void onContactAction(int position, String phone, String openId, String actionStatus);
    }

}
