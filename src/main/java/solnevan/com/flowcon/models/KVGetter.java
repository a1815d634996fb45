/*
 * Looks up the entry in the asset kvFlows.csv that is nearest a requested cv value, using the
 * column that matches the device name. It first rewrites "FIT." names to "SM." and raises cvValue
 * to a floor for some names. It then sets a row limit from the name, uses the header row to pick
 * the column, and converts each row's entry with UnitsConverter.lSecToGpm. The raw entry whose
 * converted value lies closest to cvValue is kept. Every error is printed and swallowed, so a
 * failure yields 0.0 or the best match found so far.
 */
package solnevan.com.flowcon.models;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class KVGetter {
    public static double calculate(String deviceName, double cvValue, AssetManager assetManager){


        Double diffPVG=Double.MAX_VALUE;

        Double correctKv=0.0;
        Double unit =0.0;
        // replaceAll reads "FIT." as a regex, so the dot matches any character once the literal
        // check has passed.
        if (deviceName.contains("FIT.")){deviceName= deviceName.replaceAll("FIT.","SM.");}
        // Only the first matching name applies a floor: Green.1HF goes up to 1.5, and Green.0 or
        // FITG.0 go up to 1.1. For example, a cv of 1.2 for a Green.1HF name becomes 1.5.
        if(deviceName.contains("Green.1HF")&&cvValue<1.5){
            cvValue=1.5;
        }
        else {
            if(deviceName.contains("Green.0")&&cvValue<1.1){
                cvValue=1.1;
            }
            else {
                if (deviceName.contains("FITG.0")&&cvValue<1.1) {
                    cvValue=1.1;
                }
            }
        }
        String line = "";
        String csvSplitBy = ",";

        BufferedReader br=null;


        try {
            // If the asset cannot be opened, br stays null; the first readLine then throws
            // NullPointerException, which the outer catch swallows, so 0.0 is returned.
            br = new BufferedReader(new InputStreamReader(assetManager.open("kvFlows.csv")));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        int index_column=0;
        int index_row=0;
        int maxLimitOfTable=0;

        try {

            //depending on the device name, limit how many rows of the csv are read
            if(deviceName.contains("SM.6.2")){
                // The limits count the header row. For example, "FIT.6.2" is rewritten to "SM.6.2"
                // and reads up to 93 rows, other SM names read 53 rows, and all other names read
                // 43.
                maxLimitOfTable=93;
            }
            else{
                if( deviceName.contains("SM"))  {maxLimitOfTable=53;}
                else                                 {maxLimitOfTable=43;}
            }

            while (index_row < maxLimitOfTable && (line = br.readLine()) != null) {

                index_row++;
                // use comma as separator
                String[] splitedData = line.split(csvSplitBy);

                // the header row picks the column matching the device name
                if (index_row==1) {
                    for (int i = 0; i < splitedData.length; i++) {
                        try {
                            // Later header matches override earlier ones; if no header cell is
                            // contained in the name, column 0 is used.
                            if (deviceName.contains(splitedData[i])){index_column=i;}
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }

                try {
                     // The header row also passes through here; its text fails Double.valueOf and
                     // is skipped by the catch, as is any unparsable row.
                     unit = Double.valueOf(splitedData[index_column]);
                    unit =new UnitsConverter(LangSet.SUPERPREF).lSecToGpm(unit);
                    // Zero entries are never taken as a match.
                    if (unit!=0){
                        //take diff of current csv value vs cv value
                        Double diffPV=Math.abs(unit -cvValue);
                        //if diff smaller than we put him in as a correct value
                        if (diffPVG>diffPV){
                            diffPVG=diffPV;
                            // Rows are compared in converted units, but the raw CSV value is
                            // stored. With cv 2.0 and rows converting to 1.8 and 2.3, the diffs
                            // are 0.2 and 0.3, so the first row's raw value wins; the strict
                            // comparison keeps the earlier row on a tie.
                            correctKv=Double.valueOf(splitedData[index_column]);
                        }
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
            br.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return correctKv;
    }
}
