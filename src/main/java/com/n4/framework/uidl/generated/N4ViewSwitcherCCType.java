package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Use this component container in a View to embed a view switcher.
 */
public class N4ViewSwitcherCCType extends N4StaticComponentContainerType {

	/**
	 * Reflection makes the copy, so every subclass needs a public no-argument constructor. Any
	 * failure is rethrown as N4ResourceException.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "ViewSwitcherCC";
	}
}
