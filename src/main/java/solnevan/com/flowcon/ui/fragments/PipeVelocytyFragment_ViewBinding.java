/*
 * Assigns the eight views PipeVelocytyFragment uses to its package-private fields, each found by
 * id and cast to the declared type, and sets them back to null on unbind. No listeners are
 * attached here, because the fragment sets its own in initViews after binding.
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

public class PipeVelocytyFragment_ViewBinding implements Unbinder {
  private PipeVelocytyFragment target;

  @UiThread
  public PipeVelocytyFragment_ViewBinding(PipeVelocytyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.llPipeMaterial = Utils.findRequiredViewAsType(source, R.id.llPipeMaterial, "field 'llPipeMaterial'", LinearLayout.class);
    target.llNominalPipeSize = Utils.findRequiredViewAsType(source, R.id.llNominalPipeSize, "field 'llNominalPipeSize'", LinearLayout.class);
    target.etFlowRate = Utils.findRequiredViewAsType(source, R.id.etFlowRate, "field 'etFlowRate'", EditText.class);
    target.tvPipeID = Utils.findRequiredViewAsType(source, R.id.tvPipeID, "field 'tvPipeID'", TextView.class);
    target.tvAverageVelocity = Utils.findRequiredViewAsType(source, R.id.tvAverageVelocity, "field 'tvAverageVelocity'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClearSteps, "field 'tvClear'", TextView.class);
    target.tvPipeMaterial = Utils.findRequiredViewAsType(source, R.id.tvPipeMaterial, "field 'tvPipeMaterial'", TextView.class);
    target.tvPipeSize = Utils.findRequiredViewAsType(source, R.id.tvNominalSize, "field 'tvPipeSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PipeVelocytyFragment target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPipeMaterial = null;
    target.llNominalPipeSize = null;
    target.etFlowRate = null;
    target.tvPipeID = null;
    target.tvAverageVelocity = null;
    target.tvClear = null;
    target.tvPipeMaterial = null;
    target.tvPipeSize = null;
  }
}
