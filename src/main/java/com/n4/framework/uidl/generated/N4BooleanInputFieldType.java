/*
 * Declares the "BooleanInputField" element type. Its static helper walks a given input-field
 * configuration along the fixed index path {0, 0, 5} with findChild. It casts the result to the
 * nested boolean-value config.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4BooleanInputFieldType extends N4InputFieldType {

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4BooleanValueConfig get_BooleanValue(N4InputFieldComponentConfigurationType instance) {
		// The path is fixed, so the helper depends on the configuration keeping its current
		// nesting. A node of another type at that position makes the cast throw.
		int[] path = {0, 0, 5};
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4BooleanValueConfig)instance.findChild(path, null);
	}


	public N4BooleanInputFieldType() {}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getUIDLName() {
		return "BooleanInputField";
	}

}
