/*
 * Describes a simple bar chart on the chart base. It holds four int sizing values for normal and
 * narrow bars and a bar color set, each read by key. getKeyName names these keys and defers any
 * others to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SimpleBarChartType extends N4ChartBaseType {
	
	// Keys
	public static final int KEY_barWidth = 11;
	public static final int KEY_interBarSpacing = 12;
	public static final int KEY_narrowBarWidth = 13;
	public static final int KEY_narrowInterBarSpacing = 14;
	public static final int KEY_barColor = 15;

	// Accessors
	public int get_barWidth() {
		return getInt(KEY_barWidth);
	}

	public int get_interBarSpacing() {
		return getInt(KEY_interBarSpacing);
	}

	public int get_narrowBarWidth() {
		return getInt(KEY_narrowBarWidth);
	}

	public int get_narrowInterBarSpacing() {
		return getInt(KEY_narrowInterBarSpacing);
	}

	public N4chartColorSet get_barColor() {
		// The cast throws ClassCastException if the stored object is not an N4chartColorSet.
		return (N4chartColorSet) getResourceObject(KEY_barColor);
	}

	public String getUIDLName() {
		return "SimpleBarChart";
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
		case KEY_barWidth:
			return "barWidth";

		case KEY_interBarSpacing:
			return "interBarSpacing";

		case KEY_narrowBarWidth:
			return "narrowBarWidth";

		case KEY_narrowInterBarSpacing:
			return "narrowInterBarSpacing";

		case KEY_barColor:
			return "barColor";

		}
		return super.getKeyName(key);
	}

}
