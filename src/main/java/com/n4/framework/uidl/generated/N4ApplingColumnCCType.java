/*
 * Adds only a name to N4DynamicComponentContainerType: getUIDLName returns "ApplingColumnCC", and
 * createNewInstance copies the runtime class by reflection, wrapping failures in
 * N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ApplingColumnCCType extends N4DynamicComponentContainerType {

	@Override
	public String getUIDLName() {
		return "ApplingColumnCC";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

}
