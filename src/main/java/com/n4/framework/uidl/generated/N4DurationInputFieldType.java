/*
 * Defines the DurationInputField resource, an input field with two string icon keys for its
 * separators. It also has static helpers that pull specific nested configs out of an
 * N4InputFieldComponentConfigurationType. Each helper passes a fixed index path to findChild, with
 * null as the second argument, and casts the result to the expected nested type. The helpers read
 * only the configuration passed to them, so no instance is needed.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DurationInputFieldType extends N4InputFieldType {
	public static final int KEY_startEndSeparatorIcon = 1;
	public static final int KEY_contextRangeSeparatorIcon = 2;

	public String get_startEndSeparatorIcon() {
		return getString(KEY_startEndSeparatorIcon);
	}

	public String get_contextRangeSeparatorIcon() {
		return getString(KEY_contextRangeSeparatorIcon);
	}

	/**
	 * Walks path {0, 0, 0} from the given configuration. An object of another type makes the cast
	 * throw ClassCastException, and a null result is returned as null. A null argument raises
	 * NullPointerException before the lookup.
	 */
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig) componentConfigurationType.findChild(new int[]{
				0, 0, 0}, null);
	}

	/**
	 * Shares the first two path steps with get_SingleLine and differs only in the last index, 3
	 * instead of 0.
	 */
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig) componentConfigurationType.findChild(new int[]{
				0, 0, 3}, null);
	}
	/**
	 * Same {0, 0} prefix with last index 11, but cast to the top-level N4DoubleLineValueType
	 * rather than a nested config class.
	 */
	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4DoubleLineValueType) componentConfigurationType.findChild(new int[]{
				0, 0, 11}, null);
	}

	/**
	 * Paths starting with 1 are cast to editor configs: index 0 here, index 2 for get_MaskedText.
	 */
	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig) componentConfigurationType.findChild(new int[]{
				1, 0}, null);
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig) componentConfigurationType.findChild(new int[]{
				1, 2}, null);
	}

	/**
	 * Paths starting with 4 reach two different types: index 1 is a call-to-action, index 2 a
	 * default-confirmation config.
	 */
	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4CallToActionType) componentConfigurationType.findChild(new int[]{
				4, 1}, null);
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType componentConfigurationType) {
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig) componentConfigurationType.findChild(new int[]{
				4, 2}, null);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_startEndSeparatorIcon:
			return "startEndSeparatorIcon";
		case KEY_contextRangeSeparatorIcon:
			return "contextRangeSeparatorIcon";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "DurationInputField";
	}
}
