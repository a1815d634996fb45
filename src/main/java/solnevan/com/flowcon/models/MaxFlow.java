/*
 * Converts a valve type name, a control voltage and a scale into a flow value. flow checks
 * fitPinnedValues first, where the list position picks a piecewise-linear curve in
 * calculatePinned, or a fixed value at exactly 3.3 V with scale 1. Any other name is looked up in
 * fitValues, where the position picks a fifth-degree polynomial in calculate. Both lists are
 * shared static state, so reordering them changes which curve a name gets.
 */
package solnevan.com.flowcon.models;

import java.util.ArrayList;
import java.util.Arrays;

public class MaxFlow {

    /**
     * List position is the case number in calculate: index 10 is FIT6.2 and index 2 is the first
     * FIT3 entry. A name that is not in the list gives index -1, which falls to the default
     * polynomial, as indices 0 and 1 do.
     */
    public static ArrayList<String> fitValues = new ArrayList<>(Arrays.asList("FIT1.1",
            "FIT2.1",
            "FIT3.0: 65/80mm LowFlow",
            "FIT3.1: 65/80mm MidFlow",
            "FIT3.2: 65/80mm HiFlow",
            "FIT4.1: 80/100mm LowFlow",
            "FIT4.2:80/100mm MidFlow",
            "FIT4.3:80/100mm HiFlow",
            "FIT5.1:125/150mm LowFlow",
            "FIT5.2:125/150 HiFlow",
            "FIT6.2:200/250mm"));

    /**
     * Positions 0 to 3 select the matching case in calculatePinned and the matching fixed value in
     * the 3.3 V shortcut in flow.
     */
    public static ArrayList<String> fitPinnedValues = new ArrayList<>(Arrays.asList("FITG.0: 15/20/25mm LF",
            "FITG.1: 15/20/25mm MF",
            "FITG.2: 25/32mm", "FITG.3: 40/50mm"));


    public static double flow(String type, double voltage, double scale) {

        if (fitPinnedValues.contains(type)) {
            int ind = fitPinnedValues.indexOf(type);
            // This is exact double equality, so only a voltage of exactly 3.3 with a scale of
            // exactly 1 returns these fixed values; otherwise pinned types ignore the scale.
            if (scale == 1 && voltage == 3.3) {
                switch (ind) {
                    case 0:
                        return 0.163;
                    case 1:
                        return 0.282;
                    case 2:
                        return 3.81;
                    default:
                        return 8.36;
                }
            } else {
                return calculatePinned(ind, voltage);
            }
        } else {
            return calculate(fitValues.indexOf(type), voltage, scale);
        }
    }


    /**
     * Flow is zero below a start voltage, rises linearly up to an end voltage, and is held at a
     * fixed maximum from there on; an unknown index gives 0.
     */
    public static double calculatePinned(int type, double volt) {
        switch (type) {
            case 0: {
                double a = 0.147058824;
                double b = -0.294117647;
                if (volt < 3) {
                    return 0;
                } else if (volt >= 3 && volt < 8) {
                    // At 5 V: 0.147058824*5 - 0.294117647 = 0.441, times 2.53 gives about 1.116.
                    return (a * volt + b) * 2.53;
                } else {
                    return 2.53;
                }
            }
            case 1: {
                double a = 0.147058824;
                double b = -0.294117647;
                if (volt < 3) {
                    return 0;
                } else if (volt >= 3 && volt < 8) {
                    return (a * volt + b) * 4.89;
                } else {
                    return 4.89;
                }
            }
            case 2: {
                // The line runs from 0 at 2.4 V up to the 20.4 given above 9.3 V.
                double a = 20.4 / (9.3 - 2.4);
                double b = -a * 2.4;
                if (volt < 2.4) {
                    return 0;
                } else if (volt >= 2.4 && volt < 9.3) {
                    return a * volt + b;
                } else {
                    return 20.4;
                }
            }
            case 3: {
                double a = 0.151515152;
                double b = -0.294117647;
                if (volt < 2.5) {
                    return 0;
                } else if (volt >= 2.5 && volt < 9.1) {
                    // At 5 V: 0.151515152*5 - 0.294117647 = 0.463, times 60 gives about 27.8.
                    return (a * volt + b) * 60;
                } else {
                    return 60;
                }
            }
            default:
                return 0;
        }

    }


    /**
     * At 10 V every pinned curve is past its end voltage, so pinned types return 2.53, 4.89, 20.4
     * or 60; every other type gets its polynomial evaluated at 10.
     */
    public static double maxflow(String type) {
        return flow(type, 10, 1);
    }

    /**
     * Math.pow returns a double, so a negative exponent such as pow(10, -1) yields 0.1.
     */
    private static double pow(int a, int b) {
        return b == 0 ? 1.0 : Math.pow(a, b);
    }

