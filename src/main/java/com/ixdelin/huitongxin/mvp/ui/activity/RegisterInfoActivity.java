/*
 * Collects and edits the signed-in user's profile, such as nickname, company, products, amount
 * range, age, sex, entry time, address and avatar, before saving it through the presenter. One
 * Account object, loaded in initData, is shared by every handler: each picker, popup, event
 * subscriber or presenter callback changes a field on it and then calls setAccount, which redraws
 * every row from the current state. The enter button checks the fields in a fixed order and only
 * calls saveAccount once all of them pass. Pressing back twice within two seconds exits the app
 * instead of closing the screen.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.DaggerRegisterInfoComponent;
import com.ixdelin.huitongxin.di.module.RegisterInfoModule;
import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.model.entity.event.PriceRange;
import com.ixdelin.huitongxin.mvp.model.entity.event.ProductGroup;
import com.ixdelin.huitongxin.mvp.presenter.RegisterInfoPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.InfoProductAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.CustomDatePicker;
import com.ixdelin.huitongxin.mvp.ui.weight.GetPhotoDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.LoadingDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.SelectPicPopupWindow;
import com.ixdelin.huitongxin.mvp.ui.weight.SupportPopupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RegisterInfoActivity extends BaseActivity<RegisterInfoPresenter> implements AccountContract.View, EasyPermissions.PermissionCallbacks {

    private static final int PERMISSION_REQUEST_PICK = 1;

    private GetPhotoDialog photoDialog;
    /**
     * Kept from setupActivityComponent so onCAPEvent and handleBackPress can reach the app manager
     * to close activities or exit.
     */
    private AppComponent appManager;
    /**
     * Reused by onMoneyEvent, which clears and refills it with exactly two entries, minimum then
     * maximum.
     */
    private List<String> moneyRange = new ArrayList<>();
    /**
     * The single profile object that every handler in this activity reads and changes.
     */
    private Account account;
    private SelectPicPopupWindow sexPopupWindow;
    /**
     * Only the year part of its output is used, by calculateAge.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Captured once in initData, so ages are computed against the year the screen was opened.
     */
    private String currentTime;
    /**
     * Scratch array overwritten on every formatBirthday call.
     */
    private String[] birthdayParts;
    private Dialog loadingDialog;

    @BindView(R.id.tv_set_age_click)
    TextView tvAge;
    @BindView(R.id.tv_set_sex_click)
    TextView tvSex;
    @BindView(R.id.tv_set_company_name_click)
    TextView tvCompany;
    @BindView(R.id.tv_set_location_click)
    TextView tvLocation;
    @BindView(R.id.tv_set_money_click)
    TextView tvMoney;
    @BindView(R.id.tv_set_time_click)
    TextView tvTime;
    @BindView(R.id.tv_set_nick_name_click)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_set_business_click)
    TextView tvBusiness;
    @BindView(R.id.rv_product)
    RecyclerView rv;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.main)
    RelativeLayout main;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterInfoComponent //如找不到该类,请注意看此项目的包名是否正确
                .builder()
                .initialize(appComponent)
                .registerInfoModule(new RegisterInfoModule(this))
                .build()
                .inject(this);

        // Must be stored here, before initData runs, because later handlers call
        // appManager.appManager().
        appManager = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_info; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The photo dialog is created before anything else, because showPicPick and
        // onActivityResult both depend on it.
        photoDialog = new GetPhotoDialog(this);
        currentTime = dateFormat.format(new Date());

        this.account = UserManager.getAccount();
        // Sex is set to 1 before the first draw, so the sex row starts out showing 男.
        this.account.setSex(1);
        setAccount(account);
        // The hint popup appears only for an account that already has a nickname but no products;
        // getProducts() must be non-null here.
        if (account.getNickName() != null && account.getProducts().size() == 0)
            showAddInfoPopup();
    }

    @Override
    public void showStatus(String str) {
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading cancels only the most recently created
        // one.
        loadingDialog = LoadingDialog.createProgressDialog(100, this,true);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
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

    @OnClick({R.id.cl_age, R.id.cl_company, R.id.cl_head, R.id.cl_location, R.id.cl_money, R.id.tv_enter, R.id.cl_name, R.id.cl_product, R.id.cl_sex, R.id.cl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_age:
                // The result string is reduced by formatBirthday to yyyyMMdd, for example
                // "1990-01-01 00:00" becomes "19900101", and setAccount then turns its first four
                // digits into an age.
                CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        account.setBirthTime(formatBirthday(time));
                        setAccount(account);
                    }
                }, "1970-01-01 00:00", "2010-01-01 00:00");
                customDatePicker1.showSpecificTime(false);
                customDatePicker1.setIsLoop(true);
                customDatePicker1.show("1990-01-01 00:00");
                break;
            case R.id.cl_company:
                // The chosen company comes back through the ProductGroup event handled in
                // onCAPEvent, not through an activity result.
                launchActivity(new Intent(this, SetCompanyActivity.class));
                break;
            case R.id.cl_head:
                showPicPick();
                break;
            case R.id.cl_location:
                // No picker is built here; the city picker is built in setSettings from the
                // CityPickerData it is given.
                mPresenter.loadProfile();
                break;
            case R.id.cl_money:
                launchActivity(new Intent(this, SetMoneyActivity.class));
                break;
            case R.id.cl_name:
                Intent intent = new Intent(this, ChangeNameActivity.class);
                // "name_type_person" matches the only case handled in onChangeNameEvent, which is
                // how the new name reaches this screen.
                intent.putExtra("name_type", "name_type_person");
                launchActivity(intent);
                break;
            case R.id.cl_product:
                // Products belong to a company, so without a company id the user is sent to choose
                // a company first; otherwise the current company and the products already chosen
                // are passed along for preselection.
                if (account.getCompanyId() != null) {
                    Intent intent1 = new Intent(this, SetProductActivity.class);
                    intent1.putExtra("companyID", account.getCompanyId());
                    intent1.putExtra("companyName", account.getCompanyName());
                    intent1.putParcelableArrayListExtra("hasChooseProduct", account.getProducts());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent1);
                } else {
                    com.jess.arms.utils.ArmsUtils.startActivity(new Intent(this, SetCompanyActivity.class));
                }
                break;
            case R.id.cl_sex:
                sexPopupWindow = new SelectPicPopupWindow(this, sexClickListener);
                //显示窗口 设置layout在PopupWindow中显示的位置
                sexPopupWindow.showAtLocation((View) this.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.cl_time:
                CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        account.setEntryTime(formatBirthday(time));
                        setAccount(account);
                    }
                }, "1990-01-01 00:00", "2019-01-01 00:00");
                customDatePicker2.showSpecificTime(false);
                customDatePicker2.setIsLoop(true);
                customDatePicker2.show("2016-01-01 00:00");
                break;
            case R.id.tv_enter:


                if (account.getHeadUrl() == null) {
                }
                // Fields are checked in a fixed order; the first missing one shows a toast, and
                // break leaves the switch before anything is saved.
                if (account.getNickName() == null) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (account.getCompanyId() == null || account.getCompanyName() == null) {
                    Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (account.getProducts() == null || account.getProducts().size() == 0) {
                    Toast.makeText(this, "请选择业务产品", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (account.getAmount() == null || account.getAmount().size() == 0) {
                    Toast.makeText(this, "请填写金额范围", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (account.getBirthTime() == null) {
                    Toast.makeText(this, "年龄", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Sex 0 means not chosen; the sex popup only ever sets 1 or 2.
                if (account.getSex() == 0) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (account.getEntryTime() == null) {
                    Toast.makeText(this, "请选择入行时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (account.getAddress() == null) {
                    Toast.makeText(this, "请选择所在地", Toast.LENGTH_SHORT).show();
                    break;
                }


                // The loading dialog is shown before the save so that hideLoading has a dialog to
                // cancel when the presenter finishes.
                showLoading();
                mPresenter.saveAccount(account);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo dialog turns the crop result into a file; a null file, for example when
        // cropping is cancelled, skips the upload.
        photoDialog.handleResultBySystemCrop(requestCode, resultCode, data, new GetPhotoDialog.OnGetFileListener() {
            @Override
            public void AfterGetFile(File file) {
                if (file != null) {
                    ArrayList<String> paths = new ArrayList<>();
                    // The presenter takes a list of paths, so the single cropped file is wrapped
                    // in a one-element list.
                    paths.add(file.toString());
                    mPresenter.decodeAndUpload(paths);
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 控件点击监听
     */
    private View.OnClickListener sexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed on any click; only btn_man (1) and btn_women (2) change the
            // account, and other views just close it.
            sexPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_man:
                    account.setSex(1);
                    setAccount(account);
                    break;
                case R.id.btn_women:
                    account.setSex(2);
                    setAccount(account);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 生日格式
     *
     * @param date
     * @return
     */
    private String formatBirthday(String date) {
        String result = "";
        // Keeps the date before the space and drops the dashes, for example "2016-01-01 00:00"
        // gives parts 2016, 01, 01 and returns "20160101". The input must contain two dashes, or
        // the index 2 lookup throws.
        birthdayParts = date.split(" ")[0].split("-");
        result = birthdayParts[0] + birthdayParts[1] + birthdayParts[2];
        return result;
    }

    /*计算年龄*/
    private String calculateAge(String birthYear) {
        // Subtracts the birth year from the year of currentTime; with a current year of 2020 and a
        // birth year of "1990", the result is "30".
        int cur = Integer.valueOf(currentTime.split(" ")[0].split("-")[0]);
        int result = cur - Integer.valueOf(birthYear).intValue();
        return String.valueOf(result);
    }

    /*获取Account对象*/
    @Override
    public Account getAccount() {
        return account;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onChangeNameEvent(NameChangeEvent event) {
        // Only the person-name type updates the account; other name types are ignored here.
        switch (event.getType()) {
            case "name_type_person":
                account.setNickName(event.getName());
                setAccount(account);
                break;
        }


    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMoneyEvent(PriceRange priceRange) {
        // Exactly two entries are written, which is the size setAccount needs before it shows the
        // range.
        moneyRange.clear();
        moneyRange.add(priceRange.getMinPrice());
        moneyRange.add(priceRange.getMaxPrice());
        account.setAmount(moneyRange);
        setAccount(account);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onCAPEvent(ProductGroup productGroup) {
        // Both selection screens are closed before the account is updated, so the user comes back
        // here.
        appManager.appManager().killActivity(SetProductActivity.class);
        appManager.appManager().killActivity(SetCompanyActivity.class);
        // An id of 0 leaves the current company unchanged, but the product list is always
        // replaced.
        if (productGroup.getId() != 0) {
            account.setCompanyId(productGroup.getId());
            account.setCompanyName(productGroup.getTitle());
        }
        account.setProducts(productGroup.getProducts());
        setAccount(account);
    }

    @Override
    public void setAccount(Account account) {
        // Each row is redrawn only when its field is set, so a field that goes back to null keeps
        // its old text; filled rows turn grey.
        if (account.getNickName() != null) {
            tvName.setText(account.getNickName());
            setTextGreyColor(tvName);
        }
        if (account.getEntryTime() != null) {
            // Expects entryTime in yyyyMMdd form with at least 8 characters, as produced by
            // formatBirthday; for example "20160101" is shown as 2016年01月01日.
            tvTime.setText(account.getEntryTime().substring(0, 4) + "年"
                    + account.getEntryTime().substring(4, 6) + "月"
                    + account.getEntryTime().substring(6, 8) + "日");
            setTextGreyColor(tvTime);
        }
        if (account.getSex() == 1) {
            tvSex.setText("男");
            setTextGreyColor(tvSex);
        } else if (account.getSex() == 2) {
            tvSex.setText("女");
            setTextGreyColor(tvSex);
        }
        if (account.getHeadUrl() != null) {
            com.jess.arms.http.imageloader.glide.GlideArms.with(this)
                    .load(account.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_250,w_250")
                    .into(ivHead);
        } else {
            com.jess.arms.http.imageloader.glide.GlideArms.with(this)
                    .load(R.mipmap.head_man)
                    .into(ivHead);
        }
        if (account.getCompanyId() != null && account.getCompanyName() != null) {
            tvCompany.setText(account.getCompanyName());
            setTextGreyColor(tvCompany);
        }

        if (account.getBirthTime() != null) {
            // birthTime is stored as yyyyMMdd, so substring(0, 4) is the birth year given to
            // calculateAge.
            tvAge.setText(calculateAge(account.getBirthTime().substring(0, 4)));
            setTextGreyColor(tvAge);
        }

        if (account.getAddress() != null) {
            tvLocation.setText(account.getAddress());
            setTextGreyColor(tvLocation);
        }

        // getAmount() must be non-null; the range is shown only when both the minimum and the
        // maximum are present, for example 10 and 50 gives "10-50万".
        if (account.getAmount().size() == 2) {
            tvMoney.setText(account.getAmount().get(0) + "-" + account.getAmount().get(1) + "万");
            setTextGreyColor(tvMoney);
        }
        if (account.getProducts() != null && account.getProducts().size() != 0) {
            tvBusiness.setText("重新选择");
            setTextGreyColor(tvBusiness);
            rv.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every redraw, so the chips always
            // show the current product list.
            rv.setLayoutManager(createLayoutManager());
            rv.setAdapter(new InfoProductAdapter(account.getProducts(), this));
        } else {
            // With no products the row goes back to blue "请选择" and the list is hidden.
            tvBusiness.setText("请选择");
            tvBusiness.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.blue));
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * 城市选择器
     *
     * @param settings
     */
    @Override
    public void setSettings(final CityPickerData settings) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String result;
                // The three indices select the province, its city and that city's district from
                // nested lists; for example (0, 1, 2) joins province 0, city 1 of province 0 and
                // district 2 of that city with dashes.
                result = settings.getProvinces().get(options1).getName() + "-" +
                        settings.getCityNames().get(options1).get(options2) + "-" + settings.getDistrictNames().get(options1).get(options2).get(options3);
                account.setAddress(result);
                setAccount(account);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker is given the same three lists that onOptionsSelect indexes, so the indices it
        // returns match the data.
        pvOptions.setPicker(settings.getProvinces(), settings.getCityNames(), settings.getDistrictNames());
        pvOptions.show();
    }

    private ChipsLayoutManager createLayoutManager() {
        return ChipsLayoutManager.newBuilder(this)
                .setChildGravity(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {

                        return Gravity.START;
                    }
                })
                .build();
    }

    private void setTextGreyColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_grey));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and, when everything is granted, runs methods annotated with
        // @AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picture-pick request shows a refusal toast.
        if (requestCode == PERMISSION_REQUEST_PICK) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Once both permissions are granted, EasyPermissions calls this method again, and this time it
     * takes the else branch and opens the photo dialog.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_PICK)
    public void showPicPick() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PERMISSION_REQUEST_PICK, perms);
        } else {
            photoDialog.show();
        }
    }

    /**
     * Static, so its value is shared by all instances of this activity.
     */
    private static boolean backPressedOnce = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key never reaches super.onKeyDown; handleBackPress decides whether to exit.
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        // The first press sets the flag and schedules a reset after 2000 ms; a second press before
        // the reset exits the whole app.
        if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            appManager.appManager().appExit();
        }
    }

    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears the flag when the delayed message arrives, so a later single press shows the
            // toast again.
            backPressedOnce = false;
        }
    };

    public void showAddInfoPopup() {


        View view = LayoutInflater.from(this).inflate(R.layout.pop_add_info, null);

        TextView ok = view.findViewById(R.id.tv_add);
        // Full-screen and neither focusable nor outside-touchable, so it can only be closed with
        // the tv_add button.
        final PopupWindow popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // showAtLocation needs the activity window to be attached, so the popup is posted 100 ms
        // later through main rather than shown directly from initData.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
            }
        }, 100);
    }
}
