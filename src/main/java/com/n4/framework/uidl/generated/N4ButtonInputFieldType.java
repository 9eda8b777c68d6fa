/*
 * Declares the "ButtonInputField" type. Its static helper walks an input-field configuration along
 * the index path {4, 3} with findChild and casts the result to N4ButtonFlowType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ButtonInputFieldType extends N4InputFieldType {

	public static N4ButtonFlowType get_ButtonFlow(N4InputFieldComponentConfigurationType instance) {
		// A fixed two-step path: any change to the configuration's nesting breaks this lookup or
		// its cast.
		int[] path = {4, 3};
		return (N4ButtonFlowType)instance.findChild(path, null);
	}


	public N4ButtonInputFieldType() {}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getUIDLName() {
		return "ButtonInputField";
	}

}
