// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Runtime permission requests through RxPermissions; the outcome goes to a RequestPermission. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Denied, but may be asked again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Denied with "don't ask again". */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Success at once when all are granted; otherwise asks for the missing ones. */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions)
            if (!rxPermissions.isGranted(permission)) needed.add(permission);
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0])).buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : results)
                            if (!p.granted) (p.shouldShowRequestPermissionRationale ? denied : neverAsk).add(p.name);
                        if (!denied.isEmpty()) callback.onRequestPermissionFailure(denied);
                        if (!neverAsk.isEmpty()) callback.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
                        if (denied.isEmpty() && neverAsk.isEmpty()) callback.onRequestPermissionSuccess();
                    }
                });
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the app needs before it sets up its SDKs at start: phone state and storage. */
    public static void requestAppPermissions(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
