/*
 * Computes an average velocity from a typed flow rate and the pipe ID of a chosen pipe size.
 * Material and size are picked in ChooseControlTypeActivity, started for a result;
 * onActivityResult stores the returned model and list position, which calculateAverageVelocity
 * then reads. A calculation runs on Enter in the flow-rate field, after each pick, and once at
 * start-up with the first material and its first size.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.PipeMaterial;
import solnevan.com.flowcon.models.PipeModel;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.ui.activities.ChooseControlTypeActivity;

public class PipeVelocytyFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.llPipeMaterial)
  LinearLayout llPipeMaterial;

  @BindView(R.id.llNominalPipeSize)
  LinearLayout llNominalPipeSize;

  @BindView(R.id.etFlowRate)
  EditText etFlowRate;

  @BindView(R.id.tvPipeID)
  TextView tvPipeID;

  @BindView(R.id.tvAverageVelocity)
  TextView tvAverageVelocity;

  @BindView(R.id.tvClearSteps)
  TextView tvClear;

  @BindView(R.id.tvPipeMaterial)
  TextView tvPipeMaterial;

  @BindView(R.id.tvNominalSize)
  TextView tvPipeSize;

  /**
   * Both positions start at 0 to match the first entries startInitData shows, and are sent to the
   * chooser as the current selection.
   */
  private int selectItemPipeMaterialPosition;
  private int selectItemPipeNominalSizePosition;

  private PipeModel selectPipeModel;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
    return inflater.inflate(R.layout.pipe_velocity_layout, container, false);
  }

  @Override
  public void initViews(View view) {
    ButterKnife.bind(this, view);
    llPipeMaterial.setOnClickListener(this);
    llNominalPipeSize.setOnClickListener(this);
    tvClear.setOnClickListener(this);
    // Only the ACTION_DOWN of Enter triggers a calculation and is consumed, so the field gets no
    // Enter of its own; other keys return false and edit the text as usual.
    etFlowRate.setOnKeyListener((v, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        switch (keyCode) {
          case KeyEvent.KEYCODE_ENTER:
            calculateAverageVelocity();
            return true;
          default:
            break;
        }
      }
      return false;
    });

    startInitData();
    showToolbar();
  }

  private void startInitData() {
    // ProductFactory.pipeModels must hold at least one model with at least one size, otherwise
    // get(0) throws; if the flow-rate field is empty here, the calculation only shows its toast.
    tvPipeMaterial.setText(ProductFactory.pipeModels.get(0).getName());
    tvPipeSize.setText(ProductFactory.pipeModels.get(0).getPipeMaterials().get(0).getName());
    selectPipeModel = ProductFactory.pipeModels.get(0);
    calculateAverageVelocity();
  }

  @Override
  public String setTitle() {
    return getResources().getString(R.string.pipe_velocity_m);
  }

  @Override
  public void onClick(View view) {
    // Both choices use request code 1; onActivityResult tells them apart by the class of the
    // returned model, not by the code.
    Intent intent = new Intent(getActivity(), ChooseControlTypeActivity.class);
    switch (view.getId()) {
      case R.id.llPipeMaterial:
        // The size request also passes the material position so the matching list is offered.
        intent.putExtra(AppConst.TYPE_NAME, AppConst.PIPE_MATERIAL);
        intent.putExtra("position", selectItemPipeMaterialPosition);
        startActivityForResult(intent, 1);
        break;
      case R.id.llNominalPipeSize:
        intent.putExtra(AppConst.TYPE_NAME, AppConst.PIPE_NOMINAL_SIZE);
        intent.putExtra("position", selectItemPipeNominalSizePosition);
        intent.putExtra("materialPos", selectItemPipeMaterialPosition);
        startActivityForResult(intent, 1);
        break;
      case R.id.tvClearSteps:
        resetInputType();
        break;
    }
  }


  private void resetInputType() {
    etFlowRate.setText("");
    tvAverageVelocity.setText("");
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      final TypeModel model = (TypeModel) data.getSerializableExtra("model");
      int type_position = data.getIntExtra("position", 0);

      if (model instanceof PipeModel) {
        selectItemPipeMaterialPosition = type_position;
        selectPipeModel = (PipeModel) model;
        // Switching to a different material resets the size to that material's first entry and
        // position 0, since the old position may not exist in the new list; re-picking the shown
        // material keeps the size.
        if (!tvPipeMaterial.getText().toString().equals(selectPipeModel.getName())) {
          tvPipeSize.setText(selectPipeModel.getPipeMaterials().get(0).getName());
          tvPipeID.setText(""+selectPipeModel.getPipeMaterials().get(0).getPipeID());
          selectItemPipeNominalSizePosition = 0;
        }
        tvPipeMaterial.setText(selectPipeModel.getName());
      } else if (model instanceof PipeMaterial) {
        selectItemPipeNominalSizePosition = type_position;
        PipeMaterial pMaterial = (PipeMaterial) model;
        tvPipeSize.setText(pMaterial.getName());
        tvPipeID.setText(""+pMaterial.getPipeID());
      }
      calculateAverageVelocity();
    }
  }

  /**
   * An empty field stops before the model check, so the toast appears even when no pipe is chosen.
   */
  private void calculateAverageVelocity() {

    if (etFlowRate.getText().toString().equals("")) {
      Toast.makeText(getActivity(), "Specify flow rate", Toast.LENGTH_SHORT).show();
      return;
    }

    if (selectPipeModel == null) return;

    double average = 0;
    double averageVelocityRound = 0;
    try {
      // Example: flow 100 with a pipe ID of 2 gives 100 / 7.48051948 / 60 = 0.2228, divided by
      // (2/12)^2 * 0.7853981725 = 0.02182, which is 10.2124 and is shown as 10.21 after HALF_UP
      // rounding to two places.
      average =
          ((Double.parseDouble(etFlowRate.getText().toString()) / 7.48051948) / 60) /
              (Math.pow((selectPipeModel.getPipeMaterials().get(selectItemPipeNominalSizePosition).getPipeID() / 12d), 2) * 0.7853981725);
      averageVelocityRound = new BigDecimal(average).setScale(2, RoundingMode.HALF_UP).doubleValue();
    } catch (Exception ex) {
      Log.i("PipeVelocity","exep= "+ex.getMessage());
      // No velocity is shown when none can be computed, as for a flow rate that is no number.
      tvAverageVelocity.setText("");
      return;
    }

    tvAverageVelocity.setText(""+averageVelocityRound);
    tvPipeID.setText(""+selectPipeModel.getPipeMaterials().get(selectItemPipeNominalSizePosition).getPipeID());
  }
}
