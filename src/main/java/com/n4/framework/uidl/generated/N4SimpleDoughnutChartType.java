/*
 * Describes a simple doughnut chart on the chart base, with int inner and outer radius values and
 * a segment color set, each read by key. getKeyName names those keys and passes unknown keys to
 * the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SimpleDoughnutChartType extends N4ChartBaseType {
	
	// Keys
	public static final int KEY_innerRadius = 11;
	public static final int KEY_outerRadius = 12;
	public static final int KEY_segmentColor = 13;

	// Accessors
	public int get_innerRadius() {
		return getInt(KEY_innerRadius);
	}

	public int get_outerRadius() {
		return getInt(KEY_outerRadius);
	}

	public N4chartColorSet get_segmentColor() {
		return (N4chartColorSet) getResourceObject(KEY_segmentColor);
	}

	public String getUIDLName() {
		return "SimpleDoughnutChart";
	}

	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	public String getKeyName(int key) {

		switch (key) {
		case KEY_innerRadius:
			return "innerRadius";

		case KEY_outerRadius:
			return "outerRadius";

		case KEY_segmentColor:
			return "segmentColor";

		}
		return super.getKeyName(key);
	}

}
