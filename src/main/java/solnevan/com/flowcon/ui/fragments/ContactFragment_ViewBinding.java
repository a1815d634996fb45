/*
 * Wires five views of ContactFragment to its click methods. The constructor finds each required
 * view, keeps it in a field and gives it a DebouncingOnClickListener that calls the matching
 * fragment method. unbind removes each listener and drops the view references.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * These view fields exist so unbind can reach each view later and detach its listener.
   */
  private View homeTabView;

  private View setTabView;

  private View flowConLogoView;

  private View webAddrView;

  private View mailAddrView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks homeTab; the quoted method name appears in the error message.
    view = Utils.findRequiredView(source, R.id.homeTab, "method 'goHome'");
    homeTabView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not call
    // goHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    setTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.flowConLogo, "method 'goWeb'");
    flowConLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.webAddr, "method 'goWeb2'");
    webAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWeb2();
      }
    });
    view = Utils.findRequiredView(source, R.id.mailAddr, "method 'goMail'");
    mailAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means the views no longer hold anonymous objects that call into the
    // fragment.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    setTabView.setOnClickListener(null);
    setTabView = null;
    flowConLogoView.setOnClickListener(null);
    flowConLogoView = null;
    webAddrView.setOnClickListener(null);
    webAddrView = null;
    mailAddrView.setOnClickListener(null);
    mailAddrView = null;
  }
}
