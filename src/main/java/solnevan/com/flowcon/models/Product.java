/*
 * Named product with a list of Description entries that is empty at creation.
 */
package solnevan.com.flowcon.models;

import java.util.ArrayList;

public class Product {
    public String name;
    public ArrayList<Description> descriptions = new ArrayList<>();

    public Product(String name) {
        this.name = name;
    }
}
