/*
 * Formats temperatures, pressures, pressure differences and flows as text in the units chosen in
 * the stored unit settings, with the unit label added in brackets. The constructor reads those
 * settings and the language id from the same SharedPreferences. It then picks the label lists that
 * the pressure, difference and flow methods use later. Flow inputs are scaled from one base unit
 * by per-code factors. toGpm and getFlowTranslate apply the same factors to plain numbers, one in
 * each direction.
 */
package solnevan.com.flowcon.models;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class UnitsConverter {
    private ArrayList<String> diffPressure;
    private ArrayList<String> pressure;
    private ArrayList<String> flow;
    /**
     * Indexed by the pressure unit code, so its order must match pressureConverted: code 0 scales
     * to the kPa label, 1 to bar, and 2 prints the input unscaled.
     */
    public static final ArrayList<String> pressureRus = new ArrayList<String>(){{add("кПа");add("бар");add("фунт/дюйм²");}};
    /**
     * Two decimals for temperatures, pressures and the code 0 flow unit; flowFormat gives three
     * decimals for the smaller flow figures.
     */
    private final String valueFormat = "%.2f";
    private final String flowFormat = "%.3f";
    public static final ArrayList<String> diffpressureRus = new ArrayList<String>() {{
        add("ΔкПа");
        add("Δфунт/дюйм²");
    }};
    /**
     * Order follows the flow unit codes: 0 is scaled by 227.1, 1 by 0.2271, 2 is the base value
     * and 3 is scaled by 0.06309, so reordering would attach wrong labels.
     */
    public static final ArrayList<String> flowRus = new ArrayList<String>() {{
        add("л/ч");
        add("м3/ч");
        add("гал/мин");
        add("л/сек");
    }};
    public static final ArrayList<String> sizeRus = new ArrayList<String>() {{
        add("мм");
        add("дюйм");
    }};
    /**
     * Only replaces the flow labels for language id 1; pressure labels stay the defaults.
     */
    public static final ArrayList<String> flowChn = new ArrayList<String>() {{
        add("l/小时");
        add("m3/h");
        add("GPM");
        add("l/秒");
    }};
    private Units units;
    public UnitsConverter(SharedPreferences sharedPreferences){
        units = new Units().getUnitParams(sharedPreferences);
        int langID = LangSet.getLangId(sharedPreferences);
        // Default lists first; language id 2 replaces all three, id 1 replaces only flow, and any
        // other id keeps the defaults.
        diffPressure = Units.diffpressure;
        flow = Units.flow;
        pressure = Units.pressure;
        if (langID == 2) {
            diffPressure = diffpressureRus;
            flow = flowRus;
            pressure = pressureRus;
        }else if(langID == 1){
            flow = flowChn;
        }
    }


    public String tempConverted(Double value) {
        int type = units.getTemperatureUnit();
        String toReturn;
        // Code 0 converts from Fahrenheit, so 212 gives (212 - 32) / 1.8 = 100.00; any other code
        // prints the input as is.
        if (type != 0){
            toReturn = String.format(valueFormat,value);
        }else{
            toReturn = String.format(valueFormat,((value - 32)/1.8));
        }
        return toReturn + " ["+Units.temperature.get(type) + "]";
    }
    public String pressureConverted(Double value) {
        int type = units.getPressureUnit();
        String toReturn;
        // With input 10, code 0 gives 68.95 and code 1 gives 0.69; any other code prints 10.00.
        switch(type){
            case 1:
                toReturn = String.format(valueFormat,(value * 0.0689475729));
                break;
            case 0:
                toReturn = String.format(valueFormat,(value * 6.89475729));
                break;
            default:
                toReturn = String.format(valueFormat,value);
                break;
        }
        return toReturn + " ["+ pressure.get(type) + "]";
    }
    public String tempDifferenceConverted(Double value, Double value2) {
        int type = units.getTemperatureUnit();
        // A difference has no offset, so only the 1.8 factor applies; the absolute value removes
        // argument order, e.g. 50 and 68 give 10.00 under code 0.
        double tempdiff = ((value2 - value)/1.8);
        String toReturn;
        if (type != 0){
            toReturn = String.format(valueFormat,Math.abs(value2 - value));
        }else{
            toReturn = String.format(valueFormat, Math.abs(tempdiff));
        }
        return toReturn + " ["+Units.temperature.get(type) + "]";
    }
    public String diffPressureConverted(Double value) {
        Log.d("Debugging",String.valueOf(value));
        int type = units.getDiffPressureUnit();
        String toReturn;
        // Code 0 scales by 6.89475728, so 2 gives 13.79; other codes keep the input.
        if (type != 0){
            toReturn = String.format(valueFormat,(value));
        }else{
            toReturn = String.format(valueFormat,(value * 6.89475728));
        }
        return toReturn + " ["+ diffPressure.get(type)+"]";
    }

    public static String convertInst(String val){
        // Finds val in the English list and returns the entry at the same index in the current
        // language's array, so those arrays must follow the English order. Language id 0, or a
        // name not in the English list, returns val unchanged.
        int langID = LangSet.getLangId(LangSet.SUPERPREF);
        if(langID != 0) {
            String[] temp = new String[3];
            if (langID == 2) temp = LangSet.rusInstalltypes;
            else if(langID == 1) temp = LangSet.chnInstallTypes;
            else if(langID == 3) temp = LangSet.espInstallTypes;
            int index = Arrays.asList(LangSet.englInstallTypes).indexOf(val);
            if(index != -1) return temp[index];
        }
        return val;
    }

    public String systronicFlowConverted(double currentPressure, double flowfromsystronic, String productFamily, double maxValve) {
        // Above the range the result is "N/A"; in the in-between band the valve maximum replaces
        // the reported flow; otherwise the reported flow is used.
        MinMaxFlow.MinMaxFlowRangeResult compareResult = MinMaxFlow.checkFlowRange(currentPressure, productFamily);
        String toReturn;
        if(compareResult == MinMaxFlow.MinMaxFlowRangeResult.above){
            return "N/A";
        }
        else if(compareResult== MinMaxFlow.MinMaxFlowRangeResult.inBetween){
            flowfromsystronic = maxValve;
        }
        // Same scaling as flowConverted: a flow of 2 gives 454.20 under code 0, 0.454 under code 1
        // and 0.126 under code 3.
        int type = units.getFlowUnit();
        switch (type){
            case 0:
                toReturn = String.format(valueFormat,(flowfromsystronic * 227.1));
                break;
            case 1:
                toReturn = String.format(flowFormat,(flowfromsystronic * 0.2271));
                break;
            case 3:
                toReturn = String.format(flowFormat,(flowfromsystronic * 0.06309));
                break;
            default:
                toReturn = String.format(flowFormat,flowfromsystronic);
        }
        return toReturn + " ["+ flow.get(type)+"]";
    }


    public String ms15FlowwConverted(double currentPressure, double kvs) {
        String toReturn;
        // Flow grows with the square root of pressure / 100 times kvs and two fixed factors, e.g.
        // pressure 400 and kvs 1 give 2 * 4.402 * 2.63 = 23.15 in the base unit; results below
        // 0.001 show as zero.
        double flowValue = (Math.sqrt((currentPressure / 100))) * kvs * 4.402 * 2.63;
        if (flowValue < 0.001) flowValue = 0;

        int type = units.getFlowUnit();
        switch (type){
            case 0:
                toReturn = String.format(valueFormat,(flowValue * 227.1));
                break;
            case 1:
                toReturn = String.format(flowFormat,(flowValue * 0.2271));
                break;
            case 3:
                toReturn = String.format(flowFormat,(flowValue * 0.06309));
                break;
            default:
                toReturn = String.format(flowFormat,flowValue);
        }
        return toReturn + " ["+ flow.get(type)+"]";
    }


    public String flowConverted(Double value) {
        String toReturn;
        int type = units.getFlowUnit();
        switch (type){
            case 0:
                toReturn = String.format(valueFormat,(value * 227.1));
                break;
            case 1:
                toReturn = String.format(flowFormat,(value * 0.2271));
                break;
            case 3:
                toReturn = String.format(flowFormat,(value * 0.06309));
                break;
            default:
                toReturn = String.format(flowFormat,value);
        }
        return toReturn + " ["+ flow.get(type)+"]";
    }

    /**
     * Same scaling as flowConverted but without the bracketed label.
     */
    public String flowConvertedPure(Double value) {
        String toReturn;
        int type = units.getFlowUnit();
        switch (type){
            case 0:
                toReturn = String.format(valueFormat,(value * 227.1));
                break;
            case 1:
                toReturn = String.format(flowFormat,(value * 0.2271));
                break;
            case 3:
                toReturn = String.format(flowFormat,(value * 0.06309));
                break;
            default:
                toReturn = String.format(flowFormat,value);
        }
        return toReturn;
    }

    /**
     * Inverse of getFlowTranslate: it divides by the same factor and rounds to three places, so
     * 454.2 under code 0 gives 2.0. Code 2 and unknown codes return the input.
     */
    public Double toGpm(Double val){
        int type = units.getFlowUnit();
        switch (type){
            case 0:
                return round(val / 227.1, 3);
            case 1:
                return round(val / 0.2271, 3);
            case 3:
                return round(val / 0.06309, 3);
            default:
                return val;
        }
    }
    /**
     * Fixed factor, independent of the selected unit; lSecToGpm multiplies by the same 15.85, so
     * the two undo each other.
     */
    public Double toLsec(Double val){
        return val / 15.85;
    }

    public Double lSecToGpm(Double val){
        return val * 15.85;
    }

    public Double getFlowTranslate(Double val){
        int type = units.getFlowUnit();
        switch (type){
            case 0:
                return round(val * 227.1, 3);
            case 1:
                return round(val * 0.2271, 3);
            case 3:
                return round(val * 0.06309, 3);
            default:
                return val;
        }
    }
    public String getFlowUnit() {
        int type = units.getFlowUnit();
        return "[" + flow.get(type) + "]";
    }

    /**
     * Scales by 10^places, rounds to the nearest long (ties go up) and scales back: round(1.23456,
     * 3) goes 1234.56 to 1235 to 1.235.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }


}
