/*
 * Describes a styled spacer box that must carry a mode state, window or appling, and reads its
 * state map from binary data. STATE_mode_MASK is the sum of the two flags, 2^40 + 2^41 =
 * 3298534883328.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ApplingSpacerType extends N4StyledBoxType {

	public static final long STATE_mode_window = 1099511627776L;
	public static final long STATE_mode_appling = 2199023255552L;
	public static final long STATE_mode_MASK = 3298534883328L;

	@Override
	public void checkStates(long keyMask) throws N4ResourceStateException {
		// The mode group is checked before super.checkStates checks the inherited groups.
		checkRequiredState("mode", keyMask, STATE_mode_MASK);
		super.checkStates(keyMask);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4ApplingSpacerType applyStates(N4States states) throws N4ResourceStateException {
		// The cast holds only when super.applyStates returns an N4ApplingSpacerType.
		return (N4ApplingSpacerType)super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "ApplingSpacer";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

}
