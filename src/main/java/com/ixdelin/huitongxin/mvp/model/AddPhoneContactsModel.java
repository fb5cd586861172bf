/*
 * Reads the device's phone contacts and exchanges contact data with the server. getLocalContacts
 * queries the platform contacts provider through the injected Application, normalises each number
 * and keeps only numbers that pass the mobile-number check. The resulting ContactInfo list has the
 * same type that matchContacts sends to listContacts, and uploadContacts sends a separate bind
 * request for one contact. Because getLocalContacts reads application, it must be subscribed
 * before onDestroy nulls that field.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ContactInfo;
import com.ixdelin.huitongxin.mvp.model.entity.request.ContactInfoListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdBindRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PhoneContactsListResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddPhoneContactsModel extends BaseModel implements PhoneContactsContract.Model {

    private Gson gson;
    private Application application;
    /**
     * Only the display name and number columns are requested; these are the two columns the cursor
     * loop reads.
     */
    private static final String[] PROJECTION  = {
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    @Inject
    public AddPhoneContactsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<PhoneContactsListResponse>>> matchContacts(List<ContactInfo> list) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listContacts(new ContactInfoListRequest(list));
    }

    @Override
    public Observable<BaseResponse<String>> uploadContacts(String thirdOpenId, String thirdPhoneId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addContact(new ThirdBindRequest(thirdOpenId,thirdPhoneId));
    }

    @Override
    public Observable<List<ContactInfo>> getLocalContacts() {
        // The query runs inside subscribe. It therefore runs again on every subscription, on
        // whatever scheduler the caller subscribes on.
        return Observable.create(new ObservableOnSubscribe<List<ContactInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactInfo>> e) throws Exception {
                // Phone.CONTENT_URI yields one row per phone number, so a contact with two numbers
                // becomes two ContactInfo entries. Rows are ordered by the sort_key column.
                Cursor cursor = application.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, "sort_key");

                // A null cursor emits an empty list instead of an error. On this path and on the
                // normal one, onComplete is not called, so a subscriber sees a single onNext.
                if (cursor == null){e.onNext(new ArrayList<ContactInfo>());return;}
                List<ContactInfo> dataList = new ArrayList<>();
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                try {
                while (cursor.moveToNext()) {
                    ContactInfo userContactsAbstract = new ContactInfo();
                    userContactsAbstract.setName(cursor.getString(nameFieldColumnIndex));
                    String originPhoneString = cursor.getString(numberFieldColumnIndex);
                    // strip the country prefix and separators before validating the number
                    String formatPhone = originPhoneString.replaceAll("^(\\+86)", "")
                            .replaceAll("^(86)", "").replaceAll("-", "")
                            .replaceAll(" ", "")
                            .replace(" ", "");
                    // Example: "+86 138-0013-8000" loses "+86", then the hyphens, then the leading
                    // space, leaving "13800138000" for isMobileNO. A row whose number fails the
                    // check is skipped, so no entry is added for it.
                    if (com.jess.arms.utils.ArmsUtils.isMobileNO(formatPhone)) {
                        List<String> numberList = new ArrayList<>();
                        numberList.add(formatPhone);
                        // Each kept entry carries a one-element list that holds the normalised
                        // number, not the original string.
                        userContactsAbstract.setCellPhone(numberList);
                        dataList.add(userContactsAbstract);
                    }
                }
                } finally {
                    // Closing in finally releases the cursor even if a row throws during
                    // normalisation; RxJava then routes that exception to onError.
                    cursor.close();
                }
                e.onNext(dataList);
            }
        });
    }
}
