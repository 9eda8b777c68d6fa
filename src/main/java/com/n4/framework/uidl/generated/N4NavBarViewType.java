package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * A view variant displaying a NavBar for a view like kanban.
 */
public class N4NavBarViewType extends N4StyledBoxType {
	
	/**
	 * A single-bit flag at bit 40 (2^40 = 1099511627776), so the mask and the value are equal.
	 */
	public static final long STATE_forKanban_MASK = 1099511627776l;
	public static final long STATE_forKanban = 1099511627776l;
	
	/**
	 * (config) The leftActionArea (back).
	 */
	public static final int KEY_LeftActionArea = 10;
	
	/**
	 * (config) A divider right of the leftActionArea.
	 */
	public static final int KEY_LeftDivider = 11;
	
	/**
	 * (config) A ToolbarCC on the left side.
	 */
	public static final int KEY_LeftToolbarCC = 12;
	
	/**
	 * (config) The title.
	 */
	public static final int KEY_Title = 13;
	
	/**
	 * (config) A ToolbarCC on the right side.
	 */
	public static final int KEY_RightToolbarCC = 14;
	
	/**
	 * (config) A divider left of the rightActionArea.
	 */
	public static final int KEY_RightDivider = 15;
	
	/**
	 * (config) The rightActionArea.
	 */
	public static final int KEY_RightActionArea = 16;
	// overrides
	
	@Override
	public String getUIDLName() {
		return "NavBarView";
	}
	
	/**
	 * There is no checkStates override, so forKanban is not a required state. Only the superclass
	 * checks run.
	 */
	@Override
	public boolean hasStates() {
		return true;
	}
	
	// accessors
	
	/**
	 * (config) The leftActionArea (back).
	 */
	public N4LeftActionAreaType get_LeftActionArea() {
		return (N4LeftActionAreaType)getResourceObject(KEY_LeftActionArea);
	}
	
	/**
	 * (config) A divider right of the leftActionArea.
	 */
	public N4DividerType opt_LeftDivider() {
		return (N4DividerType)optResourceObject(KEY_LeftDivider);
	}
	
	/**
	 * (config) A ToolbarCC on the left side.
	 */
	public N4ToolbarCCType opt_LeftToolbarCC() {
		return (N4ToolbarCCType)optResourceObject(KEY_LeftToolbarCC);
	}
	
	/**
	 * (config) The title.
	 */
	public N4LabelBoxType get_Title() {
		return (N4LabelBoxType)getResourceObject(KEY_Title);
	}
	
	/**
	 * (config) A ToolbarCC on the right side.
	 */
	public N4ToolbarCCType opt_RightToolbarCC() {
		return (N4ToolbarCCType)optResourceObject(KEY_RightToolbarCC);
	}
	
	/**
	 * (config) A divider left of the rightActionArea.
	 */
	public N4DividerType opt_RightDivider() {
		return (N4DividerType)optResourceObject(KEY_RightDivider);
	}
	
	/**
	 * (config) The rightActionArea.
	 */
	public N4RightActionAreaType get_RightActionArea() {
		return (N4RightActionAreaType)getResourceObject(KEY_RightActionArea);
	}
	
	@Override
	public N4NavBarViewType applyStates(N4States states) throws N4ResourceStateException {
		// Covariant override, so callers get this type without a cast. The cast throws
		// ClassCastException if the superclass returns any other type.
		return (N4NavBarViewType) super.applyStates(states);
	}
	
	@Override
	public void readStateMapData(BinaryReaderWriter rd) throws N4ResourceException {
		// The state map data is read by readStateMap alone, with no extra fields.
		readStateMap(rd);
	}
	
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}
	
	@Override
	public String getKeyName(int key) {
		// An unlisted key falls through to the superclass name lookup.
		switch (key) {
			case KEY_LeftActionArea: return "LeftActionArea";
			case KEY_LeftDivider: return "LeftDivider";
			case KEY_LeftToolbarCC: return "LeftToolbarCC";
			case KEY_Title: return "Title";
			case KEY_RightToolbarCC: return "RightToolbarCC";
			case KEY_RightDivider: return "RightDivider";
			case KEY_RightActionArea: return "RightActionArea";
			default: return super.getKeyName(key); 
		}
	}
}
