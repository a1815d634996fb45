/*
 * Finds the required ListView for ProductSelectionFragment's lvTypes field and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class ProductSelectionFragment_ViewBinding implements Unbinder {
  private ProductSelectionFragment target;

  @UiThread
  public ProductSelectionFragment_ViewBinding(ProductSelectionFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception naming lvTypes if the view is absent or is not a
    // ListView.
    target.lvTypes = Utils.findRequiredViewAsType(source, R.id.enterAlwaysCollapsed, "field 'lvTypes'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTypes = null;
  }
}
