// Stands in for RxPermissions (com.tbruyelle.rxpermissions2): runtime permission requests as Observables.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Requests run on the main thread: subscribe there. */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission p : results) if (!p.granted) return false;
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per permission: those already granted at once, the others after the user answers. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions this stub completes without items, so request emits true, unlike
        // RxPermissions, which throws an IllegalArgumentException when no permission is given.
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> granted = new ArrayList<>();
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (isGranted(p)) granted.add(new Permission(p, true, false));
                    else missing.add(p);
                }
                if (missing.isEmpty()) return Observable.fromIterable(granted);
                return Observable.fromIterable(granted).concatWith(Observable.create(new ObservableOnSubscribe<Permission>() {
                    @Override
                    public void subscribe(ObservableEmitter<Permission> emitter) {
                        fragment().request(missing.toArray(new String[0]), emitter);
                    }
                }));
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
