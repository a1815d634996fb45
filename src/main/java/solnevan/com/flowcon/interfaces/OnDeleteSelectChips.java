/*
 * Callback interface reporting the position of an item to delete.
 */
package solnevan.com.flowcon.interfaces;

public interface OnDeleteSelectChips {
     void OnDelete(int position);
}
