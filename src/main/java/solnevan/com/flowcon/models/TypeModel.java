package solnevan.com.flowcon.models;

import java.io.Serializable;

/**
 * A named list item; every item is handed between screens as the Serializable extra "model".
 */
public class TypeModel implements Serializable {

    private String name;

    /**
     * Receivers tell the kinds apart by their subclass, using instanceof.
     */
    public TypeModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
