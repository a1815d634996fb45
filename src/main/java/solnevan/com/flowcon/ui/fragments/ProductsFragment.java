/*
 * Lists four product categories and passes the chosen one to ProductsList through shared static
 * state. Each category handler opens a ProductsList, points StoredStatics.Usable at the matching
 * product list and sets StoredStatics.headTitle to its label; ProductsList reads both for its rows
 * and its title. The settings, info and home tabs first clear the whole back stack, and the logo
 * opens a web page through an ACTION_VIEW intent.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Collections;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.ble.fragments.InfoChipFragment;
import solnevan.com.flowcon.models.StoredStatics;

public class ProductsFragment extends BaseFragment implements View.OnClickListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.products_fragment, container, false);
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        showToolbar();
    }

    @OnClick(R.id.setTab)
    public void goToSettings() {
        FragmentManager fm = getFragmentManager();

        // Popping to the id of entry 0 with POP_BACK_STACK_INCLUSIVE removes that bottom entry and
        // every entry above it, so the settings screen is not stacked on top of older screens. It
        // needs at least one entry on the back stack.
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.infoTab)
    public void goToInfo() {
        FragmentManager fm = getFragmentManager();

        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());
    }

    @OnClick(R.id.PICV)
    public void PICV() {
        showFragment(new ProductsList(), ProductsList.class.getName());
        // Usable receives a reference to the same list object, so later changes made through
        // either name show in both.
        StoredStatics.Usable = StoredStatics.PICV;
        StoredStatics.headTitle = getString(R.string.PICV);
    }

    @OnClick(R.id.DPCV)
    public void DPCV() {
        // Only DPCV is sorted, in place, by each name's position in ProductsParser.dpcvSorted,
        // before it is handed to ProductsList.
        Collections.sort(StoredStatics.DPCV, new ProductsSorting());
        showFragment(new ProductsList(), ProductsList.class.getName());
        StoredStatics.Usable = StoredStatics.DPCV;
        StoredStatics.headTitle = getString(R.string.DPCV);
    }

    @OnClick(R.id.TempControl)
    public void TempControl() {
        showFragment(new ProductsList(), ProductsList.class.getName());
        StoredStatics.Usable = StoredStatics.Temp;
        StoredStatics.headTitle = getString(R.string.TemperatureControl);
    }

    @OnClick(R.id.Balance)
    public void Balance() {
        showFragment(new ProductsList(), ProductsList.class.getName());
        StoredStatics.Usable = StoredStatics.Balance;
        StoredStatics.headTitle = getString(R.string.AutoBal);
    }

    @OnClick(R.id.flowConLogo)
    public void goToHomePage() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://valves.example"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fm = getFragmentManager();

        // Only the back stack is cleared and no new fragment is shown, so whatever lies beneath it
        // becomes visible.
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @Override
    public String setTitle() {
        return getString(R.string.Products);
    }

    @Override
    public void onClick(View v) {

    }
}
