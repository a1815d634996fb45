/*
 * Connects ProductsFragment's layout to its click handlers. The constructor looks up eight views
 * by id, gives each a debouncing click listener that calls one fragment method, and keeps every
 * view in a field. unbind reverses this by removing each listener and dropping the references, and
 * it may run only once per binding.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind sets it to null, and a second unbind call finds it null
   * and throws.
   */
  private ProductsFragment target;

  private View view2131296606;

  private View view2131296481;

  private View view2131296273;

  private View view2131296261;

  private View view2131296282;

  private View view2131296257;

  private View view2131296432;

  private View view2131296454;

  @UiThread
  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view, and the quoted text names the
    // handler method in that error message.
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    view2131296606 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a quick double tap does not open two screens.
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
    view = Utils.findRequiredView(source, R.id.PICV, "method 'PICV'");
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PICV();
      }
    });
    view = Utils.findRequiredView(source, R.id.DPCV, "method 'DPCV'");
    view2131296261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DPCV();
      }
    });
    view = Utils.findRequiredView(source, R.id.TempControl, "method 'TempControl'");
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TempControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.Balance, "method 'Balance'");
    view2131296257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Balance();
      }
    });
    view = Utils.findRequiredView(source, R.id.flowConLogo, "method 'goToHomePage'");
    view2131296432 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check makes a repeated unbind fail at once instead of calling setOnClickListener on
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener releases the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296257.setOnClickListener(null);
    view2131296257 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
