/*
 * A single-line value resource type that only sets its UIDL name to "NoValue" and makes new
 * instances of itself by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * A non-editable value display for a single value.
 */
public class N4NoValueType extends N4SingleLineValueType {
	// overrides
	
	@Override
	public String getUIDLName() {
		return "NoValue";
	}
	
	
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Uses the runtime class, so a subclass gets an instance of its own type; this needs a
			// public no-argument constructor.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			// Any reflection failure is rethrown wrapped in N4ResourceException.
			throw new N4ResourceException(e);
		}
	}
}
