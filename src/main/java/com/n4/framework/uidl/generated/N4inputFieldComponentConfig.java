/*
 * Holds three integers, context, weight and size, at indexes 0, 1 and 2. Each is read through
 * getInt and named back by getKeyName.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4inputFieldComponentConfig extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_context = 0;
	public final static int KEY_weight = 1;
	public final static int KEY_size = 2;
		/** Property getters  */
	public int get_context() { return getInt(0); }
	public int get_weight() { return getInt(1); }
	public int get_size() { return getInt(2); }

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflection on getClass() builds a new object of the runtime class through its public
			// no-argument constructor. Any failure comes back as N4ResourceException.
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
		case 0: return "context";
		case 1: return "weight";
		case 2: return "size";
		}
		// Keys past 2 are answered by the superclass.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "inputFieldComponentConfig";
	}
}
