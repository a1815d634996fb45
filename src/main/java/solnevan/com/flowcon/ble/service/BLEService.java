package solnevan.com.flowcon.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import solnevan.com.flowcon.AppConst;

/**
 * Bound service that scans for chips over Bluetooth LE, connects to them and exchanges text over
 * their serial characteristics (AppConst.RX_UUID from the chip, AppConst.TX_UUID to it). Every
 * listener call is posted to the main thread.
 */
public class BLEService extends Service {

    /**
     * A scan stops by itself after this many milliseconds and then reports onStopScanDevice.
     */
    private static final long SCAN_PERIOD = 5000;
    /**
     * Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE to it asks
     * the chip to send RX changes.
     */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder binder = new LocalBinder();
    /**
     * Main-looper handler: the scan timeout and every listener call run here, and scan results are
     * posted here before they touch devices.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Devices found by the last scan, by address, in the order they were found.
     */
    private final Map<String, BluetoothDevice> devices = new LinkedHashMap<>();
    /**
     * Connections by address; an entry lives from connectDevice until disconnectDevice, whatever
     * the link state.
     */
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    /**
     * Must be set before scanning or connecting, because the posted calls use it without a null
     * check.
     */
    private IBleServiceEventListener listener;
    private BluetoothLeScanner scanner;

    public class LocalBinder extends Binder {
        public BLEService getService() {
            return BLEService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(IBleServiceEventListener listener) {
        this.listener = listener;
    }

    public Map<String, BluetoothDevice> getDevices() {
        return devices;
    }

    /**
     * Starts a new scan, dropping the devices of any earlier one.
     */
    public void startScanDevice() {
        // Stopping first removes a pending timeout, so an old timer cannot end the new scan early.
        stopScanDevice();
        devices.clear();
        scanner = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeout, SCAN_PERIOD);
    }

    /**
     * Stops the scan without reporting onStopScanDevice.
     */
    public void stopScanDevice() {
        handler.removeCallbacks(scanTimeout);
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    /**
     * The address must be one of getDevices(). An earlier connection to it is closed first.
     */
    public void connectDevice(String address, boolean autoConnect) {
        disconnectDevice(address);
        // Needs the BluetoothDevice found by the current scan, because a new scan clears the map.
        gatts.put(address, devices.get(address).connectGatt(this, autoConnect, gattCallback));
    }

    public void disconnectDevice(String address) {
        BluetoothGatt gatt = gatts.remove(address);
        // The screens call this on leaving even when no connection was made.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /**
     * Writes the text to the chip's TX characteristic; ignored while the chip is not connected.
     */
    public void writeValue(String address, String text) {
        BluetoothGatt gatt = gatts.get(address);
        // With no entry, or before services are discovered, tx stays null and the write is
        // dropped.
        BluetoothGattCharacteristic tx = gatt == null ? null : findCharacteristic(gatt, AppConst.TX_UUID);
        if (tx != null) {
            tx.setValue(text);
            gatt.writeCharacteristic(tx);
        }
    }

    private BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, UUID uuid) {
        // The first service holding the UUID wins; null if none does.
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    /**
     * Runs on the main thread after SCAN_PERIOD, unless stopScanDevice removed it first.
     */
    private final Runnable scanTimeout = () -> {
        stopScanDevice();
        listener.onStopScanDevice();
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The record is null when the result carries none.
            byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            // A device is reported once per scan, however often it advertises.
            handler.post(() -> {
                // put returns the earlier entry, so only an address's first result reaches the
                // listener; later ones still replace the stored device.
                if (devices.put(device.getAddress(), device) == null) {
                    listener.onDeviceFound(device, result.getRssi(), scanRecord);
                }
            });
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            AppConst.Logger("connection state " + newState + " status " + status);
            // Posted before discovery starts, so the listener hears CONNECTED before
            // onDeviceCharacteristicFound.
            handler.post(() -> listener.onDeviceConnectStateChange(gatt.getDevice(), newState));
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                // Services must be discovered before findCharacteristic can see RX or TX.
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattCharacteristic rx = findCharacteristic(gatt, AppConst.RX_UUID);
            if (rx == null) {
                // Without RX the listener never gets onDeviceCharacteristicFound.
                return;
            }
            // The local switch routes notifications to onCharacteristicChanged; the descriptor
            // write asks the chip to send them.
            gatt.setCharacteristicNotification(rx, true);
            BluetoothGattDescriptor descriptor = rx.getDescriptor(CCC_DESCRIPTOR);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            // Posted as soon as the descriptor write is issued, not when it completes.
            handler.post(() -> listener.onDeviceCharacteristicFound());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Read before posting, so each notification's text is taken as it arrived.
            String text = characteristic.getStringValue(0);
            handler.post(() -> listener.onDeviceReadValue(text));
        }
    };
}
