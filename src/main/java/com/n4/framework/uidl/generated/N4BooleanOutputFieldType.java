/*
 * Declares the "BooleanOutputField" element type. Its static helper walks an output-field
 * configuration along the index path {0, 0, 0} with findChild. It casts the result to the
 * single-line config.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4BooleanOutputFieldType extends N4OutputFieldType {

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType instance) {
		// This fixed path depends on the configuration's nesting, and any other node type at that
		// position fails the cast.
		int[] path = {0, 0, 0};
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)instance.findChild(path, null);
	}


	public N4BooleanOutputFieldType() {}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getUIDLName() {
		return "BooleanOutputField";
	}

}
