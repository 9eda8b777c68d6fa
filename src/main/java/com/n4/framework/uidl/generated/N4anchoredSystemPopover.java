/*
 * Describes the UIDL resource "anchoredSystemPopover": four integer settings for size, type,
 * interaction and mode, stored under keys 0 to 3 and read with getInt. getKeyName gives each key
 * its name and passes any other key to N4UIDLResourceObject.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/**
 * Definition for the size, type, interaction and mode of an anchored system popover.
 */
public class N4anchoredSystemPopover extends N4UIDLResourceObject {
	public static final int KEY_size = 0;
	/**
	 * Returns a raw int; this class gives the size codes no names or range checks.
	 */
	public int get_size() {
		return getInt(0);
	}

	public static final int KEY_type = 1;
	public int get_type() {
		return getInt(1);
	}

	public static final int KEY_interaction = 2;
	public int get_interaction() {
		return getInt(2);
	}

	public static final int KEY_mode = 3;
	public int get_mode() {
		return getInt(3);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflection needs a public no-argument constructor on the runtime class.
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case 0:
				return "size";
			case 1:
				return "type";
			case 2:
				return "interaction";
			case 3:
				return "mode";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "anchoredSystemPopover";
	}
}
