/*
 * Provides static lookups that reach into an N4InputFieldComponentConfigurationType by index path
 * instead of by key, for the PinInputField resource. Each helper passes an int array and null to
 * findChild and casts the result to the expected nested config, so a path that reaches a different
 * type raises ClassCastException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PinInputFieldType extends N4InputFieldType
{
	public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine( N4InputFieldComponentConfigurationType container_ )
	{
		// The three-element path matches the three levels of nesting in the return type: Values,
		// Single and SingleLine.
		return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)container_.findChild( new int[] { 0, 0, 0 }, null );
	}

	public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4PasswordConfig get_Password( N4InputFieldComponentConfigurationType container_ )
	{
		return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4PasswordConfig)container_.findChild( new int[] { 1, 1 }, null );
	}

	public static N4CallToActionType get_CallToAction( N4InputFieldComponentConfigurationType container_ )
	{
		return (N4CallToActionType)container_.findChild( new int[] { 4, 1 }, null );
	}

	public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation( N4InputFieldComponentConfigurationType container_ )
	{
		return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)container_.findChild( new int[] { 4, 2 }, null );
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch( Exception exc )
		{
			throw new N4ResourceException( exc );
		}
	}

	@Override
	public String getUIDLName()
	{
		return "PinInputField";
	}
}
