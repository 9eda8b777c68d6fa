/*
 * Declares the "ButtonOutputField" type. Its static helper walks an output-field configuration
 * along the index path {1, 1} with findChild and casts the result to N4ButtonFlowType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ButtonOutputFieldType extends N4OutputFieldType {

	public static N4ButtonFlowType get_ButtonFlow(N4OutputFieldComponentConfigurationType instance) {
		// The fixed path {1, 1} must match the configuration's nesting, or the cast fails.
		int[] path = {1, 1};
		return (N4ButtonFlowType)instance.findChild(path, null);
	}


	public N4ButtonOutputFieldType() {}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getUIDLName() {
		return "ButtonOutputField";
	}

}
