/*
 * Names a single-line value as a value text box with no keys of its own, rebuilding itself through
 * its public no-argument constructor.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SingleLineValueType extends N4ValueTextBoxType {

	public String getUIDLName() {
		return "SingleLineValue";
	}

	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

}
