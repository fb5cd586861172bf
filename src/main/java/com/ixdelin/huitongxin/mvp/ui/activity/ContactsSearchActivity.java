/*
 * Contact search screen. It injects its presenter, gives it the contacts carried by the launching
 * intent, and forwards every change in the filter box to the presenter. The presenter answers by
 * handing back a RecyclerView adapter through setRecyclerAdapter, which the activity installs. All
 * filtering state lives in the presenter.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.ContactsSearchComponentImpl;
import com.ixdelin.huitongxin.di.module.ContactsSearchModule;
import com.ixdelin.huitongxin.mvp.contract.RecyclerContract;
import com.ixdelin.huitongxin.mvp.presenter.ContactsSearchPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Filters the contacts handed over in the "list" extra (friends or phone contacts) by name or
 * pinyin initials as the user types.
 */
public class ContactsSearchActivity extends BaseActivity<ContactsSearchPresenter> implements RecyclerContract.View {

    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ContactsSearchComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setContactsSearchModule(new ContactsSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contacts_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager is set first so an adapter installed by the presenter during the next
        // calls can render at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The contacts must reach the presenter before any text change calls filterContacts. If
        // the intent has no "list" extra, getParcelableArrayListExtra returns null, and that null
        // is what the presenter receives.
        mPresenter.setContacts(getIntent().getParcelableArrayListExtra("list"));
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the whole current text, including the empty string
                // left after the box is cleared.
                mPresenter.filterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The generated ContactsSearchActivity_ViewBinding wires this to the tv_cancle view through a
     * debouncing click listener.
     */
    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        killMyself();
    }

    /**
     * Called by the presenter. Each call replaces the adapter, and with it the whole visible
     * result list.
     */
    @Override
    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
