/*
 * Filters a contact list by a typed query, for either of two row types. setContacts stores the
 * full list and looks at the class of its first element to build either a ContactsListAdapter or a
 * PhoneContactsListAdapter; it gives that adapter to the view and records listType. filterContacts
 * then builds the matching subset from allContacts, sorts it with the comparator for that type and
 * hands it to the same adapter. No model calls are made; all the work is local and synchronous.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixdelin.huitongxin.app.account.PinyinUtils;
import com.ixdelin.huitongxin.mvp.contract.RecyclerContract;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PhoneContactsListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContactsListAdapter;
import com.ixdelin.huitongxin.mvp.ui.adapter.PhoneContactsListAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class ContactsSearchPresenter extends BasePresenter<RecyclerContract.Model, RecyclerContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private ContactsListAdapter contactsAdapter;
    private PhoneContactsListAdapter phoneContactsAdapter;

    private ContactsListComparator contactComparator;
    private PhoneContactsComparator phoneComparator;

    /**
     * The full list given to setContacts; filterContacts reads it on every call and returns it
     * whole for an empty query.
     */
    private List allContacts = new ArrayList();
    /**
     * 0 for ContactsListResponse rows and 1 for PhoneContactsListResponse rows; it picks both the
     * field to match on and the comparator.
     */
    private int listType;

    @Inject
    public ContactsSearchPresenter(RecyclerContract.Model model, RecyclerContract.View view, RxErrorHandler errorHandler,
                                   Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        contactComparator = new ContactsListComparator();
        phoneComparator = new PhoneContactsComparator();
    }

    /**
     * The list must be non-empty, since its first element decides the type. A list whose first
     * element is neither type leaves both adapters unset and listType unchanged.
     */
    public void setContacts(List contacts) {
        allContacts = contacts;
        if (contacts.get(0) instanceof ContactsListResponse) {
            contactsAdapter = new ContactsListAdapter(application, contacts);
            mRootView.setRecyclerAdapter(contactsAdapter);
            listType = 0;
        } else if (contacts.get(0) instanceof PhoneContactsListResponse) {
            phoneContactsAdapter = new PhoneContactsListAdapter(application, contacts);
            mRootView.setRecyclerAdapter(phoneContactsAdapter);
            listType = 1;
        }
    }

    public void filterContacts(String value){
        List list = new ArrayList();
        // A null or empty query, as TextUtils.isEmpty checks it, selects the full list, which the
        // code below then sorts in place.
        if (TextUtils.isEmpty(value)) {
            list = allContacts;
        } else {
            list.clear();
            if (listType == 0) {
                for (ContactsListResponse contact : (List<ContactsListResponse>) allContacts) {
                    String name = contact.getNickName();
                    // A contact matches if the query occurs anywhere in the name, or if the name's
                    // pinyin abbreviation starts with it as returned, lowercased or uppercased.
                    // For example, if getPinyinAbbr gives "ZS", the queries "Z", "zs" and "ZS" all
                    // match.
                    if (name.indexOf(value.toString()) != -1
                            || PinyinUtils.getPinyinAbbr(name).startsWith(value.toString())
                            || PinyinUtils.getPinyinAbbr(name).toLowerCase().startsWith(value.toString())
                            || PinyinUtils.getPinyinAbbr(name).toUpperCase().startsWith(value.toString())
                            ) {
                        list.add(contact);
                    }
                }
            } else if (listType == 1){
                // Uses the same matching rules as above, applied to each phone contact's contact
                // name.
                for (PhoneContactsListResponse contact : (List<PhoneContactsListResponse>) allContacts) {
                    String name = contact.getContactName();
                    if (name.indexOf(value.toString()) != -1
                            || PinyinUtils.getPinyinAbbr(name).startsWith(value.toString())
                            || PinyinUtils.getPinyinAbbr(name).toLowerCase().startsWith(value.toString())
                            || PinyinUtils.getPinyinAbbr(name).toUpperCase().startsWith(value.toString())
                            ) {
                        list.add(contact);
                    }
                }
            }

        }
        // 通知listview刷新
        if (listType == 0) {
            Collections.sort(list, contactComparator);
            contactsAdapter.setContacts(list);
        } else if (listType == 1) {
            Collections.sort(list, phoneComparator);
            phoneContactsAdapter.setContacts(list);
        }
    }

    @Override
    public void onDestroy() {
        // Nulls the injected references after the base teardown; the adapters and allContacts are
        // kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Uses the same ordering as the comparator in ContactsPresenter. Equal letters give 0, "@"
     * goes first and "#" last, and other letters use String.compareTo, so "A" comes before "K".
     */
    class ContactsListComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareContacts((ContactsListResponse) lhs, (ContactsListResponse) rhs);
        }

        // "@" 排在最前, "#" 排在最后
        public int compareContacts(ContactsListResponse lhs, ContactsListResponse rhs) {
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

    /**
     * Applies the same letter ordering to phone contacts; compare casts both sides to
     * PhoneContactsListResponse, so only lists of that type can use it.
     */
    class PhoneContactsComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return comparePhoneContacts((PhoneContactsListResponse) lhs, (PhoneContactsListResponse) rhs);
        }

        // "@" 排在最前, "#" 排在最后
        public int comparePhoneContacts(PhoneContactsListResponse lhs, PhoneContactsListResponse rhs) {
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
