/*
 * Orders products by where each name appears in ProductsParser.dpcvSorted, so a name at index 2
 * sorts before one at index 5. A name that is not found gets -1 and comes first.
 */
package solnevan.com.flowcon.ui.fragments;

import java.util.Comparator;

import solnevan.com.flowcon.models.Product;
import solnevan.com.flowcon.models.ProductsParser;

class ProductsSorting implements Comparator<Product> {
    @Override
    public int compare(Product lhs, Product rhs) {

        int indexLhs = ProductsParser.dpcvSorted.indexOf(lhs.name);
        int indexRhs = ProductsParser.dpcvSorted.indexOf(rhs.name);

        int result = indexLhs - indexRhs;
        return result > 0 ? 1 : result < 0 ? -1 : 0;
    }
}
