/*
 * Binds PipeSettingsFragment's view fields by resource id and connects the tab and logo clicks to
 * its methods; unbind undoes all of it. The constructor looks up each view in the source view,
 * stores it in the fragment's fields, and keeps the four clickable views so unbind can remove
 * their listeners. Each lookup names the field or method it serves, so a missing view fails with a
 * message that points to it.
 */
package solnevan.com.flowcon.ble.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class PipeSettingsFragment_ViewBinding extends BaseHVACFragment_ViewBinding {
  private PipeSettingsFragment target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131296606;

  private View view2131296481;

  private View view2131296454;

  private View view2131296432;

  @UiThread
  public PipeSettingsFragment_ViewBinding(final PipeSettingsFragment target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'tvSave'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancel'", TextView.class);
    target.tvInstallType = Utils.findRequiredViewAsType(source, R.id.tvInstallType, "field 'tvInstallType'", TextView.class);
    target.chipName = Utils.findRequiredViewAsType(source, R.id.etNameChips, "field 'chipName'", TextView.class);
    target.tvProdType = Utils.findRequiredViewAsType(source, R.id.tvProductType, "field 'tvProdType'", TextView.class);
    target.llInstallType = Utils.findRequiredViewAsType(source, R.id.llInstallType, "field 'llInstallType'", LinearLayout.class);
    target.llProductType = Utils.findRequiredViewAsType(source, R.id.llProductType, "field 'llProductType'", LinearLayout.class);
    target.maxFlowSection = Utils.findRequiredViewAsType(source, R.id.maxFlowSection, "field 'maxFlowSection'", LinearLayout.class);
    target.maxFlowValue = Utils.findRequiredViewAsType(source, R.id.maxFlowValue, "field 'maxFlowValue'", EditText.class);
    target.maxFlowUnit = Utils.findRequiredViewAsType(source, R.id.maxFlowUnit, "field 'maxFlowUnit'", TextView.class);
    target.settingSection = Utils.findRequiredViewAsType(source, R.id.settingsSection, "field 'settingSection'", LinearLayout.class);
    target.settingValue = Utils.findRequiredViewAsType(source, R.id.settingValue, "field 'settingValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    view2131296606 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoTab, "method 'goToInfo'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTab, "method 'goHome'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.flowConLogo, "method 'goWeb'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWeb();
      }
    });
  }

  @Override
  public void unbind() {
    PipeSettingsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbinding.
    target.tvSave = null;
    target.tvCancel = null;
    target.tvInstallType = null;
    target.chipName = null;
    target.tvProdType = null;
    target.llInstallType = null;
    target.llProductType = null;
    target.maxFlowSection = null;
    target.maxFlowValue = null;
    target.maxFlowUnit = null;
    target.settingSection = null;
    target.settingValue = null;

    // Removing each listener stops the view from holding the fragment through the anonymous
    // listener.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
