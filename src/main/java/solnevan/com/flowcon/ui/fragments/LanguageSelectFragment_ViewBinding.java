/*
 * Connects LanguageSelectFragment to its inflated view: the constructor fills the four label
 * fields and attaches click listeners that call SaveThis, goHome, goToSettings, goToInfo and
 * goWeb, keeping each clickable view so unbind can detach it. unbind clears both the target fields
 * and the listeners and can run once per binding.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class LanguageSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private LanguageSelectFragment target;

  private View viewSave;

  private View viewHomeTab;

  private View viewSetTab;

  private View viewInfoTab;

  private View viewFlowConLogo;

  @UiThread
  public LanguageSelectFragment_ViewBinding(final LanguageSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.lbl1, "field 'engl'");
    target.engl = Utils.castView(view, R.id.lbl1, "field 'engl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lbl2, "field 'rus'");
    target.rus = Utils.castView(view, R.id.lbl2, "field 'rus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lbl3, "field 'chn'");
    target.chn = Utils.castView(view, R.id.lbl3, "field 'chn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lbl4, "field 'esp'");
    target.esp = Utils.castView(view, R.id.lbl4, "field 'esp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Save, "method 'SaveThis'");
    viewSave = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a double tap on Save runs SaveThis once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SaveThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTab, "method 'goHome'");
    viewHomeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    viewSetTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoTab, "method 'goToInfo'");
    viewInfoTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.flowConLogo, "method 'goWeb'");
    viewFlowConLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectFragment target = this.target;
    // Clearing this.target before the rest makes any later unbind throw instead of working on
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.engl = null;
    target.rus = null;
    target.chn = null;
    target.esp = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listeners.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewSetTab.setOnClickListener(null);
    viewSetTab = null;
    viewInfoTab.setOnClickListener(null);
    viewInfoTab = null;
    viewFlowConLogo.setOnClickListener(null);
    viewFlowConLogo = null;
  }
}
