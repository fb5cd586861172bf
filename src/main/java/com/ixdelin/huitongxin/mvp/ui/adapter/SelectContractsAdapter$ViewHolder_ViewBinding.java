/*
 * Binds the four row views of a SelectContractsAdapter.ViewHolder by looking each one up by id in
 * the inflated item view and casting it to its field type. unbind clears them again, and it may
 * run only once: it nulls target first, so a second call throws.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SelectContractsAdapter.ViewHolder target;

	@UiThread
	public SelectContractsAdapter$ViewHolder_ViewBinding(SelectContractsAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the source view or the view has
		// the wrong class, so a layout that does not match these fields fails here when the holder
		// is created.
		target.tvTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tvTag'", TextView.class);
		target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeader'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
		target.disSelect = Utils
				.findRequiredViewAsType(source, R.id.dis_select, "field 'disSelect'", CheckBox.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectContractsAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before the fields makes a repeated unbind hit the check above.
		this.target = null;

		target.tvTag = null;
		target.ivHeader = null;
		target.tvName = null;
		target.disSelect = null;
	}
}
