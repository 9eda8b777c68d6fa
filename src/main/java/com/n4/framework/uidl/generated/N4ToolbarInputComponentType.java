/*
 * Defines the ToolbarInputComponent resource, a box whose input field is located by class through
 * findPath rather than by a numeric key, so it declares no KEY constants or getKeyName. Its state
 * section defines a three-bit size field with six named values, checked before the inherited
 * checks, and reads its state map from a binary stream.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ToolbarInputComponentType extends N4BoxType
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
		return "ToolbarInputComponent";
	}

	public N4InputFieldType get_InputField()
	{
		// The class passed to findPath and the cast target are the same type, so the two must be
		// changed together.
		return (N4InputFieldType)findPath(N4InputFieldType.class, null, null);
	}

	//-----------------------------------------
	// State Engine
	//-----------------------------------------

	public static final long STATE_size_xs = 0x10000000000L;
	public static final long STATE_size_s = 0x20000000000L;
	public static final long STATE_size_m = 0x30000000000L;
	public static final long STATE_size_l = 0x40000000000L;
	public static final long STATE_size_xl = 0x50000000000L;
	public static final long STATE_size_content = 0x60000000000L;
	/**
	 * Size values 1 to 6 sit in bits 40 to 42. For example, size_l (0x40000000000) masked with
	 * 0x70000000000 stays 0x40000000000, while flags with none of these bits set give 0.
	 */
	public static final long STATE_size_MASK = 0x70000000000L;

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void checkStates(long flags) throws N4ResourceStateException
	{
		// The size field is checked ahead of super.checkStates.
		checkRequiredState("size", flags, STATE_size_MASK);

		super.checkStates(flags);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException
	{
		readStateMap(stream);
	}

	@Override
	public N4ToolbarInputComponentType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4ToolbarInputComponentType)super.applyStates(states);
	}
}
