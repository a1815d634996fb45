/*
 * Realm-backed IDeviceStorage for Device that keeps one Realm instance, opened on the default
 * configuration in the constructor and released by closeDB. Every query and write runs between
 * beginTransaction and commitTransaction, and lookups match the "address" primary key. A Realm
 * instance is tied to the thread that opened it, so every call must come from that thread, and
 * none may follow closeDB.
 */
package solnevan.com.flowcon.db;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceStorageRealmDB implements IDeviceStorage<Device> {



    protected Realm realm;
    public DeviceStorageRealmDB() {
        realm=Realm.getDefaultInstance();
    }

    @Override
    public void deleteChipFromDb(Device device){

        realm.beginTransaction();
        RealmResults<Device> result = realm.where(Device.class).equalTo("address", device.getAddress()).findAll();
        result.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Returns a detached copy made by copyFromRealm, so the caller may keep using it after
     * closeDB; returns null when no record has that address.
     */
    public Device getDeviceFromAddress(String address){
        realm.beginTransaction();
         Device result=realm.where(Device.class).equalTo("address", address).findFirst();
        realm.commitTransaction();
        if (result!=null) {
            return realm.copyFromRealm(result);
        }else {
            return result;
        }
    }

    private ArrayList<Device> getDevices(){
        ArrayList<Device>chipDevices=new ArrayList<Device>();
        return chipDevices;
    }

    @Override
    public List getAllChipDevicesFromDb() {
        List <Device>chips = new ArrayList<Device>();

            realm.beginTransaction();
            RealmResults<Device> result = realm.where(Device.class).findAll();
            realm.commitTransaction();

        chips=new ArrayList(Arrays.asList(result.toArray()));
        return chips;
    }

    @Override
    public void saveDeviceToDb(Device device) {
        realm.beginTransaction();
        // Throws if a device with the same address already exists, after cancelling the
        // transaction; use updateDeviceInDb to overwrite.
        try {
            realm.copyToRealm(device);
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        }
          realm.commitTransaction();
    }

    @Override
    public void updateDeviceInDb(Device device) {
        realm.beginTransaction();
        // Inserts when no record has this address, otherwise overwrites the stored record and its
        // fields.
        realm.copyToRealmOrUpdate(device);
        realm.commitTransaction();
    }

    public void closeDB(){
        // Guards against closing when no instance was obtained.
        if (realm!=null) {
            realm.close();
        }
    }

}
