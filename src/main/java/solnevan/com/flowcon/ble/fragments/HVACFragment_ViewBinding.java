/*
 * Connects HVACFragment to its layout. The constructor looks up the three view fields and the four
 * clickable views by id, failing if any is missing, and wires debounced click listeners to
 * goToSettings, goToInfo, goHome and goWeb. The base class binds its own views first through
 * super. unbind reverses all of this once and must not be called twice.
 */
package solnevan.com.flowcon.ble.fragments;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class HVACFragment_ViewBinding extends BaseHVACFragment_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private HVACFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296606;

  private View view2131296481;

  private View view2131296454;

  private View view2131296432;

  @UiThread
  public HVACFragment_ViewBinding(final HVACFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The string argument only names the field in the error raised when the id is not found in
    // source.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.frSearch = Utils.findRequiredViewAsType(source, R.id.frSearch, "field 'frSearch'", ConstraintLayout.class);
    target.lvChips = Utils.findRequiredViewAsType(source, R.id.lvChips, "field 'lvChips'", ListView.class);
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
  public void unbind() {
    HVACFragment target = this.target;
    // A second call throws instead of passing silently. This class's own fields and listeners are
    // cleared before super.unbind clears the base class's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.frSearch = null;
    target.lvChips = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    super.unbind();
  }
}
