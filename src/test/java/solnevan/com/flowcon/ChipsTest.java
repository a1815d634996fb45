/*
 * Drives MainActivity under Robolectric through the chip list (HVACFragment), the scan screen
 * (SearchChipsFragment) and the add form (AddChipsInfoFragment), reading views through the helpers
 * below. setUp empties the default Realm and resets static state, so every test starts with no
 * stored chips and no install type. A test typically grants location, makes a Chip advertise,
 * opens the list and taps through. Scan results and toasts are asserted only after scanEnds has
 * moved the main looper's clock on. The last test walks the chain of checks that comes before a
 * scan: location permission, then location settings, then Bluetooth.
 */
package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.realm.Realm;
import solnevan.com.flowcon.ble.fragments.AddChipsInfoFragment;
import solnevan.com.flowcon.ble.fragments.HVACFragment;
import solnevan.com.flowcon.ble.fragments.SearchChipsFragment;
import solnevan.com.flowcon.db.Device;
import solnevan.com.flowcon.db.DeviceStorageRealmDB;
import solnevan.com.flowcon.models.StoredStatics;
import solnevan.com.flowcon.ui.activities.MainActivity;
import solnevan.com.flowcon.ui.activities.ProductTypeActivity;

/** The chips list, and searching for and adding a chip, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChipsTest {

    /**
     * Set by openChips; view() reads from it, so each test opens the chip list before looking up
     * views.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Stored chips persist across tests, and the list count and frSearch visibility depend on
        // the store starting empty.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
        // Static field; cleared so the add form raises the "choose install type" toast, as the
        // first test expects.
        StoredStatics.storedInstallType = null;
        // Runs before each test; the permission test then turns the adapter off itself.
        Chip.radioOn();
    }

    /**
     * Grants both location permissions; without them, tapping search asks for permission instead
     * of scanning, as the last test shows.
     */
    private void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void openChips() {
        activity = Screens.start();
        Screens.tap(activity, R.id.blteConnection);
        assertTrue(Screens.current(activity) instanceof HVACFragment);
    }

    /**
     * Advances the main looper's virtual clock by six seconds, so tasks posted within that window
     * run, including what ends a scan.
     */
    private void scanEnds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /**
     * The cast is unchecked, so the caller's target type must match the view behind the id.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads straight from Realm on each call, so the result reflects deletes made through the UI.
     */
    private List<Device> stored() {
        return new DeviceStorageRealmDB().getAllChipDevicesFromDb();
    }

    @Test
    public void advertisedChipIsFoundAddedWithAProductListedAndDeleted() {
        grantLocation();
        Chip chip = new Chip("00:11:22:33:44:55", "Riser 3");
        chip.advertise();
        openChips();
        // frSearch is visible only while no chip is stored: it becomes GONE after the add and
        // VISIBLE again after the delete.
        assertEquals(View.VISIBLE, view(R.id.frSearch).getVisibility());

        Screens.tap(activity, R.id.search);
        assertTrue(Screens.current(activity) instanceof SearchChipsFragment);
        scanEnds();
        RadioGroup found = view(R.id.rGroup);
        assertEquals(1, found.getChildCount());
        assertEquals("Riser 3", ((RadioButton) found.getChildAt(0)).getText().toString());
        // A chip must be selected before Add; otherwise the scan screen shows "Select a chip" and
        // stays open.
        found.getChildAt(0).performClick();
        Screens.tap(activity, R.id.add);

        assertTrue(Screens.current(activity) instanceof AddChipsInfoFragment);
        EditText name = view(R.id.etNameChips);
        // The name field is filled in with the advertised name.
        assertEquals("Riser 3", name.getText().toString());
        // The form checks the name first and the install type second, so an empty name gives the
        // name toast.
        name.setText("");
        Screens.tap(activity, R.id.add);
        assertEquals("Please, enter name chips", ShadowToast.getTextOfLatestToast());
        name.setText("Riser 3 north");
        Screens.tap(activity, R.id.add);
        assertEquals("Please, choice install type", ShadowToast.getTextOfLatestToast());

        // the product: category FlowCon SM, then SM.3.1
        Screens.tap(activity, R.id.llProductType);
        // Robolectric does not launch started activities, so the picker is built from the recorded
        // intent and its result is passed back by hand.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ProductTypeActivity pick = Robolectric.buildActivity(ProductTypeActivity.class, picker).setup().get();
        Screens.idle();
        // Row 2 picks the category and row 3 the product in the list that follows; after the
        // second click the picker finishes.
        clickRow(pick.findViewById(R.id.lvTypes), 2);
        clickRow(pick.findViewById(R.id.lvTypes), 3);
        assertTrue(pick.isFinishing());
        shadowOf(activity).receiveResult(picker, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Screens.idle();
        assertEquals("SM.3.1: 50/65/80mm MF", ((TextView) view(R.id.tvProductType)).getText().toString());

        // 0.8 l/s per setting unit in kvFlows.csv: 2.4 l/s (setting 3) is 38.04 GPM, 8638.88 l/hr
        EditText maxFlow = view(R.id.maxFlowValue);
        // Done snaps the typed flow to a table row: 8600 l/hr maps to setting 3.0 (2.4 l/s × 15.85
        // = 38.04 GPM × 227.1 = 8638.88 l/hr), and the field is rewritten to that row's flow.
        maxFlow.setText("8600");
        maxFlow.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("3.0", ((EditText) view(R.id.settingValue)).getText().toString());
        assertEquals("8638.88", maxFlow.getText().toString());
        // A setting typed without Done is still taken on Add: setting 4 is 3.2 l/s.
        EditText setting = view(R.id.settingValue);
        // The setting is typed with focus but without Done; Add still reads it, giving setting 4
        // at 3.2 l/s.
        setting.requestFocus();
        setting.setText("4");
        Screens.tap(activity, R.id.add);

        // A valid add goes back to the list and hides the search frame.
        assertTrue(Screens.current(activity) instanceof HVACFragment);
        assertEquals(View.GONE, view(R.id.frSearch).getVisibility());
        ListView list = view(R.id.lvChips);
        assertEquals(1, list.getCount());
        // Row views come from the adapter because the ListView lays out no children under
        // Robolectric.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Riser 3 north", ((TextView) row.findViewById(R.id.tvChipName)).getText().toString());
        Device stored = stored().get(0);
        assertEquals("00:11:22:33:44:55", stored.getAddress());
        assertEquals("SM.3.1: 50/65/80mm MF", stored.getProductType().getName());
        // Max flow is stored in GPM: 3.2 l/s × 15.85 = 50.72.
        assertEquals(3.2 * 15.85, stored.getMaxFlow(), 1e-9);
        // The stored scaling factor is the setting that was typed.
        assertEquals(4.0, stored.getScallingFactor(), 0);
        // The install type is stored as Valve(FULL-OPEN), although the test never chose one after
        // the earlier toast.
        assertEquals("Valve(FULL-OPEN)", stored.getInstallType());

        // Deleting a row removes the chip from both the adapter and Realm.
        row.findViewById(R.id.imgDeleteChip).performClick();
        assertEquals(0, list.getCount());
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.frSearch).getVisibility());
    }

    @Test
    public void toolbarSearchReportsNothingFoundThenPullToRefreshFindsAChipThatMustBeChosen() {
        openChips();
        Toolbar bar = view(R.id.toolbar);
        // Scans the toolbar's children for its action menu; the first item in the menu is the
        // search action.
        View searchItem = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                searchItem = ((ActionMenuView) bar.getChildAt(i)).getChildAt(0);
            }
        }
        assertTrue(searchItem.isShown());
        searchItem.performClick();
        Screens.idle();
        assertTrue(Screens.current(activity) instanceof SearchChipsFragment);
        scanEnds();
        // With nothing advertised, the scan ends with a toast and an empty radio group.
        assertEquals("Chip not found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RadioGroup) view(R.id.rGroup)).getChildCount());

        // A chip advertising no name is listed under its address, as the next check shows.
        new Chip("66:77:88:99:AA:BB", null).advertise();
        ((SearchChipsFragment) Screens.current(activity)).onRefresh();
        scanEnds();
        RadioGroup found = view(R.id.rGroup);
        assertEquals("66:77:88:99:AA:BB", ((RadioButton) found.getChildAt(0)).getText().toString());
        Screens.tap(activity, R.id.add);
        assertEquals("Select a chip", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.current(activity) instanceof SearchChipsFragment);
    }

    @Test
    public void searchButtonAsksForLocationPermissionLocationSettingsAndBluetooth() {
        // The adapter is off and both location providers are off, so every check in the chain
        // fails at first.
        shadowOf(Chip.adapter()).setEnabled(false);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        openChips();

        Screens.tap(activity, R.id.search);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are denied, which leads to the rationale toast and the app details
        // settings screen.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Screens.idle();
        assertEquals(activity.getString(R.string.text_rationale_location_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        grantLocation();
        Screens.tap(activity, R.id.search);
        // Once permission is granted, the next check opens location settings for a result.
        Intent locationSettings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, locationSettings.getAction());
        // GPS is enabled before the result comes back, so the check passes and the Bluetooth
        // enable request follows.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).receiveResult(locationSettings, Activity.RESULT_OK, null);
        Screens.idle();
        Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // The chip list stays on screen until Bluetooth is enabled and the request returns OK;
        // only then does the scan screen open.
        assertTrue(Screens.current(activity) instanceof HVACFragment);
        shadowOf(Chip.adapter()).setEnabled(true);
        shadowOf(activity).receiveResult(enable, Activity.RESULT_OK, null);
        Screens.idle();
        assertTrue(Screens.current(activity) instanceof SearchChipsFragment);
    }

    /**
     * populateItems creates the row views so getChildAt returns one; idling afterwards lets the
     * click's handling finish.
     */
    private static void clickRow(ListView list, int position) {
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Screens.idle();
    }
}
