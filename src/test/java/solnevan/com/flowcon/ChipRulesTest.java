package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import solnevan.com.flowcon.models.MaxFlow;
import solnevan.com.flowcon.models.MinMaxFlow;
import solnevan.com.flowcon.models.MinMaxFlow.MinMaxFlowRangeResult;

/**
 * The rules the chip screen's flow and its colour rest on.
 */
public class ChipRulesTest {

    @Test
    public void maxFlowPinnedTableLineAndPolynomialScaling() {
        String lf = "FITG.0: 15/20/25mm LF", mf = "FITG.1: 15/20/25mm MF";
        // The fixed table only for exactly 3.3 V at scale 1; else the pinned line, scale ignored.
        assertEquals(0.163, MaxFlow.flow(lf, 3.3, 1), 0);
        assertEquals(0.282, MaxFlow.flow(mf, 3.3, 1), 0);
        // At 3.3 V the line is 0.19118, and times MF's top of 4.89 that is about 0.935, far from
        // the table's 0.282.
        double line = (0.147058824 * 3.3 - 0.294117647) * 4.89;
        assertEquals(line, MaxFlow.flow(mf, 3.3, 2), 1e-9);
        // Just under 3 V gives 0, though the line there would still be about 0.37.
        assertEquals(0, MaxFlow.flow(lf, 2.99, 1), 0);
        assertEquals((0.147058824 * 5 - 0.294117647) * 2.53, MaxFlow.flow(lf, 5, 1), 1e-9);
        // Above the line's range the flow stays at the type's top flow, which maxflow also
        // returns.
        assertEquals(2.53, MaxFlow.flow(lf, 8, 1), 0);
        assertEquals(2.53, MaxFlow.maxflow(lf), 0);
        assertEquals(0, MaxFlow.calculatePinned(4, 5), 0);
        // FITG.3: the line is scaled by its top flow like the others, so 9 V is near the 60 above 9.1 V
        assertEquals((0.151515152 * 9 - 0.294117647) * 60, MaxFlow.flow("FITG.3: 40/50mm", 9, 1), 1e-9);
        // FITG.2: the line climbs from 0 at 2.4 V to the 20.4 above 9.3 V.
        assertEquals(20.4 * (5 - 2.4) / (9.3 - 2.4), MaxFlow.flow("FITG.2: 25/32mm", 5, 1), 1e-9);
        // Other types: the voltage is scaled about 2 V before the type's polynomial.
        String fit = "FIT6.2:200/250mm";
        // Only (V - 2) × scale counts: (4 - 2) × 1 and (6 - 2) × 0.5 are both 2.
        assertEquals(MaxFlow.flow(fit, 4, 1), MaxFlow.flow(fit, 6, 0.5), 1e-9);
        // At 2 V the scale has no effect, since it multiplies zero.
        assertEquals(MaxFlow.flow(fit, 2, 1), MaxFlow.flow(fit, 2, 3), 1e-9);
        assertEquals(MaxFlow.flow(fit, 10, 1), MaxFlow.maxflow(fit), 0);
        // Names of no type take the default polynomial, the one of "FIT3.0".
        assertEquals(MaxFlow.flow("FIT3.0: 65/80mm LowFlow", 7, 1), MaxFlow.flow("FIT.4.1: 80/100mm LF", 7, 1), 0);
        // Not every FIT name falls to the default, so two named types must give different flows.
        assertNotEquals(MaxFlow.flow(fit, 7, 1), MaxFlow.flow("FIT5.2:125/150 HiFlow", 7, 1), 1e-3);
    }

    @Test
    public void flowRangeFromPsiInKpaPerProduct() {
        String green = "Green.0: 15/20/25mm LF";
        assertEquals(MinMaxFlowRangeResult.inBetween, MinMaxFlow.checkFlowRange(10, green));
        // A negative reading is judged by its size, as 10 is, not taken as below the range.
        assertEquals(MinMaxFlowRangeResult.inBetween, MinMaxFlow.checkFlowRange(-10, green));
        // The input is psi: 2 psi is about 13.8 kPa, 10 psi about 68.9 and 100 psi about 689.5.
        assertEquals(MinMaxFlowRangeResult.below, MinMaxFlow.checkFlowRange(2, green));
        assertEquals(MinMaxFlowRangeResult.above, MinMaxFlow.checkFlowRange(100, green));
        // FIT valves take the SM ranges (30..800 kPa for 4.1); FIT-G ones their own.
        assertEquals(MinMaxFlowRangeResult.below, MinMaxFlow.checkFlowRange(4, "FIT.4.1: 80/100mm LF"));
        assertEquals(MinMaxFlowRangeResult.inBetween, MinMaxFlow.checkFlowRange(5, "FIT.4.1: 80/100mm LF"));
        // 2.2 psi, about 15.2 kPa, is still under the FITG.0 floor.
        assertEquals(MinMaxFlowRangeResult.below, MinMaxFlow.checkFlowRange(2.2, "FITG.0: 15/20/25mm LF"));
        // Products without a range count as above it.
        assertEquals(MinMaxFlowRangeResult.above, MinMaxFlow.checkFlowRange(0, "MS15.1"));
    }
}
