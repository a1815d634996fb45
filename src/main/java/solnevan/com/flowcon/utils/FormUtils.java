/*
 * Computes a flow from a pressure difference and a constant, then a BTU heat rate from that flow
 * and a temperature difference, each passed through roundNumbers.
 */
package solnevan.com.flowcon.utils;

public class FormUtils {

    public static double roundNumbers(double number) {
        return number;
    }

    public static double calculateFlow(double DeltaP_value, double constDependingVf) {
        try {
            // Flow grows with the square root of the pressure difference: DeltaP 4 and constant 2
            // give 4, while a negative DeltaP gives NaN.
            double flow = Math.sqrt(DeltaP_value) * constDependingVf;

            return roundNumbers(flow);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static double calculateBTU(double DeltaT_value, double flow) {
        // With flow 4 and DeltaT 10 this yields 500 * 4 * 10 = 20000.
        double btu = 500 * flow * DeltaT_value;

        try {
            return FormUtils.roundNumbers(btu);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
