/*
 * Describes a text toggle made of an On option, a divider and an Off option, laid out in a flow
 * box. Its state group holds on, off or undecided in bits 40–41, and checkStates passes that group
 * to checkRequiredState before the superclass checks. Both options are nested text-box classes
 * that carry states of their own and implement N4ActionableTrait. The toggle's factory builds them
 * by their TYPE_ID numbers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

//
// Generated file
//

public class N4TextToggleType extends N4FlowBoxType
{

	/**
	 * undecided is 0x30000000000, equal to the mask, so bitwise it overlaps both on and off; test
	 * the group by comparing states & STATE_state_MASK with a single value, for example
	 * 0x20000000000 for off.
	 */
	public static final long STATE_state_on = 0x10000000000L;
	public static final long STATE_state_off = 0x20000000000L;
	public static final long STATE_state_undecided = 0x30000000000L;
	public static final long STATE_state_MASK = 0x30000000000L;
	public static final int KEY_OnOption = 13;
	public static final int KEY_Divider = 14;
	public static final int KEY_OffOption = 15;

	public N4OnOptionConfig get_OnOption()
	{
		return (N4OnOptionConfig) getResourceObject(KEY_OnOption);
	}

	public N4DividerType get_Divider()
	{
		return (N4DividerType) getResourceObject(KEY_Divider);
	}

	public N4OffOptionConfig get_OffOption()
	{
		return (N4OffOptionConfig) getResourceObject(KEY_OffOption);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		checkRequiredState("state", states, 0x30000000000L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
	{
		readStateMap(rw);
	}

	@Override
	public N4TextToggleType applyStates(N4States s) throws N4ResourceStateException
	{
		return (N4TextToggleType) super.applyStates(s);
	}

	/**
	 * Creates an instance of the runtime class by reflection; a subclass needs a public
	 * no-argument constructor, or the call fails with N4ResourceException.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return this.getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_OnOption:
			return "OnOption";
		case KEY_Divider:
			return "Divider";
		case KEY_OffOption:
			return "OffOption";
		default:
			return super.getKeyName(key);
		}
	}

	/**
	 * The case labels are the nested classes' TYPE_ID constants, 937 and 938. TYPE_ID must stay a
	 * compile-time constant to be used as a case label, and every other number goes to the
	 * superclass.
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		case N4OnOptionConfig.TYPE_ID:
			return new N4OnOptionConfig();
		case N4OffOptionConfig.TYPE_ID:
			return new N4OffOptionConfig();
		default:
			return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "TextToggle";
	}

	public static final class N4OnOptionConfig extends N4TextBoxType implements N4ActionableTrait
	{
		/**
		 * Package-private, so only code in this package can read it; it is the number
		 * createResourceObject matches to build this class.
		 */
		static final int TYPE_ID = 937;

		@Override
		public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
		{
			readStateMap(rw);
		}

		/**
		 * Narrows the inherited return type; the cast fails with ClassCastException if the
		 * superclass returns an object of another class.
		 */
		@Override
		public N4OnOptionConfig applyStates(N4States s) throws N4ResourceStateException
		{
			return (N4OnOptionConfig) super.applyStates(s);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return this.getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public String getUIDLName()
		{
			return "OnOption";
		}

	}

	/**
	 * Mirrors N4OnOptionConfig, with TYPE_ID 938 and the name OffOption.
	 */
	public static final class N4OffOptionConfig extends N4TextBoxType implements N4ActionableTrait
	{
		static final int TYPE_ID = 938;

		@Override
		public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
		{
			readStateMap(rw);
		}

		@Override
		public N4OffOptionConfig applyStates(N4States s) throws N4ResourceStateException
		{
			return (N4OffOptionConfig) super.applyStates(s);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return this.getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public String getUIDLName()
		{
			return "OffOption";
		}

	}

}
