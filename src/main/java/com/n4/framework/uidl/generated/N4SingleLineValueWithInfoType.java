/*
 * Describes the SingleLineValueWithInfo element: a flow box with an integer value-width percentage
 * and three value text boxes named Value, Separator and Info. Getters read each slot by key.
 * getKeyName maps keys 13 to 16 back to their names and hands any other key to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SingleLineValueWithInfoType extends N4FlowBoxType
{
	public static final int KEY_valueWidthPercentage = 13;
	public static final int KEY_Value = 14;
	public static final int KEY_Separator = 15;
	public static final int KEY_Info = 16;

	public int get_valueWidthPercentage()
	{
		// Read with getInt, so it is a plain int, and no range such as 0 to 100 is enforced here.
		return getInt(KEY_valueWidthPercentage);
	}

	public N4ValueTextBoxType get_Value()
	{
		return (N4ValueTextBoxType) getResourceObject(KEY_Value);
	}

	public N4ValueTextBoxType get_Separator()
	{
		return (N4ValueTextBoxType) getResourceObject(KEY_Separator);
	}

	public N4ValueTextBoxType get_Info()
	{
		return (N4ValueTextBoxType) getResourceObject(KEY_Info);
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
			case KEY_valueWidthPercentage: return "valueWidthPercentage";
			case KEY_Value: return "Value";
			case KEY_Separator: return "Separator";
			case KEY_Info: return "Info";
			default: return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SingleLineValueWithInfo";
	}
}
