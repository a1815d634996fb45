/*
 * Holds app-wide constants (integer codes, a success character, a key string and two fixed UUIDs)
 * and a static helper that writes debug messages to the Android log.
 */
package solnevan.com.flowcon;

import android.util.Log;

import java.util.UUID;

/**
 * Class for saving the usable constans
 */

public class AppConst {

    public static final int INSTALL_TYPE = 1;
    public static final int PRODUCT_TYPE = 2;
    public static final int PIPE_MATERIAL = 3;
    public static final int PIPE_NOMINAL_SIZE = 4;
    public static final int CONTROL_TYPE_UNIMIZER = 5;
    public static final int PRODUCT_TYPE_UNIMIZER = 6;
    /**
     * These two values equal PRODUCT_TYPE and PIPE_MATERIAL, so a plain int cannot tell them apart
     * without context.
     */
    public static final int UNIMISER_WAY_2 = 2;
    public static final int UNIMISER_WAY_3 = 3;
    public static final char CHAR_SUCCESS_CHANGE_VALUE = 'Z';
    public static final String TYPE_NAME = "type_name";
    public static final int AUTOMIZER = 0x01;


    /**
     * Parsed once when the class loads; the two UUIDs differ only in their first group.
     */
    public static final UUID RX_UUID = UUID.fromString("713d0002-503e-4c75-ba94-3148f18d941e");
    public static final UUID TX_UUID = UUID.fromString("713d0003-503e-4c75-ba94-3148f18d941e");


    /**
     * Display debug messages
     */
    public static void Logger(String msg) {
            // Logs at info level under the fixed tag "devlog" on every call.
            Log.i("devlog", msg);
    }
}
