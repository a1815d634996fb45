/*
 * Holds the chosen control type and product for one calculator variant, fixed by the
 * "unimizerIndex" argument. Flow and BTU are recalculated when Enter is pressed in either input
 * and whenever a chooser returns. Both choosers are started with request code 1 and are told apart
 * by the class of the returned "model". Their list positions are kept so each chooser can mark the
 * current row. Only the product's Cv and the two typed values go into the result.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import solnevan.com.flowcon.AppConst;
import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.ControlType;
import solnevan.com.flowcon.models.ProductTypeUnimizer;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.models.UnitsConverter;
import solnevan.com.flowcon.ui.activities.ChooseControlTypeActivity;
import solnevan.com.flowcon.utils.FormUtils;

/**
 * Flow and BTU of an Automizer (1) or a 2-way (2) / 3-way (3) Unimizer from a typed differential
 * pressure and temperature difference; control type and product are picked in
 * ChooseControlTypeActivity.
 */
public class UnmizerFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvControlType;
    private TextView tvProdType;
    private TextView tvFlow;
    private TextView tvBTU;
    private EditText etDiffPressure;
    private EditText etDeltaT;

    /**
     * Comes from the arguments that getInstance sets, and must be read before setTitle or
     * productTypes runs.
     */
    private int unimizerIndex;
    /**
     * Set to the list's first product by startInitData and replaced only by a product pick.
     */
    private ProductTypeUnimizer selectProductType;
    /**
     * Both stay 0 until a chooser returns, which matches the first entries that startInitData
     * shows.
     */
    private int selectItemControlTypePosition;
    private int selectItemProdTypePosition;

    public static UnmizerFragment getInstance(int unimizerIndex) {
        UnmizerFragment f = new UnmizerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("unimizerIndex", unimizerIndex);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Read here because the base class calls this before initViews, and initViews needs the
        // index to pick the first product.
        unimizerIndex = getArguments().getInt("unimizerIndex");
        return inflater.inflate(R.layout.unmizer_fragment, container, false);
    }

    @Override
    public void initViews(View v) {
        tvControlType = (TextView) v.findViewById(R.id.tvControlType);
        tvProdType = (TextView) v.findViewById(R.id.tvProdType);
        tvFlow = (TextView) v.findViewById(R.id.tvFlow);
        tvBTU = (TextView) v.findViewById(R.id.tvBTU);
        etDiffPressure = (EditText) v.findViewById(R.id.etDiffPressure);
        etDeltaT = (EditText) v.findViewById(R.id.etDeltaT);
        v.findViewById(R.id.llControlType).setOnClickListener(this);
        v.findViewById(R.id.llProductType).setOnClickListener(this);
        v.findViewById(R.id.tvClear).setOnClickListener(this);
        // Enter key-down in either field recalculates.
        View.OnKeyListener onEnter = (v1, keyCode, event) -> {
            // Key-up events are ignored, so one press of Enter calculates once, and other keys
            // return false so they still reach the field.
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                calculateFlowAndBTU();
                return true;
            }
            return false;
        };
        etDiffPressure.setOnKeyListener(onEnter);
        etDeltaT.setOnKeyListener(onEnter);
        startInitData();
    }

    /**
     * The same lists ChooseControlTypeActivity shows for the "unimizerIndex" extra.
     */
    private ArrayList<ProductTypeUnimizer> productTypes() {
        // AUTOMIZER and UNIMISER_WAY_3 have their own lists; any other index, 2-way included, gets
        // the 2-way list.
        switch (unimizerIndex) {
            case AppConst.AUTOMIZER:
                return ProductFactory.productTypesAutomizer;
            case AppConst.UNIMISER_WAY_3:
                return ProductFactory.productTypes3WayUnmizer;
            default:
                return ProductFactory.productTypes2WayUnmizer;
        }
    }

    private void startInitData() {
        tvControlType.setText(ProductFactory.controllTypes.get(0).getName());
        selectProductType = productTypes().get(0);
        tvProdType.setText(selectProductType.getName());
    }

    @Override
    public String setTitle() {
        // The title array starts at zero, so index 1 takes the first title.
        return getResources().getStringArray(R.array.unmizer_titles)[unimizerIndex - 1];
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ChooseControlTypeActivity.class);
        switch (v.getId()) {
            case R.id.llControlType:
                intent.putExtra(AppConst.TYPE_NAME, AppConst.CONTROL_TYPE_UNIMIZER);
                // Both requests send the current position so the chooser can mark it; only the
                // product request also needs the variant index to choose its list.
                intent.putExtra("position", selectItemControlTypePosition);
                startActivityForResult(intent, 1);
                break;
            case R.id.llProductType:
                intent.putExtra(AppConst.TYPE_NAME, AppConst.PRODUCT_TYPE_UNIMIZER);
                intent.putExtra("unimizerIndex", unimizerIndex);
                intent.putExtra("position", selectItemProdTypePosition);
                startActivityForResult(intent, 1);
                break;
            // Empties the inputs and results but keeps both selections.
            case R.id.tvClear:
                etDiffPressure.setText("");
                etDeltaT.setText("");
                tvFlow.setText("");
                tvBTU.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            TypeModel typeModel = (TypeModel) data.getSerializableExtra("model");
            int position = data.getIntExtra("position", 0);
            // A control type only changes its label; a product also replaces selectProductType,
            // which feeds the formula.
            if (typeModel instanceof ControlType) {
                selectItemControlTypePosition = position;
                tvControlType.setText(typeModel.getName());
            } else if (typeModel instanceof ProductTypeUnimizer) {
                selectItemProdTypePosition = position;
                selectProductType = (ProductTypeUnimizer) typeModel;
                tvProdType.setText(selectProductType.getName());
            }
            // Runs after either pick, so a pick made while the fields are empty shows the toast.
            calculateFlowAndBTU();
        }
    }

    /**
     * Flow (GPM) from the differential pressure and the product's Cv, shown in the saved flow
     * unit; BTU from the temperature difference and that flow.
     */
    private void calculateFlowAndBTU() {
        // Both fields must be filled; if either is empty, a toast is shown and the old results
        // stay as they are.
        if (etDiffPressure.getText().toString().equals("") || etDeltaT.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Specify flow rate", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example, from the values CalculatorsTest pins: pressure 16 with Cv 2 gives a flow of 8,
        // and a difference of 10 at flow 8 gives 40000.
        double flow = FormUtils.calculateFlow(Double.parseDouble(etDiffPressure.getText().toString()),
                selectProductType.getConstDependingCv());
        double btu = FormUtils.calculateBTU(Double.parseDouble(etDeltaT.getText().toString()), flow);
        // Only the shown flow is converted to the saved flow unit; the BTU uses the unconverted
        // GPM value.
        tvFlow.setText(new UnitsConverter(getActivity().getPreferences(Context.MODE_PRIVATE)).flowConverted(flow));
        // Shown rounded to a whole number.
        tvBTU.setText("" + Math.round(btu));
    }
}
