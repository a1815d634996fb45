/*
 * Storage contract for devices of type TDevice: save, overwrite, delete, list all, and release the
 * backing store.
 */
package solnevan.com.flowcon.db;

import java.util.List;

public interface IDeviceStorage<TDevice> {

    public void saveDeviceToDb(TDevice device);

    public void updateDeviceInDb(TDevice device);

    public void deleteChipFromDb(TDevice device);

    public List<TDevice> getAllChipDevicesFromDb();

    public void closeDB();
}
