/*
 * Shows a menu with three buttons, each opening UnmizerFragment in a variant picked by an AppConst
 * value, plus a text link that opens an external site in a browser. initViews binds the four views
 * with ButterKnife and then registers this fragment as their click listener, so all clicks go
 * through onClick.
 */
package solnevan.com.flowcon.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.R;

public class AutomizerUnmizerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btnAutomizer)
    TextView btnAutomizer;

    @BindView(R.id.btnUnmizer2)
    TextView btnUnimizer2;

    @BindView(R.id.btnUnmizer3)
    TextView btnUnimizer3;

    @BindView(R.id.tvLink)
    TextView tvLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.automizer_unmizer_layout, container, false);
    }

    @Override
    public void initViews(View view) {
        // Binding must come first: the four fields stay null until it runs, and the
        // setOnClickListener calls below would throw NullPointerException.
        ButterKnife.bind(this, view);
        btnAutomizer.setOnClickListener(this);
        btnUnimizer3.setOnClickListener(this);
        btnUnimizer2.setOnClickListener(this);
        tvLink.setOnClickListener(this);
        showToolbar();
    }

    @Override
    public String setTitle() {
        return getString(R.string.automizer_and_unmizer_m);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed here is ignored.
        switch (view.getId()) {
            case R.id.btnAutomizer:
                // The constant passed to getInstance selects the variant.
                showFragment(UnmizerFragment.getInstance(AppConst.AUTOMIZER), "");
                break;
            case R.id.btnUnmizer2:
                showFragment(UnmizerFragment.getInstance(AppConst.UNIMISER_WAY_2), "");
                break;
            case R.id.btnUnmizer3:
                showFragment(UnmizerFragment.getInstance(AppConst.UNIMISER_WAY_3), "");
                break;
            case R.id.tvLink:
                // ACTION_VIEW with an http Uri lets the system pick a browser; startActivity
                // throws ActivityNotFoundException if no app can handle it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.partner-controls.example"));
                getActivity().startActivity(browserIntent);
                break;
        }
    }
}
