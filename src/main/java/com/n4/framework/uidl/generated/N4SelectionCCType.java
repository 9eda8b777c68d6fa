/*
 * Adds no slots or states to the static component container; it only supplies a reflective copy of
 * its runtime class and the UIDL name SelectionCC.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionCCType extends N4StaticComponentContainerType {
	
	

	
	
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}
	@Override
	public String getUIDLName() {
		return "SelectionCC";
	}

	
	
}
