/*
 * Holds the app's product catalogues as public static lists built once, in field order, when the
 * class loads: valve models with Cv values, pipe materials by nominal size, control and
 * installation labels, and named product families. No list is final or wrapped as unmodifiable, so
 * anything a caller adds, removes or replaces is seen by every later reader, including the methods
 * here. getAllNewProducts joins seven families into a fresh list, and getAllNewProductsNames maps
 * that list to names for isNewProduct. The three is...Applicable predicates each scan a fixed set
 * of families for a name that contains the given text, and return a fixed answer on the first hit.
 */
package solnevan.com.flowcon;

import java.util.ArrayList;
import java.util.Arrays;

import solnevan.com.flowcon.models.ControlType;
import solnevan.com.flowcon.models.InstallationType;
import solnevan.com.flowcon.models.PipeMaterial;
import solnevan.com.flowcon.models.PipeModel;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.ProductTypeUnimizer;

/**
 * Declares no constructor, so Java supplies a default public one, but every member is static and
 * an instance carries nothing; reach everything through the class name.
 */
public class ProductFactory {

    /**
     * A compile-time constant: code in other classes that reads it gets the value inlined when it
     * is built, so those classes must be rebuilt if the text changes. The labels in fitValues and
     * productTypesValveBLE both begin with these same three letters.
     */
    public static final String BLE_DEVICE_EPIC_NAME = "FIT";

    /**
     * Plain enum with three constants and no fields. The declaration order fixes ordinal() and the
     * order of values(), so inserting or reordering constants shifts any index a caller stores or
     * switches on.
     */
    public enum CorrelationType {
        CORRELATION_T1,
        CORRELATION_T2,
        CORRELATION_DELTA_P
    }

    /**
     * Each entry's second argument equals the Cv printed in its label and its third equals the
     * label's inch size, so 'Automizer 3/4in - Cv 2.50' passes 2.5 and 0.75; an edit to one must
     * be matched in the other. The 45 entries are grouped by size from 1/2in to 2in, but they are
     * not sorted by Cv inside a group: the 1in block goes 6.90 and then 4.20. Any caller that
     * picks by position depends on this exact order. The 2-way and 3-way Unimizer lists further
     * down are built with the same three-argument shape. The 3-way list has no 1-1/2in block.
     */
    public static ArrayList<ProductTypeUnimizer> productTypesAutomizer = new ArrayList<>(Arrays.asList(
            new ProductTypeUnimizer("Automizer Sp Svr 1/2in - Cv 0.43", 0.43, 0.5 ),
            new ProductTypeUnimizer("Automizer Sp Svr 1/2in - Cv 1.10", 1.1, 0.5),
            new ProductTypeUnimizer("Automizer Sp Svr 1/2in - Cv 1.40", 1.4, 0.5),
            new ProductTypeUnimizer("Automizer Sp Svr 1/2in - Cv 2.60", 2.6, 0.5),
            new ProductTypeUnimizer("Automizer Sp Svr 1/2in - Cv 4.40", 4.4, 0.5),

            new ProductTypeUnimizer("Automizer Sp Svr 3/4in - Cv 0.43", 0.43, 0.75),
            new ProductTypeUnimizer("Automizer Sp Svr 3/4in - Cv 0.94", 0.94, 0.75),
            new ProductTypeUnimizer("Automizer Sp Svr 3/4in - Cv 1.30", 1.3, 0.75),
            new ProductTypeUnimizer("Automizer Sp Svr 3/4in - Cv 2.50", 2.5, 0.75),
            new ProductTypeUnimizer("Automizer Sp Svr 3/4in - Cv 3.90", 3.9, 0.75),

            new ProductTypeUnimizer("Automizer 1/2in - Cv 0.40", 0.4, 0.5),
            new ProductTypeUnimizer("Automizer 1/2in - Cv 0.70", 0.7, 0.5),
            new ProductTypeUnimizer("Automizer 1/2in - Cv 2.40", 2.4, 0.5),
            new ProductTypeUnimizer("Automizer 1/2in - Cv 3.70", 3.7, 0.5),
            new ProductTypeUnimizer("Automizer 1/2in - Cv 6.20", 6.2, 0.5),

            new ProductTypeUnimizer("Automizer 3/4in - Cv 0.40", 0.4, 0.75),
            new ProductTypeUnimizer("Automizer 3/4in - Cv 0.70", 0.7, 0.75),
            new ProductTypeUnimizer("Automizer 3/4in - Cv 1.30", 1.3, 0.75),
            new ProductTypeUnimizer("Automizer 3/4in - Cv 2.60", 2.6, 0.75),
            new ProductTypeUnimizer("Automizer 3/4in - Cv 4.30", 4.3, 0.75),
            new ProductTypeUnimizer("Automizer 3/4in - Cv 7.40", 7.4, 0.75),

            new ProductTypeUnimizer("Automizer 1in - Cv 0.30", 0.3, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 0.60", 0.6, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 1.30", 1.3, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 2.30", 2.3, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 3.80", 3.8, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 6.90", 6.9, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 4.20", 4.2, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 7.10", 7.1, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 10.50", 10.5, 1),
            new ProductTypeUnimizer("Automizer 1in - Cv 14.40", 14.4, 1),

            new ProductTypeUnimizer("Automizer 1-1/4in - Cv 4.00", 4.0, 1.25),
            new ProductTypeUnimizer("Automizer 1-1/4in - Cv 7.30", 7.3, 1.25),
            new ProductTypeUnimizer("Automizer 1-1/4in - Cv 10.40", 10.4, 1.25),
            new ProductTypeUnimizer("Automizer 1-1/4in - Cv 14.60", 14.6, 1.25),

            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 4.00", 4.0, 1.5),
            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 7.30", 7.3, 1.5),
            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 10.20", 10.2, 1.5),
            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 14.50", 14.5, 1.5),
            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 34.00", 34.0, 1.5),
            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 52.00", 52.0, 1.5),
            new ProductTypeUnimizer("Automizer 1-1/2in - Cv 65.00", 65.0, 1.5),

            new ProductTypeUnimizer("Automizer 2in - Cv 34.00", 34.0, 2),
            new ProductTypeUnimizer("Automizer 2in - Cv 52.00", 52.0, 2),
            new ProductTypeUnimizer("Automizer 2in - Cv 68.00", 68.0, 2)

    ));


