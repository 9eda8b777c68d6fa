/*
 * Exposes two integer settings of a resource object under key indexes 0 and 1, read with getInt.
 * getKeyName names each index and passes others to the superclass, and createNewInstance builds
 * new objects of the runtime class reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4dataGridItemConfig extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Calls the public no-argument constructor of getClass(), so subclasses produce their
			// own type.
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

	public static final int KEY_contentSize = 0;
	public static final int KEY_valueSize = 1;

	public int get_contentSize()
	{
		return getInt(KEY_contentSize);
	}

	public int get_valueSize()
	{
		return getInt(KEY_valueSize);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_contentSize:
				return "contentSize";
			case KEY_valueSize:
			    return "valueSize";
			default:
				// Any index except 0 or 1 is named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "dataGridItemConfig";
	}
}
