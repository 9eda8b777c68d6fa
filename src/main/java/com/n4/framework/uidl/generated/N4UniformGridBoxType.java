/*
 * Describes the UniformGridBox resource, an N4StyledBoxType with fifteen extra properties: cell
 * size, grid spacing with minimum and maximum per axis, divider line styles and length
 * adjustments, alignment, and column and row counts. Each property is stored under an integer key.
 * The getters read it back through the inherited typed accessors, and getKeyName turns those keys
 * back into property names, handing any other key to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4UniformGridBoxType
 */
public class N4UniformGridBoxType extends N4StyledBoxType 
{
	
	
	// keys
	public static final int KEY_cellWidth= 10;
	/**
	 * Keys run from 10 to 24 with no gaps, starting at 10 like the other N4StyledBoxType
	 * subclasses in this package. Giving a new key a number already used in the switch below is a
	 * compile error, because case labels may not repeat.
	 */
	public static final int KEY_cellHeight= 11;
	public static final int KEY_verticalGridSpacing= 12;
	public static final int KEY_horizontalGridSpacing= 13;
	public static final int KEY_minimumVerticalGridSpacing= 14;
	public static final int KEY_minimumHorizontalGridSpacing= 15;
	public static final int KEY_maximumVerticalGridSpacing= 16;
	public static final int KEY_maximumHorizontalGridSpacing= 17;
	public static final int KEY_verticalDividerLineStyle= 18;
	public static final int KEY_horizontalDividerLineStyle= 19;
	public static final int KEY_verticalDividerLengthAdjustment= 20;
	public static final int KEY_horizontalDividerLengthAdjustment= 21;
	public static final int KEY_gridAlignment= 22;
	public static final int KEY_numColumns= 23;
	public static final int KEY_numRows= 24;

	
	//data
	public int get_cellWidth() { return getInt(KEY_cellWidth); }
	public int get_cellHeight() { return getInt(KEY_cellHeight); }
	public int get_verticalGridSpacing() { return getInt(KEY_verticalGridSpacing); }
	public int get_horizontalGridSpacing() { return getInt(KEY_horizontalGridSpacing); }
	public int get_minimumVerticalGridSpacing() { return getInt(KEY_minimumVerticalGridSpacing); }
	public int get_minimumHorizontalGridSpacing() { return getInt(KEY_minimumHorizontalGridSpacing); }
	public int get_maximumVerticalGridSpacing() { return getInt(KEY_maximumVerticalGridSpacing); }
	public int get_maximumHorizontalGridSpacing() { return getInt(KEY_maximumHorizontalGridSpacing); }
	/**
	 * Unlike the int properties, the divider line styles go through the untyped get and a cast. A
	 * stored value that is not an N4Line throws ClassCastException here, while null passes the
	 * cast.
	 */
	public N4Line get_verticalDividerLineStyle() { return (com.n4.framework.uidl.generated.N4Line)get(KEY_verticalDividerLineStyle); }
	public N4Line get_horizontalDividerLineStyle() { return (com.n4.framework.uidl.generated.N4Line)get(KEY_horizontalDividerLineStyle); }
	public int get_verticalDividerLengthAdjustment() { return getInt(KEY_verticalDividerLengthAdjustment); }
	public int get_horizontalDividerLengthAdjustment() { return getInt(KEY_horizontalDividerLengthAdjustment); }
	public int get_gridAlignment() { return getInt(KEY_gridAlignment); }
	public int get_numColumns() { return getInt(KEY_numColumns); }
	public int get_numRows() { return getInt(KEY_numRows); }

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	// Builds a new object of the runtime class through its public no-argument constructor.
        	// Any reflection failure, including an exception thrown by that constructor, is
        	// rethrown wrapped in N4ResourceException, which is unchecked since the method
        	// declares no throws.
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}

	
	public String getKeyName(int key) {
		// Each name equals the constant's identifier without the KEY_ prefix, and keys not
		// declared here fall through to N4StyledBoxType.
		switch (key) {
			case KEY_cellWidth: return "cellWidth";
			case KEY_cellHeight: return "cellHeight";
			case KEY_verticalGridSpacing: return "verticalGridSpacing";
			case KEY_horizontalGridSpacing: return "horizontalGridSpacing";
			case KEY_minimumVerticalGridSpacing: return "minimumVerticalGridSpacing";
			case KEY_minimumHorizontalGridSpacing: return "minimumHorizontalGridSpacing";
			case KEY_maximumVerticalGridSpacing: return "maximumVerticalGridSpacing";
			case KEY_maximumHorizontalGridSpacing: return "maximumHorizontalGridSpacing";
			case KEY_verticalDividerLineStyle: return "verticalDividerLineStyle";
			case KEY_horizontalDividerLineStyle: return "horizontalDividerLineStyle";
			case KEY_verticalDividerLengthAdjustment: return "verticalDividerLengthAdjustment";
			case KEY_horizontalDividerLengthAdjustment: return "horizontalDividerLengthAdjustment";
			case KEY_gridAlignment: return "gridAlignment";
			case KEY_numColumns: return "numColumns";
			case KEY_numRows: return "numRows";
			default: return super.getKeyName(key);
		}
	}
	
	public String getUIDLName() { return "UniformGridBox"; }
}
