/*
 * Adds to the base dashboard component one child, an N4ActionTemplateBoxType under key 11. Like
 * the summary component, it declares no nested config and keeps the base's createResourceObject,
 * state checks and state-indicator child.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DashboardTemplateComponentType extends N4DashboardComponentBaseType
{
	public static final int KEY_Template = 11;

	public N4ActionTemplateBoxType get_Template()
	{
		return (N4ActionTemplateBoxType) getResourceObject(KEY_Template);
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
		if (key == KEY_Template)
			return "Template";
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardTemplateComponent";
	}
}
