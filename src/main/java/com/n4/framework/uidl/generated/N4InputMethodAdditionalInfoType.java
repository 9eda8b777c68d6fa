/*
 * Describes InputMethodAdditionalInfo, a stateful text box that adds no children and one dimmed
 * state. STATE_dimmed is bit 40 (1L << 40 = 1099511627776), and its mask is that same single bit.
 * The long literal matters: an int 1 << 40 would shift by 40 mod 32 = 8 and give 256. State
 * support comes from three overrides: hasStates, readStateMapData and a narrowing applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class  N4InputMethodAdditionalInfoType

	extends N4TextBoxType {

	
	@Override
	public void readStateMapData(BinaryReaderWriter rw)
		throws N4ResourceException {
		// Delegates state map reading to the inherited readStateMap.
		super.readStateMap(rw);
	}
	
	@Override
	public N4InputMethodAdditionalInfoType applyStates(N4States states)
            throws N4ResourceStateException {
        // Returns this type so callers can keep using the result without casting.
        return (N4InputMethodAdditionalInfoType) super.applyStates(states);
    }
	
	/** {@inheritDoc} */
	@Override
    public boolean hasStates() {
        // Always true, so this text box takes part in state handling even though it defines only
        // the dimmed state.
        return true;
    }

	
    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
            // Needs a public no-argument constructor; the reflective call works for subclasses
            // too.
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            // Any reflection failure is rethrown wrapped in N4ResourceException.
            throw new N4ResourceException(e);
        }
    }
	

    /** {@inheritDoc} */
	public String getUIDLName() {
		return "InputMethodAdditionalInfo";
	}

	/**
	 * <code>dimmed</code> State
	 */
	public static final long STATE_dimmed = 1L << 40;
	
	/**
	 * <code>dimmed</code> State Mask
	 */
	public static final long STATE_dimmed_MASK = STATE_dimmed;

	



}
