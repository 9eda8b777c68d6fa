/*
 * Holds two integers, context at index 0 and size at index 1. Unlike N4inputFieldComponentConfig
 * it has no weight, so size sits at index 1 here rather than 2.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4outputFieldComponentConfig extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_context = 0;
	public final static int KEY_size = 1;
		/** Property getters  */
	public int get_context() { return getInt(0); }
	/**
	 * get_size reads index 1, matching KEY_size and the "size" case in getKeyName. Changing one
	 * without the others breaks the mapping.
	 */
	public int get_size() { return getInt(1); }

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
		case 0: return "context";
		case 1: return "size";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "outputFieldComponentConfig";
	}
}
