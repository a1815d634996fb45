/*
 * Six fixed connection states, from none through scanning and connecting to disconnecting.
 */
package solnevan.com.flowcon.ble.bluno;

public enum ConnectionState {
    isNull, isScanning, isToScan, isConnecting, isConnected, isDisconnecting
}
