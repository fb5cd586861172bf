/*
 * Phone-contacts screen made of a RecyclerView of contacts, a letter side bar for fast scrolling,
 * and a search entry. initData wires the side bar and layout manager, then asks the presenter to
 * load contacts. The presenter delivers the list's adapter through setContactsAdapter. Touching a
 * letter asks the presenter's adapter for that letter's position and scrolls the list there. A tap
 * on search passes the presenter's contact list to ContactsSearchActivity.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerAddPhoneContactsComponent;
import com.ixdelin.huitongxin.di.module.AddPhoneContactsModule;
import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.ixdelin.huitongxin.mvp.presenter.AddPhoneContactsPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.PhoneContactsListAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.LoadingDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.SideBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddPhoneContactsActivity extends BaseActivity<AddPhoneContactsPresenter> implements PhoneContactsContract.View {


    @BindView (R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView (R.id.dialog)
    TextView dialog;
    @BindView (R.id.sideBar)
    SideBar sideBar;
    @BindView (R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    /**
     * Kept as a field so the side bar listener scrolls through the same manager the RecyclerView
     * uses.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Replaced on each showLoading and cancelled in hideLoading, so hideLoading expects
     * showLoading to have run first.
     */
    private Dialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddPhoneContactsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addPhoneContactsModule(new AddPhoneContactsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_phone_contacts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        sideBar.setTextView(dialog);
        layoutManager = new LinearLayoutManager(this);

        //设置右侧SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used; touching "B" looks up the
                // adapter position for 'B'.
                int position = mPresenter.getAdapter().findPositionForLetter(s.charAt(0));
                // A result of -1 leaves the list where it is.
                if (position != -1) {
                    // Offset 0 puts the matched row at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // Called last, once the layout manager is attached to the RecyclerView.
        mPresenter.loadContacts();

    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call and stored for hideLoading to cancel.
        loadingDialog = LoadingDialog.createProgressDialog(-1, this, true);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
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

    public void showEmpty() {

    }

    public void hideEmpty() {

    }

    public void onResult(String msg) {

    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        // With an empty list the tap does nothing. Otherwise the whole list goes to the search
        // screen as a parcelable array list under the key "list".
        if (mPresenter.getContacts().size()>0) {
            Intent intent = new Intent(this, ContactsSearchActivity.class);
            intent.putParcelableArrayListExtra("list", mPresenter.getContacts());
            startActivity(intent);
        }

    }

    @Override
    public void setContactsAdapter(PhoneContactsListAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

}
