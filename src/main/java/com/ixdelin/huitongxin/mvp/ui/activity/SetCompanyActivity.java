/*
 * Lets the user search companies in a list that loads more pages as they scroll. Each text change,
 * each Enter or IME action, and the initial setup call the presenter's loadCompanies with the
 * current text and true. Stopping the scroll within four items of the end calls it with the text
 * and false. isLoadingMore gates those scroll loads: the listener sets it before asking,
 * startLoadMore sets it, and only endLoadMore clears it. The cancel button closes the screen.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerSetCompanyComponent;
import com.ixdelin.huitongxin.di.module.SetCompanyModule;
import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.ixdelin.huitongxin.mvp.presenter.SetCompanyPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.SetCompanyAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class SetCompanyActivity extends BaseActivity<SetCompanyPresenter> implements CompanyContract.View {

    @BindView(R.id.filter_edit)
    ClearEditText filterEdit;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * While true, reaching the bottom requests nothing, so scroll paging stays blocked until
     * endLoadMore runs.
     */
    private boolean isLoadingMore = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetCompanyComponent
                .builder()
                .appComponent(appComponent)
                .setCompanyModule(new SetCompanyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_company;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Final so the anonymous scroll listener can read it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // The adapter is initialised before any load or scroll can reach the presenter.
        mPresenter.initAdapter();
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, paste or clear, and reads the field's full text.
                mPresenter.loadCompanies(filterEdit.getText().toString(), true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // An IME_NULL action or an Enter key-up event triggers a search and is consumed.
                // Every other action returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_NULL || (keyEvent != null && keyEvent.getKeyCode() ==
                        KeyEvent.KEYCODE_ENTER && keyEvent.getAction() ==
                        KeyEvent.ACTION_UP)) {
                    mPresenter.loadCompanies(filterEdit.getText().toString(), true);
                    return true;
                }
                return false;
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling has come to rest, not during flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的item位置
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    // 判断是否已滚动到接近底部
                    if ((lastVisibleItem + 4) >= totalItemCount) {
                        // For example, with 20 items and last visible index 16, 16 + 4 = 20 >= 20,
                        // so a page is requested; at index 15 nothing happens. The flag is set
                        // before the call so later idle events cannot request the same page again.
                        if (!isLoadingMore) {
                            isLoadingMore = true;
                            mPresenter.loadCompanies(filterEdit.getText().toString(), false);
                        }
                    }
                }
            }
        });
        // The first load uses whatever text the field holds when the screen starts.
        mPresenter.loadCompanies(filterEdit.getText().toString(), true);
    }

    /**
     * Status, loading and message hooks other than showMessage have no effect on this screen.
     */
    @Override
    public void showStatus(String statusCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void startLoadMore() {
        // Also blocks scroll paging, even when it is called while the flag is already set.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        // The only place that reopens scroll paging.
        isLoadingMore = false;

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(SetCompanyAdapter adapter) {
        rv.setAdapter(adapter);
    }

    @Override
    public String getKeyword() {
        // Returns the field's current text, the same value the listeners pass to loadCompanies.
        return filterEdit.getText().toString();
    }

    @OnClick(R.id.tv_cancle)
    public void onViewClicked(View view) {
        // tv_cancle is the only id routed here, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_cancle:
                killMyself();
                break;
        }
    }
}
