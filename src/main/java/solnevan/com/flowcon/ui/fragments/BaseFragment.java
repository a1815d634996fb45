/*
 * Gives every screen one creation path: the framework's onCreateView finds the activity's toolbar
 * and makes a progress dialog, then asks the subclass to inflate its layout and wire it in
 * initViews. Once the view exists, the toolbar is shown with the subclass's title and an up arrow
 * that pops the back stack. The navigation helpers swap screens in the single fragment container
 * and record each swap on the back stack.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.utils.Utils;

/**
 * Base of every screen: inflates through onCreateView(inflater, container), sets the activity's
 * toolbar and a progress dialog, then hands the view to initViews.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The activity owns this toolbar and every screen reuses it, so each screen resets its
     * visibility, title and navigation listener.
     */
    protected Toolbar toolbar;
    protected ProgressDialog progressDialog;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews(View view);

    public abstract String setTitle();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set up before the subclass inflates, so initViews can already use the toolbar and
        // progressDialog.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        progressDialog = new ProgressDialog(getActivity());
        View view = onCreateView(inflater, container);
        initViews(view);
        return view;
    }

    /**
     * Every screen shows the toolbar with its own title and up arrow; the home screen overrides
     * this to hide it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        showToolbar();
    }

    /**
     * The tag is also the back-stack name, so back brings back the screen that this one replaced.
     */
    protected void showFragment(Fragment fragment, String tag) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragCont, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    protected void removeFragmentForStack(Fragment fragment) {
        getFragmentManager().popBackStack();
    }

    protected void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(setTitle());
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Replaced on each showToolbar, so the up arrow always pops for the screen shown last.
        toolbar.setNavigationOnClickListener(v -> onBack());
    }

    protected void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Pops one entry only, so a screen reached through several showFragment calls needs as many
     * pops to get home.
     */
    protected void onBack() {
        getFragmentManager().popBackStack();
    }

    protected void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            Utils.hideKeyboard(focus);
        }
    }

    protected void setMessageLoading(String message) {
        progressDialog.setMessage(message);
    }

    protected void showLoading() {
        progressDialog.show();
    }

    protected void hideLoading() {
        progressDialog.hide();
    }
}
