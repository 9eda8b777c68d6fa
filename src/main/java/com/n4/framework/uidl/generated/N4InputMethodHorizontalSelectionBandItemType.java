package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

/**
 * This is a generated class type for the UIDL class InputMethodHorizontalSelectionBandItem.
 */
public class N4InputMethodHorizontalSelectionBandItemType extends N4SelectionBandItemType
{
	/** The tag for the property Header */
	public static final int KEY_Header = 13;
	/** The tag for the property Value */
	public static final int KEY_Value = 14;

	/** The state mask for the state header */
	public static final long STATE_header_MASK = 0x600000000000L;
	/** The state header/noHeader */
	public static final long STATE_header_noHeader = 0x400000000000L;
	/** The state header/withHeader */
	public static final long STATE_header_withHeader = 0x200000000000L;
	
	/**
	 * Must stay public and take no arguments, because createNewInstance looks it up with
	 * getConstructor().
	 */
	public N4InputMethodHorizontalSelectionBandItemType()
	{
	}
	public N4TextBoxType get_Header()
	{
		 return (N4TextBoxType) getResourceObject(KEY_Header);
	}
	public N4TextBoxType get_Value()
	{
		 return (N4TextBoxType) getResourceObject(KEY_Value);
	}
	/**
	 * The header group mask 0x600000000000 is withHeader 0x200000000000 OR noHeader
	 * 0x400000000000, which are bits 45 and 46. This class checks its group before the parent
	 * checks.
	 */
	@Override
	public void checkStates(long filter) throws N4ResourceStateException
	{
      checkRequiredState("header", filter, STATE_header_MASK);
		super.checkStates(filter);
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
			case KEY_Header:
				return "Header";
			case KEY_Value:
				return "Value";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodHorizontalSelectionBandItem";
	}
}
