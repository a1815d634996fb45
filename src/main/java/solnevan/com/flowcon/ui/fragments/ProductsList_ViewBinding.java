/*
 * Binds ProductsList's views. It assigns the lvMain field and attaches debounced click listeners
 * from the three tab views and the logo to the fragment's navigation methods, keeping each view so
 * that unbind can detach it. unbind clears the field and the listeners, and it throws if run
 * twice.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class ProductsList_ViewBinding implements Unbinder {
  private ProductsList target;

  private View view2131296606;

  private View view2131296481;

  private View view2131296454;

  private View view2131296432;

  @UiThread
  public ProductsList_ViewBinding(final ProductsList target, View source) {
    this.target = target;

    View view;
    // Throws if no view has that id or if the view found is not a ListView.
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lvMain, "field 'lvMain'", ListView.class);
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    view2131296606 = view;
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
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fragment's lvMain can still be cleared after this.target is set
    // to null.
    ProductsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field means the fragment no longer holds the ListView.
    target.lvMain = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
