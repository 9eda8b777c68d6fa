/*
 * Holds what the dashboard components in this package share: an optional state indicator child
 * under key 10 and a required size state packed into bits 40–42 of the state word. checkStates
 * runs the size check before the parent's checks. readStateMapData, applyStates and hasStates mark
 * the type as state-bearing, and createResourceObject supplies N4StateIndicatorConfig for id 1224.
 * The subclasses shown add their own child at key 11 and reach this logic through their super
 * calls.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardComponentBaseType extends N4StyledBoxType
{
	public static final int KEY_StateIndicator = 10;
	/**
	 * A three-bit field in bits 40–42. The four size constants below are the codes 1 to 4 inside
	 * it, so they are exclusive choices, not combinable flags; for example, sharedWidth is 3 <<
	 * 40, which shares a bit with fullWidth (1 << 40).
	 */
	public static final long STATE_size_MASK = 0x70000000000L;
	public static final long STATE_size_fullWidth = 0x10000000000L;
	public static final long STATE_size_fullWidthInNarrowContext = 0x20000000000L;
	public static final long STATE_size_sharedWidth = 0x30000000000L;
	public static final long STATE_size_sharedWidthInNarrowContext = 0x40000000000L;

	public N4DashboardComponentBaseType.N4StateIndicatorConfig opt_StateIndicator()
	{
		return (N4DashboardComponentBaseType.N4StateIndicatorConfig) optResourceObject(KEY_StateIndicator);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// The size field is checked by name against its mask before any inherited rule runs.
		checkRequiredState("size", states, STATE_size_MASK);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
	{
		readStateMap(r);
	}

	@Override
	public N4DashboardComponentBaseType applyStates(N4States states) throws N4ResourceStateException
	{
		// Narrows the return type for callers; the cast relies on the parent returning an object
		// of this runtime class.
		return (N4DashboardComponentBaseType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective factory: the public no-arg constructor of the runtime class is used, and
			// failures are wrapped in N4ResourceException.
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
		if (key == KEY_StateIndicator)
			return "StateIndicator";
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Id 1224 creates the indicator config; any other id goes further up the chain.
		if (key == 1224)
			return new N4StateIndicatorConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardComponentBase";
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	/**
	 * Typed child for KEY_StateIndicator. It inherits everything from N4ListStateIndicatorType and
	 * adds only its own factory and UIDL name.
	 */
	public static final class N4StateIndicatorConfig extends N4ListStateIndicatorType implements N4ActionableTrait
	{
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
		public String getUIDLName()
		{
			return "StateIndicator";
		}
	}

}
