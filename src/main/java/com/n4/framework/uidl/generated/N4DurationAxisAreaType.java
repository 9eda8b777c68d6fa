/*
 * Grid header area for the duration axis that adds one child, a grid header element stored under
 * key 2, and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * @see N4GridHeaderAreaType
 */
public class N4DurationAxisAreaType extends N4GridHeaderAreaType {
	public static final int KEY_DurationAxisHeader = 2;

	public N4GridHeaderElementType get_DurationAxisHeader() {
		return (N4GridHeaderElementType) getResourceObject(KEY_DurationAxisHeader);
	}

	/**
	 * Reflection on getClass() builds a new object of the runtime type, so a subclass gets its own
	 * type back; any failure to construct it is rethrown as N4ResourceException.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_DurationAxisHeader:
			return "DurationAxisHeader";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "DurationAxisArea";
	}
}
