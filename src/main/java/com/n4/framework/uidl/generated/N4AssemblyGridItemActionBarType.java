/*
 * Describes the AssemblyGridItemActionBar flow box, which holds a minus icon button, a config text
 * button and a plus icon button under keys 13, 14 and 15. Its state bits sit above bit 39: a
 * standalone linked flag and a two-value mode group. State checking requires the mode group before
 * running the inherited checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * AssemblyGridItemActionBar
 */
public class N4AssemblyGridItemActionBarType extends N4FlowBoxType {

	public static final int KEY_Config = 14;
	public static final int KEY_Minus = 13;
	public static final int KEY_Plus = 15;

	//------ State Values
	public static final long STATE_linked = 0x0000040000000000L; // 4398046511104
	public static final long STATE_linked_MASK = 0x0000040000000000L; // 4398046511104
	/**
	 * The two mode values are bits 41 and 40. The mask is their OR, 0x030000000000, so stateBits &
	 * STATE_mode_MASK isolates the mode choice.
	 */
	public static final long STATE_mode_custom = 0x0000020000000000L; // 2199023255552
	public static final long STATE_mode_quantity = 0x0000010000000000L; // 1099511627776
	public static final long STATE_mode_MASK = 0x0000030000000000L; // 3298534883328

	public N4AssemblyGridItemActionBarIconButtonType get_Minus() {
		return (N4AssemblyGridItemActionBarIconButtonType) getResourceObject(KEY_Minus);
	}

	public N4AssemblyGridItemActionBarTextButtonType get_Config() {
		return (N4AssemblyGridItemActionBarTextButtonType) getResourceObject(KEY_Config);
	}

	public N4AssemblyGridItemActionBarIconButtonType get_Plus() {
		return (N4AssemblyGridItemActionBarIconButtonType) getResourceObject(KEY_Plus);
	}

	/**
	 * Checks that all mutually exclusive and other required state values are set.
	 * @param stateBits the bits to be checked.
	 */
	@Override
	public void checkStates(long stateBits) throws N4ResourceStateException {

		// Check for required exclusive states
		checkRequiredState("mode", stateBits, STATE_mode_MASK);

		// The mode check runs first, so it is reported before any base-class state problem.
		super.checkStates(stateBits);
	}

	/**
	 * Delegates straight to the inherited readStateMap, like the two button types.
	 */
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4AssemblyGridItemActionBarType applyStates(N4States states)
		throws N4ResourceStateException
	{
		return (N4AssemblyGridItemActionBarType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			java.lang.reflect.Constructor<?> ctor = (this).getClass().getConstructor();
			return (N4ResourceObjectBase) ctor.newInstance();
		}
		catch(Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {

			// Case order differs from key order here; the switch matches on value, so the order
			// has no effect.
			case KEY_Config: {
				return "Config";
			}

			case KEY_Minus: {
				return "Minus";
			}

			case KEY_Plus: {
				return "Plus";
			}
		}

		// Keys other than 13, 14 and 15 are named by the flow box base.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName() {
		return "AssemblyGridItemActionBar";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
