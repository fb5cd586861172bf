/*
 * Lists the user's contacts in a RecyclerView, with an alphabet side bar for jumping to a letter.
 * The adapter arrives through setContactsListAdapter. The presenter reloads the list on every
 * resume and on delete or remark-rename events, while an EmptyFeed event refreshes only the
 * new-friend count. request() opens AddPhoneContactsActivity only once READ_CONTACTS is held,
 * using EasyPermissions, whose callbacks arrive through onRequestPermissionsResult.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.ContactsComponentImpl;
import com.ixdelin.huitongxin.di.module.ContactsModule;
import com.ixdelin.huitongxin.mvp.contract.ContactsListContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.EmptyFeed;
import com.ixdelin.huitongxin.mvp.model.entity.event.NameChangeEvent;
import com.ixdelin.huitongxin.mvp.model.entity.event.Title;
import com.ixdelin.huitongxin.mvp.presenter.ContactsPresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.AddPhoneContactsActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContactsListAdapter;
import com.ixdelin.huitongxin.mvp.ui.weight.SideBar;
import com.jess.arms.base.BaseFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ContactsFragment extends BaseFragment<ContactsPresenter> implements ContactsListContract.View, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * Request code shared by requestPermissions, the AfterPermissionGranted annotation and
     * onPermissionsDenied; all three must use the same value.
     */
    private static final int REQUEST_CONTACTS = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    /**
     * Kept in a field because the side-bar listener scrolls the same manager instance that the
     * RecyclerView uses.
     */
    private LinearLayoutManager layoutManager;

    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ContactsComponentImpl
                .builder()
                .initialize(appComponent)
                .contactsModule(new ContactsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // sideBar is handed the dialog TextView from the layout, and the listener below handles
        // the letter being touched.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        layoutManager=new LinearLayoutManager(getActivity());
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mPresenter.getContactsAdapter().getPositionForLetter(s.charAt(0));
                // Only the first character of s is looked up, so s must be non-empty. A result of
                // -1 means no contact starts with that letter, so nothing scrolls and the list
                // stays where it is.
                if (position != -1) {
                    // Offset 0 puts the first contact for that letter at the top edge instead of
                    // merely scrolling it into view.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // The manager is attached after the listener is built, and both refer to the same
        // instance.
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setData(Object usearnameInput) {

    }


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
    public void setContactsListAdapter(ContactsListAdapter contactsAdapter) {
        // The side bar reads positions from mPresenter.getContactsAdapter(), which has to be this
        // same adapter for its scrolls to land on the right rows.
        recyclerView.setAdapter(contactsAdapter);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, on a grant, reruns the methods annotated with the same request
        // code.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because a grant reruns request() through its AfterPermissionGranted annotation,
     * and request() then opens the activity.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    /**
     * Without the permission, the first call asks for it and shows the rationale text. After a
     * grant, EasyPermissions calls this method again, hasPermissions is now true, and
     * AddPhoneContactsActivity starts.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(REQUEST_CONTACTS)
    @Override
    public void request() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions((Context) getActivity(), perms)) {
            startActivity(new Intent(getActivity(), AddPhoneContactsActivity.class));
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "“添加手机联系人需要以下权限:\n\n1.访问通讯录", REQUEST_CONTACTS, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials for REQUEST_CONTACTS show the toast; other request codes are ignored.
        if (requestCode == REQUEST_CONTACTS) {
            Toast.makeText(getActivity(), "您拒绝了「添加手机联系人」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from AddPhoneContactsActivity or any other screen
        // refetches the list.
        mPresenter.loadContacts();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onContactsApplyEvent(EmptyFeed event){
        this.mPresenter.loadNewFriendCount();
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void onDeleteContractEvent(Title event){
        mPresenter.loadContacts();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onChangeNameEvent(NameChangeEvent event){
        // Only the name_type_remark type reloads the list, and other name changes are ignored.
        // getType() must not return null, or equals throws.
        if(event.getType().equals("name_type_remark"))
        mPresenter.loadContacts();
    }
}
