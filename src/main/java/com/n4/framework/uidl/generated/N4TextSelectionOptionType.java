/*
 * Describes a selection option that shows text, with an optional icon, under three integer width
 * limits read from its own keys. checkStates passes its size group to checkRequiredState before
 * the superclass checks run.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

//
// Generated file
//

public class N4TextSelectionOptionType extends N4SelectionOptionBaseType
{

	public static final int KEY_minWidth = 14;
	public static final int KEY_maxWidth = 15;
	public static final int KEY_minWidthWithIcon = 16;
	public static final int KEY_Icon = 17;
	public static final int KEY_Text = 18;

	/**
	 * Size values are two-bit codes in bits 40–41, not separate flags. l equals the mask, so
	 * compare states & STATE_size_MASK with a value; the test (states & STATE_size_l) != 0 would
	 * also be true for s and m.
	 */
	public static final long STATE_size_l = 0x30000000000L;
	public static final long STATE_size_m = 0x20000000000L;
	public static final long STATE_size_s = 0x10000000000L;
	public static final long STATE_size_MASK = 0x30000000000L;

	public int get_minWidth()
	{
		return getInt(KEY_minWidth);
	}

	public int get_maxWidth()
	{
		return getInt(KEY_maxWidth);
	}

	public int get_minWidthWithIcon()
	{
		return getInt(KEY_minWidthWithIcon);
	}

	public N4IconBoxType opt_Icon()
	{
		return (N4IconBoxType) optResourceObject(KEY_Icon);
	}

	public N4TextBoxType get_Text()
	{
		return (N4TextBoxType) getResourceObject(KEY_Text);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// The literal 0x30000000000L covers the same bits as STATE_size_MASK.
		checkRequiredState("size", states, 0x30000000000L);
		super.checkStates(states);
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
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_minWidth:
			return "minWidth";
		case KEY_maxWidth:
			return "maxWidth";
		case KEY_minWidthWithIcon:
			return "minWidthWithIcon";
		case KEY_Icon:
			return "Icon";
		case KEY_Text:
			return "Text";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "TextSelectionOption";
	}

}
