/*
 * Describes the "BooleanSwitcher" element, whose only child is a "Thumb" under key 10, built for
 * id 936. The state methods require a two-bit "state" field before the superclass checks run. The
 * nested N4ThumbConfig adds one outer-shadow value under key 15, and all other key names come from
 * N4IconBoxType. Subclasses such as N4BooleanValueType.N4BooleanSwitcherConfig inherit the id
 * mapping and the state handling unchanged.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4BooleanSwitcherType extends N4StyledBoxType {
	//Keys
	public static final int KEY_Thumb = 10;
	//States
	public static final long STATE_state_MASK    = 0x3L << 40;
	public static final long STATE_state_on	= 0x1L << 40;
	public static final long STATE_state_off	= 0x2L << 40;


	public N4BooleanSwitcherType() {}

	public N4ThumbConfig get_Thumb() {
		return (N4ThumbConfig)getResourceObject(KEY_Thumb);
	}

	public static final class N4ThumbConfig extends N4IconBoxType implements N4HasOuterShadowTrait {
		//Keys
		public static final int KEY_outerShadow = 15;

		public N4OuterShadow get_outerShadow() {
			// The shadow is read with get, as a plain value, not with getResourceObject as the
			// child elements are.
			return (N4OuterShadow)get(KEY_outerShadow);
		}


		public N4ThumbConfig() {}

		protected N4ResourceObjectBase createNewInstance() {
		    try {
			    return getClass().getConstructor().newInstance();
		    }
		    catch (Exception e) {
		        throw new N4ResourceException(e);
		    }
		}

		public String getKeyName(int key) {
			if (key == 15) return "outerShadow";
			return super.getKeyName(key);
		}

		public String getUIDLName() {
			return "Thumb";
		}


	}


	//Common APIs
	public boolean hasStates() { return true; }
	public void checkStates(long states) throws N4ResourceStateException {
		// The "state" field is checked first, then the checks inherited from N4StyledBoxType run.
		checkRequiredState("state", states, STATE_state_MASK);
		super.checkStates(states);
	}

	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4BooleanSwitcherType applyStates(N4States states) throws N4ResourceStateException {
		return (N4BooleanSwitcherType)super.applyStates(states);
	}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getKeyName(int key) {
		if (key == 10) return "Thumb";
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int key) {
	    // Only id 936 creates a thumb here. Other ids go to N4StyledBoxType.
	    if (key == 936) return new N4ThumbConfig();
	    return super.createResourceObject(key);
	}

	public String getUIDLName() {
		return "BooleanSwitcher";
	}

}
