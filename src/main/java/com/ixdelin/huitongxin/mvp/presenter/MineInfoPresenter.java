/*
 * Backs the profile editor: uploading a new avatar, saving the edited account, and loading picker
 * settings for the view. loadAndUploadAvatar decodes the chosen image paths off the main thread.
 * It then uploads straight away, or first fetches new credentials through loadUploadConfig when
 * the expiry stored in BaseApplication has passed. The uploaded URL is written into the view's
 * account, which updateAccount later sends to the server and saves in UserManager. The upload
 * credentials and their expiry are shared through BaseApplication fields rather than kept here.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.ixdelin.huitongxin.app.account.ImageUploader;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.ProfileContract;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class MineInfoPresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Replaced on each uploadAvatar call.
     */
    private ImageUploader avatarUploader;
    /**
     * Written by the upload callback and read by the posted runnable, which runs later on the main
     * thread.
     */
    private Account account;

    @Inject
    public MineInfoPresenter(ProfileContract.Model model, ProfileContract.View rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Only the first returned URL is used. The account copy from mRootView is updated, and setAccount is
     * posted through runOnUiThread because this callback may arrive off the main thread.
     */
    public void uploadAvatar(List<Bitmap> bitmaps) {
        avatarUploader = new ImageUploader(application, "head");
        avatarUploader.uploadBitmaps(bitmaps);
        avatarUploader.setUploadListener(new ImageUploader.UploadListener() {

            @Override
            public void onUploadComplete(List<String> urls) {
                // onDestroy nulls appManager, so a completion arriving after the presenter is
                // destroyed stops here.
                if (appManager == null || mRootView == null) {
                    return;
                }
                String imageUrl = urls.get(0);

                account = mRootView.getAccount();
                account.setHeadUrl(imageUrl);
                // The current activity supplies the main thread. The runnable checks mRootView
                // again because it can be cleared before the post runs.
                appManager.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRootView != null) {
                            mRootView.setAccount(account);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches fresh upload credentials, stores them in BaseApplication and only then starts the
     * upload.
     */
    public void loadUploadConfig (final List<Bitmap> bitmaps) {
        mModel.loadProfile()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<OssCredentials>>(errorHandler) {

                    @Override
                    public void onSuccess(BaseResponse<OssCredentials> response) {

                        // The 'Z' is a quoted literal, not a zone pattern, so the GMT zone set
                        // next is what makes the timestamp read as UTC rather than in the device's
                        // zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        format.setTimeZone(TimeZone.getTimeZone("GMT"));

                        Date expiredTime = null;
                        try {
                            // The expiry is stored as epoch milliseconds, the value getTokenExpiry
                            // returns. A parse failure or any other exception skips both storing
                            // and uploading and is only printed.
                            expiredTime = format.parse(response.getContent().getTimestamp());

                            ((BaseApplication)application).expireTime = expiredTime.getTime();
                            ((BaseApplication)application).accessKeyId = response.getContent().getAccessKeyId();
                            ((BaseApplication)application).accessKeySecret = response.getContent().getAccessKeySecret();
                            ((BaseApplication)application).securityToken = response.getContent().getToken();
                            uploadAvatar(bitmaps);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The account is saved to UserManager only after the server accepts it, and the view is closed
     * after a toast.
     */
    public void updateAccount(final Account account) {
        mModel.saveAccount(account)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> serverResponse) {
                        mRootView.hideLoading();
                        UserManager.saveAccount(account);

                        /* Modification finished */
                        com.jess.arms.utils.ArmsUtils.makeText(appManager.getCurrentActivity(), "修改成功");

                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Decodes each path into a bitmap on the computation scheduler, keeping the order of paths,
     * then chooses the upload route on an io thread.
     */
    public void loadAndUploadAvatar(final ArrayList<String> paths) {
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    bitmaps.add(com.jess.arms.utils.DataHelper.decodeBitmap(paths.get(i)));
                }
                emitter.onNext(bitmaps);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.io()).subscribe(new Consumer<List<Bitmap>>() {
            @Override
            public void accept(List<Bitmap> bitmaps) throws Exception {
                try {
                    // Once the current time passes the stored expiry, new credentials are fetched
                    // first; before that, the stored ones are reused.
                    if (System.currentTimeMillis() > getTokenExpiry()){
                        loadUploadConfig(bitmaps);
                    } else {
                        uploadAvatar(bitmaps);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the epoch milliseconds stored by loadUploadConfig; the cast requires the Application
     * to be a BaseApplication.
     */
    public long getTokenExpiry (){

        return ((BaseApplication)application).expireTime;
    }

    /**
     * Loads on an io thread and hands the result to the view on the main thread; errors are only
     * printed.
     */
    public void loadUserInfo() {
        mModel.loadSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityPickerData>() {

                    @Override
                    public void accept(CityPickerData cityPickerData) throws Exception {
                        applySettings(cityPickerData);

                    }

                    public void applySettings(CityPickerData settings) {
                        mRootView.setSettings(settings);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Nulling appManager here is what makes the upload callback's guard return after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
