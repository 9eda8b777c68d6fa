/*
 * Describes the SpinnerBox element: a styled box with an integer spinner size, an integer
 * alignment and a base color. The numbers are read with getInt, while the color is read with the
 * generic get and then cast.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SpinnerBoxType extends N4StyledBoxType
{
	public static final int KEY_spinnerSize = 10;
	public static final int KEY_spinnerAlignment = 11;
	public static final int KEY_baseColor = 12;

	public int get_spinnerSize()
	{
		return getInt(KEY_spinnerSize);
	}

	public int get_spinnerAlignment()
	{
		return getInt(KEY_spinnerAlignment);
	}

	public N4Color get_baseColor()
	{
		// Uses plain get, not getResourceObject. The cast throws ClassCastException if a non-color
		// is stored, and a null value passes through unchanged.
		return (N4Color) get(KEY_baseColor);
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
			case KEY_spinnerSize: return "spinnerSize";
			case KEY_spinnerAlignment: return "spinnerAlignment";
			case KEY_baseColor: return "baseColor";
			default: return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SpinnerBox";
	}
}
