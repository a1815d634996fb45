/*
 * Drives the app's main activity under Robolectric: start builds and sets it up, then start and
 * tap drain the main looper so posted work has run before a test reads the screen.
 */
package solnevan.com.flowcon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;

import solnevan.com.flowcon.ui.activities.MainActivity;

/**
 * Test helper: starts the app as a user would and taps through its screens.
 */
public final class Screens {

    private Screens() {
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The fragment now in the fragCont container, or null when none is attached.
     */
    public static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragCont);
    }
}
