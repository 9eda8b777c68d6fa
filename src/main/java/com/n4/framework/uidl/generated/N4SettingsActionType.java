/*
 * Describes a settings action: a styled box with the actionable trait that holds one Icon child
 * under key 10. Its state map is read through readStateMapData and applied through applyStates,
 * with hasStates reporting true.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SettingsActionType extends N4StyledBoxType implements N4ActionableTrait {
	
	
	/**
	 * Keys start at 10 here. getKeyName names only 10 and defers every other key to
	 * super.getKeyName.
	 */
	public static final int KEY_Icon = 10;
	public N4IconBoxType get_Icon() {
		return (N4IconBoxType) getResourceObject(KEY_Icon);
	}
	
	
	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}
	
	/**
	 * The cast narrows the result of super.applyStates to this class and would throw
	 * ClassCastException for any other class.
	 */
	@Override
	public N4SettingsActionType applyStates(N4States states) throws N4ResourceStateException {
		return (N4SettingsActionType) super.applyStates(states);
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
		switch (key) {
			case KEY_Icon:
				return "Icon";
			default:
				return super.getKeyName(key);
		}
	}
	
	@Override
	public String getUIDLName() {
		return "SettingsAction";
	}
	
	@Override
	public boolean hasStates() {
		return true;
	}
}
