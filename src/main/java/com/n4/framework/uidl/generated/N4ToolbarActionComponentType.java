/*
 * Defines the ToolbarActionComponent resource, a flow box that exposes a button action and an icon
 * action as child resources under keys 13 and 14. getKeyName names these two keys and defers any
 * other key to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ToolbarActionComponentType extends N4FlowBoxType
{
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Uses the implicit public no-argument constructor; reflective failures are rethrown
			// as N4ResourceException.
			return getClass().getConstructor().newInstance();
		}
		catch(Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "ToolbarActionComponent";
	}

	public static final int KEY_ButtonAction = 13;
	public static final int KEY_IconAction = 14;

	public N4ButtonActionType get_ButtonAction()
	{
		return (N4ButtonActionType)getResourceObject(KEY_ButtonAction);
	}

	public N4IconActionType get_IconAction()
	{
		return (N4IconActionType)getResourceObject(KEY_IconAction);
	}


	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_ButtonAction:
			return "ButtonAction";
		case KEY_IconAction:
			return "IconAction";
		}
		return super.getKeyName(key);
	}

}
