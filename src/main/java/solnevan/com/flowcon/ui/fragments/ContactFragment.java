/*
 * Contact screen with tab, logo, web-address and mail-address views. Their clicks reach the
 * @OnClick methods through ContactFragment_ViewBinding, which is attached when initViews calls
 * ButterKnife.bind. Those methods clear the back stack, open the product site in a browser, or
 * start a mail chooser. The onClick override is empty, so none of these clicks go through it.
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

import solnevan.com.flowcon.R;

public class ContactFragment extends BaseFragment implements View.OnClickListener {

    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fragmentManager = getFragmentManager();
        // Pops up to and including the first back stack entry, which removes every entry and
        // returns to the root screen. getBackStackEntryAt(0) throws if the back stack is empty.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @OnClick(R.id.setTab)
    public void goToSettings(){
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The stack is cleared before settings is shown, so settings opens from the root screen
        // rather than on top of this one.
        showFragment(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @OnClick(R.id.flowConLogo)
    public void goWeb() {
         Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.product-site.example"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.webAddr)
    public void goWeb2() {
        // Does the same as goWeb; the logo and the web-address text both open the same site.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.product-site.example"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.mailAddr)
    public void goMail() {
        // A text/plain send with one recipient in EXTRA_EMAIL and an empty subject and body. The
        // chooser, which has an empty title, lets the user pick the app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "info@product-site.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, ""));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.contacts_fragment_layout, container, false);
    }

    @Override
    public void initViews(View view) {
        // This call attaches the @OnClick listeners; before it, taps on these views do nothing.
        ButterKnife.bind(this, view);
        showToolbar();
    }

    @Override
    public String setTitle() {
        return getString(R.string.contact);
    }

    @Override
    public void onClick(View view) {

    }
}
