/*
 * Shows the stored chip devices as a list and routes the user from it to the Bluetooth screens;
 * tab and logo clicks swap fragments. onResume loads the devices from iDeviceStorage and shows
 * either the list or the search panel, and deletes come back through OnDelete. Tapping the search
 * view starts a chain: location permissions through RxPermissions, then a GoogleApiClient
 * connection, then a location settings check, then a Bluetooth check, and only then the search
 * screen. Both that chain and list taps end in checkBluetooth. Its request code survives the
 * Bluetooth enable prompt and picks the screen in showBleFragment.
 */
package solnevan.com.flowcon.ble.fragments;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.adapters.ChipsAdapter;
import solnevan.com.flowcon.db.Device;
import solnevan.com.flowcon.interfaces.OnDeleteSelectChips;
import solnevan.com.flowcon.models.FragmentUtils;
import solnevan.com.flowcon.ui.fragments.InfoFragment;
import solnevan.com.flowcon.ui.fragments.SettingsFragment;

/**
 * The Hvac {@link Fragment} class
 */
public class HVACFragment extends BaseHVACFragment implements View.OnClickListener, OnDeleteSelectChips, GoogleApiClient.ConnectionCallbacks, ResultCallback<LocationSettingsResult>, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request codes 0 and 1 pass through the Bluetooth enable prompt and return in
     * onActivityResult, where showBleFragment uses them to pick the screen. They must stay
     * distinct from each other and from REQUEST_CHECK_SETTINGS.
     */
    private static final int REQUEST_BT_SEARCH_FRAGMENT = 0;
    private static final int REQUEST_BT_CONNECT_INFO_FRAGMENT = 1;
    /**
     * Request code for the location settings resolution dialog. onActivityResult checks it before
     * the generic RESULT_OK branch, so it is never passed to showBleFragment.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Location update intervals in milliseconds, 10000 ms normal and 5000 ms fastest. They are
     * used only to build locationRequest for the settings check.
     */
    private static final int DEFAULT_INTERVAL_DURATION = 10000;
    private static final int DEFAULT_FAST_INTERVAL_DURATION = 5000;

    /**
     * Created on each location permission grant and used by onConnected to run the settings check.
     * onConnected also reads locationRequest, so both must be set before the connection callback
     * arrives.
     */
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;

    @BindView(R.id.search)
    TextView search;

    @BindView(R.id.frSearch)
    ConstraintLayout frSearch;

    @BindView(R.id.lvChips)
    ListView lvChips;

    /**
     * Reloaded from storage in onResume. Adapter positions and selectedPosition index into this
     * list.
     */
    private List<Device> chips;

    private ChipsAdapter adapter;

    /**
     * Last tapped list position, kept across the Bluetooth prompt so showBleFragment can pick the
     * device afterwards.
     */
    private int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.hvac_fragment, container, false);
    }

    /**
     * Go to settings page
     */
    @OnClick(R.id.setTab)
    public void goToSettings() {
        // Popping the first back stack entry inclusively clears the whole back stack before the
        // new page is shown. getBackStackEntryAt(0) needs at least one entry to exist.
        getFragmentManager().popBackStack(getFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    /**
     * Go to info page
     */
    @OnClick(R.id.infoTab)
    public void goToInfo() {
        // Clears the back stack the same way as goToSettings, then shows the info page.
        getFragmentManager().popBackStack(getFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }

    /**
     * Go to home page.
     */
    @Override
    @OnClick(R.id.homeTab)
    public void goHome() {
        // Clearing the back stack returns to the screen beneath it, so nothing else is shown here.
        getFragmentManager().popBackStack(getFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Open the company website
     */
    @OnClick(R.id.flowConLogo)
    public void goWeb() {
        // Opens the site in whichever app handles ACTION_VIEW for web links.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://valve-vendor.example"));
        startActivity(browserIntent);
    }

    /**
     * Initialize views
     * @param view - root view
     */
    @Override
    public void initViews(final View view) {
        // Binding must come first because the listeners below use the bound search and lvChips
        // fields.
        ButterKnife.bind(this, view);
        search.setOnClickListener(this);

        // A tap records the position and goes through the Bluetooth check with request code 1. For
        // example, tapping row 2 with Bluetooth off stores 2 and shows the enable prompt; if the
        // user accepts, the info screen opens for chips.get(2).
        lvChips.setOnItemClickListener((parent, view1, position, id) -> {
            selectedPosition = position;
            checkBluetooth(REQUEST_BT_CONNECT_INFO_FRAGMENT);
        });

        showToolbar();
        initToolbar();
        // Needed so onPrepareOptionsMenu is called and fills the menu from menu_hvac.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume, so deletions or additions made on other screens show up here.
        chips = iDeviceStorage.getAllChipDevicesFromDb();

        // An empty store shows the search panel instead of the list. The adapter is only created
        // here, on a resume with a non-empty list.
        if(!chips.isEmpty()) {
            frSearch.setVisibility(View.GONE);
            adapter = new ChipsAdapter(chips, this);
            lvChips.setAdapter(adapter);
        } else {
            frSearch.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Initialize top toolbar
     */
    private void initToolbar(){
        // Only the search_toolbar item is handled; any other item returns false and is not
        // consumed here.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.search_toolbar:
                    checkBluetooth(REQUEST_BT_SEARCH_FRAGMENT);
                    return true;
                default:
                    return false;
            }
        });
    }

    /**
     * Either opens the requested screen at once or asks the system to enable Bluetooth, passing
     * the request code so onActivityResult resumes the same choice. A missing adapter also takes
     * the prompt path.
     */
    private void checkBluetooth(int request){
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if(mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()){
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, request);
        } else {
            showBleFragment(request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings dialog result is handled first and returns early, so code 100 never reaches
        // showBleFragment. An accepted dialog resumes the search chain at the Bluetooth check.
        if(requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK){
            checkBluetooth(REQUEST_BT_SEARCH_FRAGMENT);
            return;
        }
        // Any other accepted result is taken as the answer to the Bluetooth prompt, and its code
        // picks the screen. A declined prompt does nothing.
        if(resultCode == Activity.RESULT_OK){
            showBleFragment(requestCode);
        }
    }

    private void showBleFragment(int requestCode){
        // Codes other than 0 and 1 match no case and show nothing.
        switch (requestCode){
            case REQUEST_BT_SEARCH_FRAGMENT:
                showFragment(new SearchChipsFragment(), SearchChipsFragment.class.getName());
                break;
            case REQUEST_BT_CONNECT_INFO_FRAGMENT:
                // Uses selectedPosition from the last list tap. That position must still index
                // chips when this runs, which may be after the Bluetooth prompt returns.
                showFragment(InfoChipFragment.getInstance(chips.get(selectedPosition).getAddress()), SearchChipsFragment.class.getName());
                break;
        }
    }

    @Override
    public String setTitle() {
        return getString(R.string.Connection);
    }

    @Override
    public void onClick(View v) {
        // Only the search view is handled. It asks for both location permissions, and
        // RxPermissions.request emits one Boolean that is true only if all were granted.
        if (v.getId() == R.id.search) {
            new RxPermissions(getActivity())
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onSuccessPermission, this::onErrorPermission);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When animations are disabled globally, an empty Animation with zero duration makes the
        // transition finish at once.
        if (FragmentUtils.sDisableFragmentAnimations) {
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);

    }

    /**
     * The settings check does not start here but in onConnected, which reads locationRequest. The
     * connection result is delivered later through the callbacks, after this method has set
     * locationRequest.
     */
    private void requestLocationPerms(){
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        googleApiClient.connect();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(DEFAULT_INTERVAL_DURATION);
        locationRequest.setFastestInterval(DEFAULT_FAST_INTERVAL_DURATION);
    }

    /**
     * A grant continues the chain. A refusal shows the rationale and opens this app's system
     * settings page so the user can grant the permission there.
     */
    private void onSuccessPermission(final Boolean isGranted) {
        if (isGranted) {
            requestLocationPerms();
        } else {
            Toast.makeText(getContext(), R.string.text_rationale_location_permission, Toast.LENGTH_LONG).show();
            this.openSettings();
        }
    }

    /**
     * A failed permission request only shows the rationale and ends the chain.
     */
    private void onErrorPermission(final Throwable error) {
        Toast.makeText(getContext(), R.string.text_rationale_location_permission, Toast.LENGTH_LONG).show();
    }

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Cleared and inflated on every prepare pass, so the menu is rebuilt each time it is shown
        // without doubling its items.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_hvac, menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void OnDelete(int position) {
        // The item is removed from the in-memory list before the database delete, so the list and
        // the store differ until that call finishes. The position must be a valid index into
        // chips.
        Device chip = chips.remove(position);
        adapter.notifyDataSetChanged();
        iDeviceStorage.deleteChipFromDb(chip);
        // Deleting the last item, e.g. position 0 of a one-item list, leaves chips empty and shows
        // the search panel again.
        if(chips.isEmpty()) frSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Checks the device location settings against locationRequest. The answer arrives in
        // onResult because this fragment is the result callback.
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension, like connection failure and unfixable settings, only shows the location
        // rationale. The chain stops, and the user must tap search again.
        Toast.makeText(getContext(), R.string.text_rationale_location_permission, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Any status code outside these three cases ends the chain without a message.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                //All location settings are satisfied. The client can initialize location requests here.
                checkBluetooth(REQUEST_BT_SEARCH_FRAGMENT);
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                //Location settings are not satisfied. But could be fixed by showing the user a dialog.
                try {
                    //Show the dialog by calling startResolutionForResult(),
                    //and check the result in onActivityResult().
                    status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    //PendingIntent unable to execute request.
                    e.printStackTrace();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                //Location settings are not satisfied. However, we have no way to fix the
                //settings so we won't show the dialog.
                Toast.makeText(getContext(), R.string.text_rationale_location_permission, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(getContext(), R.string.text_rationale_location_permission, Toast.LENGTH_LONG).show();
    }
}
