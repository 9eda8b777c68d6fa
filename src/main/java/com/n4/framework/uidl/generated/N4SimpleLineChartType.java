/*
 * Describes a simple line chart on the chart base: an int line thickness, status-level colors for
 * the value line and the value area, and a comparator line value. Each is read by key and named in
 * getKeyName.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SimpleLineChartType extends N4ChartBaseType {
	
	// Keys
	public static final int KEY_valueLineThickness = 11;
	public static final int KEY_valueLineColor = 12;
	public static final int KEY_valueAreaColor = 13;
	public static final int KEY_comparatorLine = 14;

	// Accessors
	public int get_valueLineThickness() {
		return getInt(KEY_valueLineThickness);
	}

	/**
	 * Line and area colors use separate keys of the same type, so each can be set on its own.
	 */
	public N4statusLevelColor get_valueLineColor() {
		return (N4statusLevelColor) getResourceObject(KEY_valueLineColor);
	}

	public N4statusLevelColor get_valueAreaColor() {
		return (N4statusLevelColor) getResourceObject(KEY_valueAreaColor);
	}

	public N4Line get_comparatorLine() {
		// Read with get rather than getResourceObject, unlike the two color accessors.
		return (N4Line) get(KEY_comparatorLine);
	}

	public String getUIDLName() {
		return "SimpleLineChart";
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
		case KEY_valueLineThickness:
			return "valueLineThickness";

		case KEY_valueLineColor:
			return "valueLineColor";

		case KEY_valueAreaColor:
			return "valueAreaColor";

		case KEY_comparatorLine:
			return "comparatorLine";

		}
		return super.getKeyName(key);
	}

}
