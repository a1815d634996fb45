/*
 * Named product type with a Cv constant and a size; the constructor takes the Cv constant before
 * the size, the reverse of the field order.
 */
package solnevan.com.flowcon.models;

import java.io.Serializable;

public class ProductTypeUnimizer extends TypeModel implements Serializable {
    private double size;
    private double constDependingCv;

    public ProductTypeUnimizer(String name, double constDependingCv, double size) {
        super(name);
        this.constDependingCv = constDependingCv;
        this.size = size;
    }

    public double getSize() {
        return size;
    }

    public double getConstDependingCv() {
        return constDependingCv;
    }

}
