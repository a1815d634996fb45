/*
 * Connects AutomizerUnmizerFragment's four @BindView fields to views in an inflated layout. The
 * constructor fills the fields when ButterKnife.bind runs, and unbind sets them back to null.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class AutomizerUnmizerFragment_ViewBinding implements Unbinder {
  private AutomizerUnmizerFragment target;

  @UiThread
  public AutomizerUnmizerFragment_ViewBinding(AutomizerUnmizerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView. The quoted field
    // name appears in that error message.
    target.btnAutomizer = Utils.findRequiredViewAsType(source, R.id.btnAutomizer, "field 'btnAutomizer'", TextView.class);
    target.btnUnimizer2 = Utils.findRequiredViewAsType(source, R.id.btnUnmizer2, "field 'btnUnimizer2'", TextView.class);
    target.btnUnimizer3 = Utils.findRequiredViewAsType(source, R.id.btnUnmizer3, "field 'btnUnimizer3'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutomizerUnmizerFragment target = this.target;
    // Each binding can be cleared only once; a second unbind call throws because the target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAutomizer = null;
    target.btnUnimizer2 = null;
    target.btnUnimizer3 = null;
    target.tvLink = null;
  }
}
