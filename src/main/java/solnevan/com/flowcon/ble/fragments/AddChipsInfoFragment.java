/*
 * Collects a name, product type and max flow or setting for the Bluetooth device passed to
 * getInstance, and saves them as a Device record when Add is pressed. onCreateView reads the
 * device back and opens a storage, and initViews binds the views. initViews also wires four
 * listeners that recompute max flow and scaling factor from whichever field was edited. Chooser
 * activities return type picks through onActivityResult, which updates the selections and fields
 * that saveOrUpdateChipsToDB reads later. The static LangSet.SUPERPREF must be set in initViews
 * before any UnitsConverter here is built.
 */
package solnevan.com.flowcon.ble.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * Serves as its own click listener, so one onClick switch handles the type rows, Cancel and Add.
 */
public class AddChipsInfoFragment extends BaseHVACFragment implements View.OnClickListener {

    @BindView(R.id.add) LinearLayout tvAdd;
    @BindView(R.id.cancel) TextView tvCancel;
    @BindView(R.id.tvInstallType) TextView tvInstallType;
    @BindView(R.id.tvProductType) TextView tvProdType;
    @BindView(R.id.llInstallType) LinearLayout llInstallType;
    @BindView(R.id.llProductType) LinearLayout llProductType;
    @BindView(R.id.etNameChips) EditText etName;
    @BindView(R.id.maxFlowSection) LinearLayout maxFlowSection;
    @BindView(R.id.maxFlowValue) EditText  maxFlowValue;
    @BindView(R.id.maxFlowUnit) TextView  maxFlowUnit;

    @BindView(R.id.settingsSection) LinearLayout settingSection;
    @BindView(R.id.settingValue) EditText  settingValue;

    /**
     * Sent to the install type chooser as the "position" extra and updated from its result.
     */
    private int selectItemInstallTypePosition;
    /**
     * Null until restored from StoredStatics or set by a result; Add refuses to save while it is
     * null.
     */
    private InstallationType selectInstallType;
    /**
     * Reset to 0 when an install type change picks the first product of its list.
     */
    private int selectItemProdTypePosition;
    /**
     * Its name keys every ScallingFactor lookup; the field listeners do nothing while it is null.
     */
    private ProductType selectProductType;

    /**
     * Its address and bond state are copied into the saved record.
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * Opened in onCreateView and closed in onDestroy, apart from the base class's iDeviceStorage.
     */
    private DeviceStorageRealmDB deviceStorageRealmDB;

    /**
     * Max flow saved with the device, written by the four field listeners and by a product type
     * result.
     */
    private double max = 0d;
    /**
     * Listener locals of the same name shadow this field, hence the AddChipsInfoFragment.this
     * qualifier where they assign it.
     */
    private double scallingFactor = 0;



