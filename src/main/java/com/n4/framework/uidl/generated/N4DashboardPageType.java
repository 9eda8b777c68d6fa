/*
 * Adds one widget child of type N4DashboardWidgetType under key 25 to a uniform grid box, with its
 * key name and a reflective factory for the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DashboardPageType extends N4UniformGridBoxType
{
	public static final int KEY_Widget = 25;

	public N4DashboardWidgetType get_Widget()
	{
		return (N4DashboardWidgetType) getResourceObject(KEY_Widget);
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
		if (key == KEY_Widget)
			return "Widget";
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardPage";
	}
}
