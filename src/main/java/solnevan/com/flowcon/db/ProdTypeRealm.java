/*
 * Realm-persisted product type attached to a Device, holding two double constants, a valve-options
 * flag and a name. It is Serializable so it travels with a Device. It has no primary key, so each
 * copy of a Device into Realm stores its product type as a new row rather than reusing an existing
 * one.
 */
package solnevan.com.flowcon.db;

import io.realm.RealmObject;

import java.io.Serializable;

public class ProdTypeRealm extends RealmObject implements Serializable {
    private       double constDependingVf;
    private double constDependingCv;
    private boolean isValveOptions;
    private String name;

    public boolean isValveOptions() {
        return isValveOptions;
    }

    public double getConstDependingCv() {
        return constDependingCv;
    }


    public ProdTypeRealm(double constDependingVf, double constDependingCv, boolean isValveOptions, String name) {
        this.constDependingVf = constDependingVf;
        this.constDependingCv = constDependingCv;
        this.isValveOptions = isValveOptions;
        this.name = name;
    }
    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public  ProdTypeRealm(){

    }

    public double getConstDependingVf() {

        return constDependingVf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the same field that isValveOptions reads.
     */
    public void setValveOptions(boolean valveOptions) {
        isValveOptions = valveOptions;
    }

    public void setConstDependingCv(double constDependingCv) {
        this.constDependingCv = constDependingCv;
    }

    public void setConstDependingVf(double constDependingVf) {
        this.constDependingVf = constDependingVf;
    }
}
