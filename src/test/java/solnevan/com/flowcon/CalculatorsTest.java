/*
 * Drives each calculator from the home screen through Settings under Robolectric. A chooser is
 * never launched by the system: each test builds ChooseControlTypeActivity from the intent the
 * screen started, clicks a row and hands the result back to the activity itself. Expected results
 * are recomputed from the model lists and the same formulas, so the checks follow the product
 * data. The last two tests check the formulas on their own, and the choosers' language, their
 * recreation and their close item.
 */
package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.PipeModel;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.ProductTypeUnimizer;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.ui.activities.ChooseControlTypeActivity;
import solnevan.com.flowcon.ui.activities.MainActivity;
import solnevan.com.flowcon.ui.activities.ProductTypeActivity;
import solnevan.com.flowcon.ui.activities.UnitControlType;
import solnevan.com.flowcon.ui.fragments.ErrorMessageDialog;
import solnevan.com.flowcon.ui.fragments.UnmizerFragment;
import solnevan.com.flowcon.utils.FormUtils;

/**
 * The three calculators reached from Settings, with ChooseControlTypeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Returns the activity with the chosen calculator on top of Settings.
     */
    private static MainActivity open(int calculatorRow) {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.settingsButton);
        Screens.tap(a, calculatorRow);
        return a;
    }

    /** Taps a calculator row, checks the chooser's list and marked row, taps a list row and hands the result back. */
    private static ChooseControlTypeActivity pick(MainActivity a, int row, List<? extends TypeModel> expected, int marked, int position) {
        Screens.tap(a, row);
        // Robolectric records the start instead of launching anything, and the recorded intent
        // carries the extras the screen put in.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        ChooseControlTypeActivity c = Robolectric.buildActivity(ChooseControlTypeActivity.class, started.intent).setup().get();
        ListView lv = c.findViewById(R.id.lvTypes);
        assertEquals(expected.size(), lv.getAdapter().getCount());
        // Checks at most four rows, through the child views the list has laid out; only the marked
        // row shows imSelect.
        for (int i = 0; i < Math.min(4, expected.size()); i++) {
            View v = lv.getChildAt(i);
            // Chooser rows show their names through UnitsConverter.convertInst, so the expected
            // text goes through it as well.
            assertEquals(UnitsConverter.convertInst(expected.get(i).getName()), ((TextView) v.findViewById(R.id.tvName)).getText().toString());
            assertEquals(i == marked, v.findViewById(R.id.imSelect).getVisibility() == View.VISIBLE);
        }
        // The click must finish the chooser with RESULT_OK, the picked model and its position.
        shadowOf(lv).performItemClick(position);
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals(expected.get(position).getName(), ((TypeModel) shadowOf(c).getResultIntent().getSerializableExtra("model")).getName());
        assertEquals(position, shadowOf(c).getResultIntent().getIntExtra("position", -1));
        // Sends the result to the activity, which passes it on to the fragment that asked, then
        // idles so the screen updates.
        shadowOf(a).receiveResult(started.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        Screens.idle();
        return c;
    }

    /**
     * Sets the text, fires the DONE editor action on the field and idles, so any resulting toast
     * or dialog exists before the checks.
     */
    private static void enter(FragmentActivity a, int id, String text) {
        EditText et = a.findViewById(id);
        et.setText(text);
        et.requestFocus();
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Exactly one new toast since countBefore, carrying the missing-input text.
     */
    private static void assertToast(int countBefore) {
        assertEquals(countBefore + 1, ShadowToast.shownToastCount());
        assertEquals("Specify flow rate", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Rounds the exact binary value to two places; new BigDecimal(2.675) lies just below 2.675, so
     * HALF_UP gives 2.67.
     */
    private static double round(double v, RoundingMode mode) {
        return new BigDecimal(v).setScale(2, mode).doubleValue();
    }

    /** Shows the message of the newest ErrorMessageDialog and closes it with its button. */
    private static String dialogMessage(MainActivity a) {
        // The last ErrorMessageDialog in the manager's list is used; a null return means no dialog
        // was open, which assertNull relies on.
        ErrorMessageDialog d = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ErrorMessageDialog) d = (ErrorMessageDialog) f;
        if (d == null) return null;
        String msg = ((TextView) d.getDialog().findViewById(R.id.tvErrorMessage)).getText().toString();
        // Closing the dialog keeps a later call from finding this same dialog again.
        d.getDialog().findViewById(R.id.llCancel).performClick();
        Screens.idle();
        return msg;
    }

    @Test
    public void quickSetShowsSignalAndPressureDropWarnsOutsideRangeAndClears() {
        MainActivity a = open(R.id.tvQuickSetCalc);
        // A fresh screen shows the first install type and the first pipe product.
        assertEquals(ProductFactory.installationTypes.get(0).getName(), text(a, R.id.tvInstallType));
        assertEquals(ProductFactory.productTypesPipe.get(0).getName(), text(a, R.id.tvProdType));

        // A new install type resets the product to that type's first one; the flow is still empty.
        int toasts = ShadowToast.shownToastCount();
        // Install position 2 switches the products to productTypesValve; with no flow typed, the
        // recalculation only shows the toast.
        pick(a, R.id.llInstallType, ProductFactory.installationTypes, 0, 2);
        assertToast(toasts);
        assertEquals(ProductFactory.productTypesValve.get(0).getName(), text(a, R.id.tvProdType));

        ChooseControlTypeActivity c = pick(a, R.id.llProductType, ProductFactory.productTypesValve, 0, 3);
        ProductType p = ProductFactory.productTypesValve.get(3);
        enter(a, R.id.etFlowRate, "300");
        // Signal is (flow / Vf)² rounded half up, and pressure drop is (flow / Cv)² rounded up,
        // both to two places.
        assertEquals("" + round(Math.pow(300 / p.getConstDependingVf(), 2), RoundingMode.HALF_UP), text(a, R.id.tvExpectedSignal));
        assertEquals("" + round(Math.pow(300 / p.getConstDependingCv(), 2), RoundingMode.UP), text(a, R.id.tvPermanentPressure));
        // Flow 300 is inside this product's working range, so no warning dialog opens.
        assertNull(dialogMessage(a));
        // Flow 2000 is above the range and 10 below it, and each gives its own warning message.
        enter(a, R.id.etFlowRate, "2000");
        assertEquals(a.getString(R.string.valve_signal_above), dialogMessage(a));
        enter(a, R.id.etFlowRate, "10");
        assertEquals(a.getString(R.string.valve_signal_below), dialogMessage(a));

        // Back to a straight pipe: its first QuickSet product scales the signal by 27.72.
        pick(a, R.id.llInstallType, ProductFactory.installationTypes, 2, 0);
        p = ProductFactory.productTypesPipe.get(0);
        assertEquals(p.getName(), text(a, R.id.tvProdType));
        // The flow of 10 stays in the field and is recalculated for the pipe product, where it is
        // above the range.
        assertEquals("" + round(Math.pow(10 / p.getConstDependingVf(), 2) * 27.72, RoundingMode.HALF_UP), text(a, R.id.tvExpectedSignal));
        assertEquals(a.getString(R.string.valve_signal_above), dialogMessage(a));

        // Clear empties the flow and both results.
        Screens.tap(a, R.id.tvClear);
        for (int id : new int[]{R.id.etFlowRate, R.id.tvExpectedSignal, R.id.tvPermanentPressure}) assertEquals("", text(a, id));
        toasts = ShadowToast.shownToastCount();
        enter(a, R.id.etFlowRate, "");
        assertToast(toasts);
        // A lone "." gets the same toast as an empty field, so the count rises by one more.
        enter(a, R.id.etFlowRate, ".");
        assertToast(toasts + 1);
    }

    @Test
    public void pipeVelocityShowsInnerDiameterAndVelocityAndResetsSizeOnNewMaterial() {
        int toasts = ShadowToast.shownToastCount();
        // Opening already shows the toast, because the calculator runs before any flow is typed.
        MainActivity a = open(R.id.tvPipeVelocityCalc);
        assertToast(toasts);
        PipeModel steel40 = ProductFactory.pipeModels.get(0), steel80 = ProductFactory.pipeModels.get(1);
        assertEquals(steel40.getName(), text(a, R.id.tvPipeMaterial));
        assertEquals(steel40.getPipeMaterials().get(0).getName(), text(a, R.id.tvNominalSize));

        pick(a, R.id.llNominalPipeSize, steel40.getPipeMaterials(), 0, 5);
        enter(a, R.id.etFlowRate, "100");
        double id = steel40.getPipeMaterials().get(5).getPipeID();
        assertEquals("" + id, text(a, R.id.tvPipeID));
        // 7.48051948 gallons per cubic foot and /60 turn GPM into cubic feet per second, and the
        // area is (ID/12)² × π/4 in square feet; example: ID 12 at 100 GPM gives about 0.28 ft/s.
        assertEquals("" + round(100 / 7.48051948 / 60 / (Math.pow(id / 12, 2) * 0.7853981725), RoundingMode.HALF_UP), text(a, R.id.tvAverageVelocity));

        // A new material resets the size to that material's first entry and recalculates with the
        // typed flow.
        pick(a, R.id.llPipeMaterial, ProductFactory.pipeModels, 0, 1);
        id = steel80.getPipeMaterials().get(0).getPipeID();
        assertEquals(steel80.getPipeMaterials().get(0).getName(), text(a, R.id.tvNominalSize));
        assertEquals("" + id, text(a, R.id.tvPipeID));
        assertEquals("" + round(100 / 7.48051948 / 60 / (Math.pow(id / 12, 2) * 0.7853981725), RoundingMode.HALF_UP), text(a, R.id.tvAverageVelocity));
        pick(a, R.id.llNominalPipeSize, steel80.getPipeMaterials(), 0, 8);
        // Size names start with an apostrophe, as in '4".
        assertEquals("'4\"", text(a, R.id.tvNominalSize));
        assertEquals("3.826", text(a, R.id.tvPipeID));
        // Material 2 has its own size list, where position 9 is 5".
        pick(a, R.id.llPipeMaterial, ProductFactory.pipeModels, 1, 2);
        pick(a, R.id.llNominalPipeSize, ProductFactory.pipeModels.get(2).getPipeMaterials(), 0, 9);
        assertEquals("'5\"", text(a, R.id.tvNominalSize));
        // SCH-40 PVC's sizes pair by position with SCH-40 steel's, 10" included.
        pick(a, R.id.llPipeMaterial, ProductFactory.pipeModels, 2, 4);
        // Material 4 is picked, yet the expected rows are steel40's list.
        pick(a, R.id.llNominalPipeSize, steel40.getPipeMaterials(), 0, 12);
        assertEquals("'10\"", text(a, R.id.tvNominalSize));

        // This calculator's clear control has its own id.
        Screens.tap(a, R.id.tvClearSteps);
        assertEquals("", text(a, R.id.tvAverageVelocity));
    }

    @Test
    public void automizerAndUnimizerShowFlowAndBtuOfTheChosenProduct() {
        MainActivity a = open(R.id.tvAutomizerCalc);
        Screens.tap(a, R.id.tvLink);
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link must open a view intent whose host contains "partner".
        assertTrue(link.getData().getHost().contains("partner"));

        int[] buttons = {R.id.btnAutomizer, R.id.btnUnmizer2, R.id.btnUnmizer3};
        List<List<ProductTypeUnimizer>> lists = java.util.Arrays.asList(ProductFactory.productTypesAutomizer,
                ProductFactory.productTypes2WayUnmizer, ProductFactory.productTypes3WayUnmizer);
        // Button i opens a variant titled with entry i, whose first product comes from list i.
        for (int i = 0; i < 3; i++) {
            Screens.tap(a, buttons[i]);
            assertTrue(Screens.current(a) instanceof UnmizerFragment);
            assertEquals(a.getResources().getStringArray(R.array.unmizer_titles)[i], a.getSupportActionBar().getTitle());
            assertEquals(lists.get(i).get(0).getName(), text(a, R.id.tvProdType));
            int toasts = ShadowToast.shownToastCount();
            // Picks control type i; the pick alone recalculates and shows the toast, since both
            // inputs are still empty.
            pick(a, R.id.llControlType, ProductFactory.controllTypes, 0, i);
            assertToast(toasts);
            assertEquals(ProductFactory.controllTypes.get(i).getName(), text(a, R.id.tvControlType));
            // Picks product i + 1, so no variant is checked with only its default product.
            pick(a, R.id.llProductType, lists.get(i), 0, i + 1);
            ProductTypeUnimizer p = lists.get(i).get(i + 1);
            assertEquals(p.getName(), text(a, R.id.tvProdType));
            ((EditText) a.findViewById(R.id.etDiffPressure)).setText("" + (9 + i));
            enter(a, R.id.etDeltaT, "12.5");
            // Expected values come from the same helpers, and the flow is converted with the saved
            // unit.
            double flow = FormUtils.calculateFlow(9 + i, p.getConstDependingCv());
            assertEquals(new UnitsConverter(a.getPreferences(Context.MODE_PRIVATE)).flowConverted(flow), text(a, R.id.tvFlow));
            assertEquals("" + Math.round(FormUtils.calculateBTU(12.5, flow)), text(a, R.id.tvBTU));
            Screens.tap(a, R.id.tvClear);
            assertEquals("", text(a, R.id.tvFlow));
            // Goes back to the variant selector for the next loop.
            a.onBackPressed();
            Screens.idle();
        }
    }

    @Test
    public void flowAndBtuFormulas() {
        // 16 and 2 give 8, and a negative pressure gives NaN instead of throwing.
        assertEquals(8.0, FormUtils.calculateFlow(16, 2), 1e-9);
        assertTrue(Double.isNaN(FormUtils.calculateFlow(-1, 2)));
        // A difference of 10 at a flow of 8 gives 40000, which is 500 per unit of the product at
        // these inputs.
        assertEquals(40000.0, FormUtils.calculateBTU(10, 8), 1e-9);
    }

    @Test
    public void choosersShowInstallNamesByLanguageAndCloseWithTheirCloseItem() {
        MainActivity a = open(R.id.tvQuickSetCalc);
        // The language is saved after the screen opened; the chooser reads it when it is built.
        LangSet.saveLang(LangSet.SUPERPREF, LangSet.chnLangId);
        Screens.tap(a, R.id.llInstallType);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        ChooseControlTypeActivity c = Robolectric.buildActivity(ChooseControlTypeActivity.class, started).setup().get();
        ListView lv = c.findViewById(R.id.lvTypes);
        // The first three install names must come from the Chinese set.
        for (int i = 0; i < 3; i++) {
            assertEquals(LangSet.chnInstallTypes[i], ((TextView) lv.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }

        // The product picker titles a category's list with its name, also once recreated; up goes
        // back to the categories.
        ActivityController<ProductTypeActivity> picker = Robolectric.buildActivity(ProductTypeActivity.class).setup();
        // Category 5 opens its product list, and the recreated activity must keep that list and
        // its title.
        shadowOf((ListView) picker.get().findViewById(R.id.lvTypes)).performItemClick(5);
        Screens.idle();
        ProductTypeActivity types = picker.recreate().get();
        Screens.idle();
        assertEquals("FlowCon FIT", types.getSupportActionBar().getTitle());
        // Up returns to the category list, which holds 8 rows.
        CatalogueTest.up(types);
        assertEquals("Product Category", types.getSupportActionBar().getTitle());
        assertEquals(8, ((ListView) types.findViewById(R.id.lvTypes)).getAdapter().getCount());

        Activity[] choosers = {c, Robolectric.buildActivity(UnitControlType.class).setup().get(), types};
        for (Activity chooser : choosers) {
            Toolbar toolbar = chooser.findViewById(R.id.toolbar);
            // Each chooser's toolbar close item must be handled and must finish the chooser.
            assertTrue(chooser.getClass().getSimpleName(), toolbar.getMenu().performIdentifierAction(R.id.close, 0));
            assertTrue(chooser.isFinishing());
        }
    }
}
