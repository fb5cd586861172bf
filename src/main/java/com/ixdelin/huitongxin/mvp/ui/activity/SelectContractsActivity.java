/*
 * Shows a contact list with a letter side bar that scrolls the list to the first entry for a
 * touched letter. Three intent extras set the screen's mode. The type extra picks which presenter
 * load runs at startup and what the toolbar text button does. The group id is returned through
 * getGroupId. The check flag both shows that button and is returned through isSelectAll.
 * showStatus switches between the list and an empty-state panel according to a status code.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerSelectContractsComponent;
import com.ixdelin.huitongxin.di.module.SelectContractsModule;
import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.ixdelin.huitongxin.mvp.presenter.SelectContractsPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.SelectContractsAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.LoadingDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.SideBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class SelectContractsActivity extends BaseActivity<SelectContractsPresenter> implements SelectContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Kept as a field because the side bar listener scrolls through it after initData returns.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Read from EXTRA_TYPE and compared with TYPE_ADD, TYPE_DELETE and TYPE_ALL. Any other value
     * starts no load, and the toolbar button then does nothing.
     */
    private String contractType;
    private String groupId;
    /**
     * False unless the caller passes true under EXTRA_IS_SHOW_CHECK.
     */
    private boolean showCheck;
    /**
     * Replaced on each showLoading, so hideLoading cancels only the most recently created dialog.
     */
    private Dialog loadingDialog;

    /**
     * Callers put one of the three TYPE_ values under this key, and the group id and check flag
     * under the two keys below.
     */
    public final static String EXTRA_TYPE = "type";
    public final static String TYPE_ADD = "type_add";
    public final static String TYPE_DELETE = "type_delete";
    public final static String TYPE_ALL = "type_all";
    public final static String EXTRA_IS_SHOW_CHECK = "is_show_check";
    public final static String EXTRA_GROUP_ID = "group_id";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity into the module, which lets the injected presenter call back
        // through the SelectContract.View methods.
        DaggerSelectContractsComponent.builder()
                .appComponent(appComponent)
                .selectContractsModule(new SelectContractsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_contracts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        // The type and group id are null when the extras are absent; the check flag falls back to
        // false.
        contractType = getIntent().getStringExtra(EXTRA_TYPE);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        showCheck = getIntent().getBooleanExtra(EXTRA_IS_SHOW_CHECK, false);
        // The "完成" text button is shown only in check mode; otherwise it keeps its visibility from
        // the layout.
        if (showCheck) {
            toolbarTv.setVisibility(View.VISIBLE);
            toolbarTv.setText("完成");
        }
        sideBar.setTextView(dialog);
        layoutManager = new LinearLayoutManager(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up. A result of -1
                // means no entry starts with it, and the list stays where it is. Offset 0 puts the
                // found item at the top.
                int position = mPresenter.getAdapter().getLetterPosition(s.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // The adapter is set up before any load begins and before the side bar can ask it for
        // positions.
        mPresenter.initAdapter();
        recyclerView.setLayoutManager(layoutManager);
        // TYPE_ADD loads contacts, TYPE_DELETE searches with "ORDINARY", and TYPE_ALL searches
        // with "ALL".
        if (contractType.equals(TYPE_ADD)) {
            mPresenter.loadContacts();
        } else if (contractType.equals(TYPE_DELETE)) {
            mPresenter.searchContacts("ORDINARY");
        } else if (contractType.equals(TYPE_ALL)) {
            mPresenter.searchContacts("ALL");
        }
    }

    @Override
    public void showStatus(String statusCode) {
        // The 150 px bottom padding is applied for every code, including success and unknown
        // codes.
        rlEmpty.setPadding(0,0,0,150);
        // "000000" shows the list. The three failure codes each close the loading dialog, hide the
        // list and show the panel with their own icon and text. Other codes change only the
        // padding.
        switch (statusCode) {
            case "000000":
                recyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            case "999999":
                // startLoadMore has an empty body in this class, so only hideLoading and the view
                // changes take effect.
                startLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败");
                break;
            case "404404":
                startLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络");
                break;
            case "100001":
                startLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("暂无其他好友");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Creates and shows a new dialog on every call.
        loadingDialog = LoadingDialog.createProgressDialog(-1,this,true);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    /**
     * Both load-more hooks are empty here; this screen does no paging.
     */
    public void startLoadMore() {

    }

    public void endLoadMore() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws before anything is shown if message is null.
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
    public void setAdapter(SelectContractsAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public boolean isSelectAll() {
        // Reports the check-mode flag from the intent.
        return showCheck;
    }

    @OnClick({R.id.toolbar_tv})
    public void onViewClicked() {
        // In add mode the selection is submitted, and in delete mode it is removed. In all mode,
        // or with any other type, a tap has no effect.
        if (contractType.equals(TYPE_ADD)) {
            mPresenter.submitSelected();
        } else if (contractType.equals(TYPE_DELETE)) {
            mPresenter.removeSelected();
        }
    }
}
