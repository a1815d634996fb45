/*
 * Shows live readings from one Bluetooth LE chip, picked by the address passed to getInstance, and
 * lets the user calibrate its sensors through a correlation dialog. onCreateView looks the device
 * up in storage, and onResume binds BLEService; once connected, the fragment scans, connects to
 * the matching chip and receives text records through the IBleServiceEventListener callbacks.
 * onDeviceReadValue splits each record into letter-tagged fields, parseDataAndUpdateUI stores each
 * value in a field, and updateUIData recomputes delta T, delta P, flow and BTU from all stored
 * values. Products to which ProductFactory.isMaxFlowApplicable does not apply are routed to
 * onSystronicPressureValue, which hides the temperature, pressure and BTU rows and shows flow from
 * the pressure difference alone. The four top-bar click handlers, onBack and onDestroy all unbind
 * the service first, which disconnects the chip.
 */
package solnevan.com.flowcon.ble.fragments;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.ble.service.BLEService;
import solnevan.com.flowcon.ble.service.IBleServiceEventListener;
import solnevan.com.flowcon.db.Device;
import solnevan.com.flowcon.db.DeviceStorageRealmDB;
import solnevan.com.flowcon.interfaces.ICorrelationListener;
import solnevan.com.flowcon.models.KVGetter;
import solnevan.com.flowcon.models.MaxFlow;
import solnevan.com.flowcon.models.MinMaxFlow;
import solnevan.com.flowcon.models.StoredStatics;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.models.mmCvConverter;
import solnevan.com.flowcon.ui.fragments.CorrelationDialogFragment;
import solnevan.com.flowcon.ui.fragments.InfoFragment;
import solnevan.com.flowcon.ui.fragments.SettingsFragment;
import solnevan.com.flowcon.utils.FormUtils;

