/*
 * Lists the chosen products by name, each with a close icon that removes it. The adapter keeps the
 * caller's list itself rather than a copy, so removals change that same list. After each removal
 * it posts a ProductGroup event carrying the shortened list on the default EventBus for any
 * subscribers.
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
import com.ixdelin.huitongxin.mvp.model.entity.event.ProductGroup;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class InfoProductAdapter extends RecyclerView.Adapter {
    private List<ProductResponse> products = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public InfoProductAdapter(List<ProductResponse> products, Context context) {
        // No copy is made: the caller's list and this adapter share one instance, and removals
        // here show up there.
        this.products = products;
        this.context = context;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_product, parent, false));
    }

    public void bindHolder(final ViewHolder holder, int position) {
        holder.tvItem.setText(products.get(position).getName());
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getAdapterPosition at click time instead of the bound position, because
                // earlier removals shift rows without rebinding them, which would leave a captured
                // position stale.
                products.remove(holder.getAdapterPosition());
                // The item is removed before notifying, so the count the RecyclerView reads
                // already reflects the removal.
                notifyItemRemoved(holder.getAdapterPosition());
                // The event carries null, 0L and the same list instance this adapter holds, not a
                // snapshot of it.
                EventBus.getDefault().post(new ProductGroup(null, 0L, products));
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
