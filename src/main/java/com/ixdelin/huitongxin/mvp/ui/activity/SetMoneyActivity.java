/*
 * Edits a price range in two amount fields and, on save, posts it as a PriceRange event and
 * closes. One shared filter allows only digits and a single point, with at most one digit after
 * it. It rejects any result above 100, and a digit below 5 typed right after "0.". Each field's
 * watcher parses its text into leftAmount or rightAmount, with empty counting as 0. The save
 * button is marked selected and clickable only while left is not greater than right.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerSetMoneyComponent;
import com.ixdelin.huitongxin.di.module.SetMoneyModule;
import com.ixdelin.huitongxin.mvp.contract.SignContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.PriceRange;
import com.ixdelin.huitongxin.mvp.presenter.SetMoneyPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.LockCursotEdittext;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class SetMoneyActivity extends BaseActivity<SetMoneyPresenter> implements SignContract.View {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.et_left_money)
    LockCursotEdittext etLeftMoney;
    @BindView(R.id.et_right_money)
    LockCursotEdittext etRightMoney;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Both start at 0 and are updated only by the text watchers. The save handler reads them.
     */
    private float leftAmount;
    private float rightAmount;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetMoneyComponent
                .builder()
                .appComponent(appComponent)
                .setMoneyModule(new SetMoneyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_money;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbarBack.setVisibility(View.VISIBLE);
        // One filter instance serves both fields, since it keeps no per-field state.
        InputFilter[] filters = {new AmountInputFilter()};
        etLeftMoney.setFilters(filters);
        etRightMoney.setFilters(filters);
        etLeftMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    leftAmount = 0;
                } else {
                    // Stores the parsed value before the comparison below, so the button state
                    // always reflects both current fields.
                    leftAmount = Float.valueOf(s.toString());
                }

                // For example, left 10 and right 5 disables save; left 5 and right 5 enables it,
                // because the test is <=.
                tvSave.setSelected(leftAmount <= rightAmount);
                tvSave.setClickable(leftAmount <= rightAmount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRightMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    rightAmount = 0;
                } else {
                    rightAmount = Float.valueOf(s.toString());
                }

                // Repeats the same check from the other side, so an edit to either field updates
                // the button.
                tvSave.setSelected(leftAmount <= rightAmount);
                tvSave.setClickable(leftAmount <= rightAmount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showStatus(String statusCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void startLoadMore() {

    }

    public void endLoadMore() {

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

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Amounts are sent as float strings, so 5 becomes "5.0".
        EventBus.getDefault().post(new PriceRange(String.valueOf(leftAmount), String.valueOf(rightAmount)));
        killMyself();
    }

    /**
     * An inner class so it can show its range message through SetMoneyActivity.this.
     */
    class AmountInputFilter implements InputFilter {

        /**
         * At most one digit after the point, and a whole value of at most 100.
         */
        public static final int MAX_DECIMAL_DIGITS = 1;
        public static final int MAX_AMOUNT = 100;
        private static final String DECIMAL_POINT = ".";
        /**
         * Matches text made only of digits and points, including empty text.
         */
        Pattern NUMBER_PATTERN = Pattern.compile("([0-9]|\\.)*");

        public AmountInputFilter() {
            super();
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
            // The returned text replaces the typed source. "" drops the input, and
            // dest.subSequence(dstart, dend) leaves the field unchanged.
            String srcText = charSequence.toString();
            String destText = dest.toString();
            //验证删除等按键
            if (TextUtils.isEmpty(srcText)) {
                // On a deletion, removing the first character of text such as "5.3" would leave
                // ".3". Returning "0" instead gives "0.3".
                if (dstart == 0 && destText.indexOf(DECIMAL_POINT) == 1) {
                    return "0";
                } else {
                    return "";
                }
            }
            //验证非数字或者.的按键，禁止输入
            Matcher matcher = NUMBER_PATTERN.matcher(charSequence);
            //已经输入小数点的情况下，只能输入数字
            if (destText.contains(DECIMAL_POINT)) {
                if (!matcher.matches() || charSequence.equals("0")) {
                    return "";
                }
                // 已有小数点时不能再输入小数点
                if (DECIMAL_POINT.equals(charSequence)) {
                    return "";
                }
                // 验证小数点精度，保证小数点后只能输入一位
                int index = destText.indexOf(DECIMAL_POINT);
                // This counts the point plus the digits after it. For "12.3", the point is at
                // index 2 and the length is 4, giving 2 > 1. A digit typed after the point is
                // therefore dropped, while digits before it are still allowed.
                int decimalLength = destText.trim().length() - index;
                if (decimalLength > MAX_DECIMAL_DIGITS && dstart > index) {
                    return "";
                }
                // 最小金额为0.5
                if (destText.equals("0.")) {
                    // With "0." already entered, typing "3" is rejected with the range message,
                    // while "7" passes to give "0.7".
                    if (srcText.contains(DECIMAL_POINT) || Integer.valueOf(srcText) < 5) {
                        ArmsUtils.makeText(SetMoneyActivity.this, "输入范围为0.5-100");
                        return "";
                    }
                }
            } else { //没有输入小数点的情况下，只能输入小数点和数字
                // Without a point, any input other than digits and a point is dropped, and so is
                // the exact text "100".
                if (!matcher.matches() || srcText.equals("100")) {
                    return "";
                }
                // A point typed at the very start becomes "0.".
                if (DECIMAL_POINT.equals(charSequence) && dstart == 0) {
                    return "0.";
                }
                if ("0".equals(charSequence) && dstart == 0) {
                    return "0";
                }
            }
            // Builds the text the field would hold after the edit. For example, "50" with "1"
            // typed at the end gives "501". That exceeds 100, so the message is shown and the
            // field keeps "50".
            String replaceStr = destText.substring(0, dstart) + srcText + destText.substring(dend, destText.length());
            //判断输入后是否大于最大金额
            double replaceAmount;
            try {
                replaceAmount = Double.parseDouble(replaceStr);
            } catch (NumberFormatException e) {
                // If the result is not a number, the edit is undone by returning the replaced
                // range as it was.
                return dest.subSequence(dstart, dend);
            }
            if (replaceAmount > MAX_AMOUNT) {
                ArmsUtils.makeText(SetMoneyActivity.this, "输入范围为0.5-100");
                return dest.subSequence(dstart, dend);
            }
            // The typed text replaces any selected range, so this is just srcText.
            return srcText;
        }
    }
}
