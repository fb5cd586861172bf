/*
 * Shows contacts in a RecyclerView. A letter header appears on the first contact of each initial,
 * and each row can show an optional checkbox; the adapter then collects the ids of the checked
 * contacts. setContacts copies the list and resets two parallel lists, checkedStates and
 * selectedContacts, to one null per contact. onBindViewHolder reads those lists at the bound
 * position, the checkbox click writes them, and getSelectedIds drops the nulls and maps the rest
 * to ids. setContacts must run before any bind, because both lists start empty and are indexed by
 * position.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectContractsAdapter extends RecyclerView.Adapter<SelectContractsAdapter.ViewHolder> {
	private List<ContactsListResponse> contacts = new ArrayList<>();
	private Context                    context;

	private boolean                    checkable; // 是否可选
	/**
	 * One entry per contact, indexed by adapter position. A null slot means the contact was never
	 * touched and is read as unchecked.
	 */
	private List<Boolean>              checkedStates = new ArrayList<>();
	/**
	 * Parallel to checkedStates: it holds the contact while it is checked and null otherwise, so
	 * positions stay aligned with contacts.
	 */
	private List<ContactsListResponse> selectedContacts = new ArrayList<>();

	public SelectContractsAdapter(Context context, List<ContactsListResponse> contacts, boolean checkable) {
		this.context = context;
		this.checkable = checkable;
	}

	public void setContacts(List<ContactsListResponse> contacts) {
		this.contacts.clear();
		this.contacts.addAll(contacts);
		checkedStates.clear();
		selectedContacts.clear();
		// Filling one null slot per contact keeps all three lists the same length, so
		// set(position) in the click listener stays in range.
		for (int i = 0; i < contacts.size(); i++) {
			checkedStates.add(null);
			selectedContacts.add(null);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contracts_select, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final ContactsListResponse contact = contacts.get(position);
		// The tag shows only on the first row whose initial matches. For letters A, A, B: row 1
		// finds index 0 and is hidden, while row 2 finds index 2 and is shown. With a lowercase
		// initial, the uppercased comparison never matches, -1 comes back and the tag stays
		// hidden.
		if (position == getLetterPosition(getSortLetter(position))) {
			holder.tvTag.setVisibility(View.VISIBLE);
			holder.tvTag.setText(contact.getLetters());
		} else {
			holder.tvTag.setVisibility(View.GONE);
		}

		if (checkable) {
			holder.disSelect.setVisibility(View.VISIBLE);
		} else {
			holder.disSelect.setVisibility(View.GONE);
		}
		// Set on every bind so a recycled holder does not keep another row's tick.
		// Boolean.TRUE.equals treats the null slots as unchecked.
		holder.disSelect.setChecked(Boolean.TRUE.equals(checkedStates.get(position)));
		holder.tvName.setText(contact.getNickName());
		if (contact.getHeadUrl() == null) {
			com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(R.mipmap.ic_phone_head).into(holder.ivHeader);
		} else {
			com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(contact.getHeadUrl()).into(holder.ivHeader);
		}
		// A CheckBox toggles itself before onClick runs, so isChecked already reports the new
		// state. position is the one captured at this bind.
		holder.disSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.disSelect.isChecked()) {
					holder.disSelect.setChecked(true);
					checkedStates.set(position, true);
					selectedContacts.set(position, contact);
				} else {
					holder.disSelect.setChecked(false);
					checkedStates.set(position, false);
					selectedContacts.set(position, null);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return contacts.size();
	}

	public Object getItem(int position) {
		return contacts.get(position);
	}

	public int getSortLetter(int position) {
		// Returns the first character as an int char code. It throws if the letters string is
		// empty.
		return contacts.get(position).getLetters().charAt(0);
	}

	public int getLetterPosition(int letter) {
		// Linear scan in list order that returns the first match, or -1 when no contact's
		// uppercased initial equals letter.
		for (int i = 0; i < getItemCount(); i++) {
			if (contacts.get(i).getLetters().toUpperCase().charAt(0) == letter) {
				return i;
			}
		}
		return -1;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tag)
		TextView tvTag;
		@BindView(R.id.iv_head)
		CircleImageView ivHeader;
		@BindView(R.id.name)
		TextView tvName;
		@BindView(R.id.dis_select)
		CheckBox disSelect;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Result order follows selectedContacts. Every entry left in the copy here must be non-null, because
	 * getThirdOpenId is called on each one.
	 */
	public List<String> getSelectedIds(){
		// The nulls are removed from a copy, so selectedContacts stays aligned by position with
		// contacts.
		List<ContactsListResponse> selected = new ArrayList<>(selectedContacts);
		com.jess.arms.utils.ArmsUtils.removeNullItems(selected);
		List<String> result = new ArrayList<>();
		for (int i = 0; i < selected.size(); i++) {
			result.add(selected.get(i).getThirdOpenId());
		}
		return result;
	}
}
