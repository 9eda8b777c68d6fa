/*
 * Describes an image cell label by three values: a height stored as an int at index 0, a padding
 * at index 1 and a font size at index 2. They are read back through typed getters, and getKeyName
 * names indexes 0 to 2.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4imageCellLabelSizeConfig extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_height = 0;
	public final static int KEY_padding = 1;
	public final static int KEY_fontSize = 2;
		/** Property getters  */
	public int get_height() { return getInt(0); }
	/**
	 * padding and fontSize go through the untyped get and a cast. A stored value of another type
	 * throws ClassCastException here, while a null from get stays null.
	 */
	public N4Padding get_padding() { return (N4Padding) get(1); }
	public N4FontSize get_fontSize() { return (N4FontSize) get(2); }

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 0: return "height";
		case 1: return "padding";
		case 2: return "fontSize";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "imageCellLabelSizeConfig";
	}
}
