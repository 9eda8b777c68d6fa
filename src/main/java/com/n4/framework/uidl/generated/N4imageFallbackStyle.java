/*
 * Groups a background color, a border and an icon color at indexes 0, 1 and 2. The two colors are
 * read through get and cast to N4Color, while the border is read through getResourceObject as a
 * nested N4border resource.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4imageFallbackStyle extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_backgroundColor = 0;
	public final static int KEY_border = 1;
	public final static int KEY_iconColor = 2;
		/** Property getters  */
	public N4Color get_backgroundColor() { return (N4Color) get(0); }
	public N4border get_border() { return (N4border) getResourceObject(1); }
	public N4Color get_iconColor() { return (N4Color) get(2); }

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
		case 0: return "backgroundColor";
		case 1: return "border";
		case 2: return "iconColor";
		}
		// Any key other than 0, 1 or 2 falls through to the superclass implementation.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "imageFallbackStyle";
	}
}
