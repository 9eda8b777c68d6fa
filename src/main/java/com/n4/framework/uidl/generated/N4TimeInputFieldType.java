/*
 * Defines the TimeInputField resource, which adds no keys of its own but offers static helpers
 * that pull typed nodes out of an N4InputFieldComponentConfigurationType. Each helper passes
 * findChild a fixed index path, such as {0, 0, 11} or {4, 2}, with null as the second argument. It
 * then casts the result to the type expected at that position.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TimeInputFieldType extends N4InputFieldType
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
		return "TimeInputField";
	}

	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType c)
	{
		// A path and its cast type must change together: a node of another type at {0, 0, 0} makes
		// the cast throw ClassCastException, while a null result passes the cast unchanged.
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)c.findChild(new int[]{0, 0, 0}, null);
	}

	public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4InputFieldComponentConfigurationType c)
	{
		return (N4DoubleLineValueType)c.findChild(new int[]{0, 0, 11}, null);
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType c)
	{
		// Paths starting with 1 lead to the editors configs, and those starting with 4 to the
		// call-to-action and other configs, as the cast types show.
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig)c.findChild(new int[]{1, 0}, null);
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType c)
	{
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig)c.findChild(new int[]{1, 2}, null);
	}

	public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType c)
	{
		return (N4CallToActionType)c.findChild(new int[]{4, 1}, null);
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType c)
	{
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)c.findChild(new int[]{4, 2}, null);
	}


}
