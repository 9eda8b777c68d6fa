/*
 * Names a frameset slot content container built on the dynamic component container, with no keys
 * of its own, and rebuilds itself through its public no-argument constructor.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SimpleFramesetSlotContentCCType extends N4DynamicComponentContainerType {

	public String getUIDLName() {
		return "SimpleFramesetSlotContentCC";
	}

	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

}
