/*
 * Connects seven views of InfoFragment's layout to its click methods: the logo, the home and
 * settings tabs, the branding video, the brochure, contacts and the licence. Each view is looked
 * up as required, stored in its own field and given a debouncing listener that forwards the click
 * to the matching method. No target fields are assigned, so unbind only removes the listeners and
 * drops the stored views, and it may be called once.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a second unbind is detected.
   */
  private InfoFragment target;

  /**
   * Each of the seven view fields keeps one clicked view so that unbind can later remove its
   * listener.
   */
  private View view2131296432;

  private View view2131296454;

  private View view2131296606;

  private View view2131296334;

  private View view2131296260;

  private View view2131296259;

  private View view2131296262;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.flowConLogo, "method 'goToHomePage'");
    view2131296432 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHomePage();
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
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.brandingVideo, "method 'goToBrandingVideo'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBrandingVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.CorpBroch, "method 'goToCorpBrochure'");
    view2131296260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCorpBrochure();
      }
    });
    view = Utils.findRequiredView(source, R.id.Contact, "method 'goToContacts'");
    view2131296259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.EULA, "method 'goToEula'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEula();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check and the clearing use the field directly; target is set to null before the
    // listeners are removed, so a repeated call throws instead of reaching the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the link from the view to the fragment, which the anonymous
    // listener holds.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296260.setOnClickListener(null);
    view2131296260 = null;
    view2131296259.setOnClickListener(null);
    view2131296259 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
  }
}
