/*
 * Stands in for a BLE flow-metering chip on Robolectric's Bluetooth shadows. The constructor names
 * a remote device and builds a service with a notifying RX characteristic and a writable TX
 * characteristic. A connection interceptor makes that service discoverable on each GATT the app
 * opens. The call order is: radioOn before the app binds or scans, then advertise so that scans
 * find the chip, then acceptConnection once the app has connected. After that, send frames, read
 * lastWritten or dropConnection. Every per-connection method works on the newest GATT, so after a
 * reconnect it acts on the new connection.
 */
package solnevan.com.flowcon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import solnevan.com.flowcon.ble.service.BLEService;

/**
 * Test helper: plays a flow-metering chip through Robolectric's Bluetooth shadows (the radio is a
 * device, not rebuilt here) and registers BLEService for binding, which Robolectric does not start
 * by itself.
 */
public final class Chip {

    /**
     * This is the standard Client Characteristic Configuration descriptor. RX carries it so that a
     * request to enable notifications has a descriptor to write.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final BluetoothGattCharacteristic rx;

    public Chip(String address, String name) {
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The service UUID is random for each chip, so only the AppConst RX and TX characteristic
        // UUIDs are fixed.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        rx = new BluetoothGattCharacteristic(AppConst.RX_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        rx.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(new BluetoothGattCharacteristic(AppConst.TX_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The interceptor runs for each GATT connection to this device. It adds the service to
        // discovery and allows notifications on RX, so discovery and notification setup succeed on
        // every reconnect as well.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(rx);
        });
    }

    public static BluetoothAdapter adapter() {
        Application app = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Turns Bluetooth on and makes BLEService bindable. */
    public static void radioOn() {
        shadowOf(adapter()).setEnabled(true);
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs onCreate. Its binder is registered for the
        // BLEService component, so the app's bindService connects to this instance; each call to
        // radioOn creates a new one.
        BLEService service = Robolectric.setupService(BLEService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BLEService.class), service.onBind(null));
    }

    /** The chip answers every later scan. */
    public void advertise() {
        // The scan result has RSSI -40, timestamp 0 and no scan record.
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -40, 0));
    }

    public BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // This is the last GATT the app opened for the device. If the app never connected,
        // gets(-1) throws.
        return gatts.get(gatts.size() - 1);
    }

    public void acceptConnection() {
        // This drives the app's GATT callback into the connected state for this address.
        shadowOf(gatt()).notifyConnection(device.getAddress());
        Screens.idle();
    }

    public void send(String frame) {
        rx.setValue(frame);
        // setValue stores the frame's bytes, and onCharacteristicChanged is then called on the
        // app's own callback as if a notification had arrived.
        shadowOf(gatt()).getGattCallback().onCharacteristicChanged(gatt(), rx);
        Screens.idle();
    }

    public String lastWritten() {
        // The bytes are decoded with the platform default charset.
        return new String(shadowOf(gatt()).getLatestWrittenBytes());
    }

    public void dropConnection() {
        shadowOf(gatt()).notifyDisconnection(device.getAddress());
        Screens.idle();
    }
}
