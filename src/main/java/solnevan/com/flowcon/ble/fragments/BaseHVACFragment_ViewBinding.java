/*
 * Routes the home tab's click to goHome for any BaseHVACFragment and undoes this in unbind.
 */
package solnevan.com.flowcon.ble.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class BaseHVACFragment_ViewBinding implements Unbinder {
  private BaseHVACFragment target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View view2131296454;

  @UiThread
  public BaseHVACFragment_ViewBinding(final BaseHVACFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homeTab, "method 'goHome'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the listener is detached, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
