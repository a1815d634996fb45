/*
 * Lets the user edit one stored device's name, product type, max flow and setting (scaling
 * factor), then writes the edits back to device storage. onCreateView loads the device by the
 * address in the arguments, and initViews, which relies on that device, fills the views with unit-
 * and language-converted values. Editing max flow or setting recomputes the other through
 * ScallingFactor, keeping both in the max and scallingFactor fields. The picker activities return
 * their choice to onActivityResult, and Save builds a fresh Device from the fields.
 * StoredStatics.storedInstallType and LangSet.SUPERPREF are static state shared with other code.
 */
package solnevan.com.flowcon.ble.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.db.Device;
import solnevan.com.flowcon.db.DeviceStorageRealmDB;
import solnevan.com.flowcon.db.ProdTypeRealm;
import solnevan.com.flowcon.models.InstallationType;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.MaxFlow;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.ScallingFactor;
import solnevan.com.flowcon.models.StoredStatics;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.models.mmCvConverter;
import solnevan.com.flowcon.ui.activities.ChooseControlTypeActivity;
import solnevan.com.flowcon.ui.activities.ProductTypeActivity;
import solnevan.com.flowcon.ui.fragments.InfoFragment;
import solnevan.com.flowcon.ui.fragments.SettingsFragment;

public class PipeSettingsFragment extends BaseHVACFragment implements View.OnClickListener {

    @BindView(R.id.save) LinearLayout tvSave;
    @BindView(R.id.cancel) TextView tvCancel;
    @BindView(R.id.tvInstallType) TextView tvInstallType;
    @BindView(R.id.etNameChips) TextView chipName;
    @BindView(R.id.tvProductType) TextView tvProdType;
    @BindView(R.id.llInstallType) LinearLayout llInstallType;
    @BindView(R.id.llProductType) LinearLayout llProductType;

    @BindView(R.id.maxFlowSection) LinearLayout maxFlowSection;
    @BindView(R.id.maxFlowValue) EditText maxFlowValue;
    @BindView(R.id.maxFlowUnit) TextView maxFlowUnit;

    @BindView(R.id.settingsSection) LinearLayout settingSection;
    @BindView(R.id.settingValue) EditText settingValue;

    /**
     * Device as loaded from storage; any value the user does not change is copied from it on save.
     */
    private Device selectChip;
    private String deviceAddress;
    /**
     * Null until a picker returns a choice, and null is read as "unchanged" by updateDataChipsDB
     * and by the max flow and setting listeners.
     */
    private InstallationType selectInstallType;
    private ProductType selectProductType;
    /**
     * Positions are sent to the picker activities so they can open on the current choice;
     * changeProductTypeFromInstallType resets the product position to 0.
     */
    private int selectItemInstallTypePosition;
    private int selectItemProdTypePosition;

    /**
     * Values written on save; set from the device at the end of initViews, then replaced by each
     * max flow or setting edit and by a product type pick.
     */
    private double max = 0;
    private double scallingFactor = 0;

    /**
     * The address must come through the arguments, because onCreateView reads it back from
     * getArguments() with no null check.
     */
    public static PipeSettingsFragment getInstance(String deviceAddress){
        PipeSettingsFragment f  = new PipeSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceAddress", deviceAddress);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        deviceAddress = getArguments().getString("deviceAddress");
        // Requires iDeviceStorage to be a DeviceStorageRealmDB, since only that class offers
        // lookup by address here.
        selectChip = ((DeviceStorageRealmDB)iDeviceStorage).getDeviceFromAddress(deviceAddress);
        // Seeds the shared install type from the device, so a later product type pick in
        // onActivityResult can read it.
        StoredStatics.storedInstallType = new InstallationType(selectChip.getInstallType());

        return inflater.inflate(R.layout.pipe_settings_fragments, container, false);
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);

        llInstallType.setOnClickListener(this);
        llProductType.setOnClickListener(this);

        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // convertInst and the listeners' UnitsConverter read this static, so it has to be set
        // before the labels below are filled.
        LangSet.SUPERPREF = getActivity().getPreferences(Context.MODE_PRIVATE);

