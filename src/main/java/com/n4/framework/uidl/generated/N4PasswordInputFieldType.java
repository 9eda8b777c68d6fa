/*
 * Adds static helpers that locate nested configuration objects inside a given input field
 * component configuration. Each helper passes a fixed index path to findChild on the parent and
 * casts the result to the expected nested config class, so the paths must match how the parent
 * lays out its children.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PasswordInputFieldType extends N4InputFieldType {
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(
			N4InputFieldComponentConfigurationType parent) {
		// The path {0, 0, 0} walks three levels down; a child of another class at that path makes
		// the cast throw ClassCastException.
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig) parent
				.findChild(new int[] { 0, 0, 0 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4PasswordConfig get_Password(
			N4InputFieldComponentConfigurationType parent) {
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4PasswordConfig) parent
				.findChild(new int[] { 1, 1 }, null);
	}

	public static N4CallToActionType get_CallToAction(
			N4InputFieldComponentConfigurationType parent) {
		// CallToAction and DefaultConfirmation share the first step 4 and differ only in the
		// second index, 1 versus 2.
		return (N4CallToActionType) parent.findChild(new int[] { 4, 1 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(
			N4InputFieldComponentConfigurationType parent) {
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig) parent
				.findChild(new int[] { 4, 2 }, null);
	}

	@Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }

    public String getUIDLName() {
        return "PasswordInputField";
    }
}
