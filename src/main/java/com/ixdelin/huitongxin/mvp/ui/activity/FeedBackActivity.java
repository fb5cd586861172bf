/*
 * Collects a free-text opinion and passes it to the presenter's submitFeedback, either from the
 * keyboard's send or Enter action or from the commit button; both paths reject empty text with a
 * toast. A MaxLengthTextWatcher built with 200 is attached to the box, and a counter beside it is
 * updated on every text change. The remaining contract methods have empty bodies.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerFeedBackComponent;
import com.ixdelin.huitongxin.di.module.FeedBackModule;
import com.ixdelin.huitongxin.mvp.contract.FeedBackContract;
import com.ixdelin.huitongxin.mvp.presenter.FeedBackPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.MaxLengthTextWatcher;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 意见反馈
 */
public class FeedBackActivity extends com.jess.arms.base.BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_count)
    TextView tvCount;


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injector with a module that receives this activity as its view, and injects
        // mPresenter for both submit paths.
        DaggerFeedBackComponent
                .builder()
                .initialize(appComponent)
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        // The opinion box takes focus as soon as the screen is set up.
        etOpinion.requestFocus();

        etOpinion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the send action or on an Enter key-up. The listener returns true for
                // every action, so no editor action reaches the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    String opinion = etOpinion.getText().toString();
                    if (!opinion.equals("")) {
                        mPresenter.submitFeedback(opinion);
                    } else {
                        Toast.makeText(FeedBackActivity.this, "请输入意见", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });

        etOpinion.addTextChangedListener(new MaxLengthTextWatcher(200, etOpinion) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Shows the current length out of 200; for example, 37 characters give "37/200".
                tvCount.setText(s.length() + "/200");
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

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

    @Override
    public void showStatus(String warn) {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Uses the same empty check as the editor action, so text made only of spaces is still
        // submitted.
        if (!etOpinion.getText().toString().equals("")) {
            mPresenter.submitFeedback(etOpinion.getText().toString());
        } else {
            Toast.makeText(FeedBackActivity.this, "请输入意见", Toast.LENGTH_SHORT).show();
        }
    }
}
