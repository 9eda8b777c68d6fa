/*
 * Describes the "BooleanValue" element, a flow box that holds four children: checkmark, text,
 * switcher and text toggle. A two-bit "displayMode" state is required, and its three named values
 * use every nonzero pattern of the field. Only the switcher child has its own subclass,
 * N4BooleanSwitcherConfig, created for id 935. That subclass inherits thumb creation and state
 * checks from N4BooleanSwitcherType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4BooleanValueType extends N4FlowBoxType {
	//Keys
	public static final int KEY_Checkmark = 13;
	public static final int KEY_Text = 14;
	public static final int KEY_BooleanSwitcher = 15;
	public static final int KEY_TextToggle = 16;
	//States
	public static final long STATE_displayMode_MASK    = 0x3L << 40;
	public static final long STATE_displayMode_switcher	= 0x1L << 40;
	public static final long STATE_displayMode_checkmark	= 0x2L << 40;
	public static final long STATE_displayMode_toggle	= 0x3L << 40;


	public N4BooleanValueType() {}

	public N4CheckmarkToggleType get_Checkmark() {
		return (N4CheckmarkToggleType)getResourceObject(KEY_Checkmark);
	}

	public N4ValueTextBoxType get_Text() {
		return (N4ValueTextBoxType)getResourceObject(KEY_Text);
	}

	public N4BooleanSwitcherConfig get_BooleanSwitcher() {
		return (N4BooleanSwitcherConfig)getResourceObject(KEY_BooleanSwitcher);
	}

	public N4TextToggleType get_TextToggle() {
		return (N4TextToggleType)getResourceObject(KEY_TextToggle);
	}

	/**
	 * The class adds no keys or states. It only tags the switcher with N4ActionableTrait and keeps
	 * the id-936 thumb mapping of its parent.
	 */
	public static final class N4BooleanSwitcherConfig extends N4BooleanSwitcherType implements N4ActionableTrait {

		public N4BooleanSwitcherConfig() {}

		protected N4ResourceObjectBase createNewInstance() {
		    try {
			    return getClass().getConstructor().newInstance();
		    }
		    catch (Exception e) {
		        throw new N4ResourceException(e);
		    }
		}

		/**
		 * The returned name is the same as the parent type's, so this name alone cannot tell the
		 * two classes apart.
		 */
		public String getUIDLName() {
			return "BooleanSwitcher";
		}


	}


	//Common APIs
	public boolean hasStates() { return true; }
	public void checkStates(long states) throws N4ResourceStateException {
		// displayMode is checked before the superclass checks.
		checkRequiredState("displayMode", states, STATE_displayMode_MASK);
		super.checkStates(states);
	}

	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4BooleanValueType applyStates(N4States states) throws N4ResourceStateException {
		return (N4BooleanValueType)super.applyStates(states);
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
		switch (key) {
		case 13: return "Checkmark";
		case 14: return "Text";
		case 15: return "BooleanSwitcher";
		case 16: return "TextToggle";
		}
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int key) {
	    // Only id 935 creates the switcher subclass. Every other child comes from N4FlowBoxType.
	    if (key == 935) return new N4BooleanSwitcherConfig();
	    return super.createResourceObject(key);
	}

	public String getUIDLName() {
		return "BooleanValue";
	}

}
