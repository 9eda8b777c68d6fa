/*
 * Describes the SingleLineValueWithIcon element as a flow box with two child slots, an icon box
 * and a single-line value, each read by key from the stored resources and cast to its type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SingleLineValueWithIconType extends N4FlowBoxType
{
	public static final int KEY_Icon = 13;
	public static final int KEY_Value = 14;

	public N4IconBoxType get_Icon()
	{
		return (N4IconBoxType) getResourceObject(KEY_Icon);
	}

	public N4SingleLineValueType get_Value()
	{
		return (N4SingleLineValueType) getResourceObject(KEY_Value);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Uses the runtime class, so a new instance has this exact type; it needs the public
			// no-argument constructor.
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
			case KEY_Icon: return "Icon";
			case KEY_Value: return "Value";
			default: return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SingleLineValueWithIcon";
	}
}
