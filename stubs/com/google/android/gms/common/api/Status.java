// Stand-in for Status (com.google.android.gms.common.api): the real Play services client needs the
// Google Play services app on the device; here a status may carry a settings screen to open as its
// resolution.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/** A status code and, when the user can fix the problem, the screen that does it. */
public class Status {

    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Opens the resolution screen for a result in the activity; does nothing without one. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution != null) {
            // Plain Intent here; the real class sends a PendingIntent.
            activity.startActivityForResult(resolution, requestCode);
        }
    }
}
