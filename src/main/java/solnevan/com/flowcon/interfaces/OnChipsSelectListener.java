/*
 * Callback interface reporting a selected item's position as an int.
 */
package solnevan.com.flowcon.interfaces;

public interface OnChipsSelectListener {
     void onSelect(int position);
}
