/*
 * Checks the state right after launch: the home fragment shows with an empty back stack, five
 * controls are visible and clickable, and the toolbar is gone.
 */
package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.ui.activities.MainActivity;
import solnevan.com.flowcon.ui.fragments.FlowConMain;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsHomeScreenWithItsFiveControlsAndNoToolbar() {
        MainActivity activity = Screens.start();

        assertTrue(Screens.current(activity) instanceof FlowConMain);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        for (int id : new int[]{R.id.flowConLogo, R.id.blteConnection, R.id.productsButton, R.id.settingsButton, R.id.infoButton}) {
            View control = activity.findViewById(id);
            assertTrue(control.isShown() && control.hasOnClickListeners());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        // Identity check: LangSet.SUPERPREF must be the very object the activity's private
        // preferences return.
        assertTrue(LangSet.SUPERPREF == activity.getPreferences(MainActivity.MODE_PRIVATE));
    }
}
