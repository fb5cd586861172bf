package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerAddContractsListComponent;
import com.ixdelin.huitongxin.di.module.AddContractsListModule;
import com.ixdelin.huitongxin.mvp.contract.SimpleContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Spacer;
import com.ixdelin.huitongxin.mvp.presenter.AddContractsListPresenter;
import com.jess.arms.base.BaseFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Screen with a registered-count title over a nested list. It calls `f.loadContracts()` once from
 * `c_()` and again on every `Spacer` event.
 */
public class AddContractsListFragment extends BaseFragment<AddContractsListPresenter> implements SimpleContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static AddContractsListFragment newInstance() {
        AddContractsListFragment fragment = new AddContractsListFragment();
        return fragment;
    }

    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        DaggerAddContractsListComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .addContractsListModule(new AddContractsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_contracts_list, container, false);
        return view;
    }

    @Override
    public void c_() {
        // The child fragment manager nests the list fragment in `R.id.fl`, so its lifetime follows
        // this fragment rather than the activity.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl, RecommendContractsListFragment.newInstance())
                .commit();
        f.loadContracts();
    }

    @Override
    public void a(Object usearnameInput) {

    }


    @Override
    public void b_() {

    }

    @Override
    public void b() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onComplete() {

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

    }

    @Override
    public void onResult(String result) {

    }

    @Override
    public void setBadgeCount(int userNum) {
        // The count is inserted as an int inside the font tag, so only the number is coloured. For
        // example, 120 renders "累计注册信贷经理 120人" with "120" in #F5A625.
        tvTitle.setText(Html.fromHtml("累计注册信贷经理<font color = \"#F5A625\"> " + userNum + "</font>人"));
    }

    /**
     * This is delivered on the main thread. Any `Spacer` posted triggers a reload, whatever the
     * event holds.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMidNumEvent(Spacer event) {
        f.loadContracts();
    }
}
