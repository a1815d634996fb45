/*
 * Static language settings kept in SharedPreferences as one int under a single key, with ids 0 en,
 * 1 chn, 2 rus and 3 es. saveLang maps a language id string to that int, and saveLangWithId stores
 * a numeric id and resets the saved units. getLangId, getNameById and getLangName map back to id
 * strings. Parallel label arrays give three install-type names per language, and SUPERPREF is a
 * shared preferences handle that KVGetter passes to UnitsConverter.
 */
package solnevan.com.flowcon.models;

import android.content.SharedPreferences;

public class LangSet {

    /**
     * Public and mutable; assigned outside this class and read by KVGetter.
     */
    public static SharedPreferences SUPERPREF;
    public static final   String ensLangId="en", rusLangId="rus",chnLangId="chn", espLangId="es";
    /**
     * Each language array holds three labels.
     */
    public static final String[] englInstallTypes = new String[]{"Pipe(Straight)","Elbow(90DEG)","Valve(FULL-OPEN)"};
    public static final String[] rusInstalltypes = new String[]{"Поворот трубы","Контрольный клапан","Регул клапан"};
    public static final String[] chnInstallTypes = new String[]{"直管","弯管","控制阀" };
    public static final String[] espInstallTypes = new String[]{"Tubo Recto","Tubo Acodado","Válvula de Control" };

    private static String keyForLang ="langSet";
    /**
     * Any unrecognised name is stored as 0, which is English; commit writes synchronously.
     */
    public static void saveLang(SharedPreferences sharedPref, String langName){
        if(langName.equals(rusLangId)){
            sharedPref.edit().putInt(keyForLang,2).commit();
        }
        else {
            if(langName.equals(chnLangId)){
                sharedPref.edit().putInt(keyForLang,1).commit();
            }
            else {
                if(langName.equals(espLangId)){
                    sharedPref.edit().putInt(keyForLang,3).commit();
                }
                else {
                    sharedPref.edit().putInt(keyForLang,0).commit();
                }
            }
        }
    }

    // stores the language id and resets units; English gets its own flow and temperature unit defaults
    public static void saveLangWithId( SharedPreferences.Editor sharedPref, int id){

        // An out-of-range id such as 5 stores 0 but skips the unit reset, so the previous units
        // survive.
        if (id>-1&&id<4) {
            sharedPref.putInt(keyForLang, id);
            sharedPref.commit();
            Units units=new Units(0,0,0,0,0,0);
            if (id==0){
                units.setFlowUnit(1);
                units.setTemperatureUnit(1);
            }
            units.saveTempUnits(sharedPref);
            }
        else {
            sharedPref.putInt(keyForLang,0);sharedPref.commit();
        }
    }

    public static int getLangId( SharedPreferences sharedPref){
        return sharedPref.getInt(keyForLang,0);
    }

    /**
     * Unknown ids fall back to "en".
     */
    public static String getNameById(int id){
        switch (id){

            case 0: return  ensLangId;
            case 1: return chnLangId;
            case 2: return rusLangId;
            case 3: return espLangId;
            default:return ensLangId;
        }
    }

    /**
     * Unlike getNameById, English and unknown ids return an empty string here rather than "en".
     */
    public static String getLangName(SharedPreferences sharedPref){
        int id =sharedPref.getInt(keyForLang,0);
        switch (id){

            case 0: return  "";
            case 1: return chnLangId;
            case 2:return rusLangId;
            case 3:return espLangId;
            default:return "";
        }
    }
}
