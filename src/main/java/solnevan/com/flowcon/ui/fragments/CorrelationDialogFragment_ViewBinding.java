/*
 * Links CorrelationDialogFragment's seven @BindView fields to views in the dialog layout. The
 * constructor runs when onCreateDialog calls ButterKnife.bind; it finds each view by id, checks
 * its type and stores it in the fragment. unbind clears those fields.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class CorrelationDialogFragment_ViewBinding implements Unbinder {
  private CorrelationDialogFragment target;

  @UiThread
  public CorrelationDialogFragment_ViewBinding(CorrelationDialogFragment target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvCurCoeff = Utils.findRequiredViewAsType(source, R.id.tvCurCoeff, "field 'tvCurCoeff'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    target.btnDeduct = Utils.findRequiredViewAsType(source, R.id.btnDeduct, "field 'btnDeduct'", TextView.class);
    target.tvNameCorrelation = Utils.findRequiredViewAsType(source, R.id.tvNameCorrelation, "field 'tvNameCorrelation'", TextView.class);
    // The layout must supply a ProgressBar for pbCorr and an EditText for etCorrValue, while the
    // other five ids must be TextViews. A mismatch or a missing id throws.
    target.pbCorr = Utils.findRequiredViewAsType(source, R.id.pbCorr, "field 'pbCorr'", ProgressBar.class);
    target.etCorrValue = Utils.findRequiredViewAsType(source, R.id.etCorrValue, "field 'etCorrValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrelationDialogFragment target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvCurCoeff = null;
    target.btnAdd = null;
    target.btnDeduct = null;
    target.tvNameCorrelation = null;
    target.pbCorr = null;
    target.etCorrValue = null;
  }
}
