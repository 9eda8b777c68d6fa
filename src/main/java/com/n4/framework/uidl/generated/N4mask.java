/*
 * Pairs a background color at index 0, read through get and cast to N4Color, with a border at
 * index 1. The border is read through getResourceObject as a nested N4border.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4mask extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_backgroundColor = 0;
	public final static int KEY_border = 1;
		/** Property getters  */
	public N4Color get_backgroundColor() { return (N4Color) get(0); }
	public N4border get_border() { return (N4border) getResourceObject(1); }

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
		}
		// Only keys 0 and 1 are named here; getKeyName(2) and beyond fall through to the
		// superclass.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		// Returns the resource type name, which is the class name without its N4 prefix.
		return "mask";
	}
}
