/*
 * Adds to the base dashboard component one child, a summary table of type
 * N4DashboardSummaryTableType, under key 11. No nested config is declared, so createResourceObject
 * and all state handling stay with N4DashboardComponentBaseType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DashboardSummaryComponentType extends N4DashboardComponentBaseType
{
	public static final int KEY_Summary = 11;

	public N4DashboardSummaryTableType get_Summary()
	{
		return (N4DashboardSummaryTableType) getResourceObject(KEY_Summary);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		if (key == KEY_Summary)
			return "Summary";
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardSummaryComponent";
	}
}
