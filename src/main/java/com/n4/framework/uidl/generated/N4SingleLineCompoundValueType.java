/*
 * Describes a one-line compound value box with a value child and a separator child, each read by
 * key and cast to its type. getKeyName names both keys and defers any others to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SingleLineCompoundValueType extends N4CompoundValueBoxType {
	
	// Keys
	public static final int KEY_Value = 13;
	public static final int KEY_Separator = 14;

	// Accessors
	public N4SingleLineValueType get_Value() {
		// Value holds an N4SingleLineValueType; the cast throws ClassCastException for any other
		// stored type.
		return (N4SingleLineValueType) getResourceObject(KEY_Value);
	}

	public N4CompoundValueSeparatorType get_Separator() {
		return (N4CompoundValueSeparatorType) getResourceObject(KEY_Separator);
	}

	public String getUIDLName() {
		return "SingleLineCompoundValue";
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
		case KEY_Value:
			return "Value";

		case KEY_Separator:
			return "Separator";

		}
		return super.getKeyName(key);
	}

}
