/*
 * Fills the three annotated fields of ErrorMessageDialog from an inflated view and clears them
 * again in unbind. A missing view, or one of another type, makes the constructor throw with the
 * field named in the message. unbind may be called once; a second call throws because target is
 * already null.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class ErrorMessageDialog_ViewBinding implements Unbinder {
  private ErrorMessageDialog target;

  @UiThread
  public ErrorMessageDialog_ViewBinding(ErrorMessageDialog target, View source) {
    this.target = target;

    target.llOkCancel = Utils.findRequiredViewAsType(source, R.id.llCancel, "field 'llOkCancel'", LinearLayout.class);
    target.llMessageIndicator = Utils.findRequiredViewAsType(source, R.id.llMessageIndicator, "field 'llMessageIndicator'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared so that a repeat call is detected.
    this.target = null;

    target.llOkCancel = null;
    target.llMessageIndicator = null;
    target.tvErrorMessage = null;
  }
}
