/*
 * Describes a selection handle that shows an icon and must carry a selection mode state, single or
 * multi. The mode is a two-bit field at bits 40 and 41 of the state long, with value 3 unnamed.
 * checkStates validates it before the inherited groups. The handle also reads its state map from
 * binary data and returns its own type from applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SelectionHandleType extends N4StyledBoxType implements N4ActionableTrait {
	
	public static final int KEY_Icon = 10;
	static final public long STATE_selectionMode_singleSelection = 0x10000000000L;
	static final public long STATE_selectionMode_multiSelection = 0x20000000000L;
	static final public long STATE_selectionMode_MASK = 0x30000000000L;

	
	public N4IconBoxType get_Icon() {
		return (N4IconBoxType) getResourceObject(KEY_Icon);
	}
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		checkRequiredState("selectionMode", states, STATE_selectionMode_MASK);
		super.checkStates(states);
	}
	@Override
	public void readStateMapData(BinaryReaderWriter reader)
			throws N4ResourceException {
		// Reads the state map directly from the binary reader.
		readStateMap(reader);
	}
	@Override
	public N4SelectionHandleType applyStates(N4States states) throws N4ResourceStateException {
		// Narrows the inherited result to this type by cast, so callers need no cast of their own.
		return (N4SelectionHandleType) super.applyStates(states);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}
	@Override
	public String getKeyName(int key) {
		switch (key) {
		case 10: return "Icon";
		default: return super.getKeyName(key);
		}
	}
	@Override
	public String getUIDLName() {
		return "SelectionHandle";
	}

	@Override
	public boolean hasStates() {
		// A constant true, independent of the instance's content.
		return true;
	}
	

	
}
