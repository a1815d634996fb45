/*
 * Saves and reads two strings in the app's default shared preferences through one lazily created
 * instance. Each save writes synchronously with commit and returns whether the write succeeded.
 * Each read returns an empty string when nothing was stored.
 */
package solnevan.com.flowcon.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Preferences {

    private static Preferences preferences;

    private Preferences(){

    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static Preferences getInstance(){
        if(preferences == null){
            preferences = new Preferences();
        }
        return preferences;
    }

    /**
     * Written under the key data_byte_array, which getByte reads back.
     */
    public boolean saveByte(Context appContext,  String byteArray) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString("data_byte_array",
                byteArray).commit();
    }

    /**
     * Written under the key parseDataFromBluno, which getProtocol reads back.
     */
    public boolean saveProtocol(Context appContext, String protoc) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString("parseDataFromBluno",
                protoc).commit();
    }
    public String getProtocol(Context appContext) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getString("parseDataFromBluno","");

    }

    public String getByte(Context appContext) {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getString("data_byte_array","");

    }
}
