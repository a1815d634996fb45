/*
 * Shows an error message in an alert dialog built from a custom layout. newInstance stores the
 * message and an optional background colour in the fragment's arguments. onCreateDialog reads them
 * back, binds the views, fills in the text and makes the layout's cancel area dismiss the dialog.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import solnevan.com.flowcon.R;

public class ErrorMessageDialog extends DialogFragment {
    View view;

    private String errorMessage;
    private int color;

    @BindView(R.id.llMessageIndicator)
    LinearLayout llMessageIndicator;
    @BindView(R.id.llCancel)
    LinearLayout llOkCancel;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    /**
     * The fragment's arguments carry the values instead of constructor parameters, so the
     * framework can restore them when it re-creates the fragment; pass -1 as color to keep the
     * layout's own indicator background.
     */
    public static ErrorMessageDialog newInstance(String errorMessage, int color) {
        ErrorMessageDialog errorMessageDialogFragment = new ErrorMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMessage);
        bundle.putInt("color", color);
        errorMessageDialogFragment.setArguments(bundle);
        return errorMessageDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires the arguments set by newInstance, because getArguments() returns null for an
        // instance made with the bare constructor.
        errorMessage = getArguments().getString("message");
        color = getArguments().getInt("color");

        view = getActivity().getLayoutInflater().inflate(R.layout.error_message_layout, null);
        // The three annotated fields are null until this bind, so it must come before they are
        // used below.
        ButterKnife.bind(this, view);
        tvErrorMessage.setText(errorMessage);
        llOkCancel.setOnClickListener(v -> {
                    dismiss();
                }
        );
        if (color != -1) llMessageIndicator.setBackgroundColor(color);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }
}
