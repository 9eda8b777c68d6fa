/*
 * Declares a divider subtype that adds nothing beyond its copy factory and the UIDL name
 * InputMethodMajorVerticalDivider.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputMethodMajorVerticalDivider.
 */
public class N4InputMethodMajorVerticalDividerType extends N4DividerType
{
	
	public N4InputMethodMajorVerticalDividerType()
	{
	}
	/**
	 * Any reflection failure, such as a missing public no-argument constructor, is rethrown as
	 * N4ResourceException.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodMajorVerticalDivider";
	}
}
