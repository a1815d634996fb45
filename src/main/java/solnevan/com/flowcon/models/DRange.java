package solnevan.com.flowcon.models;

/**
 * Closed range of pressures (kPa) within which a product's flow is in its working band.
 */
public class DRange {

    private double lower;
    private double upper;

    public DRange(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public double getLower() {
        return lower;
    }

    /**
     * Both ends are inclusive, so a value equal to lower or upper counts as inside.
     */
    public boolean contains(double value) {
        return value >= lower && value <= upper;
    }
}
