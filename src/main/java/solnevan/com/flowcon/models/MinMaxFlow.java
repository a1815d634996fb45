/*
 * Classifies a pressure as below, inside or above the allowed range stored for a product type
 * name. checkFlowRange drops the sign of the pressure and scales it, maps FIT. names onto SM.
 * keys, and looks the result up in a static name-to-DRange table.
 */
package solnevan.com.flowcon.models;

import java.util.HashMap;
import java.util.Map;

public class MinMaxFlow {
    /**
     * Keys must match the type strings exactly, including spacing and the ® sign. An instance
     * initializer of an anonymous HashMap subclass fills the map once.
     */
    static Map<String, DRange> dictionary = new HashMap<String, DRange>() {
        {
            put("Green.0: 15/20/25mm LF", new DRange(15, 600));
            put("Green.1: 15/20/25mm MF", new DRange(30, 800));
            put("Green.1HF: 15/20/25mm HF", new DRange(35, 800));
            put("Green.2: 25/32mm", new DRange(16, 800));
            put("Green.3: 40/50mm", new DRange(16, 600));

            put("GreEQ.0: 15/20/25mm LF", new DRange(16, 600));
            put("GreEQ.1: 15/20/25mm MF", new DRange(30, 800));
            put("GreEQ.2: 25/32mm", new DRange(16, 800));

            put("UniQ®: 15/20mm", new DRange(10, 200));

            put("E-JUST.1.Y.B: 15/20/25mm Black LP", new DRange(17, 210));
            put("E-JUST.1.Y.G: 15/20/25mm Green LP", new DRange(17, 210));
            put("E-JUST.1.Y.R: 15/20/25mm Red LP", new DRange(17, 200));
            put("E-JUST.1.G.B: 15/20/25mm Black HP", new DRange(35, 400));
            put("E-JUST.1.G.G: 15/20/25mm Green HP", new DRange(35, 400));
            put("E-JUST.1.G.R: 15/20/25mm Red HP", new DRange(30, 400));
            put("E-JUST.2.Y.G: 25/32mm", new DRange(17, 400));
            put("E-JUST.3.G.B: 40/50mm", new DRange(20, 400));

            put("SM.1.1: 15/20/25mm", new DRange(32, 320));
            put("SM.2.1: 25/32/40mm", new DRange(40, 320));
            put("SM.3.0: 50/65/80mm LF", new DRange(30, 800));
            put("SM.3.1: 50/65/80mm MF", new DRange(30, 800));
            put("SM.3.2: 50/65/80mm HF", new DRange(35, 800));
            put("SM.4.1: 80/100mm LF", new DRange(30, 800));
            put("SM.4.2: 80/100mm MF", new DRange(35, 800));
            put("SM.4.3: 80/100mm HF", new DRange(50, 800));
            put("SM.5.1: 125/150mm LF", new DRange(30, 800));
            put("SM.5.2: 125/150mm HF", new DRange(35, 800));
            put("SM.6.2: 200/250mm", new DRange(35, 800));

            put("FITG.0: 15/20/25mm LF", new DRange(16, 600));
            put("FITG.1: 15/20/25mm MF", new DRange(30, 800));
            put("FITG.2: 25/32mm", new DRange(16, 800));
            put("FITG.3: 40/50mm", new DRange(16, 800));
        }
    };

    public static MinMaxFlowRangeResult checkFlowRange(double pressure, String type) {
        // The sign is dropped before scaling, so -10 and 10 both become 68.9475728.
        double d = Math.abs(pressure) * 6.89475728;
        String s = type;
        // contains tests the literal text, but replaceAll reads FIT. as a pattern whose dot
        // matches any character, so "FIT.4.1: 80/100mm LF" becomes "SM.4.1: 80/100mm LF". FITG
        // names lack the literal "FIT." and keep their own keys.
        if (type.contains("FIT."))
            s = type.replaceAll("FIT.", "SM.");
        DRange flowRange = dictionary.get(s);
        // An unknown type name is reported as above rather than raising an error.
        if (flowRange == null) {
            return MinMaxFlowRangeResult.above;
        }
        double lowerBound = flowRange.getLower();
        if (flowRange.contains(d)) {
            return MinMaxFlowRangeResult.inBetween;
        } else if (d < lowerBound) {
            return MinMaxFlowRangeResult.below;
        }
        return MinMaxFlowRangeResult.above;
    }


    public enum MinMaxFlowRangeResult {
        above, below, inBetween
    }
}
