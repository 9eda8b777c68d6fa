/*
 * Describes the DoubleLineValue flow box, which pairs a first value line at key 13 with a second
 * value line at key 14. The discount input and output fields reach it through the findChild path
 * {0, 0, 11}.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DoubleLineValueType extends N4FlowBoxType
{
	public static final int KEY_FirstValueLine = 13;
	public static final int KEY_SecondValueLine = 14;

	public N4FirstValueLineType get_FirstValueLine()
	{
		return ((N4FirstValueLineType)(this.getResourceObject(13)));
	}

	public N4SecondValueLineType get_SecondValueLine()
	{
		return ((N4SecondValueLineType)(this.getResourceObject(14)));
	}

	@Override
	public String getUIDLName()
	{
		return "DoubleLineValue";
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
		// Names keys 13 and 14, and any other key goes to the flow box parent.
		switch (key)
		{
		case KEY_FirstValueLine:
			return "FirstValueLine";

		case KEY_SecondValueLine:
			return "SecondValueLine";

		default:
			return super.getKeyName(key);
		}
	}
}
