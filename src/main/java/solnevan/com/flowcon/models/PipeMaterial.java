/*
 * Pipe material entry holding an inner diameter and a nominal size label; the label also serves as
 * its TypeModel name.
 */
package solnevan.com.flowcon.models;

public class PipeMaterial extends TypeModel {

    private double pipeID;
    private String nominalSize;

    public PipeMaterial(double pipeID, String nominalSize) {
        super(nominalSize);
        this.pipeID = pipeID;
        this.nominalSize = nominalSize;
    }

    public double getPipeID() {
        return pipeID;
    }
}
