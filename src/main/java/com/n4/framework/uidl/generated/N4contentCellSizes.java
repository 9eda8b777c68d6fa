/*
 * Holds six integer size values of a resource object: a minimum cell width at index 0, then xs
 * through xl at indexes 1 to 5. Typed getters read them through getInt, and getKeyName maps every
 * index to its name. createNewInstance makes fresh objects of the runtime class through
 * reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4contentCellSizes extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Needs a public no-argument constructor on the runtime class; any failure becomes an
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

	public static final int KEY_minCellWidth = 0;
	/**
	 * Indexes belong to this class alone: here s is 2, while N4cellSizes stores s at 0, so
	 * constants must not be shared across classes.
	 */
	public static final int KEY_xs = 1;
	public static final int KEY_s = 2;
	public static final int KEY_m = 3;
	public static final int KEY_l = 4;
	public static final int KEY_xl = 5;

	public int get_minCellWidth()
	{
		return getInt(KEY_minCellWidth);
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

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_minCellWidth:
				return "minCellWidth";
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
			default:
				// Unknown indexes are resolved by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "contentCellSizes";
	}
}