    /**
     * Pops down to and including the first back-stack entry, emptying the stack, then shows
     * SettingsFragment; getBackStackEntryAt(0) needs at least one entry.
     */
    @OnClick(R.id.setTab)
    public void goToSettings() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    /**
     * Same emptying pop, then shows an InfoFragment.
     */
    @OnClick(R.id.infoTab)
    public void goToInfo() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }

    /**
     * Overrides the base goHome with the same emptying pop and shows nothing after it.
     */
    @Override
    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Sends a fixed web address as an ACTION_VIEW intent so a browser app opens it.
     */
    @OnClick(R.id.flowConLogo)
    public void goWeb() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
        startActivity(browserIntent);
    }


    /**
     * The "bluetoothDevice" key must match the one onCreateView reads back.
     */
    public static AddChipsInfoFragment getInstance(BluetoothDevice bluetoothDevice) {
        AddChipsInfoFragment addChipsInfoFragment = new AddChipsInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("bluetoothDevice", bluetoothDevice);
        addChipsInfoFragment.setArguments(args);
        return addChipsInfoFragment;
    }

    /**
     * Reads back the device stored by getInstance, opens this fragment's own storage and inflates
     * without attaching to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        bluetoothDevice = getArguments().getParcelable("bluetoothDevice");
        deviceStorageRealmDB = new DeviceStorageRealmDB();
        return inflater.inflate(R.layout.add_chips_info_fragments, container, false);
    }


    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        llInstallType.setOnClickListener(this);
        llProductType.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Every UnitsConverter below and in the listeners reads this shared preference, so it must
        // be set first.
        LangSet.SUPERPREF = getActivity().getPreferences(Context.MODE_PRIVATE);

        // Restores an install type kept by an earlier result, so Add can pass its install type
        // check without a new pick.
        if (StoredStatics.storedInstallType != null) {
            selectInstallType = StoredStatics.storedInstallType;
            tvInstallType.setText(UnitsConverter.convertInst(StoredStatics.storedInstallType.getName()));
        }

        final UnitsConverter converted = new UnitsConverter(LangSet.SUPERPREF);

        // Both value sections stay hidden until a product type result decides which apply; nothing
        // here shows the install type row again.
        maxFlowSection.setVisibility(View.GONE);
        settingSection.setVisibility(View.GONE);
        maxFlowUnit.setText(converted.getFlowUnit());

        llInstallType.setVisibility(View.GONE);
        tvAdd.setOnClickListener(this);

        // Prefills the Bluetooth name when there is one; otherwise the field stays empty and Add
        // insists on a name.
        if (bluetoothDevice != null && bluetoothDevice.getName() != null) {
            etName.setText(bluetoothDevice.getName());
        }

        // On Next or Done, getCharacteristic turns the typed flow into a max flow and scaling
        // factor, and both fields are rewritten; returning false leaves default handling, such as
        // moving focus, to run.
        maxFlowValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    String flowValue = maxFlowValue.getText().toString();

                    // Parsing runs before max and scallingFactor are assigned, so empty or
                    // non-numeric text throws, is swallowed and leaves both unchanged.
                    try {
                        if (selectProductType == null) {
                            return false;
                        }

                        String type = selectProductType.getName();

                        ScallingFactor scallingFactor = new ScallingFactor();
                        ScallingFactor.ParseResult result = scallingFactor.getCharacteristic(type, Double.parseDouble(flowValue), getActivity().getAssets());

                        max = result.maxFlow;
                        AddChipsInfoFragment.this.scallingFactor = result.scallingFactor;

                        // The field shows max through flowConvertedPure, not the raw text typed.
                        maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));
                        settingValue.setText(Double.toString(result.scallingFactor));
                    } catch (Exception e) {

                    }
                    return false;
                }
                return false;
            }
        });

        // The focus flag is ignored, so this recompute runs on both gaining and losing focus; Add
        // relies on the loss via clearFocus.
        maxFlowValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String flowValue = maxFlowValue.getText().toString();

                try {
                    if (selectProductType == null) {
                        return;
                    }

                    String type = selectProductType.getName();

                    ScallingFactor scallingFactor = new ScallingFactor();
                    ScallingFactor.ParseResult result = scallingFactor.getCharacteristic(type, Double.parseDouble(flowValue), getActivity().getAssets());

                    max = result.maxFlow;
                    AddChipsInfoFragment.this.scallingFactor = result.scallingFactor;

                    maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));
                    settingValue.setText(Double.toString(result.scallingFactor));

                } catch (Exception e) {

                }
            }
        });

        // Reverse direction: getBaseFlowCharacteristic turns a typed setting into the max flow and
        // scaling factor, then both fields are rewritten.
        settingValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    String setting = settingValue.getText().toString();

                    try {
                        if (selectProductType == null) {
                            return false;
                        }

                        String type = selectProductType.getName();

                        ScallingFactor scallingFactor = new ScallingFactor();
                        ScallingFactor.ParseResult result = scallingFactor.getBaseFlowCharacteristic(type,Double.parseDouble(setting),getActivity().getAssets());
                        max = result.maxFlow;
                        AddChipsInfoFragment.this.scallingFactor = result.scallingFactor;

                        maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));
                        settingValue.setText(Double.toString(result.scallingFactor));

                    } catch (Exception e) {

                    }
                    return false;
                }
                return false;
            }
        });

        // Same setting recompute on any focus change, so a setting typed without Done is still
        // taken up.
        settingValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String setting = settingValue.getText().toString();

                try {
                    if (selectProductType == null) {
                        return;
                    }

                    String type = selectProductType.getName();

                    ScallingFactor scallingFactor = new ScallingFactor();
                    ScallingFactor.ParseResult result = scallingFactor.getBaseFlowCharacteristic(type,Double.parseDouble(setting),getActivity().getAssets());
                    max = result.maxFlow;
                    AddChipsInfoFragment.this.scallingFactor = result.scallingFactor;

                    maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));
                    settingValue.setText(Double.toString(result.scallingFactor));
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public String setTitle() {
        return getString(R.string.info);
    }

    @Override
    public void onClick(View v) {
        // Built on every click but used only for the install type row.
        Intent intent = new Intent(getActivity(), ChooseControlTypeActivity.class);

        Intent intent2;
        switch (v.getId()) {
            case R.id.llInstallType:
                intent.putExtra(AppConst.TYPE_NAME, AppConst.INSTALL_TYPE);
                intent.putExtra("position", selectItemInstallTypePosition);
                intent.putExtra("installTypeName", tvInstallType.getText());
                intent.putExtra("ble", 1);
                // Both choosers use request code 1; onActivityResult tells them apart by the
                // returned model's class.
                startActivityForResult(intent, 1);
                break;
            case R.id.llProductType:
                intent2 = new Intent(getActivity(), ProductTypeActivity.class);
                intent2.putExtra(AppConst.TYPE_NAME, AppConst.PRODUCT_TYPE);
                // Always Valve(FULL-OPEN), matching the install type forced when a product result
                // arrives.
                intent2.putExtra("install_type", "Valve(FULL-OPEN)");
                intent2.putExtra("ble", 1);
                intent2.putExtra("position", selectItemProdTypePosition);
                startActivityForResult(intent2, 1);
                break;
            case R.id.cancel:
                getActivity().onBackPressed();
                break;
            // Checks run as name, install type, product type; the first failure shows a toast and
            // saves nothing.
            case R.id.add:
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(getContext(), "Please, enter name chips", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectInstallType == null) {
                    Toast.makeText(getContext(), "Please, choice install type", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectProductType == null) {
                    Toast.makeText(getContext(), "Please, choice product type", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A field still focused gives up its focus first, so its listener takes a value
                // typed without Done.
                View focused = getView().findFocus();
                if (focused != null) focused.clearFocus();
                // The record is written before leaving the screen, because onDestroy closes the
                // storage it uses.
                saveOrUpdateChipsToDB();
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Builds a fresh Device from the held Bluetooth device, the chosen types, the name, max and
     * scallingFactor, copying the product type into a ProdTypeRealm. Needs bluetoothDevice and
     * both selections non-null; Add checks the selections.
     */
    private void saveOrUpdateChipsToDB() {
        Device device = new Device();
        device.setAddress(bluetoothDevice.getAddress());
        device.setBondState(bluetoothDevice.getBondState());
        device.setInstallType(selectInstallType.getName());

        ProdTypeRealm productTypeRealm = new ProdTypeRealm();
        productTypeRealm.setValveOptions(selectProductType.isValveOptions());
        productTypeRealm.setConstDependingCv(selectProductType.getConstDependingCv());
        productTypeRealm.setConstDependingVf(selectProductType.getConstDependingVf());
        productTypeRealm.setName(selectProductType.getName());

        device.setProductType(productTypeRealm);
        device.setName(etName.getText().toString());
        device.setMaxFlow(max);
        device.setScallingFactor(scallingFactor);
        deviceStorageRealmDB.updateDeviceInDb(device);
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled chooser, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // The pick arrives as a TypeModel under "model" and its index under "position", which
            // defaults to 0.
            TypeModel result = (TypeModel) data.getSerializableExtra("model");
            int type_position = data.getIntExtra("position", 0);

            // An install type whose name differs from the shown text also replaces the product
            // type with the first BLE product of that install type.
            if (result instanceof InstallationType) {
                selectItemInstallTypePosition = type_position;
                selectInstallType = (InstallationType) result;
                if (!tvInstallType.getText().toString().equals(selectInstallType.getName())) {
                    changeProductTypeFromInstallType(selectInstallType.getName());
                }
                tvInstallType.setText(UnitsConverter.convertInst(selectInstallType.getName()));

                // Kept in StoredStatics so a later initViews restores it.
                StoredStatics.storedInstallType = selectInstallType;
            } else if (result instanceof ProductType) {

                selectItemProdTypePosition = type_position;
                selectProductType = (ProductType) result;
                tvProdType.setText(selectProductType.getName());

                final mmCvConverter converter = new mmCvConverter();

                // A product pick always fixes the install type to Valve(FULL-OPEN), which also
                // meets Add's install type check.
                selectInstallType = new InstallationType("Valve(FULL-OPEN)");

                maxFlowSection.setVisibility(View.VISIBLE);
                llInstallType.setVisibility(View.GONE);

                max = MaxFlow.maxflow(selectProductType.getName());
                max = new UnitsConverter(LangSet.SUPERPREF).getFlowTranslate(max);

                ScallingFactor scallingFactor = new ScallingFactor();
                // With a flow of 1,000,000 passed in, the returned maxFlow becomes max, the value
                // shown and later saved.
                ScallingFactor.ParseResult result1 = scallingFactor.getCharacteristic(selectProductType.getName(),1_000_000d,getActivity().getAssets());

                max = result1.maxFlow;
                maxFlowValue.setText(new UnitsConverter(LangSet.SUPERPREF).flowConvertedPure(max));
                settingValue.setText(Double.toString(result1.scallingFactor));

                // ProductFactory decides per product name which sections show, overriding the
                // VISIBLE set above.
                maxFlowSection.setVisibility(ProductFactory.isMaxFlowApplicable(selectProductType.getName()) ? View.VISIBLE : View.GONE);
                settingSection.setVisibility(ProductFactory.isSettingApplicable(selectProductType.getName()) ? View.VISIBLE : View.GONE);

                // The scaling factor saved with the device is the one just shown in settingValue.
                this.scallingFactor = result1.scallingFactor;

                if (StoredStatics.storedInstallType != null) {
                    tvInstallType.setText(UnitsConverter.convertInst(StoredStatics.storedInstallType.getName()));
                }

                final SharedPreferences sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);

                // The text shown last is the converter's form for the current preferences,
                // replacing the raw name set earlier.
                tvProdType.setText(converter.convertTo(selectProductType.getName(), sharedPreferences));
            }
        }
    }

    /**
     * Only the three install type names switch the product, to the first BLE entry at position 0;
     * any other name keeps the current product, which is then shown.
     */
    private void changeProductTypeFromInstallType(String newInstallType) {
        switch (newInstallType) {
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

    @Override
    public void onDestroy() {
        // super.onDestroy closes the base class's storage, then this fragment's own storage is
        // closed.
        super.onDestroy();
        deviceStorageRealmDB.closeDB();
    }
}
