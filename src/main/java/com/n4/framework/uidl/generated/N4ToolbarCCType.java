/*
 * Defines the ToolbarCC resource, which only supplies its UIDL name and reflective instance
 * creation; its keys, accessors and any states come from N4StaticComponentContainerType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ToolbarCCType extends N4StaticComponentContainerType
{
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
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
		return "ToolbarCC";
	}


}
