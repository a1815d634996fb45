package solnevan.com.flowcon.models;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solnevan.com.flowcon.ProductFactory;

/**
 * Looks up a flow and scaling-factor pair in a CSV asset by picking the row whose compared value
 * is nearest the requested value.
 */
public class ScallingFactor {
	/*
	Column headers of flowcon_factor.csv, the position in the list is the column index
	*/
	public static final List<String> correspondance = Collections.unmodifiableList(
					new ArrayList<String>() {{
						add("Type");
						add("FIT1.1");add("FIT2.1");add("FIT3.0");add("FIT3.1");add("FIT3.2");
						add("FIT4.1");add("FIT4.2");add("FIT4.3");add("FIT5.1");add("FIT5.2");
						add("FIT6.1");add("FIT6.2");
					}});

	/*
	Correspondence for g products
	FITG.0 FITG.1 FITG.2 FITG.3
	 */
	public static final List<String> GCorrespondance = Collections.unmodifiableList(
			new ArrayList<String>() {{
				add("Setting");
				add("FITG.0");add("FITG.1");add("FITG.2");add("FITG.3");
			}});

	/*
	gets max flow and curr value
	when knowing scaling factor (value setted up as scaling factor)
 */
	public ParseResult getBaseFlowCharacteristic(String valveModel,Double value,AssetManager am){
		// 'FIT.' prefix is looked up as 'SM.'
		if(valveModel.contains("FIT.")){
			// replaceAll takes a regular expression, so the "." matches any single character, not
			// only a literal dot.
			valveModel = valveModel.replaceAll("FIT.","SM.");
		}
		// New products are read from kvFlows.csv by scaling factor. All others are read from
		// fit_g_flows.csv by setting.
		if(ProductFactory.isNewProduct(valveModel)) {
			return getNewProductFlowCharacteristic(valveModel, value, am);
		}
		else {
			return getGFlowByCharacteristic(valveModel,value,am);
		}
	}
	/**
	 * return max flow characteristic and flow characteristic to it by
	 * characteristic I mean
	 * from -> to
	 * 	if characteristic is defined, it will be lesser
     */
	public ParseResult getNewProductFlowCharacteristic(String valveModel, Double value, AssetManager am){
		/*
		Now we will determine in witch column we need to seek for this value
		*/
		int index = 0;
		Double valueRead = value;
		Double minDiff = Double.MAX_VALUE;
		Double flow = 0.0, cVal = 0.0;
		int counter = 0,lastTableToLookAt = 0;
		BufferedReader br = null;
		String nextLine = "";
		String csvSplitBy = ",";
		/*
		For Green
		1. $ValueRead = 1.5 K/V < 1.5K/V for this
		2. $ValueRead = 1.1 K/V < 1.1K/V for this
		 */
		if(valveModel.contains("Green.1HF")&&valueRead<1.5){
			// Low values are raised before the lookup. For example, a Green.1HF request of 0.8 is
			// looked up as 1.5.
			valueRead = 1.5;
		}
		else if(valveModel.contains("Green.0")&&valueRead<1.1){
			valueRead = 1.1;
		}
		/*
		For FITG.0
		$ValueRead = 1.1 K/V < 1.1K/V for this
		 */
		else if(valveModel.contains("FITG.0")&&valueRead<1.1){
			valueRead = 1.1;
		}
		try {
			br = new BufferedReader(new InputStreamReader(am.open("kvFlows.csv")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// index is still 0 here, so counter starts at 0 and the header line counts as row 1.
		counter = (index == 1)?1:0;
		try {
			// find line number to read to
			if(valveModel.contains("SM.6.2")){
				// This is the number of lines read, header included: 93 for SM.6.2, 53 for other
				// SM models and 43 otherwise. Rows beyond this are never compared.
				lastTableToLookAt = 93;
			}
			else if(valveModel.contains("SM")){
				lastTableToLookAt = 53;
			}
			else{
				lastTableToLookAt = 43;
			}
			while (counter < lastTableToLookAt && (nextLine = br.readLine()) != null) {
				counter++;
				String[] curValueSet = nextLine.split(csvSplitBy);
				// if first line - a header
				if(counter == 1){
					// Later matches overwrite earlier ones, so the last header found in the model
					// name wins. With no match, index stays 0, which is the compared column
					// itself.
					for(int i = 0; i < curValueSet.length; i++){
						if(valveModel.contains(curValueSet[i])){
							index = i;
						}
					}
				}
				try {
					// Column 0 holds the value compared against valueRead. Non-numeric rows such
					// as the header fail to parse and are skipped by the catch below.
					Double curTheoreticalMax = Double.valueOf(curValueSet[0]);
					// dont bother about if one line
					if(curTheoreticalMax.doubleValue()==0.0) {
						continue;
					}
					Double curDiff = curTheoreticalMax - valueRead;
					curDiff = Math.abs(curDiff);
					// The strict comparison keeps the first row on ties. With rows 1.0 and 2.0 and
					// a value of 1.5, both differ by 0.5 and 1.0 is kept.
					if (minDiff > curDiff) {
						minDiff = curDiff;
						// The table cell is read as l/sec and converted before it is returned.
						flow = new UnitsConverter(LangSet.SUPERPREF).lSecToGpm(Double.valueOf(curValueSet[index]));
						cVal = curTheoreticalMax;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If no row parses, both fields are 0.0.
		return new ParseResult(flow,cVal);
	}

	/**
	 * The key is the "Setting" column. The returned flow comes from the model's column chosen by
	 * determineGIndex.
	 */
	public ParseResult getGFlowByCharacteristic(String valveModel, Double setting, AssetManager am) {
		int index = determineGIndex(valveModel);
		Double minDiff = Double.MAX_VALUE;
		Double flow = 0.0, cVal = 0.0;
		int counter = 0;
		BufferedReader br = null;
		String nextLine = "";
		String csvSplitBy = ",";
		try {
			br = new BufferedReader(new InputStreamReader(am.open("fit_g_flows.csv")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When the model maps to column 1, counter starts at 1, so one line fewer is read within
		// the 43-line limit.
		counter = (index == 1)?1:0;
		try {
			// to determine what to compare - we take index column and then check value in the column
			// i.e. we compare 'setting' values, if were looking for fitg1
			int colToCheck = ScallingFactor.GCorrespondance.indexOf("Setting");
			while (counter < 43 && (nextLine = br.readLine()) != null) {
				counter++;
				String[] curValueSet = nextLine.split(csvSplitBy);
				try {
					Double curTheoreticalMax = Double.valueOf(curValueSet[colToCheck]);
					// dont bother about if one line
					if(curTheoreticalMax.doubleValue()==0.0) {
						continue;
					}
					Double curDiff = curTheoreticalMax - setting;
					curDiff = Math.abs(curDiff);
					if (minDiff > curDiff) {
						minDiff = curDiff;
						flow = new UnitsConverter(LangSet.SUPERPREF).lSecToGpm(Double.valueOf(curValueSet[index]));
						cVal = curTheoreticalMax;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ParseResult(flow,cVal);
	}

	public ParseResult getNewProductCharacteristic(String valveModel,Double value,AssetManager am){
		/*
		Now we will determine in witch column we need to seek for this value
		*/
		int index = 0;
		// The request goes through toGpm so it is compared in the same unit as the converted table
		// cells.
		Double valueRead = new UnitsConverter(LangSet.SUPERPREF).toGpm(value);
		Double minDiff = Double.MAX_VALUE;
		Double flow = 0.0, cVal = 0.0;
		int maxIndex = 0, counter = 0,lastTableToLookAt = 0;
		BufferedReader br = null;
		String nextLine = "";
		String csvSplitBy = ",";
		try {
			br = new BufferedReader(new InputStreamReader(am.open("kvFlows.csv")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		counter = (index == 1)?1:0;
		try {
			// find line number to read to
			if(valveModel.contains("SM.6.2")){
				lastTableToLookAt = 93;
			}
			else if(valveModel.contains("SM")){
				lastTableToLookAt = 53;
			}
			else{
				lastTableToLookAt = 43;
			}
			while (counter < lastTableToLookAt && (nextLine = br.readLine()) != null) {
				counter++;
				String[] curValueSet = nextLine.split(csvSplitBy);
				// if first line - a header
				if(counter == 1){
					for(int i = 0; i < curValueSet.length; i++){
						if(valveModel.contains(curValueSet[i])){
							index = i;
						}
					}
				}
				try {
					// An index of 0 means no header matched, and such models never get a result.
					// Cells holding "-" are skipped.
					if(index!=0 && !"-".equals(curValueSet[index])) {
						Double curTheoreticalMax = Double.valueOf(curValueSet[index]);
						curTheoreticalMax = new UnitsConverter(LangSet.SUPERPREF).lSecToGpm(curTheoreticalMax);
						// dont bother about if one line
						if(curTheoreticalMax.doubleValue()==0.0){
							continue;
						}
						Double curDiff = curTheoreticalMax - valueRead;
						curDiff = Math.abs(curDiff);
						if (minDiff > curDiff) {
							minDiff = curDiff;
							flow = curTheoreticalMax;
							// maxIndex is 0, so the scaling factor is the first column of the best
							// row.
							cVal = Double.valueOf(curValueSet[maxIndex]);

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ParseResult(flow,cVal);
	}
	public ParseResult getCharacteristic(String valveModel,Double value,AssetManager am){
		if(valveModel.contains("FIT.")){
			valveModel = valveModel.replaceAll("FIT.","SM.");
		}
		if(ProductFactory.isNewProduct(valveModel)) {
			return getNewProductCharacteristic(valveModel, value, am);
		}
		else {
			// Any GCorrespondance entry found in the name counts, including "Setting".
			boolean isG = false;
			// check if product is g product
			for (int ind = 0; ind < ScallingFactor.GCorrespondance.size(); ind++) {
				if (valveModel.contains(ScallingFactor.GCorrespondance.get(ind))) {
					isG = true;
					break;
				}
			}
			// split journey
			if(isG){
				return getGCharacteristic(valveModel,value,am);
			}
			else {
				/*
				Now we will determine in witch column we need to seek for this value
				 */
				int index = determineIndex(valveModel);
				Double valueRead = new UnitsConverter(LangSet.SUPERPREF).toGpm(value);
				Double minDiff = Double.MAX_VALUE;
				Double flow = 0.0, cVal = 0.0;
				int maxIndex = 0, counter = 0;
				BufferedReader br = null;
				String nextLine = "";
				String csvSplitBy = ",";
				try {
					br = new BufferedReader(new InputStreamReader(am.open("flowcon_factor.csv")));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// At most 63 lines of flowcon_factor.csv are read.
					while (counter < 63 && (nextLine = br.readLine()) != null) {
						counter++;
						String[] curValueSet = nextLine.split(csvSplitBy);
						try {
							Double curTheoreticalMax = Double.valueOf(curValueSet[index]);
							// dont bother about if one line
							if(curTheoreticalMax==0.0){
								continue;
							}
							Double curDiff = curTheoreticalMax - valueRead;
							curDiff = Math.abs(curDiff);
							if (minDiff > curDiff) {
								minDiff = curDiff;
								// Here the flow is returned exactly as stored in the table,
								// without lSecToGpm.
								flow = Double.valueOf(curValueSet[index]);
								cVal = Double.valueOf(curValueSet[maxIndex]);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return new ParseResult(flow,cVal);
			}
		}
	}

	/**
	 * Returns the first correspondance column whose header is contained in the model name, and
	 * "Type" at 0 is checked too. Falls back to column 2 when nothing matches.
	 */
	private int determineIndex(String valveModel) {
		int index = -1;
		// find the first column whose header is contained in the model name
		for(int ind = 0; ind < ScallingFactor.correspondance.size(); ind++){
			if(valveModel.contains(ScallingFactor.correspondance.get(ind))){
				index = ind;
				break;
			}
		}
		if(index == -1){
			// no column matched - use the default column
			index = 2;
		}
		return index;
	}
	private int determineGIndex(String valveModel) {
		// Falls back to column 1 when no GCorrespondance entry is contained in the name.
		int index = 1; // first column of g factor
		// find the first column whose header is contained in the model name
		for(int ind = 0; ind < ScallingFactor.GCorrespondance.size(); ind++){
			if(valveModel.contains(ScallingFactor.GCorrespondance.get(ind))){
				index = ind;
				break;
			}
		}
		return index;
	}


	/***
	 * finds closest value to current in column of current valve model
	 */
	public ParseResult getGCharacteristic(String valveModel,Double value,AssetManager am){
		// get index column and corresponding scalling factor
 		int index = determineGIndex(valveModel);
		// The request goes through toGpm and each cell through lSecToGpm, so both sides of the
		// difference share a unit.
		Double valueRead = new UnitsConverter(LangSet.SUPERPREF).toGpm(value);
		Double minDiff = Double.MAX_VALUE;
		Double flow = 0.0, cVal = 0.0;
		int maxIndex = 0, counter = 0;
		BufferedReader br = null;
		String nextLine = "";
		String csvSplitBy = ",";
		try {
			br = new BufferedReader(new InputStreamReader(am.open("fit_g_flows.csv")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		counter = (index == 1)?1:0;
		try {
			while (counter < 43 && (nextLine = br.readLine()) != null) {
				counter++;
				String[] curValueSet = nextLine.split(csvSplitBy);
				try {
					// The model's own column is both compared and returned as flow, while the
					// scaling factor comes from column 0 of the nearest row.
					Double curTheoreticalMax = Double.valueOf(curValueSet[index]);
					curTheoreticalMax = new UnitsConverter(LangSet.SUPERPREF).lSecToGpm(curTheoreticalMax);
					// dont bother about if one line
					if(curTheoreticalMax.doubleValue()==0.0) {
						continue;
					}
					Double curDiff = curTheoreticalMax - valueRead;
					curDiff = Math.abs(curDiff);
					if (minDiff > curDiff) {
						minDiff = curDiff;
						flow = curTheoreticalMax;
						cVal = Double.valueOf(curValueSet[maxIndex]);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ParseResult(flow,cVal);
	}
	/**
	 * This is an inner class, so it needs an enclosing ScallingFactor instance. Passing null for
	 * either argument throws NullPointerException on unboxing.
	 */
	public class ParseResult {
		public double maxFlow = 0.0;
		public double scallingFactor = 0.0;
		public ParseResult(Double maxFlow, Double scallingFactor){
			this.maxFlow = maxFlow;
			this.scallingFactor = scallingFactor;
		}
	}
}
