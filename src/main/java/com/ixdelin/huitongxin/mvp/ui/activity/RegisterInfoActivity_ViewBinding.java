/*
 * Binds views from a root view into RegisterInfoActivity's fields and routes clicks on ten rows or
 * buttons to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * by resource id and keeps every clickable view in a field of its own. unbind later clears the
 * activity's view fields and detaches those listeners. The object is live from construction until
 * the first unbind; after that it refuses further use.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private RegisterInfoActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners; the activity has no
     * field for them.
     */
    private View viewClHead;
    private View viewClName;
    private View viewClCompany;
    private View viewClAge;
    private View viewClSex;
    private View viewClTime;
    private View viewClLocation;
    private View viewTvEnter;
    private View viewClMoney;
    private View viewClProduct;

    @UiThread
    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
        // Uses the window's decor view as the search root, so only views already inflated into the
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        // Field names do not follow the ids here; for example tvName is bound to
        // tv_set_nick_name_click and tvBusiness to tv_set_business_click.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_set_nick_name_click, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_set_company_name_click, "field 'tvCompany'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_set_age_click, "field 'tvAge'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_set_sex_click, "field 'tvSex'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_set_time_click, "field 'tvTime'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location_click, "field 'tvLocation'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_set_money_click, "field 'tvMoney'", TextView.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_set_business_click, "field 'tvBusiness'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv'", RecyclerView.class);
        // Each of the ten clickable ids gets its own DebouncingOnClickListener. That listener
        // drops a further click that arrives before the current one has been handled.
        view = Utils.findRequiredView(source, R.id.cl_head, "method 'onViewClicked'");
        viewClHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the activity must tell the ten sources apart
                // by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_name, "method 'onViewClicked'");
        viewClName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_company, "method 'onViewClicked'");
        viewClCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_age, "method 'onViewClicked'");
        viewClAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_sex, "method 'onViewClicked'");
        viewClSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_time, "method 'onViewClicked'");
        viewClTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_location, "method 'onViewClicked'");
        viewClLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_enter is wired exactly like the cl_ rows and reaches the same handler.
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
        viewTvEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_money, "method 'onViewClicked'");
        viewClMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_product, "method 'onViewClicked'");
        viewClProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterInfoActivity target = this.target;
        // The target is read and cleared before any other work, so a second unbind call fails here
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the view hierarchy after
        // unbinding.
        target.main = null;
        target.toolbarBack = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvAge = null;
        target.tvSex = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.tvMoney = null;
        target.tvBusiness = null;
        target.rv = null;

        // The listeners capture the activity. Removing them breaks the link from each view back to
        // the activity before the view reference itself is dropped.
        viewClHead.setOnClickListener(null);
        viewClHead = null;
        viewClName.setOnClickListener(null);
        viewClName = null;
        viewClCompany.setOnClickListener(null);
        viewClCompany = null;
        viewClAge.setOnClickListener(null);
        viewClAge = null;
        viewClSex.setOnClickListener(null);
        viewClSex = null;
        viewClTime.setOnClickListener(null);
        viewClTime = null;
        viewClLocation.setOnClickListener(null);
        viewClLocation = null;
        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
        viewClMoney.setOnClickListener(null);
        viewClMoney = null;
        viewClProduct.setOnClickListener(null);
        viewClProduct = null;
    }
}
