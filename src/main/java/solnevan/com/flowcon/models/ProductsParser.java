/*
 * Builds the product catalogue from a comma-separated asset. A row whose first column names a
 * known type opens a new Product in one of four category lists, and each row adds a Description
 * with three links to the newest product of the current category. setUpProducts drives the loop,
 * checkType creates products and sets the category code kept in decider, and assign translates the
 * text by the stored language id before attaching it. Since decider carries over between rows,
 * unnamed rows must follow the row that names their product.
 */
package solnevan.com.flowcon.models;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ProductsParser {
    /**
     * Holds the same eight names in the same order as dpcvTypes.
     */
    public static ArrayList<String> dpcvSorted = new ArrayList<String>() {{
        add("FlowCon EDP");
        add("FlowCon PIM™-DP");
        add("FlowCon SDP");
        add("FlowCon ADP");
        add("FlowCon QuickDisc@");
        add("FlowCon S-JUST");
        add("FlowCon Partner Ball");
        add("FlowCon Partner Globe");
    }};
    /**
     * Filled by checkType in asset row order; assign only appends to the last element of the list
     * decider selects.
     */
    private ArrayList<Product> DPCV = new ArrayList<Product>();
    private ArrayList<Product> Balance = new ArrayList<Product>();
    private ArrayList<Product> Temp = new ArrayList<Product>();
    private ArrayList<Product> PICV = new ArrayList<Product>();

    /**
     * The four arrays share no names, so a first-column value matches at most one of them, and it
     * must match exactly, trademark and @ signs included.
     */
    private String[] picvTypes = new String[]{"FlowCon Green", "FlowCon SM", "FlowCon UniQ@", "FlowCon FIT"};
    private String[] tempTypes = new String[]{"FlowCon EVS"};
    private String[] balanceTypes = new String[]{"FlowCon E-JUST", "FlowCon Wafer"};
    private String[] dpcvTypes = new String[]{"FlowCon EDP", "FlowCon PIM™-DP", "FlowCon SDP", "FlowCon ADP", "FlowCon QuickDisc@", "FlowCon S-JUST", "FlowCon Partner Ball", "FlowCon Partner Globe"};

    private String currentName = new String();
    /**
     * Category code of the last named row: 1 PICV, 2 Temp, 3 Balance, 4 DPCV, -1 unknown. It
     * starts at 0, which assign treats like -1, so description rows before any named row are
     * skipped.
     */
    private int decider = 0;

    /**
     * The lists are never cleared, so a second call on the same parser appends a second copy of
     * every product.
     */
    public void setUpProducts(AssetManager assetManager, SharedPreferences sharedPreferences) {
        try {
            String line;
            String csvSplitBy = ",";

            // The reader is closed after the last row. Any exception ends the whole parse, and the
            // catch only prints it, so products read up to that point stay in place.
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    assetManager.open("a")));
            while ((line = br.readLine()) != null) {
                // The limit -1 keeps trailing empty fields, so a row like "X,desc,,," still has
                // the five elements that assign reads.
                String[] row = line.split(csvSplitBy, -1);
                // Rows "FlowCon EVS,Brochure,..." then ",Tech Note,..." both land on the same Temp
                // product, because the empty first column keeps the previous decider.
                if (!row[0].equals("")) {
                    currentName = row[0];
                    decider = checkType(row[0]);
                    assign(row, sharedPreferences);
                } else {
                    assign(row, sharedPreferences);
                }
                // These assign the parser's own list objects, so StoredStatics also sees later
                // additions; an asset with no rows leaves them unset by this method.
                StoredStatics.PICV = PICV;
                StoredStatics.Balance = Balance;
                StoredStatics.Temp = Temp;
                StoredStatics.DPCV = DPCV;
            }
            br.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Phrase table for language id 2. put replaces on a repeated key, so "Tech FIT DN50-250" ends
     * with the trailing-period value and "Instruction EV act." with the one without.
     */
    private static Map<String, String> rusCorrespondance() {
        Map<String, String> myMap = new HashMap<String, String>();

        myMap.put("Tech FITG DN15-50", "Хар-ки FITG DN15-50");
        myMap.put("Tech FIT DN15-40", "Хар-ки FIT DN15-40");
        myMap.put("Tech FIT DN50-250", "Хар-ки FIT DN50-250");
        myMap.put("Instruction FITG DN15-40", "Инстр. FITG DN15-40");
        myMap.put("Instruction FITG DN40-50", "Инстр. FITG DN40-50");
        myMap.put("General Instruction", "Общая инструкция");
        myMap.put("Instruction EVS", "Инструкция EVS");
        myMap.put("Instruction EV act.", "Инструкция привод EV.");
        myMap.put("Instruction ADP", "Инструкция ADP");
        myMap.put("Instruction FT act.", "Инструкция привод FT");
        myMap.put("Tech FIT DN50-250", "Хар-ки FIT DN50-250.");
        myMap.put("Tech FIT DN15-40", "Хар-ки FIT DN15-40");
        myMap.put("Instruction EV act.", "Инструкция привод EV");
        myMap.put("Instruction FH act.", "Инструкция привод FH");
        myMap.put("Instruction FN act.", "Инструкция привод FN");
        myMap.put("Instruction FIT", "Инструкция FIT");


        return myMap;
    }

    /**
     * Phrase table for language id 1; its repeated keys carry identical values.
     */
    private static Map<String, String> chnCorrespondance() {
        Map<String, String> myMap = new HashMap<String, String>();

        myMap.put("Tech FITG DN15-50", "DN15-50 FITG能量阀技术资料");
        myMap.put("Tech FIT DN15-40", "DN15-40 FIT能量阀技术资料");
        myMap.put("Tech FIT DN50-250", "DN50-250 FIT能量阀技术资料");
        myMap.put("General Instruction", "安装使用说明概述");
        myMap.put("Instruction EVS", "EVS 安装使用说明");
        myMap.put("Instruction EV act.", "EV 执行器安装使用说明");
        myMap.put("Instruction ADP.", "ADP 安装使用说明");
        myMap.put("Instruction ADP", "ADP 安装使用说明");
        myMap.put("Instruction FT act.", "FT 执行器安装使用说明");
        myMap.put("Tech FIT DN50-250", "DN50-250 FIT能量阀技术资料");
        myMap.put("Tech FIT DN15-40", "DN15-40 FIT能量阀技术资料");
        myMap.put("Instruction EV act.", "EV 执行器安装使用说明");
        myMap.put("Instruction FH act.", "FH 执行器安装使用说明");
        myMap.put("Instruction FN act.", "FN 执行器安装使用说明");
        myMap.put("Instruction FITG DN15-32", "DN15-32 FITG安装使用说明");
        myMap.put("Instruction FITG DN15-40", "DN15-40 FITG安装使用说明");
        myMap.put("Instruction FITG DN40-50", "DN40-50 FITG安装使用说明");

        return myMap;
    }

    /**
     * Phrase table for language id 3; repeated keys again carry the same value.
     */
    private static Map<String, String> espCorrespondance() {
        Map<String, String> myMap = new HashMap<String, String>();
        myMap.put("General Instruction", "Instrucción General");
        myMap.put("Instruction EVS", "Instrucción EVS");
        myMap.put("Instruction EV act.", "Instrucción EV actu.");
        myMap.put("Instruction ADP", "Instrucción ADP");
        myMap.put("Instruction FT act.", "Instrucción FT actu.");
        myMap.put("Tech FIT DN50-250", "Técn. FIT DN50-250");
        myMap.put("Tech FIT DN15-40", "Técn. FIT DN15-40");
        myMap.put("Instruction EV act.", "Instrucción EV actu.");
        myMap.put("Instruction FH act.", "Instrucción FH actu.");
        myMap.put("Instruction FN act.", "Instrucción FN actu.");
        myMap.put("Tech FIT DN15-40", "Técn. FIT DN15-40");
        myMap.put("Tech FIT DN50-250", "Técn. FIT DN50-250");
        myMap.put("Instruction FITG DN15-40", "Instrucción FITG DN15-40");
        myMap.put("Instruction FITG DN40-50", "Instrucción FITG DN40-50");
        myMap.put("Instruction FIT", "Instrucción FIT");
        myMap.put("Tech FITG DN15-50", "Técn. FITG DN15-50");
        myMap.put("Tech FIT DN15-32", "Técn. FIT DN15-32");

        return myMap;
    }

    /**
     * Needs at least five elements in row, and overwrites row[1] in place with the translated
     * text.
     */
    private void assign(String[] row, SharedPreferences sharedPreferences) {
        // Only the description is dropped; a product this row named stays in its list.
        if (row[2].equals("N/A")) return;
        String[] links = new String[]{row[2], row[3], row[4]};

        // inserting languages
        switch (LangSet.getLangId(sharedPreferences)) {
            // Ids other than 1, 2 and 3 match no case and keep the English text as read.
            case 1:    //CHN
                // Entries are applied in HashMap iteration order, which is unspecified.
                for (Map.Entry<String, String> entry : chnCorrespondance().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // replaceAll reads each key as a regular expression, so the dot in
                    // "Instruction EV act." matches any single character.
                    row[1] = row[1].replaceAll(key, value);
                }
                // Longer phrases go before their prefixes: "Animation Actuator" becomes 执行器运行演示
                // first, so the later bare "Animation" rule no longer finds it and cannot yield
                // "动画 Actuator".
                row[1] = row[1].replaceAll("Instruction FIT", "FIT 安装使用说明");
                row[1] = row[1].replaceAll("Animation Actuator", "执行器运行演示");
                row[1] = row[1].replaceAll("Animation Valve", "阀门运行演示");
                row[1] = row[1].replaceAll("Animation", "动画");
                row[1] = row[1].replaceAll("Tech Note", "技术说明");
                // Runs after the map, so "Instruction EVS" is already "EVS 安装使用说明" and only
                // leftover uses of the word become 指令.
                row[1] = row[1].replaceAll("Instruction", "指令");
                row[1] = row[1].replaceAll("Brochure", "产品手册");
                break;
            case 2:    //RU
                for (Map.Entry<String, String> entry : rusCorrespondance().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    row[1] = row[1].replaceAll(key, value);
                }
                // Same ordering rule as the other cases; the valve text keeps its leading space.
                row[1] = row[1].replaceAll("Animation Valve", " Видео ролик SM клапан");
                row[1] = row[1].replaceAll("Animation Actuator", "Видео ролик SM привод");
                row[1] = row[1].replaceAll("Animation", "Анимация");
                row[1] = row[1].replaceAll("Tech Note", "Тех. карта");
                row[1] = row[1].replaceAll("Instruction", "Инструкция");
                row[1] = row[1].replaceAll("Brochure", "Брошюра");
                break;
            case 3:    //ESP
                for (Map.Entry<String, String> entry : espCorrespondance().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    row[1] = row[1].replaceAll(key, value);
                }

                row[1] = row[1].replaceAll("Animation Actuator", "Actuador de Animación");
                row[1] = row[1].replaceAll("Animation Valve", "Válvula de Animación");
                row[1] = row[1].replaceAll("Animation", "Animación");
                row[1] = row[1].replaceAll("Tech Note", "Nota Técnica");
                row[1] = row[1].replaceAll("Instruction", "Instrucción");
                row[1] = row[1].replaceAll("Brochure", "Folleto");
                break;
        }

        // distributing description between product
        switch (decider) {
            case 1:
                // checkType added to this list just before returning this code, so size() - 1 is
                // never negative here.
                PICV.get(PICV.size() - 1).descriptions.add(new Description(row[1], links));
                break;
            case 2:
                Temp.get(Temp.size() - 1).descriptions.add(new Description(row[1], links));
                break;
            case 3:
                Balance.get(Balance.size() - 1).descriptions.add(new Description(row[1], links));
                break;
            case 4:
                DPCV.get(DPCV.size() - 1).descriptions.add(new Description(row[1], links));
                break;
            // Reached for decider 0 or -1; the translated text is discarded.
            default:
                Log.d("Parser", "No such type");
                break;

        }
    }

    /**
     * Classifies and also appends a new Product to the matching list, checking PICV, Temp,
     * Balance, then DPCV. An unknown name adds nothing and returns -1, so its following unnamed
     * rows are skipped too.
     */
    private int checkType(String type) {
        if (Arrays.asList(picvTypes).contains(type)) {
            PICV.add(new Product(type));
            return 1;
        } else if (Arrays.asList(tempTypes).contains(type)) {
            Temp.add(new Product(type));
            return 2;
        } else if (Arrays.asList(balanceTypes).contains(type)) {
            Balance.add(new Product(type));
            return 3;
        } else if (Arrays.asList(dpcvTypes).contains(type)) {
            DPCV.add(new Product(type));
            return 4;
        } else {
            return -1;
        }
    }


}
