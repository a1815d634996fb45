/*
 * Shows the six saved units by name, opens UnitControlType for a tapped unit row, saves the row
 * and position it returns, then redraws every name. A name depends on both the saved position and
 * the language id, so unitPositions, unitNames and UNIT_ROWS must keep one row order. The other
 * controls open language selection, the calculators or the info screen, or go home by clearing the
 * back stack.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.Units;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.ui.activities.UnitControlType;

/**
 * Settings screen: the language, the six units (picked in UnitControlType and saved in the
 * activity's preferences) and the way to the three calculators.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Rows in UnitControlType's order: temperature, pressure, differential pressure, flow, size,
     * coefficient. The index is the "rowSelected" extra and the "row" it returns.
     */
    private static final int[] UNIT_ROWS = {R.id.llTemperatureUnit, R.id.llPressureUnit,
            R.id.llDiffPressureUnit, R.id.llFlowUnit, R.id.llSizeUnit, R.id.llCoefficientUnit};
    /**
     * Parallel to UNIT_ROWS: entry i is the text that shows row i's chosen unit.
     */
    private static final int[] UNIT_VALUES = {R.id.tvTemperatureUnit, R.id.tvPressureUnit,
            R.id.tvDiffPressureUnit, R.id.tvFlowUnit, R.id.tvSizeUnit, R.id.tvCoefficientUnit};

    /**
     * Filled in initViews, and showUnits needs every slot set before it runs.
     */
    private final TextView[] unitValues = new TextView[UNIT_ROWS.length];
    private SharedPreferences sharedPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.settings_fragment, container, false);
    }

    @Override
    public void initViews(View view) {
        // The same preferences that Units and LangSet read and that onActivityResult writes back
        // to.
        sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        for (int i = 0; i < UNIT_ROWS.length; i++) {
            view.findViewById(UNIT_ROWS[i]).setOnClickListener(this);
            unitValues[i] = (TextView) view.findViewById(UNIT_VALUES[i]);
        }
        int[] others = {R.id.llLanguage, R.id.tvQuickSetCalc, R.id.tvPipeVelocityCalc,
                R.id.tvAutomizerCalc, R.id.homeTab, R.id.infoTab, R.id.flowConLogo};
        for (int id : others) view.findViewById(id).setOnClickListener(this);
        showUnits();
    }

    @Override
    public String setTitle() {
        return getString(R.string.settings_title);
    }

    /**
     * Saved unit positions in row order (Units keeps size before flow, the rows flow before size).
     */
    private int[] unitPositions() {
        // Read fresh from preferences on each call, so a unit saved in onActivityResult shows at
        // once.
        Units units = new Units().getUnitParams(sharedPref);
        return new int[]{units.getTemperatureUnit(), units.getPressureUnit(), units.getDiffPressureUnit(),
                units.getFlowUnit(), units.getSizeUnit(), units.getCoeffUnit()};
    }

    /**
     * The same names UnitControlType lists for a row: id 2 uses the Russian lists, id 1 the
     * Chinese flow names; temperature and coefficient never change.
     */
    private ArrayList<String> unitNames(int row, int langID) {
        // Example: row 3 with langID 1 gives UnitsConverter.flowChn, while row 5, or any index
        // above 4, falls through to the coefficient list.
        switch (row) {
            case 0:
                return Units.temperature;
            case 1:
                return langID == 2 ? UnitsConverter.pressureRus : Units.pressure;
            case 2:
                return langID == 2 ? UnitsConverter.diffpressureRus : Units.diffpressure;
            case 3:
                return langID == 2 ? UnitsConverter.flowRus : langID == 1 ? UnitsConverter.flowChn : Units.flow;
            case 4:
                return langID == 2 ? UnitsConverter.sizeRus : Units.size;
            default:
                return Units.coefficient;
        }
    }

    private void showUnits() {
        int[] positions = unitPositions();
        int langID = LangSet.getLangId(sharedPref);
        for (int i = 0; i < unitValues.length; i++) {
            // The saved position indexes the row's name list; for example, pressure position 2
            // under language 2 shows pressureRus.get(2).
            unitValues[i].setText(unitNames(i, langID).get(positions[i]));
        }
    }

    @Override
    public void onClick(View view) {
        // Fetched once before the switch because both tab cases use it.
        FragmentManager fm = getFragmentManager();
        switch (view.getId()) {
            case R.id.llLanguage:
                showFragment(new LanguageSelectFragment(), LanguageSelectFragment.class.getName());
                break;
            case R.id.tvQuickSetCalc:
                showFragment(new QuickSetAndMeteringFragment(), QuickSetAndMeteringFragment.class.getName());
                break;
            case R.id.tvPipeVelocityCalc:
                showFragment(new PipeVelocytyFragment(), PipeVelocytyFragment.class.getName());
                break;
            case R.id.tvAutomizerCalc:
                showFragment(new AutomizerUnmizerFragment(), AutomizerUnmizerFragment.class.getName());
                break;
            case R.id.homeTab:
                // Pops the whole back stack, back to the home screen.
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.infoTab:
                // The info tab first clears the stack in the same way, so back from the info
                // screen goes straight to the home screen.
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showFragment(new InfoFragment(), InfoFragment.class.getName());
                break;
            case R.id.flowConLogo:
                // Opens the site in whichever app handles a view intent for that address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://northwind.example")));
                break;
            default:
                // Finds the index of the tapped unit row and sends it together with that row's
                // saved position, so the chooser can mark the current unit, and with the language,
                // so it lists the same names.
                for (int row = 0; row < UNIT_ROWS.length; row++) {
                    if (UNIT_ROWS[row] != view.getId()) continue;
                    Intent intent = new Intent(getActivity(), UnitControlType.class);
                    intent.putExtra("rowSelected", row);
                    intent.putExtra("posSelected", unitPositions()[row]);
                    intent.putExtra("langID", LangSet.getLangId(sharedPref));
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult through the activity.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser changes nothing; data is read only when the result is RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        // A missing extra reads as 0, so a result without "row" would set the temperature unit.
        int position = data.getIntExtra("position", 0);
        Units units = new Units().getUnitParams(sharedPref);
        switch (data.getIntExtra("row", 0)) {
            case 0:
                units.setTemperatureUnit(position);
                break;
            case 1:
                units.setPressureUnit(position);
                break;
            case 2:
                units.setDiffPressureUnit(position);
                break;
            case 3:
                units.setFlowUnit(position);
                break;
            case 4:
                units.setSizeUnit(position);
                break;
            case 5:
                units.setCoeffUnit(position);
                break;
        }
        // All six units are written back together, unchanged ones included, and then the names are
        // redrawn.
        units.saveTempUnits(sharedPref.edit());
        showUnits();
    }
}
