/*
 * Shows and edits the logged-in user's profile. initData takes the Account from UserManager, and
 * setAccount renders every row from it. Each row click opens a picker, a popup or another screen.
 * Every result, whether a picker callback, an EventBus event or the presenter's city data, changes
 * the one shared account field and then calls setAccount again. Changes reach the presenter only
 * when tv_enter submits the whole account. Choosing an avatar needs storage and camera permissions
 * through EasyPermissions, and the cropped file is passed to the presenter for upload.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.DaggerMineInfoComponent;
import com.ixdelin.huitongxin.di.module.MineInfoModule;
import com.ixdelin.huitongxin.mvp.contract.ProfileContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.model.entity.event.Padding;
import com.ixdelin.huitongxin.mvp.model.entity.event.PriceRange;
import com.ixdelin.huitongxin.mvp.model.entity.event.ProductGroup;
import com.ixdelin.huitongxin.mvp.presenter.MineInfoPresenter;
import com.ixdelin.huitongxin.mvp.ui.weight.CustomDatePicker;
import com.ixdelin.huitongxin.mvp.ui.weight.GetPhotoDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.LoadingDialog;
import com.ixdelin.huitongxin.mvp.ui.weight.SelectPicPopupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息界面
 */
public class MineInfoActivity extends BaseActivity<MineInfoPresenter> implements ProfileContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_set_head_click)
    CircleImageView ivHead;
    @BindView(R.id.tv_set_nick_name_click)
    TextView tvName;
    @BindView(R.id.tv_set_sex_click)
    TextView tvSex;
    @BindView(R.id.tv_set_time_click)
    TextView tvTime;
    @BindView(R.id.tv_set_company_name_click)
    TextView tvCompany;
    @BindView(R.id.tv_set_location_click)
    TextView tvLocation;
    @BindView(R.id.tv_set_age_click)
    TextView tvAge;
    @BindView(R.id.tv_set_money_click)
    TextView tvMoney;
    @BindView(R.id.tv_set_business_click)
    TextView tvProduct;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    private SelectPicPopupWindow sexPopup;
    private GetPhotoDialog photoDialog;
    private Account account;
    private static final int PIC_PERMISSION_REQUEST_CODE = 1;
    /**
     * Scratch holder for the year, month and day pieces of the last date formatted; only
     * formatBirthDate writes it.
     */
    private String[] birthParts;
    /**
     * Captured once in initData; calculateAge reads only its year part.
     */
    private String currentDate;
    private Dialog loadingDialog;
    /**
     * Cleared and refilled with min then max before being handed to the account, which is the
     * two-entry shape setAccount needs to show a range.
     */
    private List<String> moneyRange = new ArrayList<>();
    /**
     * Produces the same "yyyy-MM-dd HH:mm" shape that the date picker returns, so the same split
     * logic works on both.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Stored so that onCAPEventBus can close the product and company screens through the app
     * manager.
     */
    private AppComponent appComponent;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which the location click, submit and avatar upload call.
        DaggerMineInfoComponent.builder().appComponent(appComponent).mineInfoModule(new MineInfoModule(this)).build().inject(this);
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        photoDialog = new GetPhotoDialog(MineInfoActivity.this);
        currentDate = dateFormat.format(new Date());
        // The account fetched here is the working copy that every handler edits in place.
        account = UserManager.getAccount();
        setAccount(account);
    }

    @Override
    public void showStatus(String s) {}

    @Override
    public void showLoading() {
        // Each call builds a new dialog and overwrites the field, so hideLoading cancels only the
        // most recent one.
        loadingDialog = LoadingDialog.createProgressDialog(100, this, true);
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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.cl_head, R.id.cl_name, R.id.cl_sex, R.id.cl_time, R.id.cl_company, R.id.cl_location, R.id.cl_age, R.id.cl_money, R.id.cl_product, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_head:
                showPicPick();
                break;
            case R.id.cl_name:
                Intent nameIntent = new Intent(this, ChangeNameActivity.class);
                // This type tag lets onChangeNameEvent recognise the name sent back, since it
                // ignores events with any other type.
                nameIntent.putExtra("name_type", "name_type_person");
                launchActivity(nameIntent);
                break;
            case R.id.cl_sex:
                // 实例化SelectPicPopupWindow
                sexPopup = new SelectPicPopupWindow(this, sexClickListener);
                // 显示窗口
                sexPopup.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity
                        .CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.cl_time:
                // The picker allows 1970-01-01 to 2019-01-01 and returns a string such as
                // "2010-01-01 00:00". formatBirthDate turns that into "20100101" before it is
                // stored as the entry time.
                CustomDatePicker entryTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间

                        account.setEntryTime(formatBirthDate(time));
                        setAccount(account);

                    }
                }, "1970-01-01 00:00", "2019-01-01 00:00");
                entryTimePicker.showSpecificTime(false); // 不显示时和分
                entryTimePicker.setIsLoop(true); // 允许循环滚动
                // Stored dates are eight digits, so they are converted back to the picker's
                // format; without a value the picker opens on 2010-01-01.
                if(account.getEntryTime()!=null){
                    entryTimePicker.show(formatDateForPicker(account.getEntryTime()));
                }else {
                    entryTimePicker.show("2010-01-01 00:00");
                }

                break;
            case R.id.cl_company:
                launchActivity(new Intent(this, SetCompanyActivity.class));
                break;
            case R.id.cl_location:
                // This click only asks the presenter to load; the city picker itself is built in
                // setSettings from the CityPickerData it receives.
                mPresenter.loadUserInfo();
                break;
            case R.id.cl_age:
                // The birth date range is 1970-01-01 to 2010-01-01, defaulting to 1990-01-01, and
                // it is stored in the same eight-digit form as the entry time.
                CustomDatePicker birthPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间

                        account.setBirthTime(formatBirthDate(time));
                        setAccount(account);

                    }
                }, "1970-01-01 00:00", "2010-01-01 00:00");
                birthPicker.showSpecificTime(false); // 不显示时和分
                birthPicker.setIsLoop(true); // 允许循环滚动
                if (account.getBirthTime() != null) {
                    birthPicker.show(formatDateForPicker(account.getBirthTime()));
                } else {
                    birthPicker.show("1990-01-01 00:00");
                }
                break;
            case R.id.cl_money:
                launchActivity(new Intent(this, SetMoneyActivity.class));
                break;
            case R.id.cl_product:
                // Without a company id the user is sent to pick a company first. Otherwise the
                // company id, its name and the already chosen products are passed to
                // SetProductActivity.
                if (account.getCompanyId() != null){
                    Intent intent =new Intent(this, SetProductActivity.class);
                    intent.putExtra("companyID",account.getCompanyId());
                    intent.putExtra("companyName",account.getCompanyName());
                    intent.putParcelableArrayListExtra("hasChooseProduct", account.getProducts());
                    ArmsUtils.startActivity(intent);
                }
                else {
                    ArmsUtils.startActivity(new Intent(this, SetCompanyActivity.class));
                }
                break;
            case R.id.tv_enter:
                // The loading dialog stays up until hideLoading runs, and the whole edited account
                // is submitted at once.
                showLoading();
                mPresenter.updateAccount(account);
                break;
        }
    }

    /**
     * 处理照片选择后返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to GetPhotoDialog; only a non-null file is wrapped in a
        // one-element path list and passed on for upload.
        photoDialog.handleResultBySystemCrop(requestCode, resultCode, data, new GetPhotoDialog.OnGetFileListener() {
            @Override
            public void AfterGetFile(File file) {
                if (file != null) {
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(file.toString());
                    mPresenter.loadAndUploadAvatar(pathList);
                }
            }
        });
    }

    /**
     * 格式化日期，转为服务器需要的格式
     */
    private String formatBirthDate(String birthTime) {
        // The input must have at least three dash-separated date parts before the first space; for
        // example, "1990-01-01 00:00" gives "1990-01-01", then [1990, 01, 01], then "19900101".
        String date = birthTime.split(" ")[0];
        birthParts = date.split("-");
        return birthParts[0] + birthParts[1] + birthParts[2];
    }

    /**
     * 通过生日年份计算年龄
     */
    private String calculateAge(String birthYear) {
        // Subtracts the birth year from the year part of currentDate; month and day are not
        // considered, so a birth year of 1990 gives the current year minus 1990.
        String curYear = currentDate.split(" ")[0].split("-")[0];
        return String.valueOf(Integer.valueOf(curYear) - Integer.valueOf(birthYear));
    }

    /**
     * 性别选择监听器
     */
    private View.OnClickListener sexClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup closes for any button. Only btn_man (1) and btn_women (2) change the sex,
            // and these match the codes that setAccount labels.
            sexPopup.dismiss();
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
     * 监听名字EventBus
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onChangeNameEvent(NameChangeEvent nameChangeEvent) {
        // Only names tagged "name_type_person" are applied, so events of other name types do not
        // overwrite the nickname.
        if (nameChangeEvent.getType().equals("name_type_person")) {
            account.setNickName(nameChangeEvent.getName());
            setAccount(account);
        }
    }

    /**
     * 监听金额EventBus
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMoneyEventBus(PriceRange priceRange) {
        moneyRange.clear();
        moneyRange.add(priceRange.getMinPrice());
        moneyRange.add(priceRange.getMaxPrice());
        account.setAmount(moneyRange);
        setAccount(account);
    }

    /**
     * 监听公司产品EventBus
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onCAPEventBus(ProductGroup productGroup) {
        // Both picker screens are closed so the user lands back here once the choice is made.
        appComponent.appManager().killActivity(SetProductActivity.class);
        appComponent.appManager().killActivity(SetCompanyActivity.class);
        // An id of 0 keeps the current company; the product list is replaced in either case.
        if(productGroup.getId()!=0){
            account.setCompanyId(productGroup.getId());
            account.setCompanyName(productGroup.getTitle());
        }
        account.setProducts(productGroup.getProducts());
        setAccount(account);
    }

    @Override
    public Account getAccount() {
        return account;
    }

    @Override
    public void setAccount(Account account) {
        // Called after every edit, this is the single render path. A row's text is only
        // overwritten when its value is present, so unset fields keep their layout text.
        tvName.setText(account.getNickName());

        // The entry time is read as yyyyMMdd; for example, "20100101" is shown as "2010年01月01日".
        tvTime.setText(account.getEntryTime().substring(0, 4) + "年" + account
                .getEntryTime().substring(4, 6) + "月" + account.getEntryTime()
                .substring(6, 8) + "日");
        applyGreyColor(tvName);
        applyGreyColor(tvTime);
        // A sex value other than 1 or 2 leaves the current label and colour as they are.
        if (account.getSex() == 1) {
            tvSex.setText("男");
            applyGreyColor(tvSex);
        } else if (account.getSex() == 2) {
            tvSex.setText("女");
            applyGreyColor(tvSex);
        }
        // A remote avatar URL gets server-side resize parameters for a 250 by 250 fit. Without a
        // URL a local default is chosen by sex, and an unknown sex leaves the image unchanged.
        if (account.getHeadUrl() != null) {
            // 显示网络头像
            GlideArms.with(this).load(account.getHeadUrl() +
                    "?x-oss-process=image/resize,m_lfit,h_250,w_250").into(ivHead);
        } else {
            // 显示本地头像
            if (account.getSex() == 1) {
                GlideArms.with(this).load(R.mipmap.head_man).into(ivHead);
            } else if (account.getSex() == 2) {
                GlideArms.with(this).load(R.mipmap.head_woman).into(ivHead);
            }
        }
        if (account.getCompanyName() != null) {
            tvCompany.setText(account.getCompanyName());
                applyGreyColor(tvCompany);
            }
        if (account.getBirthTime() != null) {
            // Only the first four characters, the year of the stored yyyyMMdd birth time, feed the
            // age calculation.
            tvAge.setText(calculateAge(account.getBirthTime().substring(0, 4)));
            applyGreyColor(tvAge);
        }
        if (account.getAddress() != null) {
            tvLocation.setText(account.getAddress());
            applyGreyColor(tvLocation);
        }
        // A range is shown only with exactly two entries; for example, ["10", "50"] becomes
        // "10-50万".
        if (account.getAmount().size() == 2) {
            tvMoney.setText(account.getAmount().get(0) + "-" + account.getAmount().get(1) + "万");
            applyGreyColor(tvMoney);
        }
        if (account.getProducts() != null && account.getProducts().size() != 0) {
            String pros = "";
            // Names are joined with "/", and the separator is left off after the last one; for
            // example, A, B and C become "A/B/C".
            for (int i = 0; i < account.getProducts().size(); i++) {
                if (i + 1 == account.getProducts().size()) {
                    pros += account.getProducts().get(i).getName();
                } else {
                    pros += account.getProducts().get(i).getName() + "/";
                }
            }
            tvProduct.setText(pros);
            applyGreyColor(tvProduct);
        }
    }

    @Override
    public void setSettings(final CityPickerData cityPickerData) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indexes walk parallel nested lists of provinces, cities and
                // districts, and the chosen names are joined as "province-city-district".
                String addressString = cityPickerData.getProvinces().get(options1)
                        .getName() + "-" + cityPickerData.getCityNames().get(options1).get(options2) + "-" +cityPickerData.getDistrictNames().get(options1).get(options2).get(options3);
                account.setAddress(addressString);
                setAccount(account);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        // The city lists are nested per province and the district lists per city, so the indexes
        // used in the callback line up with what is shown.
        pickerView.setPicker(cityPickerData.getProvinces(),cityPickerData.getCityNames(),
                cityPickerData.getDistrictNames());
        pickerView.show();
    }

    /**
     * 将灰色颜色应用于文本显示
     */
    private void applyGreyColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_grey));
    }

    /**
     * 格式化日期，将服务器获取的日期转为DatePicker需要的格式
     */
    private String formatDateForPicker(String date) {

        // The reverse of formatBirthDate; for example, "19900101" becomes "1990-01-01 00:00", with
        // the time fixed at midnight.
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " 00:00";
    }

    /**
     * 退出该界面时发送事件通知上个界面
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new Padding());
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the method marked with @AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because a grant for the picture request re-runs showPicPick through its
     * annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial for the picture request shows a toast.
        if (requestCode == PIC_PERMISSION_REQUEST_CODE) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选取图片
     */
    @AfterPermissionGranted(PIC_PERMISSION_REQUEST_CODE)
    public void showPicPick() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .CAMERA};
        // When permissions are missing they are requested; once all are granted, EasyPermissions
        // calls this method again and the dialog opens.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拥有权限，执行操作
            photoDialog.show();
        } else {
            // 没有权限，申请权限。
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片" +
                    "\n\n2.拍照", PIC_PERMISSION_REQUEST_CODE, perms);
        }
    }

}
