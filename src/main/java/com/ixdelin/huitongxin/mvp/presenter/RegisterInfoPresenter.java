/*
 * Drives the profile screen after sign-up: choosing a head image, saving the account and loading
 * picker settings. decodeAndUpload decodes the chosen paths off the main thread. It then uploads
 * at once, or, when the expiry stored on the BaseApplication has passed, it first fetches new
 * credentials in syncTimeThenUpload, which writes them to the application before uploading. When
 * the upload completes, the first URL becomes the account's head URL and the view is updated on
 * the UI thread. saveAccount stores the account and opens MainActivity once the server accepts it.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ixdelin.huitongxin.app.account.ImageUploader;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.CacheUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RegisterInfoPresenter extends BasePresenter<AccountContract.Model, AccountContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Replaced by a new uploader on each uploadHeadImage call.
     */
    private ImageUploader uploader;
    /**
     * Account last read from the view when a head image finished uploading.
     */
    private Account account;

    @Inject
    public RegisterInfoPresenter(AccountContract.Model model, AccountContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void uploadHeadImage(List<Bitmap> bitmaps){
        // The view must be a RegisterInfoActivity; the uploader is created with the "head"
        // argument.
        uploader = new ImageUploader((RegisterInfoActivity) mRootView, "head");
        uploader.uploadBitmaps(bitmaps);
        uploader.setUploadListener(new ImageUploader.UploadListener() {
            @Override
            public void onUploadComplete(List<String> urls) {
                // The view and AppManager are read into locals and checked first, because
                // onDestroy nulls appManager and the view may be gone when the upload finishes; in
                // that case the callback does nothing.
                final AccountContract.View view = mRootView;
                final AppManager manager = appManager;
                if (view == null || manager == null) {
                    return;
                }
                // Only the first URL is used, since one head image is set.
                final String url = urls.get(0);
                account = view.getAccount();
                account.setHeadUrl(url);

                // runOnUiThread moves the view update onto the main thread, whatever thread
                // delivers the callback; final locals let the Runnable avoid fields that onDestroy
                // may clear.
                manager.getCurrentActivity().runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        view.setAccount(account);
                    }
                });

            }
        });
    }



    public void syncTimeThenUpload(List<Bitmap> bitmaps) {
        ((AccountContract.Model) mModel).loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<OssCredentials>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<OssCredentials> response) {

                        // The credential timestamp is read as UTC text with a literal T and Z, so
                        // the GMT zone is set before parsing.
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        df.setTimeZone(TimeZone.getTimeZone("GMT"));

                        Date date;
                        try {
                            // The expiry, in epoch milliseconds from the parsed date, is stored
                            // with the key id, secret and token on the shared BaseApplication
                            // before the upload starts; handleBitmaps compares later uploads
                            // against this expiry.
                            date = df.parse(response.getContent().getTimestamp());
                            ((BaseApplication) application).expireTime = date.getTime();
                            ((BaseApplication) application).accessKeyId = response.getContent().getAccessKeyId();
                            ((BaseApplication) application).accessKeySecret = response.getContent().getAccessKeySecret();
                            ((BaseApplication) application).securityToken = response.getContent().getToken();

                            uploadHeadImage((List<Bitmap>) bitmaps);

                        } catch (Exception e) {
                            // A parse failure or any other exception is only printed, and the
                            // images are not uploaded.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The account is stored locally and MainActivity is opened only after the server accepts it.
     * The loading indicator is hidden once the request ends.
     */
    public void saveAccount(Account account) {
        mModel.saveAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mRootView.hideLoading();
                        // account here is the method parameter, which shadows the field, so the
                        // account saved is the one passed in.
                        UserManager.saveAccount(account);
                        ArmsUtils.makeText(application, "信息保存成功");
                        // MainActivity is started from whichever activity AppManager reports as
                        // current.
                        Intent intent = new Intent(appManager.getCurrentActivity(), MainActivity.class);
                        ArmsUtils.startActivity(intent);
                    }
                });
    }

    public void decodeAndUpload(ArrayList<String> path){
        // Decodes every path in order on the computation scheduler and emits a single list, so
        // bitmaps line up with paths; handling continues on the io scheduler.
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                List<Bitmap> bitmaps = new ArrayList<>();
                for(int i = 0; i < path.size(); i++){
                    Bitmap decodedBitmap = CacheUtils.decodeBitmap(path.get(i));
                    bitmaps.add(decodedBitmap);
                }
                emitter.onNext(bitmaps);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<List<Bitmap>>() {
                    @Override
                    public void accept(List<Bitmap> bitmaps) throws Exception {
                        handleBitmaps(bitmaps);
                    }

                    public void handleBitmaps(List<Bitmap> bitmaps) {
                        // Example: with expireTime 1000 ms ahead of now the images upload straight
                        // away; 1 ms past it, fresh credentials are fetched first.
                        try {
                            // upload directly while the stored credentials are still valid, otherwise refresh them first
                            long currentTime = System.currentTimeMillis();
                            // expireTime is in epoch milliseconds. Equality still counts as
                            // valid.
                            if (currentTime <= getTimestamp()) {
                                uploadHeadImage(bitmaps);
                            } else {
                                syncTimeThenUpload(bitmaps);
                            }
                        } catch (Exception e) {
                            // Exceptions raised while deciding or starting the upload are only
                            // printed.
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Reads the expiry written by syncTimeThenUpload; the Application must be a BaseApplication
     * for the cast to succeed.
     */
    public long getTimestamp() {
        return ((BaseApplication) application).expireTime;
    }

    /**
     * Fetches the picker settings and passes them to the view on the main thread; errors are only
     * printed, and the view is left unchanged.
     */
    public void loadProfile(){
        ((AccountContract.Model)mModel).loadSettings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<CityPickerData>() {
                    @Override
                    public void accept(CityPickerData cityPickerData) throws Exception {
                        handleSettings(cityPickerData);
                    }

                    public void handleSettings(CityPickerData data){
                        mRootView.setSettings(data);
                    }
                    }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                    });
    }

    @Override
    public void onDestroy() {
        // The upload callback checks appManager for the null that is set here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
