/*
 * Adds a string property, defaultSeparatorIcon at key 0, to the output field and reads it via
 * getString. Static helpers read from an N4OutputFieldComponentConfigurationType passed as an
 * argument. They follow compound-value paths {0, 1, 0} and {0, 1, 1}, and reach ClearText at {1,
 * 0}, matching N4ElementOutputFieldType. getKeyName names key 0 and defers others to the
 * superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementSplitOutputFieldType extends N4OutputFieldType
{
	public String get_defaultSeparatorIcon()
	{
		// Reads key 0, which must stay equal to KEY_defaultSeparatorIcon so that getKeyName
		// reports the right name.
		return getString(0);
	}

	public static final int KEY_defaultSeparatorIcon = 0;

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType t)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig)t.findChild(new int[] { 0, 1, 0 }, null);
	}

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineConfig get_DoubleLine(N4OutputFieldComponentConfigurationType t)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineConfig)t.findChild(new int[] { 0, 1, 1 }, null);
	}

	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType t)
	{
		// Same {1, 0} path and cast as N4ElementOutputFieldType.get_ClearText, so both return the
		// same child for a given configuration object.
		return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)t.findChild(new int[] { 1, 0 }, null);
	}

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

	/**
	 * getKeyName(0) returns "defaultSeparatorIcon"; any other key, for example 1, goes to
	 * N4OutputFieldType.
	 */
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_defaultSeparatorIcon:
			return "defaultSeparatorIcon"; //$NON-NLS-1$
		}
		return super.getKeyName(key);
	}

	public String getUIDLName()
	{
		return "ElementSplitOutputField";
	}
}
