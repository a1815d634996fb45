/*
 * Holds one mutable static boolean, true by default, that any code can read or change.
 */
package solnevan.com.flowcon.models;

public class FragmentUtils {
    public static boolean sDisableFragmentAnimations = true;
}
