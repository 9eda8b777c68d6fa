/*
 * Holds five integer distances: top, left, bottom and right at indexes 0 to 3, and keyboard at
 * index 4. Each is read through getInt and named back by getKeyName.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4safetyDistance extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_top = 0;
	/**
	 * The edges are numbered top, left, bottom, right, which is not clockwise order, so index 1 is
	 * left and index 3 is right.
	 */
	public final static int KEY_left = 1;
	public final static int KEY_bottom = 2;
	public final static int KEY_right = 3;
	public final static int KEY_keyboard = 4;
		/** Property getters  */
	public int get_top() { return getInt(0); }
	public int get_left() { return getInt(1); }
	public int get_bottom() { return getInt(2); }
	public int get_right() { return getInt(3); }
	public int get_keyboard() { return getInt(4); }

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
		case 0: return "top";
		case 1: return "left";
		case 2: return "bottom";
		case 3: return "right";
		case 4: return "keyboard";
		}
		// Keys from 5 upward fall through to the superclass.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "safetyDistance";
	}
}
