/*
 * Dialog where the user types a correction value for one of three correlation types and sends it,
 * added or deducted, to an ICorrelationListener as a letter-prefixed string. newInstance puts the
 * type in the arguments and sets the listener. onCreateDialog restores both, inflates and binds
 * the layout, and wires the two buttons. A button press calls showProgress, which keeps both
 * buttons disabled until the caller invokes hideProgress. The caller displays results with
 * showCurrentValue and showCorrelationCoeff. All of these methods need the views bound by
 * onCreateDialog.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.interfaces.ICorrelationListener;
import solnevan.com.flowcon.utils.Utils;

public class CorrelationDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvValue)
    TextView tvValue;

    @BindView(R.id.tvCurCoeff)
    TextView tvCurCoeff;

    @BindView(R.id.btnAdd)
    TextView btnAdd;

    @BindView(R.id.btnDeduct)
    TextView btnDeduct;

    @BindView(R.id.tvNameCorrelation)
    TextView tvNameCorrelation;

    @BindView(R.id.pbCorr)
    ProgressBar pbCorr;

    @BindView(R.id.etCorrValue)
    EditText etCorrValue;


    /**
     * The type is also kept in the arguments Bundle and the listener is the target fragment, so a
     * dialog the system re-creates gets both back in onCreateDialog.
     */
    private ICorrelationListener correlationListener;
    private ProductFactory.CorrelationType typeCorrelation;

    /**
     * Root of the inflated dialog content; it is the view ButterKnife binds against.
     */
    private View view;

    public static CorrelationDialogFragment newInstance(ProductFactory.CorrelationType typeCorrelation, ICorrelationListener listener) {
        CorrelationDialogFragment fragment = new CorrelationDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("typeCorrelation", typeCorrelation);
        fragment.setArguments(args);
        // The setters fill the fields directly for the first creation; the arguments Bundle covers
        // re-creation.
        fragment.setTypeCorrelation(typeCorrelation);
        fragment.setCorrelationListener(listener);
        return fragment;
    }

    public void setCorrelationListener(ICorrelationListener correlationListener) {
        this.correlationListener = correlationListener;
    }

    public void setTypeCorrelation(ProductFactory.CorrelationType typeCorrelation) {
        this.typeCorrelation = typeCorrelation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The type is always reread from the arguments, replacing whatever the setter stored. If
        // the key is absent it becomes null, and the switch in getNameCorrelation throws
        // NullPointerException.
        typeCorrelation = (ProductFactory.CorrelationType) getArguments().getSerializable("typeCorrelation");
        // Falls back to the target fragment only when no listener was set. The cast throws
        // ClassCastException if that fragment does not implement ICorrelationListener.
        if (correlationListener == null) correlationListener = (ICorrelationListener) getTargetFragment();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        view = getActivity().getLayoutInflater().inflate(R.layout.corellation_layout, null);
        ButterKnife.bind(this, view);
        btnAdd.setOnClickListener(this);
        btnDeduct.setOnClickListener(this);
        tvNameCorrelation.setText(getNameCorrelation());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    /**
     * Maps each of the three types to its label string; any other value yields an empty string.
     */
    private String getNameCorrelation() {
        switch (typeCorrelation) {
            case CORRELATION_T1:
                return getString(R.string.t_1);
            case CORRELATION_T2:
                return getString(R.string.t_2);
            case CORRELATION_DELTA_P:
                return getString(R.string.delta_p);
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first so it does not cover the progress bar and value fields that
        // change next.
        Utils.hideKeyboard(etCorrValue);
        switch (view.getId()) {
            case R.id.btnAdd:
                addCorelationValueOnChip("");
                break;
            case R.id.btnDeduct:
                addCorelationValueOnChip("-");
                break;
        }
    }

    /**
     * Builds the string as type letter, then sign, then the raw text: D for T1, E for T2, F for
     * delta P, and "-" only for deduct. For example, delta P with deduct and input 2.5 gives
     * "F-2.5". The text is not checked, so empty input with add on T1 sends just "D".
     */
    private void addCorelationValueOnChip(String symb) {
        // Progress is shown before the listener is called, so the buttons are already disabled if
        // the listener responds at once.
        showProgress();
        switch (typeCorrelation) {
            case CORRELATION_T1:
                correlationListener.corellationValueAdd("D" + symb + etCorrValue.getText().toString());
                break;
            case CORRELATION_T2:
                correlationListener.corellationValueAdd("E" + symb + etCorrValue.getText().toString());
                break;
            case CORRELATION_DELTA_P:
                correlationListener.corellationValueAdd("F" + symb + etCorrValue.getText().toString());
                break;
        }
    }

    public void showCurrentValue(double currentValue) {
        // String.valueOf(double) always shows a decimal, so 3 prints as "3.0", followed by the
        // unit text for the current type.
        tvValue.setText(String.valueOf(currentValue) + Utils.getNameMetric(typeCorrelation));
    }

    public void showCorrelationCoeff(double coeff) {
        tvCurCoeff.setText(String.valueOf(coeff));
    }

    /**
     * Disabling both buttons prevents a second value from being sent while one is pending; only
     * hideProgress enables them again.
     */
    public void showProgress() {
        pbCorr.setVisibility(View.VISIBLE);
        btnAdd.setEnabled(false);
        btnDeduct.setEnabled(false);
    }

    public void hideProgress() {
        pbCorr.setVisibility(View.GONE);
        btnAdd.setEnabled(true);
        btnDeduct.setEnabled(true);
    }
}
