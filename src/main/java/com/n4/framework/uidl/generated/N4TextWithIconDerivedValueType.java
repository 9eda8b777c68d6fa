/*
 * Defines the TextWithIconDerivedValue resource, a flow box with Text and Icon child resources and
 * two width integers, all read from the base resource object by numeric key. getKeyName maps those
 * keys back to names and passes any other key to N4FlowBoxType. The state section adds a single
 * actionable flag and reads its state map from a binary stream.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TextWithIconDerivedValueType extends N4FlowBoxType
{
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflection needs a public no-argument constructor on the runtime class; none is
			// declared, so the implicit public one is used, and any reflective failure comes back
			// wrapped in N4ResourceException.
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
		return "TextWithIconDerivedValue";
	}

	/**
	 * These keys are not in numeric order, but getKeyName only uses their values; a duplicate
	 * value among them would stop its switch from compiling.
	 */
	public static final int KEY_maxWidth = 14;
	public static final int KEY_minWidth = 13;
	public static final int KEY_Text = 16;
	public static final int KEY_Icon = 15;

	public int get_minWidth()
	{
		return getInt(KEY_minWidth);
	}

	public int get_maxWidth()
	{
		return getInt(KEY_maxWidth);
	}

	public N4IconBoxType get_Icon()
	{
		return (N4IconBoxType)getResourceObject(KEY_Icon);
	}

	public N4TextBoxType get_Text()
	{
		return (N4TextBoxType)getResourceObject(KEY_Text);
	}


	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_maxWidth:
			return "maxWidth";
		case KEY_minWidth:
			return "minWidth";
		case KEY_Text:
			return "Text";
		case KEY_Icon:
			return "Icon";
		}
		return super.getKeyName(key);
	}

	//-----------------------------------------
	// State Engine
	//-----------------------------------------

	public static final long STATE_actionable = 0x10000000000L;
	/**
	 * The field is one bit wide (bit 40), so its mask and its only value are the same number.
	 */
	public static final long STATE_actionable_MASK = 0x10000000000L;

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException
	{
		readStateMap(stream);
	}

	@Override
	public N4TextWithIconDerivedValueType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4TextWithIconDerivedValueType)super.applyStates(states);
	}
}
