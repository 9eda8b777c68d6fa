package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputMethod.
 */
public class N4InputMethodType extends N4FlowBoxType
{
	/** The tag for the property actionMode */
	public static final int KEY_actionMode = 13;

	
	public N4InputMethodType()
	{
	}
	/**
	 * actionMode is stored as a plain int read through getInt, not as a resource object. Its value
	 * is not range-checked here.
	 */
	public int get_actionMode()
	{
		 return getInt(KEY_actionMode);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}
	@Override
	public String getKeyName(int key)
	{
			switch (key)
			{
			case KEY_actionMode:
				return "actionMode";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethod";
	}
}
