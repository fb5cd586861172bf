/*
 * Shows a header with a registered count and hosts a child list fragment inside R.id.fl. Dagger
 * injection in setupFragmentComponent supplies mPresenter, with this fragment as its view, and
 * mPresenter stays null until that runs. initData both mounts the child and asks for data. The
 * presenter reports back through setBadgeCount, the only callback that writes to this fragment's
 * own views; the loading, refresh and close hooks are empty.
 */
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
 * Screen with a registered-count title over a nested list. It calls `mPresenter.loadContracts()` once from
 * `initData` and again on every `Spacer` event.
 */
public class AddContractsListFragment extends BaseFragment<AddContractsListPresenter> implements SimpleContract.View {

    /**
     * Assigned by AddContractsListFragment_ViewBinding, so it is null before binding and after
     * unbind; setBadgeCount must only be called while the view exists.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static AddContractsListFragment newInstance() {
        AddContractsListFragment fragment = new AddContractsListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The module receives this fragment, so the injected AddContractsListPresenter talks back
        // to it as SimpleContract.View; inject then fills mPresenter.
        DaggerAddContractsListComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .addContractsListModule(new AddContractsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_contracts_list, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This check keeps a restored child from being doubled: if the child manager already holds
        // a fragment in R.id.fl, for example after recreation from saved state, no second
        // RecommendContractsListFragment is added.
        if (getChildFragmentManager().findFragmentById(R.id.fl) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl, RecommendContractsListFragment.newInstance())
                    .commit();
        }
        // This call is unconditional, so the count is refetched even when the child fragment was
        // restored rather than added.
        mPresenter.loadContracts();
    }

    @Override
    public void setData(Object usearnameInput) {

    }


    /**
     * There is no progress UI: showLoading, hideLoading, onRefresh, onComplete, onResult and
     * killMyself leave the screen unchanged.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onRefresh() {

    }

    public void onComplete() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws for a null message before any snackbar is shown; launchActivity
        // below guards its intent the same way.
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

    }

    public void onResult(String result) {

    }

    @Override
    public void setBadgeCount(int userNum) {
        // The count is wrapped in a font tag and parsed as HTML, so only the number is coloured.
        // With userNum 12 the markup is the prefix, then <font color = "#F5A625"> 12</font>, then
        // the suffix, including the space before 12.
        tvTitle.setText(Html.fromHtml("累计注册信贷经理<font color = \"#F5A625\"> " + userNum + "</font>人"));
    }

    /**
     * Only the arrival of a Spacer matters, since its fields are never read; MAIN mode delivers it
     * on the UI thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMidNumEvent(Spacer event) {
        mPresenter.loadContracts();
    }
}
