/*
 * Loads the phone's contacts, has the server match them, and shows the result as an
 * index-lettered, sorted list whose row actions send invite or add requests. The constructor
 * builds the adapter over the contacts list and registers this presenter as its action listener.
 * loadContacts reads local contacts, passes them to matchContacts, appends the matches, assigns
 * index letters, sorts and refreshes the adapter. A row action reaches onContactAction, which
 * calls requestAddContact; on success the contact at that position gets a new status and only that
 * row is redrawn.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.PinyinUtils;
import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.request.ContactInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PhoneContactsListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.PhoneContactsListAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddPhoneContactsPresenter extends BasePresenter<PhoneContactsContract.Model, PhoneContactsContract.View>
    implements PhoneContactsListAdapter.ContactActionListener{
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * contacts is handed to the adapter at construction and afterwards only changed in place
     * (addAll, set, sort), each change followed by an adapter notification.
     */
    private PhoneContactsListAdapter adapter;
    private ArrayList<PhoneContactsListResponse> contacts = new ArrayList<>();
    private PhoneContactComparator comparator;

    @Inject
    public AddPhoneContactsPresenter(PhoneContactsContract.Model model, PhoneContactsContract.View rootView, RxErrorHandler errorHandler,
                                     Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // Must follow the field assignments: mApplication is set just above, and creating the
        // adapter earlier would pass null.
        adapter = new PhoneContactsListAdapter(mApplication, contacts);
        adapter.setActionListener(this);
        comparator = new PhoneContactComparator();
    }

    public PhoneContactsListAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<PhoneContactsListResponse> getContacts() {
        return contacts;
    }

    /**
     * Two chained requests: local contacts first, then server matching of that result. hideLoading
     * runs in the match success callback and whenever either request fails.
     */
    public void loadContacts() {
        mRootView.showLoading();

        mModel.getLocalContacts()
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<ContactInfo>>() {
                @Override
                public void accept(List<ContactInfo> infoList) throws Exception {
                    handleContacts(infoList);
                }

                public void handleContacts(List<ContactInfo> infoList) throws Exception {
                    mModel.matchContacts(infoList)
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                }
                            }
                        })
                        .subscribe(new ResponseSubscriber<BaseResponse<List<PhoneContactsListResponse>>>(mErrorHandler) {
                        @Override
                        public void onSuccess(BaseResponse<List<PhoneContactsListResponse>> response) {
                            mRootView.hideLoading();
                            mRootView.setContactsAdapter(adapter);
                            // Appends without clearing, so a second loadContacts adds another copy
                            // of every matched contact.
                            contacts.addAll(response.getContent());
                            // Letters are assigned and the list sorted before
                            // notifyDataSetChanged, so the adapter redraws once, in final order.
                            sortContacts();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Only failures of the local contacts read land here; failures of the match
                    // request go to the ResponseSubscriber built with mErrorHandler, and doFinally
                    // hides the loading indicator for them.
                    mRootView.hideLoading();
                }
        });
    }

    /**
     * position indexes contacts as it stands when the reply arrives, so it must still point at the
     * same contact then. Example: action "ADD" sets status APPLYED with its description, "INVITE"
     * sets INVITEED, and any other action changes no status but still redraws the row.
     */
    public void requestAddContact(String cellPhone, String openId, int position, final String action) {
        mModel.uploadContacts(cellPhone, openId)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (action.equals("INVITE")) {
                    contacts.get(position).setContactStatusDesc("已邀请");
                    contacts.get(position).setContactStatus("INVITEED");
                } else if (action.equals("ADD")) {
                    contacts.get(position).setContactStatusDesc("等待验证");
                    contacts.get(position).setContactStatus("APPLYED");
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void sortContacts() {
        // index letter is the first pinyin letter of the name, "#" for anything else
        for (int i = 0; i < contacts.size(); i++) {
            PhoneContactsListResponse response = contacts.get(i);
            // The index letter is the first character of the full pinyin, upper-cased. Example: a
            // pinyin beginning "zhang" gives "Z", and one beginning with a digit gives "#". An
            // empty pinyin string makes substring(0, 1) throw.
            String pinyin = PinyinUtils.toFullPinyin(response.getContactName());
            String first = pinyin.substring(0, 1).toUpperCase();

            if (first.matches("[A-Z]")) {
                response.setLetters(first.toUpperCase());
            } else {
                response.setLetters("#");
            }
            contacts.set(i, response);
        }
        // Collections.sort is stable, so contacts with the same letter keep the order the server
        // returned.
        Collections.sort(contacts, comparator);
    }

    @Override
    public void onContactAction(int position, String openId, String cellPhone, String action) {
        requestAddContact(cellPhone, openId, position, action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        mImageLoader = null;
        this.mApplication = null;
    }

    // "@" sorts first, "#" last, letters alphabetically in between
    class PhoneContactComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareContacts ((PhoneContactsListResponse)o1, (PhoneContactsListResponse)o2);
        }

        /**
         * sortContacts only produces A to Z or "#", so the "@" cases apply only to letters set
         * elsewhere. Example: "#" against "B" returns 1, placing "#" after; "A" against "C"
         * returns compareTo's -2.
         */
        public int compareContacts(PhoneContactsListResponse p1, PhoneContactsListResponse p2) {
            if (p1.getLetters().equals(p2.getLetters())) {
                return 0;
            }
            if (p1.getLetters().equals("@") || p2.getLetters().equals("#")) {
                return -1;
            } else if (p1.getLetters().equals("#") || p2.getLetters().equals("@")) {
                return 1;
            } else {
                return p1.getLetters().compareTo(p2.getLetters());
            }
        }
    }
}
