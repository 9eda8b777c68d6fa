/*
 * Describes the DoubleLineCompoundValue type, a compound value box whose key 13 holds a
 * double-line value and whose key 14 holds a separator. It provides names for both keys and
 * reflective creation of new instances.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DoubleLineCompoundValueType extends N4CompoundValueBoxType
{
	public static final int KEY_Value = 13;
	public static final int KEY_Separator = 14;

	public N4DoubleLineValueType get_Value()
	{
		return ((N4DoubleLineValueType)(this.getResourceObject(13)));
	}

	public N4CompoundValueSeparatorType get_Separator()
	{
		return ((N4CompoundValueSeparatorType)(this.getResourceObject(14)));
	}

	@Override
	public String getUIDLName()
	{
		return "DoubleLineCompoundValue";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		// Keys 13 and 14 are resolved here, and any other key goes to the compound value parent.
		switch (key)
		{
		case KEY_Value:
			return "Value";

		case KEY_Separator:
			return "Separator";

		default:
			return super.getKeyName(key);
		}
	}
}