    /**
     * Builds a new list on every call, so each PipeModel that calls it gets its own copy. Labels
     * are the nominal size between an apostrophe and a double quote, such as '1/2" (the \' escape
     * is just an apostrophe). Every material helper lists the same 17 sizes, 1/2 up to 18, in the
     * same order, so one index means the same size in every material.
     */
    private static ArrayList<PipeMaterial> getPipEMaterialSCH_40() {

        // Arrays.asList alone gives a fixed-size view; copying it into a new ArrayList makes the
        // returned list resizable.
        return new ArrayList<>(Arrays.asList(
                new PipeMaterial(0.622, "\'1/2\""),
                new PipeMaterial(0.824, "\'3/4\""),
                new PipeMaterial(1.049, "\'1\""),
                new PipeMaterial(1.380, "\'1-1/4\""),
                new PipeMaterial(1.610, "\'1-1/2\""),
                new PipeMaterial(2.067, "\'2\""),
                new PipeMaterial(2.469, "\'2-1/2\""),
                new PipeMaterial(3.068, "\'3\""),
                new PipeMaterial(4.026, "\'4\""),
                new PipeMaterial(5.047, "\'5\""),
                new PipeMaterial(6.065, "\'6\""),
                new PipeMaterial(7.981, "\'8\""),
                new PipeMaterial(10.020, "\'10\""),
                new PipeMaterial(11.938, "\'12\""),
                new PipeMaterial(13.126, "\'14\""),
                new PipeMaterial(15.000, "\'16\""),
                new PipeMaterial(16.876, "\'18\"")

        ));

    }

    /**
     * Same 17-size order as the SCH-40 helper, with a smaller number at every size; at 1/2 the
     * pair is 0.546 here against 0.622 there.
     */
    private static ArrayList<PipeMaterial> getPipEMaterialSCH_80() {
        return new ArrayList<>(Arrays.asList(
                new PipeMaterial(0.546, "\'1/2\""),
                new PipeMaterial(0.742, "\'3/4\""),
                new PipeMaterial(0.957 , "\'1\""),
                new PipeMaterial(1.278, "\'1-1/4\""),
                new PipeMaterial(1.500, "\'1-1/2\""),
                new PipeMaterial(1.939, "\'2\""),
                new PipeMaterial(2.323, "\'2-1/2\""),
                new PipeMaterial(2.900, "\'3\""),
                new PipeMaterial(3.826, "\'4\""),
                new PipeMaterial(4.813, "\'5\""),
                new PipeMaterial(5.761, "\'6\""),
                new PipeMaterial(7.625, "\'8\""),
                new PipeMaterial(9.564, "\'10\""),
                new PipeMaterial(11.376, "\'12\""),
                new PipeMaterial(12.500, "\'14\""),
                new PipeMaterial(14.314, "\'16\""),
                new PipeMaterial(16.126, "\'18\"")
        ));

    }

    /**
     * Sizes 14, 16 and 18 carry 0 but keep their labels, so the list stays 17 long and positions
     * still line up with the steel tables. Anything computed from the value at those three sizes
     * starts from 0.
     */
    private static ArrayList<PipeMaterial> getPipEMaterialTYPE_K_COPPER_TUBE() {
        return new ArrayList<>(Arrays.asList(
                new PipeMaterial(0.527, "\'1/2\""),
                new PipeMaterial(0.745, "\'3/4\""),
                new PipeMaterial(0.995 , "\'1\""),
                new PipeMaterial(1.245, "\'1-1/4\""),
                new PipeMaterial(1.481, "\'1-1/2\""),
                new PipeMaterial(1.959, "\'2\""),
                new PipeMaterial(2.435, "\'2-1/2\""),
                new PipeMaterial(2.907, "\'3\""),
                new PipeMaterial(3.857, "\'4\""),
                new PipeMaterial(4.805, "\'5\""),
                new PipeMaterial(5.741, "\'6\""),
                new PipeMaterial(7.583, "\'8\""),
                new PipeMaterial(9.449, "\'10\""),
                new PipeMaterial(11.315, "\'12\""),
                new PipeMaterial(0, "\'14\""),
                new PipeMaterial(0, "\'16\""),
                new PipeMaterial(0, "\'18\"")
        ));
    }

    /**
     * Same layout as type K, with 0 at 14 to 18. Every filled value is higher than type K's at the
     * same size, for example 0.545 against 0.527 at 1/2 and 11.565 against 11.315 at 12.
     */
    private static ArrayList<PipeMaterial> getPipEMaterialTYPE_L_COPPER_TUBE() {
        return new ArrayList<>(Arrays.asList(
                new PipeMaterial(0.545, "\'1/2\""),
                new PipeMaterial(0.785, "\'3/4\""),
                new PipeMaterial(1.025 , "\'1\""),
                new PipeMaterial(1.265, "\'1-1/4\""),

                new PipeMaterial(1.505, "\'1-1/2\""),
                new PipeMaterial(1.985, "\'2\""),
                new PipeMaterial(2.465, "\'2-1/2\""),
                new PipeMaterial(2.945, "\'3\""),
                new PipeMaterial(3.905, "\'4\""),
                new PipeMaterial(4.875, "\'5\""),
                new PipeMaterial(5.845, "\'6\""),
                new PipeMaterial(7.725, "\'8\""),
                new PipeMaterial(9.625, "\'10\""),
                new PipeMaterial(11.565, "\'12\""),
                new PipeMaterial(0, "\'14\""),
                new PipeMaterial(0, "\'16\""),
                new PipeMaterial(0, "\'18\"")

        ));
    }

    /**
     * Every filled value equals the SCH-40 steel value at the same size, so 1/2 is 0.622 in both.
     * 2-1/2 and every size from 5 up are 0, which leaves 8 sizes with a nonzero value.
     */
    private static ArrayList<PipeMaterial> getPipEMaterialSCH_40_PVC_PIPE() {
        return new ArrayList<>(Arrays.asList(
                new PipeMaterial(0.622, "\'1/2\""),
                new PipeMaterial(0.824, "\'3/4\""),
                new PipeMaterial(1.049 , "\'1\""),
                new PipeMaterial(1.380, "\'1-1/4\""),
                new PipeMaterial(1.610, "\'1-1/2\""),
                new PipeMaterial(2.067, "\'2\""),
                new PipeMaterial(0, "\'2-1/2\""),
                new PipeMaterial(3.068, "\'3\""),
                new PipeMaterial(4.026, "\'4\""),
                new PipeMaterial(0, "\'5\""),
                new PipeMaterial(0, "\'6\""),
                new PipeMaterial(0, "\'8\""),
                new PipeMaterial(0, "\'10\""),
                new PipeMaterial(0, "\'12\""),
                new PipeMaterial(0, "\'14\""),
                new PipeMaterial(0, "\'16\""),
                new PipeMaterial(0, "\'18\"")
        ));
    }

