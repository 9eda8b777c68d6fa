/*
 * Extends the input field with one string property, defaultSeparatorIcon at key 1, read through
 * the inherited getString. Static helpers read from an N4InputFieldComponentConfigurationType
 * passed in, using findChild paths. {0, 1, 0} and {0, 1, 1} are cast to
 * N4ValuesConfig.N4CompoundConfig types, and {4, 1} and {4, 2} to the same call-to-action and
 * default-confirmation types used by N4ElementInputFieldType. getKeyName names key 1 and defers
 * others to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementSplitInputFieldType extends N4InputFieldType
{
	public String get_defaultSeparatorIcon()
	{
		return getString(1);
	}

	/**
	 * This key is 1, while the same property in N4ElementSplitOutputFieldType uses key 0; each
	 * class keeps its own numbering.
	 */
	public static final int KEY_defaultSeparatorIcon = 1;

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType t)
	{
		// The second path index 1 selects the compound branch, where N4ElementInputFieldType uses
		// 0 for single values; the cast type follows that choice.
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig)t.findChild(new int[] { 0, 1, 0 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineConfig get_DoubleLine(N4InputFieldComponentConfigurationType t)
	{
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineConfig)t.findChild(new int[] { 0, 1, 1 }, null);
	}

	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType t)
	{
		return (N4CallToActionType)t.findChild(new int[] { 4, 1 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType t)
	{
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)t.findChild(new int[] { 4, 2 }, null);
	}

	/**
	 * Builds a new instance of the runtime class through its public no-arg constructor, and wraps
	 * any failure in N4ResourceException.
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

	/**
	 * Only key 1 is named here; for example, getKeyName(0) is answered by N4InputFieldType.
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
		return "ElementSplitInputField";
	}
}
