/*
 * Reads an enabled flag at index 0 and two integers at indexes 1 and 2 of a resource object.
 * N4clearDockables in this document has the same keys and indexes but reports a different UIDL
 * name. getKeyName and createNewInstance work the same way as in the other classes here.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4dockable extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective construction wrapped so any failure arrives as N4ResourceException.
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
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		// The returned name is the only difference from N4clearDockables in the code shown.
		return "dockable";
	}
}
