/*
 * Describes a chat message spacer as a plain box with two children, a selection handle and a
 * handle-state indicator, both read through optResourceObject. Its keys start at 8 rather than the
 * 13 used by the flow-box types in this package. getKeyName names only these two keys and defers
 * every other value to N4BoxType.
 */
package com.n4.framework.uidl.generated;

import java.lang.reflect.Constructor;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Base type: N4BoxType
 */
public class N4ChatMessageSpacerType
extends N4BoxType
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_SelectionHandle = 8;
    /**
     * N4ChatMessageType's nested N4IdentityAreaConfig also extends N4BoxType and also starts its
     * keys at 8.
     */
    public static final int KEY_HandleStateIndicator= 9;

	@Override
	public String getUIDLName()
	{
		return "ChatMessageSpacer";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

    public N4SelectionHandleType				opt_SelectionHandle									()	{ return (N4SelectionHandleType)			optResourceObject	(KEY_SelectionHandle);			}
	
	public N4IconBoxType				opt_HandleStateIndicator									()	{ return (N4IconBoxType)			optResourceObject	(KEY_HandleStateIndicator);			}
	
	
// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////


	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// The runtime class's public no-argument constructor is used. Any reflective failure
			// is wrapped in N4ResourceException.
			Constructor<? extends N4ResourceObjectBase> construcotr = getClass().getConstructor();
			return construcotr.newInstance();
		}
		catch(Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_SelectionHandle:
			return "SelectionHandle";
		
		case KEY_HandleStateIndicator:
			return "HandleStateIndicator";
	
		default:
			return super.getKeyName(key);
		}
	}
	
}
