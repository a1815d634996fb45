package solnevan.com.flowcon.ble.service;

import android.bluetooth.BluetoothDevice;

/**
 * Events of BLEService, delivered on the main thread.
 */
public interface IBleServiceEventListener {

    /**
     * scanRecord is null when the result has none; called once per address per scan.
     */
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

    /**
     * @param state one of BluetoothGatt.STATE_CONNECTED, STATE_DISCONNECTED, ...
     */
    void onDeviceConnectStateChange(BluetoothDevice device, int state);

    void onSystronicPressureValue(Double pressure);

    void onDeviceReadValue(String data);

    void onDeviceCharacteristicFound();

    void onStopScanDevice();
}
