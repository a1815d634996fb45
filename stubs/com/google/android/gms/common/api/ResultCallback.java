// Stand-in for ResultCallback (com.google.android.gms.common.api): the real Play services client
// needs the Google Play services app on the device; the in-process stand-ins answer through this.
package com.google.android.gms.common.api;

/** Receives the answer of a PendingResult. */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
