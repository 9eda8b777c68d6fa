/*
 * Defines the ToolBox resource, a flow box holding a component switcher and a component container,
 * each read by numeric key. The container is a nested styled box that createResourceObject builds
 * for type code 802. It in turn holds a pinoekel object plus selection, collection and
 * assembly-grid components, each under its own key and named by its own getKeyName. Codes and keys
 * that the switches do not list go to the superclasses.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ToolBoxType extends N4FlowBoxType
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
		return "ToolBox";
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int type)
	{
		switch(type)
		{
		case 802:
			// get_ComponentContainer casts to this nested class, so the object under key 14 must
			// have been created here, or the cast throws ClassCastException.
			return new N4ComponentContainerConfig();
		}
		return super.createResourceObject(type);
	}

	public static final int KEY_ComponentSwitcher = 13;
	public static final int KEY_ComponentContainer = 14;

	public N4ComponentSwitcherType get_ComponentSwitcher()
	{
		return (N4ComponentSwitcherType)getResourceObject(KEY_ComponentSwitcher);
	}

	public N4ComponentContainerConfig get_ComponentContainer()
	{
		return (N4ComponentContainerConfig)getResourceObject(KEY_ComponentContainer);
	}


	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_ComponentSwitcher:
			return "ComponentSwitcher";
		case KEY_ComponentContainer:
			return "ComponentContainer";
		}
		return super.getKeyName(key);
	}

	public static final class N4ComponentContainerConfig extends N4StyledBoxType implements N4HasPinoekelTrait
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
			return "ComponentContainer";
		}

		/**
		 * These keys are local to the nested class. Key 13 here means AssemblyGrid, while in the
		 * outer class it means ComponentSwitcher; each class resolves names through its own
		 * getKeyName.
		 */
		public static final int KEY_pinoekel = 10;
		public static final int KEY_SelectionComponent = 11;
		public static final int KEY_CollectionComponent = 12;
		public static final int KEY_AssemblyGrid = 13;

		@Override
		public N4pinoekel get_pinoekel()
		{
			return (N4pinoekel)getResourceObject(KEY_pinoekel);
		}

		public N4SelectionComponentType get_SelectionComponent()
		{
			return (N4SelectionComponentType)getResourceObject(KEY_SelectionComponent);
		}

		public N4CollectionComponentType get_CollectionComponent()
		{
			return (N4CollectionComponentType)getResourceObject(KEY_CollectionComponent);
		}

		public N4AssemblyGridType get_AssemblyGrid()
		{
			return (N4AssemblyGridType)getResourceObject(KEY_AssemblyGrid);
		}


		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_pinoekel:
				return "pinoekel";
			case KEY_SelectionComponent:
				return "SelectionComponent";
			case KEY_CollectionComponent:
				return "CollectionComponent";
			case KEY_AssemblyGrid:
				return "AssemblyGrid";
			}
			return super.getKeyName(key);
		}

	}
}
