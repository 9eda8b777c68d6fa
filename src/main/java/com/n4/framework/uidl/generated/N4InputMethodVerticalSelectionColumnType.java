/*
 * Describes the InputMethodVerticalSelectionColumn resource, a flow box holding a Header and an
 * Items band. It reports that it has states and requires the modes group in checkStates before the
 * parent checks its own groups. It reads its state map through the base reader and narrows
 * applyStates to its own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * This is a generated class type for the UIDL class InputMethodVerticalSelectionColumn.
 */
public class N4InputMethodVerticalSelectionColumnType extends N4FlowBoxType
{
	/** The tag for the property Header */
	public static final int KEY_Header = 13;
	/** The tag for the property Items */
	public static final int KEY_Items = 14;

	/** The state mask for the state modes */
	public static final long STATE_modes_MASK = 0x30000000000L;
	/** The state modes/a */
	public static final long STATE_modes_a = 0x10000000000L;
	/** The state modes/s */
	public static final long STATE_modes_s = 0x20000000000L;
	
	public N4InputMethodVerticalSelectionColumnType()
	{
	}
	@Override
	public boolean hasStates()
	{
		return true;
	}
	public N4InputMethodHeaderType get_Header()
	{
		 return (N4InputMethodHeaderType) getResourceObject(KEY_Header);
	}
	public N4InputMethodVerticalSelectionBandType get_Items()
	{
		 return (N4InputMethodVerticalSelectionBandType) getResourceObject(KEY_Items);
	}
	@Override
	public void checkStates(long filter) throws N4ResourceStateException
	{
      // STATE_modes_MASK is 0x30000000000, the OR of modes a 0x10000000000 and modes s
      // 0x20000000000, so the check sees both alternatives of the group.
      checkRequiredState("modes", filter, STATE_modes_MASK);
		super.checkStates(filter);
	}
	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
	{
		// Delegates straight to readStateMap with the same reader.
		readStateMap(reader);
		
	}
	@Override
	public N4InputMethodVerticalSelectionColumnType applyStates(N4States states) throws N4ResourceStateException
	{
		 // Casts the parent's result so callers get this type back.
		 return (N4InputMethodVerticalSelectionColumnType) super.applyStates(states);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Makes a reflective copy of the runtime class. Any failure, including a missing
			// public no-argument constructor, becomes an N4ResourceException.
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
			case KEY_Header:
				return "Header";
			case KEY_Items:
				return "Items";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodVerticalSelectionColumn";
	}
}
