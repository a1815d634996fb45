// Stand-in for LocationSettingsResult (com.google.android.gms.location): the real Play services
// client needs the Google Play services app on the device; this carries the stand-in's answer.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The answer of a location settings check. */
public class LocationSettingsResult implements Result {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
