/*
 * Wires a DeepList instance to its layout by filling two of its fields from the source view and
 * giving four views debounced click listeners that call the target's navigation methods. The
 * constructor must run before the target uses those fields. After unbind, the target and every
 * kept view are released and no longer reachable from this object.
 */
package solnevan.com.flowcon.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

/**
 * Binds a DeepList's list, layout and four tab clicks to views found in the source view; unbind
 * reverses this once.
 */
public class DeepList_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null first in unbind, so a null value marks bindings that
   * were already cleared.
   */
  private DeepList target;

  /**
   * Each of the four view fields holds one clicked view so that unbind can later remove the
   * listener it was given; they stay non-null until unbind.
   */
  private View view2131296606;

  private View view2131296481;

  private View view2131296454;

  private View view2131296432;

  @UiThread
  public DeepList_ViewBinding(final DeepList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested type; the quoted string names the member in that error.
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lvMain, "field 'lvMain'", ListView.class);
    target.constraintLay = Utils.findRequiredViewAsType(source, R.id.constrLayour, "field 'constraintLay'", ConstraintLayout.class);
    // The local view is reused for each click binding: it is looked up, stored in its own field,
    // then given a listener that forwards the click to the target.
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
    // Reading the field into a local before setting it to null lets the rest of the method still
    // reach the target, while a second call finds null and throws.
    DeepList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMain = null;
    target.constraintLay = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the target and would otherwise keep it reachable from the views.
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
