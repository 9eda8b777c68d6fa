/*
 * Describes a sidebar item as an icon box that carries states. It names itself for UIDL, reads its
 * state map through readStateMap, narrows applyStates to its own type and rebuilds itself through
 * its public no-argument constructor.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SidebarItemType extends N4IconBoxType implements N4ActionableTrait {

	public String getUIDLName() {
		return "SidebarItem";
	}

	public boolean hasStates() {
		return true;
	}

	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		readStateMap(in);
	}

	public N4SidebarItemType applyStates(N4States states) throws N4ResourceStateException {
		return (N4SidebarItemType) super.applyStates(states);
	}

	/**
	 * Any failure to find or run that constructor is wrapped in N4ResourceException.
	 */
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

}
