package solnevan.com.flowcon.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import solnevan.com.flowcon.ProductFactory;

public class Utils {

    public static void hideKeyboard(View view) {
        // Any view in the window will do, since its token names the window whose keyboard closes.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The unit the chip reports a correlation value in: temperatures in °F, the pressure drop in psi.
     */
    public static String getNameMetric(ProductFactory.CorrelationType type) {
        // Every type other than CORRELATION_DELTA_P counts as a temperature.
        return type == ProductFactory.CorrelationType.CORRELATION_DELTA_P ? "psi" : "°F";
    }
}
