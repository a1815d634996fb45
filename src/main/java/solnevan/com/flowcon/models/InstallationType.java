/*
 * TypeModel subclass that only forwards its name to TypeModel.
 */
package solnevan.com.flowcon.models;

import java.io.Serializable;

public class InstallationType extends TypeModel implements Serializable {
    public InstallationType(String name) {
        super(name);
    }
}
