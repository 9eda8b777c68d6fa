/*
 * Describes the UIDL resource "border": four N4Line edges under keys 0–3 in the order top, left,
 * bottom, right, and an N4CornerRadius under key 4. Each getter casts the value from get(key), so
 * a stored value of another type fails with ClassCastException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4border extends N4UIDLResourceObject {
	public static final int KEY_top = 0;
	public N4Line get_top() {
		return (N4Line) get(0);
	}

	public static final int KEY_left = 1;
	public N4Line get_left() {
		return (N4Line) get(1);
	}

	public static final int KEY_bottom = 2;
	public N4Line get_bottom() {
		return (N4Line) get(2);
	}

	public static final int KEY_right = 3;
	public N4Line get_right() {
		return (N4Line) get(3);
	}

	public static final int KEY_cornerRadius = 4;
	public N4CornerRadius get_cornerRadius() {
		return (N4CornerRadius) get(4);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		// Each name matches its KEY_ constant; keys above 4 go to N4UIDLResourceObject.
		switch(key) {
			case 0:
				return "top";
			case 1:
				return "left";
			case 2:
				return "bottom";
			case 3:
				return "right";
			case 4:
				return "cornerRadius";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "border";
	}
}
