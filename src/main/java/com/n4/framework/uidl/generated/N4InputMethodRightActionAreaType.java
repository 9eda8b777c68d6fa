/*
 * Defines the InputMethodRightActionArea styled box. Its one optional child, Return, is read by
 * tag 10 and named back through getKeyName, which falls to the parent for other tags.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputMethodRightActionArea.
 */
public class N4InputMethodRightActionAreaType extends N4StyledBoxType
{
	/** The tag for the property Return */
	public static final int KEY_Return = 10;

	
	public N4InputMethodRightActionAreaType()
	{
	}
	/**
	 * Uses optResourceObject rather than getResourceObject and casts the result to
	 * N4InputMethodActionType.
	 */
	public N4InputMethodActionType opt_Return()
	{
		 return (N4InputMethodActionType) optResourceObject(KEY_Return);
	}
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
	public String getKeyName(int key)
	{
			switch (key)
			{
			case KEY_Return:
				return "Return";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodRightActionArea";
	}
}
