/*
 * Single-field editor for either the user's own nickname or a friend's remark, chosen by the
 * name_type intent extra. initData sets the title, the hint and a MaxLengthTextWatcher for the
 * chosen type. It then wires the save button and the keyboard send/Enter action to the same submit
 * checks. A nickname is posted on the EventBus as a NameChangeEvent and the screen closes. A
 * remark goes to the presenter together with the friend's open id. Empty input shows a toast
 * instead.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.ChangeNameComponentImpl;
import com.ixdelin.huitongxin.di.module.ChangeNameModule;
import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.presenter.ChangeNamePresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.MaxLengthTextWatcher;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.EventBus;

public class ChangeNameActivity extends BaseActivity<ChangeNamePresenter>
        implements ModifyPasswordContract.View {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Holds the text taken from the field at the most recent submit.
     */
    private String inputName = "";
    /**
     * Expected to be NAME_TYPE_PERSON or NAME_TYPE_REMARK. Any other value leaves the title and
     * hint unset and makes submit do nothing.
     */
    private String nameType = "";
    /**
     * Read from the intent only in the remark case, so it stays null when editing a nickname.
     */
    private String openId;
    /**
     * Callers set NAME_TYPE_KEY to one of the two type values and, for remarks, THIRD_OPEN_ID_KEY
     * to the friend's open id.
     */
    public static final String NAME_TYPE_KEY = "name_type";
    public static final String NAME_TYPE_PERSON = "name_type_person";
    public static final String NAME_TYPE_REMARK = "name_type_remark";
    public static final String THIRD_OPEN_ID_KEY = "third_open_id";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ChangeNameComponentImpl
                .builder()
                .appComponent(appComponent)
                .changeNameModule(new ChangeNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        nameType = getIntent().getStringExtra(NAME_TYPE_KEY);
        // nameType.equals is called directly, so the name_type extra must be present in the
        // intent.
        if (nameType.equals(NAME_TYPE_REMARK)) {
            toolbarTitle.setText("备注");
            openId = getIntent().getStringExtra(THIRD_OPEN_ID_KEY);
            etName.setHint("请输入好友备注");
            // Attaches a MaxLengthTextWatcher with limit 8 to the field; the empty braces only
            // create an anonymous subclass.
            etName.addTextChangedListener(new MaxLengthTextWatcher(8, etName) {

            });

        } else if (nameType.equals(NAME_TYPE_PERSON)) {
            toolbarTitle.setText("昵称");
            // The current nickname appears only as the hint, so the field itself starts empty.
            etName.setHint(UserManager.getAccount().getNickName());
            etName.addTextChangedListener(new MaxLengthTextWatcher(8, etName) {
            });
        }
        toolbarBack.setVisibility(View.VISIBLE);
        //软键盘enter事件
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the keyboard's send action or on release of the Enter key. Enter's
                // key-down is ignored, so one press submits only once.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    inputName = etName.getText().toString();
                    if (!inputName.equals("")) {
                        etName.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Toggles the soft keyboard so that it closes before the screen finishes
                        // or calls the presenter.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        if (nameType.equals(NAME_TYPE_PERSON)) {
                            EventBus.getDefault().post(new NameChangeEvent(nameType, inputName));
                            finish();
                        } else if (nameType.equals(NAME_TYPE_REMARK)) {
                            // Unlike the nickname branch, this branch does not call finish().
                            mPresenter.changeName(openId, inputName);

                        }
                    } else {
                        if (nameType.equals(NAME_TYPE_PERSON)) {
                            Toast.makeText(ChangeNameActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                        } else if (nameType.equals(NAME_TYPE_REMARK)) {
                            Toast.makeText(ChangeNameActivity.this, "请输入备注", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // Returning true consumes every editor action, including ones that submit nothing.
                return true;
            }
        });
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // The save button starts unclickable. The watcher below makes it selected and clickable
        // only while the field holds text.
        tvSave.setClickable(false);
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSave.setSelected(s.toString().length() > 0);
                tvSave.setClickable(s.toString().length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These ArmsUtils helpers block spaces and special characters from being typed into the
        // field.
        com.jess.arms.utils.ArmsUtils.setEditTextInhibitInputSpace(etName);
        com.jess.arms.utils.ArmsUtils.setEditTextInhibitInputSpecialChar(etName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * disableLoadMore, enableLoadMore and showStatus come from the contract and are empty here.
     */
    @Override
    public void disableLoadMore() {

    }

    @Override
    public void enableLoadMore() {

    }

    @Override
    public void showStatus(String msg) {

    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Runs the same checks and branches as the keyboard handler, so both entry points behave
        // alike. For example, "Tom" with NAME_TYPE_PERSON posts NameChangeEvent(name_type_person,
        // "Tom") and closes the screen.
        inputName = etName.getText().toString();
        if (!inputName.equals("")) {
            if (nameType.equals(NAME_TYPE_PERSON)) {
                EventBus.getDefault().post(new NameChangeEvent(nameType, inputName));
                finish();
            } else if (nameType.equals(NAME_TYPE_REMARK)) {
                mPresenter.changeName(openId, inputName);

            }
        } else {
            if (nameType.equals(NAME_TYPE_PERSON)) {
                Toast.makeText(ChangeNameActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
            } else if (nameType.equals(NAME_TYPE_REMARK)) {
                Toast.makeText(ChangeNameActivity.this, "请输入备注", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
