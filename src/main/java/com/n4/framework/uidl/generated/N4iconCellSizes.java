/*
 * Holds seven integer icon cell sizes of a resource object under key indexes 0 to 6, from xxs up
 * to xxl, each read by a typed getter through getInt. getKeyName maps every index back to its size
 * name, and createNewInstance makes a fresh object of the runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4iconCellSizes extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Uses the public no-argument constructor of getClass(); failures become
			// N4ResourceException.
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

	public static final int KEY_xxs = 0;
	public static final int KEY_xs = 1;
	public static final int KEY_s = 2;
	public static final int KEY_m = 3;
	public static final int KEY_l = 4;
	public static final int KEY_xl = 5;
	/**
	 * Indexes are local to this class: xs is 1 here but 3 in N4fontSizes, so each class's own
	 * constants must be used with its getters.
	 */
	public static final int KEY_xxl = 6;

	public int get_xxs()
	{
		return getInt(KEY_xxs);
	}

	public int get_xs()
	{
		return getInt(KEY_xs);
	}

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

	public int get_xxl()
	{
		return getInt(KEY_xxl);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_xxs:
				return "xxs";
			case KEY_xs:
			    return "xs";
			case KEY_s:
			    return "s";
			case KEY_m:
			    return "m";
			case KEY_l:
			    return "l";
			case KEY_xl:
			    return "xl";
			case KEY_xxl:
			    return "xxl";
			default:
				// Any index outside 0 to 6 is named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "iconCellSizes";
	}
}
