// Stand-in for LocationSettingsStatusCodes (com.google.android.gms.location): the real Play services
// client needs the Google Play services app on the device; these are the codes its check answers.
package com.google.android.gms.location;

/** Status codes of a location settings check. */
public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
