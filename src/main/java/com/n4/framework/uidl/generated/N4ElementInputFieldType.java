/*
 * Provides static helpers that read from a separately passed
 * N4InputFieldComponentConfigurationType rather than from this object. Each helper calls findChild
 * with a fixed int path and casts the result. Paths starting {0, 0} are cast to types nested in
 * N4ValuesConfig.N4SingleConfig, and paths starting {4} to types in N4OtherConfig or to the shared
 * N4CallToActionType. The instance side only supplies createNewInstance and the element name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementInputFieldType extends N4InputFieldType
{
	/**
	 * Static, so it needs no N4ElementInputFieldType instance. It walks t along the path {0, 0, 0}
	 * and casts what findChild returns; changing the path or the cast type independently breaks
	 * the lookup.
	 */
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType t)
	{
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)t.findChild(new int[] { 0, 0, 0 }, null);
	}

	public static N4SingleLineValueWithIconType get_SingleLineWithIcon(N4InputFieldComponentConfigurationType t)
	{
		return (N4SingleLineValueWithIconType)t.findChild(new int[] { 0, 0, 2 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4StatusBadgeConfig get_StatusBadge(N4InputFieldComponentConfigurationType t)
	{
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4StatusBadgeConfig)t.findChild(new int[] { 0, 0, 6 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig get_NoValue(N4InputFieldComponentConfigurationType t)
	{
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig)t.findChild(new int[] { 0, 0, 7 }, null);
	}

	/**
	 * Path {4, 1} returns the shared N4CallToActionType rather than a nested config class.
	 * N4ElementSplitInputFieldType uses the identical path.
	 */
	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType t)
	{
		return (N4CallToActionType)t.findChild(new int[] { 4, 1 }, null);
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType t)
	{
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)t.findChild(new int[] { 4, 2 }, null);
	}

	/**
	 * Reflectively builds a fresh instance of the runtime class through its public no-arg
	 * constructor, and wraps any failure in N4ResourceException.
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
		return "ElementInputField";
	}
}
