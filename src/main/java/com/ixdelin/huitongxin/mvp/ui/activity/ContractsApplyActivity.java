/*
 * Screen for incoming requests. After injection it shows the back control, prepares a vertical
 * list and asks the presenter to load. The presenter calls back with an adapter to install and
 * with a status code that toggles the empty placeholder. The activity itself holds no data and
 * only reflects those calls.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.ContractsApplyComponentImpl;
import com.ixdelin.huitongxin.di.module.ContractsApplyModule;
import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract;
import com.ixdelin.huitongxin.mvp.presenter.ContractsApplyPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContractsApplyAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Friend requests (同行请求): the list of people who asked to add me, each with an accept button.
 */
public class ContractsApplyActivity extends BaseActivity<ContractsApplyPresenter> implements ContractsApplyContract.View {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ContractsApplyComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setContractsApplyModule(new ContractsApplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contracts_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the toolbar back control visible for this screen.
        toolbarBack.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading starts only after the layout manager is set, so an adapter delivered by the
        // presenter can render at once.
        mPresenter.loadContracts();
    }

    /** "100001" means no requests; any other code shows the list. */
    @Override
    public void updateEmptyState(String state) {
        // The constant is on the left so a null state hides the placeholder instead of throwing.
        // For example, both null and "000000" give GONE.
        rlEmpty.setVisibility("100001".equals(state) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setApplyAdapter(ContractsApplyAdapter adapter) {
        // Each call replaces the current adapter, so a reload that delivers a new adapter drops
        // the old rows.
        recyclerView.setAdapter(adapter);
    }
}
