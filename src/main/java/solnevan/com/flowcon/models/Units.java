/*
 * Keeps one index for each measurement kind (temperature, pressure, differential pressure, size,
 * flow and coefficient), each pointing into the matching static label list; for example, a
 * flowUnit of 2 selects "GPM". getUnitParams rebuilds an instance from SharedPreferences, and
 * saveTempUnits writes all six back under the same keys, so the two must keep their key names in
 * step.
 */
package solnevan.com.flowcon.models;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class Units {
	int temperatureUnit;
	int pressureUnit;
	int diffPressureUnit;
	int sizeUnit;
	int flowUnit;
	int coeffUnit;

	/**
	 * Stored indices are looked up by position in these lists, so reordering an entry changes what
	 * every saved preference value means.
	 */
	public final static ArrayList<String> temperature = new ArrayList<String>(){{
		add("°C");
		add("°F");
	}};
	public final static ArrayList<String> pressure = new ArrayList<String>(){{
		add("kPa"); // rowIndex = 0
		add("bar"); // rowIndex = 1
		add("psi"); // rowIndex = 2
	}};
	public final static ArrayList<String> diffpressure = new ArrayList<String>(){{
		add("kPaD"); // rowIndex = 0
		add("psid"); // rowIndex = 1
	}};
	public final static ArrayList<String> flow = new ArrayList<String>(){{
		add("l/hr");  // 0
		add("m3/h");  // 1
		add("GPM");  // 2
		add("l/sec");  // 3
	}};
	public final static ArrayList<String> size = new ArrayList<String>(){{
		add("mm");  // 0
		add("in");  // 1
	}};
	public final static ArrayList<String> coefficient = new ArrayList<String>(){{
		add("Kv");
		add("Cv");
	}};
	/**
	 * Arguments are stored as given, with no range check against the label lists.
	 */
	public Units(int tempUnit,int pressUnit,int diffpressUnit,int sizeUnit,int flowUnit,int coeffUnit){
		this.temperatureUnit = tempUnit;
		this.pressureUnit = pressUnit;
		this.diffPressureUnit = diffpressUnit;
		this.sizeUnit = sizeUnit;
		this.flowUnit = flowUnit;
		this.coeffUnit = coeffUnit;
	}

	/**
	 * Leaves every index at 0, the first label of each list.
	 */
	public Units() {
	}

	/**
	 * method to get the unit parameters of the object
	 */
 	public int[] unitArray(){
		// The order is temperature, pressure, differential pressure, size, flow, coefficient;
		// callers that read by position depend on it.
		return new int[]{temperatureUnit,pressureUnit,diffPressureUnit,sizeUnit,flowUnit,coeffUnit};
	}

	public int getTemperatureUnit() {
		return temperatureUnit;
	}

	public int getPressureUnit() {
		return pressureUnit;
	}

	public int getDiffPressureUnit() {
		return diffPressureUnit;
	}

	public int getSizeUnit() {
		return sizeUnit;
	}

	public int getFlowUnit() {
		return flowUnit;
	}

	public int getCoeffUnit() {
		return coeffUnit;
	}

	public void setTemperatureUnit(int temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}

	public void setPressureUnit(int pressureUnit) {
		this.pressureUnit = pressureUnit;
	}

	public void setDiffPressureUnit(int diffPressureUnit) {
		this.diffPressureUnit = diffPressureUnit;
	}

	public void setSizeUnit(int sizeUnit) {
		this.sizeUnit = sizeUnit;
	}

	public void setFlowUnit(int flowUnit) {
		this.flowUnit = flowUnit;
	}

	public void setCoeffUnit(int coeffUnit) {
		this.coeffUnit = coeffUnit;
	}

	/**
	 * A key missing from the preferences falls back to index 0, so a fresh install gives °C, kPa,
	 * kPaD, mm, l/hr and Kv. The receiver's own fields are not used; a new instance is returned.
	 */
	public Units getUnitParams(SharedPreferences sharedPref){
		return new Units(sharedPref.getInt("t",0),sharedPref.getInt("p",0),sharedPref.getInt("dp",0),sharedPref.getInt("size",0),sharedPref.getInt("flow",0),sharedPref.getInt("coeff",0));
	}

	void savePressureUnit(String name){

	}

	void saveDiffPressureUnit(String name){

	}
	void saveFlowUnit(String name){

	}
	void saveSizeUnit(String name){

	}
	void saveCoefficientUnit(String name){

	}

	/**
	 * Writes all six indices under the keys getUnitParams reads, then commits them together.
	 */
	public void saveTempUnits(SharedPreferences.Editor editor){
		editor.putInt("t",temperatureUnit);
		editor.putInt("p",pressureUnit);
		editor.putInt("dp",diffPressureUnit);
		editor.putInt("coeff",coeffUnit);
		editor.putInt("size",sizeUnit);
		editor.putInt("flow",flowUnit);
		editor.commit();
		Log.d("DEBUGGING:",String.valueOf(flowUnit));
	}

}
