// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the library is not served by any
// registry reached here; this asks for runtime permissions through a small headless Fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission requests as Observables. */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscription emits true at once when every permission is granted already; otherwise asks
     * for the missing ones and emits whether the user granted them all. Then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            // Kept in a local: Android may answer at once, before this returns.
            AsyncSubject<Boolean> answer = AsyncSubject.create();
            fragment.answer = answer;
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return answer;
        });
    }

    /** Viewless fragment that receives the answer to the permission dialog. */
    public static class PermissionsFragment extends Fragment {

        AsyncSubject<Boolean> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || answer == null) {
                return;
            }
            // An empty answer means the request was interrupted, which counts as a denial.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            answer.onComplete();
            answer = null;
        }
    }
}