        chipName.setText(selectChip.getName());
        if(StoredStatics.storedInstallType != null){
            tvInstallType.setText(convertInst(StoredStatics.storedInstallType.getName()));
        }
        else{
            tvInstallType.setText(convertInst(selectChip.getName()));
        }
        tvProdType.setText(selectChip.getProductType().getName());
        mmCvConverter m = new mmCvConverter();
        SharedPreferences superPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Replaces the plain name set just above with the mmCvConverter form chosen by the stored
        // preferences.
        tvProdType.setText(m.convertTo(selectChip.getProductType().getName(), superPref));
        LangSet.SUPERPREF = getActivity().getPreferences(Context.MODE_PRIVATE);
        // INVISIBLE keeps the row's space in the layout; a product type pick later switches it to
        // GONE.
        llInstallType.setVisibility(View.INVISIBLE);
        UnitsConverter converted = new UnitsConverter(superPref);
        // Stored max flow is converted into the unit chosen in the preferences, and the unit label
        // comes from the same converter so value and label agree.
        String convertedMax = converted.flowConvertedPure(selectChip.getMaxFlow());
        maxFlowValue.setText(convertedMax);
        maxFlowUnit.setText(converted.getFlowUnit());
        settingValue.setText(Double.toString(selectChip.getScallingFactor()));

        // Each section is shown only when ProductFactory says it applies to the device's product
        // type.
        maxFlowSection.setVisibility(ProductFactory.isMaxFlowApplicable(selectChip.getProductType().getName()) ? View.VISIBLE: View.GONE);
        settingSection.setVisibility(ProductFactory.isSettingApplicable(selectChip.getProductType().getName()) ? View.VISIBLE: View.GONE);

