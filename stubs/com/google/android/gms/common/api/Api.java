// Stand-in for Api (com.google.android.gms.common.api): the real Play services client needs the
// Google Play services app on the device; here an Api is only a token added to a client.
package com.google.android.gms.common.api;

/** A Play services API a client can use. */
public class Api<O> {
}
