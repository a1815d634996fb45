/*
 * Computes two values from an installation type, a product type and a flow rate. Both types are
 * picked in ChooseControlTypeActivity, and its result arrives in onActivityResult. Fields keep
 * each selection and its list position. After a pick, or when Enter is pressed in the flow field,
 * the expected signal and the permanent pressure drop are each computed as the square of flow
 * divided by a product-type constant, then rounded and shown. A warning dialog appears when the
 * signal falls outside 5 to 100.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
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
import solnevan.com.flowcon.models.InstallationType;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.ui.activities.ChooseControlTypeActivity;

public class QuickSetAndMeteringFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvProdType) TextView tvProdType;
    @BindView(R.id.tvInstallType) TextView tvInstallType;
    @BindView(R.id.tvPermanentPressure) TextView tvPermanentPressure;
    @BindView(R.id.tvExpectedSignal) TextView tvExpectedSignal;
    @BindView(R.id.tvClear) TextView tvClear;
    @BindView(R.id.llInstallType) LinearLayout llInstallType;
    @BindView(R.id.llProductType) LinearLayout llProductType;
    @BindView(R.id.etFlowRate) EditText etFlowRate;

    private ProductType selectProductType;
    private InstallationType selectInstallType;
    /**
     * Both positions start at 0 and are sent to the chooser under "position".
     */
    private int selectItemInstallTypePosition;
    private int selectItemProdTypePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.quickset_and_metering_layout, container, false);
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        llInstallType.setOnClickListener(this);
        llProductType.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        // Only the key-down event of Enter runs the calculations and is consumed, so the matching
        // key-up and all other keys are left to the field's normal handling.
        etFlowRate.setOnKeyListener((v1, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                calculateExpectedSignal();
                calculatePermanentPressureDrop();
                return true;
            }
            return false;
        });
        startInitData();
        showToolbar();
    }

    private void startInitData() {
        // The first pipe product type and the first installation type are the defaults, so both
        // lists must be non-empty.
        tvProdType.setText(ProductFactory.productTypesPipe.get(0).getName());
        tvInstallType.setText(ProductFactory.installationTypes.get(0).getName());
        selectInstallType = ProductFactory.installationTypes.get(0);
        selectProductType = ProductFactory.productTypesPipe.get(0);
        etFlowRate.setText("");
    }

    @Override
    public String setTitle() {
        return getString(R.string.quikset_and_metering_station_m);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ChooseControlTypeActivity.class);
        switch (v.getId()) {
            case R.id.llInstallType:
                intent.putExtra(AppConst.TYPE_NAME, AppConst.INSTALL_TYPE);
                intent.putExtra("position", selectItemInstallTypePosition);
                // Both choosers use request code 1, and onActivityResult tells the results apart
                // by the class of the returned model rather than by the code.
                startActivityForResult(intent, 1);
                break;
            case R.id.llProductType:
                intent.putExtra(AppConst.TYPE_NAME, AppConst.PRODUCT_TYPE);
                // The current installation name filters the product types.
                intent.putExtra("install_type", tvInstallType.getText().toString());
                intent.putExtra("position", selectItemProdTypePosition);
                startActivityForResult(intent, 1);
                break;
            case R.id.tvClear:
                resetInputData();
                break;
        }
    }

    private void resetInputData() {
        etFlowRate.setText("");
        tvExpectedSignal.setText("");
        tvPermanentPressure.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser leaves every selection and every result unchanged.
        if (resultCode == Activity.RESULT_OK) {

            TypeModel typeModel = (TypeModel) data.getSerializableExtra("model");
            int position = data.getIntExtra("position", 0);

            if (typeModel instanceof InstallationType) {
                selectItemInstallTypePosition = position;
                selectInstallType = (InstallationType) typeModel;
                // The label still shows the previous installation name at this point, so the
                // product type is reset only when the name really changes. This is why the label
                // is updated after this check.
                if (!tvInstallType.getText().toString().equals(selectInstallType.getName())) {
                    changeProductTypeFromInstallType(selectInstallType.getName());
                }
                tvInstallType.setText(selectInstallType.getName());
            } else if (typeModel instanceof ProductType) {
                selectItemProdTypePosition = position;
                selectProductType = (ProductType) typeModel;
                tvProdType.setText(selectProductType.getName());
            }
            // Both results are recomputed after either kind of pick; with an empty flow field this
            // only shows the toast.
            calculateExpectedSignal();
            calculatePermanentPressureDrop();

        }
    }

    private void changeProductTypeFromInstallType(String installTypeName) {
        // A name that matches none of the cases keeps the current product type, but its position
        // is still reset to 0 and its label is redrawn.
        switch (installTypeName) {
            case "Pipe(Straight)":
                selectProductType = ProductFactory.productTypesPipe.get(0);
                break;
            case "Elbow(90DEG)":
                selectProductType = ProductFactory.productTypesElbow.get(0);
                break;
            case "Valve(FULL-OPEN)":
                selectProductType = ProductFactory.productTypesValve.get(0);
                break;
        }
        selectItemProdTypePosition = 0;
        tvProdType.setText(selectProductType.getName());
    }

    private void calculateExpectedSignal() {
        // Empty input, and text that is not a number such as a lone ".", is stopped here with a
        // toast.
        if (etFlowRate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Specify flow rate", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Double.parseDouble(etFlowRate.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Specify flow rate", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectInstallType != null && selectProductType != null) {
            double expectedSignal = 0;
            // Valve-option products scale the squared ratio by 27.72. For flow 10 and a constant
            // of 2, (10 / 2)² = 25, which becomes 693.0 for a valve option.
            if (selectProductType.isValveOptions()) {
                expectedSignal = Math.pow((Double.parseDouble(etFlowRate.getText()
                        .toString()) / selectProductType.getConstDependingVf()), 2) * 27.72;
            } else {
                expectedSignal = Math.pow((Double.parseDouble(etFlowRate.getText().toString()) / selectProductType.getConstDependingVf()), 2);
            }
            // new BigDecimal(double) keeps the exact binary value before rounding half up, so
            // 3.14159 becomes 3.14, but 1.005, which is stored just below itself, becomes 1.0. The
            // constant must be nonzero, because dividing by zero yields infinity or NaN, and this
            // constructor throws NumberFormatException on those.
            double expectedSignalRound = new BigDecimal(expectedSignal).setScale(2, RoundingMode.HALF_UP).doubleValue();
            // The check uses the rounded value, so 4.996 rounds to 5.0 and raises no warning.
            errorInspectionAndShowMessage(expectedSignalRound);
            tvExpectedSignal.setText("" + expectedSignalRound);
        }
    }

    private void calculatePermanentPressureDrop() {
        // Returns silently; calculateExpectedSignal already showed the toast for empty input or
        // input that is not a number.
        if (etFlowRate.getText().toString().equals("")) return;
        try {
            Double.parseDouble(etFlowRate.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (selectInstallType != null && selectProductType != null) {
            double permanentPressureDrop = Math.pow((Double.parseDouble(etFlowRate.getText().toString()) /
                    selectProductType.getConstDependingCv()), 2);
            // RoundingMode.UP rounds away from zero, unlike the half-up rounding of the signal, so
            // 2.001 becomes 2.01.
            double permanentPressureDropRound = new BigDecimal(permanentPressureDrop).setScale(2, RoundingMode.UP).doubleValue();
            tvPermanentPressure.setText("" + permanentPressureDropRound);

        }
    }

    private void errorInspectionAndShowMessage(double valueForInspect) {
        // Exactly 5 and exactly 100 count as inside the range and raise no warning, and both
        // warnings use yellow.
        if (valueForInspect < 5) {
            showErrorMessage(getString(R.string.valve_signal_below), Color.YELLOW);
        } else if (valueForInspect > 100) {
            showErrorMessage(getString(R.string.valve_signal_above), Color.YELLOW);
        }
    }

    private void showErrorMessage(String errorDateOrMessage, int color) {
        // The dialog is shown through the activity's fragment manager with an empty tag.
        ErrorMessageDialog.newInstance(errorDateOrMessage, color).show(getActivity().getSupportFragmentManager(), "");
    }
}