    /**
     * The PVC values match SCH-80 steel for the sizes that are filled in. The 2-1/2" size
     * and everything above 4" are 0.
     */
    private static ArrayList<PipeMaterial> getPipEMaterialSCH_80_PVC_PIPE() {
        // This list becomes the sixth and last PipeModel. Its zeros sit at the same positions as
        // in the SCH-40 PVC list, so both PVC tables have nonzero values at exactly the same
        // sizes.
        return new ArrayList<>(Arrays.asList(
                new PipeMaterial(0.546, "\'1/2\""),
                new PipeMaterial(0.742, "\'3/4\""),
                new PipeMaterial(0.957 , "\'1\""),
                new PipeMaterial(1.278, "\'1-1/4\""),

                new PipeMaterial(1.500, "\'1-1/2\""),
                new PipeMaterial(1.939, "\'2\""),
                new PipeMaterial(0, "\'2-1/2\""),
                new PipeMaterial(2.900, "\'3\""),
                new PipeMaterial(3.826, "\'4\""),
                new PipeMaterial(0, "\'5\""),
                new PipeMaterial(0, "\'6\""),
                new PipeMaterial(0, "\'8\""),
                new PipeMaterial(0, "\'10\""),
                new PipeMaterial(0, "\'12\""),
                new PipeMaterial(0, "\'14\""),
                new PipeMaterial(0, "\'16\""),
                new PipeMaterial(0, "\'18\"")

        ));
    }

    /**
     * Static fields are set up top to bottom when the class loads. The material helpers read no
     * static field, so calling them here works wherever they sit in the file. There are six models
     * in this order; a caller picking by index gets SCH-40 steel at 0, type-K copper at 2 and
     * SCH-80 PVC at 5.
     */
    public static ArrayList<PipeModel> pipeModels = new ArrayList<>(Arrays.asList(
            new PipeModel("SCH-40 STEEL", getPipEMaterialSCH_40()),
            new PipeModel("SCH-80 STEEL", getPipEMaterialSCH_80()),
            new PipeModel("TYPE-K COPPER TUBE", getPipEMaterialTYPE_K_COPPER_TUBE()),
            new PipeModel("TYPE-L COPPER TUBE", getPipEMaterialTYPE_L_COPPER_TUBE()),
            new PipeModel("SCH-40 PVC PIPE", getPipEMaterialSCH_40_PVC_PIPE()),
            new PipeModel("SCH-80 PVC PIPE", getPipEMaterialSCH_80_PVC_PIPE())

    ));

