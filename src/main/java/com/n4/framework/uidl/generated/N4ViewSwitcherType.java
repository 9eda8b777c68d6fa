/*
 * Describes the stateful UIDL element "ViewSwitcher", whose state word must carry a mode group,
 * checked before the switcher base's own checks. Mode is a two-bit field at bits 40–41:
 * iconAndLabel is 1 × 2^40 and icon is 2 × 2^40.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The view switcher UI primitive.
 */
public class N4ViewSwitcherType extends N4SwitcherBaseType {
	public static final long STATE_mode_MASK = 3298534883328L;
	public static final long STATE_mode_iconAndLabel = 1099511627776L;
	public static final long STATE_mode_icon = 2199023255552L;
	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// Same value as STATE_mode_MASK.
		checkRequiredState("mode", states, 3298534883328L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4ViewSwitcherType applyStates(N4States states) throws N4ResourceStateException {
		// The cast assumes super.applyStates returns an instance of this runtime class; anything
		// else fails with ClassCastException.
		return (N4ViewSwitcherType) super.applyStates(states);
	}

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
		return "ViewSwitcher";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
