/*
 * Looks up the licence text view in the source view for EulaFragment's text field and throws if it
 * is absent or not a TextView. unbind clears that field once; a second call throws because target
 * is already null.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class EulaFragment_ViewBinding implements Unbinder {
  private EulaFragment target;

  @UiThread
  public EulaFragment_ViewBinding(EulaFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.eulaTextId, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EulaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
