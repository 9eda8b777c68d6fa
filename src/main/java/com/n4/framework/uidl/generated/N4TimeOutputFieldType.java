/*
 * Defines the TimeOutputField resource, which adds no keys of its own and supplies static helpers
 * that read typed nodes from an N4OutputFieldComponentConfigurationType. Each helper passes
 * findChild a fixed index path and casts the result to the class expected there.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TimeOutputFieldType extends N4OutputFieldType
{
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch(Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "TimeOutputField";
	}

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType c)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)c.findChild(new int[]{0, 0, 0}, null);
	}

	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4OutputFieldComponentConfigurationType c)
	{
		return (N4DoubleLineValueType)c.findChild(new int[]{0, 0, 11}, null);
	}

	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType c)
	{
		// Path {1, 0} is two levels deep, unlike the three-level value paths above; if the node
		// found there is of another class, the cast throws ClassCastException.
		return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)c.findChild(new int[]{1, 0}, null);
	}


}
