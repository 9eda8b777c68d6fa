/*
 * Describes the ValueBox resource, an N4FlowBoxType with no keys of its own and one single-bit
 * state, showCursor. Its mask and value are equal, so the flag is on exactly when bit 40 is set.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * N4ValueBoxType
 */
public class N4ValueBoxType extends N4FlowBoxType 
{
	
	
	// states
	public static final long STATE_showCursor_MASK= 0x10000000000L;
	public static final long STATE_showCursor= 0x10000000000L;

	
	public void readStateMapData(BinaryReaderWriter reader)
			throws N4ResourceException {
		readStateMap(reader);
	}

	public N4ValueBoxType applyStates(N4States states)
			throws N4ResourceStateException {
		// The cast only narrows the return type, and it throws ClassCastException if the parent
		// returns another class.
		return (N4ValueBoxType)super.applyStates(states);
	}

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}

	
	public String getUIDLName() { return "ValueBox"; }
	
	public boolean hasStates() { return true; }
	
}
