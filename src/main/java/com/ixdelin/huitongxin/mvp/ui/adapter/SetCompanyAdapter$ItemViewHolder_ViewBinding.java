/*
 * Binds the company name TextView and the divider of a SetCompanyAdapter.ItemViewHolder by id,
 * then nulls both on unbind. A second unbind throws because target is cleared first.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class SetCompanyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private SetCompanyAdapter.ItemViewHolder target;

	@UiThread
	public SetCompanyAdapter$ItemViewHolder_ViewBinding(SetCompanyAdapter.ItemViewHolder target, View source) {
		this.target = target;

		target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
		// divide is looked up as a plain View, so only its presence is checked, not its class.
		target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
	}

	@Override
	@CallSuper
	public void unbind() {
		SetCompanyAdapter.ItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCompany = null;
		target.divide = null;
	}
}
