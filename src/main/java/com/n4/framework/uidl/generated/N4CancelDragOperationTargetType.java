/*
 * Describes the "CancelDragOperationTarget" element, which holds a detection radius and a "Handle"
 * child. Both extend N4UIDLResourceElement directly, so each numbers its own keys from 0. Id 1245
 * makes createResourceObject produce the nested N4HandleConfig. The handle holds shadow, radius,
 * background, border line and an icon, and it requires a two-bit "mode" state before the
 * superclass checks. N4HandleConfig has no createResourceObject of its own, so its icon is created
 * by the inherited method.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CancelDragOperationTargetType extends N4UIDLResourceElement {
	//Keys
	public static final int KEY_detectionRadius = 0;
	public static final int KEY_Handle = 1;

	public int get_detectionRadius() {
		return getInt(KEY_detectionRadius);
	}

	public N4HandleConfig get_Handle() {
		return (N4HandleConfig)getResourceObject(KEY_Handle);
	}

	/**
	 * This class extends N4UIDLResourceElement, so its keys 0 to 4 share numbers with the outer
	 * class's keys without clashing.
	 */
	public static final class N4HandleConfig extends N4UIDLResourceElement implements N4HasOuterShadowTrait {
		//Keys
		public static final int KEY_outerShadow = 0;
		public static final int KEY_radius = 1;
		public static final int KEY_background = 2;
		public static final int KEY_borderLine = 3;
		public static final int KEY_Icon = 4;
		//States
		public static final long STATE_mode_MASK    = 0x3L << 40;
		public static final long STATE_mode_idle	= 0x1L << 40;
		public static final long STATE_mode_expanded	= 0x2L << 40;

		public N4OuterShadow get_outerShadow() {
			// Shadow, background and border line are plain values read with get. Only the icon
			// goes through getResourceObject.
			return (N4OuterShadow)get(KEY_outerShadow);
		}

		public int get_radius() {
			return getInt(KEY_radius);
		}

		public N4Background get_background() {
			return (N4Background)get(KEY_background);
		}

		public N4Line get_borderLine() {
			return (N4Line)get(KEY_borderLine);
		}

		public N4IconBoxType get_Icon() {
			return (N4IconBoxType)getResourceObject(KEY_Icon);
		}


		public N4HandleConfig() {}

		//Common APIs
		public boolean hasStates() { return true; }
		public void checkStates(long states) throws N4ResourceStateException {
			// mode is checked before the superclass state checks.
			checkRequiredState("mode", states, STATE_mode_MASK);
			super.checkStates(states);
		}

		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}

		public N4HandleConfig applyStates(N4States states) throws N4ResourceStateException {
			// The override only narrows the return type, and the cast fails if the superclass
			// returns some other type.
			return (N4HandleConfig)super.applyStates(states);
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
			case 0: return "outerShadow";
			case 1: return "radius";
			case 2: return "background";
			case 3: return "borderLine";
			case 4: return "Icon";
			}
			return super.getKeyName(key);
		}

		public String getUIDLName() {
			return "Handle";
		}

	}


	public N4CancelDragOperationTargetType() {}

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
		case 0: return "detectionRadius";
		case 1: return "Handle";
		}
		// Keys other than 0 and 1 are named by N4UIDLResourceElement.
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int key) {
	    // Only id 1245 yields a handle. All other ids are left to N4UIDLResourceElement.
	    if (key == 1245) return new N4HandleConfig();
	    return super.createResourceObject(key);
	}

	public String getUIDLName() {
		return "CancelDragOperationTarget";
	}

}
