/*
 * Models the quick-add content area as a flow box with one integer setting, maxDirectElements, and
 * two children, a static text content block and a settings bar, all looked up by the keys declared
 * below. It reports states of its own, with a single withSettingsBar flag, and copies itself
 * reflectively. getKeyName names its three keys before deferring to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4QuickAddContentType extends N4FlowBoxType {

	public N4QuickAddContentType() {
	}

	/**
	 * Read through getInt rather than as a resource object, so this key holds a number, not a
	 * child.
	 */
	public int get_maxDirectElements() {
		return getInt(KEY_maxDirectElements);
	}

	public N4StaticTextContentCCType get_TextContentCC() {
		return (N4StaticTextContentCCType) getResourceObject(KEY_TextContentCC);
	}

	public N4SettingsBarType get_SettingsBar() {
		return (N4SettingsBarType) getResourceObject(KEY_SettingsBar);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public void readStateMapData(
			com.n4.framework.util.BinaryReaderWriter data)
			throws com.n4.framework.uidl.N4ResourceException {
		readStateMap(data);
	}

	/**
	 * Narrows the return type; the cast assumes the superclass returns an instance of this class.
	 */
	@Override
	public N4QuickAddContentType applyStates(N4States states) throws N4ResourceStateException {
		return (N4QuickAddContentType) super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "QuickAddContent";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	public static final int KEY_maxDirectElements = 13;
	public static final int KEY_TextContentCC = 14;
	public static final int KEY_SettingsBar = 15;
	/**
	 * Bit 40 flag whose value equals its mask, so a masked state map is either 0 or this value.
	 */
	public static final long STATE_withSettingsBar = 1099511627776L;
	public static final long STATE_withSettingsBar_MASK = 1099511627776L;

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_maxDirectElements:
			return "maxDirectElements";
		case KEY_TextContentCC:
			return "TextContentCC";
		case KEY_SettingsBar:
			return "SettingsBar";
		}
		return super.getKeyName(key);
	}

}
