/*
 * Describes a date input field whose static helpers reach into a separate
 * N4InputFieldComponentConfigurationType. Each helper fetches one config child by a fixed index
 * path through findChild. None of them touch a field instance: the caller supplies the
 * configuration, and each result is cast to the type its path is expected to hold.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig;

public class N4DateInputFieldType extends N4InputFieldType{







	/**
	 * get config object.
	 */
	public static N4SingleLineConfig get_SingleLine (N4InputFieldComponentConfigurationType config) {
		// The paths group by prefix: SingleLine {0,0,0} and DoubleLineWithAdditionalInfo {0,0,11}
		// share {0,0}, Text and MaskedText share {1}, and CallToAction and DefaultConfirmation
		// share {4}. A child of the wrong class at a path makes the cast throw ClassCastException.
		return (N4SingleLineConfig)config.findChild(new int[]{0,0,0},null);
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
		// CallToAction is cast to the top-level N4CallToActionType rather than a nested config
		// class. The second findChild argument is null in every helper here.
		return (N4CallToActionType)config.findChild(new int[]{4,1},null);
	}

	/**
	 * get config object.
	 */
	public static N4DefaultConfirmationConfig get_DefaultConfirmation (N4InputFieldComponentConfigurationType config) {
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
	public String getUIDLName() { return "DateInputField"; }
}
