/*
 * Models a dashboard component whose one child, at key 11, is an object list config holding an
 * image list value under key 10. The outer class builds that config for id 1229 and inherits the
 * state indicator and size states from N4DashboardComponentBaseType. The inner config extends
 * N4StyledBoxType directly, so it does not inherit that base's size check and adds no state
 * handling of its own.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DashboardObjectListComponentType extends N4DashboardComponentBaseType
{
	public static final int KEY_ObjectList = 11;

	public N4DashboardObjectListComponentType.N4ObjectListConfig get_ObjectList()
	{
		return (N4DashboardObjectListComponentType.N4ObjectListConfig) getResourceObject(KEY_ObjectList);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective factory for the runtime class, wrapping failures in N4ResourceException.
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
		if (key == KEY_ObjectList)
			return "ObjectList";
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Id 1229 creates the nested config; any other id is left to the base component.
		if (key == 1229)
			return new N4ObjectListConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardObjectListComponent";
	}

	public static final class N4ObjectListConfig extends N4StyledBoxType
	{
		/**
		 * Numbered from 10, like the other direct N4StyledBoxType subclasses in this package.
		 */
		public static final int KEY_ImageList = 10;

		public N4ImageListValueType get_ImageList()
		{
			return (N4ImageListValueType) getResourceObject(KEY_ImageList);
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
			if (key == KEY_ImageList)
				return "ImageList";
			return super.getKeyName(key);
		}

		@Override
		public String getUIDLName()
		{
			return "ObjectList";
		}
	}

}
