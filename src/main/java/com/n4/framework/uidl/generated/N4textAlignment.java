/*
 * Typed read access to a textAlignment resource object. The vertical and horizontal integer values
 * are fetched by key index, and getKeyName maps those two indices to names, leaving any other
 * index to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4textAlignment extends N4UIDLResourceObject
{
	public static final int KEY_vertical = 0;
	public static final int KEY_horizontal = 1;
	public N4textAlignment()
	{
	}
	
	public int get_vertical()
	{
		return getInt(KEY_vertical);
	}
	
	public int get_horizontal()
	{
		return getInt(KEY_horizontal);
	}
	
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective no-argument construction creates an instance of the runtime class. Any
			// reflection failure is rethrown wrapped in N4ResourceException.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}
	
	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_vertical: return "vertical";
			case KEY_horizontal: return "horizontal";
			default: return super.getKeyName(keyIndex);
		}
	}
	
	@Override
	public String getUIDLName()
	{
		return "textAlignment";
	}
	
}
