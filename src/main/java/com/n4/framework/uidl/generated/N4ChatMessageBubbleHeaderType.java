/*
 * Describes a chat bubble header as a flow box with two children read by key: a reference header
 * under 13 and an action-template box under 14. It copies itself reflectively, names its two keys
 * in getKeyName and passes any other key to the parent. It overrides neither hasStates nor any
 * state method.
 */
package com.n4.framework.uidl.generated;

import java.lang.reflect.Constructor;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Base type: N4FlowBoxType
 */
public class N4ChatMessageBubbleHeaderType
extends N4FlowBoxType
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_TextHeader = 13;
    public static final int KEY_TemplateHeader= 14;

	@Override
	public String getUIDLName()
	{
		return "ChatMessageBubbleHeader";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////
	
	public N4ReferenceHeaderType		get_TextHeader						()	{ return (N4ReferenceHeaderType)			getResourceObject	(KEY_TextHeader);				}
	
	public N4ActionTemplateBoxType		get_TemplateHeader					()	{ return (N4ActionTemplateBoxType)			getResourceObject	(KEY_TemplateHeader);			}
	
	
// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////


	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Looks up the public no-argument constructor of the runtime class; any failure is
			// wrapped in N4ResourceException.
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
		case KEY_TextHeader:
			return "TextHeader";
		
		case KEY_TemplateHeader:
			return "TemplateHeader";
	
		default:
			return super.getKeyName(key);
		}
	}
	
}
