/*
 * Lists companies in a RecyclerView, and any entry with a null id is drawn as a no-find row
 * instead of a company row. getItemViewType and onBindViewHolder both decide by that same null-id
 * test, so each holder cast matches the layout created for it. Tapping a company starts
 * SetProductActivity with the company's id and name as extras. Tapping a no-find row calls the
 * listener registered through setOnNoFindClickListener.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.IdNamePair;
import com.ixdelin.huitongxin.mvp.ui.activity.SetProductActivity;

import java.util.ArrayList;
import java.util.List;

public class SetCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View-type codes returned by getItemViewType and read back in onCreateViewHolder.
	 */
	public static final int TYPE_ITEM    = 0;
	public static final int TYPE_NO_FIND = 1;

	private List<IdNamePair>    companies = new ArrayList<>();
	private Context             context;
	/**
	 * Must be set before a no-find row is tapped, because onClick calls it with no null check.
	 */
	private OnNoFindClickListener listener;

	public SetCompanyAdapter(List<IdNamePair> companies, Context context) {
		this.companies.addAll(companies);
		this.context = context;
	}

	public void setOnNoFindClickListener(OnNoFindClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the contents of the adapter's own list, so later edits to the argument do not show.
	 */
	public void setCompanies(List<IdNamePair> companies) {
		this.companies.clear();
		this.companies.addAll(companies);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any viewType other than TYPE_ITEM gets the no-find layout.
		if (viewType == TYPE_ITEM) {
			return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company, parent, false));
		}
		return new NoFindViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_find, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Uses the same test as getItemViewType, so the cast below matches the holder made for
		// this row.
		if (companies.get(position).getId() != null) {
			final ItemViewHolder itemHolder = (ItemViewHolder) holder;
			itemHolder.tvCompany.setText(companies.get(position).getName());
			// The last row hides its divider. With 3 companies, position 2 is INVISIBLE, which
			// keeps the row height unchanged.
			if (position == companies.size()-1) {
				itemHolder.divide.setVisibility(View.INVISIBLE);
			} else itemHolder.divide.setVisibility(View.VISIBLE);
			itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, SetProductActivity.class);
					// getAdapterPosition is read at click time, so the extras match the row's
					// current position rather than the one captured at bind.
					intent.putExtra("companyID", companies.get(itemHolder.getAdapterPosition()).getId());
					intent.putExtra("companyName", companies.get(itemHolder.getAdapterPosition()).getName());
					com.jess.arms.utils.ArmsUtils.startActivity(intent);
				}
			});
		} else {
			((NoFindViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onNoFindClick();
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return companies.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (companies.get(position).getId() != null) {
			return TYPE_ITEM;
		}
		return TYPE_NO_FIND;
	}

	static class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_company)
		TextView tvCompany;
		@BindView(R.id.divide)
		View     divide;

		ItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	static class NoFindViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_no_found)
		TextView tvNoFound;

		NoFindViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface OnNoFindClickListener{
		void onNoFindClick();
	}
}
