/*
 * Shows the unit options for one row of a units setting and returns the row index and the tapped
 * option's position. onCreate starts from the Units lists and swaps in UnitsConverter lists
 * according to the langID extra. The rowSelected extra then picks which list is shown. A tap
 * updates the adapter and selectedPosition, and setChoiceData returns "row" and "position" with
 * RESULT_OK before finishing.
 */
package solnevan.com.flowcon.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.adapters.UnitTypeAdapter;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.models.Units;
import solnevan.com.flowcon.models.UnitsConverter;

public class UnitControlType extends AppCompatActivity{
    private Toolbar toolbar;
    private ListView lvTypes;
    private int rowSelected;
    private int selectedPosition;
    private ArrayList<String> diffPressure = new ArrayList<>();
    private ArrayList<String> pressure = new ArrayList<>();
    private ArrayList<String> flow = new ArrayList<>();
    private ArrayList<String> size = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.control_type);
        initToolbar();

        // These point the fields at the shared lists, replacing the empty lists created at
        // declaration.
        diffPressure = Units.diffpressure;
        flow = Units.flow;
        pressure = Units.pressure;
        size = Units.size;

        // langID 2 replaces all four language-dependent lists and langID 1 replaces only flow. Any
        // other value, including the default 0, keeps the Units lists.
        int langID = getIntent().getIntExtra("langID",0);
        Log.d("HAHA", String.valueOf(langID));
        if (langID == 2) {
            diffPressure = UnitsConverter.diffpressureRus;
            flow = UnitsConverter.flowRus;
            pressure = UnitsConverter.pressureRus;
            size = UnitsConverter.sizeRus;
        }
        else if (langID == 1) {
            flow = UnitsConverter.flowChn;
        }



        rowSelected = getIntent().getIntExtra("rowSelected", 0);
        selectedPosition = getIntent().getIntExtra("posSelected", 0);
        lvTypes = (ListView) findViewById(R.id.lvTypes);

        // Rows 0 and 5 always use the Units temperature and coefficient lists whatever langID is,
        // and a row outside 0 to 5 sets no adapter.
        switch (rowSelected) {
            case 0:
                controlTypeChoice(Units.temperature);
                break;
            case 1:
                controlTypeChoice(pressure);
                break;
            case 2:
                controlTypeChoice(diffPressure);
                break;
            case 3:
                controlTypeChoice(flow);
                break;
            case 4:
                controlTypeChoice(size);
                break;
            case 5:
                controlTypeChoice(Units.coefficient);
                break;
        }

    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.control_type);
        // Close finishes without a result, so the caller receives RESULT_CANCELED.
        toolbar.setOnMenuItemClickListener((menuItem) -> {
            int id = menuItem.getItemId();
            switch (id) {
                case R.id.close:
                    finish();
                    return true;
            }
            return false;
        });
        toolbar.inflateMenu(R.menu.menu_toolbar_control_type);
    }


    private <T extends TypeModel> void controlTypeChoice(ArrayList<String> typeModels) {
        UnitTypeAdapter controlTypeUnimizerAdapter = new UnitTypeAdapter(typeModels);
        controlTypeUnimizerAdapter.setSelectPosition(selectedPosition);
        lvTypes.setAdapter(controlTypeUnimizerAdapter);
        controlTypeUnimizerAdapter.setSelectPosition(selectedPosition);
        // One tap ends the screen, because the choice is returned at once.
        lvTypes.setOnItemClickListener((adapterView, view, position, l) -> {
            controlTypeUnimizerAdapter.setSelectPosition(position);
            selectedPosition = position;
            setChoiceData();
        });
    }

    private void setChoiceData() {
        Intent data = new Intent();
        // rowSelected is sent back unchanged beside the new position, telling the caller which row
        // the position belongs to.
        data.putExtra("row", rowSelected);
        data.putExtra("position", selectedPosition);
        setResult(RESULT_OK, data);
        finish();
    }
}
