/*
 * Typed view of the GridContentArea element: a background property plus a state map, so the
 * element can be resolved against active states. readStateMapData loads the map, applyStates
 * returns the resolved element typed as this class, and checkStates validates the two state groups
 * declared here before passing the rest to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4GridContentAreaType
   extends N4UIDLResourceElement implements N4HasContentStateTrait, N4HasStatusLevelAndHighlightColorTrait
{
	public static final int KEY_background = 0;
	/**
	 * The type group occupies two bits starting at bit 40. The mask is 3 << 40, data is 1 << 40
	 * and summary is 2 << 40.
	 */
	public static final long STATE_type_MASK = 3298534883328L;
	public static final long STATE_type_data = 1099511627776L;
	public static final long STATE_type_summary = 2199023255552L;

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();

		}
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 0:
			return "background";
		}
		return super.getKeyName(key);
	}

	public N4Background get_background()
	{
		return (N4Background)get(0);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
	{
		readStateMap(r);
	}

	@Override
	public N4GridContentAreaType applyStates(N4States states) throws N4ResourceStateException
	{
		// The cast assumes super.applyStates returns an instance of this class; the narrowed
		// return type spares callers a cast.
		return (N4GridContentAreaType)super.applyStates(states);
	}

	@Override
	public void checkStates(long requiredStates) throws N4ResourceStateException
	{
		// The literal mask 7864320 equals 15 << 19, spanning bits 19 to 22.
		// N4GridHeaderElementType passes the same literal for the same group name.
		checkRequiredState("statusLevelAndHighlightColor", requiredStates, 7864320L);
		checkRequiredState("type", requiredStates, STATE_type_MASK);

		super.checkStates(requiredStates);
	}

	@Override
	public String getUIDLName()
	{
		return "GridContentArea";
	}
}
