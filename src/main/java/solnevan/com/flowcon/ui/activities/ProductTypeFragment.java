/*
 * Lists product category names and, on a tap, opens a ProductSelectionFragment for the matching
 * product list. productTypes feeds both the adapter rows and the name passed on, so its order must
 * match the position switch in the click handler. The chosen list travels as a Serializable under
 * "data" and the name under "productName". The new fragment is shown through showFragment from
 * BaseFragment, together with its class name.
 */
package solnevan.com.flowcon.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import solnevan.com.flowcon.ProductFactory;
import solnevan.com.flowcon.R;
import solnevan.com.flowcon.adapters.ProductTypeAdapter;
import solnevan.com.flowcon.models.ProductType;
import solnevan.com.flowcon.models.TypeModel;
import solnevan.com.flowcon.ui.fragments.BaseFragment;
import solnevan.com.flowcon.ui.fragments.ProductSelectionFragment;

public class ProductTypeFragment extends BaseFragment {

    /**
     * Row order matters: indices 0 to 7 map one to one onto the cases in the click handler.
     */
    private ArrayList<String> productTypes = new ArrayList<String>(Arrays.asList(
            "FlowCon Green",
            "FlowCon GreEQ",
            "FlowCon SM",
            "FlowCon UniQ\u00ae",
            "FlowCon FIT-G",
            "FlowCon FIT",
            "FlowCon E-JUST",
            "FlowCon MS15"
    ));
    private String selectedProduct;
    private int selectedPosition;
    private ListView lvTypes;
    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.control_type_product, container, false);
    }

    @Override
    public void initViews(View view) {
        // Runs with the inflated view, so the list is found before the adapter is set on it.
        lvTypes = (ListView) view.findViewById(R.id.lvTypes);
        controlTypeChoice();
    }

    @Override
    public String setTitle() {
        return "Product Category";
    }

    private <T extends TypeModel> void controlTypeChoice() {
        ProductTypeAdapter controlTypeUnimizerAdapter = new ProductTypeAdapter(productTypes);
        lvTypes.setAdapter(controlTypeUnimizerAdapter);
        lvTypes.setOnItemClickListener((adapterView, view, position, l) -> {
            controlTypeUnimizerAdapter.setSelectPosition(position);
            selectedPosition = position;
            ArrayList<ProductType> products = new ArrayList<>();
            // Position 5 takes the BLE valve list, the same list ChooseControlTypeActivity offers
            // for the valve install type when BLE is set.
            switch (position) {
                case 0:
                    products = ProductFactory.greenProducts;
                    break;
                case 1:
                    products = ProductFactory.greEQProducts;
                    break;
                case 2:
                    products = ProductFactory.smProducts;
                    break;
                case 3:
                    products = ProductFactory.uniqProducts;
                    break;
                case 4:
                    products = ProductFactory.fitPinnedValues;
                    break;
                case 5:
                    products = ProductFactory.productTypesValveBLE;
                    break;
                case 6:
                    products = ProductFactory.eJustProducts;
                    break;
                case 7:
                    products = ProductFactory.msProducts;
                    break;

            }
            ProductSelectionFragment fragment = new ProductSelectionFragment();
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so the chosen list fits in the arguments Bundle; "data"
            // and "productName" are the keys the receiving fragment has to read.
            bundle.putSerializable("data", products);
            // The name comes from the same list as the adapter rows, so it matches the label of
            // the tapped row.
            bundle.putString("productName", productTypes.get(position));
            fragment.setArguments(bundle);
            showFragment(fragment, ProductSelectionFragment.class.getName());
        });
    }
}
