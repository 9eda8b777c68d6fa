/*
 * Describes a date-and-time input field whose static helpers look up config children of an
 * N4InputFieldComponentConfigurationType by fixed findChild paths. They match the date input
 * field's helpers path for path and add DoubleLine, so code written against either type finds the
 * shared children at the same places.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig;

public class N4DateTimeInputFieldType extends N4InputFieldType{







	/**
	 * get config object.
	 */
	public static N4SingleLineConfig get_SingleLine (N4InputFieldComponentConfigurationType config) {
		return (N4SingleLineConfig)config.findChild(new int[]{0,0,0},null);
	}

	/**
	 * get config object.
	 */
	public static N4DoubleLineConfig get_DoubleLine (N4InputFieldComponentConfigurationType config) {
		// DoubleLine sits at {0,0,3}, under the shared prefix {0,0} with SingleLine {0,0,0} and
		// DoubleLineWithAdditionalInfo {0,0,11}. It is cast to the nested N4DoubleLineConfig,
		// while the {0,0,11} child is cast to the top-level N4DoubleLineValueType.
		return (N4DoubleLineConfig)config.findChild(new int[]{0,0,3},null);
	}

	/**
	 * get config object.
	 */
	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo (N4InputFieldComponentConfigurationType config) {
		return (N4DoubleLineValueType)config.findChild(new int[]{0,0,11},null);
	}

	/**
	 * get config object.
	 */
	public static N4TextConfig get_Text (N4InputFieldComponentConfigurationType config) {
		return (N4TextConfig)config.findChild(new int[]{1,0},null);
	}

	/**
	 * get config object.
	 */
	public static N4MaskedTextConfig get_MaskedText (N4InputFieldComponentConfigurationType config) {
		return (N4MaskedTextConfig)config.findChild(new int[]{1,2},null);
	}

	/**
	 * get config object.
	 */
	public static N4CallToActionType get_CallToAction (N4InputFieldComponentConfigurationType config) {
		return (N4CallToActionType)config.findChild(new int[]{4,1},null);
	}

	/**
	 * get config object.
	 */
	public static N4DefaultConfirmationConfig get_DefaultConfirmation (N4InputFieldComponentConfigurationType config) {
		// A path that points at a child of another class makes the cast throw ClassCastException.
		// If the configuration layout changes, every path here and in the matching date field
		// helpers must change with it.
		return (N4DefaultConfirmationConfig)config.findChild(new int[]{4,2},null);
	}








	// helper methods

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e); // should never occur
		}
	}


	@Override
	public String getUIDLName() { return "DateTimeInputField"; }
}
