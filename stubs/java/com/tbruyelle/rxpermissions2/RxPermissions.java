// Stand-in for RxPermissions (not served here): asks for runtime permissions through a headless fragment of the Activity and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted (at once or after the user answered). */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            PermissionsFragment fragment = null;
            for (String permission : permissions) {
                // Only checkSelfPermission is checked here, unlike the library, which also emits
                // false, without asking, for a permission revoked by policy.
                if (isGranted(permission)) {
                    results.add(Observable.just(true));
                    continue;
                }
                if (fragment == null) {
                    fragment = fragment();
                }
                PublishSubject<Boolean> subject = fragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(permission, subject);
                    toAsk.add(permission);
                }
                results.add(subject);
            }
            if (!toAsk.isEmpty()) {
                fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
            }
            // With no permissions the merged list is empty and this emits true, unlike the
            // library, which throws IllegalArgumentException when request is given no permission.
            return Observable.merge(results).toList()
                    .map(granted -> !granted.contains(Boolean.FALSE)).toObservable();
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the answer to the request. */
    public static class PermissionsFragment extends Fragment {
        final Map<String, PublishSubject<Boolean>> subjects = new HashMap<>();

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Boolean> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    subject.onComplete();
                }
            }
        }
    }
}