        // On Done or Next, the typed flow is looked up for the current product type (the picked
        // one, else the device's), and both fields and both saved values are replaced by the
        // result; returning false lets the keyboard's default action still run.
        maxFlowValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String flowValue = maxFlowValue.getText().toString();
                    try {
                        String type = selectProductType == null ? selectChip.getProductType().getName(): selectProductType.getName();
                        ScallingFactor.ParseResult parseResult = new ScallingFactor().getCharacteristic(type, Double.parseDouble(flowValue), getActivity().getAssets());
                        max = parseResult.maxFlow;
                        scallingFactor = parseResult.scallingFactor;

                        maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));

                        settingValue.setText(Double.toString(parseResult.scallingFactor));

                    } catch (Exception ignored) {}
                }
                return handled;
            }
        });

        // Runs on both gaining and losing focus, since hasFocus is not checked; Save clears focus
        // so a value typed without Done still passes through here.
        maxFlowValue.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange (View view,boolean hasFocus){
                String flowValue = maxFlowValue.getText().toString();
                try {
                    String type = selectProductType == null ? selectChip.getProductType().getName(): selectProductType.getName();
                    ScallingFactor.ParseResult parseResult = new ScallingFactor().getCharacteristic(type, Double.parseDouble(flowValue), getActivity().getAssets());
                    max = parseResult.maxFlow;
                    scallingFactor = parseResult.scallingFactor;

                    maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));

                    settingValue.setText(Double.toString(parseResult.scallingFactor));

                } catch (Exception ignored) {}
            }
        });

        // Inverse of the max flow listener: the typed setting goes to getBaseFlowCharacteristic,
        // and the max flow it returns is shown in converted units.
        settingValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String setting = settingValue.getText().toString();
                    try {
                        String type = selectProductType == null ? selectChip.getProductType().getName(): selectProductType.getName();
                        ScallingFactor.ParseResult parseResult = new ScallingFactor().getBaseFlowCharacteristic(type, Double.parseDouble(setting), getActivity().getAssets());
                        max = parseResult.maxFlow;
                        scallingFactor = parseResult.scallingFactor;

                        maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));

                        settingValue.setText(Double.toString(parseResult.scallingFactor));

                    } catch (Exception ignored) {}
                }
                return handled;
            }
        });

        // Same recompute as the setting's editor listener, run on each focus change of the setting
        // field.
        settingValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String setting = settingValue.getText().toString();
                try {
                    String type = selectProductType == null ? selectChip.getProductType().getName(): selectProductType.getName();
                    ScallingFactor.ParseResult parseResult = new ScallingFactor().getBaseFlowCharacteristic(type, Double.parseDouble(setting), getActivity().getAssets());
                    max = parseResult.maxFlow;
                    scallingFactor = parseResult.scallingFactor;

                    maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));

                    settingValue.setText(Double.toString(parseResult.scallingFactor));

                } catch (Exception ignored) {}
            }
        });

        // Without these, saving with no edits would write 0 for both values.
        max = selectChip.getMaxFlow();
        scallingFactor = selectChip.getScallingFactor();
    }

    /**
     * Clears the back stack down to and including its first entry, then shows settings;
     * getBackStackEntryAt(0) needs at least one entry on the stack.
     */
    @OnClick(R.id.setTab)
    public void goToSettings() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @Override
    protected void onBack() {
        // Hides the soft keyboard before the base class handles the back step.
        hideKeyboard(getActivity());
        super.onBack();
    }

    @OnClick(R.id.infoTab)
    public void goToInfo() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }

    @Override
    @OnClick(R.id.homeTab)
    public void goHome() {
        // Home only empties the back stack, with no new fragment shown.
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @OnClick(R.id.flowConLogo)
    public void goWeb() {
        // Hands the site address to whichever browser activity handles ACTION_VIEW.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.manufacturer.example"));
        startActivity(browserIntent);
    }

    @Override
    public String setTitle() {
        return getString(R.string.pipe_settings);
    }

    @Override
    public void onClick(View v) {
        // Only the install type case uses this intent; the product type case builds its own.
        Intent intent = new Intent(getActivity(), ChooseControlTypeActivity.class);
        switch (v.getId()){
            case R.id.save:
                // Save writes first, then closes; Cancel closes without writing. A field still
                // focused gives up its focus first, so its listener takes a value typed without Done.
                View focused = getView().findFocus();
                if (focused != null) focused.clearFocus();
                updateDataChipsDB();
                getActivity().onBackPressed();
                break;
            case R.id.cancel:
                getActivity().onBackPressed();
                break;
            case R.id.llInstallType:
                intent.putExtra(AppConst.TYPE_NAME, AppConst.INSTALL_TYPE);
                intent.putExtra("position", selectItemInstallTypePosition);
                // Sends the label as shown, which convertInst may have translated.
                intent.putExtra("installTypeName", tvInstallType.getText());
                intent.putExtra("ble", 1);
                // Both pickers use request code 1, so onActivityResult tells them apart by the
                // runtime type of the returned model.
                startActivityForResult(intent, 1);
                break;
            case R.id.llProductType:
                Intent intent2 = new Intent(getActivity(), ProductTypeActivity.class);
                intent2.putExtra(AppConst.TYPE_NAME, AppConst.PRODUCT_TYPE);
                // The product picker is always given the valve install type name.
                intent2.putExtra("install_type", "Valve(FULL-OPEN)");
                intent2.putExtra("ble", 1);
                intent2.putExtra("position", selectItemProdTypePosition);
                startActivityForResult(intent2, 1);
                break;

        }
    }

    /**
     * Builds a new Device rather than editing selectChip; the copied address and bond state
     * identify the record that updateDeviceInDb replaces. An empty name is not set, so Device
     * keeps its default. Install type order: unchanged gives the device's own, a picked type with
     * a name gives that name, and a picked type without one gives "Pipe(Straight)". A picked
     * product type is copied field by field into a new ProdTypeRealm.
     */
    private void updateDataChipsDB() {
        Device device = new Device();
        if(chipName.getText() != null && !chipName.getText().toString().isEmpty()){
            device.setName(chipName.getText().toString());
        }

        device.setAddress(selectChip.getAddress());
        device.setBondState(selectChip.getBondState());

        if(selectInstallType == null){ //if user didn't change install type
            device.setInstallType(selectChip.getInstallType());
        }else if(selectInstallType.getName() != null){
            device.setInstallType(selectInstallType.getName());
        }else{
            device.setInstallType("Pipe(Straight)");
        }
        if(selectProductType != null){
            ProdTypeRealm prodRealm = new ProdTypeRealm();
            prodRealm.setValveOptions(selectProductType.isValveOptions());
            prodRealm.setConstDependingCv(selectProductType.getConstDependingCv());
            prodRealm.setConstDependingVf(selectProductType.getConstDependingVf());
            prodRealm.setName(selectProductType.getName());
            device.setProductType(prodRealm);
        }else{
            device.setProductType(selectChip.getProductType());
        }

        device.setMaxFlow(max);
        device.setScallingFactor(scallingFactor);

        iDeviceStorage.updateDeviceInDb(device);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; data is read only after a RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            TypeModel type = (TypeModel) data.getSerializableExtra("model");
            int type_position = data.getIntExtra("position", 0);
            if (type instanceof InstallationType) {
                selectItemInstallTypePosition = type_position;
                selectInstallType = (InstallationType) type;
                // Compares the shown label, which may be translated, with the returned English
                // name; when they differ, the product type is reset to the first one listed for
                // that install type.
                if (!tvInstallType.getText().toString().equals(selectInstallType.getName())) {
                    changeProductTypeFromInstallType(selectInstallType.getName());
                }
                tvInstallType.setText(convertInst(selectInstallType.getName()));

                // Stored so a later product pick, and the label below, can read the install type.
                StoredStatics.storedInstallType = selectInstallType;
            } else if (type instanceof ProductType) {
                selectInstallType = StoredStatics.storedInstallType;
                selectItemProdTypePosition = type_position;
                selectProductType = (ProductType) type;
                tvProdType.setText(selectProductType.getName());
                mmCvConverter m = new mmCvConverter();

                // After any product type pick, save writes "Valve(FULL-OPEN)" as the install type,
                // and the install type row is removed from the layout.
                selectInstallType = new InstallationType("Valve(FULL-OPEN)");
                maxFlowSection.setVisibility(View.VISIBLE);
                llInstallType.setVisibility(View.GONE);

                max = MaxFlow.maxflow(selectProductType.getName());
                max = new UnitsConverter(LangSet.SUPERPREF).getFlowTranslate(max);

                //initialySet
                ScallingFactor.ParseResult parseResult = new ScallingFactor().getCharacteristic(selectProductType.getName(), 1_000_000d, getActivity().getAssets());
                // The first max flow shown for a new product type is the one ScallingFactor
                // returns for a requested flow of 1,000,000; it is also the value save writes.
                max = parseResult.maxFlow;

                maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));
                settingValue.setText(Double.toString(parseResult.scallingFactor));

                // Recomputed for the new product type, overriding the VISIBLE set above.
                maxFlowSection.setVisibility(ProductFactory.isMaxFlowApplicable(selectProductType.getName()) ? View.VISIBLE: View.GONE);
                settingSection.setVisibility(ProductFactory.isSettingApplicable(selectProductType.getName()) ? View.VISIBLE: View.GONE);
                // The initial setting saved is the one shown in settingValue.
                scallingFactor = parseResult.scallingFactor;

                // Label comes from the shared stored install type, not from the valve type set
                // above.
                tvInstallType.setText(convertInst(StoredStatics.storedInstallType.getName()));
                SharedPreferences superPref = getActivity().getPreferences(Context.MODE_PRIVATE);
                tvProdType.setText(m.convertTo(selectProductType.getName(), superPref));
            }
        }
    }

    // Translates an English install type name into the currently selected language
    private String convertInst(String val){
        // Id 0 returns the name unchanged; ids 3, 1 and 2 pick LangSet.espInstallTypes,
        // chnInstallTypes and rusInstalltypes. Lookup is by position, so those arrays must line up
        // with englInstallTypes: a name at index 1 with id 2 returns rusInstalltypes[1]. Any other
        // nonzero id finds a name against an empty three-slot array and returns null.
        int langName = LangSet.getLangId(LangSet.SUPERPREF);
        String result = val;
        // An empty name is returned at once; a null name throws here.
        if(result.equals("")){
            return result;
        }
        if(langName != 0){
            String[] convArray = new String[3];
            if(langName == 3){
                convArray = LangSet.espInstallTypes;
            }else if(langName == 1){
                convArray = LangSet.chnInstallTypes;
            }else if(langName == 2) {
                convArray = LangSet.rusInstalltypes;
            }
            int index = Arrays.asList(LangSet.englInstallTypes).indexOf(result);
            if(index != -1){
                return convArray[index];
            }
        }
        return result;
    }

    /**
     * Picks the first BLE product type for the given install type name; a name matching no case
     * keeps the previous selection, so a still-null selection throws at getName below.
     */
    private void changeProductTypeFromInstallType(String installTypeName){
        switch (installTypeName) {
            case "Pipe(Straight)":
                selectProductType = ProductFactory.productTypesPipeBLE.get(0);
                break;
            case "Elbow(90DEG)":
                selectProductType = ProductFactory.productTypesElbowBLE.get(0);
                break;
            case "Valve(FULL-OPEN)":
                selectProductType = ProductFactory.productTypesValveBLE.get(0);
                break;
        }
        selectItemProdTypePosition = 0;
        tvProdType.setText(selectProductType.getName());
    }
}
