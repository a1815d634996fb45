/*
 * Assigns FlowConMain's five ImageView fields from the source view and clears them again in
 * unbind. It keeps no view references of its own because the fragment sets its own listeners in
 * initViews. Each lookup throws if the view is missing or is not an ImageView.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class FlowConMain_ViewBinding implements Unbinder {
  private FlowConMain target;

  @UiThread
  public FlowConMain_ViewBinding(FlowConMain target, View source) {
    this.target = target;

    target.flowConLogo = Utils.findRequiredViewAsType(source, R.id.flowConLogo, "field 'flowConLogo'", ImageView.class);
    target.blteConnection = Utils.findRequiredViewAsType(source, R.id.blteConnection, "field 'blteConnection'", ImageView.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.productsButton, "field 'products'", ImageView.class);
    target.setTab = Utils.findRequiredViewAsType(source, R.id.settingsButton, "field 'setTab'", ImageView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.infoButton, "field 'infoButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowConMain target = this.target;
    // The target doubles as the bound flag: it is set to null before the fields are cleared, so
    // calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowConLogo = null;
    target.blteConnection = null;
    target.products = null;
    target.setTab = null;
    target.infoButton = null;
  }
}
