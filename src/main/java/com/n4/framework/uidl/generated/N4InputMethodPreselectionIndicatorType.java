/*
 * Declares a styled box subtype with no properties of its own. It supplies only a copy factory and
 * the UIDL name InputMethodPreselectionIndicator.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputMethodPreselectionIndicator.
 */
public class N4InputMethodPreselectionIndicatorType extends N4StyledBoxType
{
	
	public N4InputMethodPreselectionIndicatorType()
	{
	}
	/**
	 * The constructor is looked up on the runtime class; a lookup failure is wrapped in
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
		return "InputMethodPreselectionIndicator";
	}
}
