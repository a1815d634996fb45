/*
 * Rewrites valve size labels for display using the stored unit settings. When the size code is 1,
 * a metric size text inside the label is swapped for its inch text from a fixed table. Otherwise,
 * or when no table key matches, the label gets the Kvs or Cvs value of the first known product
 * whose name it contains. The class also holds fixed size, coefficient and model-name arrays.
 */
package solnevan.com.flowcon.models;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import solnevan.com.flowcon.ProductFactory;

public class mmCvConverter {
    public static ArrayList<String> fitPinnedValues = new ArrayList<>(Arrays.asList("FITG.0: 15-25mm LF","FITG.1: 15-25mm MF","FITG.2: 25/32mm","FITG.3: 40/50mm"));
    final String units[] = new String[]{"15mm", "20mm", "25mm","32mm","40mm","50mm","65mm","80mm","100mm","125mm","200mm","250mm"};
    final String inchUnits[] = new String[]{"2-1/2","3","4","5","6","8","10","12","14","16","18"};
    /**
     * inchUnits, CvUnits, mmUnits, KvUnits, fitsInches and fitsMm each hold eleven entries, the
     * same count as fitValues.
     */
    final String CvUnits[] = new String[]{"171","269","580","800","1250","2100","4000","5700","7300","9600","14500"};
    final String mmUnits[] = new String[]{"65","80","100","125","150","200","250","300","350","400","450"};
    final String KvUnits[] = new String[]{"150","230","500","670","1080","1810","3450","4915","6300","8280","12500"};
    final String fitsInches[] = new String[]{"0.2/0.8/1","1/1.3/1.6","2/2.5/3","2/2.5/3","2/2.5/3","3/4","3/4","3/4","5/6","5/6","8/10"};
    final String fitsMm[] = new String[]{"15/20/25","25/32/40","50/65/80","50/65/80","50/65/80","80/100","80/100","80/100","125/150","125/150","200/250"};
    final String pinnedInches[] = new String[]{"0.2/0.8/1","0.2/0.8/1","1/1.2","1.6/2"};
    final String pinnedMM[] = new String[]{"15/20/25","15/20/25","25/32","40/50"};
    public ArrayList<String> fitValues = new ArrayList<>(Arrays.asList("FIT1.1","FIT2.1","FIT3.0: 65/80mm LowFlow","FIT3.1: 65/80mm MidFlow","FIT3.2: 65/80mm HiFlow","FIT4.1: 80/100mm LowFlow",
            "FIT4.2:80/100mm MidFlow","FIT4.3:80/100mm HiFlow","FIT5.1:125/150mm LowFlow","FIT5.2:125/150 HiFlow","FIT6.2:200/250mm"));


    /**
     * Built anew on each call. The keys contain no regex metacharacters, so replaceAll in
     * convertTo matches them literally.
     */
    private static Map<String, String> conversions() {
        Map<String, String> myMap = new HashMap<String, String>();
        myMap.put("15/20/25mm LF", "0.5/0.75/1in LF");
        myMap.put("15/20/25mm MF", "0.5/0.75/1in MF");
        myMap.put("15/20/25mm HF", " 0.5/0.75/1in HF");
        myMap.put("25/32mm", "1/1.25in");
        myMap.put("40/50mm", "1.5/2in");
        myMap.put("15/20/25mm", "0.5/0.75/1in");
        myMap.put("25/32/40mm", "1/1.25/1.5in");
        myMap.put("50/65/80mm LF", "2/2.5/3in LF");
        myMap.put("50/65/80mm MF", "2/2.5/3in MF");
        myMap.put("50/65/80mm HF", "2/2.5/3in HF");
        myMap.put("80/100mm LF", " 3/4in LF");
        myMap.put("80/100mm MF", "3/4in MF");
        myMap.put("80/100mm HF", "3/4in HF");
        myMap.put("125/150mm LF", "5/6in LF");
        myMap.put("125/150mm HF", "5/6in HF");
        myMap.put("200/250mm", "8/10in");
        myMap.put("15/20mm","0.5/0.75in");
        myMap.put("15/20/25mm Black LP","0.5/0.75/1in Black LP");
        myMap.put("15/20/25mm Green LP","0.5/0.75/1in Green LP");
        myMap.put("15/20/25mm Red LP","0.5/0.75/1in Red LP");
        myMap.put("15/20/25mm Black HP","0.5/0.75/1in Black HP");
        myMap.put("15/20/25mm Green HP","0.5/0.75/1in Green HP");
        myMap.put("15/20/25mm Red HP","0.5/0.75/1in Red HP");
        return myMap;
    }

    public String convertTo(String val, SharedPreferences sharedPreferences) {
        Units units = new Units().getUnitParams(sharedPreferences);
        // Size code 1 returns after the first matching replacement, so a converted label gets no
        // Kvs or Cvs suffix.
        if(units.getSizeUnit() == 1){
            // With size code 1, "FIT 25/32mm" becomes "FIT 1/1.25in"; a label that contains no key
            // falls through to the coefficient step below.
            for(Map.Entry<String, String> entry : conversions().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(val.contains(key)) return val.replaceAll(key,value);
        }
        }
        // Coefficient code 0 appends Kvs and any other code appends Cvs, for the first product whose name is
        // in the label.
        for(ProductType product:ProductFactory.msProducts){
            if(val.contains(product.getName())){
                if(units.getCoeffUnit() == 0) return val+": Kvs = " + product.getConstDependingVf();
                else return val+": Cvs = " + product.getConstDependingCv();
            }
        }
        // A label containing no product name is returned unchanged.
        return val;
    }
}
