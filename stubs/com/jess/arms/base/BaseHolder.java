// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** A ViewHolder bound with ButterKnife; DefaultAdapter hands it each item. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /** Called by DefaultAdapter.releaseAllHolder; frees what the holder holds. */
    protected void onRelease() {
    }
}
