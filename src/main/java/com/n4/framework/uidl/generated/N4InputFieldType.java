/*
 * Describes the InputField element: a string under key 0, plus two lookups into a related
 * N4InputFieldsType. Each lookup pairs a two-step path with a two-entry states array and passes
 * both to findPath. The caller's state covers the first step and null covers the second.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class  N4InputFieldType

	extends N4UIDLResourceElement {

	public String get_fieldLabelFallbackIcon() {
		// Read with getString rather than getResourceObject, since this key holds a string, not a
		// child object.
		return getString(KEY_fieldLabelFallbackIcon);
	}

	public N4InputFieldsType.N4StructureConfig.N4FieldConfig get_Field(N4States state) {
		// Built to the same length as the path {1, 0} below. Only the first step gets the given
		// state; the second gets null.
		N4States[] states = new N4States[] { state, null };
		return (N4InputFieldsType.N4StructureConfig.N4FieldConfig) findPath(N4InputFieldsType.class,
		 	new int[] { 1, 0 /* Field */}, states);
	}
	public N4InputFieldsType.N4StructureConfig.N4ContextConfig get_Context(N4States state) {
		// The same pattern as get_Field, except that the last path step is 1 (Context) instead of
		// 0.
		N4States[] states = new N4States[] { state, null };
		return (N4InputFieldsType.N4StructureConfig.N4ContextConfig) findPath(N4InputFieldsType.class,
		 	new int[] { 1, 1 /* Context */}, states);
	}






	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			case KEY_fieldLabelFallbackIcon :
				return "fieldLabelFallbackIcon";
		}
		return super.getKeyName(key);
	}


	/**
	 * <code>fieldLabelFallbackIcon</code> Key
	 */
	public static final int KEY_fieldLabelFallbackIcon = 0;



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "InputField";
	}
	


}