    // 2 Way Unimizer
    public static ArrayList<ProductTypeUnimizer> productTypes2WayUnmizer = new ArrayList<>(Arrays.asList(
            new ProductTypeUnimizer("Unimizer 1/2in -Cv 0.38", 0.38, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 0.68", 0.68, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 1.30", 1.3, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 2.60", 2.6, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 4.70", 4.7, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 8.00", 8.0, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 11.70", 11.7, 0.5),

            new ProductTypeUnimizer("Unimizer 3/4in - Cv 0.31", 0.31, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 0.63", 0.63, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 1.20", 1.2, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 2.50", 2.5, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 4.30", 4.3, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 14.70", 14.7, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 10.10", 10.1, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 28.60", 28.6, 0.75),

            new ProductTypeUnimizer("Unimizer 1in - Cv 9.00", 9.0, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 28.40", 28.4, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 4.40", 4.4, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 15.30", 15.3, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 54.20", 54.2, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 26.10", 26.1, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 43.90", 43.9, 1),

            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 4.40", 4.4, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 8.30", 8.3, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 14.90", 14.9, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 41.10", 41.1, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 36.50", 36.5, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 102.30", 102.3, 1.25),

            new ProductTypeUnimizer("Unimizer 1-1/2in - Cv 22.80", 22.8, 1.5),
            new ProductTypeUnimizer("Unimizer 1-1/2in - Cv 73.90", 73.9, 1.5),
            new ProductTypeUnimizer("Unimizer 1-1/2in - Cv 41.30", 41.3, 1.5),
            new ProductTypeUnimizer("Unimizer 1-1/2in - Cv 171.70", 171.7, 1.5),

            new ProductTypeUnimizer("Unimizer 2in - Cv 41.70", 41.7, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 108.00", 108, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 57.00", 57, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 71.10", 71.1, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 100.00", 100.0, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 108.00", 108.0, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 210.00", 210.0, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 266.00", 266.0, 2),

            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 45.00", 45.0, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 55.00", 55.0, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 72.00", 72.0, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 101.00", 101.0, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 162.00", 162.0, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 202.00", 202.0, 2.5),

            new ProductTypeUnimizer("Unimizer 3in - Cv 49.00", 49.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 63.00", 63.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 82.00", 82.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 124.00", 124.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 145.00", 145.0, 3),

            new ProductTypeUnimizer("Unimizer 4in - Cv 91.00", 91.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 118.00", 118.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 152.00", 152.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 197.00", 197.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 254.00", 254.0, 4),

            new ProductTypeUnimizer("Unimizer 5in - Cv 144.00", 144.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 185.00", 185.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 240.00", 240.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 309.00", 309.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 400.00", 400.0, 5),

            new ProductTypeUnimizer("Unimizer 6in - Cv 208.00", 208.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 268.00", 268.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 346.00", 346.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 441.00", 441.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 577.00", 577.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 650.00", 650.0, 6)

    ));

    //3Way Unimizer
    public static ArrayList<ProductTypeUnimizer> productTypes3WayUnmizer = new ArrayList<>(Arrays.asList(
            new ProductTypeUnimizer("Unimizer 1/2in -Cv 0.33", 0.33, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 0.59", 0.59, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 1.00", 1.0, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 2.40", 2.4, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 4.30", 4.3, 0.5),
            new ProductTypeUnimizer("Unimizer 1/2in - Cv 8.00", 8.0, 0.5),

            new ProductTypeUnimizer("Unimizer 3/4in - Cv 0.40", 0.4, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 0.66", 0.66, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 1.30", 1.3, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 2.40", 2.4, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 3.80", 3.8, 0.75),
            new ProductTypeUnimizer("Unimizer 3/4in - Cv 11.00", 11.0, 0.75),

            new ProductTypeUnimizer("Unimizer 1in - Cv 0.40", 0.4, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 0.65", 0.65, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 1.30", 1.3, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 2.30", 2.3, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 3.50", 3.5, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 10.00", 10.0, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 8.60", 8.6, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 22.30", 22.3, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 14.90", 14.9, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 4.50", 4.5, 1),
            new ProductTypeUnimizer("Unimizer 1in - Cv 30.80", 30.8, 1),

            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 19.40", 19.4, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 12.70", 12.7, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 4.10", 4.1, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 8.70", 8.7, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 34.10", 34.1, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 26.80", 26.8, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 13.40", 13.4, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 4.00", 4.0, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 8.30", 8.3, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 32.00", 32.0, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 23.50", 23.5, 1.25),
            new ProductTypeUnimizer("Unimizer 1-1/4in - Cv 61.10", 61.1, 1.25),

            new ProductTypeUnimizer("Unimizer 2in - Cv 23.90", 23.9, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 56.70", 56.7, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 38.20", 38.2, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 108.50", 108.5, 2),
            new ProductTypeUnimizer("Unimizer 2in - Cv 82.60", 82.6, 2),

            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 38.10", 38.1, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 74.10", 74.1, 2.5),
            new ProductTypeUnimizer("Unimizer 2-1/2in - Cv 99.50", 99.5, 2.5),

            new ProductTypeUnimizer("Unimizer 3in - Cv 75.00", 75.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 100.00", 100.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 125.00", 125.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 150.00", 150.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 175.00", 175.0, 3),
            new ProductTypeUnimizer("Unimizer 3in - Cv 200.00", 200.0, 3),

            new ProductTypeUnimizer("Unimizer 4in - Cv 91.00", 91.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 118.00", 118.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 152.00", 152.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 197.00", 197.0, 4),
            new ProductTypeUnimizer("Unimizer 4in - Cv 254.00", 254.0, 4),

            new ProductTypeUnimizer("Unimizer 4i Gn - Cv 327.00", 327.0, 4),

            new ProductTypeUnimizer("Unimizer 5in - Cv 144.00", 144.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 185.00", 185.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 240.00", 240.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 309.00", 309.0, 5),
            new ProductTypeUnimizer("Unimizer 5in - Cv 400.00", 400.0, 5),

            new ProductTypeUnimizer("Unimizer 6in - Cv 208.00", 208.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 268.00", 268.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 346.00", 346.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 441.00", 441.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 577.00", 577.0, 6),
            new ProductTypeUnimizer("Unimizer 6in - Cv 650.00", 650.0, 6)

    ));

    /**
     * Four labels. Each ControlType is built from its label alone, so their position in this list
     * is the only ordering they have, and inserting one shifts the index of every later entry.
     */
    public static ArrayList<ControlType> controllTypes = new ArrayList<>(Arrays.asList(
            new ControlType("On/Off"),
            new ControlType("Modulating"),
            new ControlType("Tri-State On/Off"),
            new ControlType("Tri-State Modulation")

    ));
    /**
     * Three labels, whose order is fixed by this list alone. Nothing in this class links an
     * installation type to the pipe, elbow or valve product lists, even though the labels read
     * alike.
     */
    public static ArrayList<InstallationType> installationTypes = new ArrayList<>(Arrays.asList(
            new InstallationType("Pipe(Straight)"),
            new InstallationType("Elbow(90DEG)"),
            new InstallationType("Valve(FULL-OPEN)")
    ));


    /**
     * Uses two constructor forms. The 21 small QUICKSET entries, 1/2in to 2in, pass a trailing
     * true, and everything from 2-1/2in up uses the three-argument form. The last number always
     * equals the Cv in the label, for example 105.2 for 'QUICKSET:2in - Cv 105.2'. From 2-1/2in
     * up, the METERING, QUICKSET and both Accessory Port groups share one middle number per size,
     * from 8.7 at 2-1/2in to 741 at 18in. Labels with \n show on two lines in any view that keeps
     * line breaks.
     */
    public static ArrayList<ProductType> productTypesPipe = new ArrayList<>(Arrays.asList(
            new ProductType("QUICKSET:1/2in - Cv 0.39", 0.353, 0.39,true ),
            new ProductType("QUICKSET:1/2in - Cv 1.1", 0.726, 1.1, true),
            new ProductType("QUICKSET:1/2in - Cv 2.5", 1.410, 2.5, true),
            new ProductType("QUICKSET:1/2in - Cv 4.2", 2.857, 4.2, true),

            new ProductType("QUICKSET:3/4in - Cv 0.39",0.353, 0.39, true),
            new ProductType("QUICKSET:3/4in - Cv 1.1", 0.726, 1.1, true),
            new ProductType("QUICKSET:3/4in - Cv 2.5", 1.410, 2.5, true),
            new ProductType("QUICKSET:3/4in - Cv 4.2", 2.857, 4.2, true),
            new ProductType("QUICKSET:3/4in - Cv 0.9", 0.752, 0.9, true),
            new ProductType("QUICKSET:3/4in - Cv 1.9", 1.478, 1.9, true),
            new ProductType("QUICKSET:3/4in - Cv 3.9", 2.946, 3.9, true),
            new ProductType("QUICKSET:3/4in - Cv 7", 6.051, 7, true),

            new ProductType("QUICKSET:1in - Cv 1.8", 1.505, 1.8, true),
            new ProductType("QUICKSET:1in - Cv 3.8", 2.946, 3.8, true),
            new ProductType("QUICKSET:1in - Cv 7.6", 6.051, 7.6, true),
            new ProductType("QUICKSET:1in - Cv 12.2", 9.102, 12.2, true),

            new ProductType("QUICKSET:1-1/4in - Cv 10", 7.945, 10, true),
            new ProductType("QUICKSET:1-1/4in - Cv 21.8", 16.969, 21.8, true),

            new ProductType("QUICKSET:1-1/2in - Cv 22.1", 17.363, 22.1, true),
            new ProductType("QUICKSET:1-1/2in - Cv 54.7", 32.780, 54.7, true),

            new ProductType("QUICKSET:2in - Cv 105.2", 51.037, 105.2, true),
            new ProductType("METERING:2-1/2in - Cv 171", 8.7, 171),
            new ProductType("METERING:3in - Cv 269", 14.7, 269),
            new ProductType("METERING:4in - Cv 580", 26, 580),
            new ProductType("METERING:5in - Cv 800", 37, 800),
            new ProductType("METERING:6in - Cv 1250", 62, 1250),
            new ProductType("METERING:8in - Cv 2100", 118, 2100),
            new ProductType("METERING:10in - Cv 4000", 161, 4000),
            new ProductType("METERING:12in - Cv 5700", 278, 5700),
            new ProductType("METERING:14in - Cv 7300", 343, 7300),
            new ProductType("METERING:16in - Cv 9600", 553, 9600),
            new ProductType("METERING:18in - Cv 14500", 741, 14500),

            new ProductType("QUICKSET:2-1/2in - Cv 135", 8.7, 135),
            new ProductType("QUICKSET:3in - Cv 201", 14.7, 201),
            new ProductType("QUICKSET:4in - Cv 417", 26, 417),
            new ProductType("QUICKSET:5in - Cv 630", 37, 630),
            new ProductType("QUICKSET:6in - Cv 980", 62, 980),
            new ProductType("QUICKSET:8in - Cv 1745", 118, 1745),
            new ProductType("QUICKSET:10in - Cv 3201", 161, 3201),
            new ProductType("QUICKSET:12in - Cv 4690", 278, 4690),
            new ProductType("QUICKSET:14in - Cv 6225", 343, 6225),
            new ProductType("QUICKSET:16in - Cv 8283", 553, 8283),
            new ProductType("QUICKSET:18in - Cv 12057", 741, 12057),

            new ProductType("METERING - Accessory Port:\n2-1.2in - Cv 169", 8.7, 169),
            new ProductType("METERING - Accessory Port:\n3in - Cv 242", 14.7, 242),
            new ProductType("METERING - Accessory Port:\n4in - Cv 506", 26, 506),
            new ProductType("METERING - Accessory Port:\n5in - Cv 680", 37, 680),
            new ProductType("METERING - Accessory Port:\n6in - Cv 900", 62, 900),
            new ProductType("METERING - Accessory Port:\n8in - Cv 1800", 118, 1800),
            new ProductType("METERING - Accessory Port:\n10in - Cv 3900", 161, 3900),
            new ProductType("METERING - Accessory Port:\n12in - Cv 4930", 278, 4930),
            new ProductType("METERING - Accessory Port:\n14in - Cv 6800", 343, 6800),
            new ProductType("METERING - Accessory Port:\n16in - Cv 8900", 553, 8900),
            new ProductType("METERING - Accessory Port:\n18in - Cv 13000", 741, 13000),

            new ProductType("QUICKSET - Accessory Port:\n2-1/2in - Cv 134", 8.7, 134),
            new ProductType("QUICKSET - Accessory Port:\n3in - Cv 189", 14.7, 189),
            new ProductType("QUICKSET - Accessory Port:\n4in - Cv 387", 26, 387),
            new ProductType("QUICKSET - Accessory Port:\n5in - Cv 566", 37, 566),
            new ProductType("QUICKSET - Accessory Port:\n6in - Cv 782", 62, 782),
            new ProductType("QUICKSET - Accessory Port:\n8in - Cv 1561", 118, 1561),
            new ProductType("QUICKSET - Accessory Port:\n10in - Cv 3149", 161, 3149),
            new ProductType("QUICKSET - Accessory Port:\n12in - Cv 4232", 278, 4232),
            new ProductType("QUICKSET - Accessory Port:\n14in - Cv 5906", 343, 5906),
            new ProductType("QUICKSET - Accessory Port:\n16in - Cv 7821", 553, 7821),
            new ProductType("QUICKSET - Accessory Port:\n18in - Cv 11153", 741, 11153)

    ));

    /**
     * Begins at 2-1/2in with no small QUICKSET block. The four groups and their Cv values follow
     * the same order as productTypesPipe from 2-1/2in on. The middle number matches pipe at 2-1/2,
     * 3 and 4in (8.7, 14.7, 26) and differs above that: 5in has 36 here and 37 for pipe, and 12in
     * has 261 here and 278 for pipe.
     */
    public static ArrayList<ProductType> productTypesElbow = new ArrayList<>(Arrays.asList(

            new ProductType("METERING:2-1/2in - Cv 171", 8.7, 171),
            new ProductType("METERING:3in - Cv 269", 14.7, 269),
            new ProductType("METERING:4in - Cv 580", 26, 580),
            new ProductType("METERING:5in - Cv 800", 36, 800),
            new ProductType("METERING:6in - Cv 1250", 64, 1250),
            new ProductType("METERING:8in - Cv 2100", 120, 2100),
            new ProductType("METERING:10in - Cv 4000", 171, 4000),
            new ProductType("METERING:12in - Cv 5700", 261, 5700),
            new ProductType("METERING:14in - Cv 7300", 348, 7300),
            new ProductType("METERING:16in - Cv 9600", 548, 9600),
            new ProductType("METERING:18in - Cv 14500", 763, 14500),
            new ProductType("QUICKSET:2-1/2in - Cv 135", 8.7, 135),
            new ProductType("QUICKSET:3in - Cv 201", 14.7, 201),
            new ProductType("QUICKSET:4in - Cv 417", 26, 417),
            new ProductType("QUICKSET:5in - Cv 630", 36, 630),
            new ProductType("QUICKSET:6in - Cv 980", 64, 980),
            new ProductType("QUICKSET:8in - Cv 1745", 120, 1745),
            new ProductType("QUICKSET:10in - Cv 3201", 171, 3201),
            new ProductType("QUICKSET:12in - Cv 4690", 261, 4690),
            new ProductType("QUICKSET:14in - Cv 6225", 348, 6225),
            new ProductType("QUICKSET:16in - Cv 8283", 548, 8283),
            new ProductType("QUICKSET:18in - Cv 12057", 763, 12057),
            new ProductType("METERING - Accessory Port:\n2-1.2in - Cv 169", 8.7, 169),
            new ProductType("METERING - Accessory Port:\n3in - Cv 242", 14.7, 242),
            new ProductType("METERING - Accessory Port:\n4in - Cv 506", 26, 506),
            new ProductType("METERING - Accessory Port:\n5in - Cv 680", 36, 680),
            new ProductType("METERING - Accessory Port:\n6in - Cv 900", 64, 900),
            new ProductType("METERING - Accessory Port:\n8in - Cv 1800", 120, 1800),
            new ProductType("METERING - Accessory Port:\n10in - Cv 3900", 171, 3900),
            new ProductType("METERING - Accessory Port:\n12in - Cv 4930", 261, 4930),
            new ProductType("METERING - Accessory Port:\n14in - Cv 6800", 348, 6800),
            new ProductType("METERING - Accessory Port:\n16in - Cv 8900", 548, 8900),
            new ProductType("METERING - Accessory Port:\n18in - Cv 13000", 763, 13000),

            new ProductType("QUICKSET - Accessory Port:\n2-1.2in - Cv 134", 8.7, 134),
            new ProductType("QUICKSET - Accessory Port:\n3in - Cv 189", 14.7, 189),
            new ProductType("QUICKSET - Accessory Port:\n4in - Cv 387", 26, 387),
            new ProductType("QUICKSET - Accessory Port:\n5in - Cv 566", 36, 566),
            new ProductType("QUICKSET - Accessory Port:\n6in - Cv 782", 64, 782),
            new ProductType("QUICKSET - Accessory Port:\n8in - Cv 1561", 120, 1561),
            new ProductType("QUICKSET - Accessory Port:\n10in - Cv 3149", 171, 3149),
            new ProductType("QUICKSET - Accessory Port:\n12in - Cv 4232", 261, 4232),
            new ProductType("QUICKSET - Accessory Port:\n14in - Cv 5906", 348, 5906),
            new ProductType("QUICKSET - Accessory Port:\n16in - Cv 7821", 548, 7821),
            new ProductType("QUICKSET - Accessory Port:\n18in - Cv 11153", 763, 11153)
    ));

    /**
     * Same groups and Cv values as the elbow list. The middle number is shared with the other two
     * lists only at 2-1/2in (8.7); from 3in it differs, for example 15.6 here against 14.7 for
     * pipe and elbow at 3in, and 770 against 741 and 763 at 18in.
     */
    public static ArrayList<ProductType> productTypesValve = new ArrayList<>(Arrays.asList(

            new ProductType("METERING:2-1/2in - Cv 171", 8.7, 171),
            new ProductType("METERING:3in - Cv 269", 15.6, 269),
            new ProductType("METERING:4in - Cv 580", 27.3, 580),
            new ProductType("METERING:5in - Cv 800", 41, 800),
            new ProductType("METERING:6in - Cv 1250", 66, 1250),
            new ProductType("METERING:8in - Cv 2100", 115, 2100),
            new ProductType("METERING:10in - Cv 4000", 164, 4000),
            new ProductType("METERING:12in - Cv 5700", 259, 5700),
            new ProductType("METERING:14in - Cv 7300", 349, 7300),
            new ProductType("METERING:16in - Cv 9600", 516, 9600),
            new ProductType("METERING:18in - Cv 14500", 770, 14500),
            new ProductType("QUICKSET:2-1/2in - Cv 135", 8.7, 135),
            new ProductType("QUICKSET:3in - Cv 201", 15.6, 201),
            new ProductType("QUICKSET:4in - Cv 417", 27.3, 417),
            new ProductType("QUICKSET:5in - Cv 630", 41, 630),
            new ProductType("QUICKSET:6in - Cv 980", 66, 980),
            new ProductType("QUICKSET:8in - Cv 1745", 115, 1745),
            new ProductType("QUICKSET:10in - Cv 3201", 164, 3201),
            new ProductType("QUICKSET:12in - Cv 4690", 259, 4690),
            new ProductType("QUICKSET:14in - Cv 6225", 349, 6225),
            new ProductType("QUICKSET:16in - Cv 8283", 516, 8283),
            new ProductType("QUICKSET:18in - Cv 12057", 770, 12057),

            new ProductType("METERING - Accessory Port:\n2-1.2in - Cv 169", 8.7, 169),
            new ProductType("METERING - Accessory Port:\n3in - Cv 242", 15.6, 242),
            new ProductType("METERING - Accessory Port:\n4in - Cv 506", 27.3, 506),
            new ProductType("METERING - Accessory Port:\n5in - Cv 680", 41, 680),
            new ProductType("METERING - Accessory Port:\n6in - Cv 900", 66, 900),
            new ProductType("METERING - Accessory Port:\n8in - Cv 1800", 115, 1800),
            new ProductType("METERING - Accessory Port:\n10in - Cv 3900", 164, 3900),
            new ProductType("METERING - Accessory Port:\n12in - Cv 4930", 259, 4930),
            new ProductType("METERING - Accessory Port:\n14in - Cv 6800", 349, 6800),
            new ProductType("METERING - Accessory Port:\n16in - Cv 8900", 516, 8900),
            new ProductType("METERING - Accessory Port:\n18in - Cv 13000", 770, 13000),

            new ProductType("QUICKSET - Accessory Port:\n2-1.2in - Cv 134", 8.7, 134),
            new ProductType("QUICKSET - Accessory Port:\n3in - Cv 189", 15.6, 189),
            new ProductType("QUICKSET - Accessory Port:\n4in - Cv 387", 27.3, 387),
            new ProductType("QUICKSET - Accessory Port:\n5in - Cv 566", 41, 566),
            new ProductType("QUICKSET - Accessory Port:\n6in - Cv 782", 66, 782),
            new ProductType("QUICKSET - Accessory Port:\n8in - Cv 1561", 115, 1561),
            new ProductType("QUICKSET - Accessory Port:\n10in - Cv 3149", 164, 3149),
            new ProductType("QUICKSET - Accessory Port:\n12in - Cv 4232", 259, 4232),
            new ProductType("QUICKSET - Accessory Port:\n14in - Cv 5906", 349, 5906),
            new ProductType("QUICKSET - Accessory Port:\n16in - Cv 7821", 516, 7821),
            new ProductType("QUICKSET - Accessory Port:\n18in - Cv 11153", 770, 11153)
    ));

    /**
     * Repeats the 11 METERING rows of productTypesPipe with identical labels and numbers, but as
     * separate ProductType instances. Editing either list, or an entry in it, does not change the
     * other, so a change to the pipe METERING data has to be made in both places.
     */
    public static ArrayList<ProductType> productTypesPipeBLE = new ArrayList<>(Arrays.asList(

            new ProductType("METERING:2-1/2in - Cv 171", 8.7, 171),
            new ProductType("METERING:3in - Cv 269", 14.7, 269),
            new ProductType("METERING:4in - Cv 580", 26, 580),
            new ProductType("METERING:5in - Cv 800", 37, 800),
            new ProductType("METERING:6in - Cv 1250", 62, 1250),
            new ProductType("METERING:8in - Cv 2100", 118, 2100),
            new ProductType("METERING:10in - Cv 4000", 161, 4000),
            new ProductType("METERING:12in - Cv 5700", 278, 5700),
            new ProductType("METERING:14in - Cv 7300", 343, 7300),
            new ProductType("METERING:16in - Cv 9600", 553, 9600),
            new ProductType("METERING:18in - Cv 14500", 741, 14500)
    ));

    /**
     * Repeats the 11 METERING rows of productTypesElbow, numbers included, as separate instances;
     * keep the two in step by hand when values change.
     */
    public static ArrayList<ProductType> productTypesElbowBLE = new ArrayList<>(Arrays.asList(

            new ProductType("METERING:2-1/2in - Cv 171", 8.7, 171),
            new ProductType("METERING:3in - Cv 269", 14.7, 269),
            new ProductType("METERING:4in - Cv 580", 26, 580),
            new ProductType("METERING:5in - Cv 800", 36, 800),
            new ProductType("METERING:6in - Cv 1250", 64, 1250),
            new ProductType("METERING:8in - Cv 2100", 120, 2100),
            new ProductType("METERING:10in - Cv 4000", 171, 4000),
            new ProductType("METERING:12in - Cv 5700", 261, 5700),
            new ProductType("METERING:14in - Cv 7300", 348, 7300),
            new ProductType("METERING:16in - Cv 9600", 548, 9600),
            new ProductType("METERING:18in - Cv 14500", 763, 14500)
    ));

    /**
     * Plain strings, 11 of them, in the same order as productTypesValveBLE, but written
     * differently: "FIT1.1" here against "FIT.1.1: 15/20/25mm" there. No string here equals, or is
     * a substring of, any name in that list, so only their positions line up. Passing one of these
     * strings to the predicates below finds no FIT entry.
     */
    public static ArrayList<String> fitValues = new ArrayList<>(Arrays.asList(
            "FIT1.1",  "FIT2.1", "FIT3.0: 65/80mm LowFlow", "FIT3.1: 65/80mm MidFlow", "FIT3.2: 65/80mm HiFlow",
            "FIT4.1: 80/100mm LowFlow","FIT4.2:80/100mm MidFlow", "FIT4.3:80/100mm HiFlow", "FIT5.1:125/150mm LowFlow",
            "FIT5.2:125/150 HiFlow", "FIT6.2:200/250mm"
    ));

    /**
     * Every entry passes 261 and 0, so entries differ only by name, and code reading either number
     * gets the same pair for all 11. These names are scanned by isSettingApplicable and
     * isSystronicNoteApplicable, but getAllNewProducts does not include them.
     */
    public static ArrayList<ProductType> productTypesValveBLE = new ArrayList<>(Arrays.asList(
            new ProductType("FIT.1.1: 15/20/25mm", 261, 0),
            new ProductType("FIT.2.1: 25/32/40mm", 261, 0),
            new ProductType("FIT.3.0: 50/65/80mm LF", 261, 0),
            new ProductType("FIT.3.1: 50/65/80mm MF", 261, 0),
            new ProductType("FIT.3.2: 50/65/80mm HF", 261, 0),
            new ProductType("FIT.4.1: 80/100mm LF", 261, 0),
            new ProductType("FIT.4.2: 80/100mm MF", 261, 0),
            new ProductType("FIT.4.3: 80/100mm HF", 261, 0),
            new ProductType("FIT.5.1: 125/150mm LF", 261, 0),
            new ProductType("FIT.5.2: 125/150mm HF", 261, 0),
            new ProductType("FIT.6.2: 200/250mm", 261, 0))
    );

    /**
     * Four entries, all with 261 and 0. They are part of getAllNewProducts and are scanned by
     * isSystronicNoteApplicable, but not by isSettingApplicable.
     */
    public static ArrayList<ProductType> fitPinnedValues = new ArrayList<>(Arrays.asList(

            new ProductType("FITG.0: 15/20/25mm LF", 261, 0),
            new ProductType("FITG.1: 15/20/25mm MF", 261, 0),
            new ProductType("FITG.2: 25/32mm", 261, 0),
            new ProductType("FITG.3: 40/50mm", 261, 0)

    ));

    /**
     * Five entries with 261 and 0. "Green.1" is a prefix of both "Green.1: 15/20/25mm MF" and
     * "Green.1HF: 15/20/25mm HF", so substring lookups with that text hit the first one scanned.
     * isNewProduct needs the full label.
     */
    public static ArrayList<ProductType> greenProducts = new ArrayList<>(Arrays.asList(
            new ProductType("Green.0: 15/20/25mm LF", 261, 0),
            new ProductType("Green.1: 15/20/25mm MF", 261, 0),
            new ProductType("Green.1HF: 15/20/25mm HF", 261, 0),
            new ProductType("Green.2: 25/32mm", 261, 0),
            new ProductType("Green.3: 40/50mm", 261, 0)

    ));

    /**
     * Three entries with 261 and 0. They count as new products and give true in
     * isSystronicNoteApplicable; they are not in isSettingApplicable's set.
     */
    public static ArrayList<ProductType> greEQProducts = new ArrayList<>(Arrays.asList(
            new ProductType("GreEQ.0: 15/20/25mm LF", 261, 0),
            new ProductType("GreEQ.1: 15/20/25mm MF", 261, 0),
            new ProductType("GreEQ.2: 25/32mm", 261, 0)

    ));

    /**
     * Eleven entries whose sizes and LF/MF/HF tags follow productTypesValveBLE one for one, under
     * an SM prefix, all with 261 and 0. This is one of the three families that make
     * isSettingApplicable return false.
     */
    public static ArrayList<ProductType> smProducts = new ArrayList<>(Arrays.asList(
            new ProductType("SM.1.1: 15/20/25mm", 261, 0),
            new ProductType("SM.2.1: 25/32/40mm", 261, 0),
            new ProductType("SM.3.0: 50/65/80mm LF", 261, 0),
            new ProductType("SM.3.1: 50/65/80mm MF", 261, 0),
            new ProductType("SM.3.2: 50/65/80mm HF", 261, 0),
            new ProductType("SM.4.1: 80/100mm LF", 261, 0),
            new ProductType("SM.4.2: 80/100mm MF", 261, 0),
            new ProductType("SM.4.3: 80/100mm HF", 261, 0),
            new ProductType("SM.5.1: 125/150mm LF", 261, 0),
            new ProductType("SM.5.2: 125/150mm HF", 261, 0),
            new ProductType("SM.6.2: 200/250mm", 261, 0))
    );

    /**
     * One entry. Its label contains the ® character, so exact matching in isNewProduct succeeds
     * only if the caller passes that character too; a substring such as "UniQ" still hits it in
     * the contains-based predicates.
     */
    public static ArrayList<ProductType> uniqProducts = new ArrayList<>(Arrays.asList(
            new ProductType("UniQ®: 15/20mm", 261, 0)
    ));

    /**
     * Eight entries with 261 and 0. This is the only new-product family that
     * isSystronicNoteApplicable does not scan, so every E-JUST name gives false there while
     * isNewProduct gives true.
     */
    public static ArrayList<ProductType> eJustProducts = new ArrayList<>(Arrays.asList(
            new ProductType("E-JUST.1.Y.B: 15/20/25mm Black LP", 261, 0),
            new ProductType("E-JUST.1.Y.G: 15/20/25mm Green LP", 261, 0),
            new ProductType("E-JUST.1.Y.R: 15/20/25mm Red LP", 261, 0),
            new ProductType("E-JUST.1.G.B: 15/20/25mm Black HP", 261, 0),
            new ProductType("E-JUST.1.G.G: 15/20/25mm Green HP", 261, 0),
            new ProductType("E-JUST.1.G.R: 15/20/25mm Red HP", 261, 0),
            new ProductType("E-JUST.2.Y.G: 25/32mm", 261, 0),
            new ProductType("E-JUST.3.G.B: 40/50mm", 261, 0)
    ));

    /**
     * Unlike the other named families, these pass two different nonzero numbers, with the last
     * larger than the middle in every row (0.263 against 0.306 for MS15.1). The labels carry no
     * size text. "MS15" is a substring of all five names, so that partial text matches every row
     * in the predicates.
     */
    public static ArrayList<ProductType> msProducts = new ArrayList<>(Arrays.asList(
            new ProductType("MS15.1", 0.263, 0.306),
            new ProductType("MS15.2", 0.550, 0.64),
            new ProductType("MS15.3", 1.150, 1.34),
            new ProductType("MS15.4", 2.800, 3.26),
            new ProductType("MS15.5", 5.400, 6.28)
    ));

    /**
     * Rebuilds the combined list and maps each entry through getName, so the order follows
     * getAllNewProducts: 37 names, Green first and MS last. A new ArrayList comes back on every
     * call, so callers may change it freely.
     */
    public static ArrayList<String> getAllNewProductsNames() {
        ArrayList<ProductType> allProducts = getAllNewProducts();
        ArrayList<String> productNames = new ArrayList<>();
        for (ProductType product: allProducts) {
            productNames.add(product.getName());
        }

        return productNames;

    }

    /**
     * Gathers seven families in a fixed order: 5 Green, 3 GreEQ, 8 E-JUST, 1 UniQ, 11 SM, 4 FITG
     * and 5 MS, 37 in all. productTypesValveBLE and the pipe, elbow and valve lists are not part
     * of it. addAll copies references, so the result is a new list holding the same ProductType
     * instances as the static families; adding to or removing from the result leaves the families
     * alone.
     */
    public static ArrayList<ProductType> getAllNewProducts() {
        ArrayList<ProductType> allProducts = new ArrayList<>();
        allProducts.addAll(greenProducts);
        allProducts.addAll(greEQProducts);
        allProducts.addAll(eJustProducts);
        allProducts.addAll(uniqProducts);
        allProducts.addAll(smProducts);
        allProducts.addAll(fitPinnedValues);
        allProducts.addAll(msProducts);

        return allProducts;
    }

    /**
     * Exact, case-sensitive matching through String.equals inside ArrayList.contains, unlike the
     * substring tests below: "SM.1.1" alone gives false, while "SM.1.1: 15/20/25mm" gives true.
     * Every call rebuilds both lists, costing one pass over all 37 entries.
     */
    public static boolean isNewProduct(String productName) {
        return getAllNewProductsNames().contains(productName);
    }

    /**
     * Returns false as soon as any SM, FIT valve (productTypesValveBLE) or MS name contains the
     * given text, and true otherwise. The test is a substring check, not equality. "MS15" hits
     * "MS15.1" and gives false; "Green.0: 15/20/25mm LF" matches nothing and gives true. An empty
     * string is contained in every name, so it gives false. A null argument makes String.contains
     * throw NullPointerException on the first entry.
     */
    public static boolean isSettingApplicable(String productName) {
        // The three families are copied into a scratch list on each call so that one loop can scan
        // them. The copy order only decides which entry matches first; the returned answer is the
        // same either way.
        ArrayList<ProductType> filtered = new ArrayList<>();
        filtered.addAll(smProducts);
        filtered.addAll(productTypesValveBLE);
        filtered.addAll(msProducts);
        for (ProductType product: filtered) {
            // Note the direction: the name of each catalogue entry is searched for the argument,
            // not the other way round. A longer argument such as "SM.1.1: 15/20/25mm extra" is not
            // contained in "SM.1.1: 15/20/25mm" and so gives true.
            if (product.getName().contains(productName)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Only the five MS entries are checked. Any text found inside an MS name gives false
     * ("MS15.3", "MS15", or even "15.3"), and everything else gives true, for example
     * "QUICKSET:1in - Cv 1.8". An empty string gives false, and null throws NullPointerException
     * from String.contains.
     */
    public static boolean isMaxFlowApplicable(String productName) {
        ArrayList<ProductType> filtered = new ArrayList<>();
        filtered.addAll(msProducts);
        for (ProductType product: filtered) {
            // The first hit ends the scan, so the order of the MS entries never changes the
            // result.
            if (product.getName().contains(productName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The opposite sense to the two predicates above: a hit returns true. The scan covers every
     * new-product family except E-JUST, plus productTypesValveBLE. "Green.1" gives true and
     * "E-JUST.2.Y.G: 25/32mm" gives false. An empty string is contained in every scanned name and
     * gives true, and null throws NullPointerException on the first entry.
     */
    public static boolean isSystronicNoteApplicable(String productName) {
        ArrayList<ProductType> filtered = new ArrayList<>();
        filtered.addAll(smProducts);
        filtered.addAll(productTypesValveBLE);
        filtered.addAll(greEQProducts);
        filtered.addAll(greenProducts);
        filtered.addAll(uniqProducts);
        filtered.addAll(fitPinnedValues);
        filtered.addAll(msProducts);
        for (ProductType product: filtered) {
            // Returns on the first family that matches, so the order of the addAll calls above has
            // no effect on the answer.
            if (product.getName().contains(productName)) {
                return true;
            }
        }
        // Reached only when no scanned name contains the text, which includes every pipe, elbow
        // and Automizer label, because none of the scanned names contains those strings.
        return false;
    }
}
