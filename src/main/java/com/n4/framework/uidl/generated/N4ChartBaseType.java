/*
 * Describes the "ChartBase" styled box, which adds an int chart alignment under key 10. The key is
 * named in getKeyName, and every other key is resolved by the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

@SuppressWarnings("unused")
public class N4ChartBaseType extends N4StyledBoxType {

	public final static int KEY_chartAlignment = 10;


	@Override
	public String getUIDLName() {
		return "ChartBase";
	}

	/**
	 * The value is read through getInt and returned unchanged, without checking its range.
	 */
	public int get_chartAlignment() {
		return getInt(KEY_chartAlignment);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case KEY_chartAlignment: return "chartAlignment";
		}
		return super.getKeyName(key);
	}

	
}
