/*
 * Describes the DoubleLineHierarchyCompoundValue flow box, which holds a primary first-line value
 * at key 13 and a group of secondary values at key 14. The group is the nested SecondaryValues
 * class, which createResourceObject builds for code 940. SecondaryValues is a compound value box
 * that pairs a second-line value with a separator. getKeyName at each level names its own two keys
 * and defers the rest.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DoubleLineHierarchyCompoundValueType extends N4FlowBoxType
{
	public static final int KEY_PrimaryValue = 13;
	public static final int KEY_SecondaryValues = 14;

	public N4FirstValueLineType get_PrimaryValue()
	{
		return ((N4FirstValueLineType)(this.getResourceObject(13)));
	}

	public N4SecondaryValuesConfig get_SecondaryValues()
	{
		return ((N4SecondaryValuesConfig)(this.getResourceObject(14)));
	}

	@Override
	public String getUIDLName()
	{
		return "DoubleLineHierarchyCompoundValue";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_PrimaryValue:
			return "PrimaryValue";

		case KEY_SecondaryValues:
			return "SecondaryValues";

		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		// Code 940 is the only one handled here, and every other code goes to the parent.
		case 940:
			return new N4SecondaryValuesConfig();

		default:
			return super.createResourceObject(key);
		}
	}

	public static final class N4SecondaryValuesConfig extends N4CompoundValueBoxType
	{
		/**
		 * Uses the same key numbers as the outer class and as DoubleLineCompoundValue, but here
		 * key 13 is typed as a second-line value rather than a double-line one.
		 */
		public static final int KEY_Value = 13;
		public static final int KEY_Separator = 14;

		public N4SecondValueLineType get_Value()
		{
			return ((N4SecondValueLineType)(this.getResourceObject(13)));
		}

		public N4CompoundValueSeparatorType get_Separator()
		{
			return ((N4CompoundValueSeparatorType)(this.getResourceObject(14)));
		}

		@Override
		public String getUIDLName()
		{
			return "SecondaryValues";
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case KEY_Value:
				return "Value";

			case KEY_Separator:
				return "Separator";

			default:
				return super.getKeyName(key);
			}
		}
	}
}
