/*
 * Icon box that adds its UIDL name and a reflective factory for new instances; its keys, states
 * and child creation come from N4IconBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4MultiselectCheckmarkType extends N4IconBoxType
{
	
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
	public String getUIDLName() { return "MultiselectCheckmark"; }

	
}
