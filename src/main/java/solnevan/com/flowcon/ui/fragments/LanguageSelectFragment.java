/*
 * Lets the user pick one of four app languages and applies it by saving the choice and restarting
 * the host activity. initViews reads the stored language id from the activity's private
 * preferences into pickedVal and colours the matching label. Each label tap rewrites pickedVal and
 * recolours all four labels. Save compares pickedVal with the stored id and, only when they
 * differ, saves it and calls setLocale, which changes the resource configuration and relaunches
 * the activity with its own intent. The tab handlers empty the fragment back stack before moving
 * on, and the logo opens a web page.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.ble.fragments.InfoChipFragment;
import solnevan.com.flowcon.models.LangSet;

public class LanguageSelectFragment extends BaseFragment implements View.OnClickListener {

    @OnClick(R.id.Save)
    public void SaveThis() {


        // getPreferences is tied to the host activity's class, so this read and the one in
        // initViews must run in the same activity for the stored id to match.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Saving and restarting happen only when the pick differs from the stored id; for example,
        // stored 2 and a tap on lbl3 give pickedVal 1, so 1 is saved and the activity relaunches.
        if (pickedVal != LangSet.getLangId(sharedPref)) {
            // get Name from picked val
            // install language
            // set val to preferense
            LangSet.saveLangWithId(editor, pickedVal);


            setLocale(LangSet.getNameById(pickedVal));
        }


    }

    /**
     * Changes the locale of this fragment's Resources in place, then relaunches the host activity
     * so its views are built again with strings for that locale.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
        // Reusing the activity's own intent keeps its extras for the relaunch.
        Intent refresh = getActivity().getIntent();

        refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Called on both sides of finish so neither the closing nor the opening transition
        // animates, and the restart looks like a redraw.
        getActivity().overridePendingTransition(0, 0);

        getActivity().finish();

        getActivity().overridePendingTransition(0, 0);

        startActivity(refresh);
    }


    /**
     * Pops up to and including the first back-stack entry, emptying the back stack;
     * getBackStackEntryAt(0) throws when the stack is empty, so at least one entry must exist.
     */
    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    @OnClick(R.id.setTab)
    public void goToSettings() {

        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // Runs after the same reset as goHome, so no entry popped here is left to return to with
        // Back.
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());


    }

    @OnClick(R.id.infoTab)
    public void goToInfo() {

        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new InfoFragment(), InfoChipFragment.class.getName());


    }

    @OnClick(R.id.flowConLogo)
    public void goWeb() {
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for this URI.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor-site.example"));
        startActivity(browserIntent);
    }


    /**
     * The label fields are package-private because the generated binding assigns them directly;
     * they are null before binding and after unbind.
     */
    @BindView(R.id.lbl1)
    TextView engl;


    @BindView(R.id.lbl2)
    TextView rus;


    @BindView(R.id.lbl3)
    TextView chn;

    @BindView(R.id.lbl4)
    TextView esp;
    // 0 == english

    // 0 == eng
    // 1 == chn
    // 2 == rus
    // 3 == esp
    private int pickedVal = 0;


    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    /**
     * Each case greens the tapped label, grays the other three and records its id; label order is
     * not id order, as lbl2 sets 2 and lbl3 sets 1. Nothing is stored until Save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lbl1:

                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                pickedVal = 0;

                break;
            case R.id.lbl2:
                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                pickedVal = 2;
                break;
            case R.id.lbl3:
                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                pickedVal = 1;

                break;
            case R.id.lbl4:
                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));

                pickedVal = 3;
                break;
            default:
                break;
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.language_selector_fragment_layout, container, false);
    }

    @Override
    public void initViews(View view) {
        // Binding must come first because every line below uses fields that stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        showToolbar();

        engl.setOnClickListener(this);
        rus.setOnClickListener(this);
        chn.setOnClickListener(this);
        esp.setOnClickListener(this);

        // Starting from the stored id means Save sees no change until another label is tapped.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        pickedVal = LangSet.getLangId(sharedPref);


        switch (pickedVal) {
            case 1:
                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                break;

            case 2:
                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                break;
            case 3:
                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                break;
            // Covers 0 and any id other than 1 to 3: English is highlighted while pickedVal keeps
            // the stored value, so with a stored 7 Save compares 7 with 7 and does nothing.
            default:

                engl.setTextColor(ContextCompat.getColor(getContext(), R.color.flGreen));
                rus.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                chn.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                esp.setTextColor(ContextCompat.getColor(getContext(), R.color.regularGray));
                break;

        }
    }


    @Override
    public String setTitle() {
        return getString(R.string.Languages);
    }
}