    private static double pow(double a, int b) {
        return b == 0 ? 1.0 : Math.pow(a, b);
    }

    /**
     * Scales the value up, rounds with Math.round and scales back: round(1.2345, 2) uses a factor
     * of 100, 123.45 rounds to 123, and the result is 1.23.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(value * factor);
        return (double) tmp / factor;
    }

    // Fifth-degree polynomial fit of flow over the scaled voltage, per FIT type index.
    static double calculate(int type, double volt, double scale) {
        // Rewrites volt as scale*(volt-2)+2, so 2 V stays fixed and the scale stretches around it:
        // volt 10 with scale 0.5 becomes 6, and a scale of 1 leaves it unchanged.
        volt = volt * scale - scale * 2 + 2;


        switch (type) {
            case 10:
                return 0.1 * 1.592 * pow(volt, 5) - pow(10, 0) * 4.361 * pow(volt, 4) + pow(10, 1) * 4.157 * pow(volt, 3) -
                        pow(10, 2) * 1.655 * pow(volt, 2) + pow(10, 2) * 4.374 * pow(volt, 1) - pow(10, 2) * 4.69;

            case 9:
                return 0.01 * -4.712 * pow(volt, 5) + pow(10, 0) * 1.629 * pow(volt, 4) - pow(10, 1) * 2.121 * pow(volt, 3) +
                        pow(10, 2) * 1.22 * pow(volt, 2) - pow(10, 2) * 2.208 * pow(volt, 1) + pow(10, 2) * 1.014;

            case 8:
                return 0.01 * -2.693 * pow(volt, 5) + pow(10, -1) * 9.255 * pow(volt, 4) - pow(10, 1) * 1.211 * pow(volt, 3) +
                        pow(10, 1) * 6.808 * pow(volt, 2) - pow(10, 1) * 8.844 * pow(volt, 1) - pow(10, 1) * 1.132;

            case 7:
                return 0.01 * -4.587 * pow(volt, 5) + pow(10, 0) * 1.615 * pow(volt, 4) - pow(10, 1) * 2.19 * pow(volt, 3) +
                        pow(10, 2) * 1.36 * pow(volt, 2) - pow(10, 2) * 3.204 * pow(volt, 1) + pow(10, 2) * 2.523;

            case 6:
                return 0.01 * -2.989 * pow(volt, 5) + pow(10, 0) * 1.018 * pow(volt, 4) - pow(10, 1) * 1.28 * pow(volt, 3) +
                        pow(10, 1) * 6.842 * pow(volt, 2) - pow(10, 2) * 1.025 * pow(volt, 1) + pow(10, 1) * 1.908;

            case 5:
                return 0.01 * -2.089 * pow(volt, 5) + pow(10, -1) * 7.072 * pow(volt, 4) - pow(10, 0) * 8.762 * pow(volt, 3) +
                        pow(10, 1) * 4.521 * pow(volt, 2) - pow(10, 1) * 5.921 * pow(volt, 1) - pow(10, 0) * 2.784;

            case 4:
                return 0.001 * -7.584 * pow(volt, 5) + pow(10, -1) * 2.41 * pow(volt, 4) - pow(10, 0) * 2.543 * pow(volt, 3) +
                        pow(10, 0) * 7.284 * pow(volt, 2) + pow(10, 1) * 4.166 * pow(volt, 1) - pow(10, 1) * 9.677;

            case 3:
                return 0.01 * -1.071 * pow(volt, 5) + pow(10, -1) * 3.56 * pow(volt, 4) - pow(10, 0) * 4.192 * pow(volt, 3) +
                        pow(10, 1) * 1.904 * pow(volt, 2) - pow(10, 0) * 5.095 * pow(volt, 1) - pow(10, 1) * 3.818;

            case 2:
                return 0.001 * 1.002 * pow(volt, 5) - pow(10, -2) * 4.198 * pow(volt, 4) + pow(10, -1) * 6.75 * pow(volt, 3) -
                        pow(10, 0) * 6.209 * pow(volt, 2) + pow(10, 1) * 3.898 * pow(volt, 1) - pow(10, 1) * 5.845;

            // Reached for indices 0 and 1 and for -1 (name not found), with the same coefficients
            // as case 2.
            default:
                return 0.001 * 1.002 * pow(volt, 5) - pow(10, -2) * 4.198 * pow(volt, 4) + pow(10, -1) * 6.75 * pow(volt, 3) -
                        pow(10, 0) * 6.209 * pow(volt, 2) + pow(10, 1) * 3.898 * pow(volt, 1) - pow(10, 1) * 5.845;
        }
    }
}
