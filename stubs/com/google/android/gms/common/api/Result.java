// Stand-in for Result (com.google.android.gms.common.api): the real Play services client needs the
// Google Play services app on the device; this is the answer type of the in-process stand-ins.
package com.google.android.gms.common.api;

/** The answer of a Play services call. */
public interface Result {
    Status getStatus();
}
