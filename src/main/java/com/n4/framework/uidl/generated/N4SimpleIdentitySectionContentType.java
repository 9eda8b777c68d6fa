/*
 * Describes a box that holds an input-fields child under key 8, and also offers a lookup of an
 * input field by its type through findPath.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SimpleIdentitySectionContentType extends N4BoxType {
	
	// Keys
	public static final int KEY_Fields = 8;

	// Accessors
	public N4InputFieldsType get_Fields() {
		return (N4InputFieldsType) getResourceObject(KEY_Fields);
	}

	public N4InputFieldType get_InputField() {
		// Searches with findPath by class alone, passing null for the other two arguments, and
		// casts whatever comes back.
		return (N4InputFieldType) findPath(N4InputFieldType.class, null, null);
	}

	public String getUIDLName() {
		return "SimpleIdentitySectionContent";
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
		case KEY_Fields:
			return "Fields";

		}
		return super.getKeyName(key);
	}

}
