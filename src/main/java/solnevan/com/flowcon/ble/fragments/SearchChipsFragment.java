/*
 * Shows nearby Bluetooth LE devices as radio buttons and passes the chosen one on to
 * AddChipsInfoFragment. onCreateView binds to BLEService, and once connected the fragment
 * registers itself as the service listener and starts a scan. onResume and swipe-to-refresh clear
 * the list and scan again. When the service reports that scanning stopped, setData copies the
 * service's devices into chipDevices and adds one button per device in the same order, so a
 * checked button's index picks the device. onStop stops the scan and unbinds.
 */
package solnevan.com.flowcon.ble.fragments;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.ble.service.BLEService;
import solnevan.com.flowcon.ble.service.IBleServiceEventListener;
import solnevan.com.flowcon.ui.fragments.InfoFragment;
import solnevan.com.flowcon.ui.fragments.SettingsFragment;

public class SearchChipsFragment extends BaseHVACFragment implements View.OnClickListener, IBleServiceEventListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rGroup)
    RadioGroup rGroupChips;
    @BindView(R.id.llActionContainer)
    LinearLayout llActionContainer;
    @BindView(R.id.add)
    LinearLayout tvAdd;
    @BindView(R.id.cancel)
    TextView tvCancel;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BLEService mBleService;
    /**
     * Replaced as a whole by setData; its order matches the radio buttons, so selectedDeviceIndex
     * indexes straight into it.
     */
    private ArrayList<BluetoothDevice> chipDevices=new ArrayList<>();
    /**
     * -1 means no device is chosen, and onClick refuses to continue while it is -1.
     */
    private int selectedDeviceIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intent bleServiceIntent = new Intent(getActivity(), BLEService.class);
        // Binding is asynchronous, so mBleService stays null until onServiceConnected runs. The
        // first scan is started there, not here.
        getActivity().bindService(bleServiceIntent, bleConnection, Context.BIND_AUTO_CREATE);
        return inflater.inflate(R.layout.search_chips_fragments, container, false);
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        progressDialog.setMessage(getString(R.string.search_chips));
        progressDialog.setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        // The checked button's position in the group equals its device's position in chipDevices,
        // e.g. checking the third button gives 2.
        rGroupChips.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton btn = group.findViewById(checkedId);
            selectedDeviceIndex = group.indexOfChild(btn);
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume mBleService may still be null, so searchBleChips only clears the
        // views and the scan starts from onServiceConnected.
        progressDialog.show();
        searchBleChips();
    }

    private void searchBleChips() {
        // Old results and the action bar are cleared before a new scan, so Add stays hidden until
        // setData finds devices.
        chipDevices.clear();
        rGroupChips.removeAllViews();
        rGroupChips.clearCheck();
        llActionContainer.setVisibility(View.GONE);
        if (mBleService != null) {
            mBleService.startScanDevice();
        }
    }

    @Override
    public String setTitle() {
        return getString(R.string.chips_around);
    }

    ServiceConnection bleConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBleService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBleService = ((BLEService.LocalBinder) service).getService();
            // The listener is set before scanning so that the onStopScanDevice callback reaches
            // this fragment.
            mBleService.setListener(SearchChipsFragment.this);
            mBleService.startScanDevice();
        }
    };


    @OnClick(R.id.setTab)
    public void goToSettings() {
        FragmentManager fragmentManager = getFragmentManager();
        // Needs at least one back stack entry; popping inclusively removes the first entry and
        // every entry above it before the settings screen is shown.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.infoTab)
    public void goToInfo() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }

    @Override
    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                getActivity().onBackPressed();
                break;
            case R.id.add:
                // Without a checked button there is no device to look up in chipDevices.
                if (selectedDeviceIndex == -1) {
                    Toast.makeText(getActivity(), R.string.select_griswold_systems, Toast.LENGTH_SHORT).show();
                    return;
                }
                removeFragmentForStack(this);
                showFragment(AddChipsInfoFragment.getInstance(chipDevices.get(selectedDeviceIndex)),
                        SearchChipsFragment.class.getName());
                break;
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        AppConst.Logger("device= " + device.getName());
    }

    @Override
    public void onDeviceConnectStateChange(BluetoothDevice device, int state) {}

    @Override
    public void onSystronicPressureValue(Double pressure) {}

    @Override
    public void onDeviceReadValue(String data) {}

    @Override
    public void onDeviceCharacteristicFound() {}

    @Override
    public void onStopScanDevice() {
        AppConst.Logger("Stop scan device");
        // The empty-result toast and the dialog hiding happen only while visible; otherwise
        // control falls through to setData, which returns early on an empty list.
        if (isVisible()) {
            progressDialog.hide();
            if (mBleService.getDevices().isEmpty()) {
                Toast.makeText(getActivity(), R.string.griswold_not_found, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // An exception while building the buttons is printed and not passed back to the service
        // callback.
        try {
            setData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void setData() {
        // Button order follows the iteration order of the service's device map values.
        chipDevices = new ArrayList<>(mBleService.getDevices().values());
        if (chipDevices.isEmpty()) {
            return;
        }
        llActionContainer.setVisibility(View.VISIBLE);
        progressDialog.hide();
        for (int i = 0; i < chipDevices.size(); i++) {
            RadioButton rb = new RadioButton(getContext());
            // A device with no name is shown by its hardware address instead.
            if (chipDevices.get(i).getName() != null) {
                rb.setText(chipDevices.get(i).getName());
            } else {
                rb.setText(chipDevices.get(i).getAddress());
            }
            rb.setTextSize(18);
            rb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector));
            rb.setPadding(40, 0, 0, 8);
            rGroupChips.addView(rb);
        }
    }

    @Override
    public void onRefresh() {
        searchBleChips();
        // The refresh spinner is stopped by a fixed 7.5 second timer, not by the end of the scan.
        new Handler().postDelayed(() -> mSwipeRefreshLayout.setRefreshing(false), 7500);

    }

    @Override
    public void onStop() {
        super.onStop();
        // The scan is stopped and the service unbound only if a connection was made; unbindService
        // throws when the connection is not registered, and that is ignored.
        if (mBleService != null) {
            mBleService.stopScanDevice();
            try {
                getActivity().unbindService(bleConnection);
            } catch (Exception ignore) {
            }
        }
    }
}
