/*
 * Offers static lookups into an N4OutputFieldComponentConfigurationType passed as an argument,
 * each calling findChild with a fixed int path and casting the result. Three helpers share the
 * prefix {0, 0} and cast into N4ValuesConfig.N4SingleConfig types. ClearText sits at {1, 0} and is
 * cast to an N4OtherConfig type. The instance side only supplies createNewInstance and the element
 * name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementOutputFieldType extends N4OutputFieldType
{
	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType t)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)t.findChild(new int[] { 0, 0, 0 }, null);
	}

	public static N4SingleLineValueWithIconType get_SingleLineWithIcon(N4OutputFieldComponentConfigurationType t)
	{
		return (N4SingleLineValueWithIconType)t.findChild(new int[] { 0, 0, 2 }, null);
	}

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4StatusBadgeConfig get_StatusBadge(N4OutputFieldComponentConfigurationType t)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4StatusBadgeConfig)t.findChild(new int[] { 0, 0, 6 }, null);
	}

	/**
	 * The other-config branch is reached here with first index 1. The input-field helpers reach
	 * their N4OtherConfig entries with first index 4, so the paths are not interchangeable between
	 * the two configuration types.
	 */
	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType t)
	{
		return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)t.findChild(new int[] { 1, 0 }, null);
	}

	/**
	 * Reflectively instantiates the runtime class through its public no-arg constructor, and wraps
	 * any exception in N4ResourceException.
	 */
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return this.getClass().getConstructor().newInstance();
		}
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	public String getUIDLName()
	{
		return "ElementOutputField";
	}
}
