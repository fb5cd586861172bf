/*
 * Binds the single no-result TextView of a SetCompanyAdapter.NoFindViewHolder by id and clears it
 * on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class SetCompanyAdapter$NoFindViewHolder_ViewBinding implements Unbinder {
	private SetCompanyAdapter.NoFindViewHolder target;

	@UiThread
	public SetCompanyAdapter$NoFindViewHolder_ViewBinding(SetCompanyAdapter.NoFindViewHolder target, View source) {
		this.target = target;

		target.tvNoFound = Utils.findRequiredViewAsType(source, R.id.tv_no_found, "field 'tvNoFound'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SetCompanyAdapter.NoFindViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvNoFound = null;
	}
}
