/*
 * Named product type carrying two constants, labelled Vf and Cv, and a valve-options flag.
 */
package solnevan.com.flowcon.models;

import java.io.Serializable;

public class ProductType extends TypeModel implements Serializable {

    private double constDependingVf;
    private double constDependingCv;
    private boolean isValveOptions;

    public ProductType(String name, double constDependingVf, double constDependingCv) {
        super(name);
        this.constDependingVf = constDependingVf;
        this.constDependingCv = constDependingCv;
    }
    public ProductType(String name, double constDependingVf, double constDependingCv, boolean isValveOptions) {
        super(name);
        this.constDependingVf = constDependingVf;
        this.constDependingCv = constDependingCv;
        // Objects built with this constructor report isValveOptions as true; the three-argument
        // constructor leaves the field at its default of false.
        this.isValveOptions = true;
    }

    public double getConstDependingVf() {
        return constDependingVf;
    }

    public double getConstDependingCv() {
        return constDependingCv;
    }

    public boolean isValveOptions() {
        return isValveOptions;
    }
}
