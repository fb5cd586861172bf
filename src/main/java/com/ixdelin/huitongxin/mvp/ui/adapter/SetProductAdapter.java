/*
 * Lists products with a check mark on the chosen ones, caps the choice at five, and seeds the
 * choice from a preSelected list matched by id. chosenProducts is the record of the selection:
 * each bind shows the mark from it, each click toggles it, and getChosenProducts returns it.
 * setPreSelected must run before the first bind, because the loop reads preSelected with no null
 * check.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;

import java.util.ArrayList;
import java.util.List;

public class SetProductAdapter extends RecyclerView.Adapter<SetProductAdapter.ViewHolder> {
	private List<ProductResponse>       products = new ArrayList<>();
	private Context                     context;
	private List<ProductResponse>       chosenProducts = new ArrayList<>(); // 被选择的产品列表
	private List<ProductResponse>		preSelected; // 原来被选择的
	/**
	 * Products already seeded from preSelected, so each one is added at most once.
	 */
	private List<ProductResponse>		seededProducts = new ArrayList<>();

	public SetProductAdapter(List<ProductResponse> products, Context context) {
		// Keeps the caller's list reference rather than a copy, as setProducts does.
		this.products = products;
		this.context = context;
	}

	public void setProducts(List<ProductResponse> products) {
		this.products = products;
	}

	public void setPreSelected(ArrayList<ProductResponse> preSelected) {
		this.preSelected = preSelected;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.tvProduct.setText(products.get(position).getName());
		// contains relies on ProductResponse.equals, while the preselection match below compares
		// ids.
		holder.ivChoose.setVisibility(chosenProducts.contains(products.get(position)) ? View.VISIBLE : View.INVISIBLE);
		// Pre-selected products are matched by id and join chosenProducts on first bind only, so
		// rebinds neither add duplicates nor undo the user's later choice.
		for (int i = 0; i < preSelected.size(); i++) {
			if (preSelected.get(i).getId().equals(products.get(position).getId())) {
				if (!seededProducts.contains(products.get(position))) {
					seededProducts.add(products.get(position));
					if (!chosenProducts.contains(products.get(position))) {
						chosenProducts.add(products.get(position));
					}
					holder.ivChoose.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mark's visibility serves as the toggle state, so it must agree with
				// chosenProducts, which the bind above ensures.
				if (holder.ivChoose.getVisibility() == View.VISIBLE) { // 已被选择
					holder.ivChoose.setVisibility(View.INVISIBLE);
					chosenProducts.remove(products.get(holder.getAdapterPosition()));
				} else {
					// With five already chosen, a sixth tap only shows a toast and leaves the mark
					// hidden; unticking one first makes room.
					if (chosenProducts.size() >= 5) {
						com.jess.arms.utils.ArmsUtils.makeText(context, "最多只能选择五个产品哦");
					}
					else {
						holder.ivChoose.setVisibility(View.VISIBLE);
						chosenProducts.add(products.get(holder.getAdapterPosition()));
					}
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_product)
		TextView  tvProduct;
		@BindView(R.id.iv_choose)
		ImageView ivChoose;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Returns the live list, so changes made by a caller alter the adapter's selection.
	 */
	public List<ProductResponse> getChosenProducts() {
		return chosenProducts;
	}
}
