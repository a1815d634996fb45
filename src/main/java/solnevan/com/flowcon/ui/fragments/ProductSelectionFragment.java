/*
 * Shows a list of products passed in as arguments and returns the one the user taps to the host
 * activity as its result, then closes that activity. Arguments are read in onCreateView, before
 * initViews builds the list.
 */
package solnevan.com.flowcon.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.adapters.ProductTypeAdapter;
import solnevan.com.flowcon.models.LangSet;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.mmCvConverter;

public class ProductSelectionFragment extends BaseFragment {

    private String selectedProduct, selectedType;
    ListView lvTypes;
    private int selectedPosition;
    private ArrayList<ProductType> selectedProducts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Without arguments the list stays empty and setTitle returns null.
        if (getArguments() != null) {
            selectedProducts = (ArrayList) getArguments().getSerializable("data");
            selectedType = getArguments().getString("productName");
        }
        return inflater.inflate(R.layout.control_type_product, container, false);
    }

    @Override
    public void initViews(View view) {
        lvTypes = (ListView) view.findViewById(R.id.lvTypes);
        setupList();
    }

    private void setupList() {
        // Display names are built in the same order as selectedProducts, so a tapped row position
        // indexes the matching ProductType.
        ArrayList<String> productNames = new ArrayList<>();
        mmCvConverter m = new mmCvConverter();
        for (ProductType prod : selectedProducts) {
            productNames.add(m.convertTo(prod.getName(), LangSet.SUPERPREF));
        }
        ProductTypeAdapter controlTypeUnimizerAdapter = new ProductTypeAdapter(productNames);
        lvTypes.setAdapter(controlTypeUnimizerAdapter);
        lvTypes.setOnItemClickListener((adapterView, view, position, l) -> {
            selectedPosition = position;
            Intent data = new Intent();
            // The original ProductType is returned under "model", not the converted display name;
            // setting the result before finish is what lets the caller receive it.
            data.putExtra("model", selectedProducts.get(position));
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });
    }

    @Override
    public String setTitle() {
        return selectedType;
    }

}
