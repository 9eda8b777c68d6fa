/*
 * Defines the InputMethodLeftActionArea styled box. Its one optional child, ResetOrClear, is read
 * by tag 10 and named back through getKeyName, which falls to the parent for any other tag.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputMethodLeftActionArea.
 */
public class N4InputMethodLeftActionAreaType extends N4StyledBoxType
{
	/** The tag for the property ResetOrClear */
	public static final int KEY_ResetOrClear = 10;

	
	public N4InputMethodLeftActionAreaType()
	{
	}
	/**
	 * Reads through optResourceObject rather than getResourceObject and casts the result to
	 * N4InputMethodActionType.
	 */
	public N4InputMethodActionType opt_ResetOrClear()
	{
		 return (N4InputMethodActionType) optResourceObject(KEY_ResetOrClear);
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
			case KEY_ResetOrClear:
				return "ResetOrClear";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodLeftActionArea";
	}
}