public class InfoChipFragment extends BaseHVACFragment implements View.OnClickListener,
        IBleServiceEventListener, ICorrelationListener {

    /**
     * Stores the chip address under the "addressDevice" argument key; onCreateView reads it back
     * with that same key, so both strings must match.
     */
    public static InfoChipFragment getInstance(String addressDevice) {
        InfoChipFragment infoChipFragment = new InfoChipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("addressDevice", addressDevice);
        infoChipFragment.setArguments(bundle);
        return infoChipFragment;
    }

    //Constants for bluno parsing
    private static final char BTU = 'L';
    /**
     * Each tag is the first character of one slash-separated field, followed by its number; for
     * example, K3.2 sets the flow to 3.2.
     */
    private static final char GPM = 'K';
    private static final char P_HIGH = 'H';
    private static final char P_LOW = 'I';
    private static final char DELTA_P_INT = 'C';
    private static final char DELTA_P = 'C';
    private static final char CF_DELTA_P = 'F';
    private static final char CF_T_HIGH = 'D';
    private static final char CF_T_LOW = 'E';
    private static final char T_HIGH_INT = 'A';
    private static final char T_LOW_INT = 'B';
    private static final char T_HIGH = 'A';
    private static final char T_LOW = 'B';
    private static final char DELTA_T_TARGET = 'G';
    /**
     * V and Z both carry the voltage used to compute flow on FIT products; a record starting with
     * Z also closes an open correlation dialog.
     */
    private static final char V = 'V';
    private static final char V2 = 'Z';

    @BindView(R.id.productNameTextView)
    TextView productNameTextView;

    @BindView(R.id.systronicNoteView)
    TextView systonicNoteTextView;

    @BindView(R.id.tvBTU)
    TextView tvBTU;

    /**
     * Built in initViews from the activity's private preferences, it converts every displayed
     * value into the units chosen there.
     */
    private UnitsConverter unitsConverter;

    /**
     * Used only with Math.round, whose long result %d accepts; passing a float or double to %d
     * would throw.
     */
    private final String integerFormat = "%d";

    @BindView(R.id.tvPipeSettings)
    TextView tvPipeSettings;

    @BindView(R.id.tvDeltaP)
    TextView tvDeltaP;
    @BindView(R.id.imgDeltaP)
    ImageView imgDeltaP;
    @BindView(R.id.tvGPM)
    TextView tvGpmFlow;

    @BindView(R.id.tvT1)
    TextView tvT1;
    @BindView(R.id.imgT1)
    ImageView imgT1;
    @BindView(R.id.tvT2)
    TextView tvT2;
    @BindView(R.id.imgT2)
    ImageView imgT2;
    @BindView(R.id.tvDeltaT)
    TextView tvDeltaT;
    @BindView(R.id.tvP1)
    TextView tvP1;
    @BindView(R.id.tvP2)
    TextView tvP2;
    @BindView(R.id.tvDeltaT_target)
    TextView tvDeltaT_target;

    @BindView(R.id.btuLayout)
    LinearLayout btuLayout;
    @BindView(R.id.dtlayout)
    LinearLayout dtLayout;
    @BindView(R.id.llP1)
    LinearLayout llP1;
    @BindView(R.id.llP2)
    LinearLayout llP2;
    @BindView(R.id.llDeltaT_target)
    LinearLayout llDeltaT_target;
    @BindView(R.id.productNameLayout)
    LinearLayout productNameLayout;

    @BindView(R.id.settingLayout)
    LinearLayout settingLayout;

    @BindView(R.id.settingTextView)
    TextView settingTextView;

    @BindView(R.id.t1layout)
    LinearLayout t1Layout;
    @BindView(R.id.t2layout)
    LinearLayout t2Layout;

    @BindView(R.id.dividerllP1)
    View dividerllP1;

    @BindView(R.id.dividerllP2)
    View dividerllP2;

    @BindView(R.id.dtSep)
    View dividerdtSep;

    @BindView(R.id.dividerDeltaT)
    View dividerDeltaT;

    @BindView(R.id.t1Sep)
    View dividert1;

    @BindView(R.id.t2Sep)
    View dividert2;

    @BindView(R.id.btuSep)
    View btuSep;

    @BindView(R.id.nameSep)
    View nameSep;

    @BindView(R.id.settingSep)
    View settingSep;

    //Fields definition for calculations
    private double t1_value_volt;
    /**
     * These fields keep the last value received for each tag between records, so updateUIData can
     * recompute everything from a record that carried only one field.
     */
    private double t2_value_volt;
    private double DeltaT_target_value;
    /**
     * Holds the pressure difference, or the raw C value when that difference is zero; updateUIData
     * falls back to it only when both pressures are zero.
     */
    private double DeltaP_value;
    private double btu_value;
    private double gpm_value;
    private double p1_value_volt;
    private double p2_value_volt;
    /**
     * Stays 0 until a V or Z field arrives; while it is 0, updateUIData keeps the flow from the
     * last K field instead of computing it.
     */
    private double fitVoltage = 0;
    private double constDependingVf;

    private boolean isSystronic = false;

    /**
     * True when the product type name contains "FIT"; it also stays false when no stored device
     * matched the address.
     */
    private boolean isMVPDevice;

    private Device choiceConnectDevice;

    @BindView(R.id.tvEmpthy)
    TextView tvEmpthy;

    private String title;

    /**
     * Matched as a substring against scanned device addresses in onDeviceFound, while
     * addressDevice is the address used for writes.
     */
    private String addressSelectChip;
    private String addressDevice;

    @OnClick(R.id.imgSettings)
    public void goToSettings() {
        // Unbinding first disconnects the chip. Popping inclusive from the first entry's id
        // removes every entry on the back stack, so the new fragment is shown on an empty stack.
        unbindBleService();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.imgInfo)
    public void goToInfo() {
        // Same unbind-and-clear sequence as goToSettings, then shows InfoFragment.
        unbindBleService();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }

    @OnClick(R.id.imgHome)
    @Override
    public void goHome() {
        // Only unbinds and clears the whole back stack, which returns to whatever sits below it.
        unbindBleService();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private BLEService bleService;

    @OnClick(R.id.imgWeb)
    public void goWeb() {
        // Unbinds before leaving for an external browser activity.
        unbindBleService();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
        startActivity(browserIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pressure rows, the delta T target row and their dividers are shown only for FIT
        // products to which max flow does not apply; a FIT product with max flow takes the second
        // branch and hides them.
        if (!isMVPDevice) {
            llP1.setVisibility(View.GONE);
            llP2.setVisibility(View.GONE);
            llDeltaT_target.setVisibility(View.GONE);
            dividerDeltaT.setVisibility(View.GONE);
            dividerllP1.setVisibility(View.GONE);
            dividerllP2.setVisibility(View.GONE);
        } else if (ProductFactory.isMaxFlowApplicable(choiceConnectDevice.getProductType().getName()))  {
            llP1.setVisibility(View.GONE);
            llP2.setVisibility(View.GONE);
            llDeltaT_target.setVisibility(View.GONE);
            dividerDeltaT.setVisibility(View.GONE);
            dividerllP1.setVisibility(View.GONE);
            dividerllP2.setVisibility(View.GONE);
        }
        else {
            llP1.setVisibility(View.VISIBLE);
            llP2.setVisibility(View.VISIBLE);
            llDeltaT_target.setVisibility(View.VISIBLE);
            dividerDeltaT.setVisibility(View.VISIBLE);
            dividerllP1.setVisibility(View.VISIBLE);
            dividerllP2.setVisibility(View.VISIBLE);

        }

        // Binding here pairs with the unbind calls made on leaving; the connection callback then
        // starts the scan.
        bindBleService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Clears the shared install type each time this screen's view is created.
        StoredStatics.storedInstallType = null;
        // choiceConnectDevice, title and addressSelectChip stay null when no stored device has
        // this address.
        addressDevice = getArguments().getString("addressDevice");
        choiceConnectDevice = ((DeviceStorageRealmDB) iDeviceStorage).getDeviceFromAddress(addressDevice);
        if (choiceConnectDevice != null) {
            constDependingVf = choiceConnectDevice.getProductType().getConstDependingVf();
            title = choiceConnectDevice.getName();
            addressSelectChip = choiceConnectDevice.getAddress();
            isMVPDevice = choiceConnectDevice.getProductType().getName().contains("FIT");
        }
        return inflater.inflate(R.layout.chip_info_fragment, container, false);
    }

    @Override
    public void initViews(View view) {
        // Views must be bound before the listeners and initial texts below touch them.
        ButterKnife.bind(this, view);
        setMessageLoading(getString(R.string.connecting_to_chip));
        tvPipeSettings.setOnClickListener(this);

        imgDeltaP.setOnClickListener(this);
        imgT1.setOnClickListener(this);
        imgT2.setOnClickListener(this);
        //Initiate preference manager and get measurement units/ setting values
        try {
            // The converter reads the user's unit choices from the activity's private preferences;
            // the zero values below are formatted in those units.
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            unitsConverter = new UnitsConverter(sharedPref);
        } catch (NullPointerException e) {
            Log.d("Exception", "getPreferences() failed");
        }
        //Converting text views initial value 0 to the units user chose
        tvDeltaP.setText(unitsConverter.diffPressureConverted(0.0));

        tvGpmFlow.setText(unitsConverter.flowConverted(0.0));
        // BTU has no unit conversion and is shown as a whole number.
        tvBTU.setText(String.format(integerFormat, Math.round(0.0)));

        tvT1.setText(unitsConverter.tempConverted(0.0));
        tvT2.setText(unitsConverter.tempConverted(0.0));
        tvDeltaT.setText(unitsConverter.tempConverted(0.0));
        tvDeltaT_target.setText(unitsConverter.tempConverted(0.0));

        tvP1.setText(unitsConverter.pressureConverted(0.0));
        tvP2.setText(unitsConverter.pressureConverted(0.0));
    }

    private void bindBleService() {
        // BIND_AUTO_CREATE starts the service if it is not running; results arrive in
        // bleConnection.
        Intent bleServiceIntent = new Intent(getActivity(), BLEService.class);
        getActivity().bindService(bleServiceIntent, bleConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection bleConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference when the connection is lost makes the null checks elsewhere
            // skip service calls.
            bleService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registering this fragment as listener before scanning lets onDeviceFound and the
            // data callbacks reach it.
            bleService = ((BLEService.LocalBinder) service).getService();
            bleService.setListener(InfoChipFragment.this);
            searchAndConnectDevice();
        }
    };

    private void searchAndConnectDevice() {
        if (bleService != null) {
            showLoading();
            AppConst.Logger("StartScan");
            bleService.startScanDevice();
        }
    }

    @Override
    public String setTitle() {
        return title;
    }

    @Override
    public void onClick(View v) {
        // The three image buttons open the correlation dialog for their sensor; the pipe settings
        // text opens PipeSettingsFragment without unbinding.
        switch (v.getId()) {
            case R.id.imgDeltaP:
                showCorrelationDialog(ProductFactory.CorrelationType.CORRELATION_DELTA_P);
                break;
            case R.id.imgT1:
                showCorrelationDialog(ProductFactory.CorrelationType.CORRELATION_T1);
                break;
            case R.id.imgT2:
                showCorrelationDialog(ProductFactory.CorrelationType.CORRELATION_T2);
                break;
            case R.id.tvPipeSettings:
                showFragment(PipeSettingsFragment.getInstance(choiceConnectDevice.getAddress()), PipeSettingsFragment.class.getName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Substring match: the first scan result whose address contains the stored address is
        // connected, and the scan is stopped right after.
        if (device.getAddress().contains(addressSelectChip)) {
            if (bleService != null) {
                bleService.connectDevice(device.getAddress(), false);
                bleService.stopScanDevice();
            }
        }
    }

    @Override
    public void onDeviceConnectStateChange(BluetoothDevice device, int newCondition) {
        // Both disconnecting and disconnected count as the chip being lost; other states are
        // ignored.
        switch (newCondition) {
            case BluetoothGatt.STATE_DISCONNECTED:
                notChipFind();
                break;
            case BluetoothGatt.STATE_DISCONNECTING:
                notChipFind();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceCharacteristicFound() {

    }

    @Override
    public void onDeviceReadValue(String data) {
        AppConst.Logger("onDeviceReadValue= " + data);

        // A record starting with Z closes any open correlation dialog before its fields, the Z
        // field included, are parsed.
        if(data.charAt(0) == V2) {
            hideLoadingCorrelation();
        }

        // The regex treats a run of slashes as one separator; for example, "A21.5//B18/K" gives
        // A21.5, B18 and K, and K is dropped by the length check because it has no number.
        String delims = "[/]+";
        String[] splitsStrings = data.split(delims);

        for (String splitData : splitsStrings) {
            if (splitData.length() >= 2) {
                parseDataFromBluno(splitData);
            }
        }
    }

    @Override
    public void onSystronicPressureValue(final Double pressure) {
        // This is an IBleServiceEventListener callback that updateUIData also calls, so all view
        // changes are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                isSystronic = true;
                double pTrim = Math.abs(pressure);
                boolean isPt86Model = choiceConnectDevice.getProductType().getName().contains("pt86");
                // The divisor depends on whether the product name contains pt86; the result feeds
                // the delta P text and the flow display.
                double pressureInPSI =  pTrim / (isPt86Model ? 0.0689 : 68.9475729);

                // The old value changes only when the reading changes, so repeated identical
                // readings keep the previous distinct value.
                if(pressureInPSI != systronicCurrentPressure){
                    systronicOldpressure = systronicCurrentPressure;
                }
                systronicCurrentPressure = pressureInPSI;

                double kv = KVGetter.calculate(choiceConnectDevice.getProductType().getName(),
                        choiceConnectDevice.getScallingFactor(), getActivity().getAssets());
                // Flow uses the unconverted magnitude. For example, pTrim 1000 gives sqrt(1000 /
                // 10 / 100) = 1, so flowCV equals kv and gpm_value is 4.402868 * kv.
                double flowCV = kv * Math.sqrt(Math.abs(pTrim) / 10 / 100);
                gpm_value = 4.402868 * flowCV;
                //show makemodel
                productNameLayout.setVisibility(View.VISIBLE);
                // The setting row and the note appear only for product names that ProductFactory
                // accepts for them.
                settingLayout.setVisibility(ProductFactory.isSettingApplicable(choiceConnectDevice.getProductType()
                        .getName()) ? View.VISIBLE : View.GONE);
                systonicNoteTextView.setVisibility(ProductFactory.isSystronicNoteApplicable(choiceConnectDevice.getProductType()
                        .getName()) ? View.VISIBLE : View.GONE);

                mmCvConverter m = new mmCvConverter();
                productNameTextView.setText(m.convertTo(choiceConnectDevice.getProductType().getName(), getActivity().getPreferences(Context.MODE_PRIVATE)));
                settingTextView.setText(Double.toString(choiceConnectDevice.getScallingFactor()));
                //hide temperature
                t1Layout.setVisibility(View.GONE);
                t2Layout.setVisibility(View.GONE);
                dtLayout.setVisibility(View.GONE);
                //hide pressures
                llP1.setVisibility(View.GONE);
                llP2.setVisibility(View.GONE);
                //hide btu
                btuLayout.setVisibility(View.GONE);
                //hide delta t target
                llDeltaT_target.setVisibility(View.GONE);

                tvDeltaP.setText(unitsConverter.diffPressureConverted(systronicCurrentPressure));

                //seps
                dividerDeltaT.setVisibility(View.GONE);
                dividerllP1.setVisibility(View.GONE);
                dividerllP2.setVisibility(View.GONE);

                dividerdtSep.setVisibility(View.GONE);
                dividerDeltaT.setVisibility(View.GONE);
                dividert1.setVisibility(View.GONE);
                dividert2.setVisibility(View.GONE);
                btuSep.setVisibility(View.GONE);
                //show seps
                nameSep.setVisibility(View.VISIBLE);
                settingSep.setVisibility(View.VISIBLE);

                //calculate flow
                if (!ProductFactory.isMaxFlowApplicable(choiceConnectDevice.getProductType()
                        .getName())) {
                    // Without max flow, the displayed flow comes from the pressure and the
                    // product's constDependingVf; the gpm_value computed above is not shown in
                    // this branch.
                    tvGpmFlow.setText(unitsConverter.ms15FlowwConverted(systronicCurrentPressure, choiceConnectDevice.getProductType().getConstDependingVf()));
                } else {
                    // With max flow, the converter gets the pressure, gpm_value and the device's
                    // stored maximum flow.
                    tvGpmFlow.setText(unitsConverter.systronicFlowConverted(systronicCurrentPressure, gpm_value, choiceConnectDevice.getProductType().getName(), choiceConnectDevice.getMaxFlow()));

                    MinMaxFlow.MinMaxFlowRangeResult minMaxResult = MinMaxFlow.checkFlowRange(systronicCurrentPressure, choiceConnectDevice.getProductType().getName());

                    // The flow text turns gray only when the pressure is below the product's
                    // range; any other result shows it in green.
                    if(minMaxResult == MinMaxFlow.MinMaxFlowRangeResult.below){
                        tvGpmFlow.setTextColor(getContext().getResources().getColor(R.color.regularGray));
                    } else {
                        tvGpmFlow.setTextColor(getContext().getResources().getColor(R.color.flGreen));
                    }
                }
            }
        });
    }

    @Override
    public void onStopScanDevice() {
        // Reports a missing chip only when the scan ended with no devices listed by the service.
        if (bleService != null && bleService.getDevices().isEmpty()) {
            notChipFind();
        }
    }

    private void notChipFind() {
        // isVisible keeps the toast from appearing after the fragment has left the screen.
        if (isVisible()) {
            hideLoading();
            Toast.makeText(getActivity(), (R.string.griswold_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        // A no-op if a navigation action or onBack already unbound, because bleService is then
        // null.
        unbindBleService();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Disconnects the chip, unbinds the service connection and clears bleService; onResume binds
     * again.
     */
    private void unbindBleService() {
        // The null check makes a second call, for example onBack followed by onDestroy, do
        // nothing.
        if (bleService != null) {
            bleService.disconnectDevice(choiceConnectDevice.getAddress());
            getActivity().unbindService(bleConnection);
            bleService = null;
        }
    }

    @Override
    protected void onBack() {
        unbindBleService();
        super.onBack();
    }

    /**
     * Both start at 0 and hold values computed as pressureInPSI in onSystronicPressureValue.
     */
    private Double systronicOldpressure = 0.0;
    private Double systronicCurrentPressure = 0.0;

    private void parseDataFromBluno(String parsed) {
        // Each field is handled 25 ms later on the UI thread through tvT1's handler, so the fields
        // of one record are applied in order, after onDeviceReadValue has returned.
        tvT1.postDelayed(() -> parseDataAndUpdateUI(parsed), 25);
    }

    /**
     * Set only by showCorrelationDialog, it selects which tag's value and coefficient are
     * forwarded to the dialog.
     */
    private ProductFactory.CorrelationType typeCorrelation;

    private void parseDataAndUpdateUI(String parsedDataFromBluno) {
        // Loading is hidden for any field, even one whose number fails to parse.
        hideLoading();
        char id;
        float value;

        try {
            id = parsedDataFromBluno.charAt(0); // get first character from string
            // Any parse failure, for example "AB1", leaves all state unchanged and skips the
            // redraw.
            value = Float.parseFloat(parsedDataFromBluno.substring(1)); // extract numeric part
        } catch (Exception e) {
            return;
        }

        switch (id) {
            case T_HIGH:
                t1_value_volt = value;
                tvT1.setText(unitsConverter.tempConverted(t1_value_volt));
                if(typeCorrelation == ProductFactory.CorrelationType.CORRELATION_T1)
                    showCorrelationValue(FormUtils.roundNumbers(t1_value_volt));
                break;
            case T_LOW:
                t2_value_volt = value;
                tvT2.setText(unitsConverter.tempConverted(t2_value_volt));
                if(typeCorrelation == ProductFactory.CorrelationType.CORRELATION_T2)
                    showCorrelationValue(FormUtils.roundNumbers(t2_value_volt));
                break;
            case DELTA_T_TARGET:
                DeltaT_target_value = value;
                tvDeltaT_target.setText(unitsConverter.tempConverted(DeltaT_target_value));
                break;
            case BTU:
                btu_value = value;
                tvBTU.setText(String.format(integerFormat, Math.round(btu_value)));
                break;
            case GPM:
                gpm_value = value;
                tvGpmFlow.setText(unitsConverter.flowConverted(gpm_value));
                break;
            case P_HIGH:
                AppConst.Logger("");
                p1_value_volt = value;

                break;
            case P_LOW:
                p2_value_volt = value;

                break;
            case DELTA_P:
                // If p1 is 10 and p2 is 14, the result is 4 whatever the C value is; only when
                // both are equal, for example both 0, is the received value used.
                DeltaP_value = Math.abs(p2_value_volt - p1_value_volt);
                if (DeltaP_value == 0) {
                    DeltaP_value = value;
                }
                if(typeCorrelation == ProductFactory.CorrelationType.CORRELATION_DELTA_P)
                    showCorrelationValue(FormUtils.roundNumbers(DeltaP_value));
                break;
            case CF_T_HIGH:
                if(typeCorrelation == ProductFactory.CorrelationType.CORRELATION_T1)
                    showCorrelationCoeff(FormUtils.roundNumbers(value));
                break;
            case CF_T_LOW:
                if(typeCorrelation == ProductFactory.CorrelationType.CORRELATION_T2)
                    showCorrelationCoeff(FormUtils.roundNumbers(value));
                break;
            case CF_DELTA_P:
                if(typeCorrelation == ProductFactory.CorrelationType.CORRELATION_DELTA_P)
                    showCorrelationCoeff(FormUtils.roundNumbers(value));
                break;
            case V2:
                // For example, V49 gives fitVoltage 2.0; Z is handled the same way.
                fitVoltage = value / 24.5;
                break;
            case V:
                fitVoltage = value / 24.5;
                break;
        }
        // Runs for every parsed tag, including pressures and coefficients, so derived values are
        // recomputed after each field.
        updateUIData();
    }

    /**
     * Method for redrawing data
     */
    private void updateUIData() {
        // Uses the last two temperatures; for example, 21.5 and 18.0 give 3.5 for the BTU formula,
        // while the text uses the converter's own difference formatting.
        double DeltaT_value = Math.abs(FormUtils.roundNumbers(t1_value_volt - t2_value_volt));
        tvDeltaT.setText(unitsConverter.tempDifferenceConverted(t1_value_volt, t2_value_volt));

        // When both pressures are zero, the stored C value stands in as the difference.
        double deltaP_value = Math.abs(p2_value_volt - p1_value_volt);
        if (p2_value_volt == 0 && p1_value_volt == 0) {
            deltaP_value = Math.abs(DeltaP_value);
        }

        //Devices without max flow are handled as systronic
        if(!ProductFactory.isMaxFlowApplicable(choiceConnectDevice.getProductType().getName())){
            // Returning here means temperatures, pressures and BTU are not redrawn for these
            // products; the Systronic path hides those rows anyway.
            onSystronicPressureValue(deltaP_value);
            return;
        }


        tvDeltaP.setText(unitsConverter.diffPressureConverted(deltaP_value));

        double btu;
        //GPM is calculated only for FIT devices
        if (choiceConnectDevice.getProductType().getName().contains("FIT") && fitVoltage != 0) {
            double scallingFactor = choiceConnectDevice.getScallingFactor();
            String productName = choiceConnectDevice.getProductType().getName();

            // MaxFlow.flow maps the product, voltage and scaling factor to a flow; negative
            // results are clamped to 0 below.
            gpm_value = MaxFlow.flow(productName, fitVoltage, scallingFactor);

            Log.d("GPM_VALUE", Double.toString(gpm_value));

            if(gpm_value < 0) {
                gpm_value = 0;
            }


            // For example, delta T 10 and flow 2 give 500.4 * 10 * 2 = 10008.
            btu = 500.4 * DeltaT_value * gpm_value;

            // The threshold is the flow MaxFlow gives at 3.3 volts with scaling factor 1; at or
            // below it, flow and BTU are shown in gray.
            if(MaxFlow.flow(choiceConnectDevice.getProductType().getName(), 3.3, 1d) >= gpm_value){
                tvGpmFlow.setTextColor(getResources().getColor(R.color.flGray));
                tvBTU.setTextColor(getResources().getColor(R.color.flGray));
            } else{
                tvGpmFlow.setTextColor(getResources().getColor(R.color.flGreen));
                tvBTU.setTextColor(getResources().getColor(R.color.flGreen));
            }
        } else {
            // Non-FIT products, and FIT products before any voltage field arrives, use the flow
            // from the last K field.
            btu = 500.4 * DeltaT_value * gpm_value;
        }

        tvGpmFlow.setText(unitsConverter.flowConverted(gpm_value));

        tvBTU.setText(String.format(integerFormat, Math.round(btu)));

        //Drawing values with using converter
        tvP1.setText(unitsConverter.pressureConverted(p1_value_volt));
        tvP2.setText(unitsConverter.pressureConverted(p2_value_volt));
        // The delta P text is written again after the pressures, with the same value as the
        // earlier write.
        tvDeltaP.setText(unitsConverter.diffPressureConverted(deltaP_value));
    }

    private CorrelationDialogFragment correlationDialogFragment;

    /**
     * Both forwarders write to the dialog only while it exists and is not hidden.
     */
    private void showCorrelationCoeff(double value) {
        if (correlationDialogFragment != null && !correlationDialogFragment.isHidden())
            correlationDialogFragment.showCorrelationCoeff(value);
    }

    private void showCorrelationValue(double value) {
        if (correlationDialogFragment != null && !correlationDialogFragment.isHidden())
            correlationDialogFragment.showCurrentValue(value);
    }

    /**
     * Called when a Z record arrives, it dismisses the dialog only if one is showing.
     */
    private void hideLoadingCorrelation(){
        if(correlationDialogFragment != null && !correlationDialogFragment.isHidden())
            correlationDialogFragment.dismiss();
    }

    /**
     * Each call creates a new dialog and replaces the reference, so the forwarders reach only the
     * most recent one.
     */
    private void showCorrelationDialog(ProductFactory.CorrelationType correlationType) {
        typeCorrelation = correlationType;
        correlationDialogFragment = CorrelationDialogFragment.newInstance(correlationType, this);
        // Makes this fragment the dialog's target, so the dialog can reach corellationValueAdd.
        correlationDialogFragment.setTargetFragment(this, 0);
        correlationDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void corellationValueAdd(String send) {
        if (bleService != null) {
            bleService.writeValue(addressDevice, send);
        }
    }
}
