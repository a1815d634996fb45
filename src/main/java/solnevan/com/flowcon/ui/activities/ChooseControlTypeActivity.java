/*
 * Shows one list of TypeModel choices, picked by the integer extra read into type_control, and
 * returns the tapped entry to the caller. onCreate reads the extras first because
 * setListDataChoice and setProductType use type_control, selectedPosition, isBLE and
 * installTypeName to pick the list and the row highlighted at start. Every branch ends in
 * controlTypeChoice, which installs a ControlTypeAdapter and a click handler. A tap stores the
 * position, and setChoiceData sends the item and its position back with RESULT_OK before
 * finishing.
 */
package solnevan.com.flowcon.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import java.util.ArrayList;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.adapters.ControlTypeAdapter;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.TypeModel;

public class ChooseControlTypeActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ListView lvTypes;
    private int type_control;
    private int selectedPosition;
    /**
     * -1 means the "ble" extra was absent; any other value makes setProductType pick the BLE
     * product lists.
     */
    private int isBLE = -1;
    private String installTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.control_type);
        // Defaults to 0 when the extra is absent; a value that matches no case in
        // setListDataChoice leaves lvTypes with no adapter and no click handler.
        type_control = getIntent().getIntExtra(AppConst.TYPE_NAME, 0);
        selectedPosition = getIntent().getIntExtra("position", 0);
        isBLE = getIntent().getIntExtra("ble", -1);
        installTypeName = getIntent().getStringExtra("installTypeName");
        lvTypes = (ListView) findViewById(R.id.lvTypes);
        // Must come after the extras are read and lvTypes is found, since the list chosen and the
        // highlighted row depend on those fields.
        setListDataChoice();
        initToolbar();
    }

    private void setListDataChoice() {
        switch (type_control) {
            case AppConst.INSTALL_TYPE:
                // A recognised install-type name overrides the "position" extra as the highlighted
                // row; any other name keeps the extra's value.
                if(installTypeName != null)
                    setSelectInstallTypePositionForName(installTypeName);

                controlTypeChoice(ProductFactory.installationTypes);
                break;
            case AppConst.PRODUCT_TYPE:
                productTypeChoice();
                break;
            case AppConst.PIPE_MATERIAL:
                controlTypeChoice(ProductFactory.pipeModels);
                break;
            case AppConst.PIPE_NOMINAL_SIZE:
                // materialPos indexes pipeModels and defaults to the first material, so the sizes
                // shown are those of that material.
                int position = getIntent().getIntExtra("materialPos", 0);
                controlTypeChoice(ProductFactory.pipeModels.get(position).getPipeMaterials());
                break;
            case AppConst.CONTROL_TYPE_UNIMIZER:
                controlTypeChoice(ProductFactory.controllTypes);
                break;
            case AppConst.PRODUCT_TYPE_UNIMIZER:
                // Without the extra the two-way list is shown.
                int unimizerIndex = getIntent().getIntExtra("unimizerIndex", AppConst.UNIMISER_WAY_2);
                productTypeUnimizerAutomizerChoice(unimizerIndex);
                break;
        }
    }

    private void productTypeUnimizerAutomizerChoice(int unimizerIndex) {
        // An index matching none of the three constants sets no adapter.
        switch (unimizerIndex){
            case AppConst.AUTOMIZER:
                controlTypeChoice(ProductFactory.productTypesAutomizer);
                break;
            case AppConst.UNIMISER_WAY_2:
                controlTypeChoice(ProductFactory.productTypes2WayUnmizer);
                break;
            case AppConst.UNIMISER_WAY_3:
                controlTypeChoice(ProductFactory.productTypes3WayUnmizer);
                break;
        }
    }


    /**
     * The row highlighted at start comes from selectedPosition, already set from the extras or the
     * install-type name. A tap updates both the adapter and the field and then returns the result
     * at once, so one tap ends the screen.
     */
    private <T extends TypeModel> void controlTypeChoice(ArrayList<T> typeModels) {
        ControlTypeAdapter controlTypeUnimizerAdapter = new ControlTypeAdapter(typeModels);
        lvTypes.setAdapter(controlTypeUnimizerAdapter);
        controlTypeUnimizerAdapter.setSelectPosition(selectedPosition);
        lvTypes.setOnItemClickListener((adapterView, view, position, l) -> {
            controlTypeUnimizerAdapter.setSelectPosition(position);
            selectedPosition = position;
            setChoiceData();
        });
    }


    private void productTypeChoice() {
        String type_install = getIntent().getStringExtra("install_type");
        setProductType(type_install);

    }

    // Install type names come in English, Russian and Chinese
    private void setProductType(String type_install) {
        ArrayList<ProductType> chooseProductList;
        // Each case group maps the three language variants of one install type to the same list,
        // and isBLE chooses the BLE variant. An unrecognised name falls back to the plain pipe
        // list.
        switch (type_install){
            case "Pipe(Straight)":
            case "\u041f\u0440\u044f\u043c\u0430\u044f \u0442\u0440\u0443\u0431\u0430":
            case "\u76f4\u7ba1":
                if(isBLE != -1)
                    chooseProductList = ProductFactory.productTypesPipeBLE;
                else chooseProductList = ProductFactory.productTypesPipe;
                break;
            case "Elbow(90DEG)":
            case "\u0423\u0433\u043e\u043b \u0442\u0440\u0443\u0431\u044b":
            case "\u5f2f\u7ba1":
                if(isBLE != -1)
                    chooseProductList = ProductFactory.productTypesElbowBLE;
                else chooseProductList = ProductFactory.productTypesElbow;
                break;
            case "Valve(FULL-OPEN)":
            case "\u0420\u0435\u0433\u0443\u043b \u043a\u043b\u0430\u043f\u0430\u043d":
            case "\u63a7\u5236\u9600":
                if(isBLE != -1)
                    chooseProductList = ProductFactory.productTypesValveBLE;
                else
                    chooseProductList = ProductFactory.productTypesValve;
                break;
            default:
                chooseProductList = ProductFactory.productTypesPipe;
        }
        controlTypeChoice(chooseProductList);
    }

    /**
     * Only the English names are matched, giving rows 0, 1 and 2 in that order; other names leave
     * selectedPosition unchanged.
     */
    private void setSelectInstallTypePositionForName(String name) {
        switch (name){
            case "Pipe(Straight)":
                selectedPosition = 0;
                break;
            case "Elbow(90DEG)":
                selectedPosition = 1;
                break;
            case "Valve(FULL-OPEN)":
                selectedPosition = 2;
                break;
        }
    }

    private void setChoiceData() {
        Intent data = new Intent();
        // The model is read back from the adapter at selectedPosition, so it is the object shown
        // on the tapped row.
        data.putExtra("model", (TypeModel) lvTypes.getAdapter().getItem(selectedPosition));
        data.putExtra("position", selectedPosition);
        setResult(RESULT_OK, data);
        finish();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.control_type);
        // Only the close item is handled. It finishes without calling setResult, so the caller
        // receives RESULT_CANCELED.
        toolbar.setOnMenuItemClickListener((menuItem) -> {
            int id = menuItem.getItemId();
            switch (id) {
                case R.id.close:
                    finish();
                    return true;
            }
            return false;
        });
        // The toolbar is not made the action bar here, so the close item comes from inflating the
        // menu directly onto it.
        toolbar.inflateMenu(R.menu.menu_toolbar_control_type);
    }
}
