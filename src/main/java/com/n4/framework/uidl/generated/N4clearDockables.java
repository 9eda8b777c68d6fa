/*
 * Reads three settings of a resource object by fixed key index: one boolean flag at 0 and two
 * integers at 1 and 2. getKeyName turns those indexes into text names and passes other indexes to
 * the superclass. createNewInstance makes new objects reflectively as the same runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4clearDockables extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Uses the public no-argument constructor of the runtime class; reflective errors are
			// wrapped in N4ResourceException.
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

	public static final int KEY_enabled = 0;
	public static final int KEY_level = 1;
	public static final int KEY_direction = 2;

	public boolean get_enabled()
	{
		return getBoolean(KEY_enabled);
	}

	public int get_level()
	{
		return getInt(KEY_level);
	}

	public int get_direction()
	{
		return getInt(KEY_direction);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_enabled:
				return "enabled";
			case KEY_level:
			    return "level";
			case KEY_direction:
			    return "direction";
			default:
				// Indexes beyond 2 get their name from the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "clearDockables";
	}
}
