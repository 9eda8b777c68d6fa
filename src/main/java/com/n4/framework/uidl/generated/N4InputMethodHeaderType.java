package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * This is a generated class type for the UIDL class InputMethodHeader.
 */
public class N4InputMethodHeaderType extends N4FlowBoxType
{
	/** The tag for the property LeftActionArea */
	public static final int KEY_LeftActionArea = 13;
	/** The tag for the property Primary */
	public static final int KEY_Primary = 14;
	/** The tag for the property RightActionArea */
	public static final int KEY_RightActionArea = 17;
	/** The tag for the property Secondary */
	public static final int KEY_Secondary = 16;
	/** The tag for the property Separator */
	public static final int KEY_Separator = 15;

	/** The state withActions */
	public static final long STATE_withActions = 0x20000000000L;
	/** The state mask for the state withActions */
	public static final long STATE_withActions_MASK = 0x20000000000L;
	/** The state withSecondary */
	public static final long STATE_withSecondary = 0x10000000000L;
	/** The state mask for the state withSecondary */
	public static final long STATE_withSecondary_MASK = 0x10000000000L;
	
	/**
	 * createNewInstance finds this constructor through getConstructor(), so it must stay public
	 * and take no arguments, or copying fails with N4ResourceException.
	 */
	public N4InputMethodHeaderType()
	{
	}
	/**
	 * Both states are single bits, withSecondary at bit 40 (0x10000000000) and withActions at bit
	 * 41 (0x20000000000), so each mask equals its state value.
	 */
	@Override
	public boolean hasStates()
	{
		return true;
	}
	/**
	 * Primary is read with getResourceObject, while the other four parts are read with
	 * optResourceObject.
	 */
	public N4InputMethodLeftActionAreaType opt_LeftActionArea()
	{
		 return (N4InputMethodLeftActionAreaType) optResourceObject(KEY_LeftActionArea);
	}
	public N4TextBoxType get_Primary()
	{
		 return (N4TextBoxType) getResourceObject(KEY_Primary);
	}
	public N4IconBoxType opt_Separator()
	{
		 return (N4IconBoxType) optResourceObject(KEY_Separator);
	}
	public N4TextBoxType opt_Secondary()
	{
		 return (N4TextBoxType) optResourceObject(KEY_Secondary);
	}
	public N4InputMethodRightActionAreaType opt_RightActionArea()
	{
		 return (N4InputMethodRightActionAreaType) optResourceObject(KEY_RightActionArea);
	}
	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
	{
		readStateMap(reader);
		
	}
	/**
	 * The cast holds only while the parent returns an object of this class.
	 */
	@Override
	public N4InputMethodHeaderType applyStates(N4States states) throws N4ResourceStateException
	{
		 return (N4InputMethodHeaderType) super.applyStates(states);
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
	/**
	 * Tags 13 to 17 are named here, and any other tag falls back to N4FlowBoxType.
	 */
	@Override
	public String getKeyName(int key)
	{
			switch (key)
			{
			case KEY_LeftActionArea:
				return "LeftActionArea";
			case KEY_Primary:
				return "Primary";
			case KEY_Separator:
				return "Separator";
			case KEY_Secondary:
				return "Secondary";
			case KEY_RightActionArea:
				return "RightActionArea";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodHeader";
	}
}
