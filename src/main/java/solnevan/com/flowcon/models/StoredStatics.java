/*
 * Holds app-wide mutable static state: product lists grouped by category, a header title that
 * starts as "DPCV", and plain fields for a URL to load, installation type, an animation flag, a
 * web name and a row.
 */
package solnevan.com.flowcon.models;

import java.util.ArrayList;

public class StoredStatics {
	public static ArrayList<Product> DPCV = new ArrayList<Product>();
	public static ArrayList<Product> Balance = new ArrayList<Product>();
	public static ArrayList<Product> Temp = new ArrayList<Product>();
	public static ArrayList<Product> PICV = new ArrayList<Product>();
	public static ArrayList<Product> Usable = new ArrayList<Product>();
	public static String headTitle = "DPCV";
	public static String urlToLoad="";
	public static InstallationType storedInstallType = null;
	public static boolean sDisableFragmentAnimations = false;
	public static String webName = "";
	public static int row =0;
}
