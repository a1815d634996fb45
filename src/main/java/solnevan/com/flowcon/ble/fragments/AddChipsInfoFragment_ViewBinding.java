/*
 * Binds AddChipsInfoFragment's views to its fields and its tab and logo clicks to its handlers, on
 * top of what the base binding does. The constructor looks up each required view, assigns it and
 * installs debouncing listeners. unbind undoes this, then calls the base unbind last.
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

public class AddChipsInfoFragment_ViewBinding extends BaseHVACFragment_ViewBinding {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private AddChipsInfoFragment target;

  /**
   * The four View fields keep the clicked views so unbind can remove their listeners.
   */
  private View view2131296606;

  private View view2131296481;

  private View view2131296454;

  private View view2131296432;

  @UiThread
  public AddChipsInfoFragment_ViewBinding(final AddChipsInfoFragment target, View source) {
    // Super binds homeTab to goHome first; the homeTab listener set below replaces it, and both
    // would call the overridden goHome.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'tvAdd'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancel'", TextView.class);
    target.tvInstallType = Utils.findRequiredViewAsType(source, R.id.tvInstallType, "field 'tvInstallType'", TextView.class);
    target.tvProdType = Utils.findRequiredViewAsType(source, R.id.tvProductType, "field 'tvProdType'", TextView.class);
    target.llInstallType = Utils.findRequiredViewAsType(source, R.id.llInstallType, "field 'llInstallType'", LinearLayout.class);
    target.llProductType = Utils.findRequiredViewAsType(source, R.id.llProductType, "field 'llProductType'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etNameChips, "field 'etName'", EditText.class);
    target.maxFlowSection = Utils.findRequiredViewAsType(source, R.id.maxFlowSection, "field 'maxFlowSection'", LinearLayout.class);
    target.maxFlowValue = Utils.findRequiredViewAsType(source, R.id.maxFlowValue, "field 'maxFlowValue'", EditText.class);
    target.maxFlowUnit = Utils.findRequiredViewAsType(source, R.id.maxFlowUnit, "field 'maxFlowUnit'", TextView.class);
    target.settingSection = Utils.findRequiredViewAsType(source, R.id.settingsSection, "field 'settingSection'", LinearLayout.class);
    target.settingValue = Utils.findRequiredViewAsType(source, R.id.settingValue, "field 'settingValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    view2131296606 = view;
    // DebouncingOnClickListener drops a click that follows another too soon, so a double tap runs
    // the handler once.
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
    AddChipsInfoFragment target = this.target;
    // Target is cleared right after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.tvAdd = null;
    target.tvCancel = null;
    target.tvInstallType = null;
    target.tvProdType = null;
    target.llInstallType = null;
    target.llProductType = null;
    target.etName = null;
    target.maxFlowSection = null;
    target.maxFlowValue = null;
    target.maxFlowUnit = null;
    target.settingSection = null;
    target.settingValue = null;

    // Detaches the listeners so the views no longer call into the fragment.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    // Runs last; it clears the homeTab listener again and its own target.
    super.unbind();
  }
}
