/*
 * Describes the "Chart" styled box, which adds no keys, states or children of its own and only
 * supplies its name and a reflective copy constructor.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

@SuppressWarnings("unused")
public class N4ChartType extends N4StyledBoxType {

	


	@Override
	public String getUIDLName() {
		return "Chart";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	

	
}
