/*
 * Lets the user pick products for one company and publishes the selection. initData reads any
 * earlier selection from the intent and prepares the list. It then asks the presenter to build the
 * adapter, which comes back through setAdapter, and to load the company's products. getProducts
 * gives the presenter the earlier selection through the view contract. Tapping the toolbar text
 * wraps the company name, the company id and the presenter's current selection into a ProductGroup
 * and posts it on EventBus. The loading, empty and error hooks do nothing.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerSetProductComponent;
import com.ixdelin.huitongxin.di.module.SetProductModule;
import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.ProductGroup;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;
import com.ixdelin.huitongxin.mvp.presenter.SetProductPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.SetProductAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SetProductActivity extends com.jess.arms.base.BaseActivity<SetProductPresenter> implements ProductContract.View {
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Products chosen before this screen opened; initData sets it to an empty list when the intent
     * carries none, so it is never null after setup.
     */
    private ArrayList<ProductResponse> chosenProducts;

    /**
     * Intent extra keys that callers use to pass the company id, the company name and the earlier
     * selection.
     */
    public static final String EXTRA_COMPANY_ID = "companyID";
    public static final String EXTRA_COMPANY_NAME = "companyName";
    public static final String EXTRA_HAS_CHOOSE_PRODUCT = "hasChooseProduct";

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; this injection supplies the
        // mPresenter that initData and onViewClicked use.
        DaggerSetProductComponent
                .builder()
                .appComponent(appComponent)
                .setProductModule(new SetProductModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_product;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTv.setVisibility(View.VISIBLE);
        // The toolbar text shows 保存 ("save") and also acts as the save button, handled by
        // onViewClicked.
        toolbarTv.setText("保存");
        toolbarTv.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.blue));
        if (getIntent().getParcelableArrayListExtra(EXTRA_HAS_CHOOSE_PRODUCT) != null) {
            chosenProducts = getIntent().getParcelableArrayListExtra(EXTRA_HAS_CHOOSE_PRODUCT);
        } else {
            chosenProducts = new ArrayList<ProductResponse>();
        }
        // The layout manager is set before the presenter delivers an adapter through setAdapter.
        rv.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.initAdapter();
        // A missing company id extra falls back to 0, and that 0 is passed to the load.
        mPresenter.loadProducts(getIntent().getLongExtra(EXTRA_COMPANY_ID, 0));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showEmptyView() {

    }

    public void hideEmptyView() {

    }

    public void showNetworkError() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.toolbar_tv})
    public void onViewClicked() {
        // If the extras are missing, the group gets a null name and company id 0.
        ProductGroup productGroup = new ProductGroup(getIntent().getStringExtra(EXTRA_COMPANY_NAME),
                getIntent().getLongExtra(EXTRA_COMPANY_ID, 0),
                mPresenter.getSelectedProducts());
        // The group goes to EventBus subscribers; this screen stays open after posting.
        EventBus.getDefault().post(productGroup);
    }

    @Override
    public void setAdapter(SetProductAdapter adapter) {
        rv.setAdapter(adapter);
    }

    @Override
    public ArrayList<ProductResponse> getProducts() {
        // Returns the field itself, not a copy, so changes the caller makes to it also change this
        // activity's list.
        return chosenProducts;
    }
}
