/*
 * Robolectric tests that drive MainActivity through the Screens helpers and check the catalogue
 * and its navigation. They press home buttons, bottom tabs, the toolbar up arrow and the back key.
 * After each step they check the current fragment, the action bar title, toolbar visibility and
 * back-stack depth. Product tests go from category to product list to deep list to web page, and
 * one test calls ProductsParser directly and reads its output from the StoredStatics lists. The
 * static helpers run Screens.idle after clicks so that pending fragment transactions finish before
 * a test asserts.
 */
package solnevan.com.flowcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import solnevan.com.flowcon.ble.fragments.HVACFragment;
import solnevan.com.flowcon.models.Description;
import solnevan.com.flowcon.models.Product;
import solnevan.com.flowcon.models.ProductsParser;
import solnevan.com.flowcon.models.StoredStatics;
import solnevan.com.flowcon.ui.activities.MainActivity;
import solnevan.com.flowcon.ui.fragments.DeepList;
import solnevan.com.flowcon.ui.fragments.FlowConMain;
import solnevan.com.flowcon.ui.fragments.InfoFragment;
import solnevan.com.flowcon.ui.fragments.ProductsFragment;
import solnevan.com.flowcon.ui.fragments.ProductsList;
import solnevan.com.flowcon.ui.fragments.SettingsFragment;
import solnevan.com.flowcon.ui.fragments.WebFragment;

