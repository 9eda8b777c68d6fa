/*
 * Models the top-level quick-add resource: a required bar under key 13, an optional content area
 * under key 14, and a mode state that must be present. checkStates enforces the mode before
 * running the inherited checks. applyStates returns the narrowed type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4QuickAddType extends N4FlowBoxType {

	public N4QuickAddType() {
	}

	public N4QuickAddBarType get_Bar() {
		return (N4QuickAddBarType) getResourceObject(KEY_Bar);
	}

	public N4QuickAddContentType opt_Content() {
		return (N4QuickAddContentType) optResourceObject(KEY_Content);
	}

	@Override
	public void checkStates(long stateMap)
			throws N4ResourceStateException {
		// Runs before super.checkStates, so if checkRequiredState throws for the mode, the
		// inherited checks are never reached.
		checkRequiredState("mode", stateMap, STATE_mode_MASK);
		super.checkStates(stateMap);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public void readStateMapData(
			com.n4.framework.util.BinaryReaderWriter data)
			throws com.n4.framework.uidl.N4ResourceException {
		readStateMap(data);
	}
	
	@Override
	public N4QuickAddType applyStates(N4States states) throws N4ResourceStateException {
		return (N4QuickAddType) super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "QuickAdd";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	public static final int KEY_Bar = 13;
	public static final int KEY_Content = 14;
	/**
	 * Mode is a two-bit field at bits 40 and 41 holding 1, 2 or 3 times 2 to the 40th. Edit equals
	 * the mask itself, so modes are told apart by comparing stateMap & STATE_mode_MASK for
	 * equality, not by testing single bits.
	 */
	public static final long STATE_mode_choose = 1099511627776L;
	public static final long STATE_mode_chooseWithSelection = 2199023255552L;
	public static final long STATE_mode_edit = 3298534883328L;
	public static final long STATE_mode_MASK = 3298534883328L;

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_Bar:
			return "Bar";
		case KEY_Content:
			return "Content";
		}
		return super.getKeyName(key);
	}

}
