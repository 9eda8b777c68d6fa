/*
 * Describes the Spacer element: a box with an integer width threshold under key 8 and a divider
 * under key 9. getKeyName maps both keys back to their names.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SpacerType extends N4BoxType
{
	public static final int KEY_widthThreshold = 8;
	public static final int KEY_Divider = 9;

	public int get_widthThreshold()
	{
		// Returned as a raw int; no unit or range is checked here.
		return getInt(KEY_widthThreshold);
	}

	public N4DividerType get_Divider()
	{
		return (N4DividerType) getResourceObject(KEY_Divider);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
			case KEY_widthThreshold: return "widthThreshold";
			case KEY_Divider: return "Divider";
			default: return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "Spacer";
	}
}
