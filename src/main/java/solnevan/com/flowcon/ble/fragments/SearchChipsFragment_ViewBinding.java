/*
 * Connects SearchChipsFragment to its layout in ButterKnife's style. The constructor finds each
 * required view by id under the root view, assigns it to the fragment's fields, and attaches
 * debouncing click listeners that call goToSettings, goToInfo and goHome on the three tab views.
 * unbind undoes this: it clears the fields and the listeners, then lets the base binding clear its
 * own.
 */
package solnevan.com.flowcon.ble.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

public class SearchChipsFragment_ViewBinding extends BaseHVACFragment_ViewBinding {
  private SearchChipsFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this tab view.
   */
  private View view2131296606;

  private View view2131296481;

  private View view2131296454;

  @UiThread
  public SearchChipsFragment_ViewBinding(final SearchChipsFragment target, View source) {
    // The base class binds its own fields on the same target first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rGroupChips = Utils.findRequiredViewAsType(source, R.id.rGroup, "field 'rGroupChips'", RadioGroup.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llActionContainer = Utils.findRequiredViewAsType(source, R.id.llActionContainer, "field 'llActionContainer'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'tvAdd'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setTab, "method 'goToSettings'");
    view2131296606 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap opens the settings screen
    // only once.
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
  }

  @Override
  public void unbind() {
    SearchChipsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rGroupChips = null;
    target.mSwipeRefreshLayout = null;
    target.llActionContainer = null;
    target.tvAdd = null;
    target.tvCancel = null;

    // Removing the listeners stops the tab views from keeping a reference to the fragment.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
