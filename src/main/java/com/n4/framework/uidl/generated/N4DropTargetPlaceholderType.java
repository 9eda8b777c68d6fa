/*
 * Defines the DropTargetPlaceholder resource, a flow box that holds a drop-target sub-object and
 * declares that it has states. It reads a state map from the binary stream and, after states are
 * applied, hands itself back with its own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DropTargetPlaceholderType extends N4FlowBoxType implements N4DroptargetTrait {
	public static final int KEY_droptarget = 13;

	@Override
	public N4droptarget get_droptarget() {
		return (N4droptarget) getResourceObject(KEY_droptarget);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4DropTargetPlaceholderType applyStates(N4States states) throws N4ResourceStateException {
		// The cast relies on super.applyStates returning an object of this runtime class; any
		// other type would raise ClassCastException.
		return (N4DropTargetPlaceholderType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_droptarget:
			return "droptarget";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "DropTargetPlaceholder";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
