/*
 * Holds one integer event code, set and read through its accessors; the two constants are the
 * defined codes.
 */
package solnevan.com.flowcon.rxBus;

public class Event {

    public static final int EVENT_BLE_NOT_FOUND_DEVICE = 1;
    public static final int EVENT_BLE_DEVICE_NOT_CHIP = 2;
    private int typeEvent;

    public void setTypeEvent(int typeEvent){
        this.typeEvent = typeEvent;
    }

    public int getTypeEvent(){
        return typeEvent;
    }
}
