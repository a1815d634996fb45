/*
 * Looks up by id the eight views that QuickSetAndMeteringFragment uses, checks each one's type and
 * stores it in the matching fragment field. No click listeners are set here, because the fragment
 * attaches its own in initViews. unbind clears all eight fields and may be called only once.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class QuickSetAndMeteringFragment_ViewBinding implements Unbinder {
  private QuickSetAndMeteringFragment target;

  @UiThread
  public QuickSetAndMeteringFragment_ViewBinding(QuickSetAndMeteringFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.tvProdType = Utils.findRequiredViewAsType(source, R.id.tvProdType, "field 'tvProdType'", TextView.class);
    target.tvInstallType = Utils.findRequiredViewAsType(source, R.id.tvInstallType, "field 'tvInstallType'", TextView.class);
    target.tvPermanentPressure = Utils.findRequiredViewAsType(source, R.id.tvPermanentPressure, "field 'tvPermanentPressure'", TextView.class);
    target.tvExpectedSignal = Utils.findRequiredViewAsType(source, R.id.tvExpectedSignal, "field 'tvExpectedSignal'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.llInstallType = Utils.findRequiredViewAsType(source, R.id.llInstallType, "field 'llInstallType'", LinearLayout.class);
    target.llProductType = Utils.findRequiredViewAsType(source, R.id.llProductType, "field 'llProductType'", LinearLayout.class);
    target.etFlowRate = Utils.findRequiredViewAsType(source, R.id.etFlowRate, "field 'etFlowRate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSetAndMeteringFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds views from the layout it was bound
    // to.
    target.tvProdType = null;
    target.tvInstallType = null;
    target.tvPermanentPressure = null;
    target.tvExpectedSignal = null;
    target.tvClear = null;
    target.llInstallType = null;
    target.llProductType = null;
    target.etFlowRate = null;
  }
}
