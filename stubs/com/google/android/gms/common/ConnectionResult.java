// Stand-in for ConnectionResult (com.google.android.gms.common): the real Play services client needs
// the Google Play services app on the device; this in-process client never fails to connect.
package com.google.android.gms.common;

/** Why a connection to Play services failed. */
public class ConnectionResult {
}
