/*
 * Fills InfoChipFragment's view fields from the layout by id and wires the same four navigation
 * clicks as the HVAC screen; unbind clears every field and listener again. The constructor lets
 * the base class bind first, and unbind clears this class's bindings before the base class's, the
 * reverse order. Each lookup is required, so a layout missing any of these ids fails at
 * construction rather than later at use.
 */
package solnevan.com.flowcon.ble.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solnevan.com.flowcon.R;

/**
 * View bindings for the Info Chip fragment
 */
public class InfoChipFragment_ViewBinding extends BaseHVACFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind; a null here makes unbind throw.
   */
  private InfoChipFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View view2131296606;
  private View view2131296481;
  private View view2131296454;
  private View view2131296432;

  @UiThread
  public InfoChipFragment_ViewBinding(final InfoChipFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each string names the field in the error raised when its id is absent from source. The
    // target fields are assigned directly, so they must be visible to this class.
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tvT1, "field 'tvT1'", TextView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tvT2, "field 'tvT2'", TextView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tvP1, "field 'tvP1'", TextView.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tvP2, "field 'tvP2'", TextView.class);
    target.tvDeltaP = Utils.findRequiredViewAsType(source, R.id.tvDeltaP, "field 'tvDeltaP'", TextView.class);
    target.tvDeltaT = Utils.findRequiredViewAsType(source, R.id.tvDeltaT, "field 'tvDeltaT'", TextView.class);
    target.tvBTU = Utils.findRequiredViewAsType(source, R.id.tvBTU, "field 'tvBTU'", TextView.class);
    target.tvPipeSettings = Utils.findRequiredViewAsType(source, R.id.tvPipeSettings, "field 'tvPipeSettings'", TextView.class);
    target.tvEmpthy = Utils.findRequiredViewAsType(source, R.id.tvEmpthy, "field 'tvEmpthy'", TextView.class);
    target.tvDeltaT_target = Utils.findRequiredViewAsType(source, R.id.tvDeltaT_target, "field 'tvDeltaT_target'", TextView.class);
    // The field name differs from its id here, tvGpmFlow against tvGPM. Renaming either side means
    // editing this line and the matching one in unbind.
    target.tvGpmFlow = Utils.findRequiredViewAsType(source, R.id.tvGPM, "field 'tvGpmFlow'", TextView.class);
    target.imgT1 = Utils.findRequiredViewAsType(source, R.id.imgT1, "field 'imgT1'", ImageView.class);
    target.imgT2 = Utils.findRequiredViewAsType(source, R.id.imgT2, "field 'imgT2'", ImageView.class);
    target.llP1 = Utils.findRequiredViewAsType(source, R.id.llP1, "field 'llP1'", LinearLayout.class);
    target.llP2 = Utils.findRequiredViewAsType(source, R.id.llP2, "field 'llP2'", LinearLayout.class);
    target.llDeltaT_target = Utils.findRequiredViewAsType(source, R.id.llDeltaT_target, "field 'llDeltaT_target'", LinearLayout.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.settingTextView = Utils.findRequiredViewAsType(source, R.id.settingTextView, "field 'settingTextView'", TextView.class);

    // These six layouts have field names that differ from their ids, such as t1Layout against
    // t1layout, so the two must be kept in step by hand.
    target.t1Layout = Utils.findRequiredViewAsType(source, R.id.t1layout, "field 't1Layout'", LinearLayout.class);
    target.t2Layout = Utils.findRequiredViewAsType(source, R.id.t2layout, "field 't2Layout'", LinearLayout.class);
    target.dtLayout = Utils.findRequiredViewAsType(source, R.id.dtlayout, "field 'dtLayout'", LinearLayout.class);
    target.productNameLayout = Utils.findRequiredViewAsType(source, R.id.productNameLayout, "field 'productNameLayout'", LinearLayout.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'settingLayout'", LinearLayout.class);
    target.btuLayout = Utils.findRequiredViewAsType(source, R.id.btuLayout, "field 'btuLayout'", LinearLayout.class);

    // Separators are looked up without a type, so their fields stay plain View.
    target.dividerllP1 = Utils.findRequiredView(source, R.id.dividerllP1, "field 'dividerllP1'");
    target.dividerllP2 = Utils.findRequiredView(source, R.id.dividerllP2, "field 'dividerllP2'");
    target.dividerDeltaT =  Utils.findRequiredView(source, R.id.dividerDeltaT, "field 'dividerDeltaT'");
    // The t1, t2 and dt separators are bound from ids ending in Sep, under field names that start
    // with divider.
    target.dividert1 =  Utils.findRequiredView(source, R.id.t1Sep, "field 'dividert1'");
    target.dividert2 =  Utils.findRequiredView(source, R.id.t2Sep, "field 'dividert2'");
    target.dividerdtSep =  Utils.findRequiredView(source, R.id.dtSep, "field 'dividerdtSep'");
    target.nameSep =  Utils.findRequiredView(source, R.id.nameSep, "field 'nameSep'");
    target.settingSep =  Utils.findRequiredView(source, R.id.settingSep, "field 'settingSep'");
    target.btuSep =  Utils.findRequiredView(source, R.id.btuSep, "field 'btuSep'");

    target.imgDeltaP = Utils.findRequiredViewAsType(source, R.id.imgDeltaP, "field 'imgDeltaP'", ImageView.class);
    // Field and id spellings differ here as well, systonicNoteTextView against systronicNoteView.
    target.systonicNoteTextView = Utils.findRequiredViewAsType(source, R.id.systronicNoteView, "field 'systonicNoteTextView'", TextView.class);

    // The navigation clicks call the fragment's own goToSettings, goToInfo, goHome and goWeb
    // through debounced listeners, so a quick burst of taps runs the method once.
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
    InfoChipFragment target = this.target;
    // A repeated unbind throws IllegalStateException. Clearing target first marks this binding as
    // used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no views after
    // unbinding.
    target.tvT1 = null;
    target.tvT2 = null;
    target.tvP1 = null;
    target.tvP2 = null;
    target.tvDeltaP = null;
    target.tvDeltaT = null;
    target.tvBTU = null;
    target.tvPipeSettings = null;
    target.tvEmpthy = null;
    target.tvDeltaT_target = null;
    target.tvGpmFlow = null;
    target.imgT1 = null;
    target.imgT2 = null;

    target.llP1 = null;
    target.llP2 = null;
    target.llDeltaT_target = null;
    target.productNameTextView = null;
    target.settingTextView = null;

    target.t1Layout = null;
    target.t2Layout = null;
    target.dtLayout = null;
    target.productNameLayout = null;
    target.settingLayout = null;
    target.btuLayout = null;

    target.dividerllP1 = null;
    target.dividerllP2 = null;
    target.dividerDeltaT = null;
    target.dividert1 = null;
    target.dividert2 = null;
    target.dividerdtSep = null;
    target.nameSep = null;
    target.settingSep = null;
    target.btuSep = null;

    target.imgDeltaP = null;
    target.systonicNoteTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
