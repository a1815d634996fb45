/*
 * Named pipe model grouping PipeMaterial entries; the list is stored as given, and the getter
 * returns that same list.
 */
package solnevan.com.flowcon.models;

import java.io.Serializable;
import java.util.ArrayList;

public class PipeModel extends TypeModel implements Serializable {

    private ArrayList<PipeMaterial> pipeMaterials;

    public PipeModel(String name, ArrayList<PipeMaterial> pipeMaterials) {
        super(name);
        this.pipeMaterials = pipeMaterials;
    }

    public ArrayList<PipeMaterial> getPipeMaterials() {
        return pipeMaterials;
    }

}
