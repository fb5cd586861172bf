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

/**
 * Lists one company's products for choosing. Tapping the toolbar text posts the chosen set as a
 * ProductGroup on the default EventBus.
 */
public class SetProductActivity extends com.jess.arms.base.c_2<SetProductPresenter> implements ProductContract.View2 {
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;

    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<ProductResponse> chosenProducts;

    /**
     * Intent extra keys. Callers must use these exact names or the extras read back as missing.
     */
    public static final String EXTRA_COMPANY_ID = "companyID";
    public static final String EXTRA_COMPANY_NAME = "companyName";
    public static final String EXTRA_HAS_CHOOSE_PRODUCT = "hasChooseProduct";

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerSetProductComponent
                .builder()
                .appComponent(appComponent)
                .setProductModule(new SetProductModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_product;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTv.setVisibility(View.VISIBLE);
        toolbarTv.setText("保存");
        toolbarTv.setTextColor(com.jess.arms.b.a_2.g(this, R.color.blue));
        // Products chosen earlier come from the intent. Without that extra, the list starts empty
        // rather than null, so getProducts returns a list once setup has run.
        if (getIntent().getParcelableArrayListExtra(EXTRA_HAS_CHOOSE_PRODUCT) != null) {
            chosenProducts = getIntent().getParcelableArrayListExtra(EXTRA_HAS_CHOOSE_PRODUCT);
        } else {
            chosenProducts = new ArrayList<ProductResponse>();
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        h.initAdapter();
        // A missing company id is passed on as 0.
        h.loadProducts(getIntent().getLongExtra(EXTRA_COMPANY_ID, 0));
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void b(@NonNull String message) {
        com.jess.arms.b.i.a(message);
        com.jess.arms.b.a_2.a(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.b.i.a(intent);
        com.jess.arms.b.a_2.a(intent);
    }

    @Override
    public void e() {
        // Closes this screen.
        finish();
    }

    @OnClick({R.id.toolbar_tv})
    public void onViewClicked() {
        // A missing name extra gives null and a missing id gives 0. This screen stays open after
        // posting.
        ProductGroup productGroup = new ProductGroup(getIntent().getStringExtra(EXTRA_COMPANY_NAME),
                getIntent().getLongExtra(EXTRA_COMPANY_ID, 0),
                h.getSelectedProducts());
        // A plain post, not a sticky one: only subscribers registered at this moment receive the
        // group.
        EventBus.getDefault().post(productGroup);
    }

    @Override
    public void setAdapter(SetProductAdapter adapter) {
        rv.setAdapter(adapter);
    }

    /**
     * Returns the field itself, so callers see and share the same list object.
     */
    @Override
    public ArrayList<ProductResponse> getProducts() {
        return chosenProducts;
    }
}
