/*
 * A resource type with no keys or states of its own; it only reports the name
 * SystemOverlayContentCC and creates fresh instances of its runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SystemOverlayContentCCType extends N4StaticComponentContainerType
{
	
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SystemOverlayContentCC";
	}
	
}
