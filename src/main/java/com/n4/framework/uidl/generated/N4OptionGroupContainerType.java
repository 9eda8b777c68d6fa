/*
 * Represents a flow box resource named "OptionGroupContainer" that adds no properties. It
 * overrides only how a new instance is created and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4OptionGroupContainerType extends N4FlowBoxType {
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		N4ResourceObjectBase n4ResourceObjectBase = null;
		try {
			// Requires a public no-argument constructor; failures are wrapped in
			// N4ResourceException.
			n4ResourceObjectBase =
					getClass().getConstructor().newInstance();
		} catch (Exception err) {
			throw new N4ResourceException(err);
		}
		return n4ResourceObjectBase;
	}
	@Override
	public String getUIDLName() {
		return "OptionGroupContainer";
	}
}
