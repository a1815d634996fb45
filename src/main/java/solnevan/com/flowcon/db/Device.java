/*
 * Realm-persisted record of a scanned device, keyed by its address. It holds the scan results
 * (bond state, signal strength, raw scan bytes), a linked ProdTypeRealm, and the flow settings
 * (install type, maximum flow, scaling factor). It is Serializable so instances can be passed
 * around outside Realm. DeviceStorageRealmDB saves, overwrites, looks up and deletes these records
 * by querying the "address" field by name, so renaming that field breaks those queries.
 */
package solnevan.com.flowcon.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Device extends RealmObject implements Serializable {

    /**
     * Primary key: saveDeviceToDb fails when a record with this address already exists, while
     * updateDeviceInDb overwrites it.
     */
    @PrimaryKey
    private String address = "";
    private String name = "";

    private int bondState;
    private int rssi;
    /**
     * Starts as an empty array, not null, so readers can take its length before any scan data is
     * set.
     */
    private byte[] scanReadData = new byte[0];
    private ProdTypeRealm productType;


    private String installType;

    private double maxFlow;
    private double scallingFactor;

    /**
     * The array and product type are stored as given, not copied.
     */
    public Device(String address, String name, int bondState, int rssi, byte[] scanReadData, ProdTypeRealm productType, String installType, double maxFlow, double scallingFactor) {
        this.address = address;
        this.name = name;
        this.bondState = bondState;
        this.rssi = rssi;
        this.scanReadData = scanReadData;
        this.productType = productType;
        this.installType = installType;
        this.maxFlow = maxFlow;
        this.scallingFactor = scallingFactor;
    }

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public Device() {
    }

    public void setProductType(ProdTypeRealm productType) {
        this.productType = productType;
    }

    public ProdTypeRealm getProductType() {
        return productType;
    }

    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public double getMaxFlow() {
        return maxFlow;
    }

    public void setMaxFlow(double maxFlow) {
        this.maxFlow = maxFlow;
    }

    public double getScallingFactor() {
        return scallingFactor;
    }


    public byte[] getScanReadData() {
        return scanReadData;
    }

    public int getRssi() {
        return rssi;
    }

    public int getBondState() {
        return bondState;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setScanReadData(byte[] scanReadData) {
        this.scanReadData = scanReadData;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setting the address also replaces scanReadData with a fresh two-byte zeroed array, so call
     * setScanReadData after setAddress or the scan bytes are lost.
     */
    public void setAddress(String address) {
        this.scanReadData = new byte[2];
        this.address = address;
    }

    public void setScallingFactor(double scallingFactor) {
        this.scallingFactor = scallingFactor;
    }
}
