/*
 * Feeds a RecyclerView with contacts where the thirdOpenId tells rows apart: "-0" marks the search
 * row, "-1" to "-4" mark fixed entry rows, and any other value is a person. getItemViewType picks
 * the holder kind from that id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row and sets click actions. Those actions open screens through
 * ArmsUtils or, for "-2", call the listener given to setListener. Letter headers come from
 * getFirstLetter and getPositionForLetter, which scan the same list, and setContacts swaps the
 * whole list and redraws.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.Analytics;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.AddContractsSlipActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ContactsSearchActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.ContractsApplyActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupListActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so outside changes show after the next notify.
     */
    private List<ContactsListResponse> contacts;
    private LayoutInflater inflater;
    private Context context;

    /**
     * View type codes returned by getItemViewType; TYPE_HEAD is the search row.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEAD = 0;

    public ContactsListAdapter(Context context, List<ContactsListResponse> contacts) {
        inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two codes produced by getItemViewType are expected here; any other value
        // returns null.
        if (viewType == TYPE_NORMAL) {
            View v = inflater.inflate(R.layout.item_contracts_one, parent, false);
            return new NormalViewHolder(v);
        } else if (viewType == TYPE_HEAD) {
            View v = inflater.inflate(R.layout.item_contracts_head, parent, false);
            return new SearchViewHolder(v);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's thirdOpenId must be non-null, since equals is called on it for every row.
        if (contacts.get(position).getThirdOpenId().equals("-0")) {
            return TYPE_HEAD;
        } else
            return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = ((NormalViewHolder) holder);
            // A header shows only on the first row of its letter group. For rows lettered B, B, C
            // at 0, 1, 2, rows 0 and 2 show "B" and "C" and row 1 hides it. The scan compares
            // upper-cased letters with the raw first char, so a group whose letter is stored in
            // lower case never matches and its header stays hidden.
            if (contacts.get(position).getLetters() != null) {
                if (position == getPositionForLetter(getFirstLetter(position))) {
                    normalViewHolder.tvTag.setVisibility(View.VISIBLE);
                    normalViewHolder.tvTag.setText(contacts.get(position).getLetters());
                } else {
                    normalViewHolder.tvTag.setVisibility(View.GONE);
                }
            } else {
                normalViewHolder.tvTag.setVisibility(View.GONE);
            }
            // Only the "-1" entry carries a count badge: 0 hides it, 100 or more shows "99+", and
            // 7 shows " 7 " padded with spaces.
            if (contacts.get(position).getThirdOpenId().equals("-1")) {
                if (contacts.get(position).getInform()==0) {
                    ((NormalViewHolder) holder).tvDot.setVisibility(View.GONE);
                } else if (contacts.get(position).getInform()>=100) {
                    ((NormalViewHolder) holder).tvDot.setVisibility(View.VISIBLE);
                    ((NormalViewHolder) holder).tvDot.setText("99+");
                } else {
                    ((NormalViewHolder) holder).tvDot.setVisibility(View.VISIBLE);
                    ((NormalViewHolder) holder).tvDot.setText(" " + contacts.get(position).getInform() + " ");
                }
            }else {
                ((NormalViewHolder) holder).tvDot.setVisibility(View.GONE);
            }
            // Row with headUrl "4" (the group chat icon) has no divider below it; every other row
            // shows one, reset each bind because holders are recycled.
            if (contacts.get(position).getHeadUrl().equals("4")) {
                normalViewHolder.div.setVisibility(View.GONE);
            }else {
                normalViewHolder.div.setVisibility(View.VISIBLE);
            }
            normalViewHolder.tvName.setText(contacts.get(position).getNickName());
            // headUrl doubles as an icon code: "1" to "4" pick bundled icons for the fixed
            // entries, and any other value is loaded by Glide as an image address.
            switch (contacts.get(position).getHeadUrl()) {
                case "1":
                    normalViewHolder.ivHeader.setImageDrawable(ArmsUtils.getDrawablebyResource(context, R.mipmap.ic_contracts_apply));
                    break;
                case "2":
                    normalViewHolder.ivHeader.setImageDrawable(ArmsUtils.getDrawablebyResource(context, R.mipmap.ic_add_phone));
                    break;
                case "3":
                    normalViewHolder.ivHeader.setImageDrawable(ArmsUtils.getDrawablebyResource(context, R.mipmap.ic_slip));
                    break;
                case "4":
                    normalViewHolder.ivHeader.setImageDrawable(ArmsUtils.getDrawablebyResource(context, R.mipmap.ic_group_chat));
                    break;
                default:
                    GlideArms.with(context).load(contacts.get(position).getHeadUrl()).into(normalViewHolder.ivHeader);
                    break;
            }
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id routes the tap: "-1", "-3" and "-4" log an event and open a fixed
                    // screen, and "-2" logs and hands off to the listener. Any other id opens that
                    // person's home with the id passed as "third_open_id".
                    String type = contacts.get(position).getThirdOpenId();
                    if (type.equals("-1")) {
                        Analytics.trackEvent("contacts", "同行请求");
                        //同行请求
                        ArmsUtils.startActivity(new Intent(context, ContractsApplyActivity.class));
                    } else if (type.equals("-2")) {
                        // Listener must have been set through setListener before a "-2" row is
                        // tapped.
                        Analytics.trackEvent("contacts", "添加手机联系人");
                        //添加手机联系人
                        listener.onAddPhoneContact();
                    } else if (type.equals("-3")) {
                        Analytics.trackEvent("contacts", "滑一滑");
                        //滑一滑
                        ArmsUtils.startActivity(new Intent(context, AddContractsSlipActivity.class));
                    } else if (type.equals("-4")) {
                        Analytics.trackEvent("contacts", "群聊");
                        //群聊
                        ArmsUtils.startActivity(new Intent(context, GroupListActivity.class));
                    } else {
                        Intent i = new Intent(context, PersonHomeActivity.class);
                        i.putExtra("third_open_id", contacts.get(position).getThirdOpenId());
                        ArmsUtils.startActivity(i);
                    }
                }
            });
        } else {
            ((SearchViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Search opens only when the list holds at least 6 items, and the copy drops
                    // its first 5; with 20 items, 15 are passed on.
                    if (contacts.size() >= 6) {
                        Intent intent = new Intent(context, ContactsSearchActivity.class);
                        List<ContactsListResponse> data = new ArrayList<>();
                        data.addAll(contacts);
                        //去掉列表前面的搜索栏和固定入口
                        for (int i = 0; i < 5; i++) {
                            data.remove(0);
                        }
                        // The cast holds because data is built as an ArrayList;
                        // ContactsListResponse must be Parcelable for the extra to carry it.
                        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) data);
                        ArmsUtils.startActivity(intent);
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Replaces the held list reference instead of copying into it, then redraws every row.
     */
    public void setContacts(List<ContactsListResponse> contacts) {
        this.contacts = contacts;
        this.notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return contacts.get(position);
    }

    /**
     * 获取指定位置分类首字母的Char ascii值.
     */
    public int getFirstLetter(int position) {
        // Returns the raw first char as an int; letters must be non-null and non-empty.
        return contacts.get(position).getLetters().charAt(0);
    }

    /**
     * 据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForLetter(int letter) {
        // Linear scan from the top, so every row before a match needs non-null letters. Each
        // header check can cost a full pass, and -1 comes back when nothing matches.
        for (int i = 0; i < getItemCount(); i++) {
            if (contacts.get(i).getLetters().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Fields stay package-private and non-final because the generated binding assigns them during
     * ButterKnife.bind.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        TextView tvTag;
        @BindView(R.id.iv_head)
        ImageView ivHeader;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.tv_dot)
        TextView tvDot;
        @BindView(R.id.div)
        View div;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the search row; ButterKnife.bind fills filterEdit and rlSearch through the
     * generated binding.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_edit)
        TextView filterEdit;
        @BindView(R.id.rl_search)
        RelativeLayout rlSearch;

        SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(AddContactListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setListener is called.
     */
    private AddContactListener listener;

    /**
     * Lets the host handle the add-phone-contact entry instead of the adapter opening a screen.
     */
    public interface AddContactListener {
        void onAddPhoneContact();
    }
}
