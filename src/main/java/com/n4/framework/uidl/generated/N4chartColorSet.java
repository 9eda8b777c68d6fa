/*
 * Exposes seven entries of a resource object: six colour values under indexes 0 to 5, plus a
 * nested status object under index 6. Colour getters cast the result of the inherited get, while
 * the status getter casts the result of getResourceObject. getKeyName maps every index to its text
 * name and hands unknown indexes to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4chartColorSet extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Any reflective failure, such as a missing public no-argument constructor or a
			// throwing constructor, is wrapped in N4ResourceException, so callers see one
			// exception type.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	/*
	 * Public API
	 */

	public static final int KEY_generic1 = 0;
	public static final int KEY_generic2 = 1;
	public static final int KEY_generic3 = 2;
	public static final int KEY_generic4 = 3;
	public static final int KEY_generic5 = 4;
	public static final int KEY_generic6 = 5;
	/**
	 * This key holds a nested resource object, not a colour, so it is read through
	 * getResourceObject in get_status rather than get.
	 */
	public static final int KEY_status = 6;

	public N4Color get_generic1()
	{
		// A null value passes the cast and is returned as null; a stored value of another type
		// throws ClassCastException here.
		return (N4Color)get(KEY_generic1);
	}

	public N4Color get_generic2()
	{
		return (N4Color)get(KEY_generic2);
	}

	public N4Color get_generic3()
	{
		return (N4Color)get(KEY_generic3);
	}

	public N4Color get_generic4()
	{
		return (N4Color)get(KEY_generic4);
	}

	public N4Color get_generic5()
	{
		return (N4Color)get(KEY_generic5);
	}

	public N4Color get_generic6()
	{
		return (N4Color)get(KEY_generic6);
	}

	public N4statusLevelColor get_status()
	{
		// Whatever getResourceObject returns for index 6 must be an N4statusLevelColor, or this
		// cast throws ClassCastException.
		return (N4statusLevelColor)getResourceObject(KEY_status);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_generic1:
				return "generic1";
			case KEY_generic2:
			    return "generic2";
			case KEY_generic3:
			    return "generic3";
			case KEY_generic4:
			    return "generic4";
			case KEY_generic5:
			    return "generic5";
			case KEY_generic6:
			    return "generic6";
			case KEY_status:
			    return "status";
			default:
				// Adding a key means adding a case here; a duplicated constant value would make
				// this switch fail to compile.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "chartColorSet";
	}
}
