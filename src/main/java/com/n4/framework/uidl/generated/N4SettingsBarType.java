/*
 * Describes a settings bar as a flow box with two keyed children: ToolbarCC at key 13 and
 * SettingsAction at key 14. Both are read through getResourceObject and named in getKeyName, which
 * defers other keys to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SettingsBarType extends N4FlowBoxType {
	
	
	public static final int KEY_ToolbarCC = 13;
	public N4ToolbarCCType get_ToolbarCC() {
		return (N4ToolbarCCType) getResourceObject(KEY_ToolbarCC);
	}
	
	public static final int KEY_SettingsAction = 14;
	public N4SettingsActionType get_SettingsAction() {
		return (N4SettingsActionType) getResourceObject(KEY_SettingsAction);
	}
	
	
	/**
	 * Builds a new instance of the runtime class through its public no-argument constructor and
	 * wraps failures in N4ResourceException.
	 */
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
			case KEY_ToolbarCC:
				return "ToolbarCC";
			case KEY_SettingsAction:
				return "SettingsAction";
			default:
				return super.getKeyName(key);
		}
	}
	
	@Override
	public String getUIDLName() {
		return "SettingsBar";
	}
	
}
