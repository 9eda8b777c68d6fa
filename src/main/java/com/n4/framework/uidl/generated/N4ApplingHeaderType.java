/*
 * Gives N4ViewAndApplingHeaderBaseType the name "ApplingHeader" and copies its runtime class by
 * reflection, wrapping failures in N4ResourceException; keys and children are inherited unchanged.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ApplingHeaderType extends N4ViewAndApplingHeaderBaseType {

	@Override
	public String getUIDLName() {
		return "ApplingHeader";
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
