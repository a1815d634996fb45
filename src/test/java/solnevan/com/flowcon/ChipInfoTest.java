/*
 * End-to-end tests of the chip screen, using a Chip double and the Realm database. setUp empties
 * Realm, clears the static install type, makes BLEService bindable and advertises one chip at
 * ADDRESS. store writes that chip as a saved Device, and openChip goes from home through the
 * connections list to InfoChipFragment, then accepts the connection. Frames go through send, which
 * waits for the delayed record handling. The tests check values computed from frames, correlation
 * commands written to the chip, disconnection whenever the chip screen is left, and pipe-settings
 * edits saved to Realm.
 */
package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.realm.Realm;
import solnevan.com.flowcon.ble.fragments.HVACFragment;
import solnevan.com.flowcon.ble.fragments.InfoChipFragment;
import solnevan.com.flowcon.ble.fragments.PipeSettingsFragment;
import solnevan.com.flowcon.db.Device;
import solnevan.com.flowcon.db.DeviceStorageRealmDB;
import solnevan.com.flowcon.db.ProdTypeRealm;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.StoredStatics;
import solnevan.com.flowcon.models.Units;
import solnevan.com.flowcon.ui.activities.MainActivity;
import solnevan.com.flowcon.ui.activities.ProductTypeActivity;
import solnevan.com.flowcon.ui.fragments.CorrelationDialogFragment;
import solnevan.com.flowcon.ui.fragments.FlowConMain;
import solnevan.com.flowcon.ui.fragments.InfoFragment;
import solnevan.com.flowcon.ui.fragments.SettingsFragment;

