/*
 * Shared base for collection view bodies, exposing four children through optResourceObject: the
 * add-item action, the list state indicator, the activation action and the footer. Only the
 * add-item action has a nested config built here, by type id 1053. That config adds a dockable
 * child, whose state is checked before the inherited checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4CollectionViewBodyBaseType extends N4FlowBoxType 

{
	/**
	 * All four getters go through optResourceObject rather than getResourceObject, and each casts
	 * the result to its declared child type.
	 */
	public N4AddItemActionConfig opt_AddItemAction()
	{
		return (N4AddItemActionConfig)optResourceObject(KEY_AddItemAction);
	}
	public N4ListStateIndicatorType opt_ListStateIndicator()
	{
		return (N4ListStateIndicatorType)optResourceObject(KEY_ListStateIndicator);
	}
	public N4ActivationActionType opt_ActivationAction()
	{
		return (N4ActivationActionType)optResourceObject(KEY_ActivationAction);
	}
	public N4FieldSetAndSectionFooterType opt_Footer()
	{
		return (N4FieldSetAndSectionFooterType)optResourceObject(KEY_Footer);
	}
	
	

	public static final int KEY_AddItemAction = 13;
	public static final int KEY_ListStateIndicator = 14;
	public static final int KEY_ActivationAction = 15;
	public static final int KEY_Footer = 16;

	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// A subclass of this base produces its own type here, provided it has a public
			// no-argument constructor; otherwise the unchecked N4ResourceException is thrown.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_AddItemAction:
			return "AddItemAction";
		case KEY_ListStateIndicator:
			return "ListStateIndicator";
		case KEY_ActivationAction:
			return "ActivationAction";
		case KEY_Footer:
			return "Footer";
		default:
		{
			return super.getKeyName(key);
		}
		}
	}
	/**
	 * Only id 1053 is handled locally. The indicator, activation action and footer have no case
	 * here, and every other id goes to the superclass factory.
	 */
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// resource type id, not the key index above
		switch(key)
		{
		case 1053:
			return new N4AddItemActionConfig();
		default:
		{
			return super.createResourceObject(key);
		}
		}
	}
	public String getUIDLName()
	{
		return "CollectionViewBodyBase";
	}
		
	/**
	 * Extends the add-item action with the dockable trait. KEY_dockable is 16 in this class's own
	 * numbering, the same number as the outer KEY_Footer, which causes no conflict because each
	 * class names only its own keys.
	 */
	public final static class N4AddItemActionConfig extends N4ActionableAddItemActionType implements N4DockableTrait


	{
		public N4dockable get_dockable()
		{
			return (N4dockable)getResourceObject(KEY_dockable);
		}
		
		public void checkStates(long states) throws N4ResourceStateException
		{
			// The dockable mask is checked before super.checkStates, so an invalid dockable state
			// throws first and the inherited checks are skipped.
			checkRequiredState("dockable",states,0x00000000003000L);

			super.checkStates(states);
		}


		public static final int KEY_dockable = 16;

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
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_dockable:
				return "dockable";
			default:
			{
				return super.getKeyName(key);
			}
			}
		}
		public String getUIDLName()
		{
			return "AddItemAction";
		}

	}

}
