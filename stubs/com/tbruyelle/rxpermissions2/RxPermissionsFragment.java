// Stands in for RxPermissions (com.tbruyelle.rxpermissions2): a headless fragment that asks for permissions and receives the answer.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<Object[]> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, new Object[]{permissions, emitter});
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] request = pending.get(requestCode);
        if (request == null) return;
        pending.remove(requestCode);
        String[] asked = (String[]) request[0];
        ObservableEmitter<Permission> emitter = (ObservableEmitter<Permission>) request[1];
        // A cancelled request comes back with empty arrays: those permissions count as denied.
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(asked[i], granted, !granted && shouldShowRequestPermissionRationale(asked[i])));
        }
        emitter.onComplete();
    }
}
