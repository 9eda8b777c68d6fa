/*
 * Defines the DurationItemDropTarget resource, a styled box that holds a drop-target sub-object,
 * declares states and reads a state map. It mirrors the drop-target placeholder but extends the
 * styled box, so its drop-target key is 10 rather than 13.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DurationItemDropTargetType extends N4StyledBoxType implements N4DroptargetTrait {
	public static final int KEY_droptarget = 10;

	@Override
	public N4droptarget get_droptarget() {
		return (N4droptarget) getResourceObject(KEY_droptarget);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4DurationItemDropTargetType applyStates(N4States states) throws N4ResourceStateException {
		// Covariant return; the cast assumes super.applyStates returns an object of this runtime
		// class, otherwise ClassCastException is thrown.
		return (N4DurationItemDropTargetType) super.applyStates(states);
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
		return "DurationItemDropTarget";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
