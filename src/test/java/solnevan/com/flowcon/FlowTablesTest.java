package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.AssetManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solnevan.com.flowcon.models.KVGetter;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.ScallingFactor;

/** Max flow <-> setting lookups in the CSV assets (l/hr is the default flow unit, tables hold l/s). */
@RunWith(RobolectricTestRunner.class)
public class FlowTablesTest {

    /**
     * GPM is GPM per l/s and LHR is l/hr per GPM; 15.85 × 227.1 ≈ 3600 l/hr per l/s.
     */
    private static final double GPM = 15.85, LHR = 227.1;
    private final ScallingFactor sf = new ScallingFactor();
    private AssetManager am;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // Unit conversion reads SUPERPREF, and an empty store gives l/hr, the unit these flows are
        // typed in.
        LangSet.SUPERPREF = app.getSharedPreferences("units", Context.MODE_PRIVATE);
        am = app.getAssets();
    }

    @Test
    public void everyPickableProductMapsItsMaxFlowToASettingAndBack() {
        List<ProductType> all = new ArrayList<>(ProductFactory.getAllNewProducts());
        all.addAll(ProductFactory.productTypesValveBLE);
        Map<String, Double> top = new HashMap<>();
        for (ProductType p : all) {
            String name = p.getName();
            // 1,000,000 l/hr is past every table's top, so it lands on setting 5 and returns that
            // row's flow in GPM.
            ScallingFactor.ParseResult max = sf.getCharacteristic(name, 1_000_000d, am);
            assertEquals(name, 5.0, max.scallingFactor, 0);
            // Keyed by the part before the colon, as the checks below use.
            top.put(name.split(":")[0], max.maxFlow);
            // a typed flow just above the setting-3 row (3/5 of the top) maps to setting 3, and back
            ScallingFactor.ParseResult typed = sf.getCharacteristic(name, max.maxFlow * 0.62 * LHR, am);
            assertEquals(name, 3.0, typed.scallingFactor, 0);
            ScallingFactor.ParseResult back = sf.getBaseFlowCharacteristic(name, 3.0, am);
            assertEquals(name, typed.maxFlow, back.maxFlow, 1e-9);
            assertEquals(name, max.maxFlow * 0.6, back.maxFlow, 1e-9);
        }
        // the last header found in the name wins: Green.1HF is not read from the Green.1 column
        assertEquals(0.2 * GPM, top.get("Green.1"), 1e-9);
        assertEquals(0.3 * GPM, top.get("Green.1HF"), 1e-9);
        // FIT.x.y valves are read from the SM.x.y columns
        assertEquals(top.get("SM.4.2"), top.get("FIT.4.2"));
        assertEquals(40 * GPM, top.get("FIT.6.2"), 1e-9);
    }

    @Test
    public void settingLookupsRaiseLowSettingsAndKeepTheFirstRowOnTies() {
        // A setting of 1.0 is raised to 1.5, the lowest row for Green.1HF, whose flow is 0.09 l/s.
        assertEquals(1.5, sf.getBaseFlowCharacteristic("Green.1HF: 15/20/25mm HF", 1.0, am).scallingFactor, 0);
        assertEquals(0.09 * GPM, sf.getBaseFlowCharacteristic("Green.1HF: 15/20/25mm HF", 1.0, am).maxFlow, 1e-9);
        assertEquals(1.0, sf.getBaseFlowCharacteristic("Green.1: 15/20/25mm MF", 1.0, am).scallingFactor, 0);
        // 1.25 lies midway between the 1.0 and 1.5 rows, and the first of the two is kept.
        assertEquals(1.0, sf.getBaseFlowCharacteristic("Green.1: 15/20/25mm MF", 1.25, am).scallingFactor, 0);
        // KVGetter: the cell whose flow in GPM is nearest the value, after the same floors
        assertEquals(0.09, KVGetter.calculate("Green.1HF: 15/20/25mm HF", 1.0, am), 1e-9);
        assertEquals(0.07, KVGetter.calculate("Green.0: 15/20/25mm LF", 0.5, am), 1e-9);
        assertEquals(0.6, KVGetter.calculate("Green.3: 40/50mm", 10, am), 1e-9);
        assertEquals(12, KVGetter.calculate("FIT.6.2: 200/250mm", 200, am), 1e-9);
    }

    @Test
    public void olderFitNamesUseTheFactorAndFitGTables() {
        // flowcon_factor.csv holds GPM and is returned unconverted; column by the FIT name, else FIT2.1
        ScallingFactor.ParseResult fit = sf.getCharacteristic("FIT3.1: 65/80mm MidFlow", 20 * LHR, am);
        // The factor table holds GPM, so the 20 GPM typed comes back as 20 with no conversion.
        assertEquals(20, fit.maxFlow, 1e-9);
        assertEquals(0.5, fit.scallingFactor, 1e-9);
        // METERING has no column of its own and is read from the FIT2.1 column.
        assertEquals(5, sf.getCharacteristic("METERING:3in - Cv 269", 5 * LHR, am).maxFlow, 1e-9);
        // short FIT-G names are not catalogue names: fit_g_flows.csv, by flow or by setting
        ScallingFactor.ParseResult g = sf.getCharacteristic("FITG.2", 0.25 * GPM * LHR, am);
        // 0.25 l/s falls on setting 2.5 in the G table, and the flow comes back in GPM.
        assertEquals(2.5, g.scallingFactor, 0);
        assertEquals(0.25 * GPM, g.maxFlow, 1e-9);
        assertEquals(0.75 * GPM, sf.getBaseFlowCharacteristic("FITG.3", 2.5, am).maxFlow, 1e-9);
        // names in no G column fall back to the FITG.0 column
        assertEquals(0.05 * GPM, sf.getBaseFlowCharacteristic("FIT1.1", 2.5, am).maxFlow, 1e-9);
    }
}
