/*
 * Base "Box" element that holds layout values under keys 0 to 7. Each getter reads its key through
 * getInt, getBoolean or get, then casts. getKeyName names those keys, and getLayers reports no
 * layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4BoxType extends N4UIDLResourceElement {
	//Keys
	public static final int KEY_width = 0;
	public static final int KEY_height = 1;
	public static final int KEY_margin = 2;
	public static final int KEY_padding = 3;
	public static final int KEY_alignmentInParent = 4;
	public static final int KEY_offset = 5;
	public static final int KEY_hidden = 6;
	public static final int KEY_numOccurs = 7;

	public int get_width() {
		return getInt(KEY_width);
	}

	public int get_height() {
		return getInt(KEY_height);
	}

	public N4Margin get_margin() {
		return (N4Margin)get(KEY_margin);
	}

	public N4Padding get_padding() {
		return (N4Padding)get(KEY_padding);
	}

	public int get_alignmentInParent() {
		return getInt(KEY_alignmentInParent);
	}

	public N4Offset get_offset() {
		return (N4Offset)get(KEY_offset);
	}

	/**
	 * The value is read with getBoolean, while the other scalars here use getInt.
	 */
	public boolean get_hidden() {
		return getBoolean(KEY_hidden);
	}

	public int get_numOccurs() {
		return getInt(KEY_numOccurs);
	}


	public N4BoxType() {}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getKeyName(int key) {
		switch (key) {
		case 0: return "width";
		case 1: return "height";
		case 2: return "margin";
		case 3: return "padding";
		case 4: return "alignmentInParent";
		case 5: return "offset";
		case 6: return "hidden";
		case 7: return "numOccurs";
		}
		// Keys outside 0 to 7 are named by N4UIDLResourceElement.
		return super.getKeyName(key);
	}

	public N4Layer[] getLayers() {
		// The method returns null rather than an empty array, so callers must check for null
		// before iterating.
		return null;
	}

	public String getUIDLName() {
		return "Box";
	}

}
