/*
 * Section type adding a Message child at key 14 and a Divider at key 15 to N4SectionType and
 * naming them in getKeyName. With no createResourceObject override, the superclass builds both
 * children.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4MessageSectionType extends N4SectionType
{
	/**
	 * Own keys start at 14 here; 13 and any unlisted key resolve through N4SectionType.
	 */
	public static final int KEY_Message = 14;
	public static final int KEY_Divider = 15;

	
	public N4MessageType get_Message() { return (N4MessageType) getResourceObject(14); } 
	
	public N4DividerType get_Divider() { return (N4DividerType) getResourceObject(15); } 
	
	@Override
	protected N4ResourceObjectBase createNewInstance() throws N4ResourceException
	{
		try 
		{ 
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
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
		case 14:
			return "Message";
		case 15:
			return "Divider";
		default:
			return super.getKeyName(key);
		}
	}
	
	@Override
	public String getUIDLName() { return "MessageSection"; }

	
}
