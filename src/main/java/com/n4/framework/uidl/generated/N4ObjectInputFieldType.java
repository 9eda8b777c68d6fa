/*
 * Describes the ObjectInputField resource: an input field with two icon strings and an anchored
 * popover at keys 1 to 3. Besides the instance getters, it offers static helpers that take a
 * component configuration owner, fetch a node from it by a fixed index path and cast the result to
 * the expected nested type. An instance helper resolves the object picker through a path relative
 * to N4PickersType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ObjectInputFieldType extends N4InputFieldType  {
	
	public static final int KEY_editIcon = 1;
	public static final int KEY_infoIcon = 2;
	public static final int KEY_anchoredSystemPopover = 3;
	
	public N4ObjectInputFieldType() {}
	
	public String get_editIcon() { return getString(1); }
	public String get_infoIcon() { return getString(2); }
	public N4anchoredSystemPopover get_anchoredSystemPopover() { return (N4anchoredSystemPopover)getResourceObject(3); }
	
	/**
	 * Static because the node is looked up under the given owner rather than this object. The path
	 * {0, 0, 4} and the cast must change together if the owner's layout changes, otherwise the
	 * cast throws ClassCastException.
	 */
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template(N4InputFieldComponentConfigurationType oOwnerType) {
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig)oOwnerType.findChild(new int[] {0, 0, 4}, null);
	}
	
	/**
	 * Same pattern with the two-step path {4, 1}; the node found there must be an
	 * N4CallToActionType.
	 */
	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType oOwnerType) {
		return (N4CallToActionType)oOwnerType.findChild(new int[] {4, 1}, null);
	}
	
	/**
	 * Passes N4PickersType.class with the index path {0}, and the cast assumes the node found
	 * there is an N4ObjectPickerType.
	 */
	public N4ObjectPickerType get_ObjectPicker() {
		return (N4ObjectPickerType)findPath(N4PickersType.class, new int[] {0}, null);
	}
	
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
		}
		catch(Exception ex) {
			throw new N4ResourceException(ex);
		}
	}
	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_editIcon: { return "editIcon"; }
			case KEY_infoIcon: { return "infoIcon"; }
			case KEY_anchoredSystemPopover: { return "anchoredSystemPopover"; }
		}
		return super.getKeyName(key);
	}
	
	public String getUIDLName() {
		return "ObjectInputField";
	}
	
}
