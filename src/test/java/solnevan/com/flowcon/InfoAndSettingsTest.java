/*
 * Robolectric tests of MainActivity's info and settings screens, using the Screens helpers and
 * CatalogueTest's static helpers for titles, links and list rows. Unit and language choices live
 * in the static preferences LangSet.SUPERPREF. UnitsConverter and mmCvConverter read them to
 * format values and rename products. The last test saves languages and units into those
 * preferences directly and checks how one choice resets or drives the others.
 */
package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnevan.com.flowcon.CatalogueTest.item;
import static solnevan.com.flowcon.CatalogueTest.lastUrl;
import static solnevan.com.flowcon.CatalogueTest.list;
import static solnevan.com.flowcon.CatalogueTest.texts;
import static solnevan.com.flowcon.CatalogueTest.title;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.Units;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.models.mmCvConverter;
import solnevan.com.flowcon.ui.activities.MainActivity;
import solnevan.com.flowcon.ui.activities.UnitControlType;
import solnevan.com.flowcon.ui.fragments.ContactFragment;
import solnevan.com.flowcon.ui.fragments.LanguageSelectFragment;

/**
 * The info screen's four entries; settings (units, language, calculators) and the unit and
 * language rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAndSettingsTest {

    /**
     * Casts to TextView, so the id must name a TextView on the current screen.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * After each entry the test presses back and idles to return to the info screen before tapping
     * the next one.
     */
    @Test
    public void infoOpensVideoBrochureContactAndEula() {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.infoButton);
        Screens.tap(a, R.id.brandingVideo);
        assertEquals("Branding video", title(a));
        assertEquals("https://vimeo.com/368756729", lastUrl(a));
        a.onBackPressed();
        Screens.idle();
        Screens.tap(a, R.id.CorpBroch);
        assertEquals("Corporate brochure", title(a));
        // Only one fixed segment of the brochure link is checked, not the whole address.
        assertTrue(lastUrl(a).contains("/WW/"));
        a.onBackPressed();
        Screens.idle();

        Screens.tap(a, R.id.Contact);
        assertTrue(Screens.current(a) instanceof ContactFragment);
        Screens.tap(a, R.id.webAddr);
        // The web entry starts an activity whose data is the site address.
        assertEquals("http://www.product-site.example", shadowOf(a).getNextStartedActivity().getDataString());
        Screens.tap(a, R.id.mailAddr);
        // The mail entry starts a chooser: the send intent sits in EXTRA_INTENT, addressed to a
        // single recipient.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("info@product-site.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        a.onBackPressed();
        Screens.idle();

        Screens.tap(a, R.id.EULA);
        assertEquals("EULA", title(a));
        assertTrue(text(a, R.id.eulaTextId).startsWith("End User Licence Agreement\n"));
    }

    @Test
    public void unitPickedInUnitControlTypeIsSavedAndShown() {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.settingsButton);
        // l/hr is the default flow unit.
        assertEquals("l/hr", text(a, R.id.tvFlowUnit));
        Screens.tap(a, R.id.llFlowUnit);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UnitControlType.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the recorded intent and its result is handed back, because
        // Robolectric starts no activities itself.
        UnitControlType picker = Robolectric.buildActivity(UnitControlType.class, request.intent).setup().get();
        ListView units = (ListView) picker.findViewById(R.id.lvTypes);
        assertEquals(Units.flow, texts(units));
        // Row 2 of the flow units is GPM, and picking it finishes the picker.
        item(units, 2);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
        assertEquals("GPM", text(a, R.id.tvFlowUnit));
        // Flow values are given to the converter in GPM, so 1.0 GPM shows as itself with three
        // decimals.
        assertEquals("1.000 [GPM]", new UnitsConverter(LangSet.SUPERPREF).flowConverted(1.0));
    }

    @Test
    public void languageChangeRestartsAndRelabelsUnitsDocumentsLinksAndEula() {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.settingsButton);
        Screens.tap(a, R.id.llLanguage);
        assertTrue(Screens.current(a) instanceof LanguageSelectFragment);
        // lbl2 selects language id 2; Save finishes the activity, and the test rebuilds
        // MainActivity from the intent it started.
        Screens.tap(a, R.id.lbl2);
        Screens.tap(a, R.id.Save);
        assertTrue(a.isFinishing());
        a = Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Screens.idle();
        assertEquals(2, LangSet.getLangId(LangSet.SUPERPREF));

        Screens.tap(a, R.id.settingsButton);
        // All six unit labels switch to the new language's metric set.
        assertEquals(Arrays.asList("°C", "кПа", "ΔкПа", "л/ч", "мм", "Kv"), Arrays.asList(text(a, R.id.tvTemperatureUnit),
                text(a, R.id.tvPressureUnit), text(a, R.id.tvDiffPressureUnit), text(a, R.id.tvFlowUnit),
                text(a, R.id.tvSizeUnit), text(a, R.id.tvCoefficientUnit)));
        Screens.tap(a, R.id.homeTab);
        Screens.tap(a, R.id.productsButton);
        Screens.tap(a, R.id.PICV);
        // The PICV entry lists four items; item 1 opens the localized video list, and item 2 of
        // that list opens a localized link.
        assertEquals(4, list(a).getAdapter().getCount());
        item(list(a), 1);
        assertEquals(Arrays.asList(" Видео ролик SM клапан", "Видео ролик SM привод"), texts(list(a)));
        item(list(a), 2);
        assertEquals("https://example.com/ru/sm-animation-actuator", lastUrl(a));
        // convertInst takes no preferences and still follows the saved language.
        assertEquals("Контрольный клапан", UnitsConverter.convertInst("Elbow(90DEG)"));

        a.onBackPressed();
        Screens.idle();
        Screens.tap(a, R.id.homeTab);
        Screens.tap(a, R.id.infoButton);
        Screens.tap(a, R.id.EULA);
        assertTrue(text(a, R.id.eulaTextId).startsWith("Лицензионное соглашение\n"));
    }

    @Test
    public void languageResetsUnitsAndUnitsDriveConversionsAndLabels() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("units", Context.MODE_PRIVATE);
        LangSet.SUPERPREF = p;
        // Saving language 0 sets the unit array to 1,0,0,0,1,0, which gives the °F, m3/h and kPa
        // results below.
        LangSet.saveLangWithId(p.edit(), 0);
        assertEquals(Arrays.asList(1, 0, 0, 0, 1, 0), Arrays.asList(
                Arrays.stream(new Units().getUnitParams(p).unitArray()).boxed().toArray()));
        UnitsConverter c = new UnitsConverter(p);
        // Temperatures are given in °F: under language 2, 212 °F becomes (212 − 32) × 5/9 = 100.00
        // °C.
        assertEquals("212.00 [°F]", c.tempConverted(212.0));
        // 1 GPM is shown as 0.227 m3/h, and under language 2 as 227.10 l/h.
        assertEquals("0.227 [m3/h]", c.flowConverted(1.0));
        // 10 psi × 6.895 = 68.95 kPa.
        assertEquals("68.95 [kPa]", c.pressureConverted(10.0));
        assertEquals("Elbow(90DEG)", UnitsConverter.convertInst("Elbow(90DEG)"));

        LangSet.saveLangWithId(p.edit(), 2);
        c = new UnitsConverter(p);
        assertEquals("100.00 [°C]", c.tempConverted(212.0));
        assertEquals("227.10 [л/ч]", c.flowConverted(1.0));
        assertEquals("68.95 [ΔкПа]", c.diffPressureConverted(10.0));
        assertEquals(1.0, c.toGpm(c.getFlowTranslate(1.0)), 0.0);

        // Saving a language resets the saved units, so the flow unit set just before is back to 0.
        new Units(1, 2, 1, 1, 3, 1).saveTempUnits(p.edit());
        LangSet.saveLangWithId(p.edit(), 1);
        assertEquals(0, new Units().getUnitParams(p).getFlowUnit());
        // Units saved after the language remain: here 1 GPM / 15.85 = 0.063 l/s, and pressure
        // stays in psi.
        new Units(1, 2, 1, 1, 3, 1).saveTempUnits(p.edit());
        c = new UnitsConverter(p);
        assertEquals("0.063 [l/秒]", c.flowConverted(1.0));
        assertEquals("10.00 [psi]", c.pressureConverted(10.0));
        assertEquals("10.00 [psid]", c.diffPressureConverted(10.0));
        // With the fourth value at 1, sizes are renamed in inches; the sixth value decides between
        // Cvs and Kvs.
        assertEquals("FITG.3: 1.5/2in", new mmCvConverter().convertTo("FITG.3: 40/50mm", p));
        assertEquals("MS15.2: Cvs = 0.64", new mmCvConverter().convertTo("MS15.2", p));
        assertEquals("弯管", UnitsConverter.convertInst("Elbow(90DEG)"));
        // Setting only the fourth value to 0 keeps the names in mm.
        new Units(1, 2, 1, 0, 3, 1).saveTempUnits(p.edit());
        assertEquals("FITG.3: 40/50mm", new mmCvConverter().convertTo("FITG.3: 40/50mm", p));
        // Kvs or Cvs follows the coefficient unit, not the size unit
        assertEquals("MS15.2: Cvs = 0.64", new mmCvConverter().convertTo("MS15.2", p));
        // Setting only the sixth value to 0 switches to Kvs: 0.55 Kvs corresponds to the 0.64 Cvs
        // shown before.
        new Units(1, 2, 1, 1, 3, 0).saveTempUnits(p.edit());
        assertEquals("MS15.2: Kvs = 0.55", new mmCvConverter().convertTo("MS15.2", p));
    }
}
