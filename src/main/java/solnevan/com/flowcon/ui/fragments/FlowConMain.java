/*
 * Home screen fragment in which five image buttons share one click handler that switches on the
 * clicked view's id. Four of the ids open another fragment through showFragment, each tagged with
 * its class name, while the logo opens a web page in an external app. The toolbar is hidden once
 * the view is created, and the title is empty.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.ble.fragments.HVACFragment;

public class FlowConMain extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.flowConLogo)
    ImageView flowConLogo;
    @BindView(R.id.blteConnection)
    ImageView blteConnection;
    @BindView(R.id.productsButton)
    ImageView products;
    @BindView(R.id.settingsButton)
    ImageView setTab;
    @BindView(R.id.infoButton)
    ImageView infoButton;
    FragmentTransaction transaction;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_page_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        hideToolbar();
    }

    @Override
    public void initViews(View view) {
        // Views are bound before any listener is set. No click methods are bound by annotation
        // here, so the fragment registers itself as the listener for each button.
        ButterKnife.bind(this, view);
        blteConnection.setOnClickListener(this);
        flowConLogo.setOnClickListener(this);
        products.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        setTab.setOnClickListener(this);
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void onClick(View view) {
        // The ids come from the listeners set in initViews; an id not listed falls through to
        // default and does nothing.
        switch (view.getId()){
            case R.id.blteConnection:
                showFragment(new HVACFragment(), HVACFragment.class.getName());
                break;
            case R.id.settingsButton:
                showFragment(new SettingsFragment(), SettingsFragment.class.getName());
                break;
            case R.id.productsButton:
                showFragment(new ProductsFragment(), ProductsFragment.class.getName());
                break;
            case R.id.flowConLogo:
                // ACTION_VIEW with an http URI asks the system to resolve an app that can view the
                // address, and startActivity launches it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://northwind.example"));
                startActivity(browserIntent);
                break;
            case R.id.infoButton:
                showFragment(new InfoFragment(), InfoFragment.class.getName());
                break;

                default:
                    break;
        }
    }

}
