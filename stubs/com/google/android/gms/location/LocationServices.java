// Stand-in for LocationServices (com.google.android.gms.location): the real Play services client
// needs the Google Play services app on the device; this hands out the in-process stand-ins.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Entry point of the location APIs. */
public final class LocationServices {

    public static final Api<Void> API = new Api<>();

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
