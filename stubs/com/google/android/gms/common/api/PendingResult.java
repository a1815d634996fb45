// Stand-in for PendingResult (com.google.android.gms.common.api): the real Play services client
// needs the Google Play services app on the device; here the answer is known at once and is handed
// to the callback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** An answer delivered later to a callback. */
public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
