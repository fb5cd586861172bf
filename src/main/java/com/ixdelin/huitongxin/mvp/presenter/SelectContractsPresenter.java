/*
 * Loads, searches, sorts and submits the members chosen for a group, using the group id that the
 * view supplies for every request. initAdapter must run first: it creates the adapter over the
 * shared contacts list with the view's select-all flag, and the load, search, sort and submit
 * paths all use that adapter. loadContacts and searchContacts end in the same kind of success
 * handling, which appends rows to the list, assigns section letters and sorts them, then rebinds
 * the adapter. searchContacts first converts member records into the contact type so that this
 * handling can be shared. submitSelected and removeSelected each send the adapter's selected ids
 * and close the view on success.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.PinyinUtils;
import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.ixdelin.huitongxin.mvp.ui.adapter.SelectContractsAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class SelectContractsPresenter extends BasePresenter<SelectContract.Model, SelectContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private SelectContractsAdapter adapter;
    /**
     * Shared backing list. Successful loads and searches append to it, and sortContacts reorders
     * it in place.
     */
    private ArrayList<ContactsListResponse> contacts = new ArrayList<ContactsListResponse>();
    private ImageLoader imageLoader;
    private AppManager appManager;

    private ContactComparator comparator;
    private ContactsListResponse currentContact;

    @Inject
    public SelectContractsPresenter(SelectContract.Model model, SelectContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        comparator = new ContactComparator();
    }

    /**
     * Returns null until initAdapter has run.
     */
    public SelectContractsAdapter getAdapter() {
        return adapter;
    }

    public void initAdapter() {
        // The select-all flag is read from the view once, at this point.
        adapter = new SelectContractsAdapter(application, contacts, mRootView.isSelectAll());
        mRootView.setAdapter(adapter);
    }

    public void loadContacts() {
        mRootView.showLoading();
        // Loading is shown before the request and hidden in doFinally, which runs on success,
        // error or disposal; the null check covers a view reference that has been cleared by then.
        mModel.loadContacts(mRootView.getGroupId()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ResponseSubscriber<BaseResponse<List<ContactsListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactsListResponse>> resp) {
                        mRootView.hideLoading();
                        // An empty content shows one status and leaves the list and adapter
                        // untouched; a non-empty one is appended, lettered and sorted, then the
                        // adapter is rebound and refreshed. getContent() is expected to be
                        // non-null here.
                        if (resp.getContent().size() == 0) {
                            mRootView.showStatus("100001");
                        } else {
                            mRootView.showStatus("000000");
                            contacts.addAll(resp.getContent());
                            sortContacts();

                            mRootView.setAdapter(adapter);
                            adapter.setContacts(contacts);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void searchContacts(String keyword) {
        mRootView.showLoading();
        // Requests the group's members from offset 0 matching keyword. map turns each
        // ThirdPartyUser into a ContactsListResponse so the success handling below can match
        // loadContacts.
        mModel.loadMembers(mRootView.getGroupId(), 0, keyword).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return toContactsResponse((BaseResponse<List<ThirdPartyUser>>) o);
                    }

                    // Copies nickname, head url and third open id into a new contact with 0 as the
                    // last argument. Code, errors, message and status are carried across unchanged
                    // before initMetadata is called on the new response.
                    public BaseResponse<List<ContactsListResponse>> toContactsResponse(BaseResponse<List<ThirdPartyUser>> response) throws Exception {
                        ArrayList<ContactsListResponse> forResponse = new ArrayList<>();

                        for (ThirdPartyUser user : response.getContent()) {
                            ContactsListResponse resp = new ContactsListResponse(user.getNickName(), user.getHeadUrl(), user.getThirdOpenId(), 0);
                            forResponse.add(resp);
                        }

                        BaseResponse<List<ContactsListResponse>> resp = new BaseResponse<List<ContactsListResponse>>();
                        resp.setCode(response.getCode());
                        resp.setContent(forResponse);
                        resp.setErrors(response.getErrors());
                        resp.setMessage(response.getMessage());
                        resp.setStatus(response.getStatus());
                        resp.initMetadata();
                        return resp;
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                }).subscribe(new ResponseSubscriber<BaseResponse<List<ContactsListResponse>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<ContactsListResponse>> resp) {
                mRootView.hideLoading();
                // Same handling as loadContacts: results are appended to the existing contacts
                // rather than replacing them.
                if (resp.getContent().size() == 0) {
                    mRootView.showStatus("100001");
                } else {
                    mRootView.showStatus("000000");
                    contacts.addAll(resp.getContent());
                    sortContacts();

                    mRootView.setAdapter(adapter);
                    adapter.setContacts(contacts);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void submitSelected() {
        // Both submit methods send the group id with the ids currently selected in the adapter and
        // close the view only on a successful response; errors go to the error handler.
        mModel.saveSelection(mRootView.getGroupId(), getSelectedIds()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> resp) {
                        mRootView.killMyself();
                    }
                });
    }

    public void removeSelected() {
        mModel.submitSelection(mRootView.getGroupId(), getSelectedIds()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> resp) {
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Delegates to the adapter, so initAdapter must have run before this is called.
     */
    public List<String> getSelectedIds() {
        return adapter.getSelectedIds();
    }

    /**
     * Sets each contact's section letter. Ids starting with "-" get "🔍". Otherwise the nickname's
     * pinyin initial is upper-cased and used if it is A–Z, else "#". Example: a pinyin starting
     * with "z" gives "Z", one starting with a digit gives "#", an empty pinyin gives "#".
     * substring(0, 1) throws on an empty id.
     */
    public void sortContacts() {
        for (int i = 0; i < contacts.size(); i++) {
            ContactsListResponse contact = contacts.get(i);
            if (!contact.getThirdOpenId().substring(0, 1).equals("-")) {
                String pinyin = PinyinUtils.toFullPinyin(contact.getNickName());
                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (letter.matches("[A-Z]")) {
                    contact.setLetters(letter.toUpperCase());
                } else {
                    contact.setLetters("#");
                }
            } else {
                contact.setLetters("🔍");
            }
            // The element is the same object already held at i, so this set leaves the list as it
            // was apart from the letter just assigned.
            contacts.set(i, contact);
        }

        // Sorting uses only the section letter. Contacts with the same letter compare equal, and
        // because Collections.sort is stable they keep their arrival order.
        Collections.sort(contacts, comparator);
    }

    /**
     * Raw Comparator over ContactsListResponse; an element of any other type fails the cast in
     * compare.
     */
    class ContactComparator implements Comparator {
        @Override
        public int compare(Object contactA, Object contactB) {
            return compareByInitial((ContactsListResponse) contactA, (ContactsListResponse) contactB);
        }

        // "@" sorts first and "#" last, all other letters alphabetically
        public int compareByInitial(ContactsListResponse contactA, ContactsListResponse contactB) {
            // Example: "#" against "A" fails the first two tests and returns 1 at the third,
            // placing "#" after. "A" against "C" reaches compareTo and gives a negative value.
            if (contactA.getLetters().equals(contactB.getLetters())) {
                return 0;
            } else if (contactA.getLetters().equals("@") || contactB.getLetters().equals("#")) {
                return -1;
            } else if (contactA.getLetters().equals("#") || contactB.getLetters().equals("@")) {
                return 1;
            } else {
                return contactA.getLetters().compareTo(contactB.getLetters());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown; the adapter, the list and the
        // comparator are kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
