/*
 * Stores two integers, a type at index 0 and a strength at index 1, both read through getInt.
 * getKeyName names those two indexes and getUIDLName reports the resource type name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4innerShadow extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_type = 0;
	public final static int KEY_strength = 1;
		/** Property getters  */
	public int get_type() { return getInt(0); }
	/**
	 * The getters use literal indexes, so KEY_type and KEY_strength must keep the values 0 and 1
	 * for the getters and getKeyName to agree.
	 */
	public int get_strength() { return getInt(1); }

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
		case 0: return "type";
		case 1: return "strength";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "innerShadow";
	}
}
