/*
 * Describes the UIDL resource "allowedRootViewsInPopup", a table of root view names per size. Keys
 * 0 to 4 map to xs, s, m, l and xl, and each getter returns that key's string array via
 * getStringArray. Its layout matches allowedRootViewsInPopover key for key.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/**
 * The root views allowed in a popup, per size.
 */
public class N4allowedRootViewsInPopup extends N4UIDLResourceObject {
	public static final int KEY_xs = 0;
	public String[] get_xs() {
		return getStringArray(0);
	}

	public static final int KEY_s = 1;
	public String[] get_s() {
		return getStringArray(1);
	}

	public static final int KEY_m = 2;
	public String[] get_m() {
		return getStringArray(2);
	}

	public static final int KEY_l = 3;
	public String[] get_l() {
		return getStringArray(3);
	}

	public static final int KEY_xl = 4;
	public String[] get_xl() {
		return getStringArray(4);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Failures of the reflective construction are rethrown inside N4ResourceException.
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		// The names match the get_ suffixes; keys beyond 4 are left to N4UIDLResourceObject.
		switch(key) {
			case 0:
				return "xs";
			case 1:
				return "s";
			case 2:
				return "m";
			case 3:
				return "l";
			case 4:
				return "xl";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "allowedRootViewsInPopup";
	}
}
