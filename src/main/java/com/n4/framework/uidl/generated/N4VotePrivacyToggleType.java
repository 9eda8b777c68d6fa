/*
 * Describes the stateful UIDL element "VotePrivacyToggle", a styled box that exposes one child, a
 * boolean value stored under key 10. It requires the focusActionable state group before the styled
 * box checks run. getKeyName names key 10 and hands every other key to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The UI primitive for the vote privacy toggle.
 */
public class N4VotePrivacyToggleType extends N4StyledBoxType implements N4FocusActionableTrait {
	public static final int KEY_BooleanValue = 10;
	public N4BooleanValueType get_BooleanValue() {
		return (N4BooleanValueType) getResourceObject(10);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// 48 is binary 110000, so the focusActionable group occupies bits 4 and 5.
		checkRequiredState("focusActionable", states, 48L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4VotePrivacyToggleType applyStates(N4States states) throws N4ResourceStateException {
		return (N4VotePrivacyToggleType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflecting on getClass() creates the runtime class, which must keep a public
			// no-argument constructor; reflective failures surface as N4ResourceException.
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case 10:
				return "BooleanValue";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "VotePrivacyToggle";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
