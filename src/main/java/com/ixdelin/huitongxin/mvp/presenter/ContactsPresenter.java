/*
 * Builds the contacts screen around one ContactsListAdapter over the contacts list, and acts as
 * that adapter's listener for adding a phone contact. loadContacts empties the list and fetches
 * contacts. It then gives each contact an index letter, sorts by it, prepends five fixed function
 * rows, redraws and starts loadNewFriendCount. That second request stores the pending-request
 * count in newFriendCount, writes it into the row at index 1 when the fixed rows exist, and posts
 * it on EventBus. Both request callbacks change the shared contacts list, newFriendCount and the
 * adapter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.PinyinUtils;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.ContactsListContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.ContactsCountEvent;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContactsListAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class ContactsPresenter extends BasePresenter<ContactsListContract.Model, ContactsListContract.View>
        implements ContactsListAdapter.AddContactListener {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private ContactsListAdapter contactsAdapter;
    private ContactsListResponse currentContact;
    private ContactsComparator contactComparator;

    private ArrayList<ContactsListResponse> contacts = new ArrayList<>();
    /**
     * Pending-request count from the last loadNewFriendCount reply. addSpecialContacts copies it
     * into the "同行请求" row, so that row shows 0 until the first reply arrives.
     */
    private int newFriendCount = 0;

    @Inject
    public ContactsPresenter(ContactsListContract.Model model, ContactsListContract.View view, RxErrorHandler errorHandler,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        contactsAdapter = new ContactsListAdapter(this.application, contacts);
        contactsAdapter.setListener(this);
        contactComparator = new ContactsComparator();
    }

    public ContactsListAdapter getContactsAdapter() {
        return contactsAdapter;
    }

    public void loadContacts() {
        // Empties the list and redraws first, so old rows disappear while the request is in
        // flight.
        contacts.clear();
        contactsAdapter.notifyDataSetChanged();
        mModel.getContactsList()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ContactsListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactsListResponse>> listBaseResponse) {
                        mRootView.showStatus("000000");
                        mRootView.setContactsListAdapter(contactsAdapter);
                        // Cleared again so this reply never appends to rows left in the list by
                        // another completed load.
                        contacts.clear();
                        contacts.addAll(listBaseResponse.getContent());
                        // Sorting happens before the fixed rows are inserted, so it orders only
                        // the fetched contacts, and the five function rows stay at indices 0 to 4.
                        if (contacts.size() != 0)
                            sortContacts();
                        addSpecialContacts();
                        contactsAdapter.notifyDataSetChanged();
                        // The count is requested only after the rows exist, so its callback can
                        // update index 1 directly.
                        loadNewFriendCount();
                    }
                });
    }

    /** 加载同行请求信息 */
    public  void loadNewFriendCount() {
        mModel.getContactsCount()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<CountResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<CountResponse> content) {
                        newFriendCount = content.getContent().getNum();
                        // Once loadContacts has inserted the function rows, index 1 is the
                        // "同行请求" row. Before that, the stored count is used when it is built.
                        if (contacts.size() > 1) {
                            contacts.get(1).setInform(newFriendCount);
                            contactsAdapter.notifyItemChanged(1);
                        }
                        EventBus.getDefault().post(new ContactsCountEvent(String.valueOf(newFriendCount), 3));
                    }
                });

    }

    /**
     * Inserts five function rows at indices 0 to 4, pushing the fetched contacts down. Each row
     * has a thirdOpenId from "-0" to "-4", whose leading "-" sortContacts treats as a fixed row,
     * and a headUrl from "0" to "4". Only the second row carries the request count.
     */
    private void addSpecialContacts() {
        // 添加常用的功能;
        currentContact = new ContactsListResponse();
        currentContact.setNickName("搜索");
        currentContact.setHeadUrl("0");
        currentContact.setThirdOpenId("-0");
        currentContact.setLetters("\uD83D\uDD0D");
        contacts.add(0, currentContact);

        currentContact = new ContactsListResponse();
        currentContact.setNickName("同行请求");
        currentContact.setHeadUrl("1");
        currentContact.setInform(newFriendCount);
        currentContact.setThirdOpenId("-1");
        currentContact.setLetters("\uD83D\uDD0D");
        contacts.add(1, currentContact);

        currentContact = new ContactsListResponse();
        currentContact.setNickName("添加手机联系人");
        currentContact.setHeadUrl("2");
        currentContact.setThirdOpenId("-2");
        currentContact.setLetters("\uD83D\uDD0D");
        contacts.add(2, currentContact);

        currentContact = new ContactsListResponse();
        currentContact.setNickName("滑一滑");
        currentContact.setHeadUrl("3");
        currentContact.setThirdOpenId("-3");
        currentContact.setLetters("\uD83D\uDD0D");
        contacts.add(3, currentContact);

        currentContact = new ContactsListResponse();
        currentContact.setNickName("群聊");
        currentContact.setHeadUrl("4");
        currentContact.setThirdOpenId("-4");
        currentContact.setLetters("\uD83D\uDD0D");
        contacts.add(4, currentContact);
    }

    /**
     * Gives each row an index letter, then sorts. If toFullPinyin returns "zhangsan" for a
     * contact, the first character becomes "Z" and is kept because it matches [A-Z]. A name whose
     * pinyin is empty or starts with a digit or symbol gets "#". Rows whose thirdOpenId starts
     * with "-" get the fixed-row letters string instead.
     */
    public void sortContacts () {
        String pinyin;
        for (int i = 0; i < contacts.size(); i++) {
            ContactsListResponse contact = contacts.get(i);
            // 以"-"开头的是固定的功能项
            if (!contact.getThirdOpenId().substring(0, 1).equals("-")) {
                pinyin = PinyinUtils.toFullPinyin(contact.getNickName());
                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                letter = letter.toUpperCase();
                if (letter.matches("[A-Z]")) {
                    contact.setLetters(letter.toUpperCase());
                } else
                    contact.setLetters("#");
            } else {
                contact.setLetters("\uD83D\uDD0D");
            }
            contacts.set(i, contact);
        }
        // Collections.sort is stable, so contacts with the same letter keep their server order.
        Collections.sort(contacts, contactComparator );
    }

    @Override
    public void onAddPhoneContact() {
        // Adapter callback that forwards straight to the view's request method.
        mRootView.request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Raw Comparator whose compare casts both sides to ContactsListResponse, so it can only sort
     * lists of that type.
     */
    class ContactsComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareContacts((ContactsListResponse) lhs, (ContactsListResponse) rhs);
        }

        // "@" 排在最前, "#" 排在最后
        public int compareContacts(ContactsListResponse lhs, ContactsListResponse rhs) {
            // Equal letters compare as 0. Otherwise "@" sorts before and "#" after everything
            // else, and other letters use String.compareTo. For example, "B" vs "#" gives -1, "#"
            // vs "A" gives 1, and "C" vs "A" is positive.
            if (lhs.getLetters().equals(rhs.getLetters()))
                return 0;
            if (lhs.getLetters().equals("@") || rhs.getLetters().equals("#"))
                return -1;
            else if (lhs.getLetters().equals("#") || rhs.getLetters().equals("@"))
                return 1;
            else
                return lhs.getLetters().compareTo(rhs.getLetters());
        }


    }
}
