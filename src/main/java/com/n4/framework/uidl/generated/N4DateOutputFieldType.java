/*
 * Describes a date output field whose static helpers fetch config children from an
 * N4OutputFieldComponentConfigurationType. Each uses a fixed findChild index path and casts the
 * result to its expected type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.generated.N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig;
import com.n4.framework.uidl.generated.N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig;

public class N4DateOutputFieldType extends N4OutputFieldType{







	/**
	 * get config object.
	 */
	public static N4SingleLineConfig get_SingleLine (N4OutputFieldComponentConfigurationType config) {
		return (N4SingleLineConfig)config.findChild(new int[]{0,0,0},null);
	}

	/**
	 * get config object.
	 */
	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo (N4OutputFieldComponentConfigurationType config) {
		return (N4DoubleLineValueType)config.findChild(new int[]{0,0,11},null);
	}

	/**
	 * get config object.
	 */
	public static N4ClearTextConfig get_ClearText (N4OutputFieldComponentConfigurationType config) {
		// Paths are relative to the configuration class passed in. Here {1,0} yields ClearText,
		// while the date input field uses the same path for Text on an input configuration.
		return (N4ClearTextConfig)config.findChild(new int[]{1,0},null);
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
	public String getUIDLName() { return "DateOutputField"; }
}
