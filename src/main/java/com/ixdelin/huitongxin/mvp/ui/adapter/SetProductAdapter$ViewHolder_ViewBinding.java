/*
 * Binds the product name TextView and the check-mark ImageView of a SetProductAdapter.ViewHolder
 * by id, then nulls both on unbind. A repeated unbind throws because target is cleared first.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class SetProductAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SetProductAdapter.ViewHolder target;

	@UiThread
	public SetProductAdapter$ViewHolder_ViewBinding(SetProductAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
		// A layout whose iv_choose is not an ImageView makes this lookup throw.
		target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SetProductAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvProduct = null;
		target.ivChoose = null;
	}
}
