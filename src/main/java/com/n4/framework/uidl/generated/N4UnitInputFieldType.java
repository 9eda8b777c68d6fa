/*
 * Describes the UnitInputField resource: two icon strings and a popover object stored under keys 1
 * to 3 on top of N4InputFieldType. Separately, static helpers take fixed children out of an
 * N4InputFieldComponentConfigurationType by passing findChild an index array and casting the
 * result. These helpers use only their argument, never an instance of this class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4UnitInputFieldType
 */
public class N4UnitInputFieldType extends N4InputFieldType 
{
	
	
	// keys
	public static final int KEY_incrementIcon= 1;
	public static final int KEY_decrementIcon= 2;
	public static final int KEY_anchoredSystemPopover= 3;

	
	//data
	public String get_incrementIcon() { return getString(KEY_incrementIcon); }
	public String get_decrementIcon() { return getString(KEY_decrementIcon); }
	
	//objects
	public N4anchoredSystemPopover get_anchoredSystemPopover() {
		return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
	}
	

	// child lookup
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType res) {
		// SingleLine and DoubleLineWithAdditionalInfo share the indices {0, 0} and differ only in
		// the last entry, 0 versus 11. N4UnitOutputFieldType uses the same two arrays against its
		// own configuration type.
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)res.findChild(new int[] { 0, 0, 0 }, null);
	}
	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4InputFieldComponentConfigurationType res) {
		return (N4DoubleLineValueType)res.findChild(new int[] { 0, 0, 11 }, null);
	}
	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType res) {
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig)res.findChild(new int[] { 1, 0 }, null);
	}
	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType res) {
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig)res.findChild(new int[] { 1, 2 }, null);
	}
	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType res) {
		// CallToAction and DefaultConfirmation both start with index 4. A child of another class
		// at that position throws ClassCastException on the cast.
		return (N4CallToActionType)res.findChild(new int[] { 4, 1 }, null);
	}
	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType res) {
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)res.findChild(new int[] { 4, 2 }, null);
	}

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}

	
	public String getKeyName(int key) {
		switch (key) {
			// Names match the identifiers without KEY_, and other keys go to N4InputFieldType.
			case KEY_incrementIcon: return "incrementIcon";
			case KEY_decrementIcon: return "decrementIcon";
			case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
			default: return super.getKeyName(key);
		}
	}
	
	public String getUIDLName() { return "UnitInputField"; }
}
