/*
 * Exposes sixteen integer font size values of a resource object under key indexes 0 to 15. Indexes
 * 0 to 9 run from mini through xxxl, and indexes 10 to 15 form a title group. Each getter reads
 * its own key through getInt. getKeyName maps every index to its text name, with title keys using
 * an underscore form such as title_xs. createNewInstance builds new objects of the runtime class
 * reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4fontSizes extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getConstructor() finds only public constructors, so a subclass without a public
			// no-argument constructor fails here and is wrapped in N4ResourceException.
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

	public static final int KEY_mini = 0;
	/**
	 * Indexes rise with the size steps: for example, xxs is 2 and xl is 7. A new key must take an
	 * unused value and get a matching case in getKeyName.
	 */
	public static final int KEY_xxxs = 1;
	public static final int KEY_xxs = 2;
	public static final int KEY_xs = 3;
	public static final int KEY_s = 4;
	public static final int KEY_m = 5;
	public static final int KEY_l = 6;
	public static final int KEY_xl = 7;
	public static final int KEY_xxl = 8;
	public static final int KEY_xxxl = 9;
	/**
	 * The title group starts at 10, directly after xxxl at 9, so the indexes stay contiguous.
	 */
	public static final int KEY_title = 10;
	public static final int KEY_title_xs = 11;
	public static final int KEY_title_s = 12;
	public static final int KEY_title_m = 13;
	public static final int KEY_title_l = 14;
	/**
	 * 15 is the highest index this class names itself; getKeyName hands anything larger to the
	 * superclass.
	 */
	public static final int KEY_title_xl = 15;

	public int get_mini()
	{
		return getInt(KEY_mini);
	}

	public int get_xxxs()
	{
		return getInt(KEY_xxxs);
	}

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

	public int get_xxxl()
	{
		return getInt(KEY_xxxl);
	}

	public int get_title()
	{
		return getInt(KEY_title);
	}

	public int get_title_xs()
	{
		return getInt(KEY_title_xs);
	}

	public int get_title_s()
	{
		return getInt(KEY_title_s);
	}

	public int get_title_m()
	{
		return getInt(KEY_title_m);
	}

	public int get_title_l()
	{
		return getInt(KEY_title_l);
	}

	public int get_title_xl()
	{
		return getInt(KEY_title_xl);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_mini:
				return "mini";
			case KEY_xxxs:
			    return "xxxs";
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
			case KEY_xxxl:
			    return "xxxl";
			case KEY_title:
			    return "title";
			case KEY_title_xs:
			    return "title_xs";
			case KEY_title_s:
			    return "title_s";
			case KEY_title_m:
			    return "title_m";
			case KEY_title_l:
			    return "title_l";
			case KEY_title_xl:
			    return "title_xl";
			default:
				// For example, index 16 is not matched by any case and is resolved by
				// super.getKeyName.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "fontSizes";
	}
}