/**
 * Home screen, tabs and back navigation; the product catalogue from asset "a".
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * The five catalogue lists are static, so they outlive a single test in the same process. The
     * category test empties Temp, and without new empty lists here a later test could start from
     * that emptied or half-filled state.
     */
    @Before
    public void clearStatics() {
        StoredStatics.PICV = new ArrayList<>();
        StoredStatics.DPCV = new ArrayList<>();
        StoredStatics.Temp = new ArrayList<>();
        StoredStatics.Balance = new ArrayList<>();
        StoredStatics.Usable = new ArrayList<>();
    }

    /**
     * The category list and the deep list both use the lvMain id, so this finds whichever list the
     * current screen shows.
     */
    static ListView list(MainActivity a) {
        return (ListView) a.findViewById(R.id.lvMain);
    }

    /**
     * Header rows are skipped by starting at the header count, and each row is compared as the
     * String.valueOf of its adapter item. For example, with one header and two items the adapter
     * count is 3, and rows 1 and 2 are read.
     */
    static List<String> texts(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount(); i++) {
            out.add(String.valueOf(lv.getAdapter().getItem(i)));
        }
        return out;
    }

    /**
     * The row view is built from the adapter and passed with its position and id, so the list's
     * item-click listener runs as it would for a tap. Positions count header rows: on a deep list
     * position 0 is the image header, so position 2 is the second document.
     */
    static void item(ListView lv, int pos) {
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos));
        Screens.idle();
    }

    static String title(MainActivity a) {
        return String.valueOf(a.getSupportActionBar().getTitle());
    }

    /**
     * The support Toolbar draws its navigation (up) button as an ImageButton, so clicking each
     * ImageButton child presses up.
     */
    static void up(android.app.Activity a) {
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        Screens.idle();
    }

    /**
     * Robolectric's WebView loads nothing, so the shadow's last requested URL is the only record
     * of which document was opened.
     */
    static String lastUrl(MainActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the intent from
     * its own logo tap. If the tap starts no activity, the null intent fails the test.
     */
    static void assertBrowser(MainActivity a, int logo) {
        Screens.tap(a, logo);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("http://"));
    }

    /**
     * Each screen's logo opens a browser. Back from the connections screen and the Home tab both
     * return to the home screen with the toolbar hidden. Moving between the Settings and Info tabs
     * keeps exactly one back-stack entry, whether the move starts from home, from Info or from
     * Products.
     */
    @Test
    public void homeIconsTabsAndBackNavigate() {
        MainActivity a = Screens.start();
        View toolbar = a.findViewById(R.id.toolbar);
        assertBrowser(a, R.id.flowConLogo);
        Screens.tap(a, R.id.blteConnection);
        assertTrue(Screens.current(a) instanceof HVACFragment);
        a.onBackPressed();
        Screens.idle();
        assertTrue(Screens.current(a) instanceof FlowConMain);
        assertEquals(View.GONE, toolbar.getVisibility());

        Screens.tap(a, R.id.settingsButton);
        assertTrue(Screens.current(a) instanceof SettingsFragment);
        assertEquals("Settings", title(a));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertBrowser(a, R.id.flowConLogo);
        up(a);
        assertTrue(Screens.current(a) instanceof FlowConMain);

        Screens.tap(a, R.id.infoButton);
        assertTrue(Screens.current(a) instanceof InfoFragment);
        assertBrowser(a, R.id.flowConLogo);
        Screens.tap(a, R.id.setTab);
        assertTrue(Screens.current(a) instanceof SettingsFragment);
        // A count of 1 after going from Info to Settings shows that a tab replaces the entry for
        // the screen it leaves and does not stack a new one.
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        Screens.tap(a, R.id.infoTab);
        assertTrue(Screens.current(a) instanceof InfoFragment);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        Screens.tap(a, R.id.homeTab);
        assertTrue(Screens.current(a) instanceof FlowConMain);
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.GONE, toolbar.getVisibility());

        Screens.tap(a, R.id.productsButton);
        assertEquals("Products", title(a));
        assertBrowser(a, R.id.flowConLogo);
        Screens.tap(a, R.id.infoTab);
        assertTrue(Screens.current(a) instanceof InfoFragment);
        Screens.tap(a, R.id.homeTab);
        Screens.tap(a, R.id.productsButton);
        Screens.tap(a, R.id.setTab);
        assertTrue(Screens.current(a) instanceof SettingsFragment);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * No language is saved here, and the web page opened is the product's English document.
     */
    @Test
    public void productsDownToEnglishDocumentLink() {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.productsButton);
        assertTrue(Screens.current(a) instanceof ProductsFragment);
        Screens.tap(a, R.id.PICV);
        assertEquals("PICV", title(a));
        assertEquals(Arrays.asList("FlowCon Green", "FlowCon SM", "FlowCon UniQ\u00AE", "FlowCon FIT"), texts(list(a)));
        // The product list has no header, so position 1 is the second name shown, FlowCon SM.
        item(list(a), 1);
        assertTrue(Screens.current(a) instanceof DeepList);
        assertEquals("FlowCon SM", title(a));
        assertEquals(Arrays.asList("Animation Valve", "Animation Actuator"), texts(list(a)));
        // Position 2 on the deep list is Animation Actuator, the second entry of texts, because
        // position 0 is the header. The web page keeps the product name as its title.
        item(list(a), 2);
        assertTrue(Screens.current(a) instanceof WebFragment);
        assertEquals("FlowCon SM", title(a));
        assertEquals("https://example.com/en/sm-animation-actuator", lastUrl(a));

        // Back from the web page returns to the deep list, and up then returns to the category's
        // product list.
        a.onBackPressed();
        Screens.idle();
        assertTrue(Screens.current(a) instanceof DeepList);
        up(a);
        assertTrue(Screens.current(a) instanceof ProductsList);
        item(list(a), 2);
        assertEquals("FlowCon UniQ\u00AE", title(a));
        assertBrowser(a, R.id.flowConLogo);
        // A tab pressed from deep inside the catalogue still leaves one back-stack entry.
        Screens.tap(a, R.id.setTab);
        assertTrue(Screens.current(a) instanceof SettingsFragment);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        Screens.tap(a, R.id.homeTab);
        assertTrue(Screens.current(a) instanceof FlowConMain);

        Screens.tap(a, R.id.productsButton);
        Screens.tap(a, R.id.PICV);
        item(list(a), 1);
        Screens.tap(a, R.id.infoTab);
        assertTrue(Screens.current(a) instanceof InfoFragment);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * Each of the 15 products in the four categories is opened in turn. The colour of its header
     * image drawable is collected, so 15 distinct colours show that no two products share an
     * image.
     */
    @Test
    public void everyProductShowsItsOwnImageAndDpcvIsSortedAndEmptyCategoryIsEmpty() {
        MainActivity a = Screens.start();
        Screens.tap(a, R.id.productsButton);
        Set<Integer> colours = new HashSet<>();
        int products = 0;
        for (int category : new int[]{R.id.PICV, R.id.TempControl, R.id.Balance, R.id.DPCV}) {
            Screens.tap(a, category);
            // The count is read once, before any product is opened. Each back press returns to
            // this same category list, so position i is still the i-th product.
            int count = list(a).getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                item(list(a), i);
                ListView deep = list(a);
                // A count above 1 means the deep list has the header and at least one document
                // row.
                assertTrue(deep.getAdapter().getCount() > 1);
                ImageView image = (ImageView) deep.getAdapter().getView(0, null, deep).findViewById(R.id.imga);
                colours.add(((GradientDrawable) image.getDrawable()).getColor().getDefaultColor());
                a.onBackPressed();
                Screens.idle();
                products++;
            }
            if (category == R.id.DPCV) {
                List<String> sorted = new ArrayList<>();
                // dpcvSorted holds the names with '@' where the list shows ®, so the expected list
                // swaps the character before comparing.
                for (String name : ProductsParser.dpcvSorted) sorted.add(name.replace("@", "\u00AE"));
                assertEquals(sorted, texts(list(a)));
            }
            a.onBackPressed();
            Screens.idle();
        }
        // The 15 products match the parser test's category sizes: 4 PICV, 1 Temp, 2 Balance and 8
        // DPCV.
        assertEquals(15, products);
        assertEquals(15, colours.size());

        // Emptying Temp after it was filled shows that an empty category still opens a
        // ProductsList with no rows.
        StoredStatics.Temp.clear();
        Screens.tap(a, R.id.TempControl);
        assertTrue(Screens.current(a) instanceof ProductsList);
        assertEquals(0, list(a).getAdapter().getCount());
    }

    /**
     * The parser is run for langSet values 1 to 3 against the app's assets. Each run checks six
     * translated labels from several products, and checks that SM still has exactly two
     * descriptions because rows marked NA are skipped. The Green brochure's link array has four
     * slots; the fourth repeats the first, which is how the Spanish slot is padded.
     */
    @Test
    public void parserTranslatesLabelsSkipsNaRowsAndPadsSpanishLink() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("parser", Context.MODE_PRIVATE);
        String[][] expected = {
                {"产品手册", "EVS 安装使用说明", "FIT 安装使用说明", "DN15-40 FIT能量阀技术资料", "技术说明", "执行器运行演示"},
                {"Брошюра", "Инструкция EVS", "Инструкция FIT", "Хар-ки FIT DN15-40", "Тех. карта", "Видео ролик SM привод"},
                {"Folleto", "Instrucción EVS", "Instrucción FIT", "Técn. FIT DN15-40", "Nota Técnica", "Actuador de Animación"}};
        for (int lang = 1; lang <= 3; lang++) {
            prefs.edit().putInt("langSet", lang).commit();
            new ProductsParser().setUpProducts(context.getAssets(), prefs);
            // Positions 1 and 3 of PICV are SM and FIT, the same order as the product list checked
            // in the navigation test.
            Product sm = StoredStatics.PICV.get(1), fit = StoredStatics.PICV.get(3);
            assertEquals(Arrays.asList(expected[lang - 1]), Arrays.asList(
                    StoredStatics.PICV.get(0).descriptions.get(0).descriptionName,
                    StoredStatics.Temp.get(0).descriptions.get(0).descriptionName,
                    fit.descriptions.get(0).descriptionName, fit.descriptions.get(1).descriptionName,
                    StoredStatics.Balance.get(1).descriptions.get(0).descriptionName,
                    sm.descriptions.get(1).descriptionName));
            assertEquals(2, sm.descriptions.size());
        }
        Description d = StoredStatics.PICV.get(0).descriptions.get(0);
        assertEquals(Arrays.asList("https://example.com/en/green-brochure", "https://example.com/cn/green-brochure",
                "https://example.com/ru/green-brochure", "https://example.com/en/green-brochure"), Arrays.asList(d.links));
        // The sum 4 + 1 + 2 + 8 gives the same 15 products that the category test opens one by
        // one.
        assertEquals(4 + 1 + 2 + 8, StoredStatics.PICV.size() + StoredStatics.Temp.size()
                + StoredStatics.Balance.size() + StoredStatics.DPCV.size());
    }
}