/**
 * A stored chip opened from the chips list shows what it sends, takes correlation commands, is
 * disconnected on leaving, and is edited in its pipe settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChipInfoTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    private static final String FITG0 = "FITG.0: 15/20/25mm LF";

    private Chip chip;

    @Before
    public void setUp() {
        // Deleting everything in one transaction means each test starts with no stored chip, which
        // stored() depends on when it expects exactly one device.
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        r.deleteAll();
        r.commitTransaction();
        r.close();
        // storedInstallType is static and would otherwise carry over from an earlier test.
        StoredStatics.storedInstallType = null;
        Chip.radioOn();
        chip = new Chip(ADDRESS, "Boiler");
        chip.advertise();
    }

    /** Stores the chip as the add screen does (max flow: the product's largest in the CSV tables). */
    private static void store(String product, double vf, double cv, double max, double setting) {
        Device device = new Device();
        device.setAddress(ADDRESS);
        device.setInstallType("Valve(FULL-OPEN)");
        ProdTypeRealm type = new ProdTypeRealm();
        type.setConstDependingVf(vf);
        type.setConstDependingCv(cv);
        type.setName(product);
        device.setProductType(type);
        device.setName("Boiler");
        device.setMaxFlow(max);
        device.setScallingFactor(setting);
        DeviceStorageRealmDB storage = new DeviceStorageRealmDB();
        storage.updateDeviceInDb(device);
        storage.closeDB();
    }

    private static Device stored() {
        DeviceStorageRealmDB storage = new DeviceStorageRealmDB();
        // Exactly one stored chip shows that a save updated the existing device rather than adding
        // a second one.
        assertEquals(1, storage.getAllChipDevicesFromDb().size());
        Device device = storage.getDeviceFromAddress(ADDRESS);
        storage.closeDB();
        return device;
    }

    /** From the home screen: connection, the chip's row, then the chip accepts. */
    private void openChip(MainActivity activity) {
        Screens.tap(activity, R.id.blteConnection);
        openRow(activity);
    }

    private void openRow(MainActivity activity) {
        ListView chips = activity.findViewById(R.id.lvChips);
        shadowOf(chips).performItemClick(0);
        Screens.idle();
        assertTrue(Screens.current(activity) instanceof InfoChipFragment);
        // Opening the row makes the app start a GATT connection, so the chip can only accept once
        // the fragment is shown.
        chip.acceptConnection();
    }

    /** The chip sends a frame; its records are applied 25 ms later. */
    private void send(String frame) {
        chip.send(frame);
        // Idling for 50 ms, twice the 25 ms delay, lets the delayed application of records run
        // before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The decor view lets the same lookup serve the activity and, through the other overload, a
     * dialog window.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void fitChipShowsFlowFromVoltageInSavedUnitsAndLanguage() {
        // Language 2 gives the Russian unit labels, and the saved units show temperatures in °C.
        // The expected values follow from the frame. T1 is (70.5 − 32) / 1.8 = 21.39 °C. T2 is
        // computed from 60.2f, because records are read as floats. The voltage gives (0.147058824
        // × 5.0 − 0.294117647) × 2.53 ≈ 1.116 gpm. BTU is round(500.4 × 10.3 × 1.116), about 5753.
        // The C record's 12.0 is shown unchanged as pressure.
        store(FITG0, 261, 0, 0.1 * 15.85, 5);
        MainActivity activity = Screens.start();
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        LangSet.saveLangWithId(prefs.edit(), 2);
        new Units(0, 0, 1, 0, 2, 0).saveTempUnits(prefs.edit());
        openChip(activity);

        // '//' and the one-letter piece are skipped, "Bxx" is dropped; K and L are overridden
        // by the flow from the voltage record (V / 24.5 volts).
        send("V122.5//A70.5/B60.2/Bxx/C12.0/K9.9/L1/G");

        double gpm = (0.147058824 * (122.5 / 24.5) - 0.294117647) * 2.53;
        double deltaT = Math.abs((double) 70.5f - (double) 60.2f);
        assertEquals(String.format("%.2f [°C]", (70.5 - 32) / 1.8), text(activity, R.id.tvT1));
        assertEquals(String.format("%.2f [°C]", (60.2f - 32) / 1.8), text(activity, R.id.tvT2));
        assertEquals(String.format("%.2f [°C]", deltaT / 1.8), text(activity, R.id.tvDeltaT));
        assertEquals(String.format("%.2f [Δфунт/дюйм²]", 12.0), text(activity, R.id.tvDeltaP));
        assertEquals(String.format("%.3f [гал/мин]", gpm), text(activity, R.id.tvGPM));
        assertEquals(String.valueOf(Math.round(500.4 * deltaT * gpm)), text(activity, R.id.tvBTU));
        assertEquals(View.GONE, visibility(activity, R.id.llP1));
        assertEquals(View.GONE, visibility(activity, R.id.productNameLayout));
        // With P1 and P2 sent, the pressure drop is their difference, not the C record.
        send("H30.0/I20.0/C5.0");
        assertEquals(String.format("%.2f [Δфунт/дюйм²]", 10.0), text(activity, R.id.tvDeltaP));
    }

    @Test
    public void ms15ChipShowsFlowFromPressure() {
        store("MS15.3", 1.150, 1.34, 0.2 * 15.85, 1);
        MainActivity activity = Screens.start();
        openChip(activity);

        // C2000.0 is divided by 68.9475729 to give about 29.01 psi, which is shown back as 200.00
        // kPaD. Flow is sqrt(29.01 / 100) × 1.15 × 4.402 × 2.63 ≈ 7.17 gpm, shown as about 1628
        // l/hr. For this product the setting, temperature and BTU rows are hidden, and the Kvs
        // line is shown.
        send("A70.5/B60.2/C2000.0");

        double psi = 2000 / 68.9475729;
        double gpm = Math.sqrt(psi / 100) * 1.15 * 4.402 * 2.63;
        assertEquals(String.format("%.2f [kPaD]", psi * 6.89475728), text(activity, R.id.tvDeltaP));
        assertEquals(String.format("%.2f [l/hr]", gpm * 227.1), text(activity, R.id.tvGPM));
        assertEquals("MS15.3: Kvs = 1.15", text(activity, R.id.productNameTextView));
        assertEquals(View.VISIBLE, visibility(activity, R.id.productNameLayout));
        assertEquals(View.GONE, visibility(activity, R.id.settingLayout));
        for (int row : new int[]{R.id.t1layout, R.id.t2layout, R.id.dtlayout, R.id.btuLayout}) {
            assertEquals(View.GONE, visibility(activity, row));
        }
    }

    @Test
    public void correlationValueReachesTheChipAndItsRecordsShow() {
        store(FITG0, 261, 0, 0.1 * 15.85, 5);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        MainActivity activity = controller.get();
        openChip(activity);

        // Deduct sends the value negated after the letter D. The D record then becomes the T1
        // dialog's current coefficient, while E is not shown there. A Z record closes the dialog.
        Screens.tap(activity, R.id.imgT1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("T1", text(dialog.getWindow().getDecorView(), R.id.tvNameCorrelation));
        ((TextView) dialog.findViewById(R.id.etCorrValue)).setText("1.5");
        dialog.findViewById(R.id.btnDeduct).performClick();
        assertEquals("D-1.5", chip.lastWritten());
        send("A70.5/D0.25/E0.75");
        assertEquals("70.5°F", text(dialog.getWindow().getDecorView(), R.id.tvValue));
        assertEquals("0.25", text(dialog.getWindow().getDecorView(), R.id.tvCurCoeff));
        send("Z120.0");
        assertFalse(dialog.isShowing());

        Screens.tap(activity, R.id.imgDeltaP);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etCorrValue)).setText("2");
        // The ΔP dialog's Add sends F with the value, and it shows the C record in psi and the F
        // record as its coefficient.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("F2", chip.lastWritten());
        send("C3.5/F0.5");
        assertEquals("3.5psi", text(dialog.getWindow().getDecorView(), R.id.tvValue));
        assertEquals("0.5", text(dialog.getWindow().getDecorView(), R.id.tvCurCoeff));

        // Recreated with the dialog open: it keeps its type and still writes to the chip.
        controller.recreate();
        Screens.idle();
        chip.acceptConnection();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CorrelationDialogFragment) dialog = ((CorrelationDialogFragment) f).getDialog();
        }
        assertEquals(activity.getString(R.string.delta_p), text(dialog.getWindow().getDecorView(), R.id.tvNameCorrelation));
        ((TextView) dialog.findViewById(R.id.etCorrValue)).setText("3");
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("F3", chip.lastWritten());
    }

    private void assertLeft(MainActivity activity, Class<?> screen) {
        // Leaving counts as complete only when the latest GATT is closed, no service is still
        // bound, and the expected screen is current.
        assertTrue(shadowOf(chip.gatt()).isClosed());
        assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
        assertTrue(screen.isInstance(Screens.current(activity)));
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        Screens.idle();
    }

    @Test
    public void leavingTheChipScreenDisconnectsAndADropShowsNotFound() {
        store(FITG0, 261, 0, 0.1 * 15.85, 5);
        MainActivity activity = Screens.start();

        // Each way of leaving the chip screen is tried in turn: the Settings and Info tabs, the
        // Home tab from pipe settings, the back key, the toolbar up arrow and the logo. After a
        // tab, back returns to home, where openChip starts again; from the connections list,
        // openRow is enough.
        openChip(activity);
        chip.dropConnection();
        assertEquals("Chip not found", ShadowToast.getTextOfLatestToast());
        Screens.tap(activity, R.id.setTab);
        assertLeft(activity, SettingsFragment.class);
        back(activity);
        openChip(activity);
        Screens.tap(activity, R.id.infoTab);
        assertLeft(activity, InfoFragment.class);
        back(activity);
        openChip(activity);
        Screens.tap(activity, R.id.tvPipeSettings);
        Screens.tap(activity, R.id.homeTab);
        assertLeft(activity, FlowConMain.class);
        openChip(activity);
        back(activity);
        assertLeft(activity, HVACFragment.class);
        openRow(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Screens.idle();
        assertLeft(activity, HVACFragment.class);

        openRow(activity);
        // The logo starts a browser activity; the chip screen stays current, yet its connection is
        // closed.
        Screens.tap(activity, R.id.flowConLogo);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertLeft(activity, InfoChipFragment.class);
    }

    /** Pipe settings' product row through ProductTypeActivity: a category, then a product. */
    private static void pickProduct(MainActivity activity, int category, int product) {
        Screens.tap(activity, R.id.llProductType);
        // Robolectric does not run the result round trip. The picker is built from the captured
        // intent, clicked at the category position and then the product position, and its result
        // code and data are delivered back by hand.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        ProductTypeActivity picker = Robolectric.buildActivity(ProductTypeActivity.class, started).setup().get();
        shadowOf((ListView) picker.findViewById(R.id.lvTypes)).performItemClick(category);
        Screens.idle();
        shadowOf((ListView) picker.findViewById(R.id.lvTypes)).performItemClick(product);
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }

    private static void type(MainActivity activity, int id, String value, int action) {
        TextView field = activity.findViewById(id);
        field.setText(value);
        // onEditorAction with the given action stands in for the keyboard's Next or Done key.
        field.onEditorAction(action);
    }

    @Test
    public void editedChipIsSavedAndShownAndCancelLeavesIt() {
        store(FITG0, 261, 0, 0.1 * 15.85, 5);
        MainActivity activity = Screens.start();
        openChip(activity);

        // Name, product Green.1, then max flow -> setting and setting -> max flow (kvFlows.csv:
        // Green.1 gives 0.2 l/s at setting 5 and 0.12 l/s at setting 3; shown in l/hr).
        Screens.tap(activity, R.id.tvPipeSettings);
        assertEquals("Pipe settings", activity.getSupportActionBar().getTitle());
        ((TextView) activity.findViewById(R.id.etNameChips)).setText("Cooler");
        pickProduct(activity, 0, 1);
        assertEquals("Green.1: 15/20/25mm MF", text(activity, R.id.tvProductType));
        // Typing 700 l/hr gives setting 5.0, and the field is rewritten to that setting's table
        // flow: 0.2 × 15.85 × 227.1 = 719.91. Setting 3 gives 0.12 × 15.85 × 227.1 = 431.94, and
        // the value saved is 1.902 gpm.
        type(activity, R.id.maxFlowValue, "700", EditorInfo.IME_ACTION_NEXT);
        assertEquals("5.0", text(activity, R.id.settingValue));
        assertEquals(String.format("%.2f", 0.2 * 15.85 * 227.1), text(activity, R.id.maxFlowValue));
        type(activity, R.id.settingValue, "3", EditorInfo.IME_ACTION_DONE);
        assertEquals(String.format("%.2f", 0.12 * 15.85 * 227.1), text(activity, R.id.maxFlowValue));
        Screens.tap(activity, R.id.save);

        Device saved = stored();
        assertEquals("Cooler", saved.getName());
        assertEquals("Green.1: 15/20/25mm MF", saved.getProductType().getName());
        assertEquals(0.12 * 15.85, saved.getMaxFlow(), 1e-9);
        assertEquals(3.0, saved.getScallingFactor(), 0);
        assertTrue(Screens.current(activity) instanceof InfoChipFragment);
        assertEquals("Cooler", activity.getSupportActionBar().getTitle());

        // A setting typed without Done or a focus move is still taken on Save.
        Screens.tap(activity, R.id.tvPipeSettings);
        TextView setting = activity.findViewById(R.id.settingValue);
        setting.requestFocus();
        setting.setText("5");
        Screens.tap(activity, R.id.save);
        // The saved max flow of 0.2 × 15.85 = 3.17 gpm shows that the setting of 5 was read on
        // Save.
        assertEquals(0.2 * 15.85, stored().getMaxFlow(), 1e-9);

        // Product MS15.3: the chip screen then shows it; the setting saved is the one shown.
        Screens.tap(activity, R.id.tvPipeSettings);
        // Category position 7 and product position 2 give MS15.3, whose Kvs of 1.15 is saved as
        // constDependingVf.
        pickProduct(activity, 7, 2);
        String shownSetting = text(activity, R.id.settingValue);
        Screens.tap(activity, R.id.save);
        assertEquals(1.15, stored().getProductType().getConstDependingVf(), 0);
        assertEquals(Double.parseDouble(shownSetting), stored().getScallingFactor(), 0);
        // Returning from pipe settings opens a new connection, which the chip must accept before
        // the product line appears.
        chip.acceptConnection();
        send("C2000.0");
        assertEquals("MS15.3: Kvs = 1.15", text(activity, R.id.productNameTextView));

        Screens.tap(activity, R.id.tvPipeSettings);
        ((TextView) activity.findViewById(R.id.etNameChips)).setText("Other");
        // Cancel discards the typed name, so the stored name stays Cooler.
        Screens.tap(activity, R.id.cancel);
        assertEquals("Cooler", stored().getName());

        back(activity);
        assertEquals("Cooler", text(((ListView) activity.findViewById(R.id.lvChips)).getChildAt(0), R.id.tvChipName));
        // Every GATT opened during the test, including those from reconnects, is closed once the
        // connections list is shown again.
        for (BluetoothGatt gatt : shadowOf(chip.device).getBluetoothGatts()) assertTrue(shadowOf(gatt).isClosed());
    }
}
