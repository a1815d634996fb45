/*
 * TypeModel subclass that only forwards its name to TypeModel.
 */
package solnevan.com.flowcon.models;

import java.io.Serializable;

public class ControlType  extends TypeModel implements Serializable {
    public ControlType(String name) {
        super(name);
    }
}
