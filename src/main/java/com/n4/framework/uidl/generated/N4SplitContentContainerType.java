/*
 * Describes the SplitContentContainer element: a content container with an integer source
 * percentage that always reports states. Its size state takes bits 40 to 42 of the state word.
 * When states are checked, size is checked as a required state.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SplitContentContainerType extends N4ContentContainerType
{
	public static final int KEY_sourcePercentage = 13;

	public int get_sourcePercentage()
	{
		return getInt(KEY_sourcePercentage);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// This class's size check runs before the parent's checks, so if both would fail, the size
		// error is the one thrown.
		checkRequiredState("size", states, STATE_size_MASK);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
	{
		readStateMap(reader);
	}

	@Override
	public N4SplitContentContainerType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4SplitContentContainerType) super.applyStates(states);
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	public static final long STATE_size_s = 1L << 40;
	public static final long STATE_size_m = 2L << 40;
	public static final long STATE_size_l = 3L << 40;
	public static final long STATE_size_a = 4L << 40;
	/**
	 * Size is a 3-bit field, not a set of independent flags: s, m, l and a are the values 1 to 4
	 * in bits 40 to 42. Test with states & STATE_size_MASK and compare for equality. For example,
	 * l is 3L << 40, binary 011, which contains s's bit, so a plain bit test for s would also
	 * match l.
	 */
	public static final long STATE_size_MASK = 0b111L << 40;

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
		switch(key)
		{
			case KEY_sourcePercentage: return "sourcePercentage";
			default: return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SplitContentContainer";
	}
}
