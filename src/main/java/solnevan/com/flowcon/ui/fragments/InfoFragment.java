/*
 * Information screen whose tabs, logo and menu items are tied to methods through click
 * annotations. Some entries open another screen with showFragment, and two of them clear the back
 * stack first. The two web entries hand a URL and a title to the next screen through static fields
 * in StoredStatics, which are set before WebFragment is shown. The brochure address depends on the
 * language id stored in the activity preferences.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.StoredStatics;

public class InfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Indexed by the language id from LangSet, so ids 0 to 3 each select an entry; id 2, for
     * example, picks the third address.
     */
    String[] corporatedBrochureLinks = {"http://ipaper.ipapercms.dk/NorthwindGlobal/WW/Brochure/Northwind-corporate-brochure/",
            "http://ipaper.ipapercms.dk/NorthwindGlobal/CH/Brochure/northwind-corporate-brochure/",
            "http://ipaper.ipapercms.dk/NorthwindGlobal/RU/Brochure/northwind-corporate-brochure/",
            "http://ipaper.ipapercms.dk/NorthwindGlobal/ES/Brochure/Northwind-corporate-brochure/"};

    @OnClick(R.id.flowConLogo)
    public void goToHomePage() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://northwind.example"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fragmentManager = getFragmentManager();
        // getBackStackEntryAt(0) is the bottom entry, and popping it inclusive removes every entry
        // on the back stack. At least one entry must exist or the call throws.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @OnClick(R.id.setTab)
    public void goToSettings() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The settings fragment is requested only after the pop, so it is added on top of the
        // cleared stack rather than above this screen.
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.brandingVideo)
    public void goToBrandingVideo() {
        // The address and title travel through static fields, so both are assigned before
        // showFragment is called.
        StoredStatics.urlToLoad = "https://vimeo.com/368756729";
        StoredStatics.webName = getString(R.string.branding_video);
        showFragment(new WebFragment(), WebFragment.class.getName());
    }

    @OnClick(R.id.CorpBroch)
    public void goToCorpBrochure() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // The stored language id picks the brochure address for that language.
        StoredStatics.urlToLoad = corporatedBrochureLinks[LangSet.getLangId(sharedPref)];
        StoredStatics.webName = getString(R.string.corporate_brochure);
        showFragment(new WebFragment(), WebFragment.class.getName());
    }

    @OnClick(R.id.Contact)
    public void goToContacts() {
        showFragment(new ContactFragment(), ContactFragment.class.getName());
    }

    @OnClick(R.id.EULA)
    public void goToEula() {
        showFragment(new EulaFragment(), EulaFragment.class.getName());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.info_page_fragment, container, false);
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        showToolbar();
    }

    @Override
    public String setTitle() {
        return "Northwind";
    }
}
