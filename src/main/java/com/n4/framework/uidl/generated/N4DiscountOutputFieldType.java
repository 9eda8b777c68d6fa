/*
 * Describes the DiscountOutputField type, which adds no keys of its own and only supplies its name
 * and reflective instance creation. Its static helpers mirror the input-field helpers but work on
 * an output-field component configuration, resolving children by index path with findChild.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DiscountOutputFieldType extends N4OutputFieldType
{
	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType owner)
	{
		return ((N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)(owner.findChild(new int[] { 0, 0, 0 }, null)));
	}

	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4OutputFieldComponentConfigurationType owner)
	{
		return ((N4DoubleLineValueType)(owner.findChild(new int[] { 0, 0, 11 }, null)));
	}

	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType owner)
	{
		// On the output-field owner, path {1, 0} lands on a clear-text config. The input-field
		// helpers use the same path for a text editor config.
		return ((N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)(owner.findChild(new int[] { 1, 0 }, null)));
	}

	@Override
	public String getUIDLName()
	{
		return "DiscountOutputField";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}
}
