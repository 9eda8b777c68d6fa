/*
 * Holds four integer size values of a resource object under key indexes 0 to 3 (s, m, l, xl) and
 * reads each through a typed getter. getKeyName maps the same indexes back to their text names,
 * and createNewInstance builds a fresh object of the same runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4cellSizes extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getClass() gives the runtime class, so a subclass gets a copy of its own type.
			// getConstructor() needs a public no-argument constructor, which the implicit default
			// constructor of this public class supplies.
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

	public static final int KEY_s = 0;
	public static final int KEY_m = 1;
	public static final int KEY_l = 2;
	public static final int KEY_xl = 3;

	public int get_s()
	{
		return getInt(KEY_s);
	}

	public int get_m()
	{
		return getInt(KEY_m);
	}

	public int get_l()
	{
		return getInt(KEY_l);
	}

	public int get_xl()
	{
		return getInt(KEY_xl);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_s:
				return "s";
			case KEY_m:
			    return "m";
			case KEY_l:
			    return "l";
			case KEY_xl:
			    return "xl";
			default:
				// Any index other than 0 to 3 is named by the superclass instead.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "cellSizes";
	}
}
