/*
 * Describes the UnitOutputField resource, which declares no keys and keeps N4OutputFieldType's key
 * names. Its static helpers fetch fixed children of an N4OutputFieldComponentConfigurationType by
 * index array and cast them.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4UnitOutputFieldType
 */
public class N4UnitOutputFieldType extends N4OutputFieldType 
{
	
	

	// child lookup
	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType res) {
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)res.findChild(new int[] { 0, 0, 0 }, null);
	}
	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4OutputFieldComponentConfigurationType res) {
		return (N4DoubleLineValueType)res.findChild(new int[] { 0, 0, 11 }, null);
	}
	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType res) {
		// ClearText uses {1, 0}, the same array N4UnitInputFieldType's Text helper uses on the
		// input configuration, where the result is cast to a different class.
		return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)res.findChild(new int[] { 1, 0 }, null);
	}

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}
	
	public String getUIDLName() { return "UnitOutputField"; }
}
